/*
 * Holds the common and per-user virtual background image lists from a background list response.
 * The lists are parsed by Gson and can be passed between Android components as a Parcelable. The
 * secondary constructor reads back exactly what writeToParcel writes, and CREATOR links the two.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BackgroundListResultModel(
  @SerializedName("commonVirtualBGImages")
  val commonVirtualImages: List<VirtualImageResponseModel>? = null,

  @SerializedName("userVirtualBGImages")
  val userVirtualImages: List<VirtualImageResponseModel>? = null
) : Parcelable {

  // Each list is written as a presence flag, then its size and items
  constructor(parcel: Parcel) : this(
      if (parcel.readInt() == 0) null
      else List(parcel.readInt()) { VirtualImageResponseModel.CREATOR.createFromParcel(parcel) },
      if (parcel.readInt() == 0) null
      else List(parcel.readInt()) { VirtualImageResponseModel.CREATOR.createFromParcel(parcel) }
  )

  /**
   * The write order must match the secondary constructor's read order, or items land in the wrong
   * list. For example, a null common list and two user images write 0, then 1, 2, and each image's
   * own fields.
   */
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (commonVirtualImages == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(commonVirtualImages.size)
      for (model in commonVirtualImages) {
        model.writeToParcel(parcel, flags)
      }
    }
    if (userVirtualImages == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      parcel.writeInt(userVirtualImages.size)
      for (model in userVirtualImages) {
        model.writeToParcel(parcel, flags)
      }
    }
  }

  override fun describeContents(): Int = 0

  /**
   * Android locates the Parcelable creator through the static CREATOR field, which this named
   * companion object provides.
   */
  companion object CREATOR : Parcelable.Creator<BackgroundListResultModel> {
    override fun createFromParcel(parcel: Parcel): BackgroundListResultModel {
      return BackgroundListResultModel(parcel)
    }

    /**
     * Returns an array of nulls of the requested size, which the caller fills.
     */
    override fun newArray(size: Int): Array<BackgroundListResultModel?> {
      return arrayOfNulls(size)
    }
  }
}
