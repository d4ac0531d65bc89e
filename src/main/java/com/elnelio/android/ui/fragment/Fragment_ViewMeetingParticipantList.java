/*
 * Dialog that lists meeting participants. onCreate reads the "meetingDataList" string array from
 * the arguments. onStart then either binds that array to a vertical RecyclerView through
 * ViewMeetingParticipantAdapter under the title "Participants", or shows "No Participants" when no
 * array was passed. The close icon dismisses the dialog. Callers must put the array under that
 * exact key before the dialog is shown.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentViewmeetingParticipantBinding;
import com.elnelio.android.ui.adapters.ViewMeetingParticipantAdapter;
import com.elnelio.android.ui.utils.LogUtil;

public class Fragment_ViewMeetingParticipantList extends DialogFragment implements View.OnClickListener {

    public static final String TAG = Fragment_ViewMeetingParticipantList.class.getCanonicalName();
    private FragmentViewmeetingParticipantBinding mBinding;
    /**
     * Stays null when there are no arguments or the key is missing, which selects the "No
     * Participants" branch in onStart.
     */
    private String[] add_participants = null; //meetingDataList

    private ViewMeetingParticipantAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_viewmeeting_participant, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");

        super.onCreate(savedInstanceState);
        // The style is set in onCreate, before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.CustomDialog);

        // Both checks are needed: getArguments is null when the fragment was created without a
        // bundle, and getStringArray is null when the key is missing.
        if (getArguments() != null && getArguments().getStringArray("meetingDataList") != null) {
            add_participants = getArguments().getStringArray("meetingDataList");
        }
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        initClickListeners();

        // An empty array is not null, so it takes this branch and shows the "Participants" title
        // over an empty list.
        if (add_participants != null) {
            // A new adapter is built on every onStart; the same array is passed to the constructor
            // and again through updateList.
            adapter = new ViewMeetingParticipantAdapter(getActivity(), add_participants);
            adapter.updateList(add_participants);
            mBinding.addParticipantTitle.setText("Participants");
            // LinearLayoutManager with the default orientation lays the rows out vertically.
            mBinding.recyclerViewParticipant.setLayoutManager(new LinearLayoutManager(getActivity()));
            mBinding.recyclerViewParticipant.setAdapter(adapter);
        } else {
            mBinding.addParticipantTitle.setText("No Participants");
        }

        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");

        mBinding.imgClose.setOnClickListener(this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(View view) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + view);

        if (view.getId() == com.elnelio.android.R.id.imgClose) {
            // getDialog is non-null while the fragment is shown as a dialog, which is the only
            // state in which the close icon can be tapped.
            getDialog().dismiss();
        }
        LogUtil.debugLog(TAG, "Exit onClick()");
    }
}
