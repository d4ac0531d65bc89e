/*
 * Retrofit interface for the user's private room: reading and updating its details, regenerating
 * its PIN, and reading consumed meeting time. The same "user/private-room-details" path serves
 * both GET and PUT, and both parse into PrivateRoomBaseResponseModel. A caller can therefore
 * handle the update's reply the same way as a fresh read.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.request.UpdatePrivateRoomRequest
import com.elnelio.android.network.models.response.ConsumedMeetingTimeResponseModel
import com.elnelio.android.network.models.response.PrivateRoomBaseResponseModel
import com.elnelio.android.network.models.response.RegeneratePinBaseResponseModel

import io.reactivex.Single

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

interface PrivateRoomService {

    @GET("user/private-room-details")
    fun getPrivateRoom(@Header("Authorization") token: String?) : Single<PrivateRoomBaseResponseModel>

    /**
     * This is declared as a GET, so the user id travels in the path rather than in a body.
     */
    @GET("user/regeneratePin/{userId}")
    fun regeneratePin(@Header("Authorization") token: String?,
                      @Path("userId") userId: String?): Single<RegeneratePinBaseResponseModel>

    /**
     * The enterprise id and licence lot id are sent as headers, not as query parameters.
     */
    @GET("consumed-meeting-time")
    fun getConsumedMeetingTime(@Header("Authorization") token: String?,
                               @Header("enterprise_id") enterpriseId: String?,
                               @Header("lot_id") licenseLotId: String?): Single<ConsumedMeetingTimeResponseModel>

    /**
     * The updated details go as the JSON body, and the token is the only header.
     */
    @PUT("user/private-room-details")
    fun updatePrivateRoom(@Header("Authorization") token: String?,
                      @Body updatePrivateRoomRequest: UpdatePrivateRoomRequest?) : Single<PrivateRoomBaseResponseModel>

}
