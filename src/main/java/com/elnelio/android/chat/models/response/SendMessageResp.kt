/*
 * Wraps the SendMessageDetail returned under the sendMessage field.
 */
package com.elnelio.android.chat.models.response

data class SendMessageResp(
    val sendMessage: SendMessageDetail
)
