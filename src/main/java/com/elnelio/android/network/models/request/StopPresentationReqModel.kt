/*
 * Builds a stop-presentation request that implements IRequestModel. The builder collects user,
 * room and presentation ids through chained with* calls, and build() passes them, with its own req
 * string, to the non-null constructor.
 */
package com.elnelio.android.network.models.request

class StopPresentationReqModel(
    val req: String = "stopPresenation",
    val userId: String,
    val roomName: String,
    val presentationId: String
) : IRequestModel {
    class StopPresentationBuilder {
        val req: String
        lateinit var userId: String
        lateinit var roomName: String
        lateinit var presentationId: String

        init {
            req = "stopPresenation"
        }

        fun withUserId(userId: String) = apply {
            this.userId = userId
        }

        fun withRoomName(roomName: String) = apply {
            this.roomName = roomName
        }

        fun withPresentationId(presentationId: String) = apply {
            this.presentationId = presentationId
        }

        /**
         * All three lateinit fields must be set before this call, or it throws
         * UninitializedPropertyAccessException.
         */
        fun build() = StopPresentationReqModel(req, userId, roomName, presentationId)
    }
}
