/*
 * Shows a dialog inflated through data binding whose OK button only dismisses it. The host must be
 * a DrawerActivity, because onAttach casts the context and keeps it until onDetach.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.OnGoingMeetingDialogBinding;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.utils.LogUtil;

public class OnGoingMeetingDialog extends DialogFragment {
    public static final String TAG = OnGoingMeetingDialog.class.getCanonicalName();

    private OnGoingMeetingDialogBinding mBinding;

    private DrawerActivity mDrawerActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the fragment is attached to any other kind of
        // activity.
        mDrawerActivity = ((DrawerActivity) context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDrawerActivity = null;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.on_going_meeting_dialog, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The listener is set in onStart, so each start replaces it. This relies on mBinding
        // having been created in onCreateView.
        mBinding.btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDialog().dismiss();
            }
        });
    }
}
