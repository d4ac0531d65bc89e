/*
 * Retrofit GET on meeting that lists the user's meetings one page at a time. The page index and
 * size, date range and search key are sent as query parameters, with the Authorization and
 * email_id headers. Retrofit leaves out any String query whose value is null, so an absent date or
 * search key is simply not sent. The two int page parameters are always sent.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.MyMeetingBaseResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface MyMeetingsService {

    @GET("meeting")
    Single<MyMeetingBaseResponseModel> myMeetingSingle(@Header("Authorization") String token,
                                                       @Header("email_id") String emailId,
                                                       @Query("page_index") int pageIndex,
                                                       @Query("page_size") int pageSize,
                                                       @Query("from_date") String fromDate,
                                                       @Query("to_date")   String toDate,
                                                       @Query("searchKey") String searchKey);

}
