/*
 * Holds the message and status codes of an account deletion response. All three are null until
 * set, and toString lists them.
 */
package com.elnelio.android.network.models.response

class DeleteAccountResponseModel {
    var message: String? = null
    var statusCode: Int? = null
    var httpStatusCode: Int? = null
    override fun toString(): String {
        return "DeleteAccountResponseModel(message=$message, statusCode=$statusCode, httpStatusCode=$httpStatusCode)"
    }
}
