/*
 * Declares a Retrofit GET call to poll-read that sends the poll id, session id, meeting id and an
 * integer owner flag as query parameters.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.ShowPollResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Show or Read poll service
 */

public interface ShowpollService{
    @GET("poll-read")
    Single<ShowPollResponseModel> showPoll(@Query("pollId") int pollId, @Query("userSessionId") String userSessionId,
                                       @Query("meetingId") String meetingId, @Query("isOwner") int isOwner);
}
