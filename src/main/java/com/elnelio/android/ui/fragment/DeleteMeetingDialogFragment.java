/*
 * Shows a confirmation dialog for deleting a meeting and passes the user's choice to a
 * CancelMeetingCallBack supplied by the caller. The meeting ids and the recurring flag arrive as
 * string arguments in onCreate. onStart adapts the buttons and message to whether the meeting
 * recurs, and onClick turns each delete button press into one cancelMeetingCall.
 * setCallBackReference must be called before a delete button is pressed, because the click handler
 * calls the stored callback directly.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentDeleteMeetingBinding;
import com.elnelio.android.ui.utils.LogUtil;

public class DeleteMeetingDialogFragment extends DialogFragment implements View.OnClickListener {
    public static final String TAG = DeleteMeetingDialogFragment.class.getCanonicalName();

    private FragmentDeleteMeetingBinding mBinding;

    /**
     * Receives the delete request; it is set from outside through setCallBackReference and never
     * by the fragment itself.
     */
    private CancelMeetingCallBack callBackInstance;
    /**
     * Kept as a string and compared against the literals "true" and "false" rather than parsed as
     * a boolean.
     */
    private String isRecurring;
    private String meetingId;
    private String meetingRefId;

    /**
     * Implemented by whoever performs the deletion; isRepeat is true for the single-delete button
     * and false for the delete-all button.
     */
    interface CancelMeetingCallBack{
        void cancelMeetingCall(String meetingId,String meetingRefId,String isRecurring, boolean isRepeat);
    }
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_delete_meeting, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");

        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // Arguments must be set before onCreate runs, since the bundle is read directly and its
        // three keys must match the ones the caller stored.
        Bundle bundle = getArguments();
        isRecurring = bundle.getString("isRecurring");
        meetingId = bundle.getString("MeetingID");
        meetingRefId = bundle.getString("Meeting_Ref_id");

        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");

        super.onStart();
        // Only the exact string "false" switches to the single-meeting layout, which hides
        // delete-all and replaces the button and message text; any other value keeps the layout's
        // recurring wording.
        if(isRecurring.equals("false")){
            mBinding.btnDeleteAll.setVisibility(View.GONE);
            mBinding.btnDelete.setText(getString(R.string.delete_this_meeting));
            mBinding.txtDeleteMessage.setText(getString(R.string.you_are_permanently_deleting_a_meeting_the_action_cannot_be_undone));
        }
        // Listeners are attached here, after the view exists, and are set again on every restart;
        // re-registering simply replaces the previous listener.
        initClickListeners();

        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");

        mBinding.btnCancel.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(this);
        mBinding.btnDelete.setOnClickListener(this);
        mBinding.btnDeleteAll.setOnClickListener(this);

        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(final View v) {

        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + v);
        if (v.getId() == com.elnelio.android.R.id.btnCancel) {
            getDialog().dismiss();
        }

        if (v.getId() == com.elnelio.android.R.id.imgClose) {
            getDialog().dismiss();
        }

        // For a recurring meeting the single delete identifies the occurrence by meetingId; for a
        // non-recurring one it sends an empty meetingId together with the reference id.
        if(v.getId()==R.id.btnDelete){
            if(isRecurring.equals("true"))
               callBackInstance.cancelMeetingCall(meetingId,",",isRecurring,true);
            else
               callBackInstance.cancelMeetingCall("",meetingRefId,isRecurring,true);
        }
        // Delete-all always sends the reference id with isRepeat false, and its button is visible
        // only when isRecurring is not "false".
        if(v.getId()==R.id.btnDeleteAll){
            callBackInstance.cancelMeetingCall("",meetingRefId,isRecurring,false);
        }
        LogUtil.debugLog(TAG, "Exit onClick()");
    }


    public void setCallBackReference(CancelMeetingCallBack callBackReference) {
        LogUtil.debugLog(TAG, "Enter setCallBackReference() [callBackInstance]: " + callBackReference);
        this.callBackInstance = callBackReference;
        LogUtil.debugLog(TAG, "Exit setCallBackReference()");
    }
}
