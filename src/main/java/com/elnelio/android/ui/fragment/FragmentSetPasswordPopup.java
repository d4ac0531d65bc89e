/*
 * Shows a dialog after the password is set, with a caller-supplied message and a Done button that
 * ends the session. setMessage must be called before the dialog is shown. The message is saved in
 * the instance state and restored in onCreate, which runs before onCreateView puts it in the view.
 * Done clears the stored login details, opens LoginActivity and finishes the host
 * SetPasswordActivity.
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
import com.elnelio.android.databinding.ShowSetPasswordsuccessPopupBinding;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.activities.SetPasswordActivity;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;

public class FragmentSetPasswordPopup extends DialogFragment {
    public static final String TAG = FragmentSetPasswordPopup.class.getCanonicalName();
    private ShowSetPasswordsuccessPopupBinding mBinding;
    private String mMessage;
    private static final String KEY_MESSAGE = "message";
    private SetPasswordActivity setPasswordActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // The host must be a SetPasswordActivity, or this cast throws ClassCastException.
        setPasswordActivity = (SetPasswordActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onDetach() {
        LogUtil.debugLog(TAG, "Enter onDetach()");
        super.onDetach();
        // Dropped on detach so the dialog holds no reference to a finished activity.
        setPasswordActivity = null;
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.show_set_passwordsuccess_popup, container, false);

        mBinding.txtMessage.setText(mMessage);
        return mBinding.getRoot();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the message after recreation, when setMessage has not been called on the new
        // instance.
        if (savedInstanceState != null) {
            mMessage = savedInstanceState.getString(KEY_MESSAGE);
        }
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(KEY_MESSAGE, mMessage);
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // Set in every onStart, each time replacing the previous listener on the same view.
        mBinding.txtDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FragmentSetPasswordPopup.this.getDialog().dismiss();
                // Nulls the stored user name, user id, full name and token and clears the licence
                // flag, so the login screen starts with no session.
                IStorage storage = Provider.getStorage();
                storage.setUserName(null);
                storage.setUserId(null);
                storage.setFullName(null);
                storage.setValidToken(null);
                storage.setValidLicence(false);
                Intent loginIntent = new Intent(setPasswordActivity, LoginActivity.class);
                // FLAG_ACTIVITY_CLEAR_TOP clears any activities above an existing LoginActivity in
                // the task.
                loginIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(loginIntent);
                // Finishing the host keeps Back from returning to the set-password screen.
                setPasswordActivity.finish();
            }
        });
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    /**
     * Only stores the message; a view that already exists is not updated.
     */
    public void setMessage(String message) {
        this.mMessage = message;

    }


}
