/*
 * Implements IResponseModel for a dial-room socket reply. Status, message and codec IP can be read
 * from outside but are set only inside the class.
 */
package com.elnelio.android.network.models.response

class DialRoomSocketResponse : IResponseModel {
    var status: Int? = null
        private set
    var message: String? = null
        private set
    private var rsp: String? = null
    /**
     * The !! operator throws NullPointerException when rsp was never set.
     */
    override fun getRsp(): String {
        return rsp!!
    }
    var codecIp: String? = null
        private set
}
