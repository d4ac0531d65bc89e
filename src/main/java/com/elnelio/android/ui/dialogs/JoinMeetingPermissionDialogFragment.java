package com.elnelio.android.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elnelio.android.R;
import com.elnelio.android.databinding.JoinMeetingPermissionDialogBinding;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.ui.utils.LogUtil;

/**
 * <p>
 * The dialog asking whether a user may join the meeting
 * - Allow
 * - deny
 * </p>
 */
public class JoinMeetingPermissionDialogFragment extends NotifyHostDialogFragment {
    public final static String TAG = JoinMeetingPermissionDialogFragment.class.getCanonicalName();
    private JoinPermissionDialogListener mListener;
    private UserData mUserData;
    private JoinMeetingPermissionDialogBinding mBinding;

    /**
     * New instance for JoinMeetingPermissionDialogFragment
     *
     * @param userData the user asking to join.
     * @return {@link JoinMeetingPermissionDialogFragment} access the instance.
     */
    public static JoinMeetingPermissionDialogFragment newInstance(UserData userData, JoinPermissionDialogListener listener) {
        // State is kept only in fields, not in arguments, so a re-created fragment has a null user
        // and a null listener.
        JoinMeetingPermissionDialogFragment waitingParticipantsDialogFragment = new JoinMeetingPermissionDialogFragment();
        waitingParticipantsDialogFragment.setUserName(userData);
        waitingParticipantsDialogFragment.setWaitingDialogListener(listener);
        return waitingParticipantsDialogFragment;
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.join_meeting_permission_dialog, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle only takes effect before the dialog is built, which is why it runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.NoTitlePopupTheme);
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // A dialog the system made anew (after a rotation) has neither the user nor the listener,
        // so it closes instead of asking.
        if (mUserData == null) {
            dismiss();
            return;
        }
        // init runs on every start, after onCreateView has set mBinding.
        init();
        LogUtil.debugLog(TAG, "Enter onStart()");
    }

    private void init() {
        LogUtil.debugLog(TAG, "Enter init()");
        // mUserData must be set before the dialog starts; its user name fills the message
        // placeholder.
        mBinding.tvMessage.setText(String.format(getResources().getString(R.string.join_meeting_permission_message),
                mUserData.getUserName()));
        // All three actions dismiss first and then pass the requesting user's id. Close is
        // reported separately from Deny, and mListener must be non-null.
        mBinding.imgClose.setOnClickListener(view -> {
            dismiss();
            mListener.onCloseClicked(mUserData.getUserId());
        });
        mBinding.btnAllow.setOnClickListener(view -> {
            dismiss();
            mListener.onAllowClicked(mUserData.getUserId());
        });
        mBinding.btnDeny.setOnClickListener(view -> {
            dismiss();
            mListener.onDenyClicked(mUserData.getUserId());
        });
        LogUtil.debugLog(TAG, "Exit init()");
    }

    /**
     * Set listener to notify the user action events from dialog.
     */
    public void setWaitingDialogListener(JoinPermissionDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Set the user data need to show.
     */
    public void setUserName(UserData userData) {
        this.mUserData = userData;
    }

    /**
     * Get the user data shown by the dialog.
     */
    public UserData getmUserData() {
        // Returns the same object that was passed to setUserName.
        return mUserData;
    }

    /**
     * Every callback carries the user id, so one listener can serve several of these dialogs.
     */
    public interface JoinPermissionDialogListener {
        /**
         * Notify the user click event on close icon from the dialog.
         */
        void onCloseClicked(String userId);

        /**
         * Notify the user click event on Allow button from the dialog.
         */
        void onAllowClicked(String userId);

        /**
         * Notify the user click event on Deny button from the dialog.
         */
        void onDenyClicked(String userId);
    }
}
