/*
 * Gson-mapped details of a private room. Each property is bound to a snake_case JSON key through
 * SerializedName and starts as null, so absent keys stay null.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

class PrivateRoomDetailResp {
    /**
     * Every field, including flags, limits and the pin, is typed as String. Callers must convert
     * values such as the time limit or the over flag themselves; nothing here does so.
     */
    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("private_room_meeting_id")
    var privateRoomMeetingId: String? = null

    @SerializedName("open_meeting_room")
    var openMeetingRoom: String? = null

    @SerializedName("default_audio")
    var defaultAudio: String? = null

    @SerializedName("default_video")
    var defaultVideo: String? = null

    @SerializedName("default_layout")
    var defaultLayout: String? = null

    @SerializedName("pin")
    var pin: String? = null

    /**
     * Read alongside cumulativeMeetingTimeLimit below. Both stay raw strings, so neither a number
     * nor a boolean is checked at parse time.
     */
    @SerializedName("cumulative_meeting_time_over")
    var cumulativeMeetingTimeOver: String? = null

    @SerializedName("status")
    var status: String? = null

    @SerializedName("host_name")
    var hostName: String? = null

    @SerializedName("enterprise_name")
    var enterpriseName: String? = null

    @SerializedName("cumulative_meeting_time_limit")
    var cumulativeMeetingTimeLimit: String? = null

    /**
     * Prints every field by its Kotlin name, not its JSON key. A null value appears as the text
     * null.
     */
    override fun toString(): String {
        return "PrivateRoomDetailResp(userId=$userId, privateRoomMeetingId=$privateRoomMeetingId, openMeetingRoom=$openMeetingRoom, defaultAudio=$defaultAudio, defaultVideo=$defaultVideo, defaultLayout=$defaultLayout, pin=$pin, cumulativeMeetingTimeOver=$cumulativeMeetingTimeOver, status=$status, hostName=$hostName, enterpriseName=$enterpriseName, cumulativeMeetingTimeLimit=$cumulativeMeetingTimeLimit)"
    }

}
