/*
 * Shows a dialog whose done button logs the user out and opens the login screen. The host activity
 * is captured in onAttach and released in onDetach. The click handler set in onStart clears the
 * stored session, starts LoginActivity, finishes the host and dismisses the dialog.
 */
package com.elnelio.android.ui.trial_user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ShowRegisterTrialUserPopupBinding;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;

public class FragmentRegisterUserSuccessPopup extends DialogFragment {

    public static final String TAG = FragmentRegisterUserSuccessPopup.class.getCanonicalName();

    /**
     * This holds the host activity, used both to launch LoginActivity and to finish the host; it
     * is non-null only while the fragment is attached.
     */
    private DrawerActivity mSetPasswordActivity;
    private ShowRegisterTrialUserPopupBinding mBinding;

    public FragmentRegisterUserSuccessPopup() {
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG,"Enter onAttach(), context: " + context);
        // The cast requires the host to be a DrawerActivity; any other host throws
        // ClassCastException on attach.
        mSetPasswordActivity = (DrawerActivity) context;
        LogUtil.debugLog(TAG,"Exit onAttach()");
    }

    @Override
    public void onDetach() {
        LogUtil.debugLog(TAG,"Enter onDetach()");
        super.onDetach();
        // Cleared after detach so the fragment no longer holds the activity. The done handler
        // depends on it being set, so it works only while attached.
        mSetPasswordActivity = null;
        LogUtil.debugLog(TAG,"Exit onDetach()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.show_register_trial_user_popup, container, false);

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG,"Enter onStart()");
        super.onStart();
        mBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, user id, full name and token are set to null and the licence to false.
                // This happens before login is launched, so the login screen starts with no stored
                // session.
                IStorage storage = Provider.getStorage();
                storage.setUserName(null);
                storage.setUserId(null);
                storage.setFullName(null);
                storage.setValidToken(null);
                storage.setValidLicence(false);
                startActivity(new Intent(mSetPasswordActivity, LoginActivity.class));
                // The host is finished so the back button cannot return to the logged-out screen.
                mSetPasswordActivity.finish();
                getDialog().dismiss();
            }
        });
        LogUtil.debugLog(TAG,"Exit onStart()");
    }

}
