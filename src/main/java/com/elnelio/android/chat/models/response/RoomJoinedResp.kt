/*
 * Holds the room messages received after joining, null until assigned.
 */
package com.elnelio.android.chat.models.response

class RoomJoinedResp {
    var roomMessagesResp: RoomMessagesResp? = null
}
