package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.CreateMeetingResponseModel;

/**
 * Create and update report success differently: one passes the full response, the other only the
 * server's message and the meeting's PIN.
 */
public interface IScheduleFragmentView extends IView {

    void onCreateMeetingFailed(String message);


    void onCreateMeetingSuccess(CreateMeetingResponseModel createMeetingResponseModel);

    void networkError();

    void onUpdateMeetingSuccess(String message, String pin);

    void onExceptionalMessage(String message);
}
