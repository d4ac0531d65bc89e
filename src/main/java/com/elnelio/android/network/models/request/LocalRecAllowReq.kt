/*
 * Request naming the users allowed to record locally, under a fixed request tag.
 */
package com.elnelio.android.network.models.request

class LocalRecAllowReq(
    var users: MutableList<User>
) : IRequestModel {
    val req: String

    // Init block
    init {
        this.req = "localRecordingAllowed"
    }
}
