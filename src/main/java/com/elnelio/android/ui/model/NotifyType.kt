package com.elnelio.android.ui.model

/**
 * Notification kinds; type is a plain constructor parameter, not a stored property.
 */
enum class NotifyType(type: String) {
    TYPE_RECORDING("TYPE_RECORDING"),
    TYPE_JOIN_REQUEST("TYPE_JOIN_REQUEST");
}
