/*
 * Generic reply envelope: a status code, a body of type T and a list of Error entries, each null
 * until set.
 */
package com.elnelio.android.network.models.response

import basic.framework.models.BaseObjectErrorResponseModel

open class MeetingServerBase<T> : BaseObjectErrorResponseModel {
    var statusCode: Int? = null
    var body: T? = null
    var errors: List<Error>? = null
}
