/*
 * A text chat message implementing ChatModel; msgId is optional and unread defaults to false.
 */
package com.elnelio.android.ui.model

data class ChatTextModel (
    override val userName : String,
    override val time: Long,
    val textMsg : String,
    override var isPrivate : Boolean,
    var msgId : Int? = null,
    override var isUnReadMsg: Boolean = false
): ChatModel
