/*
 * Declares a Retrofit PUT call to poll-launch. It sends the request model as the body, with
 * Authorization and email_id headers, and returns a Single that emits one response or an error.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.StartPollRequestModel;
import com.elnelio.android.network.models.response.StartPollResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

/**
 * Start Poll Service to talk to backend server
 */

public interface StartPollService {
    @PUT("poll-launch")
    Single<StartPollResponseModel> startPoll(@Body StartPollRequestModel startPollRequestModel, @Header("Authorization") String authorization,
                                             @Header("email_id") String emailId);
}
