/*
 * Carries the details of a dial-out call and implements Parcelable by hand, so an instance can be
 * written to a Parcel and rebuilt.
 */
package com.elnelio.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class DialOutDetails(var deviceIp: String, val callType: String, val hostMailId: String) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(deviceIp)
        out.writeString(callType)
        out.writeString(hostMailId)
    }

    companion object CREATOR : Parcelable.Creator<DialOutDetails> {
        override fun createFromParcel(parcel: Parcel): DialOutDetails {
            // Reads the strings in the same order writeToParcel wrote them; each !! throws if a
            // read returns null.
            return DialOutDetails(parcel.readString()!!,parcel.readString()!!,parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<DialOutDetails?> {
            return arrayOfNulls(size)
        }

    }
}
