/*
 * Extends MeetingServerBase, typed with CreateMeetingResponse, and adds the meeting_refid and pin
 * keys as strings.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

class CreateMeetingResponseModel : MeetingServerBase<CreateMeetingResponse>() {
    @SerializedName("meeting_refid")
    var meetingRfId: String? = null

    @SerializedName("pin")
    var pin: String? = null
}
