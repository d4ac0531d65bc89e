/*
 * Holds one file or image chat message, with sender, time and file details plus mutable transfer
 * progress, status and URL or Uri.
 */
package com.elnelio.android.ui.model

import android.net.Uri
import com.elnelio.android.chat.models.response.ChatFileType

data class ChatImageModel(
    override val userName: String,
    override val time: Long,
    override val fileName: String? = null,
    val fileSize: String? = null,
    override var byteSend: Long? = 0,
    override var byteTotal: Long? = 0,
    override var status: String? = null,
    override var fileUrl: String? = null,
    override var fileUri: Uri? = null,
    override var memberId: String? = null,
    override var isPrivate: Boolean,
    override var type: String? = null,
    override var msgId: Int? = null,
    override var isUnReadMsg: Boolean = false,
    override var tId: String? = null
) : ChatFileType
