/*
 * Holds whether notifications are muted, plus a millisecond time and a minute count.
 */
package com.elnelio.android.chat.models.response

data class ChatNotificationSettingModel(
    var isMuteNotification: Boolean? = false,
    var muteNotificationCurrentTimeInMillSec: Long? = null,
    var muteNotificationTimeInMinute: Int? = null
)
