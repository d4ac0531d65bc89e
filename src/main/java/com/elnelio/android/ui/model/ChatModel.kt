/*
 * Shared contract for chat entries: sender, timestamp, and mutable unread and private flags.
 */
package com.elnelio.android.ui.model

interface ChatModel {
    val userName : String
    val time: Long
    var isUnReadMsg: Boolean
    var isPrivate: Boolean
}
