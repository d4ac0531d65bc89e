/*
 * Holds the upload URL, file name and related ids from a reply, and reports its response tag
 * through IResponseModel.
 */
package com.elnelio.android.network.models.response

class GetPptUploadUrlResponse : IResponseModel {
    val url: String? = null
    val fileName: String? = null
    val userId: String? = null
    val presentationId: String? = null
    val roomName: String? = null
    private val rsp: String? = null
    /**
     * Throws NullPointerException when rsp is still null.
     */
    override fun getRsp(): String {
        return rsp!!
    }
}
