/*
 * Reads the response's body key as a Long timestamp and its statusCode key as a Long.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

class CurrentTimeStampResponse {

    @SerializedName("body")
    var currentTimeStamp: Long? = null

    @SerializedName("statusCode")
    var statusCode: Long? = null
}
