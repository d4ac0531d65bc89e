/*
 * Parcelable lock setting that pairs an on/off status with a lockAfter value, written and read as
 * two ints.
 */
package com.elnelio.android.ui.model

import android.os.Parcel
import android.os.Parcelable

data class AutoLockDetails(var lockStatus: Boolean, val lockAfter: Int) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an int, 1 for true, and reading treats any nonzero value as
        // true.
        parcel.writeInt(if (lockStatus) 1 else 0)
        parcel.writeInt(lockAfter)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<AutoLockDetails> {
        override fun createFromParcel(parcel: Parcel): AutoLockDetails {
            return AutoLockDetails(parcel)
        }

        override fun newArray(size: Int): Array<AutoLockDetails?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads the two values in the same order writeToParcel wrote them.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt()
    ) {
    }
}
