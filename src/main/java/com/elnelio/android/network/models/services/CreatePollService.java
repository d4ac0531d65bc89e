/*
 * Retrofit POST to poll-create that sends the poll request as the body with the Authorization and
 * email_id headers, and emits one CreatePollResponseModel through a Single.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.CreatePollRequestModel;
import com.elnelio.android.network.models.response.CreatePollResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface CreatePollService {

    @POST("poll-create")
    Single<CreatePollResponseModel> Createpoll(@Body CreatePollRequestModel createPollRequestModel,
                                               @Header("Authorization") String token,
                                               @Header("email_id") String emailId);

}
