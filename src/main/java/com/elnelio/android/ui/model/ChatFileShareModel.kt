/*
 * Data holder for one file shared in chat. It implements ChatFileType with sender, time, file
 * location, transfer byte counts and read state, and adds its own fileSize and fileIcon.
 */
package com.elnelio.android.ui.model

import android.net.Uri
import com.elnelio.android.chat.models.response.ChatFileType

/**
 * Only userName, time and isPrivate must be given, because the other fields default to null, 0 or
 * false.
 */
data class ChatFileShareModel(
    override val userName: String,
    override val time: Long,
    override val fileName: String? = null,
    val fileSize: String? = null,
    override var byteSend: Long? = 0L,
    override var byteTotal: Long? = 0L,
    override var status: String? = null,
    override val fileUrl: String? = null,
    override var fileUri: Uri? = null,
    override var memberId: String? = null,
    override var isPrivate: Boolean,
    override var type: String? = null,
    override var msgId: Int? = null,
    override var isUnReadMsg: Boolean = false,
    var fileIcon: Int? = null,
    override var tId: String? = null
) : ChatFileType
