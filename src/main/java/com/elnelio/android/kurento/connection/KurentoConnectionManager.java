/*
 * Keeps one meeting's signalling session in step with the server over a Kurento room web socket.
 * createConnection opens the socket with a handshake cookie, onOpen sends either a join request or
 * a waiting-room request, and onResponse turns each incoming JSON message into a ResponseType and
 * a Gson model, then updates the shared RemoteCandidatesInfo singleton and notifies the
 * KurentoListener. The EXISUSR message is the pivot: it starts the heartbeat watchdog and timer,
 * builds the candidate list with the local user first, and only then creates the
 * WebRTCConnectionManager, whose WebRTCListener callbacks come back here to be serialised and
 * sent. Every outgoing message goes through onRequest, and onClose tears down socket, media,
 * timers and listeners before reporting the close code.
 */
package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnelio.android.kurento.listener.IConnectionListener;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.WatchDogTimer;
import com.elnelio.android.ui.views.KurentoListener;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledExecutorService;
import org.java_websocket.handshake.ServerHandshake;
import org.webrtc.VideoCapturer;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;
import com.elnelio.android.R;
import com.elnelio.android.chat.models.response.ChatDefaultRoomDetail;
import com.elnelio.android.kurento.util.ConstantClass;
import com.elnelio.android.network.models.request.AllAnnotationRequestModel;
import com.elnelio.android.network.models.request.AllMuteAudioRequest;
import com.elnelio.android.network.models.request.AllVideoOffOnRequest;
import com.elnelio.android.network.models.request.AllowParticipantRequest;
import com.elnelio.android.network.models.request.AnnotateClearRequestModel;
import com.elnelio.android.network.models.request.AnnotateDrawRequestModel;
import com.elnelio.android.network.models.request.AnnotateParticipantsRightsRequest;
import com.elnelio.android.network.models.request.AnnotateStartStopRequestModel;
import com.elnelio.android.network.models.request.AnnotateUndoRedoRequestModel;
import com.elnelio.android.network.models.request.AutoResendOfferRequest;
import com.elnelio.android.network.models.request.BroadcastApiRequestModel;
import com.elnelio.android.network.models.request.ChangeCoHostRightRequest;
import com.elnelio.android.network.models.request.ChangeOrientationReq;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.network.models.request.DenyParticipantRequest;
import com.elnelio.android.network.models.request.DialRoomSocketRequestModel;
import com.elnelio.android.network.models.request.DisconnectVideoRequest;
import com.elnelio.android.network.models.request.DuplicateUserReqModel;
import com.elnelio.android.network.models.request.GetActiveUserRequest;
import com.elnelio.android.network.models.request.GetPPTUploadURLReqModel;
import com.elnelio.android.network.models.request.GetSlideURLRequestModel;
import com.elnelio.android.network.models.request.IRequestModel;
import com.elnelio.android.network.models.request.IVoiceLevelSendRequest;
import com.elnelio.android.network.models.request.IceCandidateRequest;
import com.elnelio.android.network.models.request.JoinMeetingRequest;
import com.elnelio.android.network.models.request.LeaveRoomWithoutJoinRequest;
import com.elnelio.android.network.models.request.LocalRecAllowReq;
import com.elnelio.android.network.models.request.LocalRecForbidReq;
import com.elnelio.android.network.models.request.LockMeetingRequest;
import com.elnelio.android.network.models.request.LockPresenterScrollReqModel;
import com.elnelio.android.network.models.request.LowerHandRequest;
import com.elnelio.android.network.models.request.MediaChangeOfferRequest;
import com.elnelio.android.network.models.request.MediaStreamRequest;
import com.elnelio.android.network.models.request.PassingPresenterRightRequest;
import com.elnelio.android.network.models.request.PayLoadRequestModel;
import com.elnelio.android.network.models.request.PinCandidateRequest;
import com.elnelio.android.network.models.request.PollLaunchRequest;
import com.elnelio.android.network.models.request.PublishVideoRequest;
import com.elnelio.android.network.models.request.RaiseHandRequest;
import com.elnelio.android.network.models.request.RecieveOnlyAudioReq;
import com.elnelio.android.network.models.request.ReconnectRemoteStreamReq;
import com.elnelio.android.network.models.request.RecordingRequest;
import com.elnelio.android.network.models.request.ReqChangeBandwidth;
import com.elnelio.android.network.models.request.ReqJoinMeetingRequest;
import com.elnelio.android.network.models.request.ReqPressBallResponseModel;
import com.elnelio.android.network.models.request.SendEndRoomRequest;
import com.elnelio.android.network.models.request.SendLeaveRoomRequest;
import com.elnelio.android.network.models.request.SendScreenSharingRequest;
import com.elnelio.android.network.models.request.SharePollAnswerRequestModel;
import com.elnelio.android.network.models.request.ShareWhiteBoardRequestModel;
import com.elnelio.android.network.models.request.SharedScreenShotRequestModel;
import com.elnelio.android.network.models.request.StartPresentationReqModel;
import com.elnelio.android.network.models.request.StopPresentationReqModel;
import com.elnelio.android.network.models.request.StopShareRequestModel;
import com.elnelio.android.network.models.request.UnPinCandidateRequest;
import com.elnelio.android.network.models.request.UpdatePresenterPageReqModel;
import com.elnelio.android.network.models.request.User;
import com.elnelio.android.network.models.request.UserDisconnectOnRequest;
import com.elnelio.android.network.models.request.UserMuteAudioRequest;
import com.elnelio.android.network.models.request.UserVideoOffOnRequest;
import com.elnelio.android.network.models.response.ActiveUserResponseModel;
import com.elnelio.android.network.models.response.AllAnnotationResponseModel;
import com.elnelio.android.network.models.response.AllUserAudioShareResponseModel;
import com.elnelio.android.network.models.response.AllUserVideoShareResponseModel;
import com.elnelio.android.network.models.response.AnnotateClearResponseModel;
import com.elnelio.android.network.models.response.AnnotateDrawResponseModel;
import com.elnelio.android.network.models.response.AnnotateParticipantsRightsResponse;
import com.elnelio.android.network.models.response.AnnotateStartStopResponseModel;
import com.elnelio.android.network.models.response.AnnotateUndoRedoResponseModel;
import com.elnelio.android.network.models.response.BroadcastApiResponseModel;
import com.elnelio.android.network.models.response.CandidateResponseModel;
import com.elnelio.android.network.models.response.ChangeCoHostRightResponseModel;
import com.elnelio.android.network.models.response.ClearSessionResponseModel;
import com.elnelio.android.network.models.response.CoHostData;
import com.elnelio.android.network.models.response.CoHostNotificationResponseModel;
import com.elnelio.android.network.models.response.DialRoomSocketResponse;
import com.elnelio.android.network.models.response.DuplicateUserResponseModel;
import com.elnelio.android.network.models.response.ExistingUserResponseModel;
import com.elnelio.android.network.models.response.GetPptUploadUrlResponse;
import com.elnelio.android.network.models.response.HostLeftResponseModel;
import com.elnelio.android.network.models.response.ICECandidateResponseModel;
import com.elnelio.android.network.models.response.IResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingAllowResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingDenyResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingRoomResponseModel;
import com.elnelio.android.network.models.response.LeftUserResponseModel;
import com.elnelio.android.network.models.response.LocalRecordingAllowedRes;
import com.elnelio.android.network.models.response.LocalRecordingDeniedRes;
import com.elnelio.android.network.models.response.LockMeetingResponseModel;
import com.elnelio.android.network.models.response.LockPresenterScrollResponse;
import com.elnelio.android.network.models.response.LowerAllResponseModel;
import com.elnelio.android.network.models.response.MediaStreamResponse;
import com.elnelio.android.network.models.response.MeetingNotStartedResponseModel;
import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.network.models.response.PPTClearAnnotationResponseModel;
import com.elnelio.android.network.models.response.PinUserResponse;
import com.elnelio.android.network.models.response.PollResponseModel;
import com.elnelio.android.network.models.response.PptPageModel;
import com.elnelio.android.network.models.response.RaiseHandResponseModel;
import com.elnelio.android.network.models.response.RaiseLowerHandUserData;
import com.elnelio.android.network.models.response.RecieveOnlyAudioResponseModel;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.network.models.response.RecordingResponseModel;
import com.elnelio.android.network.models.response.RemoveUserFromWaitingListResponseModel;
import com.elnelio.android.network.models.response.ReqJoinMeetingResponseModel;
import com.elnelio.android.network.models.response.ReqRecordingResponse;
import com.elnelio.android.network.models.response.ResendOfferResponseModel;
import com.elnelio.android.network.models.response.RoomFullResponseModel;
import com.elnelio.android.network.models.response.SDPAnswerResponseModel;
import com.elnelio.android.network.models.response.ScreenShareUserResponseModel;
import com.elnelio.android.network.models.response.SharePollAnswerResponseModel;
import com.elnelio.android.network.models.response.ShareWhiteBoardResponseModel;
import com.elnelio.android.network.models.response.SharedScreenShotResponseModel;
import com.elnelio.android.network.models.response.SlideAnnotationResponse;
import com.elnelio.android.network.models.response.SlideUrlResponse;
import com.elnelio.android.network.models.response.StartPresentationResponse;
import com.elnelio.android.network.models.response.StatusAudShareResponseModel;
import com.elnelio.android.network.models.response.StatusVideoShareResponseModel;
import com.elnelio.android.network.models.response.StopPresentationResponse;
import com.elnelio.android.network.models.response.StopShareResModel;
import com.elnelio.android.network.models.response.UnpinUserResponse;
import com.elnelio.android.network.models.response.UpdatePresenterPageResponse;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.network.models.response.UserDisconnectedResponse;
import com.elnelio.android.network.models.response.UserResponseModel;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.model.ActivePollInfo;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.PreferenceUtil;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ResponseType;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.utils.ppt_share.PptShareInfo;
import com.elnelio.android.ui.utils.recording.OwnerRecordingState;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.RecordingState;
import com.elnelio.android.utils.GsonUtils;
import com.elnelio.android.utils.Utils;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;
import fi.torrarex.nubomedia.webrtcpeerandroid.NBMMediaConfiguration;
import fi.torrarex.nubomedia.webrtcpeerandroid.PPTCapturer;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.apache.commons.lang.exception.ExceptionUtils;
import org.java_websocket.enums.ReadyState;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SessionDescription;
import org.webrtc.VideoSink;

/**
 * Dispatches JSON messages from the signalling web socket by their "rsp" field, and keeps the
 * local view of the meeting in step with them: participants, media offers, sharing, annotation,
 * recording, presentations and the waiting room. Most shared state lives in RemoteCandidatesInfo;
 * this class holds the local user, the active candidate and the current whiteboard sharer.
 * <p>
 * Manages the kurento call's, communication with kurento server.
 * <p>
 * Runs one meeting session. It handles signalling over the Kurento room websocket and holds one
 * WebRTCConnectionManager for media. UI actions are turned into Gson-serialised requests passed to
 * onRequest.
 * <p>
 * Turns meeting actions into request models, serializes each with Gson and passes the JSON to
 * onRequest. Most senders do nothing unless mLocalCandidate is set. They read the user id from
 * mLocalUserId, and some also read the meeting id from mValidateMeetingResponse.
 * <p>
 * Manager for Kurento Socket connection.
 */
public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {
    /**
     * Close code passed to onClose by onClearSession. onClose reports (code > 1000) as its second
     * argument to the connection listener, so this small local code and the others below always
     * report false there.
     */
    public static final int RECONNECT_CLEAR_SESSION = 1;
    /**
     * Close code used by onError whenever the socket library reports an exception.
     */
    public static final int RECONNECT_WEBRTC_SESSION = 2;
    /**
     * Default error code in endCall, also used by onRequest when there is no KurentoRoomAPI to
     * send through.
     */
    private static final int CLOSED_BY_USER = 5;
    /**
     * endCall switches to this code when the message equals the FORCE_DISCONNECT text. The
     * ROOMFULL and MEETING_TIME_EXCEEDED case passes the literal 7 to onClose, which is the same
     * value.
     */
    public static final int FORCE_DISCONNECT_BY_HOST = 7;
    /**
     * endCall uses this code when the message equals the LEAVE_MEETING_WITHOUT_JOIN text, after
     * sending a leave-without-join request for the stored waiting user id.
     */
    public static final int LEAVE_ROOM_WITHOUT_JOIN = 8;

    public static final String RECONNECTING ="RECONNECTING";
    /**
     * Close code for failures with no automatic retry: the 15 second connect check, WebRTC
     * connection failure and WebRTC connection loss.
     */
    public static final int RECONNECT_NOT_REQUIRED = 10;

    private static final String TAG = "KurentoConnectionManage";
    /**
     * The 4 is only an initial capacity; the list grows past it.
     * Holds the user ids from the latest VDET message only. The list is cleared and rebuilt on
     * every VDET, so it never accumulates ids across messages.
     */
    private final List<String> vDetUserList = new ArrayList<>(4);
    private final int reconnectAttempt = 0;
    /**
     * Application or activity context kept for the whole life of the singleton; used for
     * resources, display metrics, window service and preferences.
     */
    private final Context mContext;
    /**
     * Static, so it is shared by all instances.
     * Static, so it is shared by every instance. It holds the owner flag from the most recent
     * joinRoom.
     */
    public static boolean mIsOwner;
    /**
     * The participant currently shown as main speaker. It starts as the local candidate in
     * addAllExistingUserInList and afterwards changes only inside updateActiveCandidate. VDET in
     * gallery view, SHAREWHITEBOARD stop and leaveWithNotification read it without a null check,
     * so they expect EXISUSR to have been handled first.
     */
    private Candidate mActiveCandidate;
    /**
     * Set only by closeUserKurentoConnection; onWebRtcConnectionFailed reads it to decide whether
     * to call onClose a second time.
     */
    private boolean closeKurentoCalled = false;

    /**
     * Capturer handed to WebRTCConnectionManager.createConnection in createWebRtcConnection.
     * STOPPRESENATION clears it when it is a PPTCapturer and the local user was the presenter, so
     * a later createWebRtcConnection passes null instead.
     */
    private VideoCapturer videoCapturer;
    /**
     * Created in createWebRtcConnection once the local candidate exists, and set to null in
     * onClose; most callers check for null before use.
     */
    private WebRTCConnectionManager mWebRTCConnectionManager;
    /**
     * Poor-connectivity window in epoch milliseconds. Each timer tick adds 1000 to the start; once
     * the start passes the end (15 s after the last reset) a toast is shown and both are reset.
     * HRTBEAT also resets them.
     */
    private long startTimeoutInterval, endTimeoutInterval;

    /**
     * Created in the field initialiser, so it posts to the looper of the thread that constructed
     * the singleton. Used for the 15 s connect check and for the delayed annotation replays to new
     * arrivals.
     */
    private final Handler handler = new Handler();
    /**
     * Absolute epoch milliseconds. EXISUSR sets it to 100 s after the join moment.
     * heartbeatClearSession starts at the current time and grows by 1000 per tick; once it passes
     * heartbeatClearSessionTimeout (reset time + 100 s) the call is ended.
     */
    public long heartbeatClearSession, heartbeatClearSessionTimeout;
    /**
     * Static, so every instance shares one value. EXISUSR stamps it with the join time.
     * Static, so it keeps counting across whichever instance owns the timer; each tick adds 1000
     * and nothing shown here resets it.
     */
    public static long heartbeatSession;
    /**
     * Empty until an EXISUSR message carries a non-empty user id. It is compared with user ids in
     * many incoming messages to tell local events from remote ones, and is put into most outgoing
     * requests.
     */
    private String mLocalUserId = "";
    /**
     * Set from EXISUSR alongside mLocalUserId.
     */
    private String mLocalUserName = "";
    /**
     * Static, so it is shared by all instances. onOpen copies it from the validate response after
     * sending the join, and LOCKROOM overwrites it with the server's status.
     */
    public static boolean mIsRoomLocked;
    /**
     * One Gson instance with default settings, used both to parse incoming models and to serialise
     * every outgoing request.
     */
    private final Gson mGson = new GsonBuilder().create();
    /**
     * Set by createConnection and required by onOpen, EXISUSR, END_MEETING, JOINMEETINGALLOW and
     * every request that carries the meeting id.
     */
    private ValidateMeetingResponse mValidateMeetingResponse;
    /**
     * Cancelled in onClose when set.
     */
    private CountDownTimer cdt;
    /**
     * User id of the last existing participant that was cloud recording when EXISUSR arrived.
     * SETRECORDINGSTATE clears that candidate's cloud flag when it stores the first recording
     * model.
     */
    private String onGoingCloudRecordingUserId = null;
    /**
     * UI callback target. onClose sets it to null, so setmKurentoListener must be called again
     * before the next session can reach the UI.
     */
    private KurentoListener mKurentoListener;
    /**
     * Socket wrapper created in connectSocket; its null state makes onRequest close the session
     * instead of sending.
     */
    private KurentoRoomAPI mKurentoRoomAPI;
    /**
     * Last screenshot passed to sendStartStopAnnotationReq. sendSharedScreenShot splits it into
     * chunks, and USRARR reuses it to resend the annotation background to a participant who
     * arrives during annotation.
     */
    private String mBase64Image;
    /**
     * User id of the last active candidate that was not sharing a screen or whiteboard. It is
     * restored when a share stops or the active candidate leaves, and is reset to the local id
     * when that user leaves.
     */
    private String prevActiveCandidate;
    /**
     * Speaker id from the latest ACTIVEUSR message, with the local id replaced by userId2 when
     * both are present. UNPIN restores the active candidate to it.
     */
    private String currentActiveOnServer;
    /**
     * Heartbeat watchdog created on each EXISUSR around the current KurentoRoomAPI, and stopped in
     * onClose.
     */
    private WatchDogTimer mWatchDogTimer;
    /**
     * Receives connection success from WebRTC set-up and the final close reason, flag and code
     * from onClose.
     */
    private IConnectionListener mConnectionListener;
    /**
     * Candidate that most recently started sharing a whiteboard, per SHAREWHITEBOARD.
     * stopWhiteBoard and updateWhiteBoardCandidateStatus compare against it and
     * updateWhiteBoardCandidateStatus dereferences it.
     */
    private Candidate mWhiteboardShareCandidate;
    /**
     * The local participant's Candidate. It is built in addAllExistingUserInList; most request
     * senders return early while it is null, and some response handlers reload it from
     * RemoteCandidatesInfo when it is null.
     */
    private Candidate mLocalCandidate;
    /**
     * Candidate last passed to reqToReconnectRemoteStream by reconnectVideoForActiveUser. Each
     * VDET resets it to null, so the next active-user change after a page update sends a reconnect
     * request again even for the same candidate.
     */
    private Candidate mLastConnectedUserForVideo;

    /**
     * Single-thread scheduler that runs the one-second heartbeat ticks. setTimerOnHeartBeat
     * replaces it, stopExecutiveService and onClose shut it down and null it.
     */
    private ScheduledExecutorService executorService;
    /**
     * Lazily created single instance returned by getInstance.
     */
    private static KurentoConnectionManager mKurentoServerConnection;

    // Reports a failed join when the web socket is still not connected at check time.
    // Checks the socket state once the connect timeout has passed
    private final Runnable mConnectionCheckable = new Runnable() {
        @Override
        public void run() {
            // Runs 15 s after connectSocket started connecting, on the handler's looper.
            LogUtil.debugLog(TAG, "run: connection check after 15 sec: " + String.valueOf(mKurentoRoomAPI));
            // A null API means onClose already ran, so nothing more is done; only a live but
            // unconnected socket counts as a failed join.
            if (mKurentoRoomAPI != null && !mKurentoRoomAPI.isWebSocketConnected()) {
                LogUtil.debugLog(TAG, "run: connection check after 15 sec: connected: " + mKurentoRoomAPI.isWebSocketConnected());
                // remote is false because the failure is detected locally; the connection listener
                // receives the join-failed text as the reason.
                onClose(RECONNECT_NOT_REQUIRED, SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage(), false);
            }
        }
    };

    /**
     * Private so that getInstance is the only way to build one; the context passed to the first
     * getInstance call is the one kept.
     */
    private KurentoConnectionManager(Context context) {
        mContext = context;
    }


    @Override
    public void onOpen(ServerHandshake handshake) {
        LogUtil.debugLog(TAG, "onOpen: " + handshake);
        if (mValidateMeetingResponse != null) {
            // getIs_owner() returns an int; 0 means not the owner, and any other value is treated
            // as owner.
            if (mValidateMeetingResponse.getIs_owner() == 0 && mValidateMeetingResponse.getLockMeeting()) {
                // A stored waiting id means the host already allowed this user (JOINMEETINGALLOW
                // stores it), so the join goes straight through instead of asking again.
                if (Provider.getStorage().getWaitingUserId() == null) {
                    requestJoinMeetingWhenMeetingIsLocked(mValidateMeetingResponse.getMeetingId(), mValidateMeetingResponse.getUserName());
                } else {
                    joinRoom(mValidateMeetingResponse.getClientId(), Provider.getStorage().getWaitingUserId());
                }
            } else {
                joinRoom(mValidateMeetingResponse.getClientId(), null);
            }
            // Set after the join or waiting request is sent; LOCKROOM later overwrites it.
            mIsRoomLocked = mValidateMeetingResponse.getLockMeeting();
        }
    }

    @Override
    public void onRequest(String message) {
        LogUtil.debugLog(TAG, "onRequest: " + message);
        if (mKurentoRoomAPI != null) {
            mKurentoRoomAPI.send(message);
        } else {
            onClose(CLOSED_BY_USER, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), false);
            LogUtil.errorLog(TAG, "mKurentoAPI is null ");
        }
    }
    
    @Override
    public void onResponse(String message) {
        /*The parameter named "rsp" differentiates between the responses that come through the web-socket*/
        LogUtil.debugLog("KurentoConnectionManage", "onResponse: " + message);
        try {
            LogUtil.debugLog("KurentoConnectionManage", "onRoomResponse response " + message);
            JSONObject jsonObject = new JSONObject(message);
            // getString throws JSONException when "rsp" is missing, which is caught at the end and
            // logged.
            String rspValue = jsonObject.getString("rsp");
            ResponseType responseType;
            try {
                // Upper-casing lets lower or mixed case values match the enum, e.g. "usrArr"
                // becomes USRARR. An unknown value throws and the message is silently dropped
                // after logging.
                responseType = ResponseType.valueOf(rspValue.toUpperCase());
            } catch (Exception e) {
                LogUtil.errorLog("KurentoConnectionManage", "onResponse ResponseType.valueOf e : " + ExceptionUtils.getStackTrace(e));
                return;
            }
            if (responseType == null) {
                return;
            }
            // The model class comes from the enum constant, and each case below casts it to the
            // class it expects.
            IResponseModel responseModel = mGson.fromJson(jsonObject.toString(), responseType.getmResponseModelClass());
            switch (responseType) {
                case EXISUSR: {
                    /*Existing participants of the meeting: starts the heartbeats and the joining process*/
                    startHeartBeats();
                    PreferenceImpl.getInstance().saveMeetingId(mValidateMeetingResponse.getMeetingId());
                    startTimeoutInterval = System.currentTimeMillis();
                    heartbeatSession = System.currentTimeMillis();
                    heartbeatClearSession = System.currentTimeMillis();
                    // 100 000 ms gives a 100 s clear-session deadline. With a join at time T and
                    // no HRTBEAT, ticks push heartbeatClearSession past T + 100 000 after about
                    // 101 ticks and the call is ended.
                    heartbeatClearSessionTimeout = System.currentTimeMillis() + (100000);
                    // 15 000 ms poor-connectivity window: with no HRTBEAT for about 16 ticks the
                    // listener shows a toast and the window restarts.
                    endTimeoutInterval = System.currentTimeMillis() + (15000);
                    // setTimerOnHeartBeat shuts down any earlier executor first, so a second
                    // EXISUSR does not leave two timers running.
                    setTimerOnHeartBeat();
                    addAllExistingUserInList((ExistingUserResponseModel) responseModel);
                    if (mKurentoListener != null) {
                        mKurentoListener.allExisUsersAdded();
                    }
                    startJoiningProcess();
                    break;
                }
                case USRARR: {   /*New user arrived*/
                    NewParticipantUserResponseModel newUserResponseModel = (NewParticipantUserResponseModel) responseModel;
                    // The server's total replaces the local count rather than incrementing it.
                    RemoteCandidatesInfo.getInstance().setParticipantCount(newUserResponseModel.getTotalParticipants());
                    if (newUserResponseModel.isRaiseHand())
                        RemoteCandidatesInfo.getInstance().addHandRaisedUser(newUserResponseModel.getUserId());
                    // An unknown user_type makes valueOf throw IllegalArgumentException, which the
                    // JSONException handler does not catch.
                    Candidate.CandidateType candidateType = Candidate.CandidateType.valueOf(newUserResponseModel.getUser_type());
                    // Same filter as createCandidateList: an H264 entry from an ANDROID, IOS or
                    // WEB user is ignored entirely. This uses return, so nothing after the switch
                    // runs for it, not even candidate creation.
                    if (newUserResponseModel.getConnection_mode().equals("H264"))
                        if (candidateType == Candidate.CandidateType.ANDROID || candidateType == Candidate.CandidateType.IOS || candidateType == Candidate.CandidateType.WEB) {
                            return;
                        }
                    AnnotateStartStopResponseModel annotationDetails = RemoteCandidatesInfo.getInstance().getAnnotationDetails();
                    // True only when annotation details exist and their event, upper-cased, is
                    // ANNOTATE_START; a null details object or any other event gives false.
                    boolean isAnnotationStarted = annotationDetails == null || AnnotateEvents.valueOf(annotationDetails.getEvent().toUpperCase()) != AnnotateEvents.ANNOTATE_START ? false : true;
                    // When the local user is sharing a screen with annotation running, the
                    // newcomer gets the start event and screenshot now, the stored drawings after
                    // 1.5 s and the participant-rights state after 2 s, so they arrive in that
                    // order.
                    if (mLocalCandidate != null && mLocalCandidate.isShareScreen() && annotationDetails != null && isAnnotationStarted) {
                        // false stops sendStartStopAnnotationReq from sending the rights request
                        // itself; the delayed post below sends it after the drawings instead.
                        sendStartStopAnnotationReq(AnnotateEvents.ANNOTATE_START, mBase64Image, false);
                        // The model is built for the new user's id, so it addresses the replay to
                        // that user; the ANNOTATE_ALLDRAWING handler on the receiving side only
                        // accepts data addressed to its own id.
                        AllAnnotationRequestModel allAnnotationRequestModel = RemoteCandidatesInfo.getInstance().getAllAnnotationData(newUserResponseModel.getUserId());
                        String string = GsonUtils.getInstance().toJson(allAnnotationRequestModel);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                KurentoConnectionManager.this.onRequest(string);
                            }
                        }, 1500);
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                requestParticipantsRightsToAnnotate(PreferenceUtil.getParticipantAnnotationState(mContext));
                            }
                        }, 2000);
                    }
                    // Builds the Candidate from the message fields; for a screen-share stream it
                    // also copies initiator data and may mark the local candidate as sharing.
                    Candidate mNewParticipant = createCandidate(newUserResponseModel);
                    // Dereferenced here without the null check used at the offer step further
                    // down.
                    mWebRTCConnectionManager.onNewArrival();
                    RemoteCandidatesInfo.getInstance().addCandidate(mNewParticipant);
                    // isNotification distinguishes a normal arrival, which updates the UI, from a
                    // silent re-attempt, which is only recorded as a reattempt user.
                    if (newUserResponseModel.isNotification()) {
                        LogUtil.debugLog("checkNewChange", "USRARR: with notification");
                        updateAboutNewCandidate(mNewParticipant);
                        LogUtil.debugLog("KurentoConnectionManage", "onNewJoinee");
                        // Codec-type participants trigger codecUserAdded in addition to the
                        // general new-joinee callback.
                        if (newUserResponseModel.getUser_type().equals(Candidate.CandidateType.CODEC.name()) || newUserResponseModel.getUser_type().equals(Candidate.CandidateType.WEBRTC_CODEC.name())) {
                            if (mKurentoListener != null) {
                                mKurentoListener.codecUserAdded();
                            }
                        }
                        if (!mNewParticipant.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER) && !mNewParticipant.getmName().equals(Candidate.SCREEN_SHARED_USER))
                            LogUtil.debugLog("KurentoConnectionManage", "sound_join: " + mNewParticipant.getmUserId());
                        if (mKurentoListener != null) {
                            mKurentoListener.onNewJoinee(mNewParticipant);
                        }
                        Candidate currentScreenShareUser = RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();
                        // The new participant is the screen-share stream the local user started,
                        // so no offer is generated for it; otherwise the device would subscribe to
                        // its own shared screen.
                        if (currentScreenShareUser != null && currentScreenShareUser.getmUserId().equals(mNewParticipant.getmUserId()) && currentScreenShareUser.getScreenShareInitiatorId().equals(mLocalUserId)) {
                            LogUtil.debugLog("KurentoConnectionManage", "onResponse: local user sharing screen, dont generate offer");
                            return;
                        }
                    } else {
                        LogUtil.debugLog("checkNewChange", "USRARR: without notification");
                        RemoteCandidatesInfo.getInstance().addReattemptUser(mNewParticipant);
                    }
                    if (mWebRTCConnectionManager != null) {
                        LogUtil.debugLog("KurentoConnectionManage", "" + mWebRTCConnectionManager);
                        // An offer is made only for a non-share candidate with audio or video on,
                        // and only while fewer than 30 clients are connected. With 29 connected an
                        // offer goes out; with 30 the candidate is still listed but gets no media
                        // until a later VDET or unmute calls checkForConnection.
                        if (!mNewParticipant.isShareScreen() && (!mNewParticipant.isAudioMute() || !mNewParticipant.isVideoMute()) && RemoteCandidatesInfo.getInstance().getConnectedClientCount().get() < 30) {
                            mWebRTCConnectionManager.generateOfferForNewCandidate(mNewParticipant);
                        }
                    }
                    break;
                }
                case USRLEFT: {  /*A user left the meeting*/
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse: USRLEFT ");
                    LeftUserResponseModel leftUserResponseModel = ((LeftUserResponseModel) responseModel);
                    // As in USRARR, the count comes from the server's total.
                    RemoteCandidatesInfo.getInstance().setParticipantCount(leftUserResponseModel.getTotalParticipants());
                    RemoteCandidatesInfo.getInstance().removeHandRaisedUser(leftUserResponseModel.getUserId());
                    // Returns null when the user is unknown locally, in which case only the count
                    // and hand-raise list are updated.
                    Candidate leftCandidate = leftUserCandidate(leftUserResponseModel);
                    if (leftCandidate != null) {
                        Candidate pinnedCandidate = RemoteCandidatesInfo.getInstance().getPinnedCandidate();
                        if (pinnedCandidate != null) {
                            // Identity comparison: both references come from the same
                            // RemoteCandidatesInfo lookup, so the same object means the pinned
                            // user left.
                            if (pinnedCandidate == leftCandidate) {
                                RemoteCandidatesInfo.getInstance().setPinnedCandidate(null);
                            }
                        }
                        leftCandidate.setLeftWithNotification(leftUserResponseModel.isNotification());
                        leftCandidate.setShareWhiteBoard(false);
                        
                        // Only candidates with video on are in the video-enabled list, so the
                        // removal is skipped when video was already muted.
                        if (!leftCandidate.isVideoMute())
                            RemoteCandidatesInfo.getInstance().removeVideoEnabledCandidate(leftCandidate.getmUserId());
                        // Removes the candidate from the shared list and, when it left with
                        // notification, updates UI and closes its WebRTC connection.
                        processLeftUser(leftCandidate);
                        if (mLocalCandidate == null) {
                            // Recovers the local reference from the shared list in case it was
                            // never set or was cleared.
                            mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
                        }
                    }
                    break;
                }
                case ANSWER: {    /*Remote SDP answer*/
                    SDPAnswerResponseModel sdpAnswerResponseModel = (SDPAnswerResponseModel) responseModel;
                    // The server sends only the SDP text; the type is fixed to ANSWER because this
                    // client always sends the offers.
                    SessionDescription answerSDP = new SessionDescription(SessionDescription.Type.ANSWER, sdpAnswerResponseModel.getAnswer());
                    if (mWebRTCConnectionManager != null)
                        mWebRTCConnectionManager.processAnswer(answerSDP, sdpAnswerResponseModel.getUserId());
                    break;
                }
                case JOINMEETINGROOM: {
                    LogUtil.debugLog("KurentoConnectionManage", "onJoinMeetingRoom: ");
                    JoinMeetingRoomResponseModel joinMeetingRoomResponseModel = (JoinMeetingRoomResponseModel) responseModel;
                    if (mLocalCandidate != null) {
                        // isCoHost() is an int here; any non-zero value counts as co-host.
                        mLocalCandidate.setIsCoHost(joinMeetingRoomResponseModel.isCoHost() != 0);
                        mLocalCandidate.setHandRaised(joinMeetingRoomResponseModel.isRaiseHand());
                    }
                    // The same user id is looked up three times; the result is the same candidate
                    // each time.
                    if (RemoteCandidatesInfo.getInstance().getCandidateForUserId(joinMeetingRoomResponseModel.getUserId()) != null) {
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(joinMeetingRoomResponseModel.getUserId()).setHandRaised(joinMeetingRoomResponseModel.isRaiseHand());
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(joinMeetingRoomResponseModel.getUserId()).setIsCoHost(!(joinMeetingRoomResponseModel.isCoHost() == 0));
                    }
                    break;
                }
                case ICECANDIDATE: { /*Remote ICE candidate*/
                    ICECandidateResponseModel iceCandidateResponse = (ICECandidateResponseModel) responseModel;
                    // Builds the WebRTC IceCandidate from the sdpMid, sdpMLineIndex and candidate
                    // string of the nested model.
                    IceCandidate candidate = getIceCandidate(iceCandidateResponse);
                    if (mWebRTCConnectionManager != null)
                        mWebRTCConnectionManager.addRemoteIceCandidate(candidate, iceCandidateResponse.getUserId());
                    break;
                }
                case STATUS_AUD_SHARE: { /*Audio mute and unmute*/
                    StatusAudShareResponseModel statusAudShareResponseModel = (StatusAudShareResponseModel) responseModel;
                    // Returns a candidate only when the message is about the local user; status
                    // messages about remote users return null and cause no callback here.
                    Candidate audioUpdatedCandidate = onMuteUser(statusAudShareResponseModel);
                    if (audioUpdatedCandidate != null) {
                        if (mKurentoListener != null) {
                            mKurentoListener.onAudioUpdated(audioUpdatedCandidate);
                        }
                    }
                    break;
                }
                case STATUS_VID_SHARE: { /*Video mute and unmute*/
                    StatusVideoShareResponseModel statusVideoShareResponseModel = (StatusVideoShareResponseModel) responseModel;
                    // Same rule as audio: only a local-user message yields a candidate and a
                    // callback.
                    Candidate videoUpdatedCandidate = onVideoShareUser(statusVideoShareResponseModel);
                    if (videoUpdatedCandidate != null) {
                        if (mKurentoListener != null) {
                            mKurentoListener.onVideoUpdated(videoUpdatedCandidate);
                        }
                    }
                    break;
                }
                case MUTE_AUDIO_ALL: {  /*Audio state for all users*/
                    AllUserAudioShareResponseModel allUserAudioShareResponseModel = (AllUserAudioShareResponseModel) responseModel;
                    // Updates every candidate except the owner who issued the command; the null
                    // argument below tells the listener to refresh all tiles instead of one.
                    onAudioShareALL(allUserAudioShareResponseModel);
                    if (mKurentoListener != null) {
                        mKurentoListener.onAudioUpdated(null);
                    }
                    break;
                }
                case MUTE_VIDEO_ALL: {  /*Video state for all users*/
                    AllUserVideoShareResponseModel allUserVideoShareResponseModel = (AllUserVideoShareResponseModel) responseModel;
                    // Same as MUTE_AUDIO_ALL but for video flags and the local camera.
                    onVideoShareALL(allUserVideoShareResponseModel);
                    if (mKurentoListener != null) {
                        mKurentoListener.onVideoUpdated(null);
                    }
                    break;
                }
                case CLEARSESSION: {  /*Clear session*/
                    // Shuts down the heartbeat timer and closes with RECONNECT_CLEAR_SESSION.
                    onClearSession();
                    break;
                }
                case END_MEETING: { /*Meeting ended*/
                    // Runs before onEndMeeting, which closes the session and nulls the listeners.
                    Provider.getStorage().saveOrRemoveUniqueSessionIdForMeeting(mValidateMeetingResponse.getMeetingId(), true);
                    // Cast to ClearSessionResponseModel, so ResponseType must map END_MEETING to
                    // that class or a ClassCastException leaves this method.
                    onEndMeeting((ClearSessionResponseModel) responseModel);
                    break;
                }
                case ACTIVEUSR: {  /*Active user update*/
                    // Handles speaker, mute, video and hand-raise changes in one pass; see
                    // onActiveUserResponse.
                    onActiveUserResponse(responseModel);
                    break;
                }
                case VDET: {
                    MediaStreamResponse mediaStreamResponse = (MediaStreamResponse) responseModel;
                    // The list and the last-reconnect marker are reset so that the list holds
                    // exactly this page, and so a reconnect request can be sent again after the
                    // page changes.
                    vDetUserList.clear();
                    mLastConnectedUserForVideo = null;
                    for (UserResponseModel pInfo : mediaStreamResponse.getpInfo()) {
                        vDetUserList.add(pInfo.getUserId());
                        // Each visible user is also added to the shared connected-video list,
                        // whose order getCandidateToDisconnect uses to pick a candidate to drop.
                        RemoteCandidatesInfo.getInstance().addConnectedVideoUserInList(pInfo.getUserId());
                        // Offers to any visible user whose connection is not fully up, then may
                        // drop a connection if the count is at 30 or more.
                        checkForConnection(pInfo.getUserId());
                    }
                    if (mWebRTCConnectionManager != null) {
                        // Passes the same list object; the clear at the start of the next VDET
                        // empties it for the WebRTC manager too.
                        mWebRTCConnectionManager.updateVdatList(vDetUserList);
                    }
                    if (mKurentoListener != null) {
                        mKurentoListener.onPageListUpdated(mediaStreamResponse);
                    }
                    if (RemoteCandidatesInfo.getInstance().getLayoutType() == UIConstants.GALLERY_VIEW) {
                        // In gallery view the active speaker may not be on the current page, so
                        // its stream is requested separately; mActiveCandidate must already be
                        // set.
                        reconnectVideoForActiveUser(mActiveCandidate.getmUserId());
                    }
                    break;
                }
                case STATUS_SCR_SHARE: { /*Screen share status changed*/
                    ScreenShareUserResponseModel screenShareUserResponseModel = (ScreenShareUserResponseModel) responseModel;
                    LogUtil.debugLog("KurentoConnectionManage", " screen share: " + screenShareUserResponseModel);
                    // Annotation state belongs to a screen share, so both the rights and the
                    // details are dropped when sharing stops.
                    if (screenShareUserResponseModel.isShare_scr() == false) {
                        RemoteCandidatesInfo.getInstance().setAnnotateParticipantsRightsResponse(null);
                        RemoteCandidatesInfo.getInstance().setAnnotationDetails(null);
                    }
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse: STATUS_SCR_SHARE !mLocalCandidate.isShareScreen()");
                    Candidate foundCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(screenShareUserResponseModel.getUserId());
                    if (foundCandidate == null) {
                        LogUtil.errorLog("KurentoConnectionManage", "onResponse: STATUS_SCR_SHARE found candidate was null");
                        return;
                    }
                    foundCandidate.setShareScreen(screenShareUserResponseModel.isShare_scr());
                    // A new offer is generated for the sharer so that the media stream matches the
                    // new share state.
                    if (mWebRTCConnectionManager != null)
                        mWebRTCConnectionManager.generateOfferForNewCandidate(foundCandidate);
                    if (mKurentoListener != null)
                        mKurentoListener.onScreenShare(foundCandidate);
                    // A start makes the sharer active and a stop restores the last non-share
                    // candidate. The second argument is true when someone other than the local
                    // user started the share; getScreenShareInitiatorId must be non-null here.
                    updateActiveCandidate(screenShareUserResponseModel.isShare_scr() == true ? screenShareUserResponseModel.getUserId() : prevActiveCandidate, !foundCandidate.getScreenShareInitiatorId().equals(mLocalUserId));
                    break;
                }
                case SHAREWHITEBOARD: {
                    ShareWhiteBoardResponseModel shareWhiteBoardResponseModel = (ShareWhiteBoardResponseModel) responseModel;
                    LogUtil.debugLog("KurentoConnectionManage", " whiteboard: " + shareWhiteBoardResponseModel);
                    // A stop from someone other than the current whiteboard sharer only clears
                    // that user's flag and leaves the current sharer and the active candidate
                    // alone.
                    if (!shareWhiteBoardResponseModel.getShareWhiteBoard() && mWhiteboardShareCandidate != null && !mWhiteboardShareCandidate.getmUserId().equals(shareWhiteBoardResponseModel.getUserId())) {
                        Candidate foundCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId((shareWhiteBoardResponseModel).getUserId());
                        if (foundCandidate != null)
                            foundCandidate.setShareWhiteBoard(shareWhiteBoardResponseModel.getShareWhiteBoard());
                    } else {
                        // Any start, or a stop from the current sharer (or when no sharer is
                        // known), makes the message's user the tracked sharer.
                        mWhiteboardShareCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(shareWhiteBoardResponseModel.getUserId());
                        if (mWhiteboardShareCandidate == null) {
                            LogUtil.errorLog("KurentoConnectionManage", "onResponse: SHAREWHITEBOARD found candidate was null");
                            return;
                        }
                        mWhiteboardShareCandidate.setShareWhiteBoard(shareWhiteBoardResponseModel.getShareWhiteBoard());
                        if (mWhiteboardShareCandidate != null) {
                            mWhiteboardShareCandidate.isShareWhiteBoard();
                        }
                        Log.d("KurentoConnectionManage", "response: sharewhiteboard");
                        // A start always updates the status and active candidate; a stop only does
                        // so when the stopping user is the active candidate.
                        if (shareWhiteBoardResponseModel.getShareWhiteBoard()) {
                            updateWhiteBoardCandidateStatus(shareWhiteBoardResponseModel.getShareWhiteBoard(), shareWhiteBoardResponseModel.getUserId(), shareWhiteBoardResponseModel.getWhiteBoardData());
                        } else {
                            if (mActiveCandidate.getmUserId().equals(shareWhiteBoardResponseModel.getUserId()))
                                updateWhiteBoardCandidateStatus(shareWhiteBoardResponseModel.getShareWhiteBoard(), shareWhiteBoardResponseModel.getUserId(), shareWhiteBoardResponseModel.getWhiteBoardData());
                        }
                    }
                    break;
                }
                case SHAREPOLLSTATUS: {
                    final PollResponseModel pollResponseModel = (PollResponseModel) responseModel;
                    // Records the poll on the local candidate and forwards it to the start or stop
                    // callback; ignored before the local candidate exists.
                    filterResponseModel(pollResponseModel);
                    break;
                }
                case SHAREPOLLANSWER: {
                    SharePollAnswerResponseModel sharePollAnswerResponseModel = (SharePollAnswerResponseModel) responseModel;
                    if (mKurentoListener != null)
                        mKurentoListener.onSharePollAnswer(sharePollAnswerResponseModel);
                    break;
                }
                case RESEND_OFFER: {
                    ResendOfferResponseModel resendOfferResponseModel = (ResendOfferResponseModel) responseModel;
                    if (resendOfferResponseModel != null) {
                        // Only a resend request aimed at this device is acted on;
                        // updateVideoConfig with null passes a null config to the WebRTC manager
                        // for the local candidate.
                        if (resendOfferResponseModel.getUserId().equals(mLocalUserId))
                            updateVideoConfig(null);
                    }
                    break;
                }
                case FORCED_DISCONNECT: {
                    final UserDisconnectedResponse userDisconnectedResponse = (UserDisconnectedResponse) responseModel;
                    // Only a disconnect aimed at the local user with status 200 or 0 ends the
                    // call; others are ignored.
                    if (userDisconnectedResponse.getUserId().equals(mLocalUserId) && (userDisconnectedResponse.getStatusCode() == 200 || userDisconnectedResponse.getStatusCode() == 0)) {
                        // endCall with the FORCE_DISCONNECT text picks FORCE_DISCONNECT_BY_HOST as
                        // the close code.
                        endCall(false, SocketClosedMessage.FORCE_DISCONNECT.getErrorMessage(), "Disconnected by Owner");
                    }
                    break;
                }
                case HRTBEAT: {
                    LogUtil.debugLog("hrtbeat", "alex2");
                    // Pushes both the 15 s and the 100 s deadlines forward from now.
                    resetHeartBeatTimer();
                    break;
                }
                case RECVAUDIOONLY: {
                    RecieveOnlyAudioResponseModel recieveOnlyAudioResponseModel = (RecieveOnlyAudioResponseModel) responseModel;
                    if (mKurentoListener != null) {
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(recieveOnlyAudioResponseModel.getUserId());
                        // vid_stopped true marks the candidate as receiving audio only; the
                        // candidate is looked up without a null check.
                        candidate.setOnlyAudio(recieveOnlyAudioResponseModel.isVid_stopped());
                        mKurentoListener.setAllVideoStopped(candidate);
                    }
                    break;
                }
                case DUPLICATEUSR: {
                    DuplicateUserResponseModel duplicateUserResponseModel = (DuplicateUserResponseModel) responseModel;
                    if (duplicateUserResponseModel != null)
                        removeIfDuplicateUserExists(duplicateUserResponseModel.getUserId());
                    break;
                }
                case BROADCAST: {
                    LogUtil.debugLog("p2screen", "onResponse: broadcast");
                    BroadcastApiResponseModel broadcastResponseModel = (BroadcastApiResponseModel) responseModel;
                    if (broadcastResponseModel != null) {
                        if (broadcastResponseModel.getPayLoad().getRsp().equals("stop_sharing")) {
                        }
                    }
                    break;
                }
                case STOP_SHARING: {
                    final StopShareResModel stopShareResModel = (StopShareResModel) responseModel;
                    LogUtil.debugLog("KurentoConnectionManage", " stopshare: " + stopShareResModel);
                    // Stops any whiteboard and screen share at once; the follow-up is delayed by
                    // 1.5 s.
                    stopScreenShareOrWhiteBoard(stopShareResModel.getUserId());
                    // A new Handler here binds to the looper of the thread running onResponse.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (stopShareResModel.getUserId().equals(mLocalUserId)) {
                                // For the local user, post_action "screen" or "artboard" starts a
                                // new share of that kind once the old one has been stopped; other
                                // values start nothing.
                                if (stopShareResModel.getPost_action().equals("screen")) {
                                    if (mKurentoListener != null) {
                                        mKurentoListener.simpleShareScreen();
                                    }
                                } else if (stopShareResModel.getPost_action().equals("artboard")) {
                                    if (mKurentoListener != null) {
                                        mKurentoListener.simpleShareWhiteboard();
                                    }
                                }
                            }
                            // PPT data is cleared for every STOP_SHARING message, whoever sent it.
                            RemoteCandidatesInfo.getInstance().clearAllPPTRelatedData();
                            if (mLocalCandidate != null && mKurentoListener != null) {
                                mKurentoListener.onPPTSharingStopped(stopShareResModel.getUserId().equals(mLocalUserId));
                            }
                        }
                    }, 1500);
                    break;
                }
                case MEETING_TIME_EXCEEDED:
                // Both cases cast to RoomFullResponseModel and close with the server's message;
                // the heartbeat executor is stopped first so its ticks do not call endCall after
                // the close.
                case ROOMFULL: {
                    RoomFullResponseModel roomFullResponseModel = (RoomFullResponseModel) responseModel;
                    stopExecutiveService();
                    onClose(7, roomFullResponseModel.getMsg(), false);
                    break;
                }
                case CHATROOMINFO: {
                    ChatDefaultRoomDetail chatDefaultRoomDetail = (ChatDefaultRoomDetail) responseModel;
                    Log.d("KurentoConnectionManage", chatDefaultRoomDetail.toString());
                    // The chat token, room id, optional timestamp and storage area are persisted
                    // before the chat socket is created from them.
                    Provider.getStorage().saveChatAuthToken(chatDefaultRoomDetail.getAuthToken());
                    Provider.getStorage().saveChatRoomId(chatDefaultRoomDetail.getRoomId());
                    if (chatDefaultRoomDetail.getTs() != null)
                        Provider.getStorage().saveChatTS(chatDefaultRoomDetail.getTs());
                    Provider.getStorage().saveChatStorageArea(chatDefaultRoomDetail.getStorageArea());
                    if (chatDefaultRoomDetail.getRoomId() != null)
                        mKurentoListener.createChatSocket();
                    break;
                }
                case SETRECORDINGSTATE: {
                    RecordingResponseModel recordingResponseModel = (RecordingResponseModel) responseModel;
                    Log.d("KurentoConnectionManage", "recording: recordingResponseModel: " + recordingResponseModel);
                    // Recording state is kept only for the host side; without a local candidate
                    // the message is ignored.
                    if (mLocalCandidate == null)
                        return;
                    // Only owners and co-hosts act on this message; NOTSTARTED is ignored below.
                    if (recordingResponseModel != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
                        mKurentoListener.showToastMessage(recordingResponseModel.getMsg());
                        if (!recordingResponseModel.getState().equals(RecordingState.NOTSTARTED.name())) {
                            if (RemoteCandidatesInfo.getInstance().getRecording() == null) {
                                // The first stored recording takes over from the cloud recording
                                // seen at join, so that participant's cloud flag is cleared.
                                if (onGoingCloudRecordingUserId != null && RemoteCandidatesInfo.getInstance().getCandidateForUserId(onGoingCloudRecordingUserId) != null) {
                                    RemoteCandidatesInfo.getInstance().getCandidateForUserId(onGoingCloudRecordingUserId).setCloud_recording(false);
                                }
                                // Copies the server's duration into the recording duration field
                                // before the model is stored.
                                recordingResponseModel.setRecordingDuration(recordingResponseModel.getDuration());
                                RemoteCandidatesInfo.getInstance().setRecording(recordingResponseModel);
                            } else {
                                // A stored recording owned by someone else is replaced when the
                                // new state belongs to the local user; otherwise only counts and
                                // state are copied onto the stored model.
                                if (!RemoteCandidatesInfo.getInstance().getRecording().getHostUid().equals(mLocalUserId) && recordingResponseModel.getHostUid().equals(mLocalUserId)) {
                                    recordingResponseModel.setRecordingDuration(recordingResponseModel.getDuration());
                                    RemoteCandidatesInfo.getInstance().setRecording(recordingResponseModel);
                                } else {
                                    RemoteCandidatesInfo.getInstance().getRecording().setLocalRecordingCount(recordingResponseModel.getLocalRecordingCount());
                                    RemoteCandidatesInfo.getInstance().getRecording().setCloudRecordingCount(recordingResponseModel.getCloudRecordingCount());
                                    RemoteCandidatesInfo.getInstance().getRecording().setState(recordingResponseModel.getState());
                                }
                            }
                            // Any state other than STOPPED marks the local user as cloud
                            // recording.
                            if (!recordingResponseModel.getState().equals(RecordingState.STOPPED.name())) {
                                mLocalCandidate.setCloud_recording(true);
                            } else {
                                mLocalCandidate.setCloud_recording(false);
                                // After a stop, a recording with other recorders still counted is
                                // replaced by a fresh instance; otherwise the stored recording is
                                // dropped.
                                if (isRecordingOngoing()) {
                                    Log.d("KurentoConnectionManage", "onResponse: recording: going on");
                                    // Builds a new instance whose local count is
                                    // RemoteCandidatesInfo's recording count and whose cloud count
                                    // is 0.
                                    setRecordingInstance(RemoteCandidatesInfo.getInstance().getRecordingCount(), 0);
                                } else {
                                    Log.d("KurentoConnectionManage", "onResponse: recording: going Stopped");
                                    RemoteCandidatesInfo.getInstance().setRecording(null);
                                }
                            }
                            if (mKurentoListener != null) {
                                mKurentoListener.codecUserLeft();
                                mKurentoListener.onRecordingStateChanged(recordingResponseModel);
                            }
                        }
                    }
                    Log.d("KurentoConnectionManage", "recording: recordingResponseModel finalState: " + RemoteCandidatesInfo.getInstance().getRecording());
                    break;
                }
                case RECORDINGNOTIFICATION: {
                    RecordingNotifyResponseModel recordingNotifyResponseModel = (RecordingNotifyResponseModel) responseModel;
                    LogUtil.debugLog("KurentoConnectionManage", "recording: recordingNotifyResponseModel: " + recordingNotifyResponseModel + ", localcandidate: " + mLocalCandidate);
                    Recording rec = RemoteCandidatesInfo.getInstance().getRecording();
                    // The result is discarded; an unknown state name throws
                    // IllegalArgumentException here, before any recording state changes.
                    RecordingState.valueOf(recordingNotifyResponseModel.getState());
                    if (rec != null) {
                        // A stored host-side RecordingResponseModel is replaced by this
                        // notification, and the local cloud flag is cleared.
                        if (rec instanceof RecordingResponseModel) {
                            RemoteCandidatesInfo.getInstance().setRecording(recordingNotifyResponseModel);
                            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                                RemoteCandidatesInfo.getInstance().getLocalCandidate().setCloud_recording(false);
                            }
                        }
                        // The counts are written to rec, the object read before any replacement
                        // above.
                        rec.setCloudRecordingCount(recordingNotifyResponseModel.getCloudRecordingCount());
                        rec.setLocalRecordingCount(recordingNotifyResponseModel.getLocalRecordingCount());
                    } else {
                        RemoteCandidatesInfo.getInstance().setRecording(recordingNotifyResponseModel);
                    }
                    //if localRecording started or stopped
                    if (recordingNotifyResponseModel.getRecordingType() == 0) {
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(recordingNotifyResponseModel.getUserId());
                        if (candidate != null) {
                            // Any state other than STOPPED marks the user as recording locally; a
                            // stop clears it and drops the recording once no recorder is counted.
                            if (!recordingNotifyResponseModel.getState().equals(RecordingState.STOPPED.name())) {
                                candidate.setLocal_recording(true);
                            } else {
                                candidate.setLocal_recording(false);
                                if (!isRecordingOngoing()) {
                                    RemoteCandidatesInfo.getInstance().setRecording(null);
                                }
                            }
                        }
                    }
                    //if cloudRecording started or stopped
                    if (recordingNotifyResponseModel.getRecordingType() == 1) {
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(recordingNotifyResponseModel.getUserId());
                        if (candidate != null) {
                            // Same rule as the local case, applied to the cloud-recording flag.
                            if (!recordingNotifyResponseModel.getState().equals(RecordingState.STOPPED.name())) {
                                candidate.setCloud_recording(true);
                            } else {
                                candidate.setCloud_recording(false);
                                if (!isRecordingOngoing()) {
                                    RemoteCandidatesInfo.getInstance().setRecording(null);
                                }
                            }
                        }
                    }
                    if (mKurentoListener != null) {
                        mKurentoListener.onRecordingNotification(recordingNotifyResponseModel);
                    }
                    Log.d("KurentoConnectionManage", "recording: recordingNotifyResponseModel finalState: " + RemoteCandidatesInfo.getInstance().getRecording());
                    break;
                }
                case DIALOUT:
                case DIALOUTRESULT: {
                    // Both dial-out events carry the same model and go to one callback.
                    DialRoomSocketResponse response = (DialRoomSocketResponse) responseModel;
                    Log.d("KurentoConnectionManage", "DIALOUT" + response.toString());
                    if (mKurentoListener != null) {
                        Log.d("KurentoConnectionManage", "mKurentoListener" + response.toString());
                        mKurentoListener.onDialRoomSocketResponse(response);
                    }
                    break;
                }
                case ANNOTATIONBACKGROUND: {
                    LogUtil.debugLog("annotation", "annotationBackground: " + jsonObject);
                    SharedScreenShotResponseModel sharedScreenShotResponseModel = (SharedScreenShotResponseModel) responseModel;
                    if (sharedScreenShotResponseModel != null && mKurentoListener != null) {
                        // The background screenshot arrives in numbered chunks. Chunk 1 clears the
                        // buffer and each chunk is appended; the callback fires when the buffer
                        // size equals totalChunks. With 3 chunks, the callback fires after the
                        // third.
                        int totalChunks = sharedScreenShotResponseModel.getTotalChunks();
                        if (sharedScreenShotResponseModel.getChunkNum() == 1)
                            RemoteCandidatesInfo.getInstance().clearBase64ImageList();
                        RemoteCandidatesInfo.getInstance().addBase64ImageToList(sharedScreenShotResponseModel.getDataURL());
                        if (RemoteCandidatesInfo.getInstance().getBase64ImageListCount() == totalChunks) {
                            // The value stored is the dataURL of the last chunk received, not the
                            // joined buffer.
                            RemoteCandidatesInfo.getInstance().setBase64Image(sharedScreenShotResponseModel.getDataURL());
                            mKurentoListener.onShareAnnotationBackground(sharedScreenShotResponseModel);
                        }
                    }
                    break;
                }
                case LOCALRECORDINGREQUEST: { /*Host will get this local recording req*/
                    Log.d("KurentoConnectionManage", "LOCALRECORDINGREQUEST: " + jsonObject);
                    ReqRecordingResponse localRec = (ReqRecordingResponse) responseModel;
                    // Only owners and co-hosts are shown a participant's local-recording request.
                    if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost()) && mKurentoListener != null) {
                        mKurentoListener.onReceivingLocalRecordingReq(localRec);
                    }
                    break;
                }
                case LOCALRECORDINGALLOWED: { /*Local recording Allowed*/
                    Log.d("KurentoConnectionManage", "localRecordingAllowed: " + jsonObject);
                    LocalRecordingAllowedRes localRec = (LocalRecordingAllowedRes) responseModel;
                    if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
                        // The candidate is looked up without a null check before its allowed flag
                        // is set.
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(localRec.getUserId());
                        candidate.setLocalRecordingAllowed(true);
                        if (mKurentoListener != null) {
                            mKurentoListener.onLocalRecordingAccess(candidate);
                        }
                    }
                    break;
                }
                case LOCALRECORDINGDENIED: { /*Local recording denied*/
                    Log.d("KurentoConnectionManage", "LOCALRECORDINGDENIED: " + jsonObject);
                    LocalRecordingDeniedRes localRec = (LocalRecordingDeniedRes) responseModel;
                    if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(localRec.getUserId());
                        candidate.setLocalRecordingAllowed(false);
                        if (mKurentoListener != null) {
                            mKurentoListener.onLocalRecordingAccess(candidate);
                        }
                    }
                    break;
                }
                case ANNOTATE: {
                    LogUtil.debugLog("annotation", "annotateRes: " + jsonObject);
                    // Both the listener and the local candidate are required before any annotation
                    // event is processed.
                    if (mKurentoListener == null) {
                        LogUtil.errorLog("KurentoConnectionManage", "Annotate:: kurentoListener is null");
                        return;
                    }
                    if (mLocalCandidate == null) {
                        LogUtil.errorLog("KurentoConnectionManage", "Annotate:: localCandidate is null");
                        return;
                    }
                    AnnotateEvents annotationEvent;
                    try {
                        // The sub-event name is read from the raw JSON and upper-cased; an unknown
                        // name drops the message after logging.
                        annotationEvent = AnnotateEvents.valueOf(jsonObject.getString("event").toUpperCase());
                    } catch (Exception e) {
                        LogUtil.errorLog("KurentoConnectionManage", "onResponse ResponseType.valueOf e : " + ExceptionUtils.getStackTrace(e));
                        return;
                    }
                    switch (annotationEvent) {
                        case ANNOTATE_START:
                        case ANNOTATE_STOP:
                            // Each sub-event is parsed again from the raw JSON into its own model
                            // class.
                            AnnotateStartStopResponseModel startStopAnnotatedResponse = mGson.fromJson(jsonObject.toString(), AnnotateStartStopResponseModel.class);
                            // Details are stored only when the message carries a user id, so a
                            // malformed start or stop leaves the previous state.
                            if (mKurentoListener != null && startStopAnnotatedResponse != null && startStopAnnotatedResponse.getUserid() != null) {
                                RemoteCandidatesInfo.getInstance().setAnnotationDetails(startStopAnnotatedResponse);
                                mKurentoListener.onStartStopAnnotation(startStopAnnotatedResponse);
                            }
                            break;
                        case ANNOTATE_DRAW:
                        case ANNOTATE_HIGHLIGHTER:
                        case ANNOTATE_ERASE:
                        case ANNOTATE_CIRCLE:
                        case ANNOTATE_RECTANGLE:
                        case ANNOTATE_LINE:
                        case ANNOTATE_DRAW_ANNOTATE:
                        case ANNOTATE_SPOT:
                        case ANNOTATE_SPOT_CANVAS_CLR:
                        case ANNOTATE_TEXT:
                            AnnotateDrawResponseModel annotateDrawResponseModel = mGson.fromJson(jsonObject.toString(), AnnotateDrawResponseModel.class);
                            if (mKurentoListener != null && annotateDrawResponseModel != null) {
                                mKurentoListener.onShareDrawAnnotationDetails(annotateDrawResponseModel);
                            }
                            // Remote drawings other than spot events are stored for replay to
                            // later arrivals; the local user's drawings are stored in
                            // drawAnnotation before sending.
                            if (!annotateDrawResponseModel.getUserId().equals(mLocalUserId) && annotationEvent != AnnotateEvents.ANNOTATE_SPOT) {
                                RemoteCandidatesInfo.getInstance().addAnnotateDrawData(annotateDrawResponseModel);
                            }
                            break;
                        case ANNOTATE_UNDO:
                            AnnotateUndoRedoResponseModel annotateUndoRedoResponseModel = mGson.fromJson(jsonObject.toString(), AnnotateUndoRedoResponseModel.class);
                            if (annotateUndoRedoResponseModel != null && mKurentoListener != null) {
                                mKurentoListener.undoRequest(annotateUndoRedoResponseModel.getUserId());
                            }
                            break;
                        case ANNOTATE_REDO:
                            AnnotateUndoRedoResponseModel annotateRedoResponseModel = mGson.fromJson(jsonObject.toString(), AnnotateUndoRedoResponseModel.class);
                            if (annotateRedoResponseModel != null && mKurentoListener != null) {
                                mKurentoListener.redoRequest(annotateRedoResponseModel.getUserId());
                            }
                            break;
                        case ANNOTATE_CLR:
                            AnnotateClearResponseModel annotateClearResponseModel = mGson.fromJson(jsonObject.toString(), AnnotateClearResponseModel.class);
                            if (mKurentoListener != null && annotateClearResponseModel != null) {
                                // ANNOTATE_CLR clears everyone's drawings, while ANNOTATE_MYCLR
                                // below clears only the sender's; the flag tells the listener
                                // which.
                                annotateClearResponseModel.setAllClear(true);
                                mKurentoListener.onClearAnnotation(annotateClearResponseModel);
                            }
                            break;
                        case ANNOTATE_MYCLR:
                            AnnotateClearResponseModel annotateMyClearResponseModel = mGson.fromJson(jsonObject.toString(), AnnotateClearResponseModel.class);
                            if (mKurentoListener != null && annotateMyClearResponseModel != null) {
                                annotateMyClearResponseModel.setAllClear(false);
                                mKurentoListener.onClearAnnotation(annotateMyClearResponseModel);
                            }
                            break;
                        case PARTICIPANT_ANNOTATION_OPTION:
                            AnnotateParticipantsRightsResponse annotateParticipantsStatusResponse = mGson.fromJson(jsonObject.toString(), AnnotateParticipantsRightsResponse.class);
                            // The user's own rights change echoed back by the server is ignored.
                            if (mKurentoListener != null && annotateParticipantsStatusResponse != null && !annotateParticipantsStatusResponse.getUserId().equals(mLocalUserId)) {
                                RemoteCandidatesInfo.getInstance().setAnnotateParticipantsRightsResponse(annotateParticipantsStatusResponse);
                                mKurentoListener.onChangeAnnotationRight(annotateParticipantsStatusResponse);
                            }
                            break;
                        case ANNOTATE_ALLDRAWING:
                            final AllAnnotationResponseModel allAnnotationResponseModel = mGson.fromJson(jsonObject.toString(), AllAnnotationResponseModel.class);
                            if (allAnnotationResponseModel != null) {
                                // The list holds the target user id at index 0 and a JSON string
                                // at index 1; only data addressed to the local user is used.
                                String user = allAnnotationResponseModel.getAllAnnotationModelList().get(0);
                                if (user.equals(mLocalUserId)) {
                                    String hashMap = allAnnotationResponseModel.getAllAnnotationModelList().get(1);
                                    // The string is an array of [userId, [drawing, ...]] pairs.
                                    // For example [["u2",[{...},{...}]]] stores two drawings under
                                    // u2.
                                    JsonArray jsonArray = (JsonArray) new JsonParser().parse(hashMap);
                                    for (int i = 0; i < jsonArray.size(); i++) {
                                        JsonArray insideArray = jsonArray.get(i).getAsJsonArray();
                                        String userID = insideArray.get(0).getAsString();
                                        JsonArray jsonArrayInside = insideArray.get(1).getAsJsonArray();
                                        AnnotateDrawResponseModel[] annotateDrawResponse = mGson.fromJson(jsonArrayInside, AnnotateDrawResponseModel[].class);
                                        RemoteCandidatesInfo.getInstance().setAnnotationHashMapData(userID, annotateDrawResponse);
                                    }
                                    if (mKurentoListener != null) {
                                        mKurentoListener.onShareAllData();
                                    }
                                }
                            }
                            break;
                        default:
                            LogUtil.errorLog("KurentoConnectionManage", "Annotate:: No event type found");
                            break;
                    }
                    break;
                }
                case LOCKROOM: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): lockRoom");
                    LockMeetingResponseModel lockMeetingResponseModel = mGson.fromJson(jsonObject.toString(), LockMeetingResponseModel.class);
                    mIsRoomLocked = lockMeetingResponseModel.getStatus();
                    // mKurentoListener is used without a null check in this and several later
                    // cases.
                    mKurentoListener.onReceiveLockRoomStatus(lockMeetingResponseModel.getStatus());
                    break;
                }
                case REQJOINMEETING: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): reqJoinMeeting");
                    ReqJoinMeetingResponseModel reqJoinMeetingResponseModel = mGson.fromJson(jsonObject.toString(), ReqJoinMeetingResponseModel.class);
                    if (!reqJoinMeetingResponseModel.getUsers().isEmpty()) {
                        // Owners and co-hosts see the waiting-room popup; anyone else treats the
                        // message as their own waiting request and stores the first user's id.
                        if (mIsOwner || (mLocalCandidate != null && mLocalCandidate.isCoHost())) {
                            if (mLocalCandidate.isCoHost()) {
                                List<String> userIds = new ArrayList<>();
                                for (UserData user : reqJoinMeetingResponseModel.getUsers()) {
                                    userIds.add(user.getUserId());
                                }
                                // A co-host who is itself in the waiting list does not see the
                                // popup for that batch.
                                if (!userIds.contains(mLocalCandidate.getmUserId())) {
                                    mKurentoListener.showParticipantRequestJoinMeetingPopup(reqJoinMeetingResponseModel.getUsers());
                                    RemoteCandidatesInfo.getInstance().addWaitingListParticipants(reqJoinMeetingResponseModel.getUsers());
                                }
                            } else {
                                mKurentoListener.showParticipantRequestJoinMeetingPopup(reqJoinMeetingResponseModel.getUsers());
                                RemoteCandidatesInfo.getInstance().addWaitingListParticipants(reqJoinMeetingResponseModel.getUsers());
                            }
                        } else {
                            // Only the first entry is stored; this id is sent back in a later
                            // leave-without-join or join request.
                            Provider.getStorage().setUserIdOfWaitingParticipant(reqJoinMeetingResponseModel.getUsers().get(0).getUserId());
                        }
                    }
                    break;
                }
                case REMOVEUSERFROMWAITINGLIST: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): removeUserFromWaitingList");
                    RemoveUserFromWaitingListResponseModel removeUserFromWaitingListResponseModel = mGson.fromJson(jsonObject.toString(), RemoveUserFromWaitingListResponseModel.class);
                    RemoteCandidatesInfo.getInstance().removeUsersFromWaitingList(removeUserFromWaitingListResponseModel.getUserIds());
                    mKurentoListener.removeUsersFromWaitingListAndRefreshList(removeUserFromWaitingListResponseModel.getUserIds());
                    break;
                }
                case JOINMEETINGALLOW: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): joinMeetingAllow");
                    JoinMeetingAllowResponseModel joinMeetingAllowResponseModel = mGson.fromJson(jsonObject.toString(), JoinMeetingAllowResponseModel.class);
                    mKurentoListener.onUserAllowedByHost(joinMeetingAllowResponseModel.getMsg());
                    // The stored waiting id lets a later onOpen go straight to joinRoom instead of
                    // asking again.
                    Provider.getStorage().setWaitingUserId(joinMeetingAllowResponseModel.getWaitingUserId());
                    // joinRoom clears RemoteCandidatesInfo before sending, so the waiting-room
                    // state is replaced by the next EXISUSR.
                    joinRoom(mValidateMeetingResponse.getClientId(), joinMeetingAllowResponseModel.getWaitingUserId());
                    break;
                }
                case JOINMEETINGDENY: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): joinMeetingDeny");
                    JoinMeetingDenyResponseModel joinMeetingDenyResponseModel = mGson.fromJson(jsonObject.toString(), JoinMeetingDenyResponseModel.class);
                    // The waiting id is kept so the denied user can still send a
                    // leave-without-join request for it.
                    Provider.getStorage().setUserIdOfWaitingParticipant(joinMeetingDenyResponseModel.getWaitingUserId());
                    mKurentoListener.onUserDeniedByHost(joinMeetingDenyResponseModel.getMsg());
                    break;
                }
                case MEETINGNOTSTARTED: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): meetingNotStarted");
                    MeetingNotStartedResponseModel meetingNotStartedResponseModel = mGson.fromJson(jsonObject.toString(), MeetingNotStartedResponseModel.class);
                    break;
                }
                case CHANGEBANDWIDTH: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): changeBandwidth");
                    break;
                }
                case REQPRESBALL: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): reqPresBall");
                    ReqPressBallResponseModel reqPressBallResponseModel = mGson.fromJson(jsonObject.toString(), ReqPressBallResponseModel.class);
                    Candidate presenter = RemoteCandidatesInfo.getInstance().getCandidateForUserId(reqPressBallResponseModel.getUserId());
                    // Unknown presenter ids are ignored.
                    if (presenter != null) {
                        mKurentoListener.onChangePresenter(presenter);
                    }
                    break;
                }
                case HOSTLEFT: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): hostLeft");
                    HostLeftResponseModel hostLeftResponseModel = mGson.fromJson(jsonObject.toString(), HostLeftResponseModel.class);
                    mKurentoListener.onHostLeft(hostLeftResponseModel.getMsg());
                    break;
                }
                case PIN: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): user pinned");
                    PinUserResponse pinUserResponse = mGson.fromJson(jsonObject.toString(), PinUserResponse.class);
                    Candidate pinCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(pinUserResponse.getPinParticipantUserId());
                    if (pinCandidate != null) {
                        // An unknown id leaves the previous pin in place, but the listener is
                        // still called with the null candidate.
                        RemoteCandidatesInfo.getInstance().setPinnedCandidate(pinCandidate);
                    }
                    mKurentoListener.onPinUserResponse(pinCandidate);
                    // true forces the pinned user to become active even when a share is active;
                    // see updateActiveCandidate.
                    updateActiveCandidate(pinUserResponse.getPinParticipantUserId(), true);
                    break;
                }
                case UNPIN: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): user unpinned");
                    UnpinUserResponse unpinUserResponse = mGson.fromJson(jsonObject.toString(), UnpinUserResponse.class);
                    Candidate unPinCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(unpinUserResponse.getUnPinParticipantUserId());
                    // The pin is cleared only when it belongs to the user being unpinned.
                    if (unPinCandidate != null && RemoteCandidatesInfo.getInstance().getPinnedCandidate() != null && RemoteCandidatesInfo.getInstance().getPinnedCandidate().getmUserId().equals(unPinCandidate.getmUserId())) {
                        RemoteCandidatesInfo.getInstance().setPinnedCandidate(null);
                    }
                    mKurentoListener.onUnPinUserResponse(unPinCandidate);
                    // Restores the last speaker reported by ACTIVEUSR, forced.
                    updateActiveCandidate(currentActiveOnServer, true);
                    break;
                }
                case CHANGECOHOSTRIGHT: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): changeCoHostRight");
                    ChangeCoHostRightResponseModel changeCoHostRightResponseModel = mGson.fromJson(jsonObject.toString(), ChangeCoHostRightResponseModel.class);
                    // Only a successful change with a co-host id is applied; state 0 revokes and
                    // any other value grants.
                    if (changeCoHostRightResponseModel.getStatusCode() == 200 && changeCoHostRightResponseModel.getCoHostId() != null) {
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(changeCoHostRightResponseModel.getCoHostId()).setIsCoHost(changeCoHostRightResponseModel.getState() != 0);
                        // The local candidate is a separate object from the list entry (see
                        // createCandidateList), so its flag is updated too.
                        if (mLocalUserId != null && Objects.equals(mLocalUserId, changeCoHostRightResponseModel.getCoHostId())) {
                            mLocalCandidate.setIsCoHost(changeCoHostRightResponseModel.getState() == 0 ? false : true);
                        }
                    }
                    break;
                }
                case COHOSTNOTIFICATION: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): coHostNotification");
                    CoHostNotificationResponseModel coHostNotificationResponseModel = mGson.fromJson(jsonObject.toString(), CoHostNotificationResponseModel.class);
                    List<String> userIds = new ArrayList<>();
                    for (CoHostData user : coHostNotificationResponseModel.getCoHosts()) {
                        userIds.add(user.getCoHostId());
                        // Each listed user is looked up without a null check; a revoke (state 0)
                        // also calls updateCandidate for that user.
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(user.getCoHostId()).setIsCoHost(coHostNotificationResponseModel.getState() != 0);
                        if (coHostNotificationResponseModel.getState() == 0) {
                            RemoteCandidatesInfo.getInstance().updateCandidate(user.getCoHostId());
                        }
                    }
                    // true only when the local user is in the list and the rights were granted.
                    mKurentoListener.onCoHostNotify(userIds.contains(mLocalUserId) && coHostNotificationResponseModel.getState() != 0);
                    break;
                }
                case RAISEHAND: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): raiseHand");
                    RaiseHandResponseModel raiseHandResponseModel = mGson.fromJson(jsonObject.toString(), RaiseHandResponseModel.class);
                    mKurentoListener.onReceiveRaiseHand(raiseHandResponseModel);
                    break;
                }
                case LOWERALL: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): lowerAll");
                    LowerAllResponseModel lowerAllResponseModel = mGson.fromJson(jsonObject.toString(), LowerAllResponseModel.class);
                    mKurentoListener.onReceiveLowerAll(lowerAllResponseModel.getUserId());
                    break;
                }
                case GETPPTUPLOADURL: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): getPptUploadUrl");
                    GetPptUploadUrlResponse getPptUploadUrlResponse = mGson.fromJson(jsonObject.toString(), GetPptUploadUrlResponse.class);
                    // The presentation id is kept so a later stop request can name it.
                    RemoteCandidatesInfo.getInstance().setPresentationId(getPptUploadUrlResponse.getPresentationId());
                    mKurentoListener.onPptUploadUrlReceived(getPptUploadUrlResponse);
                    break;
                }
                case STARTPRESENATION: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): startPresentation");
                    StartPresentationResponse startPresentationResponse = mGson.fromJson(jsonObject.toString(), StartPresentationResponse.class);
                    // Starts a new share info with the server's presenter and slide total; the
                    // last flag is false.
                    RemoteCandidatesInfo.getInstance().setPPTShareInfo(new PptShareInfo(true, startPresentationResponse.getPresenterId(), startPresentationResponse.getTotalSlides(), false));
                    RemoteCandidatesInfo.getInstance().setCurrentPresenterPage(startPresentationResponse.getPresenterPage());
                    // The first page's URL is buffered so the presenter page can be shown at once.
                    RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().put(startPresentationResponse.getPresenterPage(), startPresentationResponse.getPresenterPageUrl());
                    if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                        // The local candidate becomes presenter only when its id matches the
                        // presenter id.
                        RemoteCandidatesInfo.getInstance().getLocalCandidate().setIsPresenter(RemoteCandidatesInfo.getInstance().getLocalCandidate().getmUserId().equals(startPresentationResponse.getPresenterId()));
                    }
                    mKurentoListener.onStartPptPresentation(startPresentationResponse);
                    break;
                }
                case SLIDESURLS: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): slidesUrls");
                    SlideUrlResponse slideUrlResponse = mGson.fromJson(jsonObject.toString(), SlideUrlResponse.class);
                    // Each page's URL is buffered by page number; a null list still reaches the
                    // callback.
                    if (slideUrlResponse.getUrls() != null) {
                        for (PptPageModel pptPageModel : slideUrlResponse.getUrls()) {
                            RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().put(pptPageModel.getPage(), pptPageModel.getUrl());
                        }
                    }
                    mKurentoListener.onSlidePpt(slideUrlResponse);
                    break;
                }
                case UPDATEPRESENTERPAGE: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): updatePresenterPage");
                    UpdatePresenterPageResponse updatePresenterPageResponse = mGson.fromJson(jsonObject.toString(), UpdatePresenterPageResponse.class);
                    RemoteCandidatesInfo.getInstance().setCurrentPresenterPage(updatePresenterPageResponse.getPage());
                    mKurentoListener.onUpdatePresenterPage(updatePresenterPageResponse);
                    break;
                }
                case STOPPRESENATION: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): stopPresentation");
                    StopPresentationResponse stopPresentationResponse = mGson.fromJson(jsonObject.toString(), StopPresentationResponse.class);
                    RemoteCandidatesInfo.getInstance().setPPTShareInfo(null);
                    if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                        // Only the presenter's capturer can be the PPT capturer, so it is checked
                        // only in that case.
                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                            if (videoCapturer instanceof PPTCapturer)
                                videoCapturer = null;
                        }
                        RemoteCandidatesInfo.getInstance().getLocalCandidate().setIsPresenter(false);
                    }
                    // All PPT state is cleared before the listener hears about the stop.
                    RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().clear();
                    RemoteCandidatesInfo.getInstance().setPresentationId(null);
                    mKurentoListener.onStopPptPresentation(stopPresentationResponse);
                    mKurentoListener.stopPPTSharing();
                    break;
                }
                case LOCKPRESENTERSCROLL: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): lockPresenterScroll");
                    LockPresenterScrollResponse lockPresenterScrollResponse = mGson.fromJson(jsonObject.toString(), LockPresenterScrollResponse.class);
                    // Updates the lock flag on the stored share info.
                    RemoteCandidatesInfo.getInstance().updatePPTShareInfoWithLockStatus(lockPresenterScrollResponse.getLock());
                    mKurentoListener.onLockPresenterScrollReceived(lockPresenterScrollResponse);
                    break;
                }
                case SLIDEANNOTATION: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): slideAnnotation");
                    SlideAnnotationResponse slideAnnotationResponse = mGson.fromJson(jsonObject.toString(), SlideAnnotationResponse.class);
                    mKurentoListener.onAnnotationOnPPT(slideAnnotationResponse);
                    break;
                }
                case CLEARANNOTATION: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): clearAnnotation");
                    PPTClearAnnotationResponseModel pptClearAnnotationResponseModel = mGson.fromJson(jsonObject.toString(), PPTClearAnnotationResponseModel.class);
                    // Page 0 is ignored and does not reach the listener.
                    if (pptClearAnnotationResponseModel.getPage() != 0)
                        mKurentoListener.onClearAnnotationOnPPT(pptClearAnnotationResponseModel.getPage());
                    break;
                }
            }
        } catch (JSONException e) {
            LogUtil.errorLog("KurentoConnectionManage", "onResponse JSONException e : " + ExceptionUtils.getStackTrace(e));
        }
    
    }

    /**
     * START processing VAD Responses
     **/

    private void onActiveUserResponse(IResponseModel responseModel) {
        // Applies one ACTIVEUSR message in a fixed order: per-user audio and video flags, a
        // refresh, WebRTC speaker updates, then the active candidate, then hand-raise lists.
        ActiveUserResponseModel activeUserResponseModel = (ActiveUserResponseModel) responseModel;
        String userId1 = activeUserResponseModel.getUserId1();

        // Collects the remote candidates whose mute or video state changed; this may also start
        // offers or drop connections through checkForConnection.
        List<Candidate> candidatesNotified = updateAudioVideoState(activeUserResponseModel);
        if (candidatesNotified.size() > 0) {
            if (mKurentoListener != null) {
                mKurentoListener.onNotifyCandidate(candidatesNotified);
            }
        }
        // Either array may be null. A refresh with a null candidate fires whenever any
        // mute or unmute id arrives, even if none of those ids matched a known candidate.
        if ((activeUserResponseModel.getMute_audio_users() != null && activeUserResponseModel.getMute_audio_users().length > 0)
                || (activeUserResponseModel.getUnumte_audio_users() != null && activeUserResponseModel.getUnumte_audio_users().length > 0)) {
            if (mKurentoListener != null) {
                mKurentoListener.onCandidateRefreshed(null);
            }
        }
        if (mWebRTCConnectionManager != null) {
            // The WebRTC manager gets the ordered top-speaker list; getCandidateToDisconnect later
            // uses it.
            mWebRTCConnectionManager.updateActiveCandidateList(activeUserResponseModel.getTopUsers());
            // Computed from the server's first id, before the swap below.
            boolean sameDevice = userId1.equals(mLocalUserId);
            // Requests a separate stream for the speaker when it is not on the current VDET page.
            reconnectVideoForActiveUser(userId1);
            mWebRTCConnectionManager.updateActiveCandidate(sameDevice);
        }

        // When the local user is the loudest and a second speaker exists, the second speaker is
        // shown instead. For userId1 = local and userId2 = "b", the active candidate becomes "b".
        if (userId1.equals(mLocalUserId) && activeUserResponseModel.getUserId2() != null) {
            userId1 = activeUserResponseModel.getUserId2();
        }

        currentActiveOnServer = userId1;
        // false means a share or whiteboard that is already active keeps its place.
        updateActiveCandidate(currentActiveOnServer, false);

        if (activeUserResponseModel.getRaiseHandUsers() != null && !activeUserResponseModel.getRaiseHandUsers().isEmpty()) {
            for (RaiseLowerHandUserData userInfo : activeUserResponseModel.getRaiseHandUsers()) {
                // Added to the shared hand-raised list even if the candidate is not known locally.
                RemoteCandidatesInfo.getInstance().addHandRaisedUser(userInfo.getUserId());

                Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userInfo.getUserId());
                if (candidate != null) {
                    candidate.setHandRaised(true);
                }
            }
        }

        if (activeUserResponseModel.getLowerHandUsers() != null && !activeUserResponseModel.getLowerHandUsers().isEmpty()) {
            for (RaiseLowerHandUserData userInfo : activeUserResponseModel.getLowerHandUsers()) {
                RemoteCandidatesInfo.getInstance().removeHandRaisedUser(userInfo.getUserId());

                Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userInfo.getUserId());
                if (candidate != null) {
                    candidate.setHandRaised(false);
                }
            }
        }

        // The listener hears only when either list has entries.
        if (mKurentoListener != null && ((activeUserResponseModel.getRaiseHandUsers() != null && !activeUserResponseModel.getRaiseHandUsers().isEmpty())
                || (activeUserResponseModel.getLowerHandUsers() != null && !activeUserResponseModel.getLowerHandUsers().isEmpty()))) {

            mKurentoListener.onOtherParticipantHandRaisedEvent(activeUserResponseModel.getRaiseHandUsers(), activeUserResponseModel.getLowerHandUsers());
        }
    }

    private void checkForConnection(String userId) {
        // Offers to a known candidate whose connection is not fully up, then checks the connection
        // limit; unknown ids only trigger the limit check.
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
        if (candidate != null && !candidate.isFullyConnected) {
            // Called without a null check on the WebRTC manager.
            mWebRTCConnectionManager.createOffer(candidate, 10);

        }
        checkToDisconnect();
    }

    private boolean isRecordingOngoing() {
        // Ongoing means at least one recorder in total. Cloud 0 and local 2 gives true; 0 and 0
        // gives false, as does a null recording.
        Recording recording = RemoteCandidatesInfo.getInstance().getRecording();
        return recording != null && (recording.getCloudRecordingCount() + recording.getLocalRecordingCount() > 0);
    }

    private void setRecordingInstance(int localRecordingCount, int cloudRecordingCount) {
        // A fresh RecordingNotifyResponseModel serves as a plain counter holder and replaces
        // whatever recording was stored.
        Recording recording = new RecordingNotifyResponseModel();
        recording.setLocalRecordingCount(localRecordingCount);
        recording.setCloudRecordingCount(cloudRecordingCount);
        RemoteCandidatesInfo.getInstance().setRecording(recording);
    }

    /**
     * Update control of a Participant.
     * Mute : if selected
     * Video Enable : if video Enabled
     * Send this participant to list of people to Notify as their state change
     */
    private List<Candidate> updateAudioVideoState(ActiveUserResponseModel activeUserResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "updateAudioVideoState: activeUserResponseModel: " + activeUserResponseModel);
        // The local user is skipped in all four lists because local state comes from its own
        // status messages. A candidate listed in two arrays appears twice in the result.
        List<Candidate> candidatesList = new ArrayList<>();
        if (activeUserResponseModel.getMute_audio_users() != null) {
            for (String id : activeUserResponseModel.getMute_audio_users()) {
                Candidate mMuteVideoCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(id);

                if (mMuteVideoCandidate != null && !mMuteVideoCandidate.getmUserId().equals(mLocalUserId)) {

                    mMuteVideoCandidate.setAudioMute(true);
                    candidatesList.add(mMuteVideoCandidate);
                }
            }
        }

        if (activeUserResponseModel.getUnumte_audio_users() != null) {
            for (String id : activeUserResponseModel.getUnumte_audio_users()) {
                Candidate mUnmuteVideoCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(id);

                if (mUnmuteVideoCandidate != null && !mUnmuteVideoCandidate.getmUserId().equals(mLocalUserId)) {

                    mUnmuteVideoCandidate.setAudioMute(false);
                    candidatesList.add(mUnmuteVideoCandidate);
                    // Unmuting can need a connection that was never made for a muted user, so one
                    // is requested.
                    checkForConnection(mUnmuteVideoCandidate.getmUserId());
                }
            }
        }

        if (activeUserResponseModel.getStop_video_users() != null) {
            for (String id : activeUserResponseModel.getStop_video_users()) {
                Candidate mStopVideoCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(id);

                if (mStopVideoCandidate != null
                        && !mStopVideoCandidate.getmUserId().equals(mLocalUserId)) {
                    // Stopping video removes the user from the video-enabled list.
                    RemoteCandidatesInfo.getInstance().removeVideoEnabledCandidate(mStopVideoCandidate.getmUserId());
                    mStopVideoCandidate.setIsVideoMute(true);
                    candidatesList.add(mStopVideoCandidate);
                }
            }
        }

        if (activeUserResponseModel.getStart_video_users() != null) {
            for (String id : activeUserResponseModel.getStart_video_users()) {
                Candidate mStartVideoCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(id);
                if (mStartVideoCandidate != null && !mStartVideoCandidate.getmUserId().equals(mLocalUserId)) {

                    RemoteCandidatesInfo.getInstance().addVideoEnabledCandidate(mStartVideoCandidate.getmUserId());
                    mStartVideoCandidate.setIsVideoMute(false);
                    candidatesList.add(mStartVideoCandidate);
                    // Starting video may need a connection that was skipped while it was off.
                    checkForConnection(mStartVideoCandidate.getmUserId());
                }
            }
        }

        return candidatesList;
    }

    public synchronized void checkToDisconnect() {
        // At most 30 connected clients
        if (RemoteCandidatesInfo.getInstance().getConnectedClientCount().get() >= 30) {
            Candidate candidate = getCandidateToDisconnect();
            // Screen-share streams are never dropped by this limit.
            if (candidate != null && !candidate.isShareScreen()) {
                falseDisconnect(candidate);
            }
        }
    }

    Candidate getCandidateToDisconnect() {
        // Picks a connection to drop: the newest video user beyond the first 9 that is neither on
        // the current VDET page nor among the top speakers, otherwise the last entry of the active
        // speaker list.
        List<String> videoConnectedUsersIdList = RemoteCandidatesInfo.getInstance().getConnectedVideoUsers();
        // The first 9 video users are kept connected
        if (videoConnectedUsersIdList != null && videoConnectedUsersIdList.size() > 9) {
            // Walks backwards from the end down to index 9. With 12 entries, indices 11, 10 and 9
            // are checked in that order.
            for (int i = videoConnectedUsersIdList.size() - 1; i >= 9; i--) {
                Candidate disConnectCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(videoConnectedUsersIdList.get(i));
                if (disConnectCandidate != null
                        && !vDetUserList.contains(disConnectCandidate.getmUserId())
                        && !mWebRTCConnectionManager.existsInTopSpeaker(disConnectCandidate.getmUserId())
                ) {
                    return disConnectCandidate;
                }
            }
        }
        // Falls back to the least recent top speaker; returns null when that list is empty.
        return !mWebRTCConnectionManager.getmActiveCandidateList().isEmpty() ? RemoteCandidatesInfo.getInstance().getCandidateForUserId(mWebRTCConnectionManager.getmActiveCandidateList().get(mWebRTCConnectionManager.getmActiveCandidateList().size() - 1)) : null;
    }

    private void falseDisconnect(Candidate candidate) {
        // Marking it not fully connected lets a later VDET or unmute reconnect it through
        // checkForConnection.
        candidate.setFullyConnected(false);
        if (mWebRTCConnectionManager != null) {
            try {
                mWebRTCConnectionManager.closeWebRtcConnectionOfCandidate(candidate);
            } catch (Exception e) {
                LogUtil.debugLog("KurentoConnectionManage", ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Reconnect the remote stream of the active user when the active user changed
     *
     * @param activeUserId local or remote active user
     */
    private void reconnectVideoForActiveUser(String activeUserId) {
        // Sends a reconnect request only when the speaker is not on the current page and differs
        // from the last one requested. An unknown id gives a null candidate, which
        // reqToReconnectRemoteStream logs, and the marker becomes null.
        Log.d("KurentoConnectionManage", "reconnectVideo: activeUserId: " + activeUserId + ", vdetList: " + vDetUserList.toString());
        if (activeUserId != null && !vDetUserList.contains(activeUserId)) {
            Candidate activeCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(activeUserId);
            if (mLastConnectedUserForVideo != activeCandidate) {
                reqToReconnectRemoteStream(activeCandidate);
                mLastConnectedUserForVideo = activeCandidate;
            }
        }
    }

    private void updateWhiteBoardCandidateStatus(boolean status, String mUserId, WhiteBoardData whiteBoardData) {
        LogUtil.debugLog("KurentoConnectionManage", "updateWhiteBoardCandidateStatus: ");
        // Only the tracked whiteboard sharer's flag and HTML are updated;
        // mWhiteboardShareCandidate must be non-null.
        if (mUserId.equals(mWhiteboardShareCandidate.getmUserId())) {
            mWhiteboardShareCandidate.setShareWhiteBoard(status);
            if (mWhiteboardShareCandidate.isShareWhiteBoard()) {
                // The HTML is built only while sharing is on, so a stop leaves the old HTML on the
                // candidate.
                setWhiteBoardData(whiteBoardData, mWhiteboardShareCandidate);
            }
            if (mKurentoListener != null) {
                mKurentoListener.onWhiteBoardShare(mWhiteboardShareCandidate);
            }
        }
        Log.d("KurentoConnectionManage", "updateWhiteboard: " + status + " from: " + RemoteCandidatesInfo.getInstance().getCandidateForUserId(mUserId));
        // If status false: prevActiveCandidate, true: whiteboard publisher
        String candidateId = !status ? prevActiveCandidate : mUserId;
        // Forced, so the whiteboard sharer replaces a camera speaker, and a stop restores the
        // previous speaker.
        updateActiveCandidate(candidateId, true);
    }

    public void stopScreenShareOrWhiteBoard(String mUserId) {
        // Stops the whiteboard first, then any screen share, then a PPT presentation when one
        // exists.
        Log.d("KurentoConnectionManage", "stop whiteboard req from: " + RemoteCandidatesInfo.getInstance().getCandidateForUserId(mUserId));

        stopWhiteBoard(mUserId);
        stopCurrentScreenShare(mUserId);

        // Don't stop PPT presentation if already not exists
        if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null) {
            stopPPTShare();
        }
    }

    private void stopPPTShare() {
        // Only the presenter sends the stop request, and only when a presentation id is known.
        if (mLocalCandidate != null && mLocalCandidate.getIsPresenter() && !TextUtils.isEmpty(RemoteCandidatesInfo.getInstance().getPresentationId())) {
            StopPPTPresentationRequest();
        }
    }

    private void stopWhiteBoard(String mUserId) {
        // A null id means stop whatever whiteboard is tracked.
        if (mUserId == null && mWhiteboardShareCandidate != null) {
            mUserId = mWhiteboardShareCandidate.getmUserId();
        }

        if (mUserId == null) {
            return;
        }

        // With no tracked sharer nothing is done, even when an id was given.
        if (mWhiteboardShareCandidate != null) {
            WhiteBoardData whiteBoardData = new WhiteBoardData();
            whiteBoardData.setUrl(mWhiteboardShareCandidate.getOwnerWhiteBoardURL());
            whiteBoardData.setWidth(ConstantClass.WHITE_BOARD_WIDTH);
            whiteBoardData.setHeight(ConstantClass.WHITE_BOARD_HEIGHT);
            // The local sharer tells the server to stop; a remote sharer is only updated locally.
            if (mWhiteboardShareCandidate.getmUserId().equals(mLocalUserId)) {
                shareWhiteBoard(whiteBoardData, false);
            } else {
                LogUtil.debugLog("KurentoConnectionManage", "stop whiteboard: " + RemoteCandidatesInfo.getInstance().getCandidateForUserId(mUserId));
                updateWhiteBoardCandidateStatus(false, mWhiteboardShareCandidate.getmUserId(), whiteBoardData);
            }
        }
    }

    private void stopCurrentScreenShare(String mUserId) {
        // A share started by the local user is stopped through the listener; a remote share stream
        // is removed as a leaving user. The id argument is not read.
        Candidate currentScreenShareUser = RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();
        Log.d("KurentoConnectionManage", "stopCurrentScreenShare: current user sharing: " + currentScreenShareUser);
        if (mKurentoListener != null && currentScreenShareUser != null) {
            if (currentScreenShareUser.getScreenShareInitiatorId().equals(mLocalUserId)) {
                LogUtil.debugLog("p2screen", "onResponse: local candidate was sharing screena");
                RemoteCandidatesInfo.getInstance().setAnnotationDetails(null);
                mKurentoListener.stopScreenShare();
            } else {
                processLeftUser(currentScreenShareUser);
            }
        }
    }

    private void processLeftUser(Candidate leftCandidate) {
        // Removes a leaving candidate. When it was the current screen-share stream, annotation
        // rights are dropped and, for a share not started locally, a sharing detail is sent;
        // exceptions there are logged and removal continues.
        LogUtil.debugLog("KurentoConnectionManage", "USRLEFT screenShareUser:" + RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser() + " leftCandidate.getmUserId(): " + leftCandidate);

        try {
            Candidate currentScreenShareUser = RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();
            if (currentScreenShareUser != null && currentScreenShareUser.getmUserId().equals(leftCandidate.getmUserId())) {
                RemoteCandidatesInfo.getInstance().setAnnotateParticipantsRightsResponse(null);
                if (currentScreenShareUser.getScreenShareInitiatorId() != null && !currentScreenShareUser.getScreenShareInitiatorId().equals(mLocalUserId)) {
                    LogUtil.debugLog("KurentoConnectionManage", "screen share user left");
                    Utils.getCurrentTimeStampFromServerAndSendSharingDetail(false, false);
                }
            }
        } catch (Exception exception) {
            LogUtil.errorLog("KurentoConnectionManage", exception.getMessage());
        }

        // Only a left-with-notification candidate gets UI updates and a WebRTC close; otherwise
        // the entry is just removed.
        if (leftCandidate.hasLeftWithNotification()) {
            LogUtil.debugLog("KurentoConnectionManage", "USRLEFT: with notification");
            leaveWithNotification(leftCandidate);
        } else {
            /*Removing candidate when used left without notification to server */
            RemoteCandidatesInfo.getInstance().removeCandidate(leftCandidate);
            LogUtil.debugLog("KurentoConnectionManage", "USRLEFT: without notification " + leftCandidate.getmUserId());
        }
    }

    private void removeIfDuplicateUserExists(String userId) {
        LogUtil.debugLog("KurentoConnectionManage", "removeIfDuplicateUserExists: " + userId);
        // A null id or unknown user does nothing.
        if (userId != null) {
            Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
            if (candidate != null) {
                RemoteCandidatesInfo.getInstance().removeCandidate(candidate);

                if (mKurentoListener != null) {
                    // null tells the listener to refresh without a specific leaver.
                    mKurentoListener.onUserLeft(null);
                }
            }
        }
    }

    @Override
    public void leaveWithNotification(Candidate candidate) {
        // Clears share flags, removes the candidate, notifies the UI, ends the call if it was the
        // local user, restores the active speaker if needed, and closes its WebRTC connection.
        if (candidate != null) {

            if (candidate.getmUserId().equals(prevActiveCandidate)) {
                // The previous speaker fallback must not point at a user who is gone, so it
                // becomes the local user.
                prevActiveCandidate = mLocalUserId;
            }

            if (candidate.getmCandidateType() == Candidate.CandidateType.CODEC
                    || candidate.getmCandidateType() == Candidate.CandidateType.WEBRTC_CODEC) {
                if (mKurentoListener != null) {
                    mKurentoListener.codecUserLeft();
                }
            }

            if (candidate.isShareScreen()) {
                candidate.setShareScreen(false);
            }

            if (candidate.isShareWhiteBoard()) {
                candidate.setShareWhiteBoard(false);
            }

            // The sound_leave log fires only for a listed, non-screen-share participant.
            if (RemoteCandidatesInfo.getInstance().candidatePresentInList(candidate)) {
                if (!candidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER) && !candidate.getmName().equals(Candidate.SCREEN_SHARED_USER)) {
                    LogUtil.debugLog("sound_leave", candidate.getmName());
                }
            }

            /* Remove Candidate left Lecture */
            RemoteCandidatesInfo.getInstance().removeCandidate(candidate);

            if (mKurentoListener != null) {
                mKurentoListener.onUserLeft(candidate);
            }

            // The local user leaving with notification ends this device's session.
            if (candidate.equals(mLocalCandidate)) {
                endCall(false, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), "Disconnected by Owner");
            }

            if (mActiveCandidate.getmUserId().equals(candidate.getmUserId())) {
                // Uses the fallback set above when the leaver was the active speaker.
                updateActiveCandidate(prevActiveCandidate, false);
            }

            // Close the WebRTC connection of the candidate who left
            if (mWebRTCConnectionManager != null) {
                try {
                    mWebRTCConnectionManager.closeWebRtcConnectionOfCandidate(candidate);
                } catch (Exception e) {
                    LogUtil.debugLog("KurentoConnectionManage", ExceptionUtils.getStackTrace(e));
                }
            }

        }
    }

    private void startJoiningProcess() {
        // The connection id was saved by addAllExistingUserInList during the same EXISUSR, so this
        // finds the local candidate just added.
        String connectionId = Provider.getStorage().getUserConnectionId();
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(connectionId);
        // With no local candidate, no WebRTC connection is created and the session stays without
        // media.
        if (mLocalCandidate != null) {
            // Persists the join mute state so a rejoin can restore it through
            // addAllExistingUserInList.
            Provider.getStorage().setVideoState(mLocalCandidate.isVideoMute());
            Provider.getStorage().setAudioMicMute(mLocalCandidate.isAudioMute());

            // Tells the server whether this device wants audio only, before the media connection
            // exists.
            reqToChooseAudioCall(Provider.getStorage().wasOnlyAudioCall());
            createWebRtcConnection(mLocalCandidate.getmUserId(), mContext);
        }
    }

    private void filterResponseModel(PollResponseModel pollResponseModel) {
        // Status strings are compared exactly: only "start" and "end" are acted on; anything else
        // is logged.
        LogUtil.debugLog("KurentoConnectionManage", "filterResponseModel: pollResponseModel: " + pollResponseModel);
        if (mLocalCandidate != null) {
            ActivePollInfo activePollInfo = new ActivePollInfo();
            activePollInfo.setmOwnerId(pollResponseModel.getUserId());
            activePollInfo.setmPollId(pollResponseModel.getPollId());

            if ("start".equals(pollResponseModel.getPollStatus())) {
                activePollInfo.setmStarted(true);
                mLocalCandidate.setmActivePollInfo(activePollInfo);
                if (mKurentoListener != null) {
                    mKurentoListener.onStartPolling(pollResponseModel);
                }
            } else if ("end".equals(pollResponseModel.getPollStatus())) {
                activePollInfo.setmStarted(false);
                mLocalCandidate.setmActivePollInfo(activePollInfo);
                if (mKurentoListener != null) {
                    mKurentoListener.onStopPolling(pollResponseModel);
                }
            } else {
                LogUtil.errorLog("KurentoConnectionManage", "filterResponseModel: poll status neither START Or END");
            }
        }
    }

    private void setWhiteBoardData(WhiteBoardData whiteBoardData, Candidate mCandidate) {

        boolean isWhiteBoardOn = mCandidate.isShareWhiteBoard();

        LogUtil.debugLog("KurentoConnectionManage", "onShareWhiteBoardUpdate() - run(), isShareWhiteBoard: " + isWhiteBoardOn + ", whiteBoardData: " + whiteBoardData + ", mWhiteBoardUserId: " + mCandidate.getmUserId());

        if (isWhiteBoardOn && whiteBoardData != null) {
            String url = whiteBoardData.getUrl();
            int width = ConstantClass.WHITE_BOARD_WIDTH;
            int height = ConstantClass.WHITE_BOARD_HEIGHT;

            LogUtil.debugLog("KurentoConnectionManage", "onShareWhiteBoardUpdate() - run(), url: " + url + ", width: " + width + ", height: " + height);

            // The url must contain a "#": parameters are inserted before the first one and only
            // the part up to the second is kept. For "base?id=1#frag" and user Ann, the local
            // sharer gets "base?id=1&userName=Ann&deviceType=android&presenter=true#frag"; with no
            // "#", partsOfurl[1] throws.
            String[] partsOfurl = url.split("#");
            // The presenter flag is added only when the candidate is the local user;
            // mLocalCandidate must be set.
            if (mCandidate.getmUserId().equals(mLocalCandidate.getmUserId())) {
                url = partsOfurl[0] + "&userName=" + Uri.encode(mLocalCandidate.getmName()) + "&deviceType=android&presenter=true" + "#" + partsOfurl[1];
            } else {
                url = partsOfurl[0] + "&userName=" + Uri.encode(mLocalCandidate.getmName()) + "&deviceType=android" + "#" + partsOfurl[1];
            }
            String mWhiteBoardHtmlData = getWhiteBoardContent(url, width, height);
            LogUtil.debugLog("KurentoConnectionManage", "onShareWhiteBoardUpdate() - run(), mWhiteBoardHtmlData: " + mWhiteBoardHtmlData);

            //setting Whiteboard html String to be displayed on webview
            mCandidate.setWhiteBoardHtmlData(mWhiteBoardHtmlData);
        }
    }

    /*Getting Content For White Board For WebView*/
    private String getWhiteBoardContent(String url, int width, int height) {
        // Wraps the url in an iframe inside a 855 px wide centred div; htmlEncode turns "&" into
        // "&amp;" inside the attribute, which the web view decodes back when loading.
        LogUtil.debugLog("KurentoConnectionManage", "Enter getWhiteBoardContent(), url: " + url + ", width: " + width + " ," + "height:" + height);
        StringBuilder data = new StringBuilder();
        data.append("<html><head><style>.content {")
                .append("margin: 0 auto; ")
                .append("width: 855px; ")
                .append("max-width: 855px;")
                .append("}")
                .append("</style></head><body>")
                .append("<div class=\"content\">")
                .append("<iframe id=\"whiteboard-iframe\" src=\"").append(TextUtils.htmlEncode(url)).append("\" width=\"").append(width).append("px\" height=\"").append(height).append("px\" frameborder=\"0\"></iframe>")
                .append("</div>")
                .append("</body></html>");
        return data.toString();
    }

    private void onEndMeeting(ClearSessionResponseModel clearSessionResponseModel) {
        // A sharing detail is sent when the local user or another platform was sharing a screen,
        // before the session closes.
        if ((mLocalCandidate != null && mLocalCandidate.isShareScreen()) || RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
            Utils.getCurrentTimeStampFromServerAndSendSharingDetail(false, false);
        }
        // Sends a leave request and closes with code 6 and the meeting-ended message.
        closeUserKurentoConnection(SocketClosedMessage.MEETING_ENDED_BY_OWNER.getErrorMessage(), 6);
    }

    /*Internal socket close when forced logout or clear session generated.*/
    private void onClearSession() {
        // Stops the heartbeat timer before the close so no tick runs against a closed session.
        stopExecutiveService();
        onClose(RECONNECT_CLEAR_SESSION, SocketClosedMessage.CLEAR_SESSION.getErrorMessage(), false);
    }

//endregion

    private void onVideoShareALL(AllUserVideoShareResponseModel allUserVideoShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onVideoShareALL() - run()");
        // The owner who issued the command keeps their own camera; everyone else's camera follows
        // the flag.
        String ownerId = allUserVideoShareResponseModel.getOwner_id();
        boolean isShareVid = allUserVideoShareResponseModel.isShare_vid();

        LogUtil.debugLog("KurentoConnectionManage", "onVideoShareALL() - run(),, ownerId: " + ownerId + ", isShareVid: " + isShareVid);

        if (!mLocalUserId.equals(ownerId) && mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.enableVideo(isShareVid);
        }
        // Every candidate except the owner gets the mute flag; this includes the local candidate
        // when present in the list.
        for (Candidate candidate : RemoteCandidatesInfo.getInstance().values()) {
            if (!candidate.getmUserId().equals(allUserVideoShareResponseModel.getOwner_id())) {
                candidate.setIsVideoMute(!allUserVideoShareResponseModel.isShare_vid());
            }
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit VideoShareALL() - run()");
    }

    private void onAudioShareALL(AllUserAudioShareResponseModel allUserAudioShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "onAudioShareALL(), localCandidate: ");
        // Same pattern as onVideoShareALL, for microphones and audio mute flags.
        String ownerId = allUserAudioShareResponseModel.getOwner_id();
        boolean isShareAud = allUserAudioShareResponseModel.isShare_aud();
        LogUtil.debugLog("KurentoConnectionManage", "onAudioShareALL() - run(), , ownerId: " + ownerId + ", isShareAud: " + isShareAud);

        if (!mLocalUserId.equals(ownerId) && mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.enableAudio(isShareAud);
        }
        for (Candidate candidate : RemoteCandidatesInfo.getInstance().values()) {
            if (!candidate.getmUserId().equals(allUserAudioShareResponseModel.getOwner_id())) {
                candidate.setAudioMute(!allUserAudioShareResponseModel.isShare_aud());
            }

        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit onAudioShareALL() - run()");
    }

    private Candidate onVideoShareUser(StatusVideoShareResponseModel statusVideoShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onVideoShareUser()");
        // Applies a video status message only when it concerns the local user; remote messages
        // return null.
        String responseUserId = statusVideoShareResponseModel.getUserId();
        LogUtil.debugLog("KurentoConnectionManage", "onVideoShareUser() - run(), responseUserId: " + responseUserId);
        if (responseUserId.equals(mLocalUserId)) {
            if (mLocalCandidate == null) {
                mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
            }
            if (mLocalCandidate != null) {
                if (mWebRTCConnectionManager != null) {
                    // The camera is toggled only when the flag would change: muted with share
                    // true, or unmuted with share false. Muted false and share true makes no call.
                    if (mLocalCandidate.isVideoMute() == statusVideoShareResponseModel.isShare_Vid()) {
                        mWebRTCConnectionManager.enableVideo(statusVideoShareResponseModel.isShare_Vid());
                    }
                }

                // Set share Video.
                mLocalCandidate.setIsVideoMute(!statusVideoShareResponseModel.isShare_Vid());
            } else {
                LogUtil.errorLog(getClass().getName(), "onVideoShareUser: candidate is not present in the List: candidate id: " + responseUserId);
                return null;
            }
        } else {
            return null;
        }
        return mLocalCandidate;
    }


    private Candidate onMuteUser(StatusAudShareResponseModel statusAudShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onMuteUser(), statusAudShareResponseModel: " + statusAudShareResponseModel);
        // Applies an audio status only for the local user, and always sets the mic to match,
        // unlike the video path.
        String userId = statusAudShareResponseModel.getUserId();
        LogUtil.debugLog("KurentoConnectionManage", "onMuteUser(), userId: " + userId);
        if (userId.equals(mLocalUserId)) {
            if (mLocalCandidate == null) {
                mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
            }
            if (mLocalCandidate != null) {
                mLocalCandidate.setAudioMute(!statusAudShareResponseModel.isShare_aud());
                //Mute local audio mic.
                if (mWebRTCConnectionManager != null) {
                    mWebRTCConnectionManager.enableAudio(statusAudShareResponseModel.isShare_aud());
                }
            } else {
                LogUtil.errorLog(getClass().getName(), "onVideoShareUser: candidate is not present in the List: candidate id: " + userId);
                return null;
            }
        } else {
            return null;
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit onMuteUser()");
        return mLocalCandidate;
    }

    private Candidate leftUserCandidate(LeftUserResponseModel leftUserResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onUserLeft(), leftUserResponseModel: " + leftUserResponseModel);
        // Returns the listed candidate for the leaving id, or null after logging when it is
        // unknown.
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(leftUserResponseModel.getUserId());
        if (candidate == null) {
            LogUtil.errorLog("KurentoConnectionManage", "userLeavesMeeting: candidate " + leftUserResponseModel.getUser() + " found null");
            return null;
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit onUserLeft()");
        return candidate;
    }

    private void updateAboutNewCandidate(Candidate newCandidate) {

        LogUtil.debugLog(
            "KurentoConnectionManage",
            "Enter updateAboutNewCandidate(), user: " + newCandidate.getmName()
        );
        LogUtil.debugLog("KurentoConnectionManage", "updateAboutNewCandidate(), candidate: " + newCandidate.toString());

        // Tells the UI to show a newcomer that is a screen share started by someone else, or any
        // whiteboard sharer.
        boolean isShareWhiteBoard = newCandidate.isShareWhiteBoard();
        boolean isShareScreen = newCandidate.isShareScreen();
        LogUtil.debugLog(
            "KurentoConnectionManage",
            "updateAboutNewCandidate(), isPresenter: "
                + ", isShareWhiteBoard: " + isShareWhiteBoard
                + ", isShareScreen: " + isShareScreen
        );
        if ((mLocalCandidate != null && isShareScreen && !newCandidate.getScreenShareInitiatorId().equals(mLocalUserId))
            || (isShareWhiteBoard)) {
            if (null != mKurentoListener) {
                mKurentoListener.onActiveUserUpdated(newCandidate);
            }
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit updateAboutNewCandidate()");
    }

    private Candidate createCandidate(NewParticipantUserResponseModel newParticipantGsonModel) {
        // Unknown user_type values throw IllegalArgumentException from valueOf.
        Candidate newCandidate = new Candidate(Candidate.CandidateType.valueOf(newParticipantGsonModel.getUser_type()), newParticipantGsonModel.getUser(), newParticipantGsonModel.getUserId());
        // Int flags from the server: non-zero means owner or co-host.
        newCandidate.setIsOwner((newParticipantGsonModel.getIs_owner() != 0));
        newCandidate.setAudioMute(!newParticipantGsonModel.isShare_aud());
        newCandidate.setIsVideoMute(!newParticipantGsonModel.isShare_vid());
        newCandidate.setStreamType(newParticipantGsonModel.getConnection_mode());
        newCandidate.setPrevId(newParticipantGsonModel.getPrevUserId());
        newCandidate.setMuteProhibition(newParticipantGsonModel.isMuteProhibition());
        newCandidate.setLocal_recording(newParticipantGsonModel.isLocal_recording());
        newCandidate.setCloud_recording(newParticipantGsonModel.isCloud_recording());
        newCandidate.setLocalRecordingAllowed(newParticipantGsonModel.isLocalRecordingAllowed());
        newCandidate.setIsCoHost(newParticipantGsonModel.getIsCoHost() != 0);
        newCandidate.setHandRaised(newParticipantGsonModel.isRaiseHand());

        // Screen-share streams are recognised only by their reserved names.
        if (newCandidate.getmName().equals(Candidate.SCREEN_SHARED_USER)
            || newCandidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)) {
            newCandidate.setShareScreen(true);
            newCandidate.setScreenInitiatorName(newParticipantGsonModel.getScreen_share_initiator_name());
            newCandidate.setScreenInitiatorId(newParticipantGsonModel.getScreen_share_initiator_id());
            // A new screen share replaces whiteboard sharing and any running annotation.
            Provider.getStorage().setUserSharingWhiteBoard(false);
            RemoteCandidatesInfo.getInstance().setAnnotationDetails(null);

            LogUtil.debugLog("KurentoConnectionManage", "onResponse: createCandidate: user sharing screen,localcandidate ");
            // When the local user started this share, the local candidate is marked as sharing
            // too.
            if (mLocalCandidate != null && mLocalCandidate.getmUserId().equals(newCandidate.getScreenShareInitiatorId())) {
                RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(true);
            }
        }
        LogUtil.debugLog("checkannu", "KurentoConnectionManage" + "addCandidate: type: " + newParticipantGsonModel.getUser_type() + ",connection mode: " + newCandidate.getStreamType());
        return newCandidate;
    }


    private void addAllExistingUserInList(ExistingUserResponseModel existingUserGsonArrModel) {
        // Rebuilds the local view of the meeting from EXISUSR: stores the local id, creates the
        // local candidate, picks its mute state, makes it active and adds every remote user.
        LogUtil.debugLog("checkannu", "KurentoConnectionManage" + " Enter onReceiveExistingUsers() [model]: " + existingUserGsonArrModel);
        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        remoteCandidatesInfo.setParticipantCount(existingUserGsonArrModel.getTotalParticipants());
        // Read before it is overwritten below, so the list can skip and remove this user's
        // previous session.
        String prevUserIdToBeRemoved = Provider.getStorage().getUserConnectionId();
        String joinMode = RemoteCandidatesInfo.getInstance().getJoinMode();
        LogUtil.debugLog("KurentoConnectionManage", "addAllExistingUserInList(), joinMode: " + joinMode);
        // An empty or missing id keeps the previous local id.
        if (existingUserGsonArrModel.getUserId() != null && !existingUserGsonArrModel.getUserId().equals("")) {
            Provider.getStorage().saveUserConnectionId(existingUserGsonArrModel.getUserId());
            mLocalUserId = existingUserGsonArrModel.getUserId();
            mLocalUserName = existingUserGsonArrModel.getUser();
        }
        mLocalCandidate = new Candidate(Candidate.CandidateType.LOCAL, existingUserGsonArrModel.getUser(), existingUserGsonArrModel.getUserId());
        // getIs_owner() non-zero means owner.
        mLocalCandidate.setIsOwner((mValidateMeetingResponse.getIs_owner() != 0));
        mLocalCandidate.setValidateMeetingResponse(mValidateMeetingResponse);

        // A rejoin restores the stored mute flags and moves a pin on the previous session to the
        // new local candidate; a fresh join uses the meeting defaults, where 0 means off.
        if ("Rejoin".equals(joinMode)) {
            boolean isVideoMute = Provider.getStorage().wasVideoOff();
            boolean isAudioMute = Provider.getStorage().isAudioMicMute();
            LogUtil.debugLog("KurentoConnectionManage", "addAllExistingUserInList(), isVideoMute: " + isVideoMute + ", isAudioMute: " + isAudioMute);
            mLocalCandidate.setIsVideoMute(isVideoMute);
            mLocalCandidate.setAudioMute(isAudioMute);
            if (prevUserIdToBeRemoved != null && RemoteCandidatesInfo.getInstance().getPinnedCandidate() != null
                && RemoteCandidatesInfo.getInstance().getPinnedCandidate().getmUserId().equals(prevUserIdToBeRemoved)) {
                RemoteCandidatesInfo.getInstance().setPinnedCandidate(mLocalCandidate);
            }
        } else {
            mLocalCandidate.setIsVideoMute(mValidateMeetingResponse.getDefault_video() == 0);
            mLocalCandidate.setAudioMute(mValidateMeetingResponse.getDefault_audio() == 0);

        }
        mLocalCandidate.setStreamType(mValidateMeetingResponse.getConnection_mode());
        mLocalCandidate.setNeedToBroadcastConnectionState(true);
        remoteCandidatesInfo.addCandidate(mLocalCandidate);
        // The local user starts as the active speaker until a share, pin or ACTIVEUSR changes it.
        mActiveCandidate = mLocalCandidate;
        LogUtil.debugLog("checkannu", "KurentoConnectionManage" + "addCandidate: type: " + mValidateMeetingResponse.getUser_type() + ",connection mode: " + mValidateMeetingResponse.getConnection_mode());
        createCandidateList(existingUserGsonArrModel.getData(), remoteCandidatesInfo, prevUserIdToBeRemoved);
        LogUtil.debugLog("KurentoConnectionManage", "Exit onReceiveExistingUsers()");
    }

    private void createCandidateList(
        List<UserResponseModel> usersResponseModel,
        RemoteCandidatesInfo remoteCandidatesInfo,
        String prevUserIdToBeRemoved
    ) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter createCandidateList() [usrArr, remoteCandidatesInfo]: " + (usersResponseModel) + "," + remoteCandidatesInfo);

        UserResponseModel user;
        // The previous session id is used only when non-empty.
        boolean isUserIdExist = (prevUserIdToBeRemoved != null) && (!prevUserIdToBeRemoved.equals(""));

        if (usersResponseModel != null) {
            int userCount = usersResponseModel.size();

            for (int userNbr = 0; userNbr < userCount; userNbr++) {
                user = usersResponseModel.get(userNbr);
                // The old session of this user is skipped and the server is asked to remove it.
                if (isUserIdExist && user.getUserId().equals(prevUserIdToBeRemoved)) {

                    // send duplicate_user request
                    reqToRemoveDuplicateUser(prevUserIdToBeRemoved);
                    continue;
                }

                Candidate.CandidateType candidateType = Candidate.CandidateType.valueOf(user.getUser_type());
                if (user.getConnection_mode().equals("H264")
                    && (candidateType == Candidate.CandidateType.ANDROID
                    || candidateType == Candidate.CandidateType.IOS
                    || candidateType == Candidate.CandidateType.WEB)) {
                    // An H264 entry from an ANDROID, IOS or WEB user is skipped, and later users
                    // in the list are still added.
                    continue;
                }
                if (candidateType.name().equals(Candidate.CandidateType.CODEC.name())
                    || candidateType.name().equals(Candidate.CandidateType.WEBRTC_CODEC.name())) {
                    if (null != mKurentoListener) {
                        mKurentoListener.codecUserAdded();
                    }
                }

                // The shared hand-raised list is brought in line with the server for each user.
                if (user.isRaiseHand()) {
                    RemoteCandidatesInfo.getInstance().addHandRaisedUser(user.getUserId());
                } else {
                    RemoteCandidatesInfo.getInstance().removeHandRaisedUser(user.getUserId());
                }
                Candidate newCandidate = new Candidate(candidateType, user.getUser(), user.getUserId());
                newCandidate.setAudioMute(!user.isShare_aud());
                newCandidate.setIsVideoMute(!user.isShare_vid());
                newCandidate.setIsOwner((user.getIs_owner() != 0));
                newCandidate.setIsCoHost(user.getIsCoHost() != 0);
                newCandidate.setHandRaised(user.isRaiseHand());
                newCandidate.setMuteProhibition(user.isMuteProhibition());
                newCandidate.setLocal_recording(user.isLocal_recording());
                newCandidate.setCloud_recording(user.isCloud_recording());
                // The last cloud-recording user in the list wins.
                if (user.isCloud_recording()) {
                    onGoingCloudRecordingUserId = user.getUserId();
                }
                newCandidate.setLocalRecordingAllowed(user.isLocalRecordingAllowed());
                // Each local recorder increments the local count. With two recorders and no stored
                // recording, the first creates a count of 1 and the second raises it to 2.
                if (newCandidate.isLocal_recording()) {
                    if (RemoteCandidatesInfo.getInstance().getRecording() != null) {
                        Recording recording = RemoteCandidatesInfo.getInstance().getRecording();
                        recording.setLocalRecordingCount(recording.getLocalRecordingCount() + 1);
                    } else {
                        setRecordingInstance(1, 0);
                    }
                }
                newCandidate.setShareScreen(user.isShare_scr());
                newCandidate.setShareWhiteBoard(user.isWhiteboard_shared());
                newCandidate.setStreamType(user.getConnection_mode());
                newCandidate.setNeedToBroadcastConnectionState(true);
                // The list can contain the local user. Their co-host and hand state are copied
                // onto mLocalCandidate, and the entry that takes its place keeps the meeting's
                // validate response.
                if (mLocalCandidate != null && Objects.equals(user.getUserId(), mLocalCandidate.getmUserId())) {
                    mLocalCandidate.setIsCoHost(user.getIsCoHost() != 0);
                    mLocalCandidate.setHandRaised(user.isRaiseHand());
                    newCandidate.setValidateMeetingResponse(mValidateMeetingResponse);
                }

                // A whiteboard in progress gets its HTML built now; this needs mLocalCandidate,
                // created before this loop.
                if (user.isWhiteboard_shared()) {
                    setWhiteBoardData(user.getWhiteboard_data(), newCandidate);
                }
                if (user.isShare_scr()) {
                    newCandidate.setScreenInitiatorName(user.getScreen_share_initiator_name());
                    newCandidate.setScreenInitiatorId(user.getScreen_share_initiator_id());
                    Provider.getStorage().setUserSharingWhiteBoard(false);
                }

                // Only users with video on go into the video-enabled list.
                if (!newCandidate.isVideoMute()) {
                    remoteCandidatesInfo.addVideoEnabledCandidate(newCandidate.getmUserId());
                }
                remoteCandidatesInfo.addCandidate(newCandidate);
                LogUtil.debugLog("checkannu", "KurentoConnectionManage" + "addCandidate: type: " + candidateType + ",connection mode: " + newCandidate.getStreamType());
                // A user already sharing at join becomes active, forced past the local speaker.
                if (user.isShare_scr() || user.isWhiteboard_shared()) {
                    updateActiveCandidate(user.getUserId(), true);
                }
            }
        } else {
            LogUtil.errorLog("KurentoConnectionManage", "candidate list not found!!!");
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit createCandidateList()");
    }

    private void reqToRemoveDuplicateUser(String prevUserId) {
        // Sends a duplicate-user request naming the previous session id.
        LogUtil.debugLog("KurentoConnectionManage", "reqToRemoveDuplicateUser: prevUserId: " + prevUserId);

        DuplicateUserReqModel duplicateUserReq = DuplicateUserReqModel.DuplicateUserReqModelModelBuilder
            .aDuplicateUserReqModel()
            .withUserId(prevUserId)
            .build();

        onRequest(mGson.toJson(duplicateUserReq));
    }


    private IceCandidate getIceCandidate(ICECandidateResponseModel iceCandidateResponseModel) {
        // The nested candidate fields map one to one onto the IceCandidate constructor.
        CandidateResponseModel candidateResponseModel = iceCandidateResponseModel.getCandidate();
        LogUtil.debugLog("KurentoConnectionManage", "onICECandidate(), candidateResponseModel: " + candidateResponseModel);
        String sdpMid = candidateResponseModel.getSdpMid();
        int sdpMLineIndex = candidateResponseModel.getSdpMLineIndex();
        String sdp = candidateResponseModel.getCandidate();
        LogUtil.debugLog("KurentoConnectionManage", "onICECandidate(), sdpMid: " + sdpMid + ", sdpMLineIndex: " + sdpMLineIndex + ", candidate: " + sdp + ", userId: " + iceCandidateResponseModel.getUserId());
        return new IceCandidate(sdpMid, sdpMLineIndex, sdp);
    }

    //region JsonRpcWebSocketClient Event Callback
    @Override
    public void onNotification(JsonRpcNotification notification) {
        // JSON-RPC notifications are only logged; this protocol uses onResponse.
        LogUtil.debugLog("KurentoConnectionManage", "onNotification: ");
    }


    @Override
    public void onClose(int code, String reason, boolean remote) {

        LogUtil.debugLog("KurentoConnectionManage", "onclose: Enter onClose, code: " + code + ", reason: " + reason + ", remote: " + remote + ", mWebRTCConnectionManager: " + mWebRTCConnectionManager + ", cdt: " + cdt);
        if(mKurentoListener != null){
            mKurentoListener.stopRendering();
        }
        // Resets the connected-client count used by the 30-client limit.
        RemoteCandidatesInfo.getInstance().setConnectedClientCount( 0);

        if(null!=mConnectionCheckable) {
            handler.removeCallbacks(mConnectionCheckable);
        }
        // The socket wrapper itself is kept; only callbacks and the connection are ended.
        if (null != mKurentoRoomAPI) {
            mKurentoRoomAPI.unRegisterForWebSocketEventCallbacks();
            mKurentoRoomAPI.disconnectWebSocket();
        }
        try {
            if (mWebRTCConnectionManager != null) {
                // Stats are disabled before closing; exceptions from either are logged and
                // teardown continues.
                mWebRTCConnectionManager.disableStats();
                mWebRTCConnectionManager.close();
            } else {
                LogUtil.errorLog("KurentoConnectionManage", "onClose(), mWebRTCConnectionManager == NULL");
            }
        } catch (Exception e) {
            LogUtil.errorLog("KurentoConnectionManage", "" + e.getStackTrace());
        }
        stopHeartBeats();

        if (cdt != null) {
            cdt.cancel();
        }

        if (code == 0) {
            reason = SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage();
        }
        // Later calls that check for null skip media work.
        mWebRTCConnectionManager = null;
        if (executorService != null) {
            executorService.shutdownNow();
        }

        if (mKurentoListener != null) {
            mKurentoListener.endOtherConnections(reason);
        }
        // The listener is cleared after endOtherConnections, so no later message reaches the UI.
        executorService = null;
        mKurentoListener = null;
        if (mConnectionListener != null) {
            // The flag is code > 1000: a web-socket close such as 1006 reports true, while the
            // local codes 1 to 10 report false.
            mConnectionListener.onConnectionClose(reason, (code > 1000), code);
        }

        LogUtil.debugLog("KurentoConnectionManage", "Exit onClose(), reason: " + reason);
    }

    public void stopExecutiveService() {
        // Exceptions are logged; the field is cleared either way.
        try {
            if (executorService != null) {
                executorService.shutdownNow();
            }
        } catch (Exception e) {
            LogUtil.debugLog("KurentoConnectionManage", "" + e.getStackTrace());
        }
        executorService = null;
    }


    @Override
    public void onError(Exception exception) {
        // Any socket exception closes the session with RECONNECT_WEBRTC_SESSION and the
        // socket-closed text.
        LogUtil.errorLog("KurentoConnectionManage", "onError : " + ExceptionUtils.getStackTrace(exception));
        String msg = SocketClosedMessage.SOCKET_CLOSED.getErrorMessage();
        onClose(RECONNECT_WEBRTC_SESSION, msg, false);
    }

    public void createConnection(final ValidateMeetingResponse validateMeetingResponse,
                                 final IConnectionListener connectionListener, VideoCapturer videoCapturer) {
        LogUtil.debugLog("KurentoConnectionManage", "createConnection: ");
        mConnectionListener = connectionListener;
        mValidateMeetingResponse = validateMeetingResponse;
        this.videoCapturer = videoCapturer;
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Cookie", "handshakeToken=" + validateMeetingResponse.getToken());
        connectSocket(headers);
    }

    private void connectSocket(HashMap<String, String> headers) {
        // Builds a new socket wrapper on a started LooperExecutor, registers this object for its
        // events, connects and schedules the 15 s check.
        LogUtil.debugLog("KurentoConnectionManage", "connectSocket: ");
        String webSocketUrl = mValidateMeetingResponse.getUrl();
        LooperExecutor looperExecutor = new LooperExecutor();
        looperExecutor.requestStart();
        mKurentoRoomAPI = new KurentoRoomAPI(looperExecutor, webSocketUrl, null, headers);
        mKurentoRoomAPI.registerForWebSocketEventCallbacks(this);
        // A wrapper that is already connected is only logged and no check is scheduled.
        if (!mKurentoRoomAPI.isWebSocketConnected()) {
            LogUtil.debugLog("KurentoConnectionManage", "connectSocket: going to connect");
            mKurentoRoomAPI.connectWebSocket();
            handler.postDelayed(mConnectionCheckable, 15000);
        }else {
            LogUtil.debugLog("KurentoConnectionManage", "connectSocket: already connected");
            LogUtil.errorLog("KurentoConnectionManage", "connectSocket: coming for the first time. still connected");
        }
    }


    private void startHeartBeats() {
        // The watchdog is built around the current socket wrapper, so it must start after
        // connectSocket.
        LogUtil.debugLog("KurentoConnectionManage", "startHeartBeats: ");
        mWatchDogTimer = new WatchDogTimer(mKurentoRoomAPI, Candidate.CandidateType.VP8);
        mWatchDogTimer.startTimer();
    }

    private void stopHeartBeats() {
        LogUtil.debugLog("KurentoConnectionManage", "stopHeartBeats: ");
        // Safe before EXISUSR, when no watchdog exists yet.
        if(mWatchDogTimer != null) {
            mWatchDogTimer.stopTimer();
        }
    }

    public void joinRoom(String callerId, String callId) {
        // Clears all known participants, then sends a join built from the validate response.
        // callId, when given, is the waiting user id from the waiting room.
        LogUtil.debugLog("KurentoConnectionManage", "joinRoom: ");
        if (mValidateMeetingResponse != null) {
            RemoteCandidatesInfo.getInstance().clear();
            JoinMeetingRequest.JoinMeetingRequestBuilder joinMeetingRequestBuilder = JoinMeetingRequest.JoinMeetingRequestBuilder.createJoinMeetingReqBuilder()
                    .setUser(mValidateMeetingResponse.getUserName())
                    .setJip(mValidateMeetingResponse.getJip())
                    .setKip(mValidateMeetingResponse.getKip())
                    .setOwner(mValidateMeetingResponse.getIs_owner())
                    .setLayout(RemoteCandidatesInfo.getInstance().getLayoutType())
                    .setRoomId(mValidateMeetingResponse.getMeetingId())
                    .setUserType(mValidateMeetingResponse.getUser_type())
                    .setConnectionMode(mValidateMeetingResponse.getConnection_mode())
                    .setClientId(callerId)
                    .setMeetingFeatures(mValidateMeetingResponse.getMeetingFeatures())
                    .setLockAfter(mValidateMeetingResponse.getLockAfter())
                    .setScheduleStartTime(mValidateMeetingResponse.getScheduleStartTime());

            if (callId != null) {
                joinMeetingRequestBuilder.setWaitingUserId(callId);
            }
            // A stored session id for this meeting is sent so the server can match the previous
            // session.
            String sessionId = Provider.getStorage().getUniqueSessionIdForMeeting(mValidateMeetingResponse.getMeetingId());
            if (sessionId != null) {
                joinMeetingRequestBuilder.setUserSessionId(sessionId);
            }
            // Default flags of exactly 1 turn audio and video on; any other value sends false.
            joinMeetingRequestBuilder.setAudio(mValidateMeetingResponse.getDefault_audio() == 1);
            joinMeetingRequestBuilder.setVideo(mValidateMeetingResponse .getDefault_video() == 1 );

            // The stored user name is sent as email only when non-empty.
            if (Provider.getStorage().getUserName() != null && !Provider.getStorage().getUserName().isEmpty()) {
                joinMeetingRequestBuilder.setEmail(Provider.getStorage().getUserName());
            }
            JoinMeetingRequest joinMeetingRequest = joinMeetingRequestBuilder.build();
            // Set before sending so REQJOINMEETING can rely on it.
            mIsOwner = mValidateMeetingResponse.getIs_owner() != 0;
            onRequest(mGson.toJson(joinMeetingRequest));
        }
    }

    public void setmConnectionListener(IConnectionListener connectionListener) {
        mConnectionListener = connectionListener;
    }

    public void setmKurentoListener(KurentoListener kurentoListener) {
        mKurentoListener = kurentoListener;
    }

    /**
     * Creates the media manager for the given local candidate id, registers this object as its
     * listener and starts the connection with the stored capturer.
     */
    public void createWebRtcConnection(String candidateId, Context context) {
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(candidateId);
        mWebRTCConnectionManager = new WebRTCConnectionManager(candidate, mKurentoListener, context, false);
        mWebRTCConnectionManager.addWebrtConnectionListener(candidateId, this);
        mWebRTCConnectionManager.createConnection(context, videoCapturer, candidateId, false, false);
    }

    public void refreshVideoCapture() {
        LogUtil.debugLog("KurentoConnectionManage", "Enter refreshVideoCapture(), mWebRTCConnectionManager: " + this.mWebRTCConnectionManager);
        if(this.mWebRTCConnectionManager != null){
            this.mWebRTCConnectionManager.refreshVideoCapture();
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit refreshVideoCapture()");
    }
    public void changeVideoCaptureStatus(boolean activate) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter changeVideoCaptureStatus() with start: " + activate);
        if(this.mWebRTCConnectionManager != null){
            this.mWebRTCConnectionManager.changeVideoCaptureStatus(activate);
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit changeVideoCaptureStatus()");
    }

    @Override
    public void sendOfferRequest(PublishVideoRequest offerRequest) {
        String jsonString = mGson.toJson(offerRequest);
        onRequest(jsonString);
    }

    @Override
    public void sendIceCandidate(IceCandidateRequest iceCandidateRequest) {
        String jsonString = mGson.toJson(iceCandidateRequest);
        LogUtil.debugLog("iceCandidateRequest", jsonString);
        onRequest(jsonString);
    }

    @Override
    public void sendScreenShareOfferRequest(SendScreenSharingRequest screenOfferRequest) {
        String jsonString = mGson.toJson(screenOfferRequest);
        onRequest(jsonString);
    }

    @Override
    public void sendAutoSendOfferRequest(AutoResendOfferRequest offerRequest) {
        LogUtil.debugLog("checkingannu", "sendAutoSendOfferRequest: ");
        String jsonString = mGson.toJson(offerRequest);
        onRequest(jsonString);
    }

    @Override
    public void onWebRtcConnectionInitialised() {
        LogUtil.debugLog("KurentoConnectionManage", "onWebRtcConnectionInitialised: ");
        mConnectionListener.onConnectionSuccess(true);
    }

    @Override
    public void onWebRtcConnectionFailed() {
        LogUtil.debugLog("KurentoConnectionManage", "onWebRtcConnectionFailed: ");
        endCall(false, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), "Socket Failure");
        if(!closeKurentoCalled) {
            onClose(RECONNECT_NOT_REQUIRED, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), true);
        }
    }

    @Override
    public void onConnectionLost() {
        LogUtil.debugLog("KurentoConnectionManage", "onConnectionLost: ");
        mKurentoListener.showToastMessage(SocketClosedMessage.WEBRTC_CLOSED.getErrorMessage());
        endCall(false, SocketClosedMessage.WEBRTC_CLOSED.getErrorMessage(), "Socket Failure");
        onClose(RECONNECT_NOT_REQUIRED, SocketClosedMessage.WEBRTC_CLOSED.getErrorMessage(), true);
    }

    @Override
    public void onPoorConnection() {
        // mKurentoListener is used without a null check.
        if(mContext != null)
            mKurentoListener.showToastMessage(mContext.getResources().getString(R.string.poor_connection_message));
    }

    private void closeUserKurentoConnection(String message, int errorCode){
        // Sends a leave with "Meeting Ended", marks the close as done and closes with the given
        // code and remote true.
        SendLeaveRoomRequest leaveRoomModel = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder().
                withMessage("Meeting Ended").build();
        String jsonString = mGson.toJson(leaveRoomModel);
        onRequest(jsonString);
        closeKurentoCalled = true;
        onClose(errorCode, message, true);
    }

    public void sendStreamRequestForPage(int pageNo) {
        // Asks the server for one page of streams. Negative pages become 0; page 0 becomes page 1,
        // with a single pinned tile in speaker view. Speaker view page 0 sends page 1, 1 tile, pin
        // true; gallery page 0 sends page 1 with the layout's tile count; page 3 is sent as is.
        LogUtil.debugLog("KurentoConnectionManage", "sendStreamRequestForPage() pageNo: "+ pageNo);
        String layoutType = RemoteCandidatesInfo.getInstance().getLayoutType() == UIConstants.SPEAKER_VIEW ? "SPEAKER" : "GALLERY";
        int noOfParticipantTiles = UIUtil.getNoOfParticipantTiles(RemoteCandidatesInfo.getInstance().getLayoutType(), mContext);
        boolean isPinnedUserAvailable = false;
        if (pageNo < 0) {
            pageNo = 0;
        }
        if (pageNo == 0) {
            if (RemoteCandidatesInfo.getInstance().getLayoutType() == UIConstants.SPEAKER_VIEW) {
                noOfParticipantTiles = 1;
                isPinnedUserAvailable = true;
            }
            pageNo = 1;
        }
        MediaStreamRequest mediaStreamModel = MediaStreamRequest.MediaStreamRequestBuilder.MediaStreamRequestModel()
                .forPageNO(pageNo)
                .withTilesNo(noOfParticipantTiles)
                .withLayoutType(layoutType)
                .withPinParticipant(isPinnedUserAvailable)
                .build();
        onRequest(mGson.toJson(mediaStreamModel));
        LogUtil.debugLog("KurentoConnectionManage", "exit sendStreamRequestForPage() pageNo: "+ pageNo + " noOfParticipantTiles " +noOfParticipantTiles );
    }

    public void enableAudio(Candidate candidate, boolean isEnable){
        // The local mic is switched only for the local candidate, but the request is sent for any
        // candidate. With a null candidate the model stays null and Gson turns it into the text
        // "null", which is still sent.
        LogUtil.debugLog("KurentoConnectionManage", "Enter enableAudio(), candidate: " + candidate + ", enable: " + isEnable + ", mLocalUserId: " + mLocalUserId + ", mWebRTCConnectionManager: " + this.mWebRTCConnectionManager);
        if(candidate != null && candidate.getmUserId().equals(mLocalUserId) ) {
            if(this.mWebRTCConnectionManager != null) {
                this.mWebRTCConnectionManager.enableAudio(isEnable);
            }
        }
        UserMuteAudioRequest model = null;
        if(candidate != null){
            model = UserMuteAudioRequest.UserMuteAudioRequestBuilder.createUserMuteAudioRequestModel()
                    .shareAudio(isEnable)
                    .withUserId(candidate.getmUserId())
                    .build();
        }
        onRequest(mGson.toJson(model));
        LogUtil.debugLog("KurentoConnectionManage", "Exit enableAudio()");
    }

    public void enableVideo(Candidate candidate, boolean isEnable){
        // The local mute flag and camera change only when the WebRTC manager exists; the request
        // is sent either way.
        LogUtil.debugLog("KurentoConnectionManage", "Enter enableVideo(), candidate: " + candidate + ", enable: " + isEnable + ", mLocalUserId: " + mLocalUserId + ", mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        if(candidate != null && candidate.getmUserId().equals(mLocalUserId)) {
            if(mWebRTCConnectionManager != null) {
                mLocalCandidate.setIsVideoMute(!isEnable);
                mWebRTCConnectionManager.enableVideo(isEnable);
            }
        }
        UserVideoOffOnRequest model = null;
        if(candidate != null) {
            model = UserVideoOffOnRequest.UserMuteVideoRequestBuilder.createUserMuteVideoRequestModel()
                    .shareVideo(isEnable)
                    .withUserId(candidate.getmUserId())
                    .build();
        }
        onRequest(mGson.toJson(model));
        LogUtil.debugLog("KurentoConnectionManage", "Exit enableVideo()");
    }

    public void updateVideoConfig(NBMMediaConfiguration.VIDEO_CONFIG videoConfig) {
        // A null config is passed through as is, as RESEND_OFFER does.
        if(mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.updateVideoConfig(videoConfig, mLocalCandidate);
        }
    }

    public void setVirtualBackground(PreviewId previewId, Bitmap bitmap) {
        if(mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.setVirtualBackground(previewId, bitmap);
        }
    }

    @Override
    public void endCall(boolean isEndMeeting, String message, String reason) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter endCall(), finishMeeting: " + isEndMeeting + ", message: " + message + ", mWebRTCConnectionManager: "+ mWebRTCConnectionManager);
        // A sharing detail is sent only when the local user is not sharing but another platform
        // is.
        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && !RemoteCandidatesInfo.getInstance().getLocalCandidate().isShareScreen()) {
            if (RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
                LogUtil.debugLog("KurentoConnectionManage", "isOtherPlatformSharingScreen == true");
                Utils.getCurrentTimeStampFromServerAndSendSharingDetail(false, false);
            }
        }
        if (mKurentoListener != null) {
            mKurentoListener.endOtherConnections(message);
        }
        // Tells the server whether other participants remain.
        boolean isMoreUserAvailable = RemoteCandidatesInfo.getInstance().getRemoteParticipantCount() > 0;
        int errorCode = CLOSED_BY_USER;
        if (isEndMeeting) {
            SendEndRoomRequest leaveRoomModel = SendEndRoomRequest.EndRoomRequestModelBuilder.getEndRoomRequestModelBuilder().
                    setMoreUserAvailable(isMoreUserAvailable).
                    build();
            String jsonString = mGson.toJson(leaveRoomModel);
            // Other participants get a remoteUserLeft broadcast before the leave request; the
            // leave-without-join path sends none.
            broadCastLeaveMeeting(message);
            onRequest(jsonString);
        } else {
            if (message.equals(SocketClosedMessage.FORCE_DISCONNECT.getErrorMessage())) {
                errorCode = FORCE_DISCONNECT_BY_HOST;
                RemoteCandidatesInfo.getInstance().setForceDisconnect(true);
                SendLeaveRoomRequest leaveRoomModel = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder().
                        withMessage("Disconnected by Owner").
                        build();
                String jsonString = mGson.toJson(leaveRoomModel);
                broadCastLeaveMeeting(message);
                onRequest(jsonString);
            } else if (message.equals(SocketClosedMessage.LEAVE_MEETING_WITHOUT_JOIN.getErrorMessage())) {
                errorCode = LEAVE_ROOM_WITHOUT_JOIN;
                LeaveRoomWithoutJoinRequest leaveRoomWithoutJoinModel = LeaveRoomWithoutJoinRequest.LeaveRoomWithoutJoinRequestBuilder.createLeaveRoomWithoutJoinRequestModel().
                        setUserId(Provider.getStorage().getUserIdOfWaitingParticipant()).
                        build();
                String jsonString = mGson.toJson(leaveRoomWithoutJoinModel);
                onRequest(jsonString);
            } else {
                SendLeaveRoomRequest leaveRoomModel = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder().
                        setMoreUserAvailable(isMoreUserAvailable).withMessage(reason).
                        build();
                String jsonString = mGson.toJson(leaveRoomModel);
                broadCastLeaveMeeting(message);
                onRequest(jsonString);
            }
        }
        // onClose runs for every path, so the session is closed even when no request could be
        // sent.
        onClose(errorCode, message, false);
        LogUtil.debugLog("KurentoConnectionManage", "Exit endCall()");
    }

    @Override
    public void reqToUpdateVideoStream(int width) {
        if (mLocalCandidate != null && mValidateMeetingResponse != null && mValidateMeetingResponse.isEnableSimulcast()) {
            reqToUpdateVideoStream(mLocalUserId, width);
        }
    }

    @Override
    public String getActiveSpeakerId() {
        String userId = null;
        if (mActiveCandidate != null) {
            userId = mActiveCandidate.getmUserId();
        }
        return userId;
    }

    private void broadCastLeaveMeeting(String message) {
        // Broadcasts a remoteUserLeft payload with the local name and the reason; skipped without
        // a local candidate.
        LogUtil.debugLog("KurentoConnectionManage", "broadCastLeaveMeeting: ");
        if(mLocalCandidate == null){
            return;
        }
        broadCastWithPayload(PayLoadRequestModel.PayLoadRequestModelBuilder.aPayLoadRequestModel().
                withRsp("remoteUserLeft").
                withUserName(mLocalCandidate.getmName()).
                withReason(message)
                .build());
    }

    public void switchCam() {
        if(this.mWebRTCConnectionManager != null) {
            this.mWebRTCConnectionManager.switchCamera();
        }
    }

    public void drawSurfaceViewOfCandidate(Candidate candidate, VideoSink surfaceViewRender, boolean drawForActiveSpeaker) {
        // Drawing and renderer removal are passed to the WebRTC manager and skipped when it is
        // null.
        LogUtil.debugLog("KurentoConnectionManage", "drawSurfaceViewOfCandidate: candidate: " + candidate+ ",surfaceViewRender: " +surfaceViewRender);
        if(this.mWebRTCConnectionManager != null) {
            this.mWebRTCConnectionManager.drawSurfaceViewOfCandidate(candidate, surfaceViewRender, drawForActiveSpeaker);
        }
    }

    public void removeRendererOfCandidate(VideoSink surfaceView, boolean isPip) {
        try {
            if(mWebRTCConnectionManager != null) {
                LogUtil.debugLog("KurentoConnectionManage", "removeRendererOfCandidate: surfaceview: "+surfaceView);
                mWebRTCConnectionManager.removeRendererOfCandidate(surfaceView, isPip);
            }else {
                LogUtil.errorLog("KurentoConnectionManage", "removeRendererOfCandidate: surfaceview is null");
            }
        }catch (Exception e){
            LogUtil.errorLog("KurentoConnectionManage", "removeRendererOfCandidate : "+ e.getStackTrace());
        }
    }

    @Override
    public void shareVoiceLevel(double level) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter shareVoiceLevel voiceLevel : " + level);
        IVoiceLevelSendRequest iVoiceLevelSendRequestModel = IVoiceLevelSendRequest.VoiceLevelRequestSenderBuilder.createVoiceLevelReqSenderBuilder()
                .setVoiceLevel(level)
                .setSenderId(mLocalUserId)
                .build();
        String jsonString = mGson.toJson(iVoiceLevelSendRequestModel);
        onRequest(jsonString);
    }

    @Override
    public void getActiveUsr() {
        GetActiveUserRequest getActiveUserRequest = GetActiveUserRequest.GetActiveUserRequestBuilder.createVGetActiveUserRequestBuilder().build();
        String jsonString = mGson.toJson(getActiveUserRequest);
        onRequest(jsonString);
    }

    public void sendMuteAllRequest(boolean mute) {
        // mute true sends shareAudio false and records the all-mute flag on the local candidate.
        if (mLocalCandidate != null) {
            LogUtil.debugLog("KurentoConnectionManage", "Enter sendMuteAllRequest()");
            mLocalCandidate.setmIsAllAudioMute(mute);
            AllMuteAudioRequest allMuteAudioRequestModel = AllMuteAudioRequest.AllMuteAudioRequestBuilder.createAllMuteAudioRequestModel().shareAudio(!mute).build();
            onRequest(mGson.toJson(allMuteAudioRequestModel));
            LogUtil.debugLog("KurentoConnectionManage", "Exit sendMuteAllRequest()");
        }else {
            LogUtil.errorLog("KurentoConnectionManage", "sendMuteAllRequest: localcandidate is null");
        }
    }

    public void sendAllVideoPauseRequest(boolean mute) {
        // Muting everyone clears the video-enabled list; mLocalCandidate must be set.
        LogUtil.debugLog("KurentoConnectionManage", "Enter sendVideoShowRequest()");
        if (mute) {
            RemoteCandidatesInfo.getInstance().clearVideoEnabledUserData(); //clear the array when everyone's video is disabled
        }
        mLocalCandidate.setmIsAllVideoOff(mute);
        AllVideoOffOnRequest allMuteVideoRequestModel = AllVideoOffOnRequest.AllMuteVideoRequestBuilder.createAllMuteVideoRequestModel().shareVideo(!mute).build();
        onRequest(mGson.toJson(allMuteVideoRequestModel));
        LogUtil.debugLog("KurentoConnectionManage", "Exit sendVideoShowRequest()");
    }


    public void grabPresnterRights()
    {
        LogUtil.debugLog("KurentoConnectionManage", "grabPresnterRights: ");
        PassingPresenterRightRequest passingPresenterRightRequest = PassingPresenterRightRequest.PassingPresenterRightRequestModelBuilder
                .getPassingPresenterRightRequestModelBuilder().withUserID(mLocalUserId).build();
        onRequest(mGson.toJson(passingPresenterRightRequest));
    }
    public boolean isWebSocketConnected()
    {
        LogUtil.debugLog("KurentoConnectionManage", "isWebSocketConnected");
        boolean retValue=false;
        if( mKurentoRoomAPI != null)
        {
            retValue = mKurentoRoomAPI.isWebSocketConnected();
            if(retValue == false)
            {
                LogUtil.debugLog("KurentoConnectionManage", "isWebSocketConnected: connection state: " + mKurentoRoomAPI.getReadyState());
                if( mKurentoRoomAPI.getReadyState() == ReadyState.OPEN)
                {
                    LogUtil.debugLog("KurentoConnectionManage", "Timer start");
                }

            }
        }
        else
        {
            LogUtil.errorLog("KurentoConnectionManage", "isWebSocketConnected: mKurentoRoomAPI:"  + mKurentoRoomAPI);
        }
        return retValue;
    }

    public void shareWhiteBoard(WhiteBoardData whiteBoardData, boolean startStop){
        //construct the white board data
        ShareWhiteBoardRequestModel shareWhiteBoardRequestModel = new ShareWhiteBoardRequestModel();
        shareWhiteBoardRequestModel.setUserId(mLocalUserId);
        shareWhiteBoardRequestModel.setShareWhiteBoard(startStop);
        shareWhiteBoardRequestModel.setWhiteBoardData(whiteBoardData);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // densityDpi / 160 is the density factor; sizes are divided by it. At 320 dpi the factor
        // is 2.0, so a constant of 900 gives 450.
        float dpi = displayMetrics.densityDpi/160f;
        float dpiActualWidth = ConstantClass.WHITE_BOARD_WIDTH/dpi;
        float dpIActualHeight = ConstantClass.WHITE_BOARD_HEIGHT/dpi;
        int width=(int) dpiActualWidth;
        int height=(int) dpIActualHeight;
        String whiteBoardUrl = whiteBoardData.getUrl();
        String widthString = "width=\"";
        String widthStringNewWidth = widthString + width;
        String heightString = "height=\"";
        String heightStringNewWidth = heightString + height;

        // Rewrites width="N" (1 to 5 digits) in the url. For example width="1200 becomes
        // width="450; the same is done for height.
        Pattern widthPattern = Pattern.compile("width=\"[0-9]{1,5}");
        Matcher widthMatcher = widthPattern.matcher(whiteBoardUrl);
        String widthModifiedWhiteBoardUrl = widthMatcher.replaceAll(widthStringNewWidth);
        Pattern heightPattern = Pattern.compile("height=\"[0-9]{1,5}");
        Matcher heightMatcher = heightPattern.matcher(widthModifiedWhiteBoardUrl);
        String modifiedWhiteBoardUrl = heightMatcher.replaceAll(heightStringNewWidth);

        // The url, width and height are written back through getWhiteBoardData before serialising.
        shareWhiteBoardRequestModel.getWhiteBoardData().setUrl(modifiedWhiteBoardUrl);
        shareWhiteBoardRequestModel.getWhiteBoardData().setHeight(height);
        shareWhiteBoardRequestModel.getWhiteBoardData().setWidth(width);
        String requestJson=mGson.toJson(shareWhiteBoardRequestModel);
        onRequest(requestJson);

        LogUtil.debugLog("KurentoConnectionManage", "shareWhiteBoardRequest(), requestJson: " + requestJson);
    }


    public void vDatOnAudioChange(int pageNo)
    {
        LogUtil.debugLog("KurentoConnectionManage", "Enter vDatOnChange()");
        if (pageNo < 1)
        {
            pageNo = 1;
        }

        MediaStreamRequest mediaStreamRequest = MediaStreamRequest.MediaStreamRequestBuilder.
                MediaStreamRequestModel().forPageNO(pageNo).withTilesNo(UIUtil.getNoOfParticipantTiles(RemoteCandidatesInfo.getInstance().getLayoutType(), mContext)).build();
        String requestJson = mGson.toJson(mediaStreamRequest);
        onRequest(requestJson);
        LogUtil.debugLog("KurentoConnectionManage", "Exit vDatOnChange()");
    }

    public void handleAudioOutputWebrtc(boolean shouldMicOn, String userId)
    {
        LogUtil.debugLog("KurentoConnectionManage", "handleAudioOutputWebrtc: ");
        if (null != mWebRTCConnectionManager)
        {
            mWebRTCConnectionManager.handleAudioOutput(shouldMicOn, userId);
        }
    }

    public void removeAllRenderers()
    {
        LogUtil.debugLog("KurentoConnectionManage", "removeAllRenderers: ");
        if (null != mWebRTCConnectionManager)
        {
            mWebRTCConnectionManager.removeAllRenderers();
        }
    }
    public void doPollActivity(boolean onPoll, Integer pollInt)
    {
        LogUtil.debugLog("KurentoConnectionManage", "doPollActivity: startPoll: " + onPoll + ", pollId: " + pollInt);
        if (null != mLocalCandidate) {

            PollLaunchRequest.PollLaunchRequestBuilder pollLaunchRequestBuilder = new PollLaunchRequest.PollLaunchRequestBuilder()
                                                                                                   .startPoll(onPoll)
                                                                                                   .withPollId(pollInt)
                                                                                                   .withUserId(mLocalCandidate.getmUserId());
            if (null != Provider.getStorage().getUserName() && !Provider.getStorage().getUserName().isEmpty())
            {
                pollLaunchRequestBuilder.withEmail(Provider.getStorage().getUserName());
            }
            PollLaunchRequest pollLaunchRequest = pollLaunchRequestBuilder.build();

            onRequest(mGson.toJson(pollLaunchRequest));
        }
        else {
            LogUtil.errorLog("KurentoConnectionManage", "doPollActivity: localcandidate is null");
        }
    }

    public void sharePollAnswer(Integer pollId, Integer questionId, Integer answerId)
    {
        LogUtil.debugLog("KurentoConnectionManage", "sharePollAnswer: questionId: " + questionId + ", pollId: " + pollId + ", answerId: " + answerId);
        if (null == mValidateMeetingResponse)
            {
                LogUtil.errorLog("KurentoConnectionManage", "sharePollAnswer: validateMeetingResponse is null");
                return;
            }

        if (null != mLocalCandidate) {

            SharePollAnswerRequestModel sharePollAnswerRequestModel = SharePollAnswerRequestModel.SharePollAnswerRequestModelBuilder.createSharePollAnswerRequestModel()
                                                                                                    .withpollId(pollId)
                                                                                                    .withUserId(mLocalCandidate.getmUserId())
                                                                                                    .withAnswerId(answerId)
                                                                                                    .withMeetingId(mValidateMeetingResponse.getMeetingId())
                                                                                                    .withQuestionId(questionId)
                                                                                                    .build();

            onRequest(mGson.toJson(sharePollAnswerRequestModel));
        }
        else {
            LogUtil.errorLog("KurentoConnectionManage", "doPollActivity: localcandidate is null");
        }

    }

    public void startStopAnnotationRequest(String userId, int sharedScreenWidth, int sharedScreenHeight, AnnotateEvents event)
    {
        LogUtil.debugLog("KurentoConnectionManage", "startStopAnnotationRequest() with userId: " + userId + ", width: " + sharedScreenWidth + ", height: " + sharedScreenHeight + " and event: " + event);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "startStopAnnotationRequest() localCandidate is null");
            return;
        }
        AnnotateStartStopRequestModel annotateStartStopRequestModel = AnnotateStartStopRequestModel.AnnotateStartStopRequestBuilder.createAnnotateStartStopRequestModel()
                                                                                                                                  .setUserId(userId)
                                                                                                                                  .setSharedScreenWidth(sharedScreenWidth)
                                                                                                                                  .setSharedScreenHeight(sharedScreenHeight)
                                                                                                                                  .setEvent(event.getAnnotateEvent())
                                                                                                                                  .build();
        onRequest(mGson.toJson(annotateStartStopRequestModel));
    }

    public void drawAnnotation(List<CoordinateData> pathCoordinates, String event, boolean iSpot, int colorCode,
                               int strokWidth)
    {

        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "drawAnnotation() localCandidate is null");
            return;
        }
        String animationId = mLocalUserId + "_" + System.currentTimeMillis();
        LogUtil.debugLog("KurentoConnectionManage", "drawAnnotation() with pathCoordinates: " + pathCoordinates + ", userId: " + mLocalUserId + ", annotationEvent: " + event+", shouldShowSpot: " + iSpot+", colorCode: " + colorCode+
                        "annotationId: "+animationId);
        AnnotateDrawRequestModel annotateDrawRequestModel = AnnotateDrawRequestModel.AnnotateDrawRequestBuilder.createAnnotateDrawRequestModel()
                                                                                        .setPath(pathCoordinates)
                                                                                        .setUserId(mLocalUserId)
                                                                                        .setEvent(event)
                                                                                        .shouldShowSpot(iSpot)
                                                                                        .setColorCode(String.format("#%06X", (0xFFFFFF & colorCode)))
                                                                                        .setAnnotationId(animationId)
                                                                                        .withStrokWidth(strokWidth)
                                                                                        .build();
        // Spot and spot canvas clear events are not stored for replay; all other drawings are
        // stored before sending.
        if ((!event.equals(AnnotateEvents.ANNOTATE_SPOT.getAnnotateEvent())) && (!event.equals("annotate_spot_canvas_clr")) )
        {
            //save the ink data
            RemoteCandidatesInfo.getInstance().addAnnotateDrawData(annotateDrawRequestModel);
        }
        onRequest(mGson.toJson(annotateDrawRequestModel));
    }

    public void undoAnnotation()
    {
        LogUtil.debugLog("KurentoConnectionManage", "undoAnnotation() with userId: " + mLocalUserId);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "undoAnnotation() localCandidate is null");
            return;
        }
        AnnotateUndoRedoRequestModel annotateUndoRedoRequestModel = AnnotateUndoRedoRequestModel.AnnotateUndoRedoRequestBuilder.createAnnotateUndoRedoRequestModel()
                                                                                                                                .setUserId(mLocalUserId)
                                                                                                                                .setEvent(AnnotateEvents.ANNOTATE_UNDO.getAnnotateEvent())
                                                                                                                                .setAnnotationId("")
                                                                                                                                .build();
        onRequest(mGson.toJson(annotateUndoRedoRequestModel));
    }

    public void redoAnnotation()
    {
        LogUtil.debugLog("KurentoConnectionManage", "redoAnnotation() with userId: " + mLocalUserId);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "redoAnnotation() localCandidate is null");
            return;
        }
        AnnotateUndoRedoRequestModel annotateUndoRedoRequestModel = AnnotateUndoRedoRequestModel.AnnotateUndoRedoRequestBuilder.createAnnotateUndoRedoRequestModel()
                                                                                                                               .setUserId(mLocalUserId)
                                                                                                                                .setEvent(AnnotateEvents.ANNOTATE_REDO.getAnnotateEvent())
                                                                                                                                .setAnnotationId("")
                                                                                                                                .build();
       onRequest(mGson.toJson(annotateUndoRedoRequestModel));
    }

    public void clearAnnotation()
    {
        LogUtil.debugLog("KurentoConnectionManage", "clearAnnotation() with userId: " + mLocalUserId);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "clearAnnotation() localCandidate is null");
            return;
        }
        AnnotateClearRequestModel annotateClearRequestModel = AnnotateClearRequestModel.AnnotateClearRequestBuilder
                                                                      .createAnnotateClearRequestModel()
                                                                      .setUserId(mLocalUserId)
                                                                      .setEvent(AnnotateEvents.ANNOTATE_CLR.getAnnotateEvent())
                                                                      .build();
        onRequest(mGson.toJson(annotateClearRequestModel));
    }

    public void requestParticipantsRightsToAnnotate(boolean enable)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestParticipantsRightsToAnnotate() with userId: " + " and shouldEnable: " + enable);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestParticipantsRightsToAnnotate() localCandidate is null");
            return;
        }
        AnnotateParticipantsRightsRequest annotateParticipantsRightsRequest = AnnotateParticipantsRightsRequest.AnnotateParticipantsRightsRequestBuilder.createAnnotateParticipantsRightsRequestModel()
                                                                                                                                                            .setUserId(mLocalUserId)
                                                                                                                                                           .setEvent(AnnotateEvents.PARTICIPANT_ANNOTATION_OPTION.getAnnotateEvent())
                                                                                                                                                            .enableParticipantsRights(enable)
                                                                                                                                                            .build();
        onRequest(mGson.toJson(annotateParticipantsRightsRequest));
    }
    public void requestLockMeeting(boolean enable)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestLockMeeting() with userId: " + " and lockMeeting: " + enable);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestLockMeeting() localCandidate is null");
            return;
        }
        LockMeetingRequest lockMeetingRequest = LockMeetingRequest.LockMeetingRequestBuilder.createLockMeetingRequestModel()
                 .setUserId(mLocalUserId)
                 .setLockRoomStatus(enable)
                 .build();
        onRequest(mGson.toJson(lockMeetingRequest));
    }
    public void requestJoinMeetingWhenMeetingIsLocked(String roomName, String userName)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestJoinMeetingWhenMeetingIsLocked() with meetingId: " + roomName);

        ReqJoinMeetingRequest.ReqJoinMeetingRequestBuilder reqJoinMeetingRequestBuilder = ReqJoinMeetingRequest.ReqJoinMeetingRequestBuilder
                .createReqJoinMeetingRequestModel()
                .setUserName(userName)
                .setMeetingId(roomName);

        if (null != Provider.getStorage().getUserIdOfWaitingParticipant())
        {
            reqJoinMeetingRequestBuilder.setWaitingUserId(Provider.getStorage().getUserIdOfWaitingParticipant());
        }
        ReqJoinMeetingRequest reqJoinMeetingRequest = reqJoinMeetingRequestBuilder.build();
        onRequest(mGson.toJson(reqJoinMeetingRequest));
        mKurentoListener.onRequestJoinMeetingFromRequester();
    }

    public void requestJoinMeetingAllow(ArrayList<String> userIDs)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestJoinMeetingAllow() with userIds: " + userIDs);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestJoinMeetingAllow() localCandidate is null");
            return;
        }
        AllowParticipantRequest allowParticipantRequest = AllowParticipantRequest.AllowParticipantRequestBuilder.createAllowParticipantRequestModel()
                              .setUserId(userIDs)
                              .build();

        onRequest(mGson.toJson(allowParticipantRequest));
    }

    public void requestJoinMeetingDeny(ArrayList<String> userIDs)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestJoinMeetingDeny() with userIds: " + userIDs);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestJoinMeetingDeny() localCandidate is null");
            return;
        }
        DenyParticipantRequest denyParticipantRequest = DenyParticipantRequest.DenyParticipantRequestBuilder.createDenyParticipantRequestModel()
                               .setUserId(userIDs)
                               .build();
        onRequest(mGson.toJson(denyParticipantRequest));
    }

    public void requestPinCandidate(String userId)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestPinCandidate() with userId: " + userId);
        if (null == mLocalCandidate)
        {
            return;
        }
        PinCandidateRequest pinCandidateRequest = new PinCandidateRequest();
        pinCandidateRequest.setUserId(mLocalUserId);
        pinCandidateRequest.setPinParticipantUserId(userId);
        pinCandidateRequest.setRoomName(mValidateMeetingResponse.getMeetingId());
        onRequest(mGson.toJson(pinCandidateRequest));
    }

    public void requestUnpinCandidate(String userId)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestUnpinCandidate() with userId: " + userId);
        if (null == mLocalCandidate)
        {
            return;
        }
        UnPinCandidateRequest unPinCandidateRequest = new UnPinCandidateRequest();
        unPinCandidateRequest.setUserId(mLocalUserId);
        unPinCandidateRequest.setUnPinParticipantUserId(userId);
        unPinCandidateRequest.setRoomName(mValidateMeetingResponse.getMeetingId());
        onRequest(mGson.toJson(unPinCandidateRequest));
    }

    public void requestLeaveRoomWithoutJoin(String userId)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestLeaveRoomWithoutJoin() with userId: " + userId);
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestLeaveRoomWithoutJoin() localCandidate is null");
            return;
        }
        LeaveRoomWithoutJoinRequest leaveRoomWithoutJoinRequest = LeaveRoomWithoutJoinRequest.LeaveRoomWithoutJoinRequestBuilder.createLeaveRoomWithoutJoinRequestModel()
                                                                          .setUserId(userId)
                                                                          .build();
        onRequest(mGson.toJson(leaveRoomWithoutJoinRequest));
    }

    public void requestChangeCoHostRight(String userId, boolean hasEditRights)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestChangeCoHostRight()");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestFChangeCoHostRight() localCandidate is null");
            return;
        }
        ChangeCoHostRightRequest changeCoHostRightRequest =  ChangeCoHostRightRequest.ChangeCoHostRightRequestBuilder.createChangeCoHostRightRequestModel()
                                                                         .setRoomName(mValidateMeetingResponse.getMeetingId())
                                                                         .setCoHostId(userId)
                                                                         .setState(hasEditRights ? 1 : 0)
                                                                         .build();
        onRequest(mGson.toJson(changeCoHostRightRequest));

    }
    /**
     * request for getting url to upload PPT.
     */
    public void requestPPTUploadURl(String fileName)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestPPTUploadURl()");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestPPTUploadURl localCandidate is null");
            return;
        }
        GetPPTUploadURLReqModel getPPTUploadURLReqModel = new GetPPTUploadURLReqModel.GetPPTUploadReqModelBuilder()
                    .withUserId(mLocalUserId)
                    .withFileName(fileName)
                    .withRoomName(mValidateMeetingResponse.getMeetingId())
                    .build();

        onRequest(mGson.toJson(getPPTUploadURLReqModel));
    }

    /**
     * Method to start the PPT presentation.
     */
    public void startPPTPresentationRequest(String presentationId, String fileName)
    {
        LogUtil.errorLog("KurentoConnectionManage", "startPPTPresentationRequest()");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "startPPTPresentationRequest() localCandidate is null");
            return;
        }
        StartPresentationReqModel startPresentationReqModel = new StartPresentationReqModel.StartPresentationReqBuilder()
                .withPresentationId(presentationId)
                .withUserID(mLocalUserId)
                .withFilename(fileName)
                .build();
        onRequest(mGson.toJson(startPresentationReqModel));
    }

    public void getPPTSlideURLsRequest(ArrayList<Integer> pagesToLoad)
    {
        LogUtil.debugLog("KurentoConnectionManage", "getPPTSlideURLsRequest()");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "getPPTSlideURLsRequest() localCandidate is null");
            return;
        }

        GetSlideURLRequestModel getSlideURLRequestModel = new GetSlideURLRequestModel.GetSlideURLReqBuilder()
                .withPages(pagesToLoad)
                .withUserId(mLocalUserId)
                .withAnnotation(false)
                .build();

        onRequest(mGson.toJson(getSlideURLRequestModel));
    }

    public void requestPPTAnnotation(int pageNumber)
    {
        if (null == mLocalCandidate)
        {
            return;
        }
        ArrayList<Integer> pagesToLoad = new ArrayList<>();
        pagesToLoad.add(pageNumber);

        GetSlideURLRequestModel getSlideURLRequestModel = new GetSlideURLRequestModel.GetSlideURLReqBuilder()
                .withPages(pagesToLoad)
                .withUserId(mLocalUserId)
                .withAnnotation(true)
                .build();

        onRequest(mGson.toJson(getSlideURLRequestModel));
    }

    public void requestUpdatePresenterPage(String userId, int presentersPage)
    {
        LogUtil.errorLog("KurentoConnectionManage", "requestUpdatePresenterPage()");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "requestUpdatePresenterPage() localCandidate is null");
            return;
        }
        UpdatePresenterPageReqModel updatePresenterPageReqModel = new UpdatePresenterPageReqModel.UpdatePresenterPageBuilder()
                .withPresenterPage(presentersPage)
                .withPresenterId(userId)
                .build();
        onRequest(mGson.toJson(updatePresenterPageReqModel));
    }

    public void StopPPTPresentationRequest()
    {
        LogUtil.errorLog("KurentoConnectionManage", "StopPPTPresentationRequest() ");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "StopPPTPresentationRequest() localCandidate is null");
            return;
        }
        StopPresentationReqModel stopPresentationReqModel = new StopPresentationReqModel.StopPresentationBuilder()
                .withPresentationId(RemoteCandidatesInfo.getInstance().getPresentationId())
                .withUserId(mLocalUserId)
                .withRoomName(mValidateMeetingResponse.getMeetingId())
                .build();
        onRequest(mGson.toJson(stopPresentationReqModel));
    }

    public void lockPPTPresentationScroll(String presenterId, boolean shouldLock)
    {
        LogUtil.errorLog("KurentoConnectionManage", "lockPPTPresentationScroll() ");
        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "lockPPTPresentationScroll() localCandidate is null");
            return;
        }
        LockPresenterScrollReqModel lockPresenterScrollReqModel = new LockPresenterScrollReqModel.LockPresenterScrollBuilder()
                .withLock(shouldLock)
                .withPresenterId(presenterId)
                .build();
        onRequest(mGson.toJson(lockPresenterScrollReqModel));
    }


    public void updateRecordingState(OwnerRecordingState state) {
        // Only owners and co-hosts send; owner is sent as 1 or 0 and the audio-only flag comes
        // from RemoteCandidatesInfo.
        LogUtil.debugLog("KurentoConnectionManage", "updateRecordingState: " + state);
        if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
            RecordingRequest recordingRequest = RecordingRequest.RecordingRequestBuilder.aRecordingRequest()
                    .withHost_name(mLocalCandidate.getmName())
                    .withHost_email(Provider.getStorage().getUserName())
                    .withIs_owner(mLocalCandidate.isOwner() ? 1 : 0)
                    .withMeeting_refid(mValidateMeetingResponse.getMeetingId())
                    .withAudioOnly(RemoteCandidatesInfo.getInstance().isRecordingAudioOnly())
                    .withState(state.name())
                    .build();
            String request = mGson.toJson(recordingRequest);
            onRequest(request);
        }
    }


    public void sendStartStopAnnotationReq(AnnotateEvents events, String base64Image, boolean requestParticipantRights) {

        this.mBase64Image = base64Image;

        // The stored details keep the latest event, which USRARR reads to decide whether to replay
        // annotation.
        if (RemoteCandidatesInfo.getInstance().getAnnotationDetails() != null) {
            RemoteCandidatesInfo.getInstance().getAnnotationDetails().setEvent(events.getAnnotateEvent());
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Full display size in pixels from the default display.
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        float mWidthPixels = displayMetrics.widthPixels;
        float mHeightPixels = displayMetrics.heightPixels;

        startStopAnnotationRequest(mLocalUserId, (int) mWidthPixels, (int) mHeightPixels, events);
        // A null image sends no screenshot.
        if (base64Image != null) {
            sendSharedScreenShot();
        }

        // request participant rights if in case he is annotation enabled
        if (requestParticipantRights && events == AnnotateEvents.ANNOTATE_START) {
            requestParticipantsRightsToAnnotate(PreferenceUtil.getParticipantAnnotationState(mContext));
        }

    }


    public int getStatusBarHeight() {
        // Looks up the system dimension by name; returns 0 when it does not exist.
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public int getNavigationHeight() {
        // Same lookup for the navigation bar height.
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    private void sendSharedScreenShot() {

        Log.d("KurentoConnectionManage", "sendSharedScreenShot: localCandidate: " + mLocalCandidate + ", baseimage: " + mBase64Image);

        if (mLocalCandidate != null && mBase64Image != null) {

            List<String> chunkList = new ArrayList<>();
            int chunkSize = 5000;
            int totalChunks = (mBase64Image.length() / chunkSize) + 1;
            int startIndex = 0;
            int endIndex;
            for (int i = 0; i < totalChunks; i++) {
                endIndex = startIndex + chunkSize;
                if (endIndex > mBase64Image.length()) {
                    endIndex = mBase64Image.length();
                }
                String chunk = mBase64Image.substring(startIndex, endIndex);
                chunkList.add(chunk);
                startIndex = endIndex;

                if (endIndex == mBase64Image.length()) {
                    break;
                }
            }

            for (int i = 0; i < chunkList.size(); i++) {
                String chunk = chunkList.get(i);
                SharedScreenShotRequestModel model = SharedScreenShotRequestModel.SharedScreenShotRequestBuilder
                        .createSharedScreenShotRequestModel()
                        .withScreenShot(chunk)
                        .withTotalChunks(chunkList.size())
                        .withChunkNum((i + 1))
                        .build();
                onRequest(mGson.toJson(model));
            }
        } else {
            LogUtil.errorLog("KurentoConnectionManage","sendSharedScreenShot() localCandidate: "+mLocalCandidate+ ", mbase64Imge: "+mBase64Image);
        }

    }

    public void sendDrawAnnotationDetails(List<CoordinateData> point,
                                          String toUserId,
                                          boolean isDrawing,
                                          int imageHeight) {
    }

    private void reqToDisconnectVideo(String currentActiveUserId) {
        // Asks the server to stop video from a previous speaker; only for a remote candidate whose
        // ICE state is CONNECTED.
        LogUtil.debugLog("KurentoConnectionManage","reqToDisconnectVideo: "+currentActiveUserId);
        if (mLocalCandidate != null && !currentActiveUserId.equals(mLocalCandidate.getmUserId())) {
            Candidate preCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(currentActiveUserId);
            if (preCandidate != null && preCandidate.getState() == PeerConnection.IceConnectionState.CONNECTED) {
                DisconnectVideoRequest disconnectVideoRequest = DisconnectVideoRequest.DisconnectVideoRequestSenderBuilder.createDisconnectVideoReqSenderBuilder()
                        .withUserId(mLocalCandidate.getmUserId())
                        .toUserId(currentActiveUserId)
                        .build();
                String request = mGson.toJson(disconnectVideoRequest);
                onRequest(request);
            }
        }
    }

    private boolean updateActiveCandidate(String activeUserId, boolean isScreenSharing) {
        // Decides who is shown as main speaker. A self-started screen share is never active;
        // without force, an already active share or whiteboard keeps its place; a pin overrides a
        // camera speaker unless the new candidate is sharing. Returns false when nothing changed.
        Candidate newCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(activeUserId);
        LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate: forceUpdate: " + isScreenSharing);

        // Unknown ids change nothing; the error is logged only for forced updates.
        if (newCandidate == null) {
            if (isScreenSharing) {
                LogUtil.errorLog("KurentoConnectionManage", "updateActiveCandidate: activeuserId does not exists inlist" + activeUserId);
            }

            return false;

        } else {
            LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate: newCandidate: " + newCandidate);
        }

        if (newCandidate.isShareScreen() && newCandidate.getScreenShareInitiatorId() != null && newCandidate.getScreenShareInitiatorId().equals(mLocalUserId)) {
            LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate Not, self sharing screen");
            // client is sharing screen, do not set it as active candidate.
            return false;
        }

        // isScreenSharing true forces the update past these checks.
        if (mActiveCandidate != null && !isScreenSharing) {
            if (mActiveCandidate == newCandidate) {
                LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate: already active candidate");
                // newCandidate is already active
                return false;
            } else if (!newCandidate.isShareScreen() && !newCandidate.isShareWhiteBoard()) {
                // newCandidate is not a screen share candidate.
                if (mActiveCandidate.isShareScreen()) {
                    LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate Not, is already Sharing Screen");
                    // already a client is sharing screen, do not set this new candidate as active candidate.
                    return false;
                } else if (mActiveCandidate.isShareWhiteBoard()) {
                    LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate Not, is already Sharing White Board");
                    // already a whiteboard, do not set this new candidate as active candidate.
                    return false;
                }
            }
        }

        String previousActiveUserId = null;
        if (mActiveCandidate != null)
            previousActiveUserId = mActiveCandidate.getmUserId();

        Candidate pinnedCandidate = RemoteCandidatesInfo.getInstance().getPinnedCandidate();
        // With no pin, the new candidate simply becomes active.
        if (pinnedCandidate == null) {
            // if pinned client is not available, set the the newCandidate as active candidate.
            // irrespective of screenshare or camera is active
            mActiveCandidate = newCandidate;
        } else {
            // An active share or whiteboard stays active even when a pin exists.
            if (mActiveCandidate.isShareScreen() || mActiveCandidate.isShareWhiteBoard()) {
                // If some one is screen sharing, the active candidate stays the screen share.
            } else {
                // If active candidate is not a screen share candidate, and pinned client just connected to pin screen.
                // pin pinned client as active client.
                mActiveCandidate = pinnedCandidate;
                if (newCandidate.isShareScreen() || newCandidate.isShareWhiteBoard()) {
                    // if pinned client is available and also if newCandiate is sharing screen. force as active candidate
                    mActiveCandidate = newCandidate;
                }
            }
        }
        // Only camera speakers become the fallback for when a share stops.
        if (!mActiveCandidate.isShareScreen() && !mActiveCandidate.isShareWhiteBoard()) {
            prevActiveCandidate = mActiveCandidate.getmUserId();
        }

        if (mKurentoListener != null) {
            LogUtil.debugLog("KurentoConnectionManage", "refreshActiveSurfaceView(), updated kurento active candidate  : " + newCandidate.getmName());

            mKurentoListener.onActiveUserUpdated(mActiveCandidate);
        }

        // The previous speaker's extra stream is dropped when it changed, is not on the VDET page,
        // and the local user is not audio only.
        if (previousActiveUserId != null && !previousActiveUserId.equals(mActiveCandidate.getmUserId())
                && !vDetUserList.contains(previousActiveUserId) && mLocalCandidate != null && !mLocalCandidate.isOnlyAudio()) {
            reqToDisconnectVideo(previousActiveUserId);
        }


        LogUtil.debugLog("KurentoConnectionManage", "Exit updateActiveCandidate(), returning true");

        return true;
    }

    @Override
    public void screenSharingMediaChangeOffer(MediaChangeOfferRequest offerRequest) {
        // Sends the screen-share media change offer as built by the WebRTC manager.
        String request = mGson.toJson(offerRequest);
        onRequest(request);
    }

    public void disconnectUser(Candidate candidate) {
        // Asks the server to disconnect the given participant.
        UserDisconnectOnRequest userDisconnectOnRequest = UserDisconnectOnRequest.UserDisconnectOnRequestBuilder.createUserDiscconnectRequestModel()
                .withUserId(candidate.getmUserId())
                .build();
        String request = mGson.toJson(userDisconnectOnRequest);
        onRequest(request);
    }

    public void refreshLocalStream() {
        // Asks the WebRTC manager to update the local stream; skipped when it is null.
        LogUtil.debugLog("KurentoConnectionManage","refreshLocalStream: "+mWebRTCConnectionManager);
        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.updateLocalStream();
        }
    }

    private void setTimerOnHeartBeat() {
        // Starts a one-second tick, first run at once. Each tick adds 1000 to the counters instead
        // of reading the clock. With a join at T and no HRTBEAT, the 15 s window trips at about
        // tick 16 and the 100 s deadline ends the call at about tick 101. Ticks run on the
        // executor thread.
        try {
            if (executorService != null) {
                executorService.shutdownNow();
            }
            executorService = Executors.newSingleThreadScheduledExecutor();
            Runnable task = new Runnable() {
                public void run() {

                    startTimeoutInterval = startTimeoutInterval + 1000;
                    heartbeatSession = heartbeatSession + 1000;
                    heartbeatClearSession = heartbeatClearSession + 1000;

                    if (heartbeatClearSession > heartbeatClearSessionTimeout) {
                        stopExecutiveService();
                        // Stops the ticks first, then ends the call with the clear-session
                        // message.
                        endCall(false, SocketClosedMessage.CLEAR_SESSION.getErrorMessage(), "Clear Session");
                    } else if (startTimeoutInterval > endTimeoutInterval) {
                        if (mKurentoListener != null) {
                            mKurentoListener.showToastMessage("Poor connectivity...");
                        }
                        // After the toast the window restarts from the clock, so the toast repeats
                        // about every 16 s without heartbeats.
                        startTimeoutInterval = System.currentTimeMillis();
                        endTimeoutInterval = System.currentTimeMillis() + 15000;
                    }
                }
            };

            executorService.scheduleWithFixedDelay(task, 0, 1, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtil.debugLog("KurentoConnectionManage", "" + e.getStackTrace());
        }
    }

    private void resetHeartBeatTimer() {
        // Called on HRTBEAT: both deadlines move forward from now; heartbeatSession is not
        // changed.
        try {

            startTimeoutInterval = System.currentTimeMillis();

            heartbeatClearSession = System.currentTimeMillis();
            heartbeatClearSessionTimeout = System.currentTimeMillis() + (100 * 1000);

            endTimeoutInterval = System.currentTimeMillis() + 15000;
        } catch (Exception e) {
            LogUtil.debugLog("KurentoConnectionManage", "" + e.getStackTrace());
        }
    }

    public Candidate getActiveCandidate() {
        // May be null before EXISUSR.
        return mActiveCandidate;
    }

    public void reqToChooseAudioCall(boolean isAudio) {
        // Tells the server whether to send this device video; mLocalCandidate must be set.
        LogUtil.debugLog("KurentoConnectionManage", "requestToShowAllUserVideo: onlyAudioCall: " + isAudio);
        RecieveOnlyAudioReq videoReq = RecieveOnlyAudioReq.RecieveOnlyAudioReqModelBuilder.getRecieveOnlyAudioReqModelBuilder()
                .withUserID(mLocalCandidate.getmUserId())
                .withVideoOff(isAudio)
                .build();
        String request = mGson.toJson(videoReq);
        onRequest(request);
    }

    @Override
    public void reqToReconnectRemoteStream(Candidate remoteCandidate) {
        if (remoteCandidate != null) {
            LogUtil.debugLog("KurentoConnectionManage", "reqToReconnectRemoteStream: " + remoteCandidate.getmName());
            ReconnectRemoteStreamReq reconnectRemoteStream = ReconnectRemoteStreamReq.ReconnectRemoteStreamReqModelBuilder.getReconnectRemoteStreamReqModelBuilder()
                    .withUserID(mLocalCandidate.getmUserId())
                    .withRemoteId(remoteCandidate.getmUserId())
                    .build();
            onRequest(mGson.toJson(reconnectRemoteStream));
        } else {
            LogUtil.errorLog("KurentoConnectionManage", "reqToReconnectRemoteStream: remotecandidate not found");
        }
    }

    @Override
    public void reqToBroadcastConnectionState(Candidate candidate) {
        if (candidate != null && mLocalCandidate != null) {
            LogUtil.debugLog("KurentoConnectionManage", "reqToBroadcastConnectionState: candidate: " + candidate.getmName());
            PayLoadRequestModel.PayLoadRequestModelBuilder payLoadRequestModelBuilder = PayLoadRequestModel.PayLoadRequestModelBuilder.aPayLoadRequestModel();
            if (candidate == mLocalCandidate) {
                payLoadRequestModelBuilder.withRsp("SELF_ICE_CONNECTED");
            } else {
                payLoadRequestModelBuilder.withRsp("REMOTE_PEER_ICE_CONNECTED")
                        .withRemoteUserId(candidate.getmUserId())
                        .withRemoteUserName(candidate.getmName());
            }
            IRequestModel iRequestModel = payLoadRequestModelBuilder
                    .withUserId(mLocalCandidate.getmUserId())
                    .withUserName(mLocalCandidate.getmName())
                    .withShareAud(!mLocalCandidate.isAudioMute())
                    .withShareVid(!mLocalCandidate.isVideoMute())
                    .build();
            broadCastWithPayload(iRequestModel);
        }
    }

    private void broadCastWithPayload(IRequestModel request) {
        // Wraps any payload in a broadcast request from the local user; mLocalCandidate must be
        // set.
        LogUtil.debugLog("KurentoConnectionManage", "broadCastWithPayload: " + request);
        BroadcastApiRequestModel broadcastApiRequestModel = BroadcastApiRequestModel.BroadcastApiRequestModelBuilder.aBroadcastApiRequestModel()
                .withPayLoad(request)
                .withUserId(mLocalCandidate.getmUserId())
                .build();
        onRequest(mGson.toJson(broadcastApiRequestModel));
    }

    public MediaStream getLocalMediaStream() {
        // Null when there is no WebRTC manager.
        LogUtil.debugLog("KurentoConnectionManage", "getLocalMediaStream: mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        if (mWebRTCConnectionManager != null) {
            return mWebRTCConnectionManager.getLocalMediaStream();
        }
        return null;
    }

    public void reqToStopScreenAndWhiteBoard(String shareType) {
        // The share type names what to stop; the result arrives as STOP_SHARING.
        LogUtil.debugLog("KurentoConnectionManage", "reqToStopScreenShare: shareType: " + shareType);
        StopShareRequestModel stopScreenShareRequest =
                StopShareRequestModel.StopScreenShareRequestBuilder.createstopScreenshareBuilder()
                        .withUserId(mLocalUserId)
                        .withShareType(shareType)
                        .build();

        String request = mGson.toJson(stopScreenShareRequest);
        onRequest(request);
    }


    @Override
    public void bandWidthCheck() {

    }

    @Override
    public int getRequiredBitrate() {
        return 0;
    }

    @Override
    public void resendOfferRequest(String customRemoteId, String offer) {

    }


    /**
     * The first call's context is kept; later calls return the same instance and ignore their
     * argument.
     */
    public static KurentoConnectionManager getInstance(Context context) {
        if (mKurentoServerConnection == null) {
            mKurentoServerConnection = new KurentoConnectionManager(context);
        }
        return mKurentoServerConnection;
    }

    public void roomDialRequest(DialRoomSocketRequestModel model) {

        Log.d("KurentoConnectionManage", "roomDialRequest: " + model);
        String request = mGson.toJson(model);
        onRequest(request);
    }

    public void hostResponseToLocalRec(boolean allow, String hostName, String userId) {

        Log.d("KurentoConnectionManage", "hostResponseToLocalRec: " + allow + ", userName: " + hostName + ", userId: " + userId);
        String request = "";
        List<User> userList = new ArrayList<>();
        User user = new User(hostName, userId);
        userList.add(user);

        if (allow) {
            LocalRecAllowReq localRecAllowReq = new LocalRecAllowReq(userList);
            request = mGson.toJson(localRecAllowReq);
        } else {
            LocalRecForbidReq localRecForbidReq = new LocalRecForbidReq(userList);
            request = mGson.toJson(localRecForbidReq);
        }

        Log.d("KurentoConnectionManage", "localrecording: hostResponseToLocalRec: " + request);
        onRequest(request);
    }

    public void reqToUpdateVideoStream(String customUserId, int type) {
        // Sends a bandwidth change for the given user id and type; requires the local candidate.
        LogUtil.debugLog("KurentoConnectionManage", "simulcast: requestChangeBandwidth() with userId: " + customUserId + ", type:" + type);

        if (mLocalCandidate != null) {

            /* @customUserId - in case of pin user this can be pin user's userid
            or in case of all open this can be localuserId*/

            ReqChangeBandwidth reqChangeBandwidth = ReqChangeBandwidth.ReqChangeBandwidthBuilder.createReqChangeBandwidthModel()
                    .setUserID(customUserId)
                    .setType(type)
                    .build();
            onRequest(mGson.toJson(reqChangeBandwidth));

        } else {
            LogUtil.errorLog("KurentoConnectionManage", "requestChangeBandwidth() localCandidate is null");
        }

    }

    public void updateScreenOrientation(int orientation) {
        // Sends the local user's screen orientation.
        if (mLocalCandidate != null) {
            Log.d("KurentoConnectionManage", "updateScreenOrientation: userId: " + mLocalCandidate.getmUserId() + ", orientation: " + orientation);
            ChangeOrientationReq changeOrientationReq = new ChangeOrientationReq(mLocalCandidate.getmUserId(), orientation);
            onRequest(mGson.toJson(changeOrientationReq));
        }
    }

    public void requestRaiseUserHandForSelf(String roomId, String remoteId, boolean status) {
        // The remoteId argument is sent as the user id, together with the given room id and
        // status.
        LogUtil.debugLog("KurentoConnectionManage", "requestRaiseUserHandForSelf()");
        if (mLocalCandidate != null) {
            RaiseHandRequest raiseHandRequest = RaiseHandRequest.RaiseHandRequestBuilder.createRaiseHandRequestModel()
                    .setRoomName(roomId)
                    .setUserId(remoteId)
                    .setStatus(status)
                    .build();
            onRequest(mGson.toJson(raiseHandRequest));
        } else {
            LogUtil.debugLog("KurentoConnectionManage", "requestRaiseUserHandForSelf() local candidate is null");
        }
    }

    public void requestRemoteUserHandDown(String remoteId) {
        // Lowers one participant's hand, using the meeting id from the validate response.
        LogUtil.debugLog("KurentoConnectionManage", "requestRemoteUserHandDown() with userId:" + remoteId);
        if(mLocalCandidate == null){
            LogUtil.debugLog("KurentoConnectionManage", "requestRemoteUserHandDown() local candidate is null");
            return;
        }
        RaiseHandRequest raiseHandRequest = RaiseHandRequest.RaiseHandRequestBuilder.createRaiseHandRequestModel()
                .setRoomName(mValidateMeetingResponse.getMeetingId())
                .setUserId(remoteId)
                .setStatus(false)
                .build();
        onRequest(mGson.toJson(raiseHandRequest));
    }

    public void requestLowerHandForAll(List<String> remoteID) {
        // Lowers the hands of all listed users in one request.
        LogUtil.debugLog("KurentoConnectionManage", "requestLowerHandForAll() with userIds:" + remoteID);
        if(mLocalCandidate == null){
            LogUtil.debugLog("KurentoConnectionManage", "requestLowerHandForAll() local candidate is null or not owner");
            return;
        }
        LowerHandRequest lowerHandRequest = LowerHandRequest.LowerHandRequestBuilder.createLowerHandRequestModel()
                .setRoomName(mValidateMeetingResponse.getMeetingId())
                .setUserId(remoteID)
                .build();
        onRequest(mGson.toJson(lowerHandRequest));
    }
}
