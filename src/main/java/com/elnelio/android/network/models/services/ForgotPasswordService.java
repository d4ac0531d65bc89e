/*
 * Retrofit POST to password-forgot with the request as the body and no Authorization or email_id
 * header.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.ForgotPasswordRequest;
import com.elnelio.android.network.models.response.ForgotPasswordResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ForgotPasswordService {

    @POST("password-forgot")
    Single<ForgotPasswordResponse> ForgotPassword(@Body ForgotPasswordRequest forgotPasswordRequest);
}
