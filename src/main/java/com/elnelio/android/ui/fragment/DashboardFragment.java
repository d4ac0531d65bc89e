/*
 * Home screen of the drawer activity, offering join-meeting, schedule-meeting and private-room
 * entries gated by the stored license state. onViewCreated may forward straight to
 * JoinMeetingFragment when the arguments ask for it, and hides the private-room entry unless it
 * starts a license lookup through LicensePresenter. It also sends the user to login when the
 * stored user name is empty. This fragment is passed to the presenter as its view, and
 * getLicenseDetailsResponse and onError set the private-room entry and copy license limits into
 * Provider storage. Between onStart and onStop a network-state subscription swaps the header for a
 * no-connection view.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentDashboardHomeBinding;
import com.elnelio.android.network.models.response.GetLicenseDetailsResponseModel;
import com.elnelio.android.network.networkdetector.RxNetworkDetector;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.LicensePresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.views.ILicenseView;

import org.apache.commons.lang.exception.ExceptionUtils;

import rx.Observer;
import rx.Subscription;

public class DashboardFragment extends BaseFragmentParcelable implements View.OnClickListener, PopupMenu.OnMenuItemClickListener, ILicenseView {

    public static final String TAG = DashboardFragment.class.getCanonicalName();
    /**
     * Set in onAttach by casting the context, so the host must be a DrawerActivity; navigation,
     * toasts and logout all go through it.
     */
    private DrawerActivity mDrawerActivity;
    private FragmentDashboardHomeBinding mBinding;
    private Context mContext;
    /**
     * Created in onStart and unsubscribed in onStop, so each start/stop pair owns one
     * subscription.
     */
    private Subscription mSubscription;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_dashboard_home, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);
        Bundle bundle = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + bundle);
        boolean isValidLicense = Provider.getStorage().isValidLicence();
        if (bundle != null) {
            String host = bundle.getString("host");
            String meetingId = bundle.getString("meetingId");
            LogUtil.debugLog(TAG, "onViewCreated(), host: " + host + ", meetingId: " + meetingId);
            // Arguments with host "join-meeting" forward the whole bundle, meetingId included, to
            // JoinMeetingFragment; the rest of this fragment's setup still runs below.
            if (!TextUtils.isEmpty(host) && "join-meeting".equals(host)) {
                mDrawerActivity.replaceFragmentWithBackStackEntry(
                        R.id.container, new JoinMeetingFragment(), JoinMeetingFragment.TAG, bundle);
            }
        }
        boolean isTrialUser = Provider.getStorage().isStartedAsTrialUser();
        String roleName = Provider.getStorage().getRoleName();
        LogUtil.debugLog(TAG, "onViewCreated(), isTrialUser: " + isTrialUser + ", roleName: " + roleName + ", isValidLicense: " + isValidLicense);
        // Private room is hidden at once unless the license is valid and both type and lot ids are
        // stored. In that case visibility is left as inflated until the answer reaches
        // getLicenseDetailsResponse or onError.
        if (!isValidLicense) {
            // Hide Private Room option
            hideShowPrivateRoomOption(false);
        } else {
            String licenseTypeId = Provider.getStorage().getLicenseTypeId();
            String licenseLotId = Provider.getStorage().getLicenseLotId();
            LogUtil.debugLog(TAG, "onViewCreated(), licenseTypeId: " + licenseTypeId + ", licenseLotId: " + licenseLotId);
            if (!TextUtils.isEmpty(licenseTypeId) && !TextUtils.isEmpty(licenseLotId)) {
                LicensePresenter presenter = new LicensePresenter(this, mDrawerActivity);
                presenter.getLicenseDetails(licenseTypeId);
            } else {
                hideShowPrivateRoomOption(false);
            }
        }
        initClickListeners();
        setScheduleMeetingButton();
        // A stored empty user name, or no storage at all, sends the user to login through logOut.
        if (Provider.getStorage() != null ){
            setGlideImage(Provider.getStorage().getProfileImage());
        if (Provider.getStorage().getUserName().equals(""))
            logOut();
        }else{
            logOut();
        }

        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    @Override
    public void onAttach(Context context) {
        LogUtil.debugLog(TAG, "Enter onAttach()");
        super.onAttach(context);
        mContext = context;
        mDrawerActivity = (DrawerActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // The network subscription starts here and is released in onStop.
        networkStateChangeDetector();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }


    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.btnJoinMeeting.setOnClickListener(DashboardFragment.this);
        mBinding.btnPrivateRoom.setOnClickListener(DashboardFragment.this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    /**
     * Without a valid, unexpired license the button is greyed and gets no click listener from this
     * method, so taps do not open ScheduleMeetingFragment; otherwise this fragment handles its
     * clicks. getLicenseDetailsResponse runs this again once details arrive.
     */
    void setScheduleMeetingButton() {
        if (!Provider.getStorage().isValidLicence() || UIUtil.isLicenseExpired()) {
            mBinding.btnScheduleMeeting.setBackground(mDrawerActivity.getDrawable(R.drawable.ic_grey_background));
        } else {
            mBinding.btnScheduleMeeting.setOnClickListener(DashboardFragment.this);
        }
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        //No action required
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        //No action required
        return null;
    }

    @Override
    public void onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()");
        super.onStop();
        // Releases the subscription made in onStart so network events stop reaching the views of a
        // stopped fragment.
        mSubscription.unsubscribe();
        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    private void networkStateChangeDetector() {
        LogUtil.debugLog(TAG, "Enter networkStateChangeDetector()");
        mSubscription = RxNetworkDetector.stream(mContext)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtil.errorLog(TAG, "networkStateChangeDetector: onError " + ExceptionUtils.getStackTrace(e));

                    }

                    @Override
                    public void onNext(Boolean isConnected) {
                        // Connected shows the header and hides the no-connection view, and
                        // disconnected does the reverse; exceptions from these view updates are
                        // logged instead of reaching the stream.
                        try {
                            if (isConnected) {
                                mBinding.layoutHeader.setVisibility(View.VISIBLE);
                                mBinding.noInternetConnectionView.setVisibility(View.GONE);
                            } else {
                                mBinding.layoutHeader.setVisibility(View.GONE);
                                mBinding.noInternetConnectionView.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            LogUtil.errorLog(TAG, "onNext: " + ExceptionUtils.getStackTrace(e));

                        }
                    }


                });
        LogUtil.debugLog(TAG, "Exit networkStateChangeDetector()");
    }

    @Override
    public void onClick(View view) {
        // Each entry replaces the content of R.id.container through the activity's
        // replaceFragmentWithBackStackEntry; the private room screen comes from its companion
        // newInstance factory.
        switch (view.getId()) {
            case R.id.btn_join_meeting:
                mDrawerActivity.replaceFragmentWithBackStackEntry(
                        R.id.container, new JoinMeetingFragment(), JoinMeetingFragment.TAG, null);
                break;
            case R.id.btn_schedule_meeting:
                mDrawerActivity.replaceFragmentWithBackStackEntry(
                        R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, null);
                break;
            case R.id.btn_private_room:
                mDrawerActivity.replaceFragmentWithBackStackEntry(
                        R.id.container, PrivateRoomFragment.Companion.newInstance(), PrivateRoomFragment.TAG, null);
                break;
            case R.id.layoutLogout:
                logOut();
                break;
        }
    }

    /**
     * Stored user name, id, full name, token and license flag are cleared only when a non-empty
     * user name is stored. In every case LoginActivity is started and the drawer activity
     * finished.
     */
    private void logOut() {
        LogUtil.debugLog(TAG, "Enter logOut()");
        if (Provider.getStorage().getUserName() != null && Provider.getStorage().getUserName().length() > 0) {
            Provider.getStorage().setUserName(null);
            Provider.getStorage().setUserId(null);
            Provider.getStorage().setFullName(null);
            Provider.getStorage().setValidToken(null);
            Provider.getStorage().setValidLicence(false);
        }
        startActivity(new Intent(mContext, LoginActivity.class));
        mDrawerActivity.finish();
        LogUtil.debugLog(TAG, "Exit logOut()");
    }

    /**
     * Unlike logOut, stored credentials are left in place, and the user only sees the expiry toast
     * and is moved to login; nothing happens if onAttach has not yet stored the activity.
     */
    @Override
    public void invalidToken() {
        LogUtil.debugLog(TAG, "Enter invalidToken(), mDrawerActivity: " + mDrawerActivity);
        if (mDrawerActivity != null) {
            Toast.makeText(mDrawerActivity, R.string.msg_token_expired, Toast.LENGTH_SHORT).show();
            startActivity(new Intent(mDrawerActivity, LoginActivity.class));
            mDrawerActivity.finish();
        }
        LogUtil.debugLog(TAG, "Exit invalidToken()");
    }

    @Override
    public void getLicenseDetailsResponse(GetLicenseDetailsResponseModel response) {
        LogUtil.debugLog(TAG, "Enter getLicenseDetailsResponse(), resp: " + response);
        setScheduleMeetingButton();
        if (response != null) {
            boolean isPrivateRoomEnabledFromAPI = response.getPrivateRoom() != null ? response.getPrivateRoom() : false;
            if(isPrivateRoomEnabledFromAPI && UIUtil.isLicenseExpired())
                isPrivateRoomEnabledFromAPI = false;
            LogUtil.debugLog(TAG, "getLicenseDetailsResponse(), isPrivateRoomEnabledLocally: true"
                    + ", isPrivateRoomEnabledFromAPI: " + isPrivateRoomEnabledFromAPI);
            hideShowPrivateRoomOption(isPrivateRoomEnabledFromAPI?true:false);
            if (response.getCumulativeMeetingTimeOnOff() != null) {
                boolean cumulativeMeetingTimeOnOff = response.getCumulativeMeetingTimeOnOff();
                Provider.getStorage().setCumulativeMeetingTimeOnOff(cumulativeMeetingTimeOnOff);
            }
            if (response.getMaxCumulativeMeetingTime() != null) {
                long maxCumulativeMeetingTime = response.getMaxCumulativeMeetingTime();
                Provider.getStorage().setMaxCumulativeMeetingTime(maxCumulativeMeetingTime);
            }
            if (response.getTotalNumberOfUser() != null) {
                int totalNumberOfUser = response.getTotalNumberOfUser();
                Provider.getStorage().setLicensedUserInMeeting(totalNumberOfUser);
            }
            if (response.getRecording() != null) {
                boolean isRecordingEnabled = response.getRecording();
                Provider.getStorage().setRecordingEnabled(isRecordingEnabled);
            }
            Provider.getStorage().setLicenseExpiryDate(response.getLicenceExpiryDate());
        }else{
            hideShowPrivateRoomOption(false);
        }
        LogUtil.debugLog(TAG, "Exit getLicenseDetailsResponse()");
    }

    @Override
    public void onError(String errorMsg) {
        LogUtil.debugLog(TAG, "Enter onError(), error message: " + errorMsg);
        Toast.makeText(mDrawerActivity, errorMsg, Toast.LENGTH_SHORT).show();
        hideShowPrivateRoomOption(false);
        LogUtil.debugLog(TAG, "Exit onError()");
    }

    /**
     * GONE takes the button and its label out of layout, so no blank space is left where they
     * were.
     */
    private void hideShowPrivateRoomOption(boolean isVisible) {
        LogUtil.debugLog(TAG, "Enter hidePrivateRoomOption()");
        if (isVisible) {
            mBinding.btnPrivateRoom.setVisibility(View.VISIBLE);
            mBinding.tvPrivateRoom.setVisibility(View.VISIBLE);
        } else {
            mBinding.btnPrivateRoom.setVisibility(View.GONE);
            mBinding.tvPrivateRoom.setVisibility(View.GONE);
        }
        LogUtil.debugLog(TAG, "Exit hidePrivateRoomOption()");
    }

    private void setGlideImage(String imageUrl) {
        LogUtil.debugLog(TAG, "Enter setGlideImage()");
        LogUtil.debugLog(TAG, "Exit setGlideImage()");
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    /**
     * Inflates dashboard_popup_menu anchored to v, with this fragment as item listener, so choices
     * reach onMenuItemClick.
     */
    private void showPopup(View v) {
        LogUtil.debugLog(TAG, "Enter showPopup()");
        PopupMenu popup = new PopupMenu(mDrawerActivity, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.dashboard_popup_menu, popup.getMenu());
        popup.show();
        LogUtil.debugLog(TAG, "Exit showPopup()");
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.my_profile:
                mDrawerActivity.replaceFragmentWithBackStackEntry(
                        R.id.container, new FragmentViewuserProfile(), FragmentViewuserProfile.TAG, null);
                return true;
            case R.id.change_password:
                mDrawerActivity.replaceFragmentWithBackStackEntry(
                        R.id.container, new ChangePasswordFragment(), ChangePasswordFragment.TAG, null);
                return true;
            case R.id.logout:
                logOut();
                return true;
            default:
                return false;
        }
    }
}
