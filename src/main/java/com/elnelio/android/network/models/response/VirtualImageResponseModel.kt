/*
 * Holds one virtual background image record as Gson reads it from JSON, mapping the server key
 * "virtualBackGroundId" onto virtualBackgroundId, and lets it travel through an Android Parcel.
 * writeToParcel writes the five fields in a fixed order and the CREATOR companion reads them back
 * in that same order, so the two must always change together.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class VirtualImageResponseModel(

    @SerializedName("virtualBackGroundId")
    val virtualBackgroundId: Int = 0,

    @SerializedName("imageUrl")
    val imageUrl: String? = null,

    @SerializedName("userId")
    val userId: String? = null,

    @SerializedName("createdAt")
    val createdAt: String? = null,

    @SerializedName("updatedAt")
    val updatedAt: String? = null

) : Parcelable {

    /**
     * The write order must match the reads in createFromParcel: the int first, then the four
     * strings. Reordering either side would silently shuffle values between fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(virtualBackgroundId)
        parcel.writeString(imageUrl)
        parcel.writeString(userId)
        parcel.writeString(createdAt)
        parcel.writeString(updatedAt)
    }

    /**
     * Returning 0 means the parcel holds no file descriptors or other special objects.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR because the Parcelable mechanism looks for a static field by
     * that name.
     */
    companion object CREATOR : Parcelable.Creator<VirtualImageResponseModel> {
        override fun createFromParcel(parcel: Parcel): VirtualImageResponseModel {
            return VirtualImageResponseModel(
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Returns an array of nulls that the caller fills in.
         */
        override fun newArray(size: Int): Array<VirtualImageResponseModel?> {
            return arrayOfNulls(size)
        }
    }


}
