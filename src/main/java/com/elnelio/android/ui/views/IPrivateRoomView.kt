/*
 * View callbacks for a private room: its details, the result of regenerating its pin, consumed
 * meeting time, and a shared error path.
 */
package com.elnelio.android.ui.views

import basic.framework.ui.IView

import com.elnelio.android.network.models.response.ConsumedMeetingTimeResponseModel
import com.elnelio.android.network.models.response.PrivateRoomDetailResp
import com.elnelio.android.network.models.response.RegeneratePinBaseResponseModel

interface IPrivateRoomView : IView {
    fun getPrivateRoomResp(resp: PrivateRoomDetailResp?)
    fun regeneratePinResp(responseBase: RegeneratePinBaseResponseModel?)
    fun getConsumedMeetingTimeResp(resp: ConsumedMeetingTimeResponseModel?)
    fun onError(message: String?)
}
