/*
 * Runs a change-password screen where the user types the current, new and confirmation passwords.
 * The new field drives a live strength bar, and Save validates all three locally before passing
 * the new and old values to a presenter. That presenter is built in onStart from this view and the
 * host activity. It answers through onSuccess, onError, invalidToken and
 * sendChangePasswordMessage; the first three act only while the activity cached in onAttach has
 * not been cleared by onDetach. Each password field has a right-edge icon that switches its text
 * between masked and visible, with one flag per field recording the current state.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.ui.ConfirmationDialogFragment;
import basic.framework.utils.UiUtils;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentChangePasswordBinding;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.presenters.ChangePasswordPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IChangePasswordFragmentView;
import com.elnelio.android.utils.PasswordStrength;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Serves as the presenter's view, as the click listener for the back icon, Save button and
 * background container, and as the text watcher of the new-password field only.
 */
public class ChangePasswordFragment extends BaseFragmentParcelable implements IChangePasswordFragmentView, View.OnClickListener, TextWatcher {

    /**
     * Canonical class name, used as the log tag and nothing else here.
     */
    public static final String TAG = ChangePasswordFragment.class.getCanonicalName();
    /**
     * Host activity set in onAttach and reset to null in onDetach; presenter callbacks copy it to
     * a local and return early when it is null.
     */
    private DrawerActivity mDrawerActivity;
    /**
     * Static, so every instance of this fragment shares one container; getCompositeDisposable
     * creates a new one when it is null or already disposed.
     */
    private static CompositeDisposable compositeDisposable;
    private ChangePasswordPresenter presenter;
    private FragmentChangePasswordBinding mBinding;
    private Typeface customFont;
    /**
     * Each flag is true while its field shows plain text; all start false to match masked fields,
     * and isPasswordShow picks the icon from them.
     */
    private boolean isOldPasswordShown = false;
    private boolean isNewPasswordShown = false;
    private boolean isConfirmPasswordShown = false;


    /**
     * The fragment model, content container and inline progress bar hooks all return null, so this
     * screen supplies none of them.
     */
    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    /**
     * Every network check here returns false whatever the real connectivity is.
     */
    @Override
    public boolean isNetworkAvailableWithToast(int messageResId) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String message) {
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int titleResId, String title, boolean dismissible) {
        return false;
    }

    /**
     * From here through toastShort, the dialog, toast and string members do nothing or return null
     * or false; messages on this screen go through Toast.makeText directly instead.
     */
    @Override
    public void showServerErrorDialog(int[] errorCodes, String okBtnText, boolean shouldFinish) {
    }

    @Override
    public void showServerErrorDialog(int[] errorCodes, String okBtnText, boolean shouldFinish, boolean setOnDismissListener, String customErrorMessage) {

    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        return false;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int dialogResId, String title, String message) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String title, String message) {
        return null;
    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String tag, boolean cancelable, AppCompatDialogFragment dialogFragment, boolean allowStateLoss) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int textResId, String message, Parcelable obj) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int textResId, String message) {
        return null;
    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {

    }

    @Override
    public String getStringFromResId(int mStringID) {
        return null;
    }

    @Override
    public boolean isActivityRunning() {
        return false;
    }

    @Override
    public void toastLong(String text) {
    }

    @Override
    public void toastShort(String text) {
    }

    @Override
    public void toastLong(int stringId) {
    }

    @Override
    public void toastShort(int stringId) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // The cast requires a DrawerActivity host; any other host makes onAttach throw
        // ClassCastException.
        mDrawerActivity = (DrawerActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_change_password, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // The presenter exists only from the first onStart onward, so Save clicks, which need it,
        // can only arrive after this point.
        presenter = new ChangePasswordPresenter(this, mDrawerActivity);
        initClickListeners();

        mBinding.edtNewPassword.addTextChangedListener(this);

        // Hides the strength layout if the new field starts empty; later edits show or hide it
        // through onTextChanged.
        if (mBinding.edtNewPassword.getText().toString().equals("")) {
            mBinding.layoutPwdStrength.setVisibility(View.GONE);
        }

        Utils.setPrivacyPolicyTermConditionUrl(getContext(),mBinding.footerAppInfo.lbltermOfuse,mBinding.footerAppInfo.lblprivacyPolicy);
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void networkError() {
        // The local copy keeps the activity reachable inside the runnable even if onDetach clears
        // the field before it runs.
        final DrawerActivity activity = mDrawerActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
            }
        });
    }

    @Override
    public void sendChangePasswordMessage(String message) {
        Toast.makeText(getContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onSuccess() {
        LogUtil.debugLog(TAG, "Enter onSuccess()");
        final DrawerActivity activity = mDrawerActivity;
        if (activity == null) {
            return;
        }
        // runOnUiThread lets the presenter call in from any thread; on the UI thread the runnable
        // runs at once.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DialogFragment dialogFragment = new FragmentUpdatePasswordPopup();
                dialogFragment.show(activity.getSupportFragmentManager(), FragmentUpdatePasswordPopup.TAG);
                // With cancelable set to false, the success popup cannot be closed with the back
                // key or by tapping outside it.
                dialogFragment.setCancelable(false);
            }
        });
        LogUtil.debugLog(TAG, "Exit onSuccess()");
    }

    @Override
    public void onError(ErrorModel errorModel) {
        LogUtil.debugLog(TAG, "Enter onError() [errorModel]: " + errorModel);
        final DrawerActivity activity = mDrawerActivity;
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The error response model must be a UserServerMultiErrorModel. When its result
                // list is non-null and non-empty, the first entry's message is shown. Otherwise the
                // top-level message is shown.
                if (((UserServerMultiErrorModel) errorModel.getErrorResponseModel()).getResult() != null && !((UserServerMultiErrorModel) errorModel.getErrorResponseModel()).getResult().isEmpty()) {
                    Toast.makeText(activity, ((UserServerMultiErrorModel) errorModel.getErrorResponseModel()).getResult().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, ((UserServerMultiErrorModel) errorModel.getErrorResponseModel()).getMessage(), Toast.LENGTH_SHORT).show();
                }
            }
        });
        LogUtil.debugLog(TAG, "Exit onError()");
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Recreating a disposed container matters because a disposed CompositeDisposable disposes
        // anything added to it at once; the new one is shared through the static field.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void invalidToken() {
        if (mDrawerActivity != null) {
            // Opens the login screen and finishes the host activity, so the back key does not
            // return to this screen.
            startActivity(new Intent(mDrawerActivity, LoginActivity.class));
            mDrawerActivity.finish();
        }
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.imgBack.setOnClickListener(this);
        mBinding.btnSave.setOnClickListener(this);
        // Taps on the background container land in onClick, which hides the soft keyboard.
        mBinding.containerRl.setOnClickListener(this);

        // Installs the eye-icon touch listeners; they read the right compound drawable of each
        // field, so each layout field needs one.
        editConfirmPasswordDrawableListener();
        editNewPasswordDrawableListener();
        editOldPasswordDrawableListener();

        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(View intent) {
        LogUtil.debugLog(TAG, "Enter onClick()"+intent);
        // The id checks are separate ifs rather than else-if; any view matches at most one of
        // them, so at most one branch runs.
        if (intent.getId() == R.id.btn_save) {
            // The presenter runs only when ValidatePassword returns true, since that method shows
            // its own toast on failure. The new password is passed first and the old one second.
            if (ValidatePassword(mBinding.edtOldPassword.getText().toString(), mBinding.edtNewPassword.getText().toString(), mBinding.edtConfirmPassword.getText().toString())) {
                // Any exception thrown synchronously by changePassword is printed and dropped,
                // with no message shown to the user.
                try {
                    // call API to change password
                    presenter.changePassword(mBinding.edtNewPassword.getText().toString(), mBinding.edtOldPassword.getText().toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        if (intent.getId() == R.id.img_back) {
            mDrawerActivity.onBackPressed();
        }
        if (intent.getId() == R.id.container_rl) {
            UiUtils.dismissSoftKeyboard(mDrawerActivity);
        }
        LogUtil.debugLog(TAG, "Exit onClick()"+intent);
    }

    /**
     * Checks run in a fixed order: current empty, new empty, confirmation empty, strength, then
     * match. The first failure shows one toast and leaves the result false. For example, old "x",
     * new "abc" and confirmation "abc" fail the strength check and show password_validation_text.
     * A mismatch is reported only once the new password is strong enough.
     */
    private boolean ValidatePassword(String oldPassword, String newPassword, String confirmPassword) {
        LogUtil.debugLog(TAG, "Enter ValidatePassword()");
        boolean ret = false;
        if (oldPassword.equals("")) {
            Toast.makeText(getContext(), "Please enter current password", Toast.LENGTH_SHORT).show();
        } else {
            if (newPassword.equals("")) {
                Toast.makeText(getContext(), "Please enter new password", Toast.LENGTH_SHORT).show();
            } else {
                if (confirmPassword.equals("")) {
                    Toast.makeText(getContext(), "Please enter verify password", Toast.LENGTH_SHORT).show();
                } else {
                    if (VerifyPasswordStrength(newPassword)) {
                        if (!newPassword.equals(confirmPassword)) {
                            Toast.makeText(getContext(), "New password and confirm password must be same.", Toast.LENGTH_SHORT).show();
                        } else {
                            ret = true;
                        }
                    } else {
                        Toast.makeText(getContext(), getString(R.string.password_validation_text), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
        LogUtil.debugLog(TAG, "Exit ValidatePassword() returned: "+ret);
        return ret;
    }

    private boolean VerifyPasswordStrength(String newPassword) {
        LogUtil.debugLog(TAG, "Enter VerifyPasswordStrength()");
        boolean ret = false;
        // The lookaheads demand at least one digit, one a-z, one A-Z and one of !@#$%^&*()?_, and
        // matches() makes .{8,20} cover the whole string. So "Abcdef1!" (8 chars) passes,
        // "abcdef1!" fails for lack of an uppercase letter, and any 21-character string fails.
        // Other characters are allowed as long as each required class appears.
        Pattern pattern = Pattern.compile("((?=.*\\d)(?=.*[a-z])(?=.*[A-Z])(?=.*[!@#$%^&*()?_]).{8,20})");
        Matcher matcher = pattern.matcher(newPassword);
        ret = matcher.matches();
        LogUtil.debugLog(TAG, "Exit VerifyPasswordStrength() returned: "+ret);
        return ret;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every edit of the new field recomputes the strength bar from the full current text.
        updatePasswordStrengthView(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private void updatePasswordStrengthView(String password) {
        LogUtil.debugLog(TAG, "Enter updatePasswordStrengthView()");
        // Empty text resets the bar to 0 and hides the layout, returning before PasswordStrength
        // is consulted.
        if (password.isEmpty()) {
            mBinding.progressBar.setProgress(0);
            mBinding.layoutPwdStrength.setVisibility(View.GONE);
            return;
        } else {
            mBinding.layoutPwdStrength.setVisibility(View.VISIBLE);
        }
        PasswordStrength str = PasswordStrength.calculateStrength(password);
        // The strength colour goes to both the indeterminate drawable filter and the progress
        // tint, so the bar takes the same colour in either mode.
        mBinding.progressBar.getIndeterminateDrawable().setColorFilter(str.getColor(), PorterDuff.Mode.SRC);
        mBinding.progressBar.setProgressTintList(ColorStateList.valueOf(str.getColor()));
        // The bar level comes from comparing the strength's display text with literal labels:
        // "Weak" gives 33, "Medium" 66, "Strong" 100. Any other text also gives 100, so a label
        // that differs from these literals shows a full bar.
        if (str.getText(mDrawerActivity).equals("Weak")) {
            mBinding.progressBar.setProgress(33);
        } else if (str.getText(mDrawerActivity).equals("Medium")) {
            mBinding.progressBar.setProgress(66);
        } else if (str.getText(mDrawerActivity).equals("Strong")) {
            mBinding.progressBar.setProgress(100);
        } else {
            mBinding.progressBar.setProgress(100);
        }
        LogUtil.debugLog(TAG, "Exit updatePasswordStrengthView()");
    }


    @Override
    public void onDetach() {
        LogUtil.debugLog(TAG, "Enter onDetach()");
        super.onDetach();
        // Once this is null, the presenter callbacks that check it become no-ops, and no Activity
        // reference outlives attachment.
        mDrawerActivity = null;
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    private void editOldPasswordDrawableListener() {
        mBinding.edtOldPassword.setOnTouchListener((v, event) -> {
            final int DRAWABLE_RIGHT = 2;
            if (event.getAction() == MotionEvent.ACTION_UP) {
                // A tap counts as a toggle only on ACTION_UP with view-local X at or beyond the
                // field's width minus the width of the right compound drawable. Index 2 is the
                // right drawable in getCompoundDrawables order, so the field needs a right
                // drawable; a null one throws here.
                if (event.getX() >= (mBinding.edtOldPassword.getWidth() - mBinding.edtOldPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                    // Masking restores the password input type and reapplies the typeface, since
                    // changing the input type can replace the field's font. The unmasking branch
                    // sets no typeface.
                    if (isOldPasswordShown) {
                        isOldPasswordShown = false;
                        mBinding.edtOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mBinding.edtOldPassword.setTypeface(ResourcesCompat.getFont(mDrawerActivity, R.font.helvetica_neue));
                        isPasswordShow(isOldPasswordShown, mBinding.edtOldPassword);
                    } else {
                        isOldPasswordShown = true;
                        mBinding.edtOldPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isPasswordShow(isOldPasswordShown, mBinding.edtOldPassword);
                    }
                    // Returning true consumes the ACTION_UP on the icon so the field's own touch
                    // handling skips it; other touches return false and edit normally.
                    return true;
                }
            }
            return false;
        });
    }

    private void editNewPasswordDrawableListener() {
        mBinding.edtNewPassword.setOnTouchListener((v, event) -> {
            final int DRAWABLE_RIGHT = 2;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Same hit rule as the current-password listener: an ACTION_UP whose X falls
                // within the right drawable's width from the field's right edge.
                if (event.getX() >= (mBinding.edtNewPassword.getWidth() - mBinding.edtNewPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                    // This flag only tracks visibility; the strength watcher on this field is not
                    // affected by the toggle.
                    if (isNewPasswordShown) {
                        isNewPasswordShown = false;
                        mBinding.edtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mBinding.edtNewPassword.setTypeface(ResourcesCompat.getFont(mDrawerActivity, R.font.helvetica_neue));
                        isPasswordShow(isNewPasswordShown, mBinding.edtNewPassword);
                    } else {
                        isNewPasswordShown = true;
                        mBinding.edtNewPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isPasswordShow(isNewPasswordShown, mBinding.edtNewPassword);
                    }
                    return true;
                }
            }
            return false;
        });
    }

    private void editConfirmPasswordDrawableListener() {
        mBinding.edtConfirmPassword.setOnTouchListener((v, event) -> {
            final int DRAWABLE_RIGHT = 2;

            if (event.getAction() == MotionEvent.ACTION_UP) {
                // Same right-edge hit rule as the other two fields, applied to the confirmation
                // field with its own flag.
                if (event.getX() >= (mBinding.edtConfirmPassword.getWidth() - mBinding.edtConfirmPassword.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                    if (isConfirmPasswordShown) {
                        isConfirmPasswordShown = false;
                        mBinding.edtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                        mBinding.edtConfirmPassword.setTypeface(ResourcesCompat.getFont(mDrawerActivity, R.font.helvetica_neue));
                        isPasswordShow(isConfirmPasswordShown, mBinding.edtConfirmPassword);
                    } else {
                        isConfirmPasswordShown = true;
                        mBinding.edtConfirmPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                        isPasswordShow(isConfirmPasswordShown, mBinding.edtConfirmPassword);
                    }
                    // Consumes the tap on the icon; touches elsewhere in the field fall through to
                    // normal editing.
                    return true;
                }
            }
            return false;
        });
    }

    /**
     * The Boolean is unboxed in the test, so a null flag would throw; callers pass the primitive
     * fields. A visible field gets the hide icon and a masked field gets the plain password icon.
     */
    private void isPasswordShow(Boolean isPassFlag, EditText editText) {
        Drawable img;
        if (isPassFlag) {
            img = editText.getContext().getResources().getDrawable(R.drawable.ic_hide_password);
        } else {
            img = editText.getContext().getResources().getDrawable(R.drawable.ic_password);

        }
        // setCompoundDrawablesWithIntrinsicBounds resets bounds to the intrinsic size and replaces
        // all four drawables, leaving only the right one. The next touch test reads this
        // drawable's width.
        img.setBounds(0, 0, img.getIntrinsicWidth(), img.getIntrinsicHeight());
        editText.setCompoundDrawablesWithIntrinsicBounds(null, null, img, null);
    }
}
