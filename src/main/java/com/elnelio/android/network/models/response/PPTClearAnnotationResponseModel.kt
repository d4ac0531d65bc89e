/*
 * Carries the presenter id, user id and a page that starts at 0. getRsp throws when rsp stayed
 * null.
 */
package com.elnelio.android.network.models.response

class PPTClearAnnotationResponseModel : IResponseModel {
    val presenterId: String? = null
    val userId: String? = null
    val page = 0
    private val rsp: String? = null
    override fun getRsp(): String {
        return rsp!!
    }
}
