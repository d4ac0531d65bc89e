/*
 * Pairs a ChatHistory body with its statusCode, both mapped by Gson.
 */
package com.elnelio.android.chat.models.response

import com.google.gson.annotations.SerializedName

data class ChatHistoryResponse(

	@SerializedName("body")
	val body: ChatHistory? = null,

	@SerializedName("statusCode")
	val status: Int? = null
)
