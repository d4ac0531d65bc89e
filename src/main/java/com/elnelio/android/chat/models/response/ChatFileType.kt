/*
 * Describes a chat item that carries a file, tracking its location, its upload progress in bytes
 * and its message identifiers.
 */
package com.elnelio.android.chat.models.response

import android.net.Uri

import com.elnelio.android.ui.model.ChatModel

interface  ChatFileType: ChatModel {
    var status: String?
    val fileUrl: String?
    val fileName: String?
    var byteSend: Long?
    var byteTotal: Long?
    var tId: String?
    var msgId: Int?
    var memberId: String?
    var fileUri: Uri?
    var type: String?
}
