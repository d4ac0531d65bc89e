/*
 * Request for an upload URL for a presentation file, identified by user, room and file name. It
 * can be built directly or through the nested builder, whose with-methods each return the builder
 * so calls can be chained.
 */
package com.elnelio.android.network.models.request

class GetPPTUploadURLReqModel(

    val req: String = "getpptUploadUrl",
    val userId: String,
    val roomName: String,
    val fileName: String
) : IRequestModel {

    class GetPPTUploadReqModelBuilder {

        private lateinit var userId: String
        lateinit var roomName: String
        lateinit var fileName: String

        val req: String = "getpptUploadUrl"

        fun withUserId(userId: String): GetPPTUploadReqModelBuilder {
            this.userId = userId
            return this
        }

        fun withRoomName(roomName: String): GetPPTUploadReqModelBuilder {
            this.roomName = roomName
            return this
        }

        fun withFileName(fileName: String): GetPPTUploadReqModelBuilder {
            this.fileName = fileName
            return this
        }

        /**
         * Calling build before all three with-methods have run throws
         * UninitializedPropertyAccessException from the unset lateinit field.
         */
        fun build(): GetPPTUploadURLReqModel {
            return GetPPTUploadURLReqModel(req, userId, roomName, fileName)
        }

    }
}
