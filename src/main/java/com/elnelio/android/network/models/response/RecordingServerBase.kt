/*
 * Reply envelope with a status code and a BodyModel body, both null until set.
 */
package com.elnelio.android.network.models.response

import basic.framework.models.BaseObjectErrorResponseModel

open class RecordingServerBase : BaseObjectErrorResponseModel {
    var statusCode: Int? = null
    var body: BodyModel? = null
}
