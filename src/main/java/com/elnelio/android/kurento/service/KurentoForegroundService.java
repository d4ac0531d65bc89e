/*
 * Keeps a conference call running as a foreground service. It owns the main conference connection,
 * a separate H.264 camera connection, and optional screen-share and slide-share connections.
 * Callbacks from these connections are wrapped in BaseData envelopes and posted to the app bus on
 * the main thread, where UI code consumes them. Bound clients reach the service through AppBinder
 * and call its request methods, most of which forward to the main connection only while it is
 * non-null. Several fields are shared across these paths: validateMeetingResponse, videoCapturer
 * and isCodecAvailable. Joining must come first, because the H.264, screen and slide requests are
 * all derived from the stored join response. stopForegroundService tears everything down and nulls
 * the connections.
 */
package com.elnelio.android.kurento.service;

import android.app.ActivityManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.media.projection.MediaProjection;
import android.os.Binder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import com.elnelio.android.App;
import com.elnelio.android.Constants;
import com.elnelio.android.R;
import com.elnelio.android.chat.socket.ChatSocket;
import com.elnelio.android.chat.utils.ChatUtils;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.kurento.connection.KurentoH264ConnectionManager;
import com.elnelio.android.kurento.connection.WebRTCConnectionManager;
import com.elnelio.android.kurento.listener.IConnectionListener;
import com.elnelio.android.kurento.util.CallbackConstants;
import com.elnelio.android.network.listener.IResponseListener;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.network.models.request.DialRoomSocketRequestModel;
import com.elnelio.android.network.models.response.AnnotateClearResponseModel;
import com.elnelio.android.network.models.response.AnnotateDrawResponseModel;
import com.elnelio.android.network.models.response.AnnotateParticipantsRightsResponse;
import com.elnelio.android.network.models.response.AnnotateStartStopResponseModel;
import com.elnelio.android.network.models.response.DialRoomSocketResponse;
import com.elnelio.android.network.models.response.GetPptUploadUrlResponse;
import com.elnelio.android.network.models.response.ListofPollResponseModel;
import com.elnelio.android.network.models.response.LockPresenterScrollResponse;
import com.elnelio.android.network.models.response.MediaStreamResponse;
import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.network.models.response.PollItemModel;
import com.elnelio.android.network.models.response.PollResponseModel;
import com.elnelio.android.network.models.response.RaiseHandResponseModel;
import com.elnelio.android.network.models.response.RaiseLowerHandUserData;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.network.models.response.RecordingResponseModel;
import com.elnelio.android.network.models.response.ReqRecordingResponse;
import com.elnelio.android.network.models.response.SharePollAnswerResponseModel;
import com.elnelio.android.network.models.response.SharedScreenShotResponseModel;
import com.elnelio.android.network.models.response.SlideAnnotationResponse;
import com.elnelio.android.network.models.response.SlideUrlResponse;
import com.elnelio.android.network.models.response.StartPresentationResponse;
import com.elnelio.android.network.models.response.StopPresentationResponse;
import com.elnelio.android.network.models.response.UpdatePresenterPageResponse;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.timers.TimerManager;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.model.IPAddress;
import com.elnelio.android.ui.preferences.IStorage;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.ShowPollPresenter;
import com.elnelio.android.ui.presenters.StartPollPresenter;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.recording.OwnerRecordingState;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.RecordingState;
import com.elnelio.android.ui.views.KurentoListener;
import com.elnelio.android.utils.Utils;

import fi.torrarex.nubomedia.webrtcpeerandroid.NBMMediaConfiguration;
import fi.torrarex.nubomedia.webrtcpeerandroid.PPTCapturer;
import fi.torrarex.nubomedia.webrtcpeerandroid.ScreenShareAndroid;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.webrtc.MediaStream;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * Implements the connection and media listener interfaces, so the managers it creates call back
 * into it. It also acts as the response listener for the poll presenters it constructs.
 */
public class KurentoForegroundService extends Service implements IConnectionListener, KurentoListener, IResponseListener {


    private static final String TAG = KurentoForegroundService.class.getCanonicalName();
    /**
     * Intent actions handled by onStartCommand. ACTION_LEAVE_MEETING is also what the
     * notification's leave button sends back to this service.
     */
    public static final String ACTION_JOIN_MEETING = "ACTION_JOIN_MEETING";
    public static final String ACTION_STOP_FOREGROUND_SERVICE = "ACTION_STOP_FOREGROUND_SERVICE";
    public static final String ACTION_LEAVE_MEETING = "ACTION_LEAVE_MEETING";
    public static final String ACTION_LEAVE_MEETING_IN_CASE_OF_DEEP_LINK = "ACTION_LEAVE_MEETING_IN_CASE_OF_DEEP_LINK";
    /**
     * Main-looper handler created in the constructor. Bus posts and toasts go through it so
     * subscribers and Toast run on the UI thread whatever thread a callback arrives on.
     */
    private final Handler mHandler;
    /**
     * Shared singleton for the main conference connection. stopForegroundService sets it to null,
     * which is why nearly every forwarding method checks it before use.
     */
    private KurentoConnectionManager connection = KurentoConnectionManager.getInstance(this);
    private final AppBinder mAppBinder = new AppBinder();
    /**
     * Set by createChatSocket and disposed, then nulled, in stopForegroundService.
     */
    private ChatSocket chatSocket;
    /**
     * Capturer handed to whichever connection joinRoom creates next. It starts null, holds a
     * ScreenShareAndroid after simpleShareScreen, holds a PPTCapturer after simpleSharePpt, and is
     * reset to null when slide sharing stops.
     */
    private VideoCapturer videoCapturer;
    /**
     * Camera connection created once by initiateH264Connection. The share, recording and stop
     * paths lower or raise its bitrate, and endOtherConnections and stopForegroundService null it.
     */
    private KurentoH264ConnectionManager mConnectionH264;
    /**
     * Screen-capture permission result kept between shareScreen and the later simpleShareScreen
     * callback; cleared when sharing stops.
     */
    private Intent screenShareData;
    /**
     * Present only while the local user shares the screen. joinRoom creates a fresh one for each
     * share, and shareScreen or endOtherConnections ends and nulls it.
     */
    private KurentoH264ConnectionManager mScreenShareConnection;
    /**
     * Present only while slides are shared. joinRoom creates it only if it is null, and sharePPT's
     * stop path ends and nulls it.
     */
    private KurentoH264ConnectionManager mPptConnection;

    /**
     * Binder for local clients. It returns this service instance so a bound activity can call its
     * public methods directly.
     */
    public class AppBinder extends Binder {
        public KurentoForegroundService getService() {
            return KurentoForegroundService.this;
        }
    }

    /**
     * Event envelope sent on the app bus. Subscribers switch on dataType to know how to cast data,
     * which may be null for signal-only events.
     */
    public static class BaseData<T> {
        private final CallbackConstants dataType;
        private final T data;

        public BaseData(CallbackConstants dataType, T data) {
            this.dataType = dataType;
            this.data = data;
        }

        public T getData() {
            return data;
        }

        public CallbackConstants getDataType() {
            return dataType;
        }
    }


    /**
     * Registers this service as connection and media listener on the shared connection right at
     * construction. Callbacks can therefore arrive before onStartCommand has joined anything.
     */
    public KurentoForegroundService() {
        LogUtil.debugLog(TAG, "Enter KurentoForegroundService()");
        // Built here rather than at the field because the field is final and must be bound to the
        // main looper.
        mHandler = new Handler(Looper.getMainLooper());
        // getInstance may return null; the listeners are then never set, and every later
        // forwarding call is skipped by its own null check.
        if(connection != null) {
            connection.setmConnectionListener(KurentoForegroundService.this);
            connection.setmKurentoListener(KurentoForegroundService.this);
        }
        LogUtil.debugLog(TAG, "Exit KurentoForegroundService()");
    }

    /**
     * Sends the event on the app bus, posted to the main looper so subscribers get it on the UI
     * thread.
     */
    private void publishData(BaseData<?> baseData) {
        mHandler.post(() -> {
            LogUtil.debugLog(TAG, "publishData - run(), baseData: " + baseData);
            App.getInstance().bus().send(baseData);
        });
    }

    /**
     * Looks up the local candidate by the stored user connection id. If that user is sharing the
     * screen, the share stream is reoriented first. The new orientation is then reported to the
     * main connection. A missing candidate just skips the share step.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debugLog(TAG, "Enter onConfigurationChanged(), orientation: " + newConfig.orientation);
        IStorage storage = Provider.getStorage();
        String localCandidateId = storage.getUserConnectionId();
        Candidate localCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(localCandidateId);
        LogUtil.debugLog(TAG, "onConfigurationChanged(), localCandidate: " + localCandidate);
        if(localCandidate != null && localCandidate.isShareScreen()) {
            LogUtil.debugLog(TAG, "onConfigurationChanged(), localCandidate sharing screen, so calling changeSharedScreenStream()");
            changeSharedScreenStream();
        }
        if(connection != null) {
            // the connection expects 0 for landscape and 1 for any other orientation
            if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                connection.updateScreenOrientation(Constants.ORIENTATION_LANDSCAPE);
            } else {
                connection.updateScreenOrientation(Constants.ORIENTATION_PORTRAIT);
            }
        }
        LogUtil.debugLog(TAG, "Exit onConfigurationChanged()");
    }

    /**
     * Makes the service foreground as soon as it is created, so the ongoing-call notification
     * appears before any join work.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        LogUtil.debugLog(TAG, "onCreate: ");

        // If a foreground instance is already found, stopSelf is requested, but
        // startForegroundService still runs on this same pass because stopSelf does not return
        // early.
        if (isServiceRunning()) {
            LogUtil.debugLog(TAG, "service was already running, closing it");
            stopSelf();
        }
        startForegroundService();
    }


    /**
     * Layout chosen by the join intent, falling back to DEFAULT_VIEW when the extra is absent. It
     * is copied into RemoteCandidatesInfo once the main connection succeeds.
     */
    private int mLayoutType = UIConstants.SPEAKER_VIEW;

    /**
     * Dispatches on the intent action. A null intent, a null action or an unrecognised action does
     * nothing beyond logging. The result of the base class is returned unchanged.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.debugLog(TAG, "Enter onStartCommand");
        if (intent != null) {
            String action = intent.getAction();
            if (action != null) {
                switch (action) {
                    case ACTION_JOIN_MEETING -> {
                        {
                            // The join request must arrive as a Parcelable extra. Without it no
                            // join happens, but mLayoutType is still updated.
                            validateMeetingResponse = intent.getParcelableExtra("ValidateMeetingResponse");
                            mLayoutType = intent.getIntExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", UIConstants.DEFAULT_VIEW);
                            LogUtil.debugLog(TAG, "onStartCommand() - ACTION_JOIN_MEETING, validateMeetingResponse: " + validateMeetingResponse);
                            if (validateMeetingResponse != null) {
                                // The stored field is replaced by its VP8 variant before joining.
                                // That variant is later the template for the H.264, screen-share
                                // and slide-share requests.
                                validateMeetingResponse = validateMeetingResponse.createForConferenceVP8();
                                joinRoom(validateMeetingResponse);
                            }
                        }
                    }
                    case ACTION_STOP_FOREGROUND_SERVICE -> {
                        LogUtil.debugLog(TAG, "onclose: onStartCommand() - ACTION_STOP_FOREGROUND_SERVICE");
                        // Code 0 is passed through to the kill-activity broadcast sent by
                        // stopForegroundService.
                        stopForegroundService(0);
                    }
                    case ACTION_LEAVE_MEETING -> {
                        LogUtil.debugLog(TAG, "onStartCommand() - ACTION_LEAVE_MEETING");
                        // Leaving only asks the main connection to end the call. The service stops
                        // later, when the connection reports its close through onConnectionClose.
                        endCall(false, SocketClosedMessage.YOU_LEFT.getErrorMessage());
                    }
                    case ACTION_LEAVE_MEETING_IN_CASE_OF_DEEP_LINK -> {
                        LogUtil.debugLog(TAG, "onStartCommand() - ACTION_LEAVE_MEETING_IN_CASE_OF_DEEP_LINK");
                        endCall(false, SocketClosedMessage.MEETING_LEAVED_IN_CASE_OF_DEEP_LINK.getErrorMessage());
                    }
                }
            }
        }
        LogUtil.debugLog(TAG, "Exit onStartCommand()");
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Chooses a connection by user type. Candidate.CandidateType.valueOf throws
     * IllegalArgumentException for a string that matches no constant, so the type string must be a
     * valid constant name. Constants not listed fall to the default branch and only log.
     */
    public void joinRoom(ValidateMeetingResponse joinRoomRequest) {
        LogUtil.debugLog("checkNewChange", "joinRoom: joinMeetingRequest " + joinRoomRequest + ": with clientId: " + joinRoomRequest.getClientId());
        switch (Candidate.CandidateType.valueOf(joinRoomRequest.getUser_type())) {
            case ANDROID ->
                {
                    // Only the VP8 mode connects the main connection. The mode must be non-null,
                    // since equals is called on it.
                    if(joinRoomRequest.getConnection_mode().equals("VP8")) {
                        if(connection != null) {
                            connection.createConnection(joinRoomRequest, KurentoForegroundService.this, videoCapturer);
                        }
                    }
                }
            // A screen share builds a new H.264 manager on every call and overwrites the
            // reference. It passes the screen capturer and the current codec flag, and marks the
            // local candidate as sharing.
            case SCREEN_SHARE -> {
                mScreenShareConnection = new KurentoH264ConnectionManager(this);
                mScreenShareConnection.setScreenSharing(true);
                mScreenShareConnection.setmKurentoListener(KurentoForegroundService.this);
                // The null argument is the remote manager slot, which only initiateH264Connection
                // fills for the camera connection.
                mScreenShareConnection.createConnection(joinRoomRequest, KurentoForegroundService.this, videoCapturer, null, isCodecAvailable);
                RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(true);
            }
            case PPT -> {
                // The null check means a second slide-share request while one is active creates no
                // duplicate connection.
                if (mPptConnection == null) {
                    mPptConnection = new KurentoH264ConnectionManager(this);
                    mPptConnection.setPPTSharing(true);
                    mPptConnection.setmKurentoListener(KurentoForegroundService.this);
                    mPptConnection.createConnection(joinRoomRequest, KurentoForegroundService.this, videoCapturer, null, isCodecAvailable);
                }
            }
            default -> LogUtil.errorLog(TAG, "joinRoom: user type is not defined");
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mAppBinder;
    }

    /**
     * Marks the local side connected, tells the UI the main connection is up, and pushes the
     * layout type chosen at join time into the shared candidate registry.
     */
    @Override
    public void onConnectionSuccess(boolean isSuccess) {
        LogUtil.debugLog(TAG, "Enter onConnectionSuccess()");
        isLocalConnected = true;
        publishData(new BaseData<>(CallbackConstants.MAIN_CONNECTION_SUCCESS, null));
        if (RemoteCandidatesInfo.getInstance() != null) {
            RemoteCandidatesInfo.getInstance().setLayoutType(mLayoutType);
        }

        LogUtil.debugLog(TAG, "Exit onConnectionSuccess()");
    }

    /**
     * Maps the close code to UI feedback. A non-empty message with code 6 posts a
     * SHOW_END_MEETING_DIALOG event. Codes above 6 toast the message unless it is a
     * force-disconnect or leave-without-join message. Codes up to 5 toast only for
     * RECONNECT_CLEAR_SESSION. MAIN_CONNECTION_CLOSED is then always published. Every code except
     * 6 goes on to performExitFunctionality. For example, code 7 with message "X" shows a toast
     * "X", publishes the close, and stops the service.
     */
    @Override
    public void onConnectionClose(String errorMsg, boolean isUnexpectedClose, int errorCode) {
        LogUtil.errorLog(TAG, "onclose: Enter onConnectionClose(), reason: " + errorMsg + " isUnexpectedClose : " + isUnexpectedClose + ", code: " + errorCode);
        // A null or empty message skips the dialog and all toasts, but the close event and the
        // exit path still run.
        if (errorMsg != null && !errorMsg.equals("")) {
            if (errorCode == 6) {
                // Subscribers read this list by position: index 0 is the message string and index
                // 1 is the unexpected-close flag.
                ArrayList<Object> objects = new ArrayList<>();
                objects.add(errorMsg);
                objects.add(isUnexpectedClose);
                BaseData<ArrayList<Object>> baseData = new BaseData<>(CallbackConstants.SHOW_END_MEETING_DIALOG, objects);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        LogUtil.debugLog(TAG, "publishData - run(), baseData: " + baseData);
                        App.getInstance().bus().send(baseData);
                    }
                });
            } else {
                if (errorCode > 5) {
                    if (!errorMsg.equals(SocketClosedMessage.FORCE_DISCONNECT.getErrorMessage())
                            && !errorMsg.equals(SocketClosedMessage.LEAVE_MEETING_WITHOUT_JOIN.getErrorMessage())
                    ) {
                        showToastMessage(errorMsg);
                    }
                } else {
                    if (errorCode == KurentoConnectionManager.RECONNECT_CLEAR_SESSION) {
                        showToastMessage(errorMsg);
                    }
                }
            }
        }
        final BaseData<Integer> baseData = new BaseData<>(CallbackConstants.MAIN_CONNECTION_CLOSED, errorCode);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                LogUtil.debugLog(TAG, "publishData - run(), baseData: " + baseData);
                App.getInstance().bus().send(baseData);
            }
        });
    // Code 6 leaves the service running so the end-meeting dialog can decide what happens next.
    if(errorCode != 6){
        performExitFunctionality(errorCode, isUnexpectedClose, errorMsg);
    }
        LogUtil.errorLog(TAG, "Exit onConnectionClose()");
    }

    /**
     * Decides whether the whole service stops. If the local user is sharing the screen and
     * errorMsg is null, only the sharing flag is cleared and the service keeps running. Any other
     * case, including a missing local candidate, calls stopForegroundService with the code.
     * Exceptions thrown along the way are caught and logged, so the log-sync step below still
     * runs.
     */
    public void performExitFunctionality(int errorCode, boolean isUnexpectedClose, String errorMsg) {
        LogUtil.debugLog(TAG, "onclose: enter performExitFunctionality() code: "+errorCode);
        try {
            final Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
            if (localCandidate != null){
                if(localCandidate.isShareScreen() && errorMsg == null){
                    if(RemoteCandidatesInfo.getInstance().getLocalCandidate().isShareScreen()) {
                        RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(false);
                    }
                } else {
                    LogUtil.debugLog(TAG, "stopService");
                    stopForegroundService(errorCode);
                }
            } else {
                stopForegroundService(errorCode);
                LogUtil.debugLog(TAG, "while stopping service: local candidate is null");
            }
        } catch (Exception e) {
            LogUtil.errorLog(TAG, "while stopping service" + e.getStackTrace());
        }
        // Logs are synced only for unexpected closes, after the stop decision has been made.
        if (isUnexpectedClose) {
            LogUtil.errorLog(TAG, "onConnectionClose(), isUnexpectedClose hence syncing logs");
            Utils.syncLogs();
        }
        LogUtil.debugLog(TAG, "exit performExitFunctionality()");
    }

    @Override
    public void onLocalStreamAdded() {

        LogUtil.debugLog(TAG, "Enter onLocalStreamAdded()");
        publishData(new BaseData<>(CallbackConstants.LOCAL_STREAM_UPDATED, null));
        LogUtil.debugLog(TAG, "Exit onLocalStreamAdded()");
    }

    @Override
    public void onRemoteStreamAdded(Candidate newCandidate, MediaStream stream) {
        LogUtil.debugLog(TAG, "Enter onRemoteStreamAdded: candidate " + newCandidate);
        publishData(new BaseData<>(CallbackConstants.REMOTE_STREAM_UPDATED, newCandidate));
        LogUtil.debugLog(TAG, "Exit onRemoteStreamAdded()");
    }

    /**
     * Waits 1000 ms on the main looper before setting the share bitrate: 256 when a codec user is
     * present, 512 otherwise. The null check runs when the delayed task fires, because the share
     * may already have ended by then.
     */
    @Override
    public void onScreenShareStarted() {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mScreenShareConnection != null){
                    mScreenShareConnection.updateScreenShareBitrate(isCodecAvailable? 256 : 512);
                }
            }
        }, 1000);

    }

    /**
     * Slide sharing gets the same 256 or 512 rule as screen sharing, applied immediately with no
     * delay.
     */
    @Override
    public void onPPTSharingStarted() {
        if (mPptConnection != null) {
            mPptConnection.updatePPTShareBitrate(isCodecAvailable ? 256 : 512);
        }
    }

    @Override
    public void onActiveUserUpdated(Candidate newActiveCandidate) {

        LogUtil.debugLog(TAG, "Enter onActiveUserUpdated(), newActiveCandidate: " + newActiveCandidate);
        publishData(new BaseData<>(CallbackConstants.ACTIVE_USER_UPDATED, newActiveCandidate));
        LogUtil.debugLog(TAG, "Exit onActiveUserUpdated()");
    }

    @Override
    public void onPageListUpdated(MediaStreamResponse mediaStreamResponse) {

        LogUtil.debugLog(TAG, "Enter onPageListUpdated(), mediaStreamResponse: " + mediaStreamResponse);
        publishData(new BaseData<>(CallbackConstants.REMOTE_CANDIDATE_ON_PAGE_UPDATED, mediaStreamResponse));
    }

    @Override
    public void onStateChanged(Candidate candidate) {

        LogUtil.debugLog(TAG, "Enter onStatsChanged(), candidate: " + candidate);
        publishData(new BaseData<>(CallbackConstants.REMOTE_CANDIDATE_CONNECTION_STATE_CHANGED, candidate));
        LogUtil.debugLog(TAG, "Exit onStateChanged()");
    }

    @Override
    public void onNewJoinee(Candidate newCandidate) {
        LogUtil.debugLog(TAG, "Enter onNewJoinee(), newCandidate: " + newCandidate);
        if (newCandidate != null) {
            LogUtil.debugLog(TAG, "onNewJoinee(), newCandidate - name: " + newCandidate.getmName());
        }
        publishData(new BaseData<>(CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED, newCandidate));
        LogUtil.debugLog(TAG, "Exit onNewJoinee()");
    }

    @Override
    public void onUserLeft(Candidate leftCandidate) {
        LogUtil.debugLog(TAG, "Enter onUserLeft(), leftCandidate: " + leftCandidate);
        if(leftCandidate != null){
            LogUtil.debugLog(TAG, "onUserLeft(), leftCandidate - name: " + leftCandidate.getmName());
        }
        publishData(new BaseData<>(CallbackConstants.REMOTE_CANDIDATE_LEFT, leftCandidate));
        LogUtil.debugLog(TAG, "Exit onUserLeft()");
    }

    @Override
    public void onChangePresenter(Candidate presenter) {
        LogUtil.debugLog(TAG, "Enter onChangePresenter: presenter: " + presenter);
        publishData(new BaseData<>(CallbackConstants.PRESNTER_CHANGED, presenter));
        LogUtil.debugLog(TAG, "Exit onChangePresenter()");
    }

    /**
     * A null candidate signals a change for everyone. In that case a MUTE_UNMUTE_ALL event follows
     * the per-user AUDIO_STATE_CHANGED event, which is published with null data.
     */
    @Override
    public void onAudioUpdated(Candidate updatedUser) {
        LogUtil.debugLog(TAG, "Enter onAudioUpdated: updatedUser: " + updatedUser);
        publishData(new BaseData<>(CallbackConstants.AUDIO_STATE_CHANGED, updatedUser));
        if (updatedUser == null) {
            publishData(new BaseData<>(CallbackConstants.MUTE_UNMUTE_ALL, null));
        }
        LogUtil.debugLog(TAG, "Exit onAudioUpdated()");
    }

    @Override
    public void onVideoUpdated(Candidate updatedUser) {
        // Same pattern as audio: a null candidate also publishes PAUSE_UNPAUSE_ALL after the
        // VIDEO_STATE_CHANGED event.
        LogUtil.debugLog(TAG, "Enter onVideoUpdated: updatedUser: " + updatedUser);
        publishData(new BaseData<>(CallbackConstants.VIDEO_STATE_CHANGED, updatedUser));
        if (updatedUser == null) {
            publishData(new BaseData<>(CallbackConstants.PAUSE_UNPAUSE_ALL, null));
        }
        LogUtil.debugLog(TAG, "Exit onVideoUpdated()");
    }

    @Override
    public void onNotifyCandidate(List<Candidate> candidates) {
        Log.d(TAG, "onNotifyCandidate: " + candidates);
        publishData(new BaseData<>(CallbackConstants.NOTIFY_CANDIDATES, candidates));
    }

    /**
     * Keeps the singleton socket in chatSocket so stopForegroundService can dispose it and delete
     * its chat directory.
     */
    @Override
    public void createChatSocket() {
        Log.d(TAG, "Enter createChatSocket()");
        chatSocket = ChatSocket.getInstance(this);
        chatSocket.createChatSocket();
        Log.d(TAG, "Exit createChatSocket()");
    }

    @Override
    public void onRecordingStateChanged(RecordingResponseModel responseModel) {
        Log.d(TAG, "onRecordingStateChanged: " + responseModel);
        publishData(new BaseData<>(CallbackConstants.RECORDING_STATE_CHANGE, responseModel));
        // Recording needs at least 384 on the camera stream. For example, a bitrate of 10 is
        // raised to 384, while 512 is left unchanged.
        if(mConnectionH264 != null && mConnectionH264.getCurrentBitrate() < 384) {
            mConnectionH264.updateBitrate(384);
        }
    }

    @Override
    public void onRecordingNotification(RecordingNotifyResponseModel notifyResponseModel) {
        Log.d(TAG, "onRecordingNotification: " + notifyResponseModel);
        publishData(new BaseData<>(CallbackConstants.RECORDING_NOTIFY, notifyResponseModel));
        // The same 384 floor is applied when a recording notification arrives.
        if(mConnectionH264 != null && mConnectionH264.getCurrentBitrate() < 384) {
            mConnectionH264.updateBitrate(384);
        }
    }

    @Override
    public void onDialRoomSocketResponse(DialRoomSocketResponse dialRoomSocketResponse) {
        Log.d(TAG, "onDialRoomSocketResponse: " + dialRoomSocketResponse);
        publishData(new BaseData<>(CallbackConstants.DIAL_ROOM, dialRoomSocketResponse));
    }

    @Override
    public void onReceivingLocalRecordingReq(ReqRecordingResponse reqRecordingResponse) {
        Log.d(TAG, "onReceivingLocalRecordingReq: " + reqRecordingResponse);
        publishData(new BaseData<>(CallbackConstants.LOCAL_RECORDING_REQUEST, reqRecordingResponse));
    }

    @Override
    public void onLocalRecordingAccess(Candidate candidate) {
        Log.d(TAG, "onLocalRecordingAccess: " + candidate);
        publishData(new BaseData<>(CallbackConstants.LOCAL_RECORDING_ACCESS, candidate));
    }

    @Override
    public void showParticipantRequestJoinMeetingPopup(List<UserData> users) {
        Log.d(TAG, "showParticipantRequestJoinMeetingPopup(): " + users);
        publishData(new BaseData<>(CallbackConstants.NOTIFY_POPUP_FOR_JOIN_REQUEST, users));
    }

    @Override
    public void onRequestJoinMeetingFromRequester() {
        Log.d(TAG, "onRequestJoinMeetingFromRequester(): ");
        publishData(new BaseData<>(CallbackConstants.MOVE_TO_WAITING_SCREEN, null));
    }

    @Override
    public void removeUsersFromWaitingListAndRefreshList(List<String> mUserIdListToRemove) {
        Log.d(TAG, "removeUsersFromWaitingListAndRefreshList() with list: " + mUserIdListToRemove);
        publishData(new BaseData<>(CallbackConstants.REMOVE_USER_FROM_WAITING_LIST, mUserIdListToRemove));
    }

    @Override
    public void onUserDeniedByHost(String mMessage) {
        Log.d(TAG, "onUserDeniedByHost() with message: " + mMessage);
        publishData(new BaseData<>(CallbackConstants.DENIED_USER_BY_HOST, mMessage));
    }

    @Override
    public void onUserAllowedByHost(String message) {
        Log.d(TAG, "onUserAllowedByHost() with message: " + message);
        publishData(new BaseData<>(CallbackConstants.ALLOWED_USER_BY_HOST, message));
    }

    @Override
    public void onReceiveLockRoomStatus(boolean isLockRoom) {
        Log.d(TAG, "onReceiveLockRoomStatus() with isLocked: " + isLockRoom);
        publishData(new BaseData<>(CallbackConstants.IS_ROOM_LOCKED, isLockRoom));
    }

    @Override
    public void onHostLeft(String mMessage) {
        Log.d(TAG, "onHostLeft() with message: " + mMessage);
        publishData(new BaseData<>(CallbackConstants.HOST_LEFT, mMessage));
    }

    @Override
    public void onPinUserResponse(Candidate candidate) {
        publishData(new BaseData<>(CallbackConstants.USER_PIN, candidate));
    }

    @Override
    public void onUnPinUserResponse(Candidate candidate) {
        publishData(new BaseData<>(CallbackConstants.USER_UNPIN, candidate));
    }

    @Override
    public void onReceiveRaiseHand(RaiseHandResponseModel raiseHandResponseModel) {
        publishData(new BaseData<>(CallbackConstants.RECEIVE_RAISE_HAND, raiseHandResponseModel));
    }

    @Override
    public void onReceiveLowerAll(List<String> userIdList) {
        publishData(new BaseData<>(CallbackConstants.RECEIVE_LOWER_ALL, userIdList));
    }

    @Override
    public void onOtherParticipantHandRaisedEvent(List<RaiseLowerHandUserData> raiseHand, List<RaiseLowerHandUserData> lowerHand) {
        // When both lists are null the method returns without publishing anything. An empty raise
        // list with a non-null lower list still publishes the event.
        if(raiseHand == null && lowerHand == null) return;
        if(raiseHand != null && !raiseHand.isEmpty()){
            // A local main-looper handler shadows the field. Each raised hand gets its own toast:
            // the local user's id shows the localized self message, and any other id shows that
            // user's name. The local candidate must be non-null for the id comparison.
            Handler mHandler = new Handler(Looper.getMainLooper());
            for (RaiseLowerHandUserData raiseHandData : raiseHand) {
                if(!Objects.equals(raiseHandData.getUserId(), RemoteCandidatesInfo.getInstance().getLocalCandidate().getmUserId())) {
                    mHandler.post(() -> Toast.makeText(getApplicationContext(), raiseHandData.getName() + " has raised hand", Toast.LENGTH_SHORT).show());
                } else {
                    mHandler.post(() -> Toast.makeText(getApplicationContext(), getResources().getString(R.string.you_have_raised_hand), Toast.LENGTH_SHORT).show());
                }
            }
        }
        publishData(new BaseData<>(CallbackConstants.NOTIFY_OTHER_FOR_HAND_RAISE_EVENT, null));
    }

    @Override
    public void onCoHostNotify(boolean isCohost) {
        publishData(new BaseData<>(CallbackConstants.NOTIFY_CO_HOST_EVENT, isCohost));
    }

    @Override
    public void onPptUploadUrlReceived(GetPptUploadUrlResponse getPptUploadUrlResponse) {
        publishData(new BaseData<>(CallbackConstants.RECEIVED_URL_TO_UPLOAD_PPT, getPptUploadUrlResponse));
    }

    @Override
    public void onStartPptPresentation(StartPresentationResponse startPresentationResponse) {
        BaseData<StartPresentationResponse> data = new BaseData<>(CallbackConstants.NOTIFY_START_PRESENTATION, startPresentationResponse);
        // new Handler() binds to the calling thread's Looper and throws if that thread has none.
        // The event is published 1000 ms later, then posted once more to the main thread by
        // publishData.
        new Handler().postDelayed(() -> publishData(data), 1000);
    }

    @Override
    public void onStopPptPresentation(StopPresentationResponse stopPresentationResponse) {
        publishData(new BaseData<>(CallbackConstants.NOTIFY_STOP_PRESENTATION, stopPresentationResponse));
    }

    @Override
    public void onLockPresenterScrollReceived(LockPresenterScrollResponse lockPresenterScrollResponse) {
        publishData(new BaseData<>(CallbackConstants.NOTIFY_PPT_SCROLL_LOCKED, lockPresenterScrollResponse));
    }

    @Override
    public void onSlidePpt(SlideUrlResponse slideUrlResponse) {
        publishData(new BaseData<>(CallbackConstants.RECEIVED_SLIDE_PPT, slideUrlResponse));
    }

    @Override
    public void onUpdatePresenterPage(UpdatePresenterPageResponse updatePresenterPageResponse) {
        publishData(new BaseData<>(CallbackConstants.RECEIVED_UPDATE_PRESENTER_PAGE, updatePresenterPageResponse));
    }

    @Override
    public void onAnnotationOnPPT(SlideAnnotationResponse slideAnnotationResponse) {
        publishData(new BaseData<>(CallbackConstants.RECEIVED_ANNOTATION_ON_PPT, slideAnnotationResponse));
    }

    @Override
    public void onPPTSharingStopped(boolean isStopped) {
        publishData(new BaseData<>(CallbackConstants.ON_PPT_SHARING_STOPPED, isStopped));
    }

    @Override
    public void onClearAnnotationOnPPT(int slidePage) {
        publishData(new BaseData<>(CallbackConstants.CLEAR_ANNOTATION_FROM_PPT_SLIDE, slidePage));
    }

    //Annotation Draw Events
    @Override
    public void onShareDrawAnnotationDetails(AnnotateDrawResponseModel annotateDrawResponse) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_DRAW, annotateDrawResponse));
    }

    // Annotation Start / Stop Event
    @Override
    public void onStartStopAnnotation(AnnotateStartStopResponseModel annotateStartStop) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_START_STOP, annotateStartStop));
    }

    // Annotation Clear Event
    @Override
    public void onClearAnnotation(AnnotateClearResponseModel annotateClear) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_CLEAR, annotateClear));
    }

    //Annotation Change User Right Event
    @Override
    public void onChangeAnnotationRight(AnnotateParticipantsRightsResponse annotateParticipantsRightsResponse) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_RIGHT_UPDATE, annotateParticipantsRightsResponse));
    }

    //Annotation Receive Background Image
    @Override
    public void onShareAnnotationBackground(SharedScreenShotResponseModel annotateSharedScreenShot) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_BACKGROUND, annotateSharedScreenShot));
    }

    @Override
    public void undoRequest(String user) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_UNDO, user));
    }

    @Override
    public void redoRequest(String user) {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_REDO, user));
    }

    @Override
    public void onShareAllData() {
        publishData(new BaseData<>(CallbackConstants.ANNOTATION_ALL_DATA, null));
    }

    @Override
    public void onStatsUpdated() {
        LogUtil.debugLog(TAG, "Enter onStatsUpdated() ");
        publishData(new BaseData<>(CallbackConstants.STATS_UPDATE, null));
        LogUtil.debugLog(TAG, "Exit onStatsUpdated()");
    }


    @Override
    public void onCameraSwitchDone(boolean isFrontCamera) {
        LogUtil.debugLog(TAG, "Enter onCameraSwitchDone: isFrontCamera: " + isFrontCamera);
        publishData(new BaseData<>(CallbackConstants.CAMERA_SWITCHED, isFrontCamera));
        LogUtil.debugLog(TAG, "Exit onCameraSwitchDone()");
    }

    @Override
    public void onCameraSwitchError(String errorDescription) {
        LogUtil.debugLog(TAG, "Enter onCameraSwitchError: " + errorDescription);
        publishData(new BaseData<>(CallbackConstants.CAMERA_ERROR, errorDescription));
        LogUtil.debugLog(TAG, "Exit onCameraSwitchError()");
    }


    public void drawSurfaceViewOfCandidate(@NonNull Candidate remoteCandidate, @NonNull VideoSink sink, boolean drawForActiveSpeaker) {
        LogUtil.debugLog(TAG, "Enter drawSurfaceViewOfCandidate: candidate: " + remoteCandidate + ", surfaceViewRender: " + sink);
        if (connection != null) {
            connection.drawSurfaceViewOfCandidate(remoteCandidate, sink, drawForActiveSpeaker);
        }
        LogUtil.debugLog(TAG, "Exit drawSurfaceViewOfCandidate()");
    }

    @Override
    public void allExisUsersAdded() {
        LogUtil.debugLog(TAG, "Enter allExisUsersAdded: ");
        publishData(new BaseData<>(CallbackConstants.ADDED_EXIS_ALL_USER, null));
        LogUtil.debugLog(TAG, "Exit allExisUsersAdded()");
    }


    @Override
    public void onScreenShare(Candidate screenSharedUser) {
        LogUtil.debugLog(TAG, "Enter onScreenShare: screenSharedUser: " + screenSharedUser);
        publishData(new BaseData<>(CallbackConstants.SCREEN_SHARE, screenSharedUser));
        LogUtil.debugLog(TAG, "Exit onScreenShare()");
    }

    @Override
    public void onWhiteBoardShare(Candidate whiteBoardShare) {
        LogUtil.debugLog(TAG, "Enter onWhiteBoardShare: whiteBoardShare: " + whiteBoardShare);
        publishData(new BaseData<>(CallbackConstants.WHITE_BOARD_SHARE, whiteBoardShare));
        LogUtil.debugLog(TAG, "Exit onWhiteBoardShare()");
    }

    /**
     * Posting to the main handler lets any thread show a toast. Toast.makeText needs a Looper
     * thread, and the application context is used so no activity has to be alive.
     */
    @Override
    public void showToastMessage(String message) {
        LogUtil.debugLog(TAG, "message: " + message);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public void onStartPolling(PollResponseModel pollResponseModel) {
        LogUtil.debugLog(TAG, "onStartPolling: ");
        publishData(new BaseData<>(CallbackConstants.POLL_START, pollResponseModel));
        LogUtil.debugLog(TAG, "Exit onStartPolling()");
    }

    @Override
    public void onStopPolling(PollResponseModel pollResponseModel) {
        LogUtil.debugLog(TAG, "onStopPolling: ");
        publishData(new BaseData<>(CallbackConstants.POLL_STOP, pollResponseModel));
        LogUtil.debugLog(TAG, "Exit onStopPolling()");
    }

    @Override
    public void onSharePollAnswer(SharePollAnswerResponseModel sharePollAnswerResponseModel) {
        LogUtil.debugLog(TAG, "onSharePollAnswer: ");
        publishData(new BaseData<>(CallbackConstants.SHARE_POLL_ANSWER, sharePollAnswerResponseModel));
        LogUtil.debugLog(TAG, "Exit onSharePollAnswer()");
    }

    /**
     * Returns null when the main connection is gone, so callers must handle a missing stream after
     * teardown.
     */
    public MediaStream getLocalMediaStream() {
        LogUtil.debugLog(TAG, "getLocalMediaStream: connection: " + connection);
        if(connection != null) {
            return connection.getLocalMediaStream();
        } else {
            return null;
        }
    }

    /**
     * The sink is logged with toString before any check, so it must be non-null even when the
     * connection is gone.
     */
    public void removeRendererOfCandidate(VideoSink surfaceView, boolean isRemove) {
        LogUtil.debugLog(TAG, "Enter removeRendererOfCandidate: surfaceView: " + surfaceView.toString());
        if (connection != null) {
            connection.removeRendererOfCandidate(surfaceView, isRemove);
        }
        LogUtil.debugLog(TAG, "Exit removeRendererOfCandidate()");
    }

    public void removeAllRenderers() {
        LogUtil.debugLog(TAG, "Enter removeAllRenderers: ");
        if (connection != null) {
            connection.removeAllRenderers();
        }
        LogUtil.debugLog(TAG, "Exit removeRendererOfCandidate()");
    }


    /**
     * invoked when user grabs presenter rights.
     */
    public void grabPresenterRights() {
        LogUtil.debugLog(TAG, "Enter grabPresenterRights: ");
        if (connection != null) {
            connection.grabPresnterRights();
        }
        LogUtil.debugLog(TAG, "Exit grabPresenterRights()");
    }

    /**
     * checks if user is connected to socket or not.
     */
    public boolean isWebSocketConnected() {
        LogUtil.debugLog(TAG, "Enter isWebSocketConnected()");
        boolean isConnected = false;
        if(connection != null) {
            isConnected = connection.isWebSocketConnected();
            LogUtil.debugLog(TAG, "Exit isWebSocketConnected(), isConnected: "+isConnected);
            return isConnected;
        }
        return false;
    }

    /**
     * Returns an empty string until a join request has been stored, so requests built before
     * joining carry no meeting id.
     */
    public String getMeetingID() {
        return validateMeetingResponse != null ? validateMeetingResponse.getMeetingId(): "";
    }

    /**
     * invoked to share poll answer.
     */
    public void sharePollAnswer(Integer psId, Integer qsnId, Integer optionId) {
            if(connection != null){
                connection.sharePollAnswer(psId, qsnId, optionId);
            }
    }
    /**
     * Invoked to make audio call of candidate mute or unmute.
     * mute=true will mute else unmute audio of user.
     */
    public void muteAudio(Candidate candidate, boolean mute) {
        LogUtil.debugLog(TAG, "muteAudio: candidate "+candidate+ " mute audio: "+mute);
        if (connection != null) {
            connection.enableAudio(candidate, !mute);
            if(mScreenShareConnection != null) {
                mScreenShareConnection.enableAudio(null, !mute);
            }
        }
    }

    public void requestRemoteCandidateHandDown(String userId) {
        if(connection != null){
            connection.requestRemoteUserHandDown(userId);
        }
    }

    /**
     * Sends the stored meeting id with the user id and the raised flag; the userName argument is
     * not sent.
     */
    public void requestRaiseUserHandForSelf(String userId, String userName, boolean isLocalUserHandRaised) {
        if(connection != null){
            connection.requestRaiseUserHandForSelf(getMeetingID(), userId, isLocalUserHandRaised);
        }
    }

    public void requestLowerAll(List<String> usersList) {
        if(connection != null){
            connection.requestLowerHandForAll(usersList);
        }
    }

    /**
     * Invoked to pause or resume video of candidate.
     * pause=true will pause video else resume video of user.
     */
    public void pauseVideo(Candidate candidate, boolean pause) {
        LogUtil.debugLog(TAG, "pauseVideo: candidate "+candidate+ " pause video: "+pause);
        if (connection != null) {
            connection.enableVideo(candidate, !pause);
        }
    }
    /**
     * Invoked to make audio call of all candidates mute or unmute.
     * mute=true will mute else unmute audio of user.
     */
    public void muteAllAudio(boolean mute) {
        LogUtil.debugLog(TAG, "muteAllAudio(), mute: "+mute);
        if (connection != null) {
            connection.sendMuteAllRequest(mute);
        }
    }

    /**
     * Invoked to pause or resume video of all candidates.
     * pause=true will pause else resume video of users.
     */
    public void pauseAllVideo(boolean pause) {
        LogUtil.debugLog(TAG, "pauseVideo: candidate  pause video: "+pause);
        if (connection != null) {
            connection.sendAllVideoPauseRequest(pause);
        }
    }

    /**
     * Invoked to notify remote server if candidate have changed a new page
     */
    public void updateCandidateOnPage(int page) {
        LogUtil.debugLog(TAG, "updateCandidateOnPage: pageNo "+page);
        if (connection != null) {
            connection.sendStreamRequestForPage(page);
        }
    }

    /**
     * Invoked to start or stop screen share.
     * if data is not null and screenShare is true, request to start screen share
     * if data is null and screenShare is false, stop screen share
     */
    public void shareScreen(Intent data, boolean screenShare, String token) {
        LogUtil.debugLog(TAG, "Enter shareScreen(), data: " + data + ", screenShareStatus: " + screenShare);
        if(data != null) {
            if (screenShare) {
                LogUtil.debugLog(TAG, "Enter shareScreen(), screenShareStatus: " + screenShare);
                screenShareData = data;
                screenShareToken = token;
                if (connection != null) {
                    connection.reqToStopScreenAndWhiteBoard("screen");
                }
            }
        } else {
            if (!screenShare) {
                LogUtil.debugLog(TAG, "Enter shareScreen(), screenShareStatus: " + screenShare);

                //update bandwidth according to recording active or not
                RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
                Recording recording = remoteCandidatesInfo.getRecording();
                // Restores the camera H.264 bitrate once the share ends. It is 512 when a codec
                // user is present, 384 while recording is STARTED or AUTOSTARTED, and 10 otherwise.
                // For example, with no codec and no recording the rate drops to 10.
                if (isCodecAvailable) {
                    mConnectionH264.updateBitrate(512);
                } else {
                    if (recording != null && (recording.getState().equals(RecordingState.STARTED.name()) || recording.getState().equals(RecordingState.AUTOSTARTED.name()))) {
                        mConnectionH264.updateBitrate(384);
                    } else {
                        mConnectionH264.updateBitrate(10);
                    }
                }
                // Clearing data and token before ending the share means a late simpleShareScreen
                // callback finds them null and cannot restart capture.
                if (mScreenShareConnection != null) {
                    screenShareData = null;
                    screenShareToken = null;
                    mScreenShareConnection.endCall(false, "ScreenShare User Left");
                    mScreenShareConnection = null;
                }
            }
        }
        LogUtil.debugLog(TAG, "Exit shareScreen()");

    }

    /**
     * Invoked to start, update or stop PPT sharing.
     * if data is not null and screenShare is true, share the slide bitmap
     * if data is null and screenShare is false, stop PPT sharing
     */
    public void sharePPT(Bitmap data, boolean screenShare) {
        LogUtil.debugLog(TAG, "Enter sharePPT(), data: " + data + ", screenShareStatus: " + screenShare);
        if(data != null) {
            if (screenShare) {
                LogUtil.debugLog(TAG, "Enter sharePPT(), screenShareStatus: " + screenShare);
                simpleSharePpt(data);
            }
        } else {
            if (!screenShare) {
                LogUtil.debugLog(TAG, "Enter sharePPT(), screenShareStatus: " + screenShare);
                //update bandwidth according to recording active or not
                RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
                Recording recording = remoteCandidatesInfo.getRecording();
                // Restores the camera bitrate once slides stop: 512 with a codec user, 384 while
                // recording is STARTED or AUTOSTARTED, and 10 otherwise. mConnectionH264 must be
                // non-null here.
                if (isCodecAvailable) {
                    mConnectionH264.updateBitrate(512);
                } else {
                    if (recording != null && (recording.getState().equals(RecordingState.STARTED.name()) || recording.getState().equals(RecordingState.AUTOSTARTED.name()))) {
                        mConnectionH264.updateBitrate(384);
                    } else {
                        mConnectionH264.updateBitrate(10);
                    }
                }
                if (mPptConnection != null) {
                    mPptConnection.endCall(false, "PPTShare User Left");
                    mPptConnection = null;
                }
                // Only a slide capturer is stopped. The finally block nulls videoCapturer even if
                // stopCapture is interrupted, so the next share starts with a fresh capturer. A
                // screen capturer held in the field is left alone.
                if (videoCapturer instanceof PPTCapturer) {
                    try {
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } finally {
                        videoCapturer = null;
                    }
                }
            }
        }
        LogUtil.debugLog(TAG, "Exit sharePPT()");

    }

    /**
     * Asks the server to stop other shares for a slide presentation, mirroring the "screen" and
     * "artboard" requests.
     */
    public void requestStopSharingPPT() {
        if (connection != null) {
            connection.reqToStopScreenAndWhiteBoard("ppt");
        }
    }

    /**
     * Join token for the screen-share connection, set by shareScreen and consumed by
     * simpleShareScreen.
     */
    private String screenShareToken;


    /**
     * Server callback that actually starts screen sharing once other shares are cleared. It needs
     * both the stored token and the permission data. It builds the capturer, lowers the camera
     * bitrate, derives a SCREEN_SHARE request from the stored join response and the local
     * candidate, and joins it. validateMeetingResponse and mConnectionH264 must already exist.
     */
    @Override
    public void simpleShareScreen() {
        Log.d(TAG, "startSharingScreen: ");
        if(screenShareToken != null){
            if(screenShareData != null) {
                videoCapturer = createScreenCapturer(screenShareData);

                //update bandwidth according to recording active or not
                RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
                Recording recording = remoteCandidatesInfo.getRecording();
                // While sharing, the camera stream gets 256 with a codec user, 384 while recording
                // is STARTED or AUTOSTARTED, and 10 otherwise. This leaves bandwidth for the share
                // stream.
                if (isCodecAvailable) {
                    mConnectionH264.updateBitrate(256);
                } else {
                    if (recording != null && (recording.getState().equals(RecordingState.STARTED.name()) || recording.getState().equals(RecordingState.AUTOSTARTED.name()))) {
                        mConnectionH264.updateBitrate(384);
                    } else {
                        mConnectionH264.updateBitrate(10);
                    }
                }
                Candidate localCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
                // The capturer is assigned before joinRoom, because joinRoom hands the current
                // videoCapturer to the new share connection.
                ValidateMeetingResponse newRequest = validateMeetingResponse.createForScreenShare(localCandidate);
                newRequest.setToken(screenShareToken);
                joinRoom(newRequest);
                return;
            }
        }
        Log.e(TAG, "startSharingScreen: screenshare token and intent data are null");
    }

    /**
     * Server callback for a whiteboard share. It sends the data stored by shareWhiteBoard and only
     * logs if none was stored.
     */
    @Override
    public void simpleShareWhiteboard() {
        Log.d(TAG, "simpleShareWhiteboard: ");
        if (connection != null){
            if(mWhiteBoardData == null){
                Log.e(TAG, "simpleShareWhiteboard: mwhiteboardData is null");
                return;
            }
            connection.shareWhiteBoard(mWhiteBoardData, true);
        }
    }

    /**
     * Whiteboard payload kept between shareWhiteBoard and the simpleShareWhiteboard callback.
     */
    private WhiteBoardData mWhiteBoardData;
    /**
     * Kept after sharing starts so getScreenShareBitmap and captureScreenImage can reach the live
     * capturer.
     */
    private ScreenShareAndroid screenShareAndroid;
    private PPTCapturer pptCapturer;

    /**
     * The first bitmap, when no slide capturer is held and no slide connection exists, creates the
     * capturer and joins a PPT connection with it. Later bitmaps are fed straight into the
     * existing PPTCapturer. If the held capturer is not a PPTCapturer but a slide connection
     * already exists, the bitmap is dropped.
     */
    public void simpleSharePpt(Bitmap bitmap) {
        LogUtil.debugLog(TAG, "simpleSharePPt:");
        if (connection != null) {
            if (videoCapturer == null || !(videoCapturer instanceof PPTCapturer)) {
                if (mPptConnection == null) {
                    ValidateMeetingResponse newRequest = validateMeetingResponse.createForPPT();
                    // The capturer is created before joinRoom so the PPT branch there passes it to
                    // the new connection.
                    videoCapturer = createPPTCapturer(bitmap);
                    joinRoom(newRequest);
                }
            } else {
                ((PPTCapturer) videoCapturer).updateBitmap(bitmap);
            }
        }
    }

    /**
     * Wraps the screen-capture permission data in a capturer. Its MediaProjection stop callback
     * only logs, so revoking permission does not by itself end the share here.
     */
    private VideoCapturer createScreenCapturer(Intent data) {
        LogUtil.debugLog(TAG, "Enter createScreenCapturer(), data: " + data);
        screenShareAndroid = new ScreenShareAndroid(data, new MediaProjection.Callback() {
            @Override
            public void onStop() {
                LogUtil.debugLog(TAG, "createScreenCapturer() - onStop(), User revoked permission to capture the screen.");
            }
        });
        return screenShareAndroid;
    }

    /**
     * A null bitmap returns whatever capturer was last created, which may be null.
     */
    private VideoCapturer createPPTCapturer(Bitmap bitmap) {
        if (bitmap != null) {
            pptCapturer = new PPTCapturer(bitmap);
        }
        return pptCapturer;
    }

    /**
     * Returns null when no screen share has been started.
     */
    public Bitmap getScreenShareBitmap() {
        Log.d(TAG, "bitmap: getScreenShareBitmap: screenShareAndroid: " + screenShareAndroid);
        if (screenShareAndroid == null) {
            return null;
        }
        return screenShareAndroid.getBitmap();
    }


    /**
     * Join response stored by ACTION_JOIN_MEETING, already converted to VP8. The H.264,
     * screen-share and slide-share requests are all derived from it, so those paths need it to be
     * set.
     */
    private ValidateMeetingResponse validateMeetingResponse;


    /**
     * Starting a whiteboard share first asks the server to stop other screen or whiteboard sharing;
     * stopping is forwarded to the connection directly.
     */
    public void shareWhiteBoard(WhiteBoardData whiteBoardData, boolean shareWhiteBoard) {
        LogUtil.debugLog(TAG, "Enter shareWhiteBoard(), whiteBoardData: " + whiteBoardData + ", shareWhiteBoard: " + shareWhiteBoard);
        if(connection != null) {
            if(shareWhiteBoard) {
                mWhiteBoardData = whiteBoardData;
                connection.reqToStopScreenAndWhiteBoard("artboard");
            } else {
                connection.shareWhiteBoard(whiteBoardData, shareWhiteBoard);
            }
        }

        LogUtil.debugLog(TAG, "Exit shareWhiteBoard()");
    }

    /**
     * Forwards the configuration to the main connection only; the H.264 and share connections keep
     * their own bitrates.
     */
    public void changeBitRate(NBMMediaConfiguration.VIDEO_CONFIG videoConfig) {
        LogUtil.debugLog(TAG, "Enter changeBitRate(), videoConfig: " + videoConfig);
        if (connection != null) {
            connection.updateVideoConfig(videoConfig);
        }
        LogUtil.debugLog(TAG, "Exit changeBitRate()");
    }

    public void setVirtualBackground(PreviewId previewId, Bitmap serverBitmap) {
        if (connection != null) {
            connection.setVirtualBackground(previewId, serverBitmap);
        }
    }
    /**
     * The connection is told "User Left" along with the caller's cause and send flag. Teardown of
     * the service follows from the resulting close callback.
     */
    public void endCall(boolean sendRequest, String cause) {
        LogUtil.debugLog(TAG, "Enter endCall(), finishMeeting: " + sendRequest + ", endMessage: " + cause);
        if (connection != null) {
            connection.endCall(sendRequest, cause, "User Left");
        }
        LogUtil.debugLog(TAG, "Exit endCall()");
    }

    public void switchCam() {
        LogUtil.debugLog(TAG, "switchCam()");
        if (connection != null) {
            connection.switchCam();
        }
    }


    /**
     * Forwards the flag to the connection's audio-call choice request.
     */
    public void showAllUsersVideo(boolean isStartCheckSelected){
        LogUtil.debugLog(TAG, "showAllUsersVideo: showAllUsersVideo: "+isStartCheckSelected);
        if (connection != null) {
            connection.reqToChooseAudioCall(isStartCheckSelected);
        }
    }

    public void refreshLocalStream() {
        LogUtil.debugLog(TAG, "refreshLocalStream: ");
        if (connection != null) {
            connection.refreshLocalStream();
        }
    }

    public void doPollActivity(boolean isStartPoll, Integer pooldId) {
        LogUtil.debugLog(TAG, "Enter doPollActivity: startPoll: "+isStartPoll+ " ,pollId: "+pooldId);
        if (connection != null) {
            connection.doPollActivity(isStartPoll, pooldId);
        }
        LogUtil.debugLog(TAG, "Exit doPollActivity: ");
    }


    /**
     * Only affects an active screen-share connection; onConfigurationChanged calls it when the
     * local user is sharing.
     */
    public void changeSharedScreenStream() {
        LogUtil.debugLog(TAG, "Enter changeSharedScreenStream(), mScreenShareConnection: " + mScreenShareConnection);
        if(mScreenShareConnection != null) {
            mScreenShareConnection.changeOrientationOfSharedScreen();
        }
        LogUtil.debugLog(TAG, "Exit changeSharedScreenStream()");
    }

    public void refreshVideoCapture() {
        LogUtil.debugLog(TAG, "Enter refreshVideoCapture(), connection: " + connection);
        if (connection != null) {
            connection.refreshVideoCapture();
        }
        LogUtil.debugLog(TAG, "Exit refreshVideoCapture()");
    }

    public void changeVideoCaptureStatus(boolean isStart) {
        LogUtil.debugLog(TAG, "Enter changeVideoCaptureStatus() with start:" + isStart);
        if (connection != null) {
            connection.changeVideoCaptureStatus(isStart);
        }
        LogUtil.debugLog(TAG, "Exit changeVideoCaptureStatus()");
    }

    /**
     * The shared screen size lets the connection send annotation coordinates against the shared
     * frame size.
     */
    public void startStopAnnotation(String userId, int sharedScreenWidth, int sharedScreenHeight, AnnotateEvents startStop) {
        if (connection != null) {
            connection.startStopAnnotationRequest(userId, sharedScreenWidth, sharedScreenHeight, startStop);
        }
    }

    public void drawAnnotation(List<CoordinateData> coordinates, String annotationPaintType, boolean isBroadCast,
                               int colorCode, int strokeWidth
    ) {
        if (connection != null) {
            connection.drawAnnotation(coordinates, annotationPaintType, isBroadCast, colorCode, strokeWidth);
        }
    }

    public void undoAnnotation() {
        if(connection != null){
            connection.undoAnnotation();
        }
    }

    public void redoAnnotation() {
        if(connection != null){
            connection.redoAnnotation();
        }
    }

    public void clearAnnotation() {
        if(connection != null){
            connection.clearAnnotation();
        }
    }



    public void requestParticipantsRightsToAnnotate(boolean isAllowedAnnotate) {
        if(connection != null){
            connection.requestParticipantsRightsToAnnotate(isAllowedAnnotate);
        }
    }

    public void requestLockMeeting(boolean isLock) {
        if(connection != null){
            connection.requestLockMeeting(isLock);
        }
    }

    /**
     * Sends the stored meeting id and the user name; userId is not sent.
     */
    public void requestJoinMeetingWhenMeetingIsLocked(String userId, String userName) {
        if(connection != null){
            connection.requestJoinMeetingWhenMeetingIsLocked(getMeetingID(), userName);
        }
    }

    public void requestJoinMeetingAllow(ArrayList<String> userIdList) {
        if(connection != null){
            connection.requestJoinMeetingAllow(userIdList);
        }
    }

    public void requestJoinMeetingDeny(ArrayList<String> userIdList) {
        if(connection != null){
            connection.requestJoinMeetingDeny(userIdList);
        }
    }

    public void requestPinCandidate(String userId) {
        if(connection != null){
            connection.requestPinCandidate(userId);
        }
    }

    public void requestUnPinCandidate(String userId) {
        if(connection != null){
            connection.requestUnpinCandidate(userId);
        }
    }

    public void requestLeaveRoomWithoutJoin(String userId) {
        if(connection != null){
            connection.requestLeaveRoomWithoutJoin(userId);
        }
    }

    public void requestChangeCoHostRights(String userId, boolean isCohost) {
        if(connection != null){
            connection.requestChangeCoHostRight(userId, isCohost);
        }
    }

    public void requestUploadURL(String fileName) {
        if(connection != null){
            connection.requestPPTUploadURl(fileName);
        }
    }

    public void startPPTRequest(String presentationId, String fileName) {
        if(connection != null){
            connection.startPPTPresentationRequest(presentationId, fileName);
        }
    }

    public void getPPTSlideURLsRequest(ArrayList<Integer> pageList) {
        if(connection != null){
            connection.getPPTSlideURLsRequest(pageList);
        }
    }

    public void requestPPTAnnotation(int slidePageNo) {
        if(connection != null){
            connection.requestPPTAnnotation(slidePageNo);
        }
    }

    public void requestUpdatePresenterPage(String presenterId, int slideNumber) {
        if(connection != null){
            connection.requestUpdatePresenterPage(presenterId, slideNumber);
        }
    }

    public void stopPresentationRequest() {
        if(connection != null){
            connection.StopPPTPresentationRequest();
        }
    }

    public void lockPPTPresentationReq(String presenterId, boolean isLocked) {
        if(connection != null){
            connection.lockPPTPresentationScroll(presenterId, isLocked);
        }
    }


    /**
     * Builds and shows the ongoing-call notification, then calls startForeground with id 1. On
     * Android O and later a low-importance channel is created first. On older versions the empty
     * channel id is accepted by NotificationCompat.
     */
    private void startForegroundService() {
        LogUtil.debugLog(TAG, "Enter startForegroundService()");
        String channelId = "";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channelId = createNotificationChannel("my_service", "My Background Service");
        }
        Intent notificationIntent = new Intent(this, ConferenceActivity.class);
        // The layout type is read from RemoteCandidatesInfo at creation time, so tapping the
        // notification reopens ConferenceActivity with that layout.
        notificationIntent.putExtra("hdvc.extra.CONFERENCE_LAYOUT_TYPE", RemoteCandidatesInfo.getInstance().getLayoutType());
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        notificationIntent.setPackage(getPackageName());
        // FLAG_UPDATE_CURRENT refreshes the extras of an existing pending intent with request code
        // 0, and FLAG_IMMUTABLE keeps other apps from changing it.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, channelId);

        notificationBuilder.setContentIntent(pendingIntent);
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle();
        bigTextStyle.setBigContentTitle(getResources().getString(R.string.app_name));
        bigTextStyle.bigText("Ongoing call");
        notificationBuilder.setStyle(bigTextStyle);
        notificationBuilder.setWhen(System.currentTimeMillis());
        notificationBuilder.setSmallIcon(R.drawable.ic_notification);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_MAX);
        notificationBuilder.setOnlyAlertOnce(true);
        notificationBuilder.setOngoing(true);
        Intent leaveMeetingIntent = new Intent(this, KurentoForegroundService.class);
        leaveMeetingIntent.setAction(ACTION_LEAVE_MEETING);
        leaveMeetingIntent.setPackage(getPackageName());
        // The leave button starts this service with ACTION_LEAVE_MEETING, which onStartCommand
        // turns into endCall.
        PendingIntent leaveMeetingPendingIntent = PendingIntent.getService(this, 0, leaveMeetingIntent, PendingIntent.FLAG_IMMUTABLE);
        notificationBuilder.addAction(new NotificationCompat.Action(android.R.drawable.ic_menu_close_clear_cancel, "leave", leaveMeetingPendingIntent));
        startForeground(1, notificationBuilder.build());
        LogUtil.debugLog(TAG, "Exit startForegroundService()");
    }

    /**
     * Creates or updates the channel and returns its id for the builder. Calling it again with the
     * same id does not create a second channel.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private String createNotificationChannel(String channelId, String noti_name) {
        LogUtil.debugLog(TAG, "Enter createNotificationChannel(), channelId: " + channelId + ", channelName: "+noti_name);
        NotificationChannel chan = new NotificationChannel(channelId,
                noti_name, NotificationManager.IMPORTANCE_LOW);
        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);
        LogUtil.debugLog(TAG, "Exit createNotificationChannel(), channelId: "+channelId);
        return channelId;
    }


    /**
     * Tears down in order. It stops the connections' executors, disposes the chat socket and its
     * files, leaves the foreground and stops the service, broadcasts the kill intent with the
     * code, clears call preferences, and finally nulls both connections. After this, most
     * forwarding methods become no-ops.
     */
    private void stopForegroundService(int code) {
        LogUtil.debugLog(TAG, "onclose: Enter stopForegroundService() with code:: "+code);
        if (connection != null) {
            connection.stopExecutiveService();
        }
        if(mConnectionH264 != null){
            mConnectionH264.stopExecutiveService();
        }
        if (chatSocket != null) {
            chatSocket.disposeSocket();
            // The chat directory name is built from the stored room id, so it must be read before
            // saveChatRoomId(null) clears it.
            File chatDir = getExternalFilesDir("HDVC_" + Provider.getStorage().getChatRoomId());
            ChatUtils.Companion.deleteDirectory(chatDir);
            Provider.getStorage().saveChatRoomId(null);
            chatSocket = null;
        }
        stopForeground(true);
        stopSelf();
        // The broadcast is restricted to this package and carries the close code for the receiving
        // activity.
        Intent localIntent = new Intent("intent_kill_activity");
        localIntent.setPackage(getPackageName());
        localIntent.putExtra("intent_error_code", code);
        sendBroadcast(localIntent);

        IStorage storage = Provider.getStorage();
        storage.clearAudioMicMutePref();
        storage.clearUserSharingWhiteBoardPref();
        storage.clearUserManuallyChangedPptSlide();
        storage.clearVideoStatePref();
        mConnectionH264 = null;
        connection = null;

        LogUtil.debugLog(TAG, "Exit stopForegroundService()");
    }

    /**
     * Unlike most forwarders this has no null check, so it must only be called while the main
     * connection exists.
     */
    public void handleAudioOutputForRemoteParticipants(boolean isLouderMode, String mLouderUserId){
        LogUtil.debugLog(TAG, "handleAudioOutputForRemoteParticipants: ");
        connection.handleAudioOutputWebrtc(isLouderMode, mLouderUserId);
    }

    /**
     * Time of the last page request sent by vDatOnChange; 0 means none has been sent yet.
     */
    private long lastRequestInMillis = 0;

    /**
     * Throttles page requests to one per 300 ms. For example, with the last request at 1000 ms, a
     * call at 1200 is dropped because it is not past 1300, while a call at 1301 is sent and
     * becomes the new last time. The first call always goes through because the stored time is 0.
     */
    public void vDatOnChange(int startIndex) {
        LogUtil.debugLog(TAG, "vDatOnChange(), index: "+startIndex);
        if(connection != null) {
            // send at most one page request per 300 ms
            long nextRequestAllowedAt = lastRequestInMillis + 300;
            long currentTimeInMillis = System.currentTimeMillis();
            if(lastRequestInMillis == 0 || currentTimeInMillis > nextRequestAllowedAt) {
                lastRequestInMillis = currentTimeInMillis;
                connection.sendStreamRequestForPage(startIndex);
            }
        }
    }

    /**
     * Clears the shared candidate registry and its annotation map, deletes the chat directory for
     * the stored room id and resets that id. The log-sync timer is cancelled only when the app is
     * not in the foreground.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        LogUtil.debugLog(TAG, "service: onDestroy()");
        RemoteCandidatesInfo.getInstance().clear();
        RemoteCandidatesInfo.getInstance().getmAnnotateDrawHashMap().clear();
        File file = getExternalFilesDir("HDVC_" + Provider.getStorage().getChatRoomId());
        ChatUtils.Companion.deleteDirectory(file);
        Provider.getStorage().saveChatRoomId(null);

        if(!App.getInstance().isAppInForeground()){
            LogUtil.debugLog(TAG, "onDestroy since app is not in foreground, then close the Log Sync Polling Timer");
            TimerManager.getInstance().cancelLogSyncTimer();
        }
    }


    /**
     * return true if foreground service is running
     */
    private boolean isServiceRunning() {
        LogUtil.debugLog(TAG, "Enter isServiceRunning()");
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if ("com.elnelio.android.kurento.service.KurentoForegroundService".equals(service.service.getClassName())) {
                if (service.foreground) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * Requests the meeting's poll list. The presenter reports back through onSuccess or onError,
     * because this service is passed in as its listener. Nothing is requested before a join
     * response is stored.
     */
    private void fetchPollList() {
        ShowPollPresenter showPollPresenter = new ShowPollPresenter(this);
        if (validateMeetingResponse != null) {
            showPollPresenter.showPollListWithoutView(validateMeetingResponse.getMeetingId());
        }
    }



    /**
     * Sends a disconnect only for a candidate still present in the registry. The candidate itself
     * must be non-null because its id is read first.
     */
    public void disconnectUser(Candidate remoteCandidate) {
        LogUtil.debugLog(TAG, "Enter disconnectUser(), candidate: "+remoteCandidate);
        String remoteCandidateId = remoteCandidate.getmUserId();
        boolean isCandidatePresentInConference = RemoteCandidatesInfo.getInstance().getCandidateForUserId(remoteCandidateId) != null;
        LogUtil.debugLog(TAG, "Enter disconnectUser(), candidateId: " + remoteCandidateId
                + ", isCandidatePresentInConference: " + isCandidatePresentInConference
                + ", connection: " + connection);
        if(isCandidatePresentInConference) {
            if (connection != null) {
                connection.disconnectUser(remoteCandidate);
            }
        }
        LogUtil.debugLog(TAG, "Exit disconnectUser()");
    }

    public Candidate getActiveCandidate(){
        LogUtil.debugLog(TAG, "getActiveCandidate: ");
        if (connection != null) {
            return connection.getActiveCandidate();
        }
        return null;
    }

    @Override
    public void updateActiveUser(@NonNull Candidate candidate) {

    }

    /**
     * Creates the H.264 camera connection once, when the main connection asks for it. It passes
     * the remote manager along with the current capturer and codec flag. validateMeetingResponse
     * must already be set.
     */
    @Override
    public void initiateH264Connection(WebRTCConnectionManager remote) {
        if(mConnectionH264 == null && connection != null) {
            LogUtil.debugLog(TAG, "initiateH264Connection done");
            mConnectionH264 = new KurentoH264ConnectionManager(this);
            mConnectionH264.createConnection(validateMeetingResponse.createForConferenceH264(), null, videoCapturer, remote, isCodecAvailable);
        }
    }

    @Override
    public void H264User(NewParticipantUserResponseModel newParticipantUserResponseModel) {

    }

    @Override
    public void onBandwidthIssueRetryStateChange(Candidate candidate) {
        publishData(new BaseData<>(CallbackConstants.BANDWIDTH_ISSUE_STATE_CHANGE, candidate));
    }

    @Override
    public void onVideoFrameLoss(Candidate candidate) {
        publishData(new BaseData<>(CallbackConstants.VIDEO_FRAME_LOSS, candidate));
    }

    /**
     * Sets the codec flag read by every later bitrate choice, such as 256 rather than 512 while
     * sharing. It also tells the live camera and share connections right away.
     */
    @Override
    public void codecUserAdded(){
        isCodecAvailable = true;
        if(mConnectionH264 != null) {
            mConnectionH264.codecUserAdded();
        }
        if(mScreenShareConnection != null) {
            mScreenShareConnection.changeResolutionAccToCodecAvailability(isCodecAvailable);
        }
    }

    @Override
    public void codecUserLeft() {
        // Clearing the flag sends later bitrate choices to the recording and default branches, and
        // live connections are told immediately.
        isCodecAvailable = false;
        if(mConnectionH264 != null) {
            mConnectionH264.codecUserLeft();
        }
        if(mScreenShareConnection != null) {
            mScreenShareConnection.changeResolutionAccToCodecAvailability(isCodecAvailable);
        }
    }


    @Override
    public void onError() {
        LogUtil.errorLog(TAG, "onError:  ");
    }

    /**
     * Handles only poll-list responses; other response types are ignored. On a "success" message
     * it starts the first poll whose status is "published" and stops looking. Any other message is
     * routed to onError. The message, the result list and each status must be non-null for these
     * equals calls.
     */
    @Override
    public void onSuccess(Object baseResponse) {
        Log.d(TAG, "onSuccess: pollsResultModels: " + baseResponse);
        if (baseResponse instanceof ListofPollResponseModel) {
            ListofPollResponseModel listofPollResponseModel = (ListofPollResponseModel) baseResponse;
            if (listofPollResponseModel != null) {
                if (listofPollResponseModel.getMessage().equals("success")) {
                    List<PollItemModel> pollList = listofPollResponseModel.getResult();
                    for (PollItemModel pollsModel : pollList) {
                        if (pollsModel.getStatus().equals("published")) {
                            startPolling(pollsModel.getPollId());
                            break;
                        }
                    }
                } else {
                    onError();
                }
            }
        }
    }

    /**
     * Starts the poll through the presenter, then announces it on the main connection with the
     * same id.
     */
    private void startPolling(Integer pollId) {
        new StartPollPresenter(this).startPollWithoutView(pollId, getMeetingID());
        doPollActivity(true, pollId);
    }

    /**
     * Set to true by onConnectionSuccess.
     */
    private boolean isLocalConnected = false;
    /**
     * Codec-user presence, toggled by codecUserAdded and codecUserLeft and read wherever a share
     * or camera bitrate is picked.
     */
    private boolean isCodecAvailable = false;


    @Override
    public void onCandidateRefreshed(Candidate candidate) {
        publishData(new BaseData<>(CallbackConstants.CANDIDATE_REFRESHED, candidate));
    }

    @Override
    public void setAllVideoStopped(Candidate active) {
        publishData(new BaseData<>(CallbackConstants.AUDIO_ONLY_STATE_CHANGED, active));
    }

    /**
     * Ends the screen-share and H.264 connections and nulls them; the slide connection is not
     * touched here. Any exception is caught and logged, so the caller continues either way.
     */
    @Override
    public void endOtherConnections(String errorMsg) {
        try {
            if(mScreenShareConnection != null){
                LogUtil.debugLog(TAG, "endCall : "+mScreenShareConnection);
                mScreenShareConnection.endCall(false, "ScreenShare User Left");
                mScreenShareConnection = null;
            }
            if(mConnectionH264 != null){
                LogUtil.debugLog(TAG, "endCall : "+mConnectionH264);
                mConnectionH264.endCall(false, "H264 User Left");
                mConnectionH264 = null;
            }
        } catch (Exception e) {
            LogUtil.debugLog(TAG, e.getMessage());
        }
    }


    @Override
    public void stopRendering() {
        publishData(new BaseData<>(CallbackConstants.STOP_RENDERING, null));
    }

    /**
     * Goes through shareScreen's stop path so the camera bitrate is restored along with ending the
     * share. This only happens when a share connection exists.
     */
    @Override
    public void stopScreenShare() {
        if(mScreenShareConnection != null){
            shareScreen(null,false, "");
        }
    }
    /**
     * Goes through sharePPT's stop path so the bitrate is restored and the slide capturer is
     * released.
     */
    @Override
    public void stopPPTSharing() {
        if (mPptConnection != null) {
            sharePPT(null, false);
        }
    }

    public void generateOfferForshareScreen(String userId, String sdp, boolean requestSlide) {
    }

    public void updateRecordingState(OwnerRecordingState state) {
        if(connection != null) {
            connection.updateRecordingState(state);
        }
    }

    public void sendStartStopAnnotationReq(AnnotateEvents startStop, String base64Image) {
        if(connection != null) {
            connection.sendStartStopAnnotationReq(startStop, base64Image, true);
        }
    }

    public void roomDialRequest(DialRoomSocketRequestModel dialRoomSocketRequestModel) {
        if(connection != null) {
            connection.roomDialRequest(dialRoomSocketRequestModel);
        }
    }

    /**
     * Toggles frame capture on the live screen capturer; does nothing when no share was started.
     */
    public void captureScreenImage(boolean shouldCapture) {
        if(screenShareAndroid != null){
            screenShareAndroid.captureYuvFrames(shouldCapture);
        }
    }

    public void onResponseToLocalRecording(boolean isAccepted, String userName, String userId) {
        if(connection != null) {
            connection.hostResponseToLocalRec(isAccepted, userName, userId);
        }
    }



    /**
     * Chat target kept on the service so it survives activity recreation; starts as the default
     * participant from ChatUtils.
     */
    private Candidate mSelectedChatParticipantUser = ChatUtils.Companion.getDefaultSelectedChatParticipantUser();

    public void setSelectedChatParticipantUser(Candidate candidate) {
        LogUtil.debugLog(TAG, "Enter setSelectedChatParticipantUser(), selectedChatParticipantUser: " + candidate);
        mSelectedChatParticipantUser = candidate;
        LogUtil.debugLog(TAG, "Exit setSelectedChatParticipantUser()");
    }

    public Candidate getSelectedChatParticipantUser() {
        return mSelectedChatParticipantUser;
    }

    /**
     * Skips an address already in the list, using IPAddress equality, so the list keeps one entry
     * per distinct address.
     */
    public void addNewIPAddress(IPAddress ipAddr) {
        LogUtil.debugLog(TAG,"addNewIPAddress() with ipAddr= "+ipAddr);
        if (addedIPAddresses.contains(ipAddr)) return;
        addedIPAddresses.add(ipAddr);
    }

    private final ArrayList<IPAddress> addedIPAddresses = new ArrayList<>();

    /**
     * Returns the live list, so callers see later additions and can modify it directly.
     */
    public ArrayList<IPAddress> getAddedIPAddresses() {
        LogUtil.debugLog(TAG,"getAddedIPAddresses() with list:"+addedIPAddresses);
        return addedIPAddresses;
    }
}
