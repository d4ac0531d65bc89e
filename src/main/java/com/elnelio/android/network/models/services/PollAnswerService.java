/*
 * Retrofit PUT to poll-answer that sends a PollAnswerRequestModel as the body, with no headers.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.PollAnswerRequestModel;
import com.elnelio.android.network.models.response.PollAnswerResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.PUT;

public interface PollAnswerService {

    @PUT("poll-answer")
    Single<PollAnswerResponseModel> pollAnsRx(@Body PollAnswerRequestModel pollAnswerRequestModel );

}
