/*
 * Carries dial-room details between Android components as a Parcelable. The details are parsed
 * from keys such as HostMailId and dialoutIp. The five strings are written and read in one fixed
 * order, and writeString and readString carry null themselves, so no presence flags are needed.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DialRoomRespDetail(

  @SerializedName("HostMailId")
  val hostMailId: String? = null,

  @SerializedName("dialoutIp")
  val dialoutIp: String? = null,

  @SerializedName("meetingId")
  val meetingId: String? = null,

  @SerializedName("codecIp")
  var codecIp: String? = null,

  @SerializedName("callType")
  var callType: String? = null

) : Parcelable {
  /**
   * The fields are read by position, so this order must mirror writeToParcel. Swapping two reads
   * would put one value in another's field, for example codecIp into meetingId.
   */
  constructor(
    parcel: Parcel
  ) : this(
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
      parcel.readString(),
  ) {
  }

  /**
   * The order is hostMailId, dialoutIp, meetingId, codecIp, callType. This is the same sequence
   * the constructor reads.
   */
  override fun writeToParcel(
    parcel: Parcel,
    flags: Int
  ) {
    parcel.writeString(hostMailId)
    parcel.writeString(dialoutIp)
    parcel.writeString(meetingId)
    parcel.writeString(codecIp)
    parcel.writeString(callType)
  }

  override fun describeContents(): Int = 0

  companion object CREATOR : Parcelable.Creator<DialRoomRespDetail> {
    override fun createFromParcel(parcel: Parcel) = DialRoomRespDetail(parcel)

    override fun newArray(size: Int) = arrayOfNulls<DialRoomRespDetail>(size)
  }
}
