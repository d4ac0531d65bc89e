/*
 * Carries the details of one file upload, including the room, message id, timestamp and a
 * pre-signed upload URL.
 */
package com.elnelio.android.chat.models.response

class FileUploadDetail {
    private var uName: String? = null
    var roomId: String? = null
    private var uId: String? = null
    private var tId: String? = null
    var appId: String? = null
    var externalId: String? = null
    var text: String? = null
    /**
     * ts and msgId default to 0 rather than null when they are not set.
     */
    var ts: Long = 0
    var msgId: Int = 0
    var preSignedUploadUrl: String? = null

    override fun toString(): String {
        return "FileUploadDetail(uName=$uName, roomId=$roomId, uId=$uId, tId=$tId, appId=$appId, externalId=$externalId, text=$text, ts=$ts, msgId=$msgId, preSignedUploadUrl=$preSignedUploadUrl)"
    }
}
