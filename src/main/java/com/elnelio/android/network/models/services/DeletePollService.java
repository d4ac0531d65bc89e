/*
 * Retrofit DELETE on poll-del. The poll id, user session id, meeting id and isOwner flag are sent
 * as query parameters, and the Authorization and email_id headers go with them. The result arrives
 * as a Single of DeletePollResponseModel.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.DeletePollResponseModel;

import io.reactivex.Single;

import retrofit2.http.DELETE;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DeletePollService {

    @DELETE("poll-del")
    Single<DeletePollResponseModel> Deletepoll(@Query("pollId") String pollId,
                                               @Header("Authorization") String token,
                                               @Header("email_id") String emailId,
                                               @Query("userSessionId") String userSessionId,
                                               @Query("meetingId") String meetingId,
                                               @Query("isOwner") int isOwner);
}
