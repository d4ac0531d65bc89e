/*
 * Asks whether to edit one occurrence or every occurrence of a meeting, fetches the meeting's
 * details through ShareMeetingInvitePresenter, then opens ScheduleMeetingFragment in the hosting
 * DrawerActivity. The meeting arrives as a parcelable argument in onCreate. The user's choice
 * flows from onClick through moveToScheduleMeeting to a presenter. The presenter reports back
 * through onMeetingDetailSuccess or onMeetingDetailError, which this fragment receives as an
 * IShareMeetingView. Both callbacks depend on mDrawerActivity, which is set in onAttach and
 * cleared in onDetach, so a result that arrives after detach is dropped.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.ConfirmationDialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.chat.presenters.ShareMeetingInvitePresenter;
import com.elnelio.android.databinding.FragmentEditMeetingBinding;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IShareMeetingView;

import io.reactivex.disposables.CompositeDisposable;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class EditMeetingDialogFragment extends DialogFragment implements View.OnClickListener, IShareMeetingView {
    public static final String TAG = EditMeetingDialogFragment.class.getCanonicalName();

    private FragmentEditMeetingBinding mBinding;
    /**
     * True when the meeting's recurring_meeting value is above zero; it stays false when no
     * meeting argument was given.
     */
    private boolean isRecurring;
    /**
     * Holds a single meeting. It supplies the ids for the presenter lookup and is also the object
     * handed on to ScheduleMeetingFragment.
     */
    private MyMeetingData meetingDataList;
    /**
     * Hosting activity, used to build presenters and to replace fragments; it is null outside the
     * window between attach and detach.
     */
    private DrawerActivity mDrawerActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast requires the dialog to be shown from a DrawerActivity; any other host throws
        // ClassCastException here.
        mDrawerActivity = (DrawerActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mDrawerActivity = null;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_edit_meeting, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");

        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // Each level is checked, so a missing bundle or key leaves meetingDataList null and
        // isRecurring false.
        if (getArguments() != null) {
            if (getArguments().getParcelable("meetingDataList") != null) {
                meetingDataList = getArguments().getParcelable("meetingDataList");
                if (meetingDataList != null)
                    isRecurring = meetingDataList.getRecurring_meeting() > 0;
            }

        }
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");

        super.onStart();
        // A non-recurring meeting gets a single "Ok" button and the single-meeting message in
        // place of the two choices.
        if (!isRecurring) {
            mBinding.btnEditAll.setVisibility(View.GONE);
            mBinding.btnEdit.setText("Ok");
            mBinding.txteditMessage.setText(getResources().getString(R.string.edit_single_metting_msg));
        }
        initClickListeners();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");

        mBinding.btnCancel.setOnClickListener(this);
        mBinding.imgClose.setOnClickListener(this);
        mBinding.btnEdit.setOnClickListener(this);
        mBinding.btnEditAll.setOnClickListener(this);

        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(final View v) {

        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + v);
        if (v.getId() == com.elnelio.android.R.id.btnCancel) {
            getDialog().dismiss();
        }

        if (v.getId() == com.elnelio.android.R.id.imgClose) {
            getDialog().dismiss();
        }

        // The strings "Single" and "All" pass through the presenter, come back to the callbacks as
        // singleEdit, and become the edit_type argument of ScheduleMeetingFragment.
        if (v.getId() == R.id.btnEdit) {
            moveToScheduleMeeting("Single");
        }
        if (v.getId() == R.id.btnEditAll) {
            moveToScheduleMeeting("All");
        }
        LogUtil.debugLog(TAG, "Exit onClick()");
    }

    private void moveToScheduleMeeting(String singleEdit) {
        LogUtil.debugLog(TAG, "Enter moveToScheduleMeeting() [type]: " + singleEdit);

        // Editing one occurrence always looks the meeting up by its own id.
        if (singleEdit.equals("Single")) {
            // A new presenter is created for each request with this fragment as its view, so its
            // result lands in onMeetingDetailSuccess or onMeetingDetailError.
            new ShareMeetingInvitePresenter(this, mDrawerActivity).getMeetingDetail(meetingDataList.getMeeting_id(), singleEdit);

        } else {
            // Today's date as year-month-day with hyphens. Locale.US keeps the digits ASCII so the
            // string can be compared with recurrence_start_date, which must use the same format
            // for the two to match.
            String calculatedDate = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(Calendar.getInstance().getTime());

            // Only when the series starts today is it fetched by reference id as a recurring
            // series. Otherwise the current occurrence is fetched by meeting id, still tagged
            // "All".
            if (calculatedDate.equals(meetingDataList.getRecurrence_start_date())) {
                new ShareMeetingInvitePresenter(this, mDrawerActivity).getRecurringMeetingDetail(meetingDataList.getMeeting_refid(), singleEdit);
            } else {
                new ShareMeetingInvitePresenter(this, mDrawerActivity).getMeetingDetail(meetingDataList.getMeeting_id(), singleEdit);
            }
        }

        LogUtil.debugLog(TAG, "Exit moveToScheduleMeeting()");
    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        return false;
    }

    @Override
    public void onError(ErrorModel errorModel) {
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String title, String message) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int requestCode, String title, String message) {
        return null;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int requestCode, String title, boolean cancelable) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String message) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(int messageResId) {
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public void startSpinner(boolean cancellable) {
    }

    @Override
    public void stopSpinner() {
    }

    @Override
    public void toastShort(String message) {
    }

    @Override
    public void toastShort(int messageResId) {
    }

    @Override
    public void toastLong(String message) {
    }

    @Override
    public void toastLong(int messageResId) {
    }

    @Override
    public void invalidToken() {
    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {
    }

    @Override
    public void showServerErrorDialog(final int[] excludedServerErrorCodes, final String title, final boolean isCancellable) {
    }

    @Override
    public void showServerErrorDialog(final int[] excludedServerErrorCodes, final String title, final boolean isCancellable, final boolean isFinishingOkButton, final String screenName) {
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int requestCode, String message) {
        return null;
    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String title, boolean isCancellable, AppCompatDialogFragment appCompatDialogFragment, boolean showNow) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int requestCode, String message, Parcelable data) {
        return null;
    }

    @Override
    public boolean isActivityRunning() {
        return false;
    }

    @Override
    public String getStringFromResId(final int stringResId) {
        return null;
    }

    @Override
    public void onMeetingDetailSuccess(MyMeetingData dataList, String singleEdit) {
        // A result can arrive after the dialog was detached; with no host there is nothing to
        // navigate with, so it is ignored.
        if (mDrawerActivity == null) {
            return;
        }

        // Only the dial-out details are copied from the fetched data; everything else forwarded to
        // the editor comes from the original argument.
        meetingDataList.setDialout_details(dataList.getDialout_details());

        // An onGoingMeeting value of zero opens the editor; any other value shows
        // OnGoingMeetingDialog instead.
        if (dataList.getOnGoingMeeting() == 0) {
            android.os.Bundle bundle = new android.os.Bundle();
            bundle.putString("edit_type", singleEdit);
            bundle.putParcelable("meeting_detail", meetingDataList);
            // Added with a back stack entry, so pressing back undoes the replacement.
            mDrawerActivity.replaceFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, bundle);
        } else {
            DialogFragment onGoingMeetingDialog = new OnGoingMeetingDialog();
            onGoingMeetingDialog.show(mDrawerActivity.getSupportFragmentManager(), OnGoingMeetingDialog.TAG);
            onGoingMeetingDialog.setCancelable(true);
        }
        // The dialog closes in both branches once the result has been acted on.
        getDialog().dismiss();
    }

    @Override
    public void onMeetingDetailError(String message) {
        // Same detached-host guard as the success path.
        if (mDrawerActivity == null) {
            return;
        }
        // After a failed lookup the editor still opens, always as a single edit built from the
        // argument's meeting data, whatever type was requested.
        android.os.Bundle bundle = new android.os.Bundle();
        bundle.putString("edit_type", "Single");
        bundle.putParcelable("meeting_detail", meetingDataList);
        mDrawerActivity.replaceFragmentWithBackStackEntry(R.id.container, new ScheduleMeetingFragment(), ScheduleMeetingFragment.TAG, bundle);
        getDialog().dismiss();
    }
}
