/*
 * Carries the parameters of a chat history request, and @SerializedName binds each field to a JSON
 * key of the same name.
 */
package com.elnelio.android.chat.models.request

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default value, so Kotlin also generates a no-argument constructor for this
 * class.
 */
data class ChatHistoryRequestModel(

        @SerializedName("uId")
        var uId: String? = null,

        @SerializedName("authToken")
        var authToken: String? = null,

        @SerializedName("appId")
        var appId: String? = null,

        @SerializedName("externalId")
        var externalId: String? = null,

        @SerializedName("roomId")
        var roomId: String? = null,

        @SerializedName("tId")
        var tId: String? = null,

        @SerializedName("ts")
        var ts: Long? = null,

        @SerializedName("email")
        var email: ArrayList<String>? = null

)
