/*
 * Retrofit GET on poll-read that sends pollId, userSessionId, meetingId and isOwner as query
 * parameters, with no headers.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.LivePollResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GetpollService {

    @GET("poll-read")
    Single<LivePollResponseModel> showPoll(@Query("pollId") int pollId,
                                           @Query("userSessionId") String userSessionId,
                                           @Query("meetingId") String meetingId,
                                           @Query("isOwner") int isOwner);
}
