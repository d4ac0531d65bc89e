/*
 * Describes an outgoing chat message: sender and session identifiers plus optional text, an
 * attachment list, a file name and a member. Every field is public and mutable, so a SendMessage
 * can be filled in directly or through SendMessageBuilder, which is reached via aSendMessage().
 * build() performs no checks, so any mix of values, including all null, yields an instance.
 */
package com.elnelio.android.chat.models.request

class SendMessage {
    var uName: String? = null
    var uId: String? = null
    var tId: String? = null
    var appId: String? = null
    /**
     * 0 when no timestamp is given.
     */
    var ts: Long = 0L
    var externalId: String? = null
    var authToken: String? = null
    var roomId: String? = null
    var text: String? = null
    /**
     * Assigned by reference in build(), so later changes to a mutable list that was passed in also
     * show up in the message.
     */
    var attachment: List<Attachment>? = null
    var fileName: String? = null
    var member: String? = null

    /**
     * Simple client chat request model builder
     */
    class SendMessageBuilder {
        private var uName: String? = null
        private var uId: String? = null
        private var tId: String? = null
        private var appId: String? = null
        private var ts: Long = 0L
        private var externalId: String? = null
        private var authToken: String? = null
        private var roomId: String? = null
        private var text: String? = null
        private var member: String? = null
        private var attachment: List<Attachment>? = null
        private var fileName: String? = null

        fun withuName(uName: String?) = apply { this.uName = uName }
        fun withuId(uId: String?) = apply { this.uId = uId }
        fun withtId(tId: String?) = apply { this.tId = tId }
        fun withappId(appId: String?) = apply { this.appId = appId }
        fun withts(ts: Long) = apply { this.ts = ts }
        fun withExternalId(externalId: String?) = apply { this.externalId = externalId }
        fun withAuthToken(authToken: String?) = apply { this.authToken = authToken }
        fun withRoomId(roomId: String?) = apply { this.roomId = roomId }
        fun withText(text: String?) = apply { this.text = text }
        fun withMember(member: String?) = apply { this.member = member }
        fun withAttachment(attachment: List<Attachment>?) = apply { this.attachment = attachment }
        fun withFileName(fileName: String?) = apply { this.fileName = fileName }

        /**
         * Copies each of the twelve builder values into a fresh SendMessage; the builder stays
         * usable for further messages.
         */
        fun build(): SendMessage {
            val sendMessage = SendMessage()
            sendMessage.appId = appId
            sendMessage.roomId = roomId
            sendMessage.externalId = externalId
            sendMessage.uName = uName
            sendMessage.uId = uId
            sendMessage.tId = tId
            sendMessage.ts = ts
            sendMessage.authToken = authToken
            sendMessage.member = member
            sendMessage.text = text
            sendMessage.attachment = attachment
            sendMessage.fileName = fileName
            return sendMessage
        }

        companion object {
            /**
             * Entry point for the builder, which starts with every value null and ts at 0.
             */
            fun aSendMessage() = SendMessageBuilder()
        }
    }
}
