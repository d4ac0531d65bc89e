/*
 * Declares a Retrofit PUT call to poll-update. It carries the update request as the body, plus
 * Authorization and email_id headers, and subscribing to the Single performs the request and
 * yields one response or an error.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.UpdatePollRequestModel;
import com.elnelio.android.network.models.response.UpdatePollResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PUT;

/**
 * Update Poll service to talk to backend server
 */

public interface UpdatePollService {
    @PUT("poll-update")
    Single<UpdatePollResponseModel> Updatepoll(@Body UpdatePollRequestModel updatePollRequestModel, @Header("Authorization") String authorization,
                                               @Header("email_id") String emailId);
}
