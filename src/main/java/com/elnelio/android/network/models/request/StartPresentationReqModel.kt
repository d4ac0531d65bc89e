/*
 * Builds a start-presentation request. The builder gathers user, file and presentation ids through
 * chained with* calls, and build() hands them, with its fixed req string, to the model's
 * constructor.
 */
package com.elnelio.android.network.models.request

class StartPresentationReqModel(
    val req: String = "startPresenation",
    val userId: String?,
    val fileName: String?,
    val presentationId: String?
) {
    class StartPresentationReqBuilder {
        val req: String
        lateinit var userId: String
        lateinit var fileName: String
        lateinit var presentationId: String

        init {
            req = "startPresenation"
        }

        fun withUserID(userId: String) = apply {
            this.userId = userId
        }

        fun withFilename(fileName: String) = apply {
            this.fileName = fileName
        }

        fun withPresentationId(presentationId: String) = apply {
            this.presentationId = presentationId
        }

        /**
         * Call all three with* methods first, because reading an unset lateinit property throws
         * UninitializedPropertyAccessException.
         */
        fun build() = StartPresentationReqModel(req, userId, fileName, presentationId)
    }
}
