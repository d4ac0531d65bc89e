/*
 * Shows a bottom-sheet menu in the conference screen where the local user starts or stops screen
 * sharing, whiteboard sharing or a live presentation, and toggles a presentation scroll lock. The
 * host records the current flags through setShareStates and setPresentationLockState.
 * onViewCreated and those setters push the flags through enableButtons, which picks the label,
 * color and enabled state of each row. Taps go to onClick, which reports the opposite of the
 * stored flag to the ShareDialogListener and closes the sheet, so a listener must be set before
 * any action row is tapped. The host must be a ConferenceActivity, and it is held only between
 * attach and detach.
 */
package com.elnelio.android.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.elnelio.android.R;
import com.elnelio.android.databinding.BottomsheetSharescreenWhiteboardBinding;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

public class ShareBottomSheetDialogFragment extends BottomSheetDialogFragment
        implements View.OnClickListener {

    public static final String TAG = ShareBottomSheetDialogFragment.class.getCanonicalName();
    /**
     * Receives the user's choice; every action row in onClick needs it, and without it that click
     * throws.
     */
    private ShareDialogListener mDialogListener;
    /**
     * Current sharing flags from setShareStates; they are kept until the view exists, and each
     * click reports their negation.
     */
    private boolean mIsShareScreen;
    private boolean mIsShareWhiteBoard;
    private boolean mIsSharePpt;
    private Candidate mLocalCandidate;
    private BottomsheetSharescreenWhiteboardBinding mBinding;
    /**
     * Set in onAttach and cleared in onDetach; it is the Context for every color lookup, so those
     * lookups need the fragment attached.
     */
    private ConferenceActivity mActivity;
    private boolean mIsPPTStart;
    /**
     * Presentation scroll lock state from setPresentationLockState; it chooses between the
     * enable-scroll and disable-scroll labels and is negated on click.
     */
    private boolean mIsDisablePPTLock;

    /**
     * Returns a new instance on each call; the caller sets arguments, listener and states
     * afterwards.
     */
    public static ShareBottomSheetDialogFragment getInstance() {
        return new ShareBottomSheetDialogFragment();
    }

    public void setShareDialogListener(ShareDialogListener shareDialogListener) {
        LogUtil.debugLog(TAG, "Enter setShareDialogListener(), listener: " + shareDialogListener);
        mDialogListener = shareDialogListener;
        LogUtil.debugLog(TAG, "Exit setShareDialogListener()");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // The cast throws ClassCastException if the fragment is attached to any other host.
        mActivity = (ConferenceActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debugLog(TAG, "Enter onDetach()");
        mActivity = null;
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Applies the custom bottom sheet theme; setStyle has to run before the dialog is created
        // to take effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
        // Looks up the local user's candidate by the stored connection id and keeps the result in
        // mLocalCandidate.
        String userConnectionId = Provider.getStorage().getUserConnectionId();
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userConnectionId);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment adds the returned root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.bottomsheet_sharescreen_whiteboard, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: " + view);
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = getDialog();
        LogUtil.debugLog(TAG, "onViewCreated(), dialog: " + dialog);
        if (dialog != null) {
            // The bottom sheet container exists only once the dialog is shown, so expanding is
            // deferred to the show listener; this opens the sheet fully instead of at its peek
            // height.
            dialog.setOnShowListener(dialog1 -> {
                View bottomSheetInternal = ((BottomSheetDialog) dialog1).findViewById(R.id.design_bottom_sheet);
                LogUtil.debugLog(TAG, "onViewCreated(), bottomSheetInternal: " + bottomSheetInternal);
                if (bottomSheetInternal != null) {
                    BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            });
        }
        // Both keys default to false, so a missing key hides the whiteboard row.
        Bundle arguments = getArguments();
        boolean isPPTLive = false;
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + arguments);
        if (arguments != null) {
            boolean enableArtBoard = arguments.getBoolean("KEY_ENABLE_ART_BOARD", false);
            boolean enableRecording = arguments.getBoolean("KEY_ENABLE_RECORDING", false);
            // Live state comes from the shared RemoteCandidatesInfo singleton, not from the
            // arguments; a null share info counts as not live.
            if (RemoteCandidatesInfo.getInstance().getPPTShareInfo()!=null&&RemoteCandidatesInfo.getInstance().getPPTShareInfo().isPptLive()) {
                isPPTLive = true;
            }
            LogUtil.debugLog(TAG, "onViewCreated(), enableArtBoard: " + enableArtBoard + ", enableRecording: " + enableRecording);
            if (enableArtBoard) {
                mBinding.bottomSheetlayoutWhiteboard.setVisibility(View.VISIBLE);
            } else {
                mBinding.bottomSheetlayoutWhiteboard.setVisibility(View.GONE);
            }

            if (isPPTLive) {
                mBinding.startPptLiveTxt.setText(getResources().getText(R.string.bottom_sheet_start_ppt));
            } else
                mBinding.startPptLiveTxt.setText(getResources().getText(R.string.bottom_sheet_stop_ppt));

        }
        LogUtil.debugLog(TAG, "onViewCreated(), mIsShareScreen: " + mIsShareScreen + ", mIsShareWhiteBoard: " + mIsShareWhiteBoard + ", mIsSharePpt: " + mIsSharePpt);
        // Applies whatever setShareStates stored before the view existed, since setShareStates
        // only redraws while the sheet is visible.
        enableButtons(mIsShareScreen, mIsShareWhiteBoard, mIsSharePpt);

        // Every row routes to onClick, which dispatches on the view id.
        mBinding.bottomSheetlayoutShareScreen.setOnClickListener(this);
        mBinding.bottomSheetlayoutWhiteboard.setOnClickListener(this);
        mBinding.bottomSheetlayoutPptLive.setOnClickListener(this);
        mBinding.bottomSheetlayoutPptLiveStop.setOnClickListener(this);
        mBinding.bottomSheetlayoutPptDisable.setOnClickListener(this);
        mBinding.textCancelBtn.setOnClickListener(this);

        LogUtil.debugLog(TAG, "Exit onCreateView()");
    }

    /**
     * May be called before the view is created: the flags are stored and applied in onViewCreated,
     * and the isVisible check keeps mBinding from being touched while hidden.
     */
    public void setShareStates(boolean isShareScreen, boolean isWhiteBoard, boolean isSharePPt) {
        mIsShareScreen = isShareScreen;
        mIsShareWhiteBoard = isWhiteBoard;
        mIsSharePpt = isSharePPt;
        if (isVisible())
            enableButtons(isShareScreen, isWhiteBoard, isSharePPt);
    }

    /**
     * To manage PPT Presentation toggle button on/off
     *
     * @param lockState whether the presentation scroll lock is active
     */
    public void setPresentationLockState(boolean lockState) {

        // Any exception is logged and swallowed, so a failed label update still leaves the new
        // lock state stored.
        try {
            LogUtil.debugLog(TAG, "Enter setPresentationLockState");
            Log.d(TAG, "enter setPresentationLockState: ");
            mIsDisablePPTLock = lockState;
            if (isVisible()) {

                // true shows the enable-scroll label and false the disable-scroll label; the row
                // stays enabled either way.
                if (mIsDisablePPTLock) {
                    enablePPTDisable(true, R.string.bottom_sheet_enable_scroll, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                } else {
                    enablePPTDisable(true, R.string.bottom_sheet_disable_scroll, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            LogUtil.errorLog(TAG, "exception in setPresentationLockState " + e.getMessage());
        }

    }

    /**
     * If screen sharing is the only flag set, the screen row shows stop and the whiteboard and PPT
     * start rows are greyed and disabled. Otherwise the screen row shows start. An active
     * whiteboard disables screen and PPT start; with no whiteboard the whiteboard row is offered.
     * For example, (false, false, true) leaves only the PPT and lock rows enabled, with PPT
     * showing stop.
     */
    private void enableButtons(boolean isShareScreen, boolean isWhiteBoard, boolean isSharePPt) {
        if (!isWhiteBoard && !isSharePPt && isShareScreen) {
            enableScreenShare(true, R.string.share_dialog_screen_share_stop, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
            enableWhiteBoard(false, R.string.share_dialog_white_board_share_start, ContextCompat.getColor(mActivity, R.color.share_dialog_text_disabled_color));
            enablePPTLiveStart(false, R.string.bottom_sheet_start_ppt, ContextCompat.getColor(mActivity, R.color.share_dialog_text_disabled_color));
        } else {
            // Screen share is enabled here first and then disabled again by the whiteboard or PPT
            // branches below, so those later calls win.
            enableScreenShare(true, R.string.share_dialog_screen_share_start, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
            if (isWhiteBoard) {
                enableWhiteBoard(true, R.string.share_dialog_white_board_share_stop, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                enableScreenShare(false, R.string.share_dialog_screen_share_start, ContextCompat.getColor(mActivity, R.color.share_dialog_text_disabled_color));
                enablePPTLiveStart(false, R.string.bottom_sheet_start_ppt, ContextCompat.getColor(mActivity, R.color.share_dialog_text_disabled_color));
            } else {
                enableWhiteBoard(true, R.string.share_dialog_white_board_share_start, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                if (isSharePPt) {
                    enablePPTLiveStart(true, R.string.bottom_sheet_stop_ppt, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                    enableScreenShare(false, R.string.share_dialog_screen_share_start, ContextCompat.getColor(mActivity, R.color.share_dialog_text_disabled_color));
                    enableWhiteBoard(false, R.string.share_dialog_white_board_share_start, ContextCompat.getColor(mActivity, R.color.share_dialog_text_disabled_color));
                    // The scroll lock row is shown only while a presentation is being shared.
                    mBinding.bottomSheetlayoutPptDisable.setVisibility(View.VISIBLE);

                    enablePPTDisable(true, R.string.bottom_sheet_disable_scroll, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                } else {
                    enablePPTLiveStart(true, R.string.bottom_sheet_start_ppt, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                    mBinding.bottomSheetlayoutPptDisable.setVisibility(View.GONE);
                }
                // Runs after the PPT branch, so this label replaces the one set just above and
                // reflects the stored lock state.
                if (!mIsDisablePPTLock) {
                    enablePPTDisable(true, R.string.bottom_sheet_disable_scroll, ContextCompat.getColor(mActivity, R.color.dialog_text_color));
                } else {
                    enablePPTDisable(true, R.string.bottom_sheet_enable_scroll, ContextCompat.getColor(mActivity, R.color.dialog_text_color));

                }
            }
        }
    }

    /**
     * Each enable helper sets a row's enabled flag plus its label text and color; a disabled row
     * does not fire its click listener.
     */
    private void enableWhiteBoard(boolean isEnabled, int textId, int textColor) {
        mBinding.bottomSheetlayoutWhiteboard.setEnabled(isEnabled);
        mBinding.whiteBoardText.setTextColor(textColor);
        mBinding.whiteBoardText.setText(textId);
    }

    private void enableScreenShare(boolean isEnabled, int textId, int textColor) {
        mBinding.bottomSheetlayoutShareScreen.setEnabled(isEnabled);
        mBinding.shareScreenTextview.setTextColor(textColor);
        mBinding.shareScreenTextview.setText(textId);
    }

    private void enablePPTLiveStart(boolean isEnabled, int textId, int textColor) {
        mBinding.bottomSheetlayoutPptLive.setEnabled(isEnabled);
        mBinding.startPptLiveTxt.setTextColor(textColor);
        mBinding.startPptLiveTxt.setText(textId);

    }

    private void enablePPTLiveStop(boolean isEnabled, int textId, int textColor) {
        mBinding.bottomSheetlayoutPptLiveStop.setEnabled(isEnabled);
        mBinding.stopPptLiveTxt.setTextColor(textColor);
        mBinding.stopPptLiveTxt.setText(textId);
    }

    private void enablePPTDisable(boolean isEnabled, int textId, int textColor) {
        mBinding.bottomSheetlayoutPptDisable.setEnabled(isEnabled);
        mBinding.disablePptLiveTxt.setTextColor(textColor);
        mBinding.disablePptLiveTxt.setText(textId);
    }

    @Override
    public void onClick(View v) {
        // Each action row passes the negation of its stored flag, so a tap toggles: with
        // mIsShareScreen false the listener receives true, meaning start. The sheet is dismissed
        // after the callback, and a missing listener throws IllegalArgumentException instead.
        switch (v.getId()) {
            case R.id.bottom_sheetlayout_shareScreen:
                LogUtil.debugLog(TAG, "onClick() - SCREEN SHARE, mIsShareScreen: " + mIsShareScreen + ", mDialogListener: " + mDialogListener);
                if (null != mDialogListener) {
                    mDialogListener.onShareScreen(!mIsShareScreen);
                    this.dismiss();
                } else {
                    throw new IllegalArgumentException("ShareDialogListener is not set");
                }
                break;
            case R.id.bottom_sheetlayout_whiteboard:
                LogUtil.debugLog(TAG, "onClick() - WHITE BOARD SHARE, mIsShareWhiteBoard: " + mIsShareWhiteBoard + ", mDialogListener: " + mDialogListener);
                if (null != mDialogListener) {
                    mDialogListener.onShareWhiteBoard(!mIsShareWhiteBoard);
                    this.dismiss();
                } else {
                    throw new IllegalArgumentException("ShareDialogListener is not set");
                }
                break;
            case R.id.bottom_sheetlayout_ppt_live:
                LogUtil.debugLog(TAG, "onClick() - PPT LIVE START ," + mDialogListener + ": " + mDialogListener);

                if (null != mDialogListener) {
                    mDialogListener.onPresentationLive(!mIsSharePpt);
                    this.dismiss();
                } else {
                    throw new IllegalArgumentException("ShareDialogListener is not set");
                }
                break;
            case R.id.bottom_sheetlayout_ppt_disable:
                LogUtil.debugLog(TAG, "onClick() - PPT LIVE DISMISS ," + mDialogListener + ": " + mDialogListener);

                if (null != mDialogListener) {
                    mDialogListener.onPresentationDisable(!mIsDisablePPTLock);
                    this.dismiss();
                } else {
                    throw new IllegalArgumentException("ShareDialogListener is not set");
                }
                break;
            // Cancel only closes the sheet and does not call the listener.
            case com.elnelio.android.R.id.text_cancel_btn:
                this.dismiss();
                break;

        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Anchors the dialog window at the bottom, gives it a transparent background and turns off
        // dimming of the screen behind it.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().setGravity(Gravity.BOTTOM);
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

        return dialog;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        Log.d(TAG, "show: " + tag);
        // Commits with commitAllowingStateLoss so that showing after the host has saved its state
        // does not throw; such a transaction can be lost if the activity is later restored.
        manager.beginTransaction().add(this, tag).commitAllowingStateLoss();

    }

    /**
     * Implemented by the host to carry out each choice; each boolean is the requested new state.
     */
    public interface ShareDialogListener {
        void onShareScreen(boolean shouldShare);

        void onShareWhiteBoard(boolean shouldShare);

        void onPresentationLive(boolean shouldShareLive);

        void onPresentationDisable(boolean shouldDisableLive);
    }
}
