/*
 * View callbacks for dialling a room: success receives the response, failure receives the message
 * plus the original request, with spinner hooks.
 */
package com.elnelio.android.ui.views

import basic.framework.ui.IView

import com.elnelio.android.network.models.request.DialRoomRequestModel
import com.elnelio.android.network.models.response.DialRoomResponseModel

interface IConferenceView : IView {
    fun onDialRoomSuccess(dialRoomResponseModel: DialRoomResponseModel?)
    fun onDialRoomError(errorMessage: String?, dialRoomRequestModel: DialRoomRequestModel?)
    fun stopSpinnerOnParticipant()
    fun startSpinner()
}
