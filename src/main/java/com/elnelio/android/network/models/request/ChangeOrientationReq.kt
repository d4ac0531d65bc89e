/*
 * Request pairing a user id with an integer orientation under a fixed request tag.
 */
package com.elnelio.android.network.models.request

class ChangeOrientationReq(

    var userId: String,
    var orientation: Int
) : IRequestModel {
    val req: String

    // Init block
    init {
        this.req = "changeOrientation"
    }
}
