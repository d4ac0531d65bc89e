/*
 * Lets a user ask for a password-reset link by email. Clicks on the reset button are checked
 * locally, then handed to ForgotPasswordPresenter, which answers through the
 * IForgotPasswordFragmentView callbacks onSuccess, networkError or invalidToken. The binding is
 * created in setContentViewAndPerformDataBinding and read in onCreate to turn the footer's terms
 * and privacy labels into tappable links. The presenter and click listeners are created in
 * onStart, so they are rebuilt each time the screen becomes visible again.
 */
package com.elnelio.android.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import basic.framework.utils.UiUtils;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivityForgotPasswordBinding;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.ui.fragment.ForgotPasswordPopup;
import com.elnelio.android.ui.presenters.ForgotPasswordPresenter;
import com.elnelio.android.ui.views.IForgotPasswordFragmentView;
import com.elnelio.android.utils.Utils;

public class ForgotPasswordActivity extends HDVCBaseActivity implements View.OnClickListener,IForgotPasswordFragmentView {

    public static final String TAG = ForgotPasswordActivity.class.getCanonicalName();
    private ActivityForgotPasswordBinding mBinding;
    private ForgotPasswordPresenter presenter;

    @Override
    public void networkError() {
        toastShort(getResources().getString(R.string.msg_internet_not_available));
    }


    /**
     * Shows the confirmation popup. Because of setCancelable(false), back presses and outside
     * touches cannot dismiss it, so the user has to leave through the popup's own controls.
     */
    @Override
    public void onSuccess() {
        DialogFragment popup = new ForgotPasswordPopup();
        popup.show(getSupportFragmentManager(),"dialog");
        popup.setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mBinding is read right after super.onCreate, so the binding assigned in
        // setContentViewAndPerformDataBinding has to exist by the time the base onCreate returns.
        super.onCreate(savedInstanceState);
        mBinding.footerAppInfo.lbltermOfuse.setClickable(true);
        // LinkMovementMethod makes the link spans built by Utils.getSpannableText respond to taps;
        // without it the styled text would not open anything.
        mBinding.footerAppInfo.lbltermOfuse.setMovementMethod(LinkMovementMethod.getInstance());

        mBinding.footerAppInfo.lblprivacyPolicy.setClickable(true);
        mBinding.footerAppInfo.lblprivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());
        mBinding.footerAppInfo.lbltermOfuse.setText(Utils.getSpannableText(getResources().getString(R.string.login_term_of_uses), NetworkConstants.TERMS_OF_USE));
        mBinding.footerAppInfo.lblprivacyPolicy.setText(Utils.getSpannableText(getResources().getString(R.string.login_privacy_policy), NetworkConstants.PRIVACY_POLICY));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_reset_link) {
            // The checks are minimal and the text is not trimmed. An empty field shows the empty
            // message, and any text lacking '@' shows the invalid message, for example a single
            // space or 'user.example.com'. Text such as 'a@b' passes and goes to the presenter.
            if (mBinding.edtEmail.getText().toString().equals("")) {
                mBinding.txtDisplayEmailError.setVisibility(View.VISIBLE);
                mBinding.txtDisplayEmailError.setText("Please enter email id");
            } else if (!mBinding.edtEmail.getText().toString().contains("@")) {
                mBinding.txtDisplayEmailError.setVisibility(View.VISIBLE);
                mBinding.txtDisplayEmailError.setText("Email id is not valid");
            } else {
                mBinding.txtDisplayEmailError.setVisibility(View.GONE);
                presenter.forgotPassword(mBinding.edtEmail.getText().toString());
            }
        } else if (v.getId() == R.id.iv_back) {
            onBackPressed();
        } else if(v.getId() == R.id.container_layout){
            UiUtils.dismissSoftKeyboard(this);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The presenter is built before the listeners are attached, so a reset click can never
        // reach a null presenter.
        presenter = new ForgotPasswordPresenter(this,this);
        initClickListeners();
        setStatusBarColor();
    }

    private void initClickListeners() {
        mBinding.btnResetLink.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.containerLayout.setOnClickListener(this);

        String appVersion = Utils.getAppVersion(getApplicationContext());
        // The footer version line is written only when Utils returns a version; otherwise the
        // layout's own text is left as it is.
        if (appVersion != null)
            mBinding.footerAppInfo.txtAppVersion.setText(String.format(
                    "Version %s", appVersion));
    }

    @Override
    protected void setContentViewAndPerformDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_forgot_password);
    }

    /**
     * This screen gives the base class no inline progress bar, content container, toolbar or
     * activity model; each of these overrides returns null.
     */
    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    protected Parcelable instantiateActivityModel() {
        return null;
    }

    @Override
    protected Class<?> getActivityModelClass() {
        return null;
    }

    @Override
    public void invalidToken() {
        startActivity(new Intent(this,LoginActivity.class));
        finish();
    }
}
