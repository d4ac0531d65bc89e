/*
 * Shows the logged-in user's profile. Each time the fragment starts, it creates a new
 * ProfilePresenter, asks it for the profile, wires the back and edit buttons and immediately draws
 * the avatar stored in preferences. When the presenter calls getProfile back, the name, email,
 * phone and avatar are filled from the response. The DrawerActivity captured in onAttach is shared
 * by image loading, navigation and the invalid-token path, so all three depend on the fragment
 * being attached. The other IProfileView callbacks are empty, and the base-class model hooks
 * return null.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import basic.framework.ui.BaseFragmentParcelable;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentViewUserprofileBinding;
import com.elnelio.android.network.models.response.ProfileResponse;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.ProfilePresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IProfileView;
import com.elnelio.android.utils.GlideApp;
import com.elnelio.android.utils.Utils;

public class FragmentViewuserProfile extends BaseFragmentParcelable implements View.OnClickListener, IProfileView {

    public static final String TAG = FragmentViewuserProfile.class.getCanonicalName();
    private FragmentViewUserprofileBinding mBinding;
    /**
     * Set in onAttach and cleared in onDetach; between those calls it is the host used for Glide,
     * fragment replacement and starting the login screen.
     */
    private DrawerActivity mDrawerActivity;
    /**
     * Recreated in every onStart, so each return to the foreground sends a fresh profile request;
     * nulled in onDestroy.
     */
    private ProfilePresenter presenter;

    /*
    *Initialize Binding
    * */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_userprofile, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    /*
    * Set Activity
    * */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // The cast assumes the host is always a DrawerActivity; attaching to any other activity
        // throws ClassCastException here.
        mDrawerActivity = (DrawerActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    /*
    * Remove Activity
    * */
    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debugLog(TAG, "Enter onDetach()");

        mDrawerActivity = null;
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }


    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        //call api for get profile detail
        presenter = new ProfilePresenter(this, getActivity());
        presenter.getProfile();

        // Runs on every start, but setting a click listener again only replaces the previous one
        // with the same handler.
        initClickListeners();
        // Draws the cached avatar without waiting for the network; once the request completes,
        // getProfile overwrites it with the server's image.
        fill_UserProfileData();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debugLog(TAG, "Enter onDestroy()");

        presenter = null;
        LogUtil.debugLog(TAG, "Exit onDestroy()");
    }

    private void initClickListeners() {
        mBinding.imgBack.setOnClickListener(this);

        //Edit Profile Click Listener
        mBinding.btnEditProfile.setOnClickListener(this);

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    private void fill_UserProfileData() {
        LogUtil.debugLog(TAG, "Enter fill_UserProfileData()");

        final String profileImage = Provider.getStorage().getProfileImage(); //stored profile picture of the logged-in user
        LogUtil.debugLog(TAG, "fill_UserProfileData(), profileImage: " + profileImage);

        // A null or empty stored path skips loading, so the layout's default avatar stays in
        // place.
        if (!TextUtils.isEmpty(profileImage)) {
            setGlideImage(profileImage);
        }

        LogUtil.debugLog(TAG, "Exit fill_UserProfileData()");
    }

    private void setGlideImage(String profileImage) {
        LogUtil.debugLog(TAG, "Enter setGlideImage()");
        ImageView imageView = mBinding.imgAvtar;

        // Glide is bound to the activity so the request follows its lifecycle. Disk and memory
        // caching are both disabled, so a new picture at the same address is fetched again.
        // circleCrop makes the avatar round, and ic_img_avatar is shown if loading fails.
        GlideApp
                .with(mDrawerActivity)
                .load(profileImage.replace("hdvcapi","hdvc")) //Image Address
                .diskCacheStrategy(DiskCacheStrategy.NONE) // No disk cache
                .skipMemoryCache(true)
                .circleCrop()
                .error(R.drawable.ic_img_avatar)
                .into(imageView);
        LogUtil.debugLog(TAG, "Exit setGlideImage()");
    }

    /*
    *
    * This is the call back function from Interface
    * */
    @Override
    public void getProfile(ProfileResponse.UserProfile profileData) {
        // The full name is shortened by Utils.fixedUserNameLength before display.
        mBinding.txtUsername.setText(Utils.fixedUserNameLength(profileData.getFullName()));
        mBinding.txtEmail.setText(profileData.getEmail());
        // For example, country code "+91" and mobile "9876543210" display as "+91-9876543210"; by
        // string concatenation rules, a null part appears as the text "null".
        String mobileNumber = profileData.getCountryCode() + "-" + profileData.getMobile();
        mBinding.txtPhoneNumber.setText(mobileNumber);
        // The server's image replaces the cached one drawn in onStart.
        setGlideImage(profileData.getProfileImage());
    }

    /*
    * Edit Profile
    * btn_edit_profile
    * img-back
    * */
    @Override
    public void onClick(View v) {
        // Only the edit button and the back icon are registered, so only these two ids need
        // handling.
        if (v.getId() == R.id.btn_edit_profile) {
            // Adds a back-stack entry, so pressing back returns to this profile screen.
            mDrawerActivity.replaceFragmentWithBackStackEntry(R.id.container, new UpdateProfileFragment(), UpdateProfileFragment.TAG, null);
        }
        if (v.getId() == R.id.img_back) {
            mDrawerActivity.onBackPressed();
        }
    }

    @Override
    public void updateMessage(String message, boolean taskCompleted) {

    }

    @Override
    public void updateViewOnProfileSuccess(ProfileResponse.UserProfile profileData) {

    }


    @Override
    public void invalidToken() {
        // The callback can arrive after onDetach has nulled the activity; in that case nothing
        // happens.
        if (mDrawerActivity != null) {
            mDrawerActivity.startActivity(new Intent(mDrawerActivity, LoginActivity.class));
            // Finishing the drawer activity removes it from the task, so pressing back on the
            // login screen does not return here.
            mDrawerActivity.finish();
        }
    }


    /**
     * This screen keeps no fragment model, so this hook and the three that follow return null.
     */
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

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    public void networkError() {

    }

    @Override
    public void accountDeleteStatus(boolean status, String message) {

    }
}
