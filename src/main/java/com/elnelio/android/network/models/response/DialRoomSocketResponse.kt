package com.elnelio.android.network.models.response

class DialRoomSocketResponse : IResponseModel {
    var status: Int? = null
        private set
    var message: String? = null
        private set
    /**
     * Reading rsp while it is null throws from the !! check.
     */
    override var rsp: String? = null
        get() = field!!
        private set
    var codecIp: String? = null
        private set
}
