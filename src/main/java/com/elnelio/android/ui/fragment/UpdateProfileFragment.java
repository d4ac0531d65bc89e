/*
 * Lets the user view and edit their profile inside DrawerActivity, serving as the view for a
 * ProfilePresenter. When the view is created the presenter is asked for the profile, and the
 * getProfile callback fills the name, email, country code and phone fields, builds the
 * picture-chooser bottom sheet and loads the avatar with Glide. Every click goes through one
 * onClick switch: saving checks name, country code and phone in turn before handing them to the
 * presenter, and the country code comes back from a selection dialog through onActivityResult.
 * Server errors appear as toasts, and an invalid token sends the user to LoginActivity.
 */
package com.elnelio.android.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.ui.ConfirmationDialogFragment;
import basic.framework.utils.UiUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentEditProfileBinding;
import com.elnelio.android.network.models.response.ProfileResponse;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.presenters.ProfilePresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IProfileView;

import io.reactivex.disposables.CompositeDisposable;

public class UpdateProfileFragment extends BaseFragmentParcelable implements View.OnClickListener, IProfileView {
    public static final String TAG = UpdateProfileFragment.class.getCanonicalName();
    private FragmentEditProfileBinding mBinding;
    private ProfilePresenter presenter;
    private DrawerActivity mDrawerActivity;
    private CompositeDisposable compositeDisposable;
    /**
     * Request code given to the country-code dialog as its target request code; onActivityResult
     * only reads the result when it sees this value.
     */
    private static final int COUNTRY_CODE_SELECTION = 3;
    /**
     * Copied from the loaded profile and passed to the bottom sheet's constructor; nothing else in
     * this class reads it.
     */
    private boolean isDefaultImageSet;
    /**
     * Stays null until getProfile(UserProfile) builds it, so an avatar tap before the profile
     * arrives is ignored by the null check in onClick.
     */
    private ProfilePicChooserBottomSheetFragment bottomSheetFragment;

    public UpdateProfileFragment() {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);

        // Holds the host as a DrawerActivity for presenter creation, navigation, toasts and
        // fragment managers; the cast throws ClassCastException if any other context hosts this
        // fragment. onDetach clears it again.
        mDrawerActivity = (DrawerActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView() [inflater, container, savedInstanceState]: " +
                inflater + "," + container + "," + savedInstanceState);
        mBinding = DataBindingUtil
                .inflate(inflater, R.layout.fragment_edit_profile, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);

        super.onViewCreated(view, savedInstanceState);
        // The presenter receives both this view and the activity; getProfile starts the load whose
        // result comes back through getProfile(UserProfile), which fills the form.
        presenter = new ProfilePresenter(this, mDrawerActivity);
        presenter.getProfile();
        initClickListeners();

        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    /**
     * Set avatar image received through url.
     */
    @SuppressWarnings("checkstyle:SimplifyBooleanExpression")
    public void setGlideImage(String imagePath) {
        LogUtil.debugLog(TAG, "Enter setGlideImage(), imagePath: " + imagePath);
        // Assumes bottomSheetFragment is already built; getProfile(UserProfile) assigns it
        // immediately before calling this method.
        boolean isBottomSheetVisible = bottomSheetFragment.isVisible();
        LogUtil.debugLog(TAG, "setGlideImage(), isBottomSheetVisible: " + isBottomSheetVisible);

        // Closes the picture chooser if it is open, so the sheet is not left over the new avatar.
        if (isBottomSheetVisible) {
            bottomSheetFragment.dismiss();
        }

        // Null or empty paths fall back to the bundled avatar drawable; Glide is only used when a
        // real path exists.
        if (imagePath == null || TextUtils.isEmpty(imagePath)) {
            mBinding.imgAvtar.setImageDrawable(getResources().getDrawable(R.drawable.ic_img_avatar));
        } else {
            // Rewrites every occurrence of the substring "hdvcapi" in the path to "hdvc" before
            // the load.
            imagePath = imagePath.replace("hdvcapi", "hdvc");
            Glide.with(getActivity())
                    .load(imagePath)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

                            // The edit icon is hidden when the image fails to load.
                            mBinding.ivEditIcon.setVisibility(View.GONE);


                            // Returning false lets Glide carry on with its normal failure handling
                            // for the target instead of treating the event as consumed.
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            // The edit icon is shown only once an image has actually loaded.
                            mBinding.ivEditIcon.setVisibility(View.VISIBLE);

                            // Returning false lets Glide put the loaded drawable into imgAvtar
                            // itself, with circleCrop applied.
                            return false;
                        }
                    }).circleCrop().into(mBinding.imgAvtar);
        }
        LogUtil.debugLog(TAG, "Exit setGlideImage()");
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.debugLog(TAG, "onResume()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        // One listener, this fragment, handles all five views, and onClick tells them apart by
        // view id.
        mBinding.imgBack.setOnClickListener(this);
        mBinding.txtCountryCode.setOnClickListener(this);
        mBinding.imgAvtar.setOnClickListener(this);
        mBinding.btnEditProfile.setOnClickListener(this);
        mBinding.containerRl.setOnClickListener(this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(View v) {
        LogUtil.debugLog(TAG, "Enter onClick()");
        switch (v.getId()) {
            case R.id.img_back:
                LogUtil.debugLog(TAG, "Enter onClick() layoutBack clicked");
                mDrawerActivity.onBackPressed();
                break;
            case R.id.container_rl:
                // Tapping the background container hides the soft keyboard.
                UiUtils.dismissSoftKeyboard(mDrawerActivity);
                break;

            case R.id.btn_edit_profile:
                LogUtil.debugLog(TAG, "Enter onClick() btnSave clicked");
                // Checks run in order and only the first failure is reported. For example, an
                // empty name with an empty phone shows only the name error.
                if (!ValidateValues(mBinding.edtUsername.getText().toString())) {
                    mBinding.txtNameError.setVisibility(View.VISIBLE);
                    mBinding.txtNameError.setText("Please Enter Profile Name");

                } else if (!ValidateValues(mBinding.txtCountryCode.getText().toString())) {
                    mBinding.txtCountryCodeError.setVisibility(View.VISIBLE);
                    mBinding.txtCountryCodeError.setText("Please select Country Code");
                } else if (!ValidateValues(mBinding.edtPhoneNumber.getText().toString())) {
                    // Country-code and phone messages share the txtCountryCodeError view, so
                    // whichever check fails last overwrites the text.
                    mBinding.txtCountryCodeError.setVisibility(View.VISIBLE);
                    mBinding.txtCountryCodeError.setText("Please Enter Phone Number");
                } else {
                    // Error labels are hidden only on this path. A failed check leaves any label
                    // set by an earlier attempt still visible.
                    SaveProfile();
                    mBinding.txtNameError.setVisibility(View.INVISIBLE);
                    mBinding.txtCountryCodeError.setVisibility(View.INVISIBLE);
                }
                break;
            case R.id.img_avtar:
                LogUtil.debugLog(TAG, "Enter onClick() image_UserImage clicked");
                if (bottomSheetFragment != null) {
                    bottomSheetFragment.show(mDrawerActivity
                            .getSupportFragmentManager(), bottomSheetFragment.getTag());
                }

                break;
            case R.id.txt_country_code:
                LogUtil.debugLog(TAG, "Enter onClick() txtcountrycodeSelection clicked");
                Bundle bundle = new Bundle();
                // The bundle carries the dialog's own TAG under the key "LandingActivity"; it is
                // attached after show() is called.
                bundle.putString("LandingActivity", FragmentCountryCodeSelection.TAG);
                DialogFragment newFragment = new FragmentCountryCodeSelection();
                newFragment.show(getFragmentManager(), FragmentCountryCodeSelection.TAG);
                // Targeting this fragment with COUNTRY_CODE_SELECTION ties the dialog to the
                // branch in onActivityResult that writes the chosen code.
                newFragment.setTargetFragment(UpdateProfileFragment.this,
                        COUNTRY_CODE_SELECTION);
                newFragment.setArguments(bundle);
                // Making the dialog non-cancelable means a back press or outside tap cannot close
                // it.
                newFragment.setCancelable(false);
                break;
            default:
                break;
        }

        LogUtil.debugLog(TAG, "Exit onClick()");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debugLog(TAG, "Enter onActivityResult() [requestCode, resultCode, data]: "
                + requestCode + "," + resultCode + "," + data);
        super.onActivityResult(requestCode, resultCode, data);

        // Only a RESULT_OK result with the country-code request code is used; any other result
        // leaves the field unchanged.
        if (resultCode == Activity.RESULT_OK && requestCode == COUNTRY_CODE_SELECTION) {
            // data is dereferenced without a null check, so this branch needs a non-null Intent
            // carrying the "Country_Code" extra.
            String countryCodeSelection = data.getStringExtra("Country_Code");
            mBinding.txtCountryCode.setText(countryCodeSelection);
        }
        LogUtil.debugLog(TAG, "Exit onActivityResult()");
    }

    /**
     * Returns false only for null or exactly "". Whitespace counts as a value, so "  " passes as
     * valid.
     */
    private Boolean ValidateValues(String values) {
        LogUtil.debugLog(TAG, "Enter ValidateValues() with parameter: values" + values);
        Boolean status = true;
        if (values == null || values.equals("")) {
            status = false;
        }

        LogUtil.debugLog(TAG, "Exit ValidateValues() returned: " + status);
        return status;

    }

    private void SaveProfile() {
        LogUtil.debugLog(TAG, "Enter SaveProfile()");

        // The presenter takes the arguments in the order country code, name, phone, which differs
        // from the form's field order.
        presenter.updateProfile(mBinding.txtCountryCode.getText().toString(),
                mBinding.edtUsername.getText().toString(), mBinding.edtPhoneNumber.getText().toString());
        LogUtil.debugLog(TAG, "Exit SaveProfile()");
    }

    @Override
    public void updateViewOnProfileSuccess(ProfileResponse.UserProfile profileResponse) {
        LogUtil.debugLog(TAG, "Enter updateViewOnProfileSuccess() [response]: "
                + profileResponse);
        // The profile argument is only logged; on success a non-cancelable popup is shown through
        // the activity's fragment manager.
        DialogFragment dialogFragment = new FragmentUpdateProfileShowPopup();
        dialogFragment.show(mDrawerActivity.getSupportFragmentManager(), "dialog");
        dialogFragment.setCancelable(false);
        LogUtil.debugLog(TAG, "Exit updateViewOnProfileSuccess()");
    }

    @Override
    public void getProfile(ProfileResponse.UserProfile loginResponseData) {
        LogUtil.debugLog(TAG, "Enter getProfile() [response]: "
                + loginResponseData);
        mBinding.edtUsername.setText(loginResponseData.getFullName());
        mBinding.edtEmail.setText(loginResponseData.getEmail());
        mBinding.txtCountryCode.setText(loginResponseData.getCountryCode());
        mBinding.edtPhoneNumber.setText(loginResponseData.getMobile());
        // The profile's default-image flag has to be read before the bottom sheet is built,
        // because it is passed to the sheet's constructor.
        isDefaultImageSet = loginResponseData.isDefaultImageSet();
        bottomSheetFragment =
                new ProfilePicChooserBottomSheetFragment(isDefaultImageSet);
        // Called last, once bottomSheetFragment exists, because setGlideImage reads it straight
        // away.
        setGlideImage(loginResponseData.getProfileImage());

        LogUtil.debugLog(TAG, "Exit getProfile()");
    }

    @Override
    public String getStringFromResId(int resId) {
        return null;
    }

    @Override
    public boolean isActivityRunning() {
        return false;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(int messageId) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String message) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int titleId, String message, boolean isCancellable) {
        return false;
    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent serverErrorDialogButtonClickedEvent) {

    }

    @Override
    public void showServerErrorDialog(int[] errorCodesElseAll, String title, boolean isErrorsDefault) {

    }

    @Override
    public void showServerErrorDialog(int[] errorCodesElseAll, String title, boolean isErrorsDefault, boolean hideCode, String message) {


    }

    @Override
    public void updateMessage(String errorMessage, boolean isSuccess) {
        // The toast is skipped when the fragment has no activity; isSuccess has no effect on what
        // is shown.
        if (getActivity() != null) {
            Toast.makeText(getActivity(), errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void accountDeleteStatus(boolean isSuccess, String message) {

    }

    @Override
    public void onError(final ErrorModel errorModel) {
        LogUtil.debugLog(TAG, "Enter onError() [errorModel]: "
                + errorModel);
        // Moved onto the UI thread because toasts must be shown there.
        mDrawerActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (errorModel != null) {
                    // A null errorModel or a null error response produces no toast at all.
                    if (errorModel.getErrorResponseModel() != null) {

                        // The response model is cast to UserServerMultiErrorModel; any other type
                        // throws ClassCastException here.
                        if (((UserServerMultiErrorModel) errorModel
                                .getErrorResponseModel()).getResult() != null
                                && !((UserServerMultiErrorModel) errorModel
                                .getErrorResponseModel()).getResult().isEmpty()) {
                            // When the result list has entries, only the first entry's message is
                            // shown; with a null or empty list the model's top-level message is
                            // shown instead.
                            Toast.makeText(mDrawerActivity, ((UserServerMultiErrorModel) errorModel
                                    .getErrorResponseModel()).getResult().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(mDrawerActivity, ((UserServerMultiErrorModel) errorModel
                                    .getErrorResponseModel()).getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }

            }
        });
        LogUtil.debugLog(TAG, "Exit onError()");

    }

    @Override
    public void networkError() {

    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        return false;
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {

        // A disposed CompositeDisposable immediately disposes anything added to it later, so a
        // fresh one replaces it; it is also created lazily on first request.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void invalidToken() {
        LogUtil.debugLog(TAG, "Enter invalidToken(), mDrawerActivity: "
                + mDrawerActivity);
        // After onDetach sets mDrawerActivity to null this does nothing. Otherwise it opens
        // LoginActivity and finishes the drawer activity.
        if (mDrawerActivity != null) {
            mDrawerActivity.startActivity(new Intent(mDrawerActivity, LoginActivity.class));
            mDrawerActivity.finish();
        }
        LogUtil.debugLog(TAG, "Exit invalidToken()");
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int titleId, String title, String message) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String title, String message) {
        return null;
    }

    @Override
    public void toastShort(int messageId) {

    }

    @Override
    public void toastShort(String message) {

    }

    @Override
    public void toastLong(int messageId) {

    }

    @Override
    public void toastLong(String message) {

    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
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

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int titleId, String tag) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int titleId, String tag, Parcelable data) {
        return null;
    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String tag,
                                                               boolean isCancelable,
                                                               AppCompatDialogFragment appCompatDialogFragment,
                                                               boolean clearBackstack) {
        return null;
    }

    @Override
    public void onDetach() {
        LogUtil.debugLog(TAG, "Enter onDetach()");

        super.onDetach();
        // Dropping the activity reference is what lets the null check in invalidToken detect a
        // detached fragment.
        mDrawerActivity = null;

        LogUtil.debugLog(TAG, "Exit onDetach()");
    }
}
