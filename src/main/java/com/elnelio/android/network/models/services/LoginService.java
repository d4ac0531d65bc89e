/*
 * Retrofit POST to login with a LoginRequestModel as the body, with no headers, and emits one
 * LoginResponseModel.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.LoginRequestModel;
import com.elnelio.android.network.models.response.LoginResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginService {

    @POST("login")
    Single<LoginResponseModel> loginSingle(@Body LoginRequestModel loginRequestModel);

}
