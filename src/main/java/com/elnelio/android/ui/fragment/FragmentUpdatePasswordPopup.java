/*
 * Success dialog shown after a password change. Its Done action signs the user out by clearing the
 * stored session fields, opens the login screen and finishes the hosting DrawerActivity. The host
 * reference is taken in onAttach and released in onDetach, so Done works only while the dialog is
 * attached.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ShowChangePasswordsuccessPopupBinding;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;

public class FragmentUpdatePasswordPopup extends DialogFragment {

    public static final String TAG = FragmentUpdatePasswordPopup.class.getCanonicalName();
    private ShowChangePasswordsuccessPopupBinding mBinding;
    /**
     * Cast from the attach context, so the dialog must be hosted by a DrawerActivity; it is null
     * after detach.
     */
    private DrawerActivity mSetPasswordActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);

        mSetPasswordActivity = (DrawerActivity) context;

        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onDetach() {

        LogUtil.debugLog(TAG, "Enter onDetach()");

        super.onDetach();
        mSetPasswordActivity = null;

        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.show_change_passwordsuccess_popup, container,
                false);
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the app's CustomDialog theme with the normal dialog style; it must run in
        // onCreate, before the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");

        super.onStart();
        // The binding exists here because onCreateView runs before onStart.
        mBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Clears user name, user id, full name and token, and marks the licence invalid,
                // so the login screen starts from a signed-out state.
                IStorage storage = Provider.getStorage();
                storage.setUserName(null);
                storage.setUserId(null);
                storage.setFullName(null);
                storage.setValidToken(null);
                storage.setValidLicence(false);

                // Login is started from the host before the host finishes, and the dialog then
                // dismisses itself.
                startActivity(new Intent(mSetPasswordActivity, LoginActivity.class));
                mSetPasswordActivity.finish();
                FragmentUpdatePasswordPopup.this.getDialog().dismiss();
            }
        });

        LogUtil.debugLog(TAG, "Exit onStart()");
    }
}
