package com.elnelio.android.ui.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentWaitingParticipantsDialogBinding;
import com.elnelio.android.ui.utils.LogUtil;

/**
 * <p>
 * The dialog prompting the host as there is user waiting for approval
 * <ul>
 *  <li>Close</li>
 *  <li>View Participants</li>
 * </ul>
 * </p>
 */
public class ParticipantsWaitingDialogFragment extends NotifyHostDialogFragment {
    public final static String TAG = ParticipantsWaitingDialogFragment.class.getCanonicalName();
    private ParticipantsWaitingDialogListener mListener;

    private FragmentWaitingParticipantsDialogBinding mBinding;

    /**
     * New instance for ParticipantsWaitingDialogFragment
     *
     * @param listener the call back listener to get the user action events on <p>(close and view participant)</p> from the dialog.
     * @return {@link ParticipantsWaitingDialogFragment}
     */
    public static ParticipantsWaitingDialogFragment newInstance(ParticipantsWaitingDialogListener listener) {
        // State is kept only in fields, not in arguments, so a re-created fragment has a null
        // listener.
        ParticipantsWaitingDialogFragment waitingParticipantsDialogFragment = new ParticipantsWaitingDialogFragment();
        waitingParticipantsDialogFragment.setWaitingDialogListener(listener);
        return waitingParticipantsDialogFragment;
    }

    /**
     * <p>Inflate the view of this widget using data binding</p>
     *
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_waiting_participants_dialog, container, false);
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
        // init runs on every start, after onCreateView has set mBinding, so the click listeners
        // are re-applied each time.
        init();
        LogUtil.debugLog(TAG, "Enter onStart()");
    }

    /**
     * Wires the close and view-participants buttons to the listener.
     */
    private void init() {
        LogUtil.debugLog(TAG, "Enter init()");
        // Both actions dismiss first and then notify; a re-created fragment has no listener,
        // so it only dismisses.
        mBinding.imgClose.setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.onCloseClicked();
            }
        });
        mBinding.btnViewParticipants.setOnClickListener(view -> {
            dismiss();
            if (mListener != null) {
                mListener.onViewParticipantsClicked();
            }
        });
        LogUtil.debugLog(TAG, "Exit init()");
    }

    /**
     * Set listener to notify the user action events from dialog.
     */
    public void setWaitingDialogListener(ParticipantsWaitingDialogListener listener) {
        this.mListener = listener;
    }

    /**
     * Only the close icon and View Participants are reported; other ways of dismissing call
     * neither method.
     */
    public interface ParticipantsWaitingDialogListener {
        /**
         * Notify the user click event on close icon from the dialog.
         */
        void onCloseClicked();

        /**
         * Notify the user click event on View Participant button from the dialog.
         */
        void onViewParticipantsClicked();
    }
}
