package com.elnelio.android.ui.views;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.CreateMeetingResponseModel;

/**
 * Create and update report success differently: one passes the full response, the other only the
 * meeting id and message.
 */
public interface IScheduleFragmentView extends IView {

    void onCreateMeetingFailed(String message);


    void onCreateMeetingSuccess(CreateMeetingResponseModel createMeetingResponseModel);

    void networkError();

    void onUpdateMeetingSuccess(String meetingId, String message);

    void onExceptionalMessage(String message);
}
