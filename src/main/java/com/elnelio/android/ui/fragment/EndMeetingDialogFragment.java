/*
 * Asks the user to confirm ending or leaving the current meeting and reports the choice to an
 * OnMeetingClickListener. In onStart, two checks decide which version of the dialog appears:
 * whether the host flag from the arguments is 1, and whether RemoteCandidatesInfo counts any
 * remote participants. Together they determine whether the end option is offered or the dialog is
 * reworded as a leave prompt. The listener must be set through setOnMeetingClickListener before a
 * button is pressed.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentEndMeetingBinding;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

/**
 * This class is used to display popup for ending or leaving the meeting.
 */
public class EndMeetingDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = EndMeetingDialogFragment.class.getCanonicalName();

    private FragmentEndMeetingBinding mBinding;
    /**
     * Supplied by the caller through setOnMeetingClickListener; the fragment never creates one.
     */
    private OnMeetingClickListener meetingClickListener;
    /**
     * A value of 1 marks the user as host; getInt returns 0 for an absent key, which counts as not
     * host.
     */
    private int isOwner = 0;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_end_meeting, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");

        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyPopupDialogTheme);

        if (getArguments() != null) {
            isOwner = getArguments().getInt("Meeting Host");
        }
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");

        super.onStart();

        // Read on every start, so the choice reflects the participants present when the dialog
        // becomes visible, not when it was built.
        final int noOfRemoteParticipants = RemoteCandidatesInfo.getInstance().getRemoteParticipantCount();
        LogUtil.debugLog(TAG, "onStart(), isOwner: " + isOwner + ", noOfRemoteParticipants: " + noOfRemoteParticipants);

        // Example: a host alone in the meeting (count 0) gets the leave wording and no end button,
        // just like a participant. Ending is offered only to a host with at least one other
        // participant.
        if (isOwner == 1 && noOfRemoteParticipants > 0) {
            mBinding.btnEndMeeting.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnEndMeeting.setVisibility(View.GONE);
            mBinding.Title.setText("Leave Meeting");
            mBinding.txteditMessage.setText("Are you sure want to leave this meeting?");
        }
        initClickListeners();

        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        LogUtil.debugLog(TAG, "show");
        super.show(manager, tag);
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");

        mBinding.btnEndMeeting.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(this);
        mBinding.btnLeaveMeeting.setOnClickListener(this);

        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(final View v) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + v);

        // The dialog is dismissed before the listener runs, so the listener's work happens while
        // the dialog is already closing.
        if (v.getId() == R.id.btn_end_meeting) {
            getDialog().dismiss();
            meetingClickListener.OnEndMeeting();
        }

        if (v.getId() == com.elnelio.android.R.id.imgClose) {
            getDialog().dismiss();
        }

        // Leaving is available in both layouts, since only the end button is ever hidden.
        if (v.getId() == R.id.btn_leave_meeting) {
            getDialog().dismiss();
            meetingClickListener.OnLeaveMeeting();
        }

        LogUtil.debugLog(TAG, "Exit onClick()");
    }

    public void setOnMeetingClickListener(OnMeetingClickListener meetingClickListener) {
        LogUtil.debugLog(TAG, "Enter setOnMeetingClickListener() [meetingClickListener]: " + meetingClickListener);
        this.meetingClickListener = meetingClickListener;
        LogUtil.debugLog(TAG, "Exit setOnMeetingClickListener()");
    }

    /**
     * Implemented by the caller; each method corresponds to one of the two action buttons.
     */
    public interface OnMeetingClickListener {
        void OnEndMeeting();

        void OnLeaveMeeting();
    }

}
