/*
 * Pairs a user id and optional name with the NotifyType of one notification.
 */
package com.elnelio.android.ui.model

data class NotifyDataItem(val userId: String, val userName: String?, val notifyType: NotifyType)
