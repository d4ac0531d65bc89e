/*
 * A Gson model for a message and a consumed meeting time, read from the keys message and
 * consumed_meeting_time. Both stay null when the key is absent.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

class ConsumedMeetingTime {
    @SerializedName("message")
    var message: String? = null

    @SerializedName("consumed_meeting_time")
    var consumedMeetingTime: Long? = null

    override fun toString(): String {
        return "ConsumedMeetingTimeResponseModel(message=$message, consumedMeetingTime=$consumedMeetingTime)"
    }
}
