/*
 * Declares a Retrofit PUT call to poll-end. It carries the stop request as the body, plus
 * Authorization and email_id headers, and the returned Single emits one response or fails.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.StopPollRequestModel;
import com.elnelio.android.network.models.response.StopPollResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

/**
 * Stop poll service to talk to backend server
 */

public interface StopPollService {
    @PUT("poll-end")
    Single<StopPollResponseModel> StopPoll(@Body StopPollRequestModel stopPollRequestModel, @Header("Authorization") String authorization,
                                           @Header("email_id") String emailId);
}
