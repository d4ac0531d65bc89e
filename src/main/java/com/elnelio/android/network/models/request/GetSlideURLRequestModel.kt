/*
 * Request for the slide URLs of the given page numbers for a user, optionally with annotations. It
 * can be made directly or through a chaining builder.
 */
package com.elnelio.android.network.models.request

import java.util.ArrayList

class GetSlideURLRequestModel(
    val req: String = "slideUrls",
    val userId: String?,
    val pages: ArrayList<Int>,
    val annotation: Boolean
) : IRequestModel {

    class GetSlideURLReqBuilder {

        lateinit var userId: String
        lateinit var pages: ArrayList<Int>
        var annotation: Boolean = false
        val req: String = "slideUrls"

        fun withUserId(userId: String): GetSlideURLReqBuilder {
            this.userId = userId
            return this
        }

        fun withPages(pages: ArrayList<Int>): GetSlideURLReqBuilder {
            this.pages = pages
            return this
        }

        fun withAnnotation(withAnnotation: Boolean): GetSlideURLReqBuilder {
            this.annotation = withAnnotation
            return this
        }


        /**
         * Throws UninitializedPropertyAccessException unless withUserId and withPages were called
         * first. withAnnotation is optional because annotation defaults to false.
         */
        fun build(): GetSlideURLRequestModel {
            return GetSlideURLRequestModel(req, userId, pages, annotation)
        }

    }
}
