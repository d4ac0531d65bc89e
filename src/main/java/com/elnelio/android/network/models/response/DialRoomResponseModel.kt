/*
 * Wraps a DialRoomRespDetail body and a status code from a dial-room response as a Parcelable.
 * writeToParcel puts an int flag before each value and writes the detail inline through the
 * detail's own writeToParcel. The secondary constructor reads the same layout back in the same
 * order.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DialRoomResponseModel(

  @SerializedName("body")
  val dialRoomRespDetail: DialRoomRespDetail? = null,

  @SerializedName("statusCode")
  val statusCode: Int? = null
) : Parcelable {
    // Each value is preceded by a presence flag
    constructor(
    parcel: Parcel
  ) : this(
      if (parcel.readInt() == 0) null else DialRoomRespDetail.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() != 0) parcel.readInt() else null
  ) {
  }

    /**
     * For example, a null detail with status 200 writes 0, then 1 and 200. A present detail writes
     * 1 followed by its five strings. The int flag is needed because writeInt cannot carry a null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (dialRoomRespDetail == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            dialRoomRespDetail.writeToParcel(parcel, flags)
        }
        if (statusCode == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(statusCode)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The Parcelable creator Android looks up by the field name CREATOR. It builds instances
     * through the parcel constructor.
     */
    companion object CREATOR : Parcelable.Creator<DialRoomResponseModel> {
        override fun createFromParcel(parcel: Parcel) = DialRoomResponseModel(parcel)

    override fun newArray(size: Int) = arrayOfNulls<DialRoomResponseModel>(size)
  }
}
