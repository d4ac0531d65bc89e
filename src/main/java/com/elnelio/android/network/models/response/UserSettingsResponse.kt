/*
 * Wraps a settings reply whose result is a Result, maps JSON keys through SerializedName, and
 * makes the whole envelope Parcelable. writeToParcel and the private constructor share one field
 * order. The nested Result is embedded by calling its own writer and CREATOR, so its layout sits
 * inline between the presence flag and pagination.
 */
package com.elnelio.android.network.models.response

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UserSettingsResponse(

    @SerializedName("result")
    val result: Result? = null,

    @SerializedName("pagination")
    val pagination: Any? = null,

    @SerializedName("success")
    val success: Any? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("message")
    val message: String? = null,

    @SerializedName("statusCode")
    val statusCode: Any? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<UserSettingsResponse> {
            override fun createFromParcel(parcel: Parcel) = UserSettingsResponse(parcel)
            override fun newArray(size: Int): Array<UserSettingsResponse?> = arrayOfNulls(size)
        }
    }

    /**
     * pagination, success and statusCode are typed Any, so readValue depends on the type tag that
     * writeValue stored. The class loader is passed for any value whose tag requires loading a
     * class.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else Result.CREATOR.createFromParcel(parcel),
        parcel.readValue(UserSettingsResponse::class.java.classLoader),
        parcel.readValue(UserSettingsResponse::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readValue(UserSettingsResponse::class.java.classLoader)
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 flag on its own stands for a null result; a 1 is followed by Result's own fields.
        if (result == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            result.writeToParcel(parcel, flags)
        }
        parcel.writeValue(pagination)
        parcel.writeValue(success)
        parcel.writeString(name)
        parcel.writeString(message)
        parcel.writeValue(statusCode)
    }

}
