/*
 * Retrofit GET on poll-summary that sends poll, session and meeting ids and the owner flag as
 * query parameters, with the Authorization and email_id headers. The isHost argument goes out
 * under the query name isOwner.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.PollSummaryResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface PollSummaryService {

    @GET("poll-summary")
    Single<PollSummaryResponseModel> getPollSummary(@Query("pollId") int pollId,
                                                    @Query("userSessionId") String meetingUserSessionId,
                                                    @Query("meetingId") String meetingId,
                                                    @Query("isOwner") int isHost,
                                                    @Header("Authorization") String token,
                                                    @Header("email_id") String emailId);
}
