/*
 * Runs the screen where a user sets a new password from an emailed token, with a live strength
 * meter and show/hide toggles on both password fields. onCreate reads the "email_token" extra,
 * trims it and, when a token exists, shows the terms-of-use agreement row. onStart creates the
 * presenter and binds the save button, which runs ValidatePassword (and through it the strength
 * regex) before passing the password and token to the presenter. Typing in the new-password field
 * drives updatePasswordStrengthView through the TextWatcher callbacks. The presenter reports back
 * through sendSetPasswordMessage and onError.
 */
package com.elnelio.android.ui.activities;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Html;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import basic.framework.models.ErrorModel;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ActivitySetPasswordBinding;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.ui.fragment.FragmentSetPasswordPopup;
import com.elnelio.android.ui.presenters.SetPasswordPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.ISetPasswordView;
import com.elnelio.android.utils.PasswordStrength;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class SetPasswordActivity extends HDVCBaseActivity implements ISetPasswordView, TextWatcher {

    public static final String TAG = SetPasswordActivity.class.getCanonicalName();
    private ActivitySetPasswordBinding mBinding;
    private SetPasswordPresenter presenter;
    /**
     * Token taken from the launching intent; it stays null when the intent has no "email_token"
     * extra, and that null is still passed to the presenter on save.
     */
    private String email_token;

    /**
     * Track whether each field currently shows plain text, so each touch on the right-hand icon
     * flips between the two states.
     */
    private boolean isNewPasswordShown = false;
    private boolean isConfirmPasswordShown = false;

    @Override
    protected void setContentViewAndPerformDataBinding() {
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_set_password);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getIntent()!= null){
            email_token = getIntent().getStringExtra("email_token");
        }
        // The terms row appears only when a token arrived. SplashActivity builds the token by
        // joining two path segments, so "/ab/cd" arrives as "abcd" and is cut to "abc" below.
        if (email_token != null) {
            if (!email_token.isEmpty()) {
                email_token.charAt(email_token.length() - 1);
                // drop the trailing character of the token
                email_token = email_token.substring(0, email_token.length() - 1);
            }
            mBinding.linTermsNpolicy.setVisibility(View.VISIBLE);
            String termsOfUse = getResources().getString(R.string.login_term_of_uses);
            String privacyPolicy = getResources().getString(R.string.login_privacy_policy);
            mBinding.lbltermOfuse.setClickable(true);
            mBinding.lbltermOfuse.setMovementMethod(LinkMovementMethod.getInstance());

            // From API 24 the two-argument fromHtml with FROM_HTML_MODE_LEGACY is used; older
            // releases use the one-argument form, and that branch wraps the privacy link in a font
            // tag so it gets the same colour as the first link.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mBinding.lbltermOfuse.setText(Html.fromHtml("I agree to the <a href='" + NetworkConstants.TERMS_OF_USE + "' style=\"color:#82CAFA\">"
                        + termsOfUse + "</a> and <a href='" + NetworkConstants.PRIVACY_POLICY + "'>" + privacyPolicy + "</a>", Html.FROM_HTML_MODE_LEGACY));
            } else {
                mBinding.lbltermOfuse.setText(Html.fromHtml("I agree to the <a href='" + NetworkConstants.TERMS_OF_USE + "' style=\"color:#82CAFA\">"
                        + termsOfUse + "</a> and <a href='" + NetworkConstants.PRIVACY_POLICY + "'><font color=\"#82CAFA\">"
                        + privacyPolicy + "</a>"));
            }
        }

        // add text changed listener
        mBinding.txtNewpassword.addTextChangedListener(this);

        // drawable click listener
        editNewPasswordDrawableListener();
        // Each field gets its own touch listener and its own shown/hidden flag, so toggling one
        // field leaves the other as it was.
        editConfirmPasswordDrawableListener();
        // The back control reuses onBackPressed, so it returns to LoginActivity in the same way as
        // the system back key.
        mBinding.layoutBack.setOnClickListener(view -> onBackPressed());
    }


    @Override
    protected Class<?> getActivityModelClass() {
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
    protected void onStart() {
        super.onStart();
        // The presenter and the save-button listener are created again on every onStart, so each
        // return to the screen replaces the previous presenter.
        presenter = new SetPasswordPresenter(this, this);

        mBinding.btnSavePassword.setOnClickListener(view -> {
            String new_password = mBinding.txtNewpassword.getText().toString();
            String conf_password = mBinding.txtConfpassword.getText().toString();

            // The request is sent only after every check passes; otherwise a toast explains the
            // first failed check and nothing goes to the presenter.
            if (ValidatePassword(new_password, conf_password)) {
                try {
                    presenter.setPassword(new_password, email_token);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    void setButtonVisibility() {
    }

    @Override
    public void invalidToken() {

    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public void onSuccess() {
        super.onSuccess();
        LogUtil.debugLog(TAG, "onSuccess: ");

    }

    @Override
    public void networkError() {
    }

    @Override
    public void sendSetPasswordMessage(final String message)
    {
        LogUtil.debugLog(TAG, "sendSetPasswordMessage: ");
        // The popup is created and shown on the UI thread, so the presenter may call this from any
        // thread. setCancelable(false) stops a back press or outside touch from closing it.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                FragmentSetPasswordPopup fragmentSetPasswordPopup = new FragmentSetPasswordPopup();
                fragmentSetPasswordPopup.setMessage(message);

                fragmentSetPasswordPopup.show(getSupportFragmentManager(),FragmentSetPasswordPopup.TAG);
                fragmentSetPasswordPopup.setCancelable(false);
            }
        });

    }

    /**
     * The checks run in a fixed order and stop at the first failure: empty new password, empty
     * confirmation, strength rule, then equality. So "abc" with an empty confirmation reports the
     * missing confirmation, not the weak password.
     */
    private boolean ValidatePassword(String new_password, String conf_password) {
        LogUtil.debugLog(TAG, "Enter ValidatePassword()");

        boolean isValidPassword = false;
        if (new_password.equals("")) {
            Toast.makeText(this, "Please enter new password", Toast.LENGTH_SHORT).show();
        } else if (conf_password.equals("")) {
            Toast.makeText(this, "Please enter verify password", Toast.LENGTH_SHORT).show();
        } else if (!VerifyPasswordStrength(new_password)) {
            Toast.makeText(this, getString(R.string.password_validation_text), Toast.LENGTH_SHORT).show();
        } else if (!new_password.equals(conf_password)) {
            Toast.makeText(this, "New password and confirm password must be same.", Toast.LENGTH_SHORT).show();
        } else {
            isValidPassword = true;
        }
        LogUtil.debugLog(TAG, "Exit ValidatePassword() returned: " + isValidPassword);
        return isValidPassword;
    }


    private boolean VerifyPasswordStrength(String new_password) {
        LogUtil.debugLog(TAG, "Enter VerifyPasswordStrength()");
        // matches() must cover the whole string, so a password needs a digit, a lowercase and an
        // uppercase letter, one of !@#$%^&*()?_ and a length from 8 to 20. "Abcdef1!" passes;
        // "abcdef1!" fails for lack of an uppercase letter.
        String PASSWORD_STRENGTH_PATTERN = "((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()?_]).{8,20})";
        Pattern pattern1 = Pattern.compile(PASSWORD_STRENGTH_PATTERN);
        Matcher matcher1 = pattern1.matcher(new_password);
        boolean isValidPattern = matcher1.matches();

        LogUtil.debugLog(TAG, "Exit VerifyPasswordStrength() returned: " + isValidPattern);
        return isValidPattern;
    }

    /**
     * An empty password resets the bar to 0 and hides the strength layout. Otherwise the colour
     * and fill come from PasswordStrength.calculateStrength.
     */
    private void updatePasswordStrengthView(String password) {
        LogUtil.debugLog(TAG, "Enter updatePasswordStrengthView()");
        if (password.isEmpty()) {
            mBinding.progressBar.setProgress(0);
            mBinding.layoutPwdStrength.setVisibility(View.INVISIBLE);
            return;
        }

        mBinding.layoutPwdStrength.setVisibility(View.VISIBLE);
        PasswordStrength str = PasswordStrength.calculateStrength(password);
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(str.getColor(), PorterDuff.Mode.SRC);
        mBinding.progressBar.setProgressTintList(ColorStateList.valueOf(str.getColor()));

        // The fill is chosen by comparing the strength's display text: "Weak" gives 33, "Medium"
        // 66 and "Strong" 100. Any other text, such as a translated label, also falls through to
        // 100.
        if (str.getText(SetPasswordActivity.this).equals("Weak")) {
            mBinding.progressBar.setProgress(33);
        } else if (str.getText(SetPasswordActivity.this).equals("Medium")) {
            mBinding.progressBar.setProgress(66);
        } else if (str.getText(SetPasswordActivity.this).equals("Strong")) {
            mBinding.progressBar.setProgress(100);
        } else {
            mBinding.progressBar.setProgress(100);
        }
        LogUtil.debugLog(TAG, "Exit updatePasswordStrengthView()");
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    /**
     * Recomputes the meter on every edit, with the field's full current text.
     */
    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String password = charSequence.toString();
        updatePasswordStrengthView(password);
    }

    @Override
    public void afterTextChanged(Editable editable) {

    }

    /**
     * super is not called, so this screen is not popped by the default back handling. It starts
     * LoginActivity with FLAG_ACTIVITY_CLEAR_TOP, which removes the activities above an existing
     * LoginActivity instance in the task.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(SetPasswordActivity.this, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    public void onError(ErrorModel errorModel) {
        super.onError(errorModel);
        if (errorModel != null) {
            // The error body is cast to UserServerMultiErrorModel. Only the first entry of its
            // result list is shown, and nothing extra is shown when the body or the list is null
            // or empty.
            UserServerMultiErrorModel errorResponseModel = (UserServerMultiErrorModel) errorModel.getErrorResponseModel();
            if (errorResponseModel != null) {
                if (errorResponseModel.getResult() != null && errorResponseModel.getResult().size() >= 1) {
                    toastLong(errorResponseModel.getResult().get(0).getMessage());
                }
            }
        }
    }

    private void editNewPasswordDrawableListener() {
        mBinding.txtNewpassword.setOnTouchListener((view, motionEvent) -> {
            // A tap counts as an icon hit when its x lies within the right compound drawable's
            // width from the right edge. For a 600 px field with a 48 px icon, any release at x ≥
            // 552 toggles visibility.
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // touch on the right compound drawable toggles visibility
                if (motionEvent.getX() >= (mBinding.txtNewpassword.getWidth() - mBinding.txtNewpassword.getCompoundDrawables()[2].getBounds().width())) {
                    if (isNewPasswordShown) {
                        isNewPasswordShown = false;
                        // Switching back to password input resets the typeface to the app font, so
                        // the hidden text keeps the same font as the rest of the screen.
                        mBinding.txtNewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mBinding.txtNewpassword.setTypeface(ResourcesCompat.getFont(SetPasswordActivity.this, R.font.helvetica_neue));
                        isPasswordShow(isNewPasswordShown, mBinding.txtNewpassword);
                    } else {
                        isNewPasswordShown = true;
                        mBinding.txtNewpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isPasswordShow(isNewPasswordShown, mBinding.txtNewpassword);
                    }
                    // Consuming the release stops the EditText from also handling the icon tap as
                    // a normal touch; any other touch returns false and is handled as usual.
                    return true;
                }
            }
            return false;
        });
    }

    private void editConfirmPasswordDrawableListener() {
        mBinding.txtConfpassword.setOnTouchListener((view, motionEvent) -> {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // touch on the right compound drawable toggles visibility
                if (motionEvent.getX() >= (mBinding.txtConfpassword.getWidth() - mBinding.txtConfpassword.getCompoundDrawables()[2].getBounds().width())) {
                    if (isConfirmPasswordShown) {
                        isConfirmPasswordShown = false;
                        mBinding.txtConfpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mBinding.txtConfpassword.setTypeface(ResourcesCompat.getFont(SetPasswordActivity.this, R.font.helvetica_neue));
                        isPasswordShow(isConfirmPasswordShown, mBinding.txtConfpassword);
                    } else {
                        isConfirmPasswordShown = true;
                        mBinding.txtConfpassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isPasswordShow(isConfirmPasswordShown, mBinding.txtConfpassword);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * Puts the visible icon (ic_password) in the right drawable slot when text is shown, and the
     * hidden icon (ic_hide_password) otherwise, at its intrinsic size.
     */
    private void isPasswordShow(Boolean isSwitchAct, EditText editText) {
        Drawable img = null;
        if (isSwitchAct) {
            img = editText.getContext().getResources().getDrawable(R.drawable.ic_password);
        } else {
            img = editText.getContext().getResources().getDrawable(R.drawable.ic_hide_password);
        }

        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }


}
