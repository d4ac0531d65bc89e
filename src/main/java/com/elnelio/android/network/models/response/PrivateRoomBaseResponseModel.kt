package com.elnelio.android.network.models.response

/**
 * Adds nothing; it fixes the UserServerBase result type to PrivateRoomDetailResp.
 */
class PrivateRoomBaseResponseModel : UserServerBase<PrivateRoomDetailResp>()
