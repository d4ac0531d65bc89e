/*
 * Describes a request to delete a file from a chat message, assembled through the nested builder.
 * Callers start with aDeleteFileRequest(), chain with* setters, then call build(), which copies
 * the builder's values into a new DeleteFileRequest.
 */
package com.elnelio.android.chat.models.request

class DeleteFileRequest {

    /**
     * These three are private and have no accessors, so outside this class only the builder can
     * set them.
     */
    private var uName: String? = null
    private var uId: String? = null
    private var tId: String? = null
    var appId: String? = null
    /**
     * Stays 0 unless withts is called.
     */
    var ts: Long = 0L
    var externalId: String? = null
    var authToken: String? = null
    var roomId: String? = null
    var msgId: Int? = null

    /**
     * Simple client chat request model builder
     */
    class DeleteFileRequestBuilder {
        private var uName: String? = null
        private var uId: String? = null
        private var tId: String? = null
        private var appId: String? = null
        private var ts: Long = 0L
        private var externalId: String? = null
        private var authToken: String? = null
        private var roomId: String? = null
        private var msgId: Int? = null

        /**
         * Each setter returns the same builder through apply, so calls can be chained; calling one
         * twice overwrites the earlier value.
         */
        fun withuName(uName: String?) = apply { this.uName = uName }
        fun withuId(uId: String?) = apply { this.uId = uId }
        fun withtId(tId: String?) = apply { this.tId = tId }
        fun withappId(appId: String?) = apply { this.appId = appId }
        fun withts(ts: Long) = apply { this.ts = ts }
        fun withExternalId(externalId: String?) = apply { this.externalId = externalId }
        fun withAuthToken(authToken: String?) = apply { this.authToken = authToken }
        fun withRoomId(roomId: String?) = apply { this.roomId = roomId }
        fun withMsgId(msgId: Int?) = apply { this.msgId = msgId }

        /**
         * Reads the builder's fields at call time, so one builder can produce several requests,
         * and later with* calls do not change requests already built.
         */
        fun build(): DeleteFileRequest {
            val deleteFileRequest = DeleteFileRequest()
            deleteFileRequest.appId = appId
            deleteFileRequest.roomId = roomId
            deleteFileRequest.externalId = externalId
            deleteFileRequest.uName = uName
            deleteFileRequest.uId = uId
            deleteFileRequest.tId = tId
            deleteFileRequest.ts = ts
            deleteFileRequest.authToken = authToken
            deleteFileRequest.msgId = msgId
            return deleteFileRequest
        }

        companion object {
            fun aDeleteFileRequest() = DeleteFileRequestBuilder()
        }
    }
}
