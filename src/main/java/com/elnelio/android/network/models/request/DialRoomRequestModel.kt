/*
 * Dial-room request that Gson serializes under the listed JSON keys and that Android can pass
 * between components as a Parcelable. writeToParcel and createFromParcel must keep the same field
 * order: the five strings first, then the isOwner marker and its value.
 */
package com.elnelio.android.network.models.request

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class DialRoomRequestModel(

	@SerializedName("hostMailId") var hostMailId : String? = null,
	@SerializedName("meetingId") val meetingId : String? = null,
	@SerializedName("codecIp") val codecIp : String? = null,
	@SerializedName("callType") val callType : String? = null,
	@SerializedName("userSessionId") val userSessionId : String? = null,
	@SerializedName("isOwner") val isOwner : Int? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(hostMailId)
		parcel.writeString(meetingId)
		parcel.writeString(codecIp)
		parcel.writeString(callType)
		parcel.writeString(userSessionId)
		// A 0/1 marker precedes the value so that a null isOwner survives the round trip
		val isOwner = isOwner
		if (isOwner == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(isOwner)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DialRoomRequestModel> {
		/**
		 * Reads the fields back in the exact order writeToParcel wrote them. For example, isOwner
		 * = 1 was written as 1, 1 and reads back as 1, while a null was written as a lone 0 and
		 * reads back as null.
		 */
		override fun createFromParcel(parcel: Parcel): DialRoomRequestModel {
			return DialRoomRequestModel(
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)
		}

		override fun newArray(size: Int): Array<DialRoomRequestModel?> {
			return arrayOfNulls(size)
		}
	}

}
