package com.elnelio.android.network.models.response

import basic.framework.models.BaseObjectErrorResponseModel

/**
 * Shared reply wrapper of the user server: result holds the typed payload, message the server's
 * text and statusCode its code; any part may be null.
 */
open class UserServerBase<T> : BaseObjectErrorResponseModel {
    var result: T? = null
    var message: String? = null
    var statusCode: Int? = null
}
