/*
 * Retrofit GET on poll-list for one meeting. It sends the meeting id, user session id and isOwner
 * as query parameters, plus the Authorization and email_id headers.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.ListofPollResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface ListOfPollService {

    @GET("poll-list")
    Single<ListofPollResponseModel> pollList(@Query("meetingId") String meetingId, @Query("userSessionId") String userSessionId,
                                         @Query("isOwner") int isOwner, @Header("Authorization") String token,
                                         @Header("email_id") String emailId);

}
