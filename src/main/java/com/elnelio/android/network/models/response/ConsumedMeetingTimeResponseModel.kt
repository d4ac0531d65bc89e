/*
 * Wraps a ConsumedMeetingTime body and a status code, both nullable.
 */
package com.elnelio.android.network.models.response

class ConsumedMeetingTimeResponseModel {
    var body: ConsumedMeetingTime? = null
    var statusCode: Int? = null
}
