/*
 * Shows a bottom sheet of recording controls (pause, resume, stop) over the conference screen and
 * passes the user's choice on to a listener. The caller creates it with getInstance and must call
 * setRecordingDialogListener before any tap, because each click branch throws when no listener is
 * set. When the view is created, the sheet is set to open fully expanded, the three options share
 * one click handler, and either pause or resume is shown according to the shared recording state.
 * Each handled tap calls the listener and then dismisses the sheet.
 */
package com.elnelio.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elnelio.android.R;
import com.elnelio.android.databinding.BottomsheetRecordingBinding;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.RecordingState;

public class RecordingDialogFragment extends BottomSheetDialogFragment implements View.OnClickListener {

    public static final String TAG = RecordingDialogFragment.class.getCanonicalName();
    /**
     * Set in onCreateView and read later by onViewCreated and setOptionVisibility, so those must
     * run after view inflation.
     */
    private BottomsheetRecordingBinding mBinding;
    /**
     * Held only in this field and never written to the saved state, so a fragment rebuilt by the
     * system has no listener until the caller sets it again.
     */
    private RecordingDialogListener mDialogListener;
    private ConferenceActivity mActivity;
    private Candidate mLocalCandidate;


    public static RecordingDialogFragment getInstance() {
        return new RecordingDialogFragment();
    }

    public void setRecordingDialogListener(final RecordingDialogListener listener) {
        LogUtil.debugLog(TAG, "Enter setRecordingDialogListener(), listener: " + listener);
        mDialogListener = listener;
        LogUtil.debugLog(TAG, "Exit setRecordingDialogListener()");
    }

    @Override
    public void onAttach(@NonNull final Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // The cast throws ClassCastException for any other host, so this fragment may only be
        // attached to ConferenceActivity.
        mActivity = (ConferenceActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debugLog(TAG, "Enter onDetach()");
        // Cleared on detach so the fragment keeps no reference to an activity it no longer belongs
        // to.
        mActivity = null;
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style has to be set here, before onCreateDialog builds the dialog, or the theme
        // would not apply.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        // Looks up the local user's candidate in the shared candidate registry by the stored
        // connection id.
        final String userId = Provider.getStorage().getUserConnectionId();
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // attachToParent is false because the dialog fragment adds the returned root view itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_recording, container, false);
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: " + view);
        super.onViewCreated(view, savedInstanceState);
        final Dialog dialog = getDialog();
        LogUtil.debugLog(TAG, "onViewCreated(), dialog: " + dialog);
        if (dialog != null) {
            // The expand has to happen in the show listener, since the internal sheet view only
            // exists once the dialog is shown; without it the sheet would open at its peek height.
            dialog.setOnShowListener(dialogInterface -> {
                final BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialogInterface;
                // design_bottom_sheet is the Material library's id for the sheet container inside
                // BottomSheetDialog.
                final View bottomSheetInternal = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
                LogUtil.debugLog(TAG, "onViewCreated(), bottomSheetInternal: " + bottomSheetInternal);
                if (bottomSheetInternal != null) {
                    BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
        final Bundle arguments = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + arguments);
        mBinding.recordingOption.bottomSheetlayoutPauseRecording.setOnClickListener(this);
        mBinding.recordingOption.bottomSheetlayoutResumeRecording.setOnClickListener(this);
        mBinding.recordingOption.bottomSheetlayoutStopRecording.setOnClickListener(this);
        // Runs after the click listeners are wired, so the visible option is already clickable.
        setOptionVisibility();
        LogUtil.debugLog(TAG, "Exit onCreateView()");
    }

    /**
     * Compares the recording's state string with the enum name: a state of "PAUSED" shows resume
     * and hides pause, and any other state shows pause and hides resume. With no recording, both
     * options keep the visibility given in the layout.
     */
    private void setOptionVisibility() {
        final RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        final Recording recording = remoteCandidatesInfo.getRecording();
        if (recording != null) {
            if (recording.getState().equals(RecordingState.PAUSED.name())) {
                mBinding.recordingOption.bottomSheetlayoutResumeRecording.setVisibility(View.VISIBLE);
                mBinding.recordingOption.bottomSheetlayoutPauseRecording.setVisibility(View.GONE);
            } else {
                mBinding.recordingOption.bottomSheetlayoutPauseRecording.setVisibility(View.VISIBLE);
                mBinding.recordingOption.bottomSheetlayoutResumeRecording.setVisibility(View.GONE);
            }
        } else {
            LogUtil.debugLog(TAG, "Recording not available");
        }
    }

    /**
     * Called when a view has been clicked.
     *
     * @param view The view that was clicked.
     */
    @Override
    public void onClick(final View view) {

        // All three options share this handler and are told apart by view id; a view with any
        // other id does nothing.
        switch (view.getId()) {
            case com.elnelio.android.R.id.bottom_sheetlayout_pause_recording:
                LogUtil.debugLog(TAG, "onClick() - pause : " + ", mDialogListener: " + mDialogListener);
                // A tap without a listener throws, and the sheet is not dismissed.
                if (mDialogListener == null) {
                    throw new IllegalArgumentException("DialogListener is not set");
                }
                mDialogListener.onPauseRecording();
                // The listener is called before dismiss, so it runs while the fragment is still
                // attached.
                dismiss();
                break;

            case com.elnelio.android.R.id.bottom_sheetlayout_resume_recording:
                LogUtil.debugLog(TAG, "onClick() - resume : " + ", mDialogListener: " + mDialogListener);
                if (mDialogListener == null) {
                    throw new IllegalArgumentException("DialogListener is not set");
                }
                mDialogListener.onResumeRecording();
                dismiss();
                break;

            case com.elnelio.android.R.id.bottom_sheetlayout_stop_recording:
                LogUtil.debugLog(TAG, "onClick() - stop : " + ", mDialogListener: " + mDialogListener);
                if (mDialogListener == null) {
                    throw new IllegalArgumentException("DialogListener is not set");
                }
                mDialogListener.onStopRecording();
                dismiss();
                break;

        }

    }


    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Pins the window to the bottom and makes its background transparent, so only the sheet
        // layout is drawn.
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        // Removes the dim so the conference view behind stays fully visible while the sheet is
        // open.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        return dialog;
    }

    /**
     * Implemented by the caller; each method is called once per matching tap, just before the
     * sheet dismisses itself.
     */
    public interface RecordingDialogListener {

        void onPauseRecording();

        void onResumeRecording();

        void onStopRecording();
    }
}
