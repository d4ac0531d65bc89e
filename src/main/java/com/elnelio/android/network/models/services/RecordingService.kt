/*
 * Retrofit interface with one POST that enables recording for a meeting. It combines the token and
 * email_id headers, the meeting id in the path, and an EnableRecordingRequest body.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.request.EnableRecordingRequest
import com.elnelio.android.network.models.response.RecordingServerBase

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface RecordingService {

    /**
     * Retrofit URL-encodes meetingId before putting it into the path.
     */
    @POST("enablerecording/{meetingId}")
    fun enableRecording(@Header("Authorization") token: String?,
                        @Header("email_id") emailId: String?,
                        @Path("meetingId") meetingId: String?,
                        @Body enableRecordingRequest: EnableRecordingRequest?) : Single<RecordingServerBase>

}
