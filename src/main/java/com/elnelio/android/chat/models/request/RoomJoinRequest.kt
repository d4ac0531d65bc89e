/*
 * Holds the parameters for joining a chat room, including a reconnect flag. All fields are
 * private, and only uName, uId and tId have public getters and setters; the rest are written only
 * by RoomJoinModelBuilder, which can reach them as a nested class. Callers get the builder from
 * aRoomJoinRequest(), chain with* calls and finish with build().
 */
package com.elnelio.android.chat.models.request

class RoomJoinRequest {

    private var uName: String? = null
    private var authToken: String? = null
    private var roomId: String? = null
    /**
     * False unless the builder's withReconnect sets it.
     */
    private var isReconnect: Boolean = false
    private var uId: String? = null
    private var tId: String? = null
    private var appId: String? = null
    private var externalId: String? = null
    private var ts: Long = 0L

    fun getuName(): String? = uName

    fun setuName(uName: String?) {
        this.uName = uName
    }

    fun getuId(): String? = uId

    fun setuId(uId: String?) {
        this.uId = uId
    }

    fun gettId(): String? = tId

    fun settId(tId: String?) {
        this.tId = tId
    }

    /**
     * Simple client chat request model builder
     */
    class RoomJoinModelBuilder {
        private var uName: String? = null
        private var authToken: String? = null
        private var roomId: String? = null
        private var isReconnect: Boolean = false
        private var uId: String? = null
        private var tId: String? = null
        private var appId: String? = null
        private var externalId: String? = null
        private var ts: Long = 0L

        fun withuName(uName: String?) = apply { this.uName = uName }
        fun withuId(uId: String?) = apply { this.uId = uId }
        fun withtId(tId: String?) = apply { this.tId = tId }
        fun withappId(appId: String?) = apply { this.appId = appId }
        fun withts(ts: Long) = apply { this.ts = ts }
        fun withExternalId(externalId: String?) = apply { this.externalId = externalId }
        fun withAuthToken(authToken: String?) = apply { this.authToken = authToken }
        fun withRoomId(roomId: String?) = apply { this.roomId = roomId }
        /**
         * The argument is stored as isReconnect; if this is never called, build() passes false.
         */
        fun withReconnect(isReconnected: Boolean) = apply { this.isReconnect = isReconnected }

        /**
         * Three values go through the public setters and the rest are assigned directly; the
         * setters only store the value, so the result is the same either way.
         */
        fun build(): RoomJoinRequest {
            val roomJoinRequest = RoomJoinRequest()
            roomJoinRequest.appId = appId
            roomJoinRequest.roomId = roomId
            roomJoinRequest.externalId = externalId
            roomJoinRequest.setuName(uName)
            roomJoinRequest.setuId(uId)
            roomJoinRequest.settId(tId)
            roomJoinRequest.ts = ts
            roomJoinRequest.authToken = authToken
            roomJoinRequest.isReconnect = isReconnect
            return roomJoinRequest
        }

        companion object {
            fun aRoomJoinRequest() = RoomJoinModelBuilder()
        }

        /**
         * Lists all nine pending builder values, authToken included; the built request itself has
         * no toString override.
         */
        override fun toString(): String {
            return "RoomJoinModelBuilder(uName=$uName, authToken=$authToken, roomId=$roomId, uId=$uId, tId=$tId, appId=$appId, externalId=$externalId, ts=$ts, isReconnect=$isReconnect)"
        }

    }
}
