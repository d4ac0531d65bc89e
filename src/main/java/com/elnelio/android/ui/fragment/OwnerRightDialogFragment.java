/*
 * Lets the meeting owner switch mute-all and video-off-all for every participant, and optionally
 * start a poll, from a dialog with a transparent window. The local user's Candidate is looked up
 * by the stored connection id, and its all-muted and all-video-off flags set the starting toggle
 * states and labels. Toggle changes update the labels and are forwarded to a UIListener that
 * callers supply through setmUIListener, while events from the app bus refresh the labels from the
 * candidate's flags. Listeners and the bus subscription are set up only when that lookup finds a
 * candidate.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.DialogOwnerRightsBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Objects;

public class OwnerRightDialogFragment extends DialogFragment {
    public static final String TAG = OwnerRightDialogFragment.class.getCanonicalName();

    private DialogOwnerRightsBinding mBinding;

    /**
     * Host activity, cast in onAttach and cleared in onDetach. It is used for the eco-mode toast
     * and the poll screen.
     */
    private ConferenceActivity mConferenceActivity;

    // receives the mute-all and pause-video-all requests
    private UIListener mUIListener;

    // Member Variables
    private final String mLocalUserId;
    private Candidate mLocalUserCandidate;
    /**
     * Created in onCreateView on the calling thread's looper. It runs the delayed poll start and
     * is cleared in onDestroyView.
     */
    private Handler mHandler;

    /**
     * Null until the first subscribeEvents call, which lets onStart tell whether a subscription
     * ever existed.
     */
    private Disposable mDisposable;

    public OwnerRightDialogFragment() {
        mLocalUserId = Provider.getStorage().getUserConnectionId();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.dialog_owner_rights,
                container, false);
        // getDialog() must be non-null here, so the fragment has to be shown as a dialog. The
        // transparent window background lets the layout's own background show.
        Objects.requireNonNull(Objects.requireNonNull(getDialog()).getWindow())
                .setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mHandler = new Handler();

        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onViewCreated()");

        // A null id or an unknown user leaves the candidate null. The early return below then
        // skips listeners and the bus subscription, leaving the toggles inert.
        mLocalUserCandidate = mLocalUserId != null ? RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId) : null;
        if (mLocalUserCandidate == null) {
            LogUtil.debugLog(TAG, "Exit onViewCreated()");
            return;
        }

        setmUIListener(mUIListener);

        checkAudioOn(mLocalUserCandidate.ismIsAllAudioMute());
        checkVideoOn(mLocalUserCandidate.ismIsAllVideoOff());

        // Checked states are restored before the change listener is attached below, so this only
        // updates the views and sends no requests.
        mBinding.tbtnMuteUnmuteAll.setChecked(mLocalUserCandidate.ismIsAllAudioMute());

        mBinding.tbtnVideoOnOff.setChecked(mLocalUserCandidate.ismIsAllVideoOff());

        mBinding.grabPresenterLayoutLl.setVisibility(View.GONE);

        Bundle arguments = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + arguments);
        // With no arguments, the poll container keeps its layout visibility and the poll toggle
        // gets no listener. A missing key counts as false.
        if (arguments != null) {
            boolean enablePoll = arguments.getBoolean("KEY_ENABLE_POLL", false);
            LogUtil.debugLog(TAG, "onViewCreated(), enablePoll: " + enablePoll);
            if (enablePoll) {
                mBinding.fDialogOrLlStartPollContainer.setVisibility(View.VISIBLE);
                mBinding.tbtnPolling.setOnCheckedChangeListener(mCheckChangedListener);
            } else {
                mBinding.fDialogOrLlStartPollContainer.setVisibility(View.GONE);
                mBinding.tbtnPolling.setOnCheckedChangeListener(null);
            }
        }

        mBinding.tbtnMuteUnmuteAll.setOnCheckedChangeListener(mCheckChangedListener);
        mBinding.tbtnVideoOnOff.setOnCheckedChangeListener(mCheckChangedListener);
        mBinding.tvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Objects.requireNonNull(getDialog()).dismiss();
            }
        });
        subscribeEvents();
        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    @Override
    public void onResume() {
        super.onResume();
        mBinding.tbtnPolling.setChecked(false);
    }

    /**
     * Shared by all three toggles and dispatched on view id. b is the toggle's new checked state.
     */
    CompoundButton.OnCheckedChangeListener mCheckChangedListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            LogUtil.debugLog(TAG, "Enter onCheckedChanged()");
            switch (compoundButton.getId()) {
                case R.id.tbtn_mute_unmute_all:
                    // Example: checking the toggle (b true) shows the unmute-all label, activates
                    // the icon and passes false to onMuteAllUsers.
                    checkAudioOn(b);
                    sendMuteAllRequest(b);
                    break;
                case R.id.tbtn_video_on_off:
                    if (!mLocalUserCandidate.isOnlyAudio()) {
                        checkVideoOn(b);
                        sendVideoShowRequest(b);
                    } else {
                        // Audio-only users cannot change this toggle, so it is flipped back.
                        // CompoundButton does not notify listeners again while it is already
                        // broadcasting, so this call does not re-enter this method.
                        mBinding.tbtnVideoOnOff.setChecked(!b);
                        showEcoModeText();
                    }
                    break;
                case R.id.tbtn_polling:
                    // The poll screen opens 200 ms after the toggle changes, whichever way it
                    // moved. The pending start is removed if the view is destroyed first.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startPollScreen();
                        }
                    }, 200);
                    break;
            }
            LogUtil.debugLog(TAG, "Exit onCheckedChanged()");
        }
    };

    private void showEcoModeText() {
        final Toast toast = Toast.makeText(mConferenceActivity, mConferenceActivity.getResources().getString(R.string.echo_mode_on), Toast.LENGTH_LONG);
        // Toast.getView() can return null, in which case the default text size is kept. Otherwise
        // the first child is taken to be the message TextView.
        ViewGroup group = (ViewGroup) toast.getView();
        if (group != null) {
            TextView messageTextView = (TextView) group.getChildAt(0);
            messageTextView.setTextSize(15);
        }
        toast.show();
    }

    private void startPollScreen() {
        // Clears the candidate's active poll info before asking the activity for the poll screen,
        // then closes this dialog.
        mLocalUserCandidate.setmActivePollInfo(null);
        mConferenceActivity.showPollFragment();
        getDialog().dismiss();
    }

    /**
     * Called with the all-video-off flag. Example: true shows the video-on-all label and activates
     * the icon; false shows video-off-all and deactivates it.
     */
    void checkVideoOn(boolean b) {
        LogUtil.debugLog(TAG, "Enter checkVideoOn()");
        if (b) {
            mBinding.tvVideoOnoffAll.setText(getString(R.string.owner_video_on_all));
            mBinding.ibtnVideoOnoffAll.setActivated(true);
        } else {
            mBinding.tvVideoOnoffAll.setText(getString(R.string.owner_video_off_all));
            mBinding.ibtnVideoOnoffAll.setActivated(false);
        }
        LogUtil.debugLog(TAG, "Exit checkVideoOn()");
    }

    /**
     * Same pattern for audio: true (all muted) shows the unmute-all label with the icon activated;
     * false shows mute-all.
     */
    void checkAudioOn(boolean b) {
        LogUtil.debugLog(TAG, "Enter checkAudioOn()");
        if (b) {
            mBinding.tvMuteUnmuteAll.setText(getString(R.string.owner_unmute_all));
            mBinding.ibtnMuteUnumteAll.setActivated(true);
        } else {
            mBinding.tvMuteUnmuteAll.setText(getString(R.string.owner_mute_all));
            mBinding.ibtnMuteUnumteAll.setActivated(false);
        }
        LogUtil.debugLog(TAG, "Exit checkAudioOn()");
    }

    void sendMuteAllRequest(boolean b) {
        LogUtil.debugLog(TAG, "Enter sendMuteAllRequest()");
        // Requests are dropped silently when no listener has been set. The listener receives the
        // local candidate and the inverse of the toggle state.
        if (mUIListener != null)
            mUIListener.onMuteAllUsers(mLocalUserCandidate, !b);
        LogUtil.debugLog(TAG, "Exit sendMuteAllRequest()");
    }

    void sendVideoShowRequest(boolean b) {
        LogUtil.debugLog(TAG, "Enter sendVideoShowRequest()");
        if (mUIListener != null)
            mUIListener.onPauseVideoAllUsers(mLocalUserCandidate, !b);
        LogUtil.debugLog(TAG, "Exit sendVideoShowRequest()");
    }

    /**
     * Must be called before the toggles are used, or mute and video requests go nowhere.
     */
    public void setmUIListener(UIListener mUIListener) {
        this.mUIListener = mUIListener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        mConferenceActivity = (ConferenceActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    /**
     * Used to subscribe to the event bus
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");
        // Labels are refreshed from the candidate's flags rather than from the event itself, and
        // other data types are ignored. No scheduler is set, so accept runs on whatever thread the
        // bus emits on.
        mDisposable = App.getInstance()
                .bus()
                .toObservable()
                .subscribe(new Consumer<KurentoForegroundService.BaseData>() {
                    @Override
                    public void accept(KurentoForegroundService.BaseData o) throws Exception {
                        LogUtil.debugLog(TAG, "accept: event called for: " + o.getDataType().name());
                        switch (o.getDataType()) {
                            case MUTE_UNMUTE_ALL:
                                checkAudioOn(mLocalUserCandidate.ismIsAllAudioMute());
                                break;
                            case PAUSE_UNPAUSE_ALL:
                                checkVideoOn(mLocalUserCandidate.ismIsAllVideoOff());
                                break;
                        }
                    }
                });
    }

    /**
     * used to unsubscribe from event bus
     */
    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The first onStart follows onViewCreated with a live subscription and skips this. Only
        // after onStop has disposed it does this subscribe again, so the dialog holds one
        // subscription at a time.
        if (mDisposable != null && mDisposable.isDisposed()) {
            subscribeEvents();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Disposing here keeps bus events from touching the views while the dialog is stopped.
        unSubscribeEvents();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mConferenceActivity = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mHandler != null) {
            // Removes the pending poll start so startPollScreen cannot run after the view is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
    }
}
