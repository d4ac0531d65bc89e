/*
 * Carries a settings record whose fields map to JSON keys through Gson's SerializedName
 * annotations, and flattens it into an Android Parcel and back. writeToParcel and the private
 * Parcel constructor must handle the seven fields in the same order with the same encoding,
 * because a Parcel stores no field names. CREATOR is the entry point Android uses to rebuild an
 * instance, and it does so by calling that constructor.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Result(

    @SerializedName("autoStartApp")
    val autoStartApp: Boolean? = null,

    @SerializedName("fontFamily")
    val fontFamily: String? = null,

    @SerializedName("recAudioOnly")
    val recAudioOnly: Boolean? = null,

    @SerializedName("emailId")
    val emailId: String? = null,

    @SerializedName("fontSize")
    val fontSize: Int? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("lastUsedVirtualBackGround")
    val lastUsedBackground: String? = null

) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Result> = object : Parcelable.Creator<Result> {
            override fun createFromParcel(parcel: Parcel): Result = Result(parcel)
            override fun newArray(size: Int): Array<Result?> = arrayOfNulls(size)
        }
    }

    /**
     * Reads fields in the order writeToParcel writes them. Each nullable Int or Boolean first
     * consumes a presence flag, so a null autoStartApp takes one int and a true one takes two (1,
     * then 1).
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable number or boolean is written as a flag, 0 for null or 1 for present,
        // followed by the value; booleans are stored as 1 or 0.
        if (autoStartApp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (autoStartApp) 1 else 0)
        }

        parcel.writeString(fontFamily)

        if (recAudioOnly == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (recAudioOnly) 1 else 0)
        }

        parcel.writeString(emailId)

        if (fontSize == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(fontSize)
        }

        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }

        parcel.writeString(lastUsedBackground)
    }

}
