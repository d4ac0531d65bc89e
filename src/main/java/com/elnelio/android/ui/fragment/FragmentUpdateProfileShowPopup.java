/*
 * Confirmation dialog shown after a profile update. Its Done action closes the dialog and then
 * triggers the host DrawerActivity's back handling to leave the edit screen.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ShowProfilesuccessPopupBinding;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.utils.LogUtil;

public class FragmentUpdateProfileShowPopup extends DialogFragment {

    public static final String TAG = FragmentUpdateProfileShowPopup.class.getCanonicalName();
    private ShowProfilesuccessPopupBinding mBinding;
    /**
     * Cast from the attach context in onAttach, so the dialog must be hosted by a DrawerActivity.
     */
    private DrawerActivity mDrawerActivity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.show_profilesuccess_popup, container, false);
        return this.mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same CustomDialog style as the other popups; set in onCreate so it applies
        // before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);

        mDrawerActivity = (DrawerActivity) context;

        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");

        super.onStart();

        // Dismissing first and then pressing back closes the dialog before the host navigates
        // away.
        mBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentUpdateProfileShowPopup.this.getDialog().dismiss();
                mDrawerActivity.onBackPressed();
            }
        });

        LogUtil.debugLog(TAG, "Exit onStart()");

    }
}
