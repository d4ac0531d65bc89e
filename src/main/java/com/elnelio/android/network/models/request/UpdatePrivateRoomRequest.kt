/*
 * Holds optional private-room settings as nullable fields. Gson's SerializedName maps each field
 * to a snake_case JSON key, so userId is sent as user_id. The nested builder keeps private copies
 * of the same five fields, and updatePrivateRoomRequestBuild copies them into a new request. Any
 * field never set stays null, and default Gson leaves null fields out of the JSON.
 */
package com.elnelio.android.network.models.request

import com.google.gson.annotations.SerializedName

class UpdatePrivateRoomRequest : IRequestModel {
    @SerializedName("user_id")
    var userId: String? = null

    @SerializedName("open_meeting_room")
    var openMeetingRoom: Int? = null

    @SerializedName("default_audio")
    var defaultAudio: Int? = null

    @SerializedName("default_video")
    var defaultVideo: Int? = null

    @SerializedName("default_layout")
    var defaultLayout: Int? = null

    override fun toString(): String {
        return "UpdatePrivateRoomRequest(userId=$userId, openMeetingRoom=$openMeetingRoom, defaultAudio=$defaultAudio, defaultVideo=$defaultVideo, defaultLayout=$defaultLayout)"
    }

    class UpdatePrivateRoomBuilder {
        private var userId: String? = null
        private var openMeetingRoom: Int? = null
        private var defaultAudio: Int? = null
        private var defaultVideo: Int? = null
        private var defaultLayout: Int? = null

        /**
         * Returns a brand-new builder, not this one. Values set on the receiver before this call
         * do not carry over to the builder it returns.
         */
        fun aUpdatePrivateRoomRequestModel(): UpdatePrivateRoomBuilder {
            return UpdatePrivateRoomBuilder()
        }

        fun withUserId(userId: String): UpdatePrivateRoomBuilder {
            this.userId = userId
            return this
        }

        fun withOpenMeetingRoom(openMeetingRoom: Int): UpdatePrivateRoomBuilder {
            this.openMeetingRoom = openMeetingRoom
            return this
        }

        fun withDefaultAudio(defaultAudio: Int): UpdatePrivateRoomBuilder {
            this.defaultAudio = defaultAudio
            return this
        }

        fun withDefaultVideo(defaultVideo: Int): UpdatePrivateRoomBuilder {
            this.defaultVideo = defaultVideo
            return this
        }

        fun withDefaultLayout(defaultLayout: Int): UpdatePrivateRoomBuilder {
            this.defaultLayout = defaultLayout
            return this
        }

        /**
         * Each call creates a fresh request, so one builder can produce several. Setters that were
         * never called leave their field null.
         */
        fun updatePrivateRoomRequestBuild(): UpdatePrivateRoomRequest {
            val updatePrivateRoomRequest = UpdatePrivateRoomRequest()
            updatePrivateRoomRequest.userId = userId
            updatePrivateRoomRequest.openMeetingRoom = openMeetingRoom
            updatePrivateRoomRequest.defaultAudio = defaultAudio
            updatePrivateRoomRequest.defaultVideo = defaultVideo
            updatePrivateRoomRequest.defaultLayout = defaultLayout
            return updatePrivateRoomRequest
        }
    }
}
