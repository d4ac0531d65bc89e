/*
 * View callbacks delivering meeting details with a type string, or an error.
 */
package com.elnelio.android.ui.views

import basic.framework.ui.IView

import com.elnelio.android.network.models.response.MyMeetingData

interface IShareMeetingView : IView {
    fun onMeetingDetailSuccess(myMeetingData: MyMeetingData?, type: String?)
    fun onMeetingDetailError(message: String?)
}
