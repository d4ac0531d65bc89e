/*
 * Holds the state reported when a presentation starts: presenter and user ids, the current page
 * and its URL, the annotations and the slide total. Outside code can only read these properties.
 */
package com.elnelio.android.network.models.response

class StartPresentationResponse : IResponseModel {

    private var rsp: String? = null
    override fun getRsp(): String {
        return rsp!!
    }

    var presenterId: String? = null
        private set

    var userId: String? = null
        private set

    var presenterPage: Int? = null
        private set

    var presenterPageUrl: String? = null
        private set

    var annotations: List<AnnotatePPTResponse>? = null
        private set

    var totalSlides: Int? = null
        private set

}
