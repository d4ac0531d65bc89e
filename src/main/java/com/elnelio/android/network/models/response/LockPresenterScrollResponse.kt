/*
 * Carries a presenter id and a lock flag that starts false. getRsp throws if rsp stayed null.
 */
package com.elnelio.android.network.models.response

class LockPresenterScrollResponse : IResponseModel {
    val presenterId: String? = null
    val lock = false
    private val rsp: String? = null
    override fun getRsp(): String {
        return rsp!!
    }
}
