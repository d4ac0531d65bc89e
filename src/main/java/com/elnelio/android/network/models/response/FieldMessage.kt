/*
 * Pairs a field name with a message and makes the pair Parcelable, so it can be written into and
 * rebuilt from an Android Parcel.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable

data class FieldMessage(
    val field: String,
    val message: String
) : Parcelable {
    /**
     * Reads the two strings in the same order writeToParcel writes them, field first. A null read
     * throws through the !! operator.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(field)
        writeString(message)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<FieldMessage> {
        override fun createFromParcel(parcel: Parcel): FieldMessage = FieldMessage(parcel)

        override fun newArray(size: Int): Array<FieldMessage?> = arrayOfNulls(size)
    }
}
