/*
 * Callback contract a chat screen implements to receive chat history, success messages and errors.
 */
package com.elnelio.android.chat.views

import basic.framework.ui.IView

import com.elnelio.android.chat.models.response.ChatHistoryResponse

interface IChatView : IView {

    fun getChatHistoryResponse(chatHistoryResponse: ChatHistoryResponse)
    fun onError(errorMessage: String? = null)
    fun onChatHistorySuccess(message: String)
}
