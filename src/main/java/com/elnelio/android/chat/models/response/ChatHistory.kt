/*
 * Holds the history message that Gson reads from the "message" key.
 */
package com.elnelio.android.chat.models.response

import com.google.gson.annotations.SerializedName

data class ChatHistory(
	@SerializedName("message")
	val message: String? = null
)
