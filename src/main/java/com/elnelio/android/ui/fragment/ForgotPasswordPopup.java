/*
 * Shows a one-button notice whose OK button sends the user to LoginActivity and closes the popup.
 * The layout is inflated in onCreateView, and the click listener is attached in onStart, once the
 * binding exists.
 */
package com.elnelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.databinding.ForgotPwdPopupBinding;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.R;

public class ForgotPasswordPopup extends DialogFragment implements View.OnClickListener {
    public static final String TAG = ForgotPasswordPopup.class.getCanonicalName();
    private ForgotPwdPopupBinding mBinding;

    @Override
    public void onClick(final View v) {

        if(v.getId() == R.id.btnOk)
        {
            // The login screen is started from the host activity before the dialog closes; the
            // current activity is not finished here.
            startActivity(new Intent(getActivity(), LoginActivity.class));
            getDialog().dismiss();
        }

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, com.elnelio.android.R.layout.forgot_pwd_popup, container, false);
        return mBinding.getRoot();
        }

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The style is applied in onCreate because setStyle only takes effect if called before the
        // dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, com.elnelio.android.R.style.CustomDialog);

    }

    private void initClickListeners() {

        mBinding.btnOk.setOnClickListener(this);

    }

    @Override
    public void onStart() {

        super.onStart();
        // Runs on every start and re-registers the same listener, replacing the previous one.
        initClickListeners();
    }
}
