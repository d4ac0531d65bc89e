/*
 * Describes a send-message result with its response code, response message and message id.
 */
package com.elnelio.android.chat.models.response

data class SendMessageDetail(
    val roomId: String,
    val appId: String,
    val ts: Long,
    val tId: String,
    val uId: String,
    val responseCode: Int,
    val responseMsg: String,
    val msgId: Int
)
