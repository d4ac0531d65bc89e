/*
 * Lists users under the "users" key and reports a response tag through IResponseModel.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

class ReqRecordingResponse : IResponseModel {
    @SerializedName("users")
    var requestingUsers: ArrayList<ReqToRecordingResponse>? = null
    /**
     * Unlike the other models here, rsp starts with a fixed value instead of null. That is why
     * getRsp returns it without a null check.
     */
    private val rsp = "localRecordingRequest"
    override fun getRsp(): String {
        return rsp
    }
}
