/*
 * Builds a request that reports which page a presenter is on. The builder chains with* setters,
 * and build() passes the id and page to the model.
 */
package com.elnelio.android.network.models.request

class UpdatePresenterPageReqModel(
    val req: String = "updatePresenterPage",
    val presenterId: String,
    val presenterPage: Int
) : IRequestModel {
    class UpdatePresenterPageBuilder {
        val req: String
        lateinit var presenterId: String
        /**
         * Defaults to 0, so skipping withPresenterPage still builds, but presenterId must be set.
         */
        var presenterPage = 0

        init {
            req = "updatePresenterPage"
        }

        fun withPresenterId(presenterId: String) = apply {
            this.presenterId = presenterId
        }

        fun withPresenterPage(presenterPage: Int) = apply {
            this.presenterPage = presenterPage
        }

        fun build() = UpdatePresenterPageReqModel(req, presenterId, presenterPage)
    }

}
