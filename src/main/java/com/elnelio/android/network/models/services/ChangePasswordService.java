/*
 * Retrofit interface that changes a password. It sends a PUT to changepassword with the request as
 * the body and the Authorization and email_id headers, and the RxJava Single emits one
 * ChangePasswordResponse or an error.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.ChangePasswordRequest;
import com.elnelio.android.network.models.response.ChangePasswordResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

public interface ChangePasswordService {

    @PUT("changepassword")
    Single<ChangePasswordResponse> changePassword(@Body ChangePasswordRequest changePasswordRequest,
                                                  @Header("Authorization") String token,
                                                  @Header("email_id") String emailId);
}
