/*
 * Shows a themed dialog that asks the host to confirm a co-host change for one named participant,
 * and reports a Yes tap to a listener. newInstance stores the name, the flag and the listener in
 * plain fields, not in fragment arguments, so they exist only on the instance built there.
 * onCreateView inflates the layout, and onStart then fills the message and wires the buttons, so
 * the binding must exist before init runs.
 */
package com.elnelio.android.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;

import com.elnelio.android.R;
import com.elnelio.android.databinding.LayoutCoHostConfirmationDialogBinding;
import com.elnelio.android.ui.utils.LogUtil;

/**
 * <p>
 * Confirmation dialog asking whether a participant should be made co-host
 * or have the co-host role revoked.
 * </p>
 */
public class CoHostConfirmationDialogFragment extends AppCompatDialogFragment {
    /**
     * Canonical class name, used as the log tag and also usable as the fragment tag when the
     * dialog is shown.
     */
    public final static String TAG = CoHostConfirmationDialogFragment.class.getCanonicalName();
    private String mParticipantName;
    /**
     * True selects the revoke message and false the make-co-host message; the flag does not change
     * what a Yes tap reports.
     */
    private boolean mMakeCoHost;
    private CoHostConfirmationDialogListener mListener;
    private LayoutCoHostConfirmationDialogBinding mBinding;

    /**
     * New instance for CoHostConfirmationDialogFragment
     *
     * @param userName the participant name.
     * @return {@link CoHostConfirmationDialogFragment} access the instance.
     */
    public static CoHostConfirmationDialogFragment newInstance(String userName, boolean makeCoHost, CoHostConfirmationDialogListener listener) {
        // The fields are set right after construction rather than through setArguments, so they
        // are null or false if the system re-creates the fragment.
        CoHostConfirmationDialogFragment waitingParticipantsDialogFragment = new CoHostConfirmationDialogFragment();
        waitingParticipantsDialogFragment.setParticipantName(userName);
        waitingParticipantsDialogFragment.setMakeCoHost(makeCoHost);
        waitingParticipantsDialogFragment.setWaitingDialogListener(listener);
        return waitingParticipantsDialogFragment;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.layout_co_host_confirmation_dialog, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate so the no-title popup style is in place before the dialog window is
        // built.
        setStyle(AppCompatDialogFragment.STYLE_NORMAL, R.style.NoTitlePopupTheme);
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // Runs on every start, so the message text and click handlers are set again each time the
        // dialog comes back to the foreground.
        init();
        LogUtil.debugLog(TAG, "Enter onStart()");
    }

    private void init() {
        LogUtil.debugLog(TAG, "Enter init()");
        if(mMakeCoHost) {
            // The resource string is used as a format pattern, and its placeholder receives the
            // participant name.
            mBinding.tvMessage.setText(String.format(getResources().getString(R.string.do_you_want_to_revoke_co_host_message),
                    mParticipantName));
        } else {
            mBinding.tvMessage.setText(String.format(getResources().getString(R.string.do_you_want_to_make_co_host_message),
                    mParticipantName));
        }
        mBinding.imgClose.setOnClickListener(view -> dismiss());
        // Dismisses before notifying, so the listener runs after the dialog has been asked to
        // close.
        mBinding.btnYes.setOnClickListener(view -> {
            dismiss();
            mListener.onOkClicked();
        });
        mBinding.btnNo.setOnClickListener(view -> {
            dismiss();
        });
        LogUtil.debugLog(TAG, "Exit init()");
    }

    /**
     * Set listener to notify the user action events from dialog.
     */
    public void setWaitingDialogListener(CoHostConfirmationDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Set the user-name need to show.
     */
    public void setParticipantName(String userName) {
        this.mParticipantName = userName;
    }

    /**
     * Set the flag that selects which message is shown.
     */
    public void setMakeCoHost(boolean makeCoHost) {
        this.mMakeCoHost = makeCoHost;
    }

    /**
     * Only the confirm action is reported; the close icon and the No button dismiss without any
     * callback.
     */
    public interface CoHostConfirmationDialogListener {
        /**
         * Notify the user click event on Ok button from the dialog.
         */
        void onOkClicked();
    }
}
