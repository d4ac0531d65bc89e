/*
 * Holds the details of a default chat room returned as a response model, with every field nullable
 * until it is filled.
 */
package com.elnelio.android.chat.models.response

import com.elnelio.android.network.models.response.IResponseModel

class ChatDefaultRoomDetail : IResponseModel {
    private var rsp: String? = null
    var authToken: String? = null
    var roomId: String? = null
    var roomName: String? = null
    var storageArea: String? = null
    var ts: Long? = null

    /**
     * Throws a NullPointerException unless setRsp has stored a non-null value first.
     */
    override fun getRsp(): String = rsp!!

    fun setRsp(rspParam: String?) {
        rsp = rspParam
    }

    override fun toString(): String {
        return "ChatDefaultRoomDetail(rsp=$rsp, authToken=$authToken, roomId=$roomId, roomName=$roomName, storageArea=$storageArea, ts=$ts)"
    }
}
