/*
 * Meeting list view that receives a list of meetings along with a separate count. Delete, edit and
 * participant-list actions arrive as Bundles. Further hooks cover cancellation success, refreshing
 * the list after a delete, and dismissing the delete dialog.
 */
package com.elnelio.android.ui.views;

import android.os.Bundle;

import basic.framework.ui.IView;

import com.elnelio.android.network.models.response.MyMeetingData;

import java.util.List;

public interface IMyMeetingFragmentView extends IView {

    void meetingsList(List<MyMeetingData> data, int count);

    void networkError();

    void onMeetingDelete(Bundle bundle);

    void onMeetingEdit(Bundle bundle);

    void onViewParticipantList(Bundle bundle);

    void onMeetingCancelSuccess();

    void onDeleteUpdateMeetingList();

    void dismissDeleteMeetingDialog();


}
