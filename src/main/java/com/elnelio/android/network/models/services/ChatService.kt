/*
 * Retrofit interface whose calls each return an RxJava Single that emits one parsed response or an
 * error. Both meeting lookups use the same "meeting" endpoint and differ only in which query
 * parameter they send.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.chat.models.request.ChatHistoryRequestModel
import com.elnelio.android.chat.models.response.ChatHistoryResponse
import com.elnelio.android.network.models.response.MyMeetingBaseResponseModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface ChatService {

    /**
     * Looks up one meeting by meeting_id. Retrofit leaves out any query parameter or header whose
     * value is null.
     */
    @GET("meeting")
    fun getMeetingDetails(@Query("meeting_id") meeting_id: String?,
                            @Header("email_id") emailId: String?,
                            @Header("authorization") auth: String?) : Single<MyMeetingBaseResponseModel>

    /**
     * Same endpoint and headers, but the meeting is keyed by meeting_refid instead of meeting_id.
     */
    @GET("meeting")
    fun getRecurringMeetingDetails(@Query("meeting_refid") meeting_refid: String?,
                                  @Header("email_id") emailId: String?,
                                  @Header("authorization") auth: String?) : Single<MyMeetingBaseResponseModel>

    /**
     * Sends only the JSON body, with no authorization or email_id header.
     */
    @POST("mailchathistory")
    fun shareChatHistory(@Body chatHistoryRequestModel: ChatHistoryRequestModel?) : Single<ChatHistoryResponse>

}
