/*
 * Runs the trial sign-up screen: it shows a form for the user and an optional partner, checks the
 * input, and passes it to TrialUserPresenter. onStart must run before any click, because it
 * creates the presenter, attaches click listeners and fills the HTML-formatted labels and the
 * terms link text. A tap on the save button goes through Validatefields and then to
 * presenter.registerTrialuser. The presenter answers through onTrialUserRegisteredSuccess, which
 * clears stored login data and moves to LoginActivity, or through onApiError, which shows an error
 * dialog. Country-code picker dialogs send their choice back through onActivityResult, told apart
 * by the two request codes.
 */
package com.elnelio.android.ui.trial_user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import basic.framework.models.ErrorModel;
import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.utils.UiUtils;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentTrialUserBinding;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.UserServerSingleErrorModel;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.dialogs.MessageDialogFragment;
import com.elnelio.android.ui.fragment.FragmentCountryCodeSelection;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.TrialUserPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.ITrialUserView;
import com.elnelio.android.utils.URLSpanNoUnderline;

public class TrialUserFragment extends BaseFragmentParcelable implements ITrialUserView, View.OnClickListener {

    public static final String TAG = TrialUserFragment.class.getCanonicalName();

    private TrialUserPresenter presenter;
    /**
     * Request codes handed to setTargetFragment when a country-code dialog opens. onActivityResult
     * compares against them to know which field gets the result: 3 fills the user's code and 4
     * fills the partner's.
     */
    public final int USER_COUNTRY_CODE_SELECTION = 3;
    public final int PARTNER_COUNTRY_CODE_SELECTION = 4;
    private FragmentTrialUserBinding mBinding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself. mBinding is set here, and every later method reads views through it,
        // so none of them may run before onCreateView.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_trial_user, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter TrialUserFragment onStart()");
        super.onStart();
        // A new presenter is built and listeners are attached again on every onStart, so coming
        // back to the screen replaces the earlier presenter instance.
        presenter = new TrialUserPresenter(this, getActivity());
        initClickListeners();

        // Set the status bar color
        setStatusBarColor();
        setStatusBarColor();
        mBinding.chkBoxTermCondition.setClickable(true);
        // LinkMovementMethod lets taps on the URL spans inside the checkbox text open the links,
        // so the terms and privacy pages can be reached from the label.
        mBinding.chkBoxTermCondition.setMovementMethod(LinkMovementMethod.getInstance());

        // Linkify terms of use and Privacy policy in text
        mBinding.chkBoxTermCondition.setText(removeUnderlines((Spannable)
                HtmlCompat.fromHtml(String.format(getString(R.string.term_condition), NetworkConstants.TERMS_OF_USE, NetworkConstants.PRIVACY_POLICY),
                        HtmlCompat.FROM_HTML_MODE_LEGACY)));

        mBinding.tvAlreadyHaveAccount.setText(HtmlCompat.fromHtml(getString(R.string.already_have_an_account), HtmlCompat.FROM_HTML_MODE_LEGACY));

        // Set HTML formatted hint labels of email / phone field
        mBinding.txtUserEmailid.setHint(HtmlCompat.fromHtml(getString(R.string.email_sign_up), HtmlCompat.FROM_HTML_MODE_LEGACY));
        mBinding.txtUserPhone.setHint(HtmlCompat.fromHtml(getString(R.string.phone_number), HtmlCompat.FROM_HTML_MODE_LEGACY));

        LogUtil.debugLog(TAG, "Exit TrialUserFragment onStart()");
    }

    /**
     * Swaps every URLSpan over the whole text for a URLSpanNoUnderline with the same URL and
     * range, and returns the same object it was given. Text with no links comes back unchanged.
     * For example, a label holding two links gets both spans replaced at their old start and end
     * offsets.
     */
    public static Spannable removeUnderlines(Spannable p_Text) {
        URLSpan[] spans = p_Text.getSpans(0, p_Text.length(), URLSpan.class);
        int start, end;
        for (URLSpan span : spans) {
            // Start and end are read before removeSpan, because a span that has been detached no
            // longer reports its position.
            start = p_Text.getSpanStart(span);
            end = p_Text.getSpanEnd(span);
            p_Text.removeSpan(span);
            span = new URLSpanNoUnderline(span.getURL());
            p_Text.setSpan(span, start, end, 0);
        }
        return p_Text;
    }

    /* (non-Javadoc)
     * @see com.elnelio.android.ui.views.ITrialUserView
               #onTrialUserRegisteredSuccess()
    */
    @Override
    public void onTrialUserRegisteredSuccess(String message) {

        // Show a success pop up
        APIResponsePopUpFragment responsePopUpFragment = new APIResponsePopUpFragment();
        Bundle dailogueBundle = new Bundle();
        // The success message goes to the pop-up through its arguments under the "pop_up_message"
        // key.
        dailogueBundle.putString("pop_up_message", message);
        responsePopUpFragment.setArguments(dailogueBundle);
        // Runs when the pop-up's action fires. It clears the stored user name, user id, full name
        // and token and sets the licence flag to false, so the login screen starts with no
        // session. It then finishes the host activity, so Back does not lead back to the sign-up
        // form.
        responsePopUpFragment.setActionListener(() -> {
            IStorage lclStorage = Provider.getStorage();
            lclStorage.setUserName(null);
            lclStorage.setUserId(null);
            lclStorage.setFullName(null);
            lclStorage.setValidToken(null);
            lclStorage.setValidLicence(false);

            startActivity(new Intent(getActivity(), LoginActivity.class));
            getActivity().finish();

        });
        responsePopUpFragment.show(getActivity().getSupportFragmentManager(), APIResponsePopUpFragment.TAG);

        // Set after show. It keeps the pop-up from being dismissed by Back or an outside tap.
        responsePopUpFragment.setCancelable(false);
    }


    /**
     * init on click listeners
     */

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.btnSave.setOnClickListener(this);
        mBinding.txtCountryCode.setOnClickListener(this);
        mBinding.txtPartnerCountryCode.setOnClickListener(this);
        mBinding.tvAlreadyHaveAccount.setOnClickListener(this);
        mBinding.ivBack.setOnClickListener(this);
        mBinding.containerRl.setOnClickListener(this);
        mBinding.rootRl.setOnClickListener(this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    /**
     * handle on click events
     *
     * @param view
     */

    @Override
    public void onClick(View view) {
        LogUtil.debugLog(TAG, "Enter onClick()" + view);
        // Built on every click but used only by the two country-code dialogs. It tells them which
        // host opened them under the "LandingActivity" key.
        final Bundle dailogueBundle = new Bundle();
        dailogueBundle.putString("LandingActivity", TrialUserActivity.TAG);
        // Each view id is checked in its own if rather than an else chain. The ids differ, so one
        // click runs at most one branch.
        if (view.getId() == R.id.btnSave) {

            // If successful validations are done, then perform trail registration
            if (Validatefields()) {
                try {
                    String strUserEmail = mBinding.txtUserEmailid.getText().toString();
                    String strUserPhone = mBinding.txtUserPhone.getText().toString();
                    String strUserCountryCode = mBinding.txtCountryCode.getText().toString();
                    String strPinName = mBinding.edtPinName.getText().toString();
                    // Optional partner fields that are empty turn into null, while required user
                    // fields stay as strings. Validation has already made sure the user email and
                    // phone are not empty. The pin name may still be "".
                    String strPartnerEmail = mBinding.txtPartnerEmailId.getText().toString().equals("") ? null : mBinding.txtPartnerEmailId.getText().toString();
                    String strPartnerCountryCode = mBinding.txtPartnerCountryCode.getText().toString();
                    String strPartnerPhone = mBinding.txtPartnerPhone.getText().toString().equals("") ? null : mBinding.txtPartnerPhone.getText().toString();

                    // If partner phone is empty, send no partner country code either
                    strPartnerCountryCode = (strPartnerPhone == null) ? null : strPartnerCountryCode;

                    // Argument order matters: user email, phone and country code, then pin name,
                    // then partner email, partner country code and partner phone.
                    presenter.registerTrialuser(strUserEmail, strUserPhone,
                            strUserCountryCode, strPinName, strPartnerEmail, strPartnerCountryCode, strPartnerPhone);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Navigate to login activity.
         *
         */
        if (view.getId() == R.id.tv_already_have_account) {
            Intent registerIntent = new Intent(getActivity(), LoginActivity.class);
            // With CLEAR_TOP, if LoginActivity is already in the task, the activities above it are
            // removed instead of a second copy being stacked. This activity is not finished here,
            // unlike on the success path.
            registerIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(registerIntent);
        }
        if (view.getId() == R.id.txt_country_code) {
            LogUtil.debugLog(TAG, "Enter onClick() txtUsercountrycode clicked");

            DialogFragment countryCodeDialog = new FragmentCountryCodeSelection();
            countryCodeDialog.show(getFragmentManager(),
                    FragmentCountryCodeSelection.TAG);
            // The request code set here is what onActivityResult later uses to route the chosen
            // code into the user field.
            countryCodeDialog.setTargetFragment(this, USER_COUNTRY_CODE_SELECTION);
            countryCodeDialog.setArguments(dailogueBundle);
            countryCodeDialog.setCancelable(false);
        }
        if (view.getId() == R.id.txt_partner_country_code) {
            LogUtil.debugLog(TAG, "Enter onClick() txtPartnercountrycode clicked");

            DialogFragment countryCodeDialog = new FragmentCountryCodeSelection();
            countryCodeDialog.show(getFragmentManager(), FragmentCountryCodeSelection.TAG);
            // Same dialog as for the user's code, but code 4 routes the result into the partner
            // field.
            countryCodeDialog.setTargetFragment(this, PARTNER_COUNTRY_CODE_SELECTION);
            countryCodeDialog.setArguments(dailogueBundle);
            countryCodeDialog.setCancelable(false);
        }
        if (view.getId() == R.id.iv_back) {
            LogUtil.debugLog(TAG, "Enter onClick() txtPartnercountrycode clicked");
            getActivity().onBackPressed();
        }

        // Taps on the background layouts hide the soft keyboard.
        if (view.getId() == R.id.root_rl || view.getId() == R.id.container_rl)
            // Hide the soft keyboard from the window
            UiUtils.dismissSoftKeyboard(getActivity());

        LogUtil.debugLog(TAG, "Exit onClick()" + view);
    }

    /*
     * (non-Javadoc)
     * @see com.elnelio.android.ui.views.ITrialUserView
               #onApiError(basic.framework.models.ErrorModel)
     */
    @Override
    public void onApiError(ErrorModel errorModel) {
        // errorModel itself must be non-null. Its response model is cast to
        // UserServerSingleErrorModel. The nested result message wins over the top-level one: if
        // the result message is "A" and the top-level message is "B", only "A" is shown. If
        // neither is present, no dialog appears.
        LogUtil.debugLog(TAG, "Enter onApiError()");
        // If the error response is not null then show its message
        if (errorModel.getErrorResponseModel() != null) {

            UserServerSingleErrorModel errorResponseUserModel = (UserServerSingleErrorModel) errorModel
                    .getErrorResponseModel();

            //Server do not use unified format for Error response in some cases
            if (errorResponseUserModel.getResult() != null && errorResponseUserModel.getResult().getMessage() != null) {
                showApiErrorMessage(errorResponseUserModel.getResult().getMessage());
            } else if (!TextUtils.isEmpty(errorResponseUserModel.getMessage())) {
                showApiErrorMessage(errorResponseUserModel.getMessage());
            }
        }
        LogUtil.debugLog(TAG, "Exit onApiError()");
    }

    @Override
    public void networkError() {

    }

    @Override
    public void invalidToken() {

    }

    /**
     * @param message, error message to show
     */
    private void showApiErrorMessage(final String message) {
        // show an error pop up
        MessageDialogFragment messageDialogFragmentNew = new MessageDialogFragment();
        Bundle dailogueBundle = new Bundle();
        dailogueBundle.putString("pop_up_message", message);
        // The error flag goes with the message under "pop_up_with_error", next to the same message
        // key the success pop-up uses.
        dailogueBundle.putBoolean("pop_up_with_error", true);
        messageDialogFragmentNew.setArguments(dailogueBundle);
        messageDialogFragmentNew.show(getActivity().getSupportFragmentManager(), MessageDialogFragment.Companion.getTAG());

        messageDialogFragmentNew.setCancelable(false);
    }

    /**
     * @return true if all the fields are valid and the terms are accepted.
     */
    private boolean Validatefields() {
        // Checks run in a fixed order. After the first failure, the later field checks are skipped
        // through isAllFieldsSuccess, so at most one field error is shown. The terms check sits in
        // an else-if that runs whenever the phone-length branch does not fire. So an empty email
        // together with an unchecked box shows both the email error and the terms toast.
        LogUtil.debugLog(TAG, "Enter Validatefields()");

        // Clears the errors from an earlier attempt before checking again.
        mBinding.txtDisplayUserPhoneError.setVisibility(View.GONE);
        mBinding.txtDisplayUserEmailError.setVisibility(View.GONE);
        mBinding.txtDisplayUserEmailError.setText("");
        mBinding.txtDisplayUserPhoneError.setText("");
        boolean isAllFieldsSuccess = true;

        // Check Email field is empty
        if (mBinding.txtUserEmailid.getText().toString().equals("")) {
            mBinding.txtDisplayUserEmailError.setVisibility(View.VISIBLE);
            mBinding.txtDisplayUserEmailError.setText("Please enter Email address");
            isAllFieldsSuccess = false;
        }

        // Check for email address validity
        // skip check if email field is empty
        if (!mBinding.txtUserEmailid.getText().toString().contains("@") && isAllFieldsSuccess) {

            mBinding.txtDisplayUserEmailError.setVisibility(View.VISIBLE);
            mBinding.txtDisplayUserEmailError.setText("Invalid Email address");
            isAllFieldsSuccess = false;
        }

        // Check for Country code is valid, skip if validation failed
        if (mBinding.txtCountryCode.getText().toString().equals("")) {

            // A missing country code shows the phone error view, but with the empty text set
            // above.
            if (isAllFieldsSuccess) {
                mBinding.txtDisplayUserPhoneError.setVisibility(View.VISIBLE);
                isAllFieldsSuccess = false;
            }
        }

        // Check for Phone number is empty, skip if validation failed
        if (mBinding.txtUserPhone.getText().toString().equals("")) {

            if (isAllFieldsSuccess) {
                mBinding.txtDisplayUserPhoneError.setVisibility(View.VISIBLE);
                mBinding.txtDisplayUserPhoneError.setText("Please enter Phone No.");
                isAllFieldsSuccess = false;
            }
        }

        // Check for Phone number format is valid, skip if validation failed
        if (mBinding.txtUserPhone.getText().toString().length() < 10 && isAllFieldsSuccess) {

            mBinding.txtDisplayUserPhoneError.setVisibility(View.VISIBLE);
            mBinding.txtDisplayUserPhoneError.setText("Invalid Phone No.");
            isAllFieldsSuccess = false;
        } else if (!mBinding.chkBoxTermCondition.isChecked()) {
            Toast.makeText(getContext(),
                    getResources().getString(R.string.accept_term_condition_msg),
                    Toast.LENGTH_LONG).show();

            isAllFieldsSuccess = false;
        }
        LogUtil.debugLog(TAG, "Exit Validatefields() returned: " + isAllFieldsSuccess);
        return isAllFieldsSuccess;
    }

    // status bar color change
    public void setStatusBarColor() {
        // The translucent-status flag is cleared, and the draws-system-bar-backgrounds flag is
        // added, because the window only paints the colour set by setStatusBarColor when it draws
        // the bar background itself. getActivity() must be attached, as it is during onStart.
        Window window = getActivity().getWindow();
        // clear FLAG_TRANSLUCENT_STATUS flag:
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // finally change the color
        window.setStatusBarColor(getResources().getColor(R.color.header_color));
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debugLog(TAG, "Enter onActivityResult() [requestCode, resultCode, data]: " + requestCode + "," + resultCode + "," + data);
        super.onActivityResult(requestCode, resultCode, data);
        // For the dialogs opened in onClick, a RESULT_OK is expected to carry the chosen code
        // under "Country_Code" in a non-null data intent. Other result codes leave the field
        // unchanged.
        if (requestCode == USER_COUNTRY_CODE_SELECTION) {
            if (resultCode == Activity.RESULT_OK) {

                // Set user country telephonic code
                mBinding.txtCountryCode.setText(data.getStringExtra("Country_Code"));
            }
        }
        if (requestCode == PARTNER_COUNTRY_CODE_SELECTION) {
            if (resultCode == Activity.RESULT_OK) {
                // Set partner country telephonic code
                mBinding.txtPartnerCountryCode.setText(data.getStringExtra("Country_Code"));
            }
        }
    }

    /**
     * Base-class hooks. This fragment returns null for the model, the model class, the inline
     * progress bar and the main content container.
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
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

}
