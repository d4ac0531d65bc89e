/*
 * Holds a slide annotation reply with a page, presenter and user ids, and annotations; outside
 * code can only read these. getRsp throws while rsp is null.
 */
package com.elnelio.android.network.models.response

class SlideAnnotationResponse : IResponseModel {

    private var rsp: String? = null
    override fun getRsp(): String {
        return rsp!!
    }

    var page: Int? = null
        private set

    var presenterId: String? = null
        private set

    var userId: String? = null
        private set

    var annotation: List<AnnotatePPTResponse>? = null
        private set

}
