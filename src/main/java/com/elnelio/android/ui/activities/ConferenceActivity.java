/*
 * Runs the in-call screen of a video meeting. On a fresh start with a meeting it starts the
 * foreground meeting service, then binds it, and forwards user actions to it through the bound
 * instance; while unbound, most of those actions are dropped. Events typed as
 * KurentoForegroundService.BaseData arrive on the app's bus. The subscriber made in onCreate
 * handles the chat, presentation-upload, dial-out, presentation and poll events, then passes each
 * event on to onMeetingEvent for the waiting room, end messages, microphone, speaker and recording
 * bar. Some actions run as chains across callbacks: a screen share goes from the capture request
 * through onActivityResult and a token fetch to the service, and a presentation goes from the file
 * picker to an upload-URL event, the upload and the service's start request. The pager fragment,
 * the service reference, the participant list set through setConferenceView and the chat listener
 * are the state that these paths share.
 */
package com.elnelio.android.ui.activities;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.chat.ChatFragmentCommunicator;
import com.elnelio.android.chat.fragment.ChatFragment;
import com.elnelio.android.chat.utils.ChatUtils;
import com.elnelio.android.databinding.ActivityConferenceBinding;
import com.elnelio.android.databinding.FragmentWaitingRoomBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.kurento.util.ConstantClass;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.network.models.request.DialRoomRequestModel;
import com.elnelio.android.network.models.request.DialRoomSocketRequestModel;
import com.elnelio.android.network.models.response.DialRoomRespDetail;
import com.elnelio.android.network.models.response.DialRoomResponseModel;
import com.elnelio.android.network.models.response.PollResponseModel;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.network.models.response.RecordingResponseModel;
import com.elnelio.android.network.models.response.DialRoomSocketResponse;
import com.elnelio.android.network.models.response.GetPptUploadUrlResponse;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.dialogs.MessageDialogFragment;
import com.elnelio.android.ui.dialogs.ParticipantsWaitingDialogFragment;
import com.elnelio.android.ui.fragment.ActiveUserFragment;
import com.elnelio.android.ui.fragment.AddRoomSystemFragment;
import com.elnelio.android.ui.fragment.AdditionalViewPagerFragment;
import com.elnelio.android.ui.fragment.BaseViewPagerFragment;
import com.elnelio.android.ui.fragment.FragmentPollList;
import com.elnelio.android.ui.fragment.FragmentShowPoll;
import com.elnelio.android.ui.fragment.RecordingDialogFragment;
import com.elnelio.android.ui.fragment.ShareBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.ParticipantFragment;
import com.elnelio.android.ui.fragment.SpeakerBottomSheetDialogFragment;
import com.elnelio.android.ui.fragment.StatsDailogFragment;
import com.elnelio.android.ui.fragment.ViewpagerFragment;
import com.elnelio.android.ui.fragment.VirtualBackgroundPreviewFragment;
import com.elnelio.android.ui.interfaces.IStreamListener;
import com.elnelio.android.ui.listeners.OnChatFragmentUpdateListener;
import com.elnelio.android.ui.listeners.OnConferenceCommonHeaderEventListener;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.model.IPAddress;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.ConferencePresenter;
import com.elnelio.android.ui.presenters.RecordingPresenter;
import com.elnelio.android.ui.presenters.TokenPresenter;
import com.elnelio.android.ui.uitask.RenderThreadPool;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ScreenDimensionUtil;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.ppt_share.FileUploadHelper;
import com.elnelio.android.ui.utils.recording.OwnerRecordingState;
import com.elnelio.android.ui.utils.recording.RecordingState;
import com.elnelio.android.ui.views.IConferenceView;
import com.elnelio.android.ui.views.IRecordingView;
import com.elnelio.android.ui.views.IScreenShareTokenView;
import com.elnelio.android.ui.widget.SpeakerActionButton;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoSink;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The meeting screen. It starts the conference service with the meeting to join, binds it, and
 * shows the speaker or gallery pager in its container; the in-call fragments reach the meeting
 * through the UIListener methods here, which hand each request on to the service, and each
 * renderer to a RenderThreadPool that takes the local stream from the service. The service's
 * "intent_kill_activity" broadcast ends the screen with its error code as the result.
 */
public class ConferenceActivity extends HDVCBaseActivity implements UIListener, OnConferenceCommonHeaderEventListener,
        IConferenceView, IScreenShareTokenView, IStreamListener, ChatFragmentCommunicator, View.OnClickListener,
        ShareBottomSheetDialogFragment.ShareDialogListener, RecordingDialogFragment.RecordingDialogListener, IRecordingView {

    public static final String TAG = ConferenceActivity.class.getCanonicalName();
    public static final String[] permissionsRequired = {Manifest.permission.CAMERA,
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WAKE_LOCK};
    /**
     * Key of the layout type in both this screen's intent and the service's join intent. When it
     * is missing, the layout type held by RemoteCandidatesInfo is used.
     */
    private static final String EXTRA_LAYOUT_TYPE = "hdvc.extra.CONFERENCE_LAYOUT_TYPE";
    /**
     * Key of the Parcelable meeting response, read from this screen's intent and written again
     * into the service's join intent.
     */
    private static final String EXTRA_RESPONSE = "ValidateMeetingResponse";
    /**
     * Action of the broadcast that closes this screen; the error code travels under
     * EXTRA_ERROR_CODE, which is also the key used in the result handed back.
     */
    private static final String ACTION_KILL_ACTIVITY = "intent_kill_activity";
    private static final String EXTRA_ERROR_CODE = "intent_error_code";
    /**
     * Only this value picks the gallery pager, and it is the one layout that never counts as the
     * landscape speaker view; every other value gets the speaker pager.
     */
    private static final int LAYOUT_GALLERY = 2;
    /**
     * The request codes tell onActivityResult whether a screen-capture grant or a picked
     * presentation file has come back.
     */
    private static final int REQUEST_SCREEN_CAPTURE = 101;
    private static final int REQUEST_PPT_FILE = 102;

    /**
     * Recomputed from the local candidate's presenter flag on every presentation start or stop
     * event; the share sheet reads it to offer start or stop.
     */
    public boolean isPPTSharingStarted;
    public boolean isHighlyActive;
    /**
     * True only when the meeting response carries features with local recording enabled; otherwise
     * it keeps Java's default false.
     */
    public boolean isLocalRecordingEnabled;
    public ConferencePresenter mConferencePresenter;

    private ActivityConferenceBinding mBinding;
    /**
     * Non-null only between onServiceConnected and onServiceDisconnected, which is why the
     * forwarding methods check it before each call.
     */
    private KurentoForegroundService mService;
    /**
     * Either the gallery or the speaker pager, found again by its tag after recreation; header
     * clicks, page numbers and the active-user fragment are read from it.
     */
    private BaseViewPagerFragment mPagerFragment;
    /**
     * The participant list while it has registered itself; its presence suppresses the
     * join-request popup, makes back dismiss it, and receives the spinner calls.
     */
    private IConferenceView mConferenceView;
    /**
     * Owns renderer drawing for the whole screen and is shut down only at the very end of
     * onDestroy.
     */
    private RenderThreadPool mRenderThreadPool;
    /**
     * Set while a chat fragment is attached, so that the bus subscriber can drop a participant who
     * leaves from it; null otherwise.
     */
    private OnChatFragmentUpdateListener mChatFragmentUpdateListener;
    /**
     * The bus subscription made in onCreate, disposed first in onDestroy.
     */
    private Disposable mDisposable;
    private int mLayoutType;
    // what a waiter in a locked meeting sees until the host lets her in
    private FragmentWaitingRoomBinding mWaitingRoom;
    // the presentation file picked to share, until it is uploaded
    private Uri mPptUri;
    /**
     * Kept after mPptUri is cleared, because startPPTRequest still needs the name once the upload
     * succeeds.
     */
    private String mPptFileName;

    /**
     * Tracks the binding made in onCreate and tells the pager each time the service becomes
     * reachable or stops being reachable.
     */
    private final ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            LogUtil.debugLog(TAG, "onServiceConnected()");
            // The cast holds only because the service hands back its own AppBinder, which is the
            // case when it runs in the same process as this screen.
            mService = ((KurentoForegroundService.AppBinder) binder).getService();
            // mPagerFragment is assigned in onCreate before bindService is called, and the
            // connection callbacks arrive on the main thread afterwards, so it is already set
            // here.
            mPagerFragment.notifyServiceConnectionState(true);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            LogUtil.debugLog(TAG, "onServiceDisconnected()");
            // Dropping the reference makes every guarded call below a no-op until the service
            // connects again.
            mService = null;
            mPagerFragment.notifyServiceConnectionState(false);
        }
    };

    /**
     * The service ends the meeting with an error code that the joining screen acts on.
     */
    private final BroadcastReceiver mKillReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast that carries no code yields 0.
            int errorCode = intent.getIntExtra(EXTRA_ERROR_CODE, 0);
            LogUtil.debugLog(TAG, "onReceive() kill activity, errorCode: " + errorCode);
            // The result is RESULT_OK whatever the code, so the screen that opened this one has to
            // look at the extra to tell an error from a normal end.
            ConferenceActivity.this.setResult(RESULT_OK, new Intent().putExtra(EXTRA_ERROR_CODE, errorCode));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");
        super.onCreate(savedInstanceState);
        setStatusBarColor();
        Intent intent = getIntent();
        // The response can be null, for example when this screen is opened without one; then no
        // service is started and the pager is built without meeting data.
        ValidateMeetingResponse response = intent.getParcelableExtra(EXTRA_RESPONSE);
        // Example: with no extra and a stored layout type of 2, the gallery pager is chosen below.
        mLayoutType = intent.getIntExtra(EXTRA_LAYOUT_TYPE, RemoteCandidatesInfo.getInstance().getLayoutType());
        if (response != null) {
            isLocalRecordingEnabled = response.getMeetingFeatures() != null
                    && response.getMeetingFeatures().isEnableLocalRecording();
        }
        mConferencePresenter = new ConferencePresenter(this, this);
        // The pool gets this screen as its IStreamListener, so getLocalMediaStream below is its
        // way to the service's local stream.
        mRenderThreadPool = new RenderThreadPool(mLayoutType, this);

        // A running meeting keeps its service and pager: only a fresh start with a meeting joins.
        if (savedInstanceState == null && response != null) {
            // The join request carries the same response and layout type that this screen
            // received, under the same keys.
            Intent serviceIntent = new Intent(this, KurentoForegroundService.class)
                    .setAction(KurentoForegroundService.ACTION_JOIN_MEETING)
                    .putExtra(EXTRA_RESPONSE, response)
                    .putExtra(EXTRA_LAYOUT_TYPE, mLayoutType);
            // Starting the service, not just binding it, lets the meeting keep running after
            // onDestroy unbinds it.
            startService(serviceIntent);
        }
        // Example: layout type 2 looks for AdditionalViewPagerFragment.TAG; 1 or any other value
        // looks for ViewpagerFragment.TAG.
        String pagerTag = mLayoutType == LAYOUT_GALLERY ? AdditionalViewPagerFragment.TAG : ViewpagerFragment.TAG;
        // After recreation the fragment manager has already restored the pager, so it is looked up
        // by tag and not added a second time.
        mPagerFragment = (BaseViewPagerFragment) getSupportFragmentManager().findFragmentByTag(pagerTag);
        if (mPagerFragment == null) {
            mPagerFragment = mLayoutType == LAYOUT_GALLERY ? AdditionalViewPagerFragment.newInstance(mLayoutType, response)
                    : ViewpagerFragment.newInstance(mLayoutType, response);
            // The listener is set before the fragment goes into the container.
            mPagerFragment.setmUIListener(this);
            replaceFragment(R.id.container, mPagerFragment, pagerTag, null);
        } else {
            // A restored pager still points at the destroyed activity, so it is given this
            // instance as its listener again.
            mPagerFragment.setmUIListener(this);
        }
        // BIND_AUTO_CREATE also brings the service up when it was not started here, as after a
        // recreation, where the start above is skipped.
        bindService(new Intent(this, KurentoForegroundService.class), mServiceConnection, BIND_AUTO_CREATE);
        IntentFilter filter = new IntentFilter(ACTION_KILL_ACTIVITY);
        // From Android 13 on the receiver is registered as not exported, so only broadcasts sent
        // from within the app reach it; older versions take the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mKillReceiver, filter, RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mKillReceiver, filter);
        }

        // These two casts require the pager to implement View.OnClickListener; otherwise they
        // throw ClassCastException during onCreate. The header and footer views are read through
        // mBinding, which setContentViewAndPerformDataBinding must have set by this point.
        mBinding.conferenceScreenHeaderView.imgShowMore.setOnClickListener((View.OnClickListener) mPagerFragment);
        mBinding.conferenceScreenHeaderView.fabRaiseHand.setOnClickListener((View.OnClickListener) mPagerFragment);
        // The speaker button, the footer buttons and the consent close are handled in this
        // screen's own onClick.
        mBinding.conferenceScreenHeaderView.fabOnSpeakerPhone.setOnClickListener(this);
        mBinding.conferenceScreenFooterView.fabMuteAudio.setOnClickListener(this);
        mBinding.conferenceScreenFooterView.fabMuteVideo.setOnClickListener(this);
        mBinding.conferenceScreenFooterView.btnCutCall.setOnClickListener(this);
        mBinding.conferenceScreenFooterView.fabChat.setOnClickListener(this);
        mBinding.conferenceScreenFooterView.fabShare.setOnClickListener(this);
        mBinding.conferenceScreenRecordingView.ivCloseConsent.setOnClickListener(this);
        // The meeting's speaker setting, applied to the call's audio once it is connected.
        if (response != null) {
            // Only a value of 1 selects SPEAKER_ON; 0 or any other value selects SPEAKER_OFF.
            mBinding.conferenceScreenHeaderView.fabOnSpeakerPhone.setState(response.getDefault_speaker() == 1
                    ? SpeakerActionButton.SpeakerEnum.SPEAKER_ON : SpeakerActionButton.SpeakerEnum.SPEAKER_OFF);
        }
        // The tiles below the header leave room for the recording bar when it shows.
        mBinding.conferenceScreenRecordingView.getRoot().addOnLayoutChangeListener(
                (v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                        ScreenDimensionUtil.setmConferenceHeaderHeight(bottom));
        // A participant who leaves is no longer one the open chat can write to.
        mDisposable = App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {
            @Override
            public void accept(KurentoForegroundService.BaseData baseData) {
                // Only one branch of this if/else chain runs per event, but the poll, join-request
                // and onMeetingEvent checks below run for every event.
                if (baseData.getDataType() == CallbackConstants.REMOTE_CANDIDATE_LEFT && mChatFragmentUpdateListener != null) {
                    mChatFragmentUpdateListener.onRemoveParticipant((Candidate) baseData.getData());
                } else if (baseData.getDataType() == CallbackConstants.RECEIVED_URL_TO_UPLOAD_PPT && mPptUri != null) {
                    // A non-null mPptUri means a file was picked and its URL requested;
                    // uploadPresentation clears it, so a repeated URL event for the same pick does
                    // nothing.
                    uploadPresentation((GetPptUploadUrlResponse) baseData.getData());
                } else if (baseData.getDataType() == CallbackConstants.DIAL_ROOM) {
                    // what became of the room system dialled: the server's word on it
                    toastShort(((DialRoomSocketResponse) baseData.getData()).getMessage());
                } else if (baseData.getDataType() == CallbackConstants.NOTIFY_START_PRESENTATION
                        || baseData.getDataType() == CallbackConstants.NOTIFY_STOP_PRESENTATION) {
                    Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
                    // With no local candidate the flag becomes false.
                    isPPTSharingStarted = localCandidate != null && localCandidate.getIsPresenter();
                }
                // A poll that another participant starts opens here to be answered; the host's own
                // start goes from the poll list to the live poll.
                if (baseData.getDataType() == CallbackConstants.POLL_START && RemoteCandidatesInfo.getInstance().getLocalCandidate() != null
                        && !RemoteCandidatesInfo.getInstance().getLocalCandidate().getmUserId().equals(((PollResponseModel) baseData.getData()).getUserId())) {
                    // The poll opens only when a local candidate exists and its user id differs
                    // from the poller's, and it goes on the back stack so back returns to the
                    // meeting.
                    FragmentShowPoll fragment = FragmentShowPoll.getInstance(null);
                    fragment.setmPollUIListener(ConferenceActivity.this);
                    replaceFragmentWithBackStackEntry(R.id.container, fragment, FragmentShowPoll.TAG, null);
                }
                // Someone asks to join the locked meeting: the host is told, unless the list where
                // she lets them in is already open.
                if (baseData.getDataType() == CallbackConstants.NOTIFY_POPUP_FOR_JOIN_REQUEST && mConferenceView == null) {
                    // Tapping close only dismisses the popup; view participants opens the list,
                    // which then registers as mConferenceView and stops further popups while it is
                    // open.
                    ParticipantsWaitingDialogFragment.newInstance(new ParticipantsWaitingDialogFragment.ParticipantsWaitingDialogListener() {
                        @Override
                        public void onCloseClicked() {
                        }

                        @Override
                        public void onViewParticipantsClicked() {
                            ParticipantFragment participantFragment = new ParticipantFragment();
                            participantFragment.setmUIListener(ConferenceActivity.this);
                            participantFragment.show(getSupportFragmentManager(), ParticipantFragment.TAG);
                        }
                    }).show(getSupportFragmentManager(), ParticipantsWaitingDialogFragment.TAG);
                }
                // Events handled above also reach onMeetingEvent; its default branch ignores those
                // it has no case for.
                onMeetingEvent(baseData);
            }
        });
        // Only on first creation: after a recreation the fragment manager restores a chat that was
        // already open.
        if (savedInstanceState == null && intent.getBooleanExtra(ChatUtils.Companion.getOPEN_CHAT_SCREEN(), false)) {
            replaceWithChat(new ChatFragment());
        }
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    /**
     * Leaving the app during the call (home) floats the active speaker over other apps, until the
     * user comes back to the call.
     */
    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();
        // The active-user fragment can be null, and the floating view opens only while the socket
        // is connected.
        ActiveUserFragment activeUser = mPagerFragment.getActiveUserFragment();
        if (activeUser != null && isConnected()) {
            activeUser.openFloatingDialog();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        ActiveUserFragment activeUser = mPagerFragment.getActiveUserFragment();
        // Closes the floating view only when the active-user fragment has a layout to return it
        // to.
        if (activeUser != null && activeUser.getLayout() != null) {
            activeUser.closeFloatingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        LogUtil.debugLog(TAG, "onDestroy()");
        // The subscription is disposed first, so bus events stop reaching this screen while it is
        // being torn down.
        mDisposable.dispose();
        // Each registration and bind from onCreate is undone here, once per destroy.
        unregisterReceiver(mKillReceiver);
        unbindService(mServiceConnection);
        // The fragments are destroyed inside super.onDestroy, and they may still remove their
        // renderers through this screen's render pool.
        super.onDestroy();
        // after the fragments, which may still take their renderers off
        mRenderThreadPool.shutDownNow();
    }

    /**
     * The host ended the meeting: the service keeps it until the user has read why (the message
     * and whether the close was unexpected), then it closes as any other ending does.
     */
    private void showEndMeetingMessage(ArrayList<Object> closed) {
        // The list must hold the message String at index 0 and a Boolean at index 1; other types
        // throw ClassCastException at these casts.
        showMessageThen((String) closed.get(0), () -> {
            if (mService != null) {
                // If the service has been unbound by the time the message is closed, the exit call
                // is skipped and nothing more happens.
                mService.performExitFunctionality(6, (Boolean) closed.get(1), (String) closed.get(0));
            }
        });
    }

    /**
     * A message the user reads and closes; then the given ending follows.
     */
    private void showMessageThen(String text, MessageDialogFragment.OnDismissListener then) {
        Bundle args = new Bundle();
        args.putString("pop_up_message", text);
        MessageDialogFragment message = new MessageDialogFragment();
        message.setArguments(args);
        // Not cancelable, so back or a touch outside cannot close the message without it being
        // dismissed by its own action.
        message.setCancelable(false);
        message.setDismissListener(then);
        message.showDialog(getSupportFragmentManager());
    }

    /**
     * The service's events that this screen shows itself: the host's ending of the meeting, the
     * waiting room of a locked meeting, the host's answer and leaving, the own microphone, the
     * speaker at join, the sharer's own whiteboard and the recording bar.
     */
    @SuppressWarnings("unchecked")
    private void onMeetingEvent(KurentoForegroundService.BaseData<?> baseData) {
        // Read once here and shared by the microphone and whiteboard cases.
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        switch (baseData.getDataType()) {
            case SHOW_END_MEETING_DIALOG:
                showEndMeetingMessage((ArrayList<Object>) baseData.getData());
                break;
            case MOVE_TO_WAITING_SCREEN:
                // The waiting room is inflated and attached to the root only once; repeated
                // waiting events do not stack more copies of it.
                if (mWaitingRoom == null) {
                    mWaitingRoom = FragmentWaitingRoomBinding.inflate(getLayoutInflater(), (ViewGroup) mBinding.getRoot(), true);
                }
                break;
            case ALLOWED_USER_BY_HOST:
                if (mWaitingRoom != null) {
                    ((ViewGroup) mBinding.getRoot()).removeView(mWaitingRoom.getRoot());
                    // Cleared, so that a later waiting event inflates a fresh view.
                    mWaitingRoom = null;
                }
                break;
            case DENIED_USER_BY_HOST:
                // the host's answer is read, then the waiter leaves without having joined
                showMessageThen((String) baseData.getData(), () -> {
                    if (mService != null) {
                        // Ends the call as a leave (false), with the message that the user left
                        // without joining.
                        mService.endCall(false, SocketClosedMessage.LEAVE_MEETING_WITHOUT_JOIN.getErrorMessage());
                    }
                });
                break;
            case HOST_LEFT:
                toastShort((String) baseData.getData());
                break;
            case AUDIO_STATE_CHANGED:
                // Only the local user's own change updates the footer: the button is selected
                // while the microphone is muted.
                if (localCandidate != null && localCandidate.equals(baseData.getData())) {
                    mBinding.conferenceScreenFooterView.fabMuteAudio.setSelected(localCandidate.isAudioMute());
                }
                break;
            case MAIN_CONNECTION_SUCCESS:
                // isConnected also proves that mService is non-null. The speaker state chosen
                // before the connection, or taken from the meeting's default, is applied now.
                if (isConnected()) {
                    SpeakerActionButton.SpeakerEnum speaker = mBinding.conferenceScreenHeaderView.fabOnSpeakerPhone.getState();
                    // Example: SPEAKER_ON passes true with the name "SPEAKER_ON"; any other state
                    // passes false with its own name.
                    mService.handleAudioOutputForRemoteParticipants(speaker == SpeakerActionButton.SpeakerEnum.SPEAKER_ON, speaker.name());
                }
                break;
            case WHITE_BOARD_SHARE:
                // Marked as the own share only once the speaker view has loaded the sharer's board
                // for this event (the post runs after every subscriber has had it).
                if (localCandidate != null && localCandidate.equals(baseData.getData()) && localCandidate.isShareWhiteBoard()) {
                    // Requires the event's candidate to be the local one and to have its
                    // whiteboard flag set.
                    mBinding.getRoot().post(() -> Provider.getStorage().setUserSharingWhiteBoard(true));
                }
                break;
            case RECORDING_STATE_CHANGE:
                // The host's state change shows the host part and no consent message.
                showRecordingBar(((RecordingResponseModel) baseData.getData()).getState(), true, null);
                break;
            case RECORDING_NOTIFY:
                RecordingNotifyResponseModel notify = (RecordingNotifyResponseModel) baseData.getData();
                // Other participants see the participants' part with the consent message.
                if (notify.getRecordingType() == 1) { // a cloud recording; 0 is a participant's local one
                    showRecordingBar(notify.getState(), false, notify.getConsentMsg());
                }
                break;
            default:
                break;
        }
    }

    /**
     * The recording bar shows while a cloud recording runs or is paused: the host's part for the
     * hosts, the others' part with the consent message for everyone else, until its X closes it.
     */
    private void showRecordingBar(String state, boolean host, String consentMessage) {
        // Any state other than STOPPED, in any letter case, counts as recording, and so does a
        // null state, since equalsIgnoreCase(null) is false.
        boolean recording = !RecordingState.STOPPED.name().equalsIgnoreCase(state);
        // Read before the visibility changes below, so that it reflects whether the bar was
        // already showing before this event.
        boolean shown = mBinding.conferenceScreenRecordingView.clRecording.getVisibility() == View.VISIBLE;
        mBinding.conferenceScreenRecordingView.clRecording.setVisibility(recording ? View.VISIBLE : View.GONE);
        mBinding.conferenceScreenRecordingView.clHostRecording.setVisibility(host ? View.VISIBLE : View.GONE);
        mBinding.conferenceScreenRecordingView.clOtherRecording.setVisibility(host ? View.GONE : View.VISIBLE);
        // The consent shows only when the bar appears for a non-host; later events while it
        // already shows leave a consent closed with its X closed. Example: a first notify with
        // state RECORDING shows the bar and the consent, and a second one leaves the consent as it
        // is.
        if (recording && !host && !shown) {
            if (consentMessage != null) {
                mBinding.conferenceScreenRecordingView.tvConsentMsg.setText(consentMessage);
            }
            mBinding.conferenceScreenRecordingView.clRecordingConsent.setVisibility(View.VISIBLE);
        } else if (!recording) {
            // A stop hides the consent as well, so the next recording shows it again.
            mBinding.conferenceScreenRecordingView.clRecordingConsent.setVisibility(View.GONE);
        }
    }

    /**
     * Back closes the participants list when it is open (its close button and pin go back this
     * way); otherwise the screen goes back as usual.
     */
    @Override
    public void onBackPressed() {
        // Any other registered view, or none, falls through to the normal back handling.
        if (mConferenceView instanceof DialogFragment) {
            ((DialogFragment) mConferenceView).dismiss();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onClick(View view) {
        // Read once per click; the mute buttons do nothing while there is no local candidate.
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        switch (view.getId()) {
            case R.id.fab_mute_audio:
                if (localCandidate != null) {
                    // Toggles: a muted local user asks to unmute, and an unmuted one asks to mute.
                    onMuteUser(localCandidate, !localCandidate.isAudioMute());
                }
                break;
            case R.id.fab_mute_video:
                if (localCandidate != null) {
                    onPauseVideo(localCandidate, !localCandidate.isVideoMute());
                }
                break;
            case R.id.btn_cut_call:
                // A leave for this user only; endMeeting is the call that ends the meeting for
                // all.
                leaveMeeting();
                break;
            case R.id.fab_chat:
                // A fresh chat, with no participant preselected.
                replaceWithChat(new ChatFragment());
                break;
            case R.id.fab_share:
                showShareSheet();
                break;
            case R.id.fab_on_speaker_phone:
                showSpeakerChoice();
                break;
            case R.id.iv_close_consent:
                mBinding.conferenceScreenRecordingView.clRecordingConsent.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The header's speaker button offers the audio routes; the one chosen is shown on the button
     * and the call's audio is played through it.
     */
    private void showSpeakerChoice() {
        SpeakerActionButton button = mBinding.conferenceScreenHeaderView.fabOnSpeakerPhone;
        SpeakerBottomSheetDialogFragment sheet = SpeakerBottomSheetDialogFragment.Companion.getInstance();
        Bundle args = new Bundle();
        // The sheet gets the button's current state as an ordinal, plus whether a wired headset is
        // plugged in.
        args.putInt("key_speaker_state", button.getState().ordinal());
        args.putBoolean("key_headset_state", ((AudioManager) getSystemService(AUDIO_SERVICE)).isWiredHeadsetOn());
        sheet.setArguments(args);
        // The button always takes the chosen state; the audio is rerouted only while the service
        // is bound, and otherwise the state waits for MAIN_CONNECTION_SUCCESS to apply it.
        sheet.setSpeakerStateChangeListener(state -> {
            button.setState(state);
            if (mService != null) {
                mService.handleAudioOutputForRemoteParticipants(state == SpeakerActionButton.SpeakerEnum.SPEAKER_ON, state.name());
            }
        });
        sheet.show(getSupportFragmentManager(), SpeakerBottomSheetDialogFragment.Companion.getTAG());
    }

    /**
     * The meeting sheet's statistics: the call's figures, with the simulcast ones when the meeting has it.
     */
    public void showStatistics() {
        StatsDailogFragment statsFragment = new StatsDailogFragment();
        Bundle statsArgs = new Bundle();
        // Read from this screen's intent on each opening; when there is no response, simulcast is
        // reported as off.
        ValidateMeetingResponse meeting = getIntent().getParcelableExtra(EXTRA_RESPONSE);
        statsArgs.putBoolean("simulcast_enable", meeting != null && meeting.isEnableSimulcast());
        statsFragment.setArguments(statsArgs);
        statsFragment.show(getSupportFragmentManager(), StatsDailogFragment.TAG);
    }

    /**
     * The other camera of the device takes over the local video (the meeting sheet's switch).
     */
    public void switchCamera() {
        if (mService != null) {
            mService.switchCam();
        }
    }

    /**
     * The share sheet: screen, whiteboard (when the meeting has it) and presentation, each
     * offered to start or stop as the local user shares now.
     */
    private void showShareSheet() {
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        // The artboard row is offered only when the response and its features exist and the
        // artboard is enabled.
        ValidateMeetingResponse response = getIntent().getParcelableExtra(EXTRA_RESPONSE);
        Bundle args = new Bundle();
        args.putBoolean("KEY_ENABLE_ART_BOARD", response != null && response.getMeetingFeatures() != null
                && response.getMeetingFeatures().getEnableArtboard());
        ShareBottomSheetDialogFragment sheet = ShareBottomSheetDialogFragment.getInstance();
        sheet.setArguments(args);
        // Each share type shows as started only from the local candidate's own flags, and the
        // presentation from isPPTSharingStarted.
        sheet.setShareStates(localCandidate != null && localCandidate.isShareScreen(),
                localCandidate != null && localCandidate.isShareWhiteBoard(), isPPTSharingStarted);
        // The lock shows as set only when presentation info exists and its scrolling is locked.
        sheet.setPresentationLockState(RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null
                && RemoteCandidatesInfo.getInstance().getPPTShareInfo().isScrollingLocked());
        sheet.setShareDialogListener(this);
        sheet.show(getSupportFragmentManager(), ShareBottomSheetDialogFragment.TAG);
    }

    /**
     * Sharing the screen first asks the system for its capture; stopping goes straight on.
     */
    @Override
    public void onShareScreen(boolean shouldShare) {
        if (shouldShare) {
            MediaProjectionManager manager = (MediaProjectionManager) getSystemService(MEDIA_PROJECTION_SERVICE);
            // The system's grant comes back in onActivityResult under REQUEST_SCREEN_CAPTURE.
            startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_CAPTURE);
        } else {
            // Stopping needs no grant, so it passes no data.
            shareScreen(false, null);
        }
    }

    /**
     * A presentation first asks for its file; stopping ends it for everyone.
     */
    @Override
    public void onPresentationLive(boolean shouldShareLive) {
        if (shouldShareLive) {
            // Any MIME type, limited to openable content; the choice returns under
            // REQUEST_PPT_FILE.
            startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE),
                    REQUEST_PPT_FILE);
        } else if (mService != null) {
            // With the service unbound, the stop is dropped.
            mService.stopPresentationRequest();
        }
    }

    @Override
    public void onPresentationDisable(boolean shouldDisableLive) {
        if (mService != null) {
            // Sent with this user's connection id from storage.
            mService.lockPPTPresentationReq(Provider.getStorage().getUserConnectionId(), shouldDisableLive);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or capture prompt, or one that returns no data, changes nothing.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_SCREEN_CAPTURE) {
            shareScreen(true, data);
        } else if (requestCode == REQUEST_PPT_FILE && data.getData() != null && mService != null) {
            // For a presentation this starts the chain: the pick is stored, the upload URL
            // requested, and the bus event RECEIVED_URL_TO_UPLOAD_PPT carries the URL to
            // uploadPresentation.
            mPptUri = data.getData();
            // When the uri resolves to a File, the file's name is used; otherwise the uri's last
            // path segment is used.
            File file = basic.framework.utils.FileUtils.getFile(this, mPptUri);
            mPptFileName = file != null ? file.getName() : mPptUri.getLastPathSegment();
            mService.requestUploadURL(mPptFileName);
        }
    }

    /**
     * The picked presentation goes to the server's upload URL; once there, it is presented.
     */
    private void uploadPresentation(GetPptUploadUrlResponse uploadUrl) {
        // The uri is taken and the field cleared before the upload, so a repeated URL event during
        // the upload finds no pick and is ignored.
        Uri uri = mPptUri;
        mPptUri = null;
        // The content uri is passed as its string form.
        FileUploadHelper.uploadFile(this, uploadUrl.getUrl(), uri.toString(), new FileUploadHelper.FileUploadListener() {
            @Override
            public void onFileUploadSuccess() {
                if (mService != null) {
                    // The presentation id comes from the same response as the URL, and the name
                    // from the pick.
                    mService.startPPTRequest(uploadUrl.getPresentationId(), mPptFileName);
                }
            }

            @Override
            public void onFileUploadError() {
                // Any failure is reported with the no-internet message.
                toastShort(R.string.msg_internet_not_available);
            }
        });
    }

    /**
     * Shows or hides the header and footer around the meeting, for the screens that take it all.
     */
    public void headerVisibility(boolean visible) {
        // One flag for all three views, so the header background, header and footer always change
        // together.
        int visibility = visible ? View.VISIBLE : View.GONE;
        mBinding.conferenceScreenHeaderBackground.setVisibility(visibility);
        mBinding.conferenceScreenHeaderView.getRoot().setVisibility(visibility);
        mBinding.conferenceScreenFooterView.getRoot().setVisibility(visibility);
    }

    public void setConferenceView(IConferenceView conferenceView) {
        // Passing null unregisters the view: the join-request popup shows again, and spinner calls
        // do nothing.
        mConferenceView = conferenceView;
    }

    public void showPollFragment() {
        // The list gets this screen as its poll listener and goes on the back stack over the
        // meeting.
        FragmentPollList fragment = new FragmentPollList();
        fragment.setmPollUIListener(this);
        replaceFragmentWithBackStackEntry(R.id.container, fragment, FragmentPollList.TAG, null);
    }

    /**
     * Takes the poll screens off the back stack: the host's poll list with what it opened, and a
     * participant's poll.
     */
    public void stopPollFragments() {
        // Each pop removes the entry named by the tag and everything above it; when no entry has
        // that name, nothing is popped. Both pops are queued, not run at once.
        getSupportFragmentManager().popBackStack(FragmentPollList.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().popBackStack(FragmentShowPoll.TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    public void replaceWithChat(Fragment chatFragment) {
        // Every chat goes on the back stack under the chat's tag, over the pager.
        replaceFragmentWithBackStackEntry(R.id.container, chatFragment, ChatFragment.Companion.getTAG(), null);
    }

    /**
     * Opens the chat with the given participant chosen.
     */
    public void onChat(Candidate candidate) {
        Bundle args = new Bundle();
        // The candidate must be non-null; its user id preselects the chat's recipient.
        args.putString(ChatFragment.Companion.getSELECTED_CHAT_USER_ID(), candidate.getmUserId());
        ChatFragment chatFragment = new ChatFragment();
        chatFragment.setArguments(args);
        replaceWithChat(chatFragment);
    }

    /**
     * Opens the room-system dial form; after a failed dial it comes back filled in with the error.
     */
    public void showAddRoomSystemDialog(String errorMessage, DialRoomRequestModel dialRoomRequestModel) {
        AddRoomSystemFragment fragment = new AddRoomSystemFragment();
        // Without an error the form opens empty; after an error it gets the message and the
        // request that failed.
        if (errorMessage != null) {
            Bundle args = new Bundle();
            args.putString("error_msg", errorMessage);
            args.putParcelable("dial_data", dialRoomRequestModel);
            fragment.setArguments(args);
        }
        fragment.show(getSupportFragmentManager(), AddRoomSystemFragment.Companion.getTAG());
    }

    /**
     * The speaker view reloads the whiteboard itself; nothing else on this screen shows it.
     */
    public void setWhiteboardDataToReload(Candidate candidate, String whiteBoardHtmlData) {
        // Only logs the request.
        LogUtil.debugLog(TAG, "setWhiteboardDataToReload(), candidate: " + candidate + ", data: " + whiteBoardHtmlData);
    }

    /**
     * Saves the view, drawn over the given background if there is one, as a PNG in the app's
     * pictures folder.
     */
    public void screenshot(View view, String name, Bitmap background) {
        // The view must already be laid out: a width or height of 0 makes createBitmap throw
        // IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The background is drawn first at the top-left corner, so the view lands on top of it.
        if (background != null) {
            canvas.drawBitmap(background, 0, 0, null);
        }
        view.draw(canvas);
        // Example: name "board" at 12345 ms gives board_12345.png in the app's external pictures
        // folder.
        File file = new File(getExternalFilesDir(Environment.DIRECTORY_PICTURES), name + "_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value has no effect; the toast shows only after the
            // stream was opened without an IOException.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            toastShort(getString(R.string.screenshot_saved, file.getPath()));
        } catch (IOException e) {
            LogUtil.errorLog(TAG, "screenshot(), " + e.getMessage());
        }
    }

    public int getExistingPageSize() {
        // Counted by the pager fragment.
        return mPagerFragment.getExistingPageSize();
    }

    public ArrayList<IPAddress> getAddedIPAddresses() {
        // A new empty list while unbound, never null.
        return mService != null ? mService.getAddedIPAddresses() : new ArrayList<>();
    }

    public void addNewIPAddress(IPAddress ipAddress) {
        if (mService != null) {
            mService.addNewIPAddress(ipAddress);
        }
    }

    public Candidate getSelectedChatParticipantUser() {
        // While unbound, the chat's default selection stands in.
        return mService != null ? mService.getSelectedChatParticipantUser()
                : ChatUtils.Companion.getDefaultSelectedChatParticipantUser();
    }

    //----------------------------------------------------------------------------------------------
    // UIListener
    //----------------------------------------------------------------------------------------------

    @Override
    public boolean isConnected() {
        // Both bound and with the socket open; false if either is missing.
        return mService != null && mService.isWebSocketConnected();
    }

    @Override
    public void cancelPreviousRendering() {
        // Drops the pool's pending drawing task.
        mRenderThreadPool.cancelPreviousTask();
    }

    @Override
    public void onChangePresenter(Candidate candidate) {
        if (mService != null) {
            // The candidate is not used: the service is asked to give presenter rights to this
            // user.
            mService.grabPresenterRights();
        }
    }

    @Override
    public void onMuteUser(Candidate candidate, boolean mute) {
        if (mService != null) {
            mService.muteAudio(candidate, mute);
        }
    }

    @Override
    public void onPauseVideo(Candidate candidate, boolean pause) {
        if (mService != null) {
            mService.pauseVideo(candidate, pause);
        }
    }

    @Override
    public void onMuteAllUsers(Candidate candidate, boolean audioOn) {
        if (mService != null) {
            // Inverted: audioOn true asks the service to mute none, and false asks it to mute all.
            // The candidate is not used.
            mService.muteAllAudio(!audioOn);
        }
    }

    @Override
    public void onPauseVideoAllUsers(Candidate candidate, boolean videoOn) {
        if (mService != null) {
            // Likewise inverted: videoOn true means no pause.
            mService.pauseAllVideo(!videoOn);
        }
    }

    @Override
    public void onRemoteCandidateHandDown(String userId) {
        if (mService != null) {
            mService.requestRemoteCandidateHandDown(userId);
        }
    }

    /**
     * A long press on a tile pins that participant, or unpins the pinned one.
     */
    @Override
    public void onRemoteUserLongClick(Candidate candidate) {
        onPinParticipant(candidate);
    }

    @Override
    public void removeAllRenderer(SurfaceViewRenderer[] renderers, boolean onActiveScreen) {
        mRenderThreadPool.removeRender(renderers, onActiveScreen);
    }

    @Override
    public void removeRenderer(SurfaceViewRenderer renderer, boolean onActiveScreen) {
        // The single renderer is wrapped in a one-element VideoSink array, since
        // SurfaceViewRenderer is a VideoSink.
        mRenderThreadPool.removeRender(new VideoSink[]{renderer}, onActiveScreen);
    }

    @Override
    public void refreshRenderers() {
        mRenderThreadPool.refreshRenderes();
    }

    @Override
    public void drawSurfaceViewOfCandidate(Candidate candidate, SurfaceViewRenderer renderer, boolean drawForActiveSpeaker) {
        // Drawing is queued on the render pool, not done on the calling thread.
        mRenderThreadPool.submitTask(renderer, candidate, drawForActiveSpeaker);
    }

    @Override
    public void updateCandidateOnPage(int pageNo) {
        if (mService != null) {
            // The page change is told to the service, which decides whose video that page shows.
            mService.updateCandidateOnPage(pageNo);
        }
    }

    @Override
    public void vDatRequest(int pageNo) {
        if (mService != null) {
            // Forwarded as given with the page number; nothing happens while unbound.
            mService.vDatOnChange(pageNo);
        }
    }

    @Override
    public int getCurrentFragmentPageNo() {
        return mPagerFragment.getCurrentPageNo();
    }

    @Override
    public Candidate getActiveCandidate() {
        // Null while unbound.
        return mService != null ? mService.getActiveCandidate() : null;
    }

    @Override
    public void setActiveCandidate(Candidate candidate) {
        if (mService != null) {
            mService.updateActiveUser(candidate);
        }
    }

    @Override
    public String getMeetingId() {
        // An empty string while unbound, which is also what the recording calls below send then.
        return mService != null ? mService.getMeetingID() : "";
    }

    @Override
    public void startStopPollling(int pollId, boolean start) {
        if (mService != null) {
            // Note the argument order: the service takes the start flag first, then the poll id.
            mService.doPollActivity(start, pollId);
        }
    }

    @Override
    public void sharePollAnswer(Integer pollId, int questionId, int answerId) {
        if (mService != null) {
            mService.sharePollAnswer(pollId, questionId, answerId);
        }
    }

    /**
     * The landscape slide controls are the speaker view's own; this screen has none to update.
     */
    @Override
    public void handlePrevNextSlideButtonStates(boolean isPreviousEnabled, boolean isNextEnabled) {
        // Only logs the two states.
        LogUtil.debugLog(TAG, "handlePrevNextSlideButtonStates(), previous: " + isPreviousEnabled + ", next: " + isNextEnabled);
    }

    @Override
    public void leaveMeeting() {
        if (mService != null) {
            // A leave: false keeps the meeting running for the others.
            mService.endCall(false, SocketClosedMessage.YOU_LEFT.getErrorMessage());
        }
    }

    @Override
    public void endMeeting() {
        if (mService != null) {
            // True ends the meeting for everyone, with the same left message.
            mService.endCall(true, SocketClosedMessage.YOU_LEFT.getErrorMessage());
        }
    }

    /**
     * The share sheet's whiteboard row and the in-call screens: a whiteboard of the local user's
     * own starts when not shared yet, and stops when it is.
     */
    @Override
    public void onShareWhiteBoard(boolean share) {
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        // Example: share true while not sharing starts a share; share false while sharing stops
        // it; any other pairing does nothing.
        boolean sharing = localCandidate != null && localCandidate.isShareWhiteBoard();
        if (share && !sharing && localCandidate != null) {
            // Example: meeting id m1 and user id u7 give BASE_URL_WHITEBOARD + "?meetingId=m1#u7".
            // The URL is kept on the local candidate so that stopSharingWhiteBoard can send the
            // same one.
            localCandidate.setOwnerWhiteBoardURL(NetworkConstants.BASE_URL_WHITEBOARD + "?meetingId=" + getMeetingId()
                    + "#" + localCandidate.getmUserId());
            WhiteBoardData whiteBoardData = new WhiteBoardData();
            whiteBoardData.setUrl(localCandidate.getOwnerWhiteBoardURL());
            whiteBoardData.setWidth(ConstantClass.WHITE_BOARD_WIDTH);
            whiteBoardData.setHeight(ConstantClass.WHITE_BOARD_HEIGHT);
            // The size comes from ConstantClass, the same as in stopSharingWhiteBoard.
            shareWhiteBoard(whiteBoardData, true);
        } else if (!share && sharing) {
            stopSharingWhiteBoard();
        }
    }

    @Override
    public void shareWhiteBoard(WhiteBoardData whiteBoardData, boolean share) {
        if (mService != null) {
            mService.shareWhiteBoard(whiteBoardData, share);
        }
    }

    @Override
    public void stopSharingWhiteBoard() {
        WhiteBoardData whiteBoardData = new WhiteBoardData();
        // Expects a local candidate; it sends the URL stored at the start.
        whiteBoardData.setUrl(RemoteCandidatesInfo.getInstance().getLocalCandidate().getOwnerWhiteBoardURL());
        whiteBoardData.setWidth(ConstantClass.WHITE_BOARD_WIDTH);
        whiteBoardData.setHeight(ConstantClass.WHITE_BOARD_HEIGHT);
        shareWhiteBoard(whiteBoardData, false);
        // The flag is cleared right away, unlike the start, which sets it only after the share
        // event.
        Provider.getStorage().setUserSharingWhiteBoard(false);
    }

    /**
     * The landscape sync button is the speaker view's own; this screen has none to show.
     */
    @Override
    public void pptLandScapeSyncButtonVisibility(boolean visible) {
        // Only logs the visibility.
        LogUtil.debugLog(TAG, "pptLandScapeSyncButtonVisibility(), visible: " + visible);
    }

    @Override
    public void requestPPTAnnotation(int slidePageNo) {
        if (mService != null) {
            mService.requestPPTAnnotation(slidePageNo);
        }
    }

    @Override
    public void requestPptSlides(ArrayList<Integer> pages) {
        if (mService != null) {
            mService.getPPTSlideURLsRequest(pages);
        }
    }

    @Override
    public void requestUpdatePresenterPage(int slideNumber) {
        if (mService != null) {
            // Sent with this user's connection id from storage, like the lock request.
            mService.requestUpdatePresenterPage(Provider.getStorage().getUserConnectionId(), slideNumber);
        }
    }

    @Override
    public void sharePPTBitmapAndCreateConnection(Bitmap bitmap) {
        if (mService != null) {
            // Always sent with true, as a start.
            mService.sharePPT(bitmap, true);
        }
    }

    /**
     * Starting a share first fetches its token; stopping goes straight to the service.
     */
    @Override
    public void shareScreen(boolean share, Intent data) {
        if (share) {
            // The capture data goes to the token fetch; onRecieveToken then hands the token and
            // that data to the service.
            new TokenPresenter(this, this).getToken(data);
        } else if (mService != null) {
            // A stop sends no data and no token.
            mService.shareScreen(null, false, null);
        }
    }

    @Override
    public void raiseUserHandForSelf() {
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        if (mService != null && localCandidate != null) {
            // Toggles the local hand: a raised hand asks to lower it, and a lowered one asks to
            // raise it.
            mService.requestRaiseUserHandForSelf(localCandidate.getmUserId(), localCandidate.getmName(),
                    !localCandidate.isHandRaised());
        }
    }

    @Override
    public void disconnectUser(Candidate candidate) {
        if (mService != null) {
            mService.disconnectUser(candidate);
        }
    }

    @Override
    public void onLowerAllHandsClicked() {
        if (mService != null) {
            // The raised-hands set is copied into a new list before it is sent.
            mService.requestLowerAll(new ArrayList<>(RemoteCandidatesInfo.getInstance().getHandRaisedUsersSet()));
        }
    }

    /**
     * Pins the participant, or unpins it when it is the one pinned.
     */
    @Override
    public void onPinParticipant(Candidate candidate) {
        if (mService != null && candidate != null) {
            // Compared with equals against the pinned candidate; when none is pinned, the result
            // is a pin.
            if (candidate.equals(RemoteCandidatesInfo.getInstance().getPinnedCandidate())) {
                mService.requestUnPinCandidate(candidate.getmUserId());
            } else {
                mService.requestPinCandidate(candidate.getmUserId());
            }
        }
    }

    @Override
    public void requestJoinMeetingAllow(ArrayList<String> userIds) {
        if (mService != null) {
            mService.requestJoinMeetingAllow(userIds);
        }
    }

    @Override
    public void requestJoinMeetingDeny(ArrayList<String> userIds) {
        if (mService != null) {
            mService.requestJoinMeetingDeny(userIds);
        }
    }

    @Override
    public void allowLocalRecording(boolean allow, String userName, String userId) {
        if (mService != null) {
            // The host's answer to a participant's local recording, with that participant's name
            // and id.
            mService.onResponseToLocalRecording(allow, userName, userId);
        }
    }

    @Override
    public void changeCoHostRight(String userId, boolean isCoHost) {
        if (mService != null) {
            // True grants co-host rights and false takes them away.
            mService.requestChangeCoHostRights(userId, isCoHost);
        }
    }

    /**
     * Locks or unlocks the meeting room, as the host asks from the meeting's sheet.
     */
    public void lockMeeting(boolean lock) {
        if (mService != null) {
            // The service sends the lock request; nothing happens while unbound.
            mService.requestLockMeeting(lock);
        }
    }

    @Override
    public void changeVirtualBackground(PreviewId previewId, Bitmap bitmap) {
        if (mService != null) {
            // The preview id and the image go to the service together.
            mService.setVirtualBackground(previewId, bitmap);
        }
    }

    @Override
    public void startCameraStream(boolean start) {
        if (mService != null) {
            // Also used by onVirtualBackground to free the camera for the preview.
            mService.changeVideoCaptureStatus(start);
        }
    }

    @Override
    public void sendDrawAnnotationDetails(List<CoordinateData> path, String annotationEvent, boolean isBroadcast, int color, int strokeWidth) {
        if (mService != null) {
            // The path and its style are passed unchanged; isBroadcast is forwarded as given.
            mService.drawAnnotation(path, annotationEvent, isBroadcast, color, strokeWidth);
        }
    }

    /**
     * The drawing toolbar's undo, redo and clear, told to the others in the meeting.
     */
    public void undoAnnotation() {
        if (mService != null) {
            mService.undoAnnotation();
        }
    }

    public void redoAnnotation() {
        if (mService != null) {
            mService.redoAnnotation();
        }
    }

    public void clearAnnotation() {
        if (mService != null) {
            mService.clearAnnotation();
        }
    }

    /**
     * The background preview over the meeting: the camera goes to it until a choice is applied or
     * the preview closed, when the meeting's camera stream starts again.
     */
    public void onVirtualBackground() {
        // Capture stops first; while unbound this is dropped and the preview still opens.
        startCameraStream(false);
        VirtualBackgroundPreviewFragment fragment = new VirtualBackgroundPreviewFragment();
        fragment.setmUIListener(this);
        // The preview gets this screen as its listener and goes into the same container as the
        // pager, with a back-stack entry.
        addFragmentWithBackStackEntry(R.id.container, fragment, VirtualBackgroundPreviewFragment.TAG, null);
    }

    //----------------------------------------------------------------------------------------------
    // Cloud recording by the host: the recording server is enabled first, then the meeting told
    //----------------------------------------------------------------------------------------------

    public void onRecording() {
        // Not guarded by mService: the presenter is asked even while unbound, with an empty
        // meeting id then. onRecordingSuccess maps the outcome to start or stop.
        new RecordingPresenter(this, this).addRecorder(getMeetingId(), true);
    }

    @Override
    public void onPauseRecording() {
        if (mService != null) {
            // Pause and resume need no recorder call and go straight to the service.
            mService.updateRecordingState(OwnerRecordingState.pause);
        }
    }

    @Override
    public void onResumeRecording() {
        if (mService != null) {
            mService.updateRecordingState(OwnerRecordingState.resume);
        }
    }

    @Override
    public void onStopRecording() {
        // Stop goes through the presenter like start, with false.
        new RecordingPresenter(this, this).addRecorder(getMeetingId(), false);
    }

    @Override
    public void onRecordingSuccess(boolean isRecording) {
        if (mService != null) {
            // true maps to start and false to stop.
            mService.updateRecordingState(isRecording ? OwnerRecordingState.start : OwnerRecordingState.stop);
        }
    }

    @Override
    public void onError(String message) {
        // Shown as a short toast.
        toastShort(message);
    }

    //----------------------------------------------------------------------------------------------
    // IStreamListener, IScreenShareTokenView
    //----------------------------------------------------------------------------------------------

    @Override
    public MediaStream getLocalMediaStream() {
        // Null while unbound.
        return mService != null ? mService.getLocalMediaStream() : null;
    }

    @Override
    public void onRecieveToken(String token, Intent resultData) {
        if (mService != null) {
            // The token goes in with the capture result from onActivityResult.
            mService.shareScreen(resultData, true, token);
        }
    }

    @Override
    public void networkError() {
        // Failures of the token fetch are shown as the no-internet message.
        toastShort(R.string.msg_internet_not_available);
    }

    //----------------------------------------------------------------------------------------------
    // ChatFragmentCommunicator: the chat's recipient is kept by the service for the next chat
    //----------------------------------------------------------------------------------------------

    @Override
    public void onSelectedChatParticipantUser(Candidate selectedChatParticipantUser) {
        if (mService != null) {
            // Stored in the service, so it outlives this chat fragment;
            // getSelectedChatParticipantUser reads it back.
            mService.setSelectedChatParticipantUser(selectedChatParticipantUser);
        }
    }

    @Override
    public void onChatFragmentCreated(OnChatFragmentUpdateListener chatFragmentUpdateListener) {
        // Only the latest chat's listener is kept.
        mChatFragmentUpdateListener = chatFragmentUpdateListener;
    }

    @Override
    public void onChatFragmentDetach() {
        // Cleared, so that leave events stop reaching a chat that has gone.
        mChatFragmentUpdateListener = null;
    }

    //----------------------------------------------------------------------------------------------
    // OnConferenceCommonHeaderEventListener
    //----------------------------------------------------------------------------------------------

    @Override
    public void onHeaderEnableDisable() {
        // Always shows; this path never hides the header.
        headerVisibility(true);
    }

    @Override
    public boolean isSpeakerViewWithLandscape() {
        // Example: layout type 1 in landscape gives true; type 2 gives false in either
        // orientation.
        return mLayoutType != LAYOUT_GALLERY && getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    @Override
    public void onCameraEnableDisable(boolean isCameraEnabled) {
        // The footer button is selected while the camera is off.
        mBinding.conferenceScreenFooterView.fabMuteVideo.setSelected(!isCameraEnabled);
    }

    @Override
    public void onViewPagerSelectionIndexChange(int index) {
        // A page change always brings the header back.
        headerVisibility(true);
    }

    @Override
    public void onViewPagerScrollStateChangeTo(int index) {
        // Only logs the index.
        LogUtil.debugLog(TAG, "onViewPagerScrollStateChangeTo(), index: " + index);
    }

    //----------------------------------------------------------------------------------------------
    // IConferenceView: the dial-out result goes on to the participant list that asked for it
    //----------------------------------------------------------------------------------------------

    /**
     * The dial-out is enabled: the service now asks the meeting to dial the room system.
     */
    @Override
    public void onDialRoomSuccess(DialRoomResponseModel dialRoomResponseModel) {
        // Both the screen's spinner and the participant list's spinner are stopped, whatever the
        // outcome.
        stopSpinner();
        stopSpinnerOnParticipant();
        // A null response or detail dials nothing.
        DialRoomRespDetail detail = dialRoomResponseModel != null ? dialRoomResponseModel.getDialRoomRespDetail() : null;
        if (mService != null && detail != null) {
            // The dial request reuses the details of the dial-out response with the action "dial";
            // the outcome comes back over the bus as DIAL_ROOM and shows as a toast.
            mService.roomDialRequest(new DialRoomSocketRequestModel(detail.getHostMailId(), detail.getMeetingId(),
                    detail.getDialoutIp(), detail.getCodecIp(), detail.getCallType(), "dial"));
        }
    }

    @Override
    public void onDialRoomError(String errorMessage, DialRoomRequestModel dialRoomRequestModel) {
        stopSpinnerOnParticipant();
        // The form opens again with the failed request and its error.
        showAddRoomSystemDialog(errorMessage, dialRoomRequestModel);
    }

    @Override
    public void stopSpinnerOnParticipant() {
        if (mConferenceView != null) {
            // Forwarded only while a participant list is registered.
            mConferenceView.stopSpinnerOnParticipant();
        }
    }

    @Override
    public void startSpinner() {
        if (mConferenceView != null) {
            mConferenceView.startSpinner();
        }
    }

    //----------------------------------------------------------------------------------------------
    // BaseActivity
    //----------------------------------------------------------------------------------------------

    @Override
    protected Parcelable instantiateActivityModel() {
        // This screen has no activity model.
        return null;
    }

    @Override
    protected Class<?> getActivityModelClass() {
        return null;
    }

    @Override
    protected void setContentViewAndPerformDataBinding() {
        // The one place where mBinding is set; onCreate relies on it being set before its binding
        // lines run.
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_conference);
    }

    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    public void invalidToken() {
        // Only logs it.
        LogUtil.debugLog(TAG, "invalidToken()");
    }
}
