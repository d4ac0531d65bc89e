/*
 * Retrofit interface with one POST to "enable-dialout". It sends the token and email_id as headers
 * and DialRoomRequestModel as the JSON body.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.request.DialRoomRequestModel
import com.elnelio.android.network.models.response.DialRoomResponseModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface DialRoomService {

    /**
     * Emits the parsed DialRoomResponseModel once, or an error if the request or parsing fails.
     */
    @POST("enable-dialout")
    fun dialRoom(@Header("Authorization") token: String?,
                @Header("email_id") emailid: String?,
                @Body dialRoomRequestModel: DialRoomRequestModel?) : Single<DialRoomResponseModel>

}
