/*
 * Socket variant of the dial-room payload that adds a dial-out IP and a caller-supplied req tag.
 * Every field is optional and defaults to null.
 */
package com.elnelio.android.network.models.request

import com.google.gson.annotations.SerializedName

data class DialRoomSocketRequestModel(

	@SerializedName("hostMailId") val hostMailId : String? = null,
	@SerializedName("meetingId") val meetingId : String? = null,
	@SerializedName("dialOutIp") val dialOutIp : String? = null,
	@SerializedName("codecIp") val codecIp : String? = null,
	@SerializedName("callType") val callType : String? = null,
	@SerializedName("req") val req : String? = null
)
