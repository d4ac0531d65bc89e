/*
 * Retrofit POST to password with a SetPasswordRequest as the body and only the Authorization
 * header. The reply is parsed as ChangePasswordResponse.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.SetPasswordRequest;
import com.elnelio.android.network.models.response.ChangePasswordResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface SetPasswordService {

    @POST("password")
    Single<ChangePasswordResponse> setPassword(@Body SetPasswordRequest setPasswordRequest,
                                               @Header("Authorization") String token);
}
