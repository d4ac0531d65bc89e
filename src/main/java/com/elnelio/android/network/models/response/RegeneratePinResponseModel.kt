/*
 * Holds the pin that JSON supplies under "pin". toString wraps it in single quotes.
 */
package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

data class RegeneratePinResponseModel(
    @SerializedName("pin")
    val pin: String
) {
    override fun toString(): String {
        return "RegeneratePinResponseModel(pin='$pin')"
    }
}
