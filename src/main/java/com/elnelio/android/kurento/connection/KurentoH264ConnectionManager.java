/*
 * Runs one media leg of a meeting (an H264 codec, screen-share or PPT participant) over a JSON-RPC
 * WebSocket to a Kurento room server. createConnection stores the meeting details and opens the
 * socket, and onOpen sends the join request. The EXISUSR reply builds the leg's Candidate, starts
 * the watchdog and heartbeat clock, and creates the WebRTC connection. That connection's offers
 * and ICE candidates come back through the WebRTCListener callbacks and leave through onRequest,
 * while onResponse routes the server's answers and candidates to the WebRTCConnectionManager.
 * Shared state lives in the RemoteCandidatesInfo singleton and two static heartbeat timestamps,
 * and onClose tears the whole leg down.
 */
package com.elnelio.android.kurento.connection;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elnelio.android.kurento.listener.IConnectionListener;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.request.AutoResendOfferRequest;
import com.elnelio.android.network.models.request.IceCandidateRequest;
import com.elnelio.android.network.models.request.JoinMeetingRequest;
import com.elnelio.android.network.models.request.MediaChangeOfferRequest;
import com.elnelio.android.network.models.request.PollLaunchRequest;
import com.elnelio.android.network.models.request.PublishVideoRequest;
import com.elnelio.android.network.models.request.SendEndRoomRequest;
import com.elnelio.android.network.models.request.SendLeaveRoomRequest;
import com.elnelio.android.network.models.request.SendScreenSharingRequest;
import com.elnelio.android.network.models.request.SharePollAnswerRequestModel;
import com.elnelio.android.network.models.response.CandidateResponseModel;
import com.elnelio.android.network.models.response.ClearSessionResponseModel;
import com.elnelio.android.network.models.response.ExistingUserResponseModel;
import com.elnelio.android.network.models.response.ICECandidateResponseModel;
import com.elnelio.android.network.models.response.IResponseModel;
import com.elnelio.android.network.models.response.LeftUserResponseModel;
import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.network.models.response.RecordingResponseModel;
import com.elnelio.android.network.models.response.SDPAnswerResponseModel;
import com.elnelio.android.network.models.response.StatusAudShareResponseModel;
import com.elnelio.android.network.models.response.StatusVideoShareResponseModel;
import com.elnelio.android.network.models.response.UserResponseModel;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ResponseType;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.WatchDogTimer;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.RecordingState;
import com.elnelio.android.ui.views.KurentoListener;
import com.elnelio.android.utils.Utils;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.java_websocket.enums.ReadyState;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;

/**
 * The class is both the room API's WebSocket event sink and the WebRTC manager's listener, so
 * outgoing messages from either side all funnel through onRequest.
 */
public class KurentoH264ConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {
    private static final String TAG = "KurentoH264ConnectionManager";

    /**
     * Used both ways: request models are serialised to JSON strings, and each response is mapped
     * onto the model class that its ResponseType names.
     */
    Gson mGson = new GsonBuilder().create();

    private IConnectionListener mConnectionListener;
    private KurentoRoomAPI mKurentoRoomAPI;
    private ValidateMeetingResponse mValidateMeetingResponse;
    private KurentoListener mKurentoListener;
    /**
     * The leg's own participant, built when EXISUSR arrives and null before that. startHeartBeats
     * and the scheduled heartbeat task read it without a null check, so they must run only after
     * checkExistingUsersList has set it.
     */
    private Candidate mH264Candidate;
    /**
     * Either handed in by createConnection or built lazily in createWebRtcConnection. onClose sets
     * it to null, so the next createWebRtcConnection builds a fresh one.
     */
    private WebRTCConnectionManager mWebRTCConnectionManager;
    private VideoCapturer videoCapturer;

    private final Context mContext;
    /**
     * These are static, so all instances share them. startHeartBeats stamps the one matching the
     * leg with the wall clock in milliseconds, and the task from setTimerOnHeartBeat then adds
     * 1000 to it every 10 seconds.
     */
    public static long heartbeatScreenShareSession;
    public static long heartbeatH264Session;
    /**
     * Holds the single-thread scheduler that advances the heartbeat timestamp.
     * stopExecutiveService shuts it down and clears it.
     */
    private ScheduledExecutorService executorService;

    private WatchDogTimer mWatchDogTimer;

    /**
     * Set from outside through the setters below. They gate updateScreenShareBitrate and
     * updatePPTShareBitrate, and they choose 256 over 512 in getRequiredBitrate.
     */
    private boolean isScreenSharing;
    private boolean isPPTSharing;

    public static final String RECONNECTING = "RECONNECTING";

    /**
     * Close codes. In this class, onClearSession passes RECONNECT_CLEAR_SESSION to onClose.
     */
    public static final int RECONNECT_CLEAR_SESSION = 1;
    public static final int RECONNECT_WEBRTC_SESSION = 2;
    public static final int RECONNECT_NOT_REQUIRED = 10;

    /**
     * True when a CODEC or WEBRTC_CODEC participant is in the meeting. createConnection seeds it;
     * checkUsersType, codecUserAdded and codecUserLeft change it. It decides the bitrate in
     * getRequiredBitrate and is passed on when the peer connection is created.
     */
    private boolean codecAvailable;

    /**
     * Used for closes that the user or the server asked for. onClose treats only code 0 specially,
     * so this value is carried along only for the log.
     */
    private static final int CLOSED_BY_USER = 5;

    /**
     * Last value applied for camera, screen share and PPT share. Each starts at 0 and is compared
     * on its own, so the first nonzero value for each mode always gets through.
     */
    int currentBitrate = 0;
    int screenShareBitrate = 0;
    int pptShareBitrate = 0;


    public void setScreenSharing(boolean screenSharing) {
        isScreenSharing = screenSharing;
    }

    public void setPPTSharing(boolean pptSharing) {
        isPPTSharing = pptSharing;
    }

    /**
     * Only stores the context. Nothing connects until createConnection is called.
     */
    public KurentoH264ConnectionManager(Context context) {
        mContext = context;
        isScreenSharing = false;
        isPPTSharing = false;
    }

    @Override
    public void onOpen(ServerHandshake serverHandshake) {
        LogUtil.debugLog(TAG, "onOpen: " + serverHandshake);
        joinRoom();
    }

    @Override
    public void onRequest(String request) {
        LogUtil.debugLog(TAG, "onRequest: " + request);
        if (mKurentoRoomAPI != null) {
            mKurentoRoomAPI.send(request);
        } else {
            LogUtil.errorLog(TAG, "mKurentoAPI is null ");
        }
    }

    @Override
    public void onResponse(String response) {
        LogUtil.debugLog(TAG, "onResponse: " + response);
        try {
            LogUtil.debugLog(TAG, "onRoomResponse response " + response);
            JSONObject jsonResponse = new JSONObject(response);
            String rsp = jsonResponse.getString("rsp");
            ResponseType responseType;
            try {
                // Enum valueOf throws IllegalArgumentException for a name with no constant, so
                // unknown response kinds return here without further handling.
                responseType = ResponseType.valueOf(rsp.toUpperCase());
            } catch (Exception e) {
                LogUtil.errorLog(TAG, "onResponse ResponseType.valueOf e : " +
                        ExceptionUtils.getStackTrace(e));
                return;
            }
            if (responseType == null) {
                return;
            }
            // Gson deserialises the whole message into the class the enum names, which is why the
            // casts in each case below match their model types.
            IResponseModel responseModel = mGson.fromJson(jsonResponse.toString(),
                    responseType.getmResponseModelClass());
            switch (responseType) {
                case EXISUSR:
                    // The order matters. checkExistingUsersList sets mH264Candidate, and the
                    // heartbeat start, heartbeat timer and WebRTC creation all read it.
                    checkExistingUsersList((ExistingUserResponseModel) responseModel);
                    startHeartBeats();
                    setTimerOnHeartBeat();
                    createWebRtcConnection(mH264Candidate.getmUserId(), mContext);

                    break;
                case ANSWER:
                    LogUtil.debugLog(TAG, "ANSWER: ");
                    SDPAnswerResponseModel answerResponseModel = (SDPAnswerResponseModel) responseModel;
                    // The SDP text is wrapped as an ANSWER description and passed on with the
                    // sender's user id, so it reaches the matching peer connection. It is dropped
                    // when no manager exists.
                    SessionDescription sessionDescription = new SessionDescription(SessionDescription.Type.ANSWER,
                            ((SDPAnswerResponseModel) responseModel).getAnswer());
                    if (mWebRTCConnectionManager != null) {
                        mWebRTCConnectionManager.processAnswer(sessionDescription,
                                answerResponseModel.getUserId());
                    }
                    break;

                case ICECANDIDATE:
                    ICECandidateResponseModel iceCandidateResponseModel = (ICECandidateResponseModel) responseModel;
                    // Turns the server's candidate fields into a WebRTC IceCandidate and adds it
                    // to the peer connection for that user id, if a manager exists.
                    IceCandidate iceCandidate = getIceCandidate(iceCandidateResponseModel);
                    if (mWebRTCConnectionManager != null) {
                        mWebRTCConnectionManager.addRemoteIceCandidate(iceCandidate,
                                iceCandidateResponseModel.getUserId());
                    }
                    break;

                case CLEARSESSION:
                    // A server CLEARSESSION tears the leg down with CLOSED_BY_USER and
                    // remote=false. Unlike endCall, no leave request is sent first.
                    onClose(CLOSED_BY_USER, "CLEARSESSION", false);
                    break;

                case SETRECORDINGSTATE:
                    RecordingResponseModel recordingResponseModel = (RecordingResponseModel) responseModel;
                    if (recordingResponseModel != null) {
                        // Any recording state other than NOTSTARTED re-checks codec presence
                        // through codecUserLeft, which can drop the bitrate to 384 or 10 when no
                        // codec remains.
                        if (!recordingResponseModel.getState().equals(RecordingState.NOTSTARTED.name())) {
                            codecUserLeft();
                        }
                    }
                    break;

                case RECORDINGNOTIFICATION:
                    RecordingNotifyResponseModel recordingNotifyResponseModel = (RecordingNotifyResponseModel) responseModel;
                    if (recordingNotifyResponseModel != null) {
                        // Reacts only when a recording object is already known to the singleton,
                        // and again only for states other than NOTSTARTED.
                        if (RemoteCandidatesInfo.getInstance().getRecording() != null) {
                            if (!recordingNotifyResponseModel.getState().equals(RecordingState.NOTSTARTED.name())) {
                                codecUserLeft();
                            }
                        }
                    }
                default:
                    break;
            }
        } catch (JSONException e) {
            LogUtil.errorLog(TAG, "onResponse JSONException e : " +
                    ExceptionUtils.getStackTrace(e));
        }
    }


    /**
     * Scans every tracked participant and returns true at the first CODEC or WEBRTC_CODEC one. An
     * empty map gives false.
     */
    private boolean otherCodecExists() {
        for (Map.Entry<String, Candidate> entry : RemoteCandidatesInfo.getInstance().entrySet()) {
            Candidate candidate = entry.getValue();
            if (candidate.getmCandidateType() == Candidate.CandidateType.CODEC
                    || candidate.getmCandidateType() == Candidate.CandidateType.WEBRTC_CODEC) {
                return true;
            }
        }
        return false;
    }

    /**
     * Runs only when the candidate shares a whiteboard and data is present. The URL is split at
     * '#', the user name and device type are appended as query parameters, and the fragment is put
     * back. For example, "base?id=1#k" with the name Ann becomes
     * "base?id=1&userName=Ann&deviceType=android#k". The URL must contain a '#'. The built HTML is
     * stored on the candidate.
     */
    private void setWhiteBoardData(WhiteBoardData whiteBoardData, Candidate candidate) {
        boolean isShareWhiteBoard = candidate.isShareWhiteBoard();
        LogUtil.debugLog(TAG, "onShareWhiteBoardUpdate() - run(), isShareWhiteBoard: " +
                isShareWhiteBoard + ", whiteBoardData: " + whiteBoardData + ", mWhiteBoardUserId: " +
                candidate.getmUserId());
        if (isShareWhiteBoard && whiteBoardData != null) {
            String url = whiteBoardData.getUrl();
            int width = whiteBoardData.getWidth();
            int height = whiteBoardData.getHeight();
            LogUtil.debugLog(TAG, "onShareWhiteBoardUpdate() - run(), url: " + url + ", width: " +
                    width + ", height: " + height);
            String[] arr = url.split("#");
            String whiteBoardUrl = arr[0];
            String hash = arr[1];
            whiteBoardUrl = whiteBoardUrl + "&userName=" + mH264Candidate.getmName() + "&deviceType=android" + "#" + hash;
            String html = getWhiteBoardContent(whiteBoardUrl, width, height);
            LogUtil.debugLog(TAG, "onShareWhiteBoardUpdate() - run(), mWhiteBoardHtmlData: " + html);
            candidate.setWhiteBoardHtmlData(html);
        }
    }

    /**
     * Wraps the URL in one borderless iframe whose size is in pixels. For example, 800 and 600
     * give width="800px" height="600px".
     */
    private String getWhiteBoardContent(String url, int width, int height) {
        LogUtil.debugLog(TAG, "Enter getWhiteBoardContent(), url: " + url + ", width: " + width +
                " ,height:" + height);

        return "<html><body><iframe id=\"whiteboard-iframe\" src=\"" + url + "\" width=\"" +
                width + "px\" height=\"" + height +
                "px\" frameborder=\"0\"></iframe></body></html>";
    }

    /**
     * Sends a leave request and closes the leg with CLOSED_BY_USER and an empty message. The
     * response model is not read.
     */
    private void onEndMeeting(ClearSessionResponseModel clearSessionResponseModel) {

        closeUserKurentoConnection("", CLOSED_BY_USER);
    }

    /**
     * Closes with RECONNECT_CLEAR_SESSION and remote=true. onClose uses the remote flag only in
     * its log line.
     */
    private void onClearSession() {
        onClose(RECONNECT_CLEAR_SESSION, SocketClosedMessage.CLEAR_SESSION.getErrorMessage(), true);
    }

    /**
     * Builds the leg's Candidate according to the user_type of the validated meeting:
     * SCREEN_SHARE, PPT, or anything else as CODEC. The flags map the same way in every branch: a
     * nonzero is_owner marks the owner, and a default_video or default_audio of 0 means muted.
     */
    private void checkExistingUsersList(ExistingUserResponseModel existingUserResponseModel) {
        LogUtil.debugLog("checkannu", TAG + " Enter onReceiveExistingUsers() [model]: " +
                existingUserResponseModel);

        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();

        if (mValidateMeetingResponse.getUser_type().equals(Candidate.CandidateType.SCREEN_SHARE.name())) {
            mH264Candidate = new Candidate(Candidate.CandidateType.SCREEN_SHARE, existingUserResponseModel.getUser(), existingUserResponseModel.getUserId());
            // Without a local candidate, the screen-share Candidate is still assigned to
            // mH264Candidate. It is then neither registered nor given setShareScreen(true), and
            // startHeartBeats reads that flag to pick its heartbeat.
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {

                RemoteCandidatesInfo.getInstance().setmCurrentScreenSharedUser(mH264Candidate);
                mH264Candidate.setIsOwner(mValidateMeetingResponse.getIs_owner() != 0);
                mH264Candidate.setIsVideoMute(mValidateMeetingResponse.getDefault_video() == 0);
                mH264Candidate.setAudioMute(mValidateMeetingResponse.getDefault_audio() == 0);
                mH264Candidate.setShareScreen(true);
                mH264Candidate.setStreamType(mValidateMeetingResponse.getConnection_mode());
                mH264Candidate.setScreenInitiatorId(mValidateMeetingResponse.getScreen_share_initiator_id());
                mH264Candidate.setScreenInitiatorName(mValidateMeetingResponse.getScreen_share_initiator_name());
                RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(true);
                remoteCandidatesInfo.addCandidate(mH264Candidate);
                LogUtil.debugLog("checkannu", TAG + "addCandidate: type: " + mH264Candidate.getmCandidateType() + ",connection mode: " + mH264Candidate.getStreamType());
            }

        } else if (mValidateMeetingResponse.getUser_type().equals(Candidate.CandidateType.PPT.name())) {
            // A PPT leg is a presenter but not a screen share. Its heartbeat therefore goes
            // through the H264 timestamp, and its watchdog uses the CODEC type.
            mH264Candidate = new Candidate(Candidate.CandidateType.PPT, existingUserResponseModel.getUser(), existingUserResponseModel.getUserId());
            RemoteCandidatesInfo.getInstance().setmCurrentPptUser(mH264Candidate);
            mH264Candidate.setIsOwner(mValidateMeetingResponse.getIs_owner() != 0);
            mH264Candidate.setIsVideoMute(mValidateMeetingResponse.getDefault_video() == 0);
            mH264Candidate.setAudioMute(mValidateMeetingResponse.getDefault_audio() == 0);
            mH264Candidate.setShareScreen(false);
            mH264Candidate.setIsPresenter(true);
            mH264Candidate.setStreamType(mValidateMeetingResponse.getConnection_mode());
            mH264Candidate.setScreenInitiatorId(mValidateMeetingResponse.getScreen_share_initiator_id());
            mH264Candidate.setScreenInitiatorName(mValidateMeetingResponse.getScreen_share_initiator_name());
            RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(false);
            remoteCandidatesInfo.addCandidate(mH264Candidate);

        } else {
            // The codec leg is stored in the singleton as the H264 candidate and user id rather
            // than through addCandidate. Codec presence is then read from the existing-user list.
            mH264Candidate = new Candidate(Candidate.CandidateType.CODEC, existingUserResponseModel.getUser(), existingUserResponseModel.getUserId());
            mH264Candidate.setIsOwner(mValidateMeetingResponse.getIs_owner() != 0);
            mH264Candidate.setIsVideoMute(mValidateMeetingResponse.getDefault_video() == 0);
            mH264Candidate.setAudioMute(mValidateMeetingResponse.getDefault_audio() == 0);
            mH264Candidate.setStreamType(mValidateMeetingResponse.getConnection_mode());
            RemoteCandidatesInfo.getInstance().setH264CandidateUserId(mH264Candidate.getmUserId());
            RemoteCandidatesInfo.getInstance().setH264Candidate(mH264Candidate);

            checkUsersType(existingUserResponseModel.getData());
        }
        LogUtil.debugLog(TAG, "Exit onReceiveExistingUsers()");
    }

    /**
     * Can only switch codecAvailable on and stops at the first codec user. An empty list leaves
     * the value that createConnection set.
     */
    private void checkUsersType(List<UserResponseModel> data) {
        for (UserResponseModel userResponseModel : data) {
            if (userResponseModel.getUser_type().equals(Candidate.CandidateType.CODEC.name())
                    || userResponseModel.getUser_type().equals(Candidate.CandidateType.WEBRTC_CODEC.name())) {
                codecAvailable = true;
                break;
            }
        }
    }

    /**
     * Copies sdpMid, the m-line index and the candidate string into a WebRTC IceCandidate. The
     * response's user id is used only in the log.
     */
    private IceCandidate getIceCandidate(ICECandidateResponseModel iceCandidateResponseModel) {
        CandidateResponseModel candidateResponseModel = iceCandidateResponseModel.getCandidate();
        LogUtil.debugLog(TAG, "onICECandidate(), candidateResponseModel: " + candidateResponseModel);

        String sdpMid = candidateResponseModel.getSdpMid();
        int sdpMLineIndex = candidateResponseModel.getSdpMLineIndex();
        String candidate = candidateResponseModel.getCandidate();

        LogUtil.debugLog(TAG, "onICECandidate(), sdpMid: " + sdpMid + ", sdpMLineIndex: " +
                sdpMLineIndex + ", candidate: " + candidate + ", userId: " +
                iceCandidateResponseModel.getUserId());

        return new IceCandidate(sdpMid, sdpMLineIndex, candidate);
    }

    @Override
    public void onNotification(JsonRpcNotification jsonRpcNotification) {
        LogUtil.debugLog(TAG, "onNotification: ");
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        LogUtil.debugLog(TAG,
                "Enter onClose, code: " + code + ", reason: " + reason + ", remote: " + remote +
                        ", mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        if (mKurentoRoomAPI != null) {
            mKurentoRoomAPI.unRegisterForWebSocketEventCallbacks();
            mKurentoRoomAPI.disconnectWebSocket();
        }

        stopHeartBeats();

        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.close();
        } else {
            LogUtil.errorLog(TAG, "onClose(), mWebRTCConnectionManager == NULL");
        }

        stopExecutiveService();


        // Code 0 is reported with the join-failed message. From here on, reason goes only to the
        // log.
        if (code == 0) {
            reason = SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage();
        }

        // Clears the local participant's share-screen flag so the local view no longer counts as
        // sharing.
        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate().isShareScreen()) {

                RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(false);

            }
        }
        // Dropping the manager makes the next createWebRtcConnection build a new one instead of
        // reusing one that has been closed.
        mWebRTCConnectionManager = null;
        LogUtil.debugLog(TAG, "Exit onClose(), reason: " + reason);
    }

    @Override
    public void onError(Exception e) {
        LogUtil.errorLog(TAG, "onError : " + ExceptionUtils.getStackTrace(e));
    }

    /**
     * Entry point. The fields must be stored before connectSocket, because onOpen then calls
     * joinRoom, which reads mValidateMeetingResponse. The meeting token travels as the cookie
     * "handshakeToken=<token>".
     */
    public void createConnection(ValidateMeetingResponse validateMeetingResponse,
                                 IConnectionListener connectionListener, VideoCapturer videoCapturer, WebRTCConnectionManager webRTCConnectionManager, boolean isCodecAvailable) {
        LogUtil.debugLog(TAG, "createConnection: ");
        mConnectionListener = connectionListener;
        mValidateMeetingResponse = validateMeetingResponse;
        this.videoCapturer = videoCapturer;
        mWebRTCConnectionManager = webRTCConnectionManager;
        this.codecAvailable = isCodecAvailable;
        Map<String, String> headers = new HashMap<>();
        headers.put("Cookie", "handshakeToken=" + validateMeetingResponse.getToken());
        connectSocket(headers);

    }

    /**
     * Starts a new looper executor and builds the room API on the meeting URL. This object is
     * registered for callbacks before connecting so that onOpen reaches it. The API is new, so the
     * connected check normally leads to connectWebSocket.
     */
    private void connectSocket(Map<String, String> headers) {
        LogUtil.debugLog(TAG, "connectSocket: ");
        String url = mValidateMeetingResponse.getUrl();
        LooperExecutor executor = new LooperExecutor();
        executor.requestStart();
        mKurentoRoomAPI = new KurentoRoomAPI(executor, url, null, headers);
        mKurentoRoomAPI.registerForWebSocketEventCallbacks(this);
        if (!mKurentoRoomAPI.isWebSocketConnected()) {
            mKurentoRoomAPI.connectWebSocket();
        }
    }

    /**
     * Stops any previous watchdog first, so only one runs at a time. It then stamps the heartbeat
     * that matches the leg: screen-share legs use heartbeatScreenShareSession and the SCREEN_SHARE
     * type, all others heartbeatH264Session and CODEC.
     */
    private void startHeartBeats() {
        LogUtil.debugLog(TAG, "startHeartBeats: ");
        stopHeartBeats();
        Candidate.CandidateType candidateType;
        if (mH264Candidate.isShareScreen()) {
            heartbeatScreenShareSession = System.currentTimeMillis();
            candidateType = Candidate.CandidateType.SCREEN_SHARE;
        } else {
            heartbeatH264Session = System.currentTimeMillis();
            candidateType = Candidate.CandidateType.CODEC;
        }
        mWatchDogTimer = new WatchDogTimer(mKurentoRoomAPI, candidateType);
        mWatchDogTimer.startTimer();
    }

    /**
     * The stopped watchdog stays referenced until startHeartBeats replaces it.
     */
    private void stopHeartBeats() {
        LogUtil.debugLog(TAG, "stopHeartBeats: ");
        if (mWatchDogTimer != null) {
            mWatchDogTimer.stopTimer();
        }
    }


    /**
     * Does nothing when no validated meeting is stored. The owner flag is always sent as 0, and
     * the layout comes from the shared singleton.
     */
    public void joinRoom() {
        LogUtil.debugLog(TAG, "joinRoom: ");
        if (mValidateMeetingResponse != null) {
            JoinMeetingRequest joinMeetingRequest = JoinMeetingRequest.JoinMeetingRequestBuilder.createJoinMeetingReqBuilder()
                    .setUser(mValidateMeetingResponse.getUserName())
                    .setJip(mValidateMeetingResponse.getJip())
                    .setKip(mValidateMeetingResponse.getKip())
                    .setLayout(RemoteCandidatesInfo.getInstance().getLayoutType())
                    .setOwner(0)
                    .setRoomId(mValidateMeetingResponse.getMeetingId())
                    .setClientId(mValidateMeetingResponse.getClientId())
                    .setConnectionMode(mValidateMeetingResponse.getConnection_mode())
                    .setUserType(mValidateMeetingResponse.getUser_type())
                    .setScreenInitiatorId(mValidateMeetingResponse.getScreen_share_initiator_id())
                    .setScreenInitiatorName(mValidateMeetingResponse.getScreen_share_initiator_name())
                    .build();

            onRequest(mGson.toJson(joinMeetingRequest));
        }
    }

    public void setmConnectionListener(IConnectionListener mConnectionListener) {
        this.mConnectionListener = mConnectionListener;
    }

    public void setmKurentoListener(KurentoListener mKurentoListener) {
        this.mKurentoListener = mKurentoListener;
    }


    /**
     * h264Enabled is true only when connection_mode equals "H264" exactly, case included. An
     * existing manager is reused, this object is registered as its listener under userId, and then
     * the peer connection for the leg's own user id is created with the current codecAvailable
     * value.
     */
    public void createWebRtcConnection(String userId, Context context) {
        boolean isCreatePC = true;
        boolean h264Enabled = mValidateMeetingResponse.getConnection_mode().equals("H264");
        if (mWebRTCConnectionManager == null) {
            mWebRTCConnectionManager = new WebRTCConnectionManager(mH264Candidate, mKurentoListener, context, h264Enabled);
        }
        mWebRTCConnectionManager.addWebrtConnectionListener(userId, this);
        mWebRTCConnectionManager.createConnection(context, videoCapturer, mH264Candidate.getmUserId(), isCreatePC, codecAvailable);

    }

    @Override
    public void sendOfferRequest(PublishVideoRequest publishVideoRequest) {
        onRequest(mGson.toJson(publishVideoRequest));
    }

    @Override
    public void sendIceCandidate(IceCandidateRequest iceCandidateRequest) {
        onRequest(mGson.toJson(iceCandidateRequest));
    }

    @Override
    public void sendScreenShareOfferRequest(SendScreenSharingRequest publishScreenRequest) {
        onRequest(mGson.toJson(publishScreenRequest));
    }

    @Override
    public void resendOfferRequest(String sdpOffer, String streamId) {

    }

    @Override
    public void sendAutoSendOfferRequest(AutoResendOfferRequest autoResendOfferRequest) {
        // Sends the resend-offer request that the WebRTC manager built, unchanged.
        LogUtil.debugLog("checkingannu", "sendAutoSendOfferRequest: ");
        onRequest(mGson.toJson(autoResendOfferRequest));
    }

    @Override
    public void onWebRtcConnectionInitialised() {
        LogUtil.debugLog(TAG, "onWebRtcConnectionInitialised: ");
    }

    @Override
    public void onWebRtcConnectionFailed() {
        LogUtil.debugLog(TAG, "onWebRtcConnectionFailed: ");
    }

    @Override
    public void shareVoiceLevel(double audioLevel) {

    }

    @Override
    public void onConnectionLost() {
        LogUtil.debugLog(TAG, "onConnectionLost: ");
    }

    @Override
    public void onPoorConnection() {

    }

    @Override
    public void reqToReconnectRemoteStream(Candidate candidate) {

    }

    @Override
    public void bandWidthCheck() {

    }

    @Override
    public void reqToUpdateVideoStream(int currentBitrate) {

    }


    /**
     * Toggles audio on the one managed connection. The candidate argument appears only in the log,
     * and nothing happens when no manager exists.
     */
    public void enableAudio(Candidate candidate, boolean isUnMute) {
        LogUtil.debugLog(TAG, "Enter enableAudio(), candidate: " + candidate + ", enable: " + isUnMute +
                ", mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.enableAudio(isUnMute);
        }
        LogUtil.debugLog(TAG, "Exit enableAudio()");
    }

    /**
     * The leave request goes out first, while the socket is still open. onClose then disconnects
     * the socket and releases everything, with remote=true.
     */
    private void closeUserKurentoConnection(String message, int errorCode) {
        SendLeaveRoomRequest sendLeaveRoomRequest = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder()
                .build();
        onRequest(mGson.toJson(sendLeaveRoomRequest));
        onClose(errorCode, message, true);
    }


    /**
     * Returns the last value applied through updateBitrate. The screen and PPT share rates are
     * tracked separately.
     */
    public int getCurrentBitrate() {
        return currentBitrate;
    }

    public void updateBitrate(int maxBitrate) {
        // Only a changed value reaches the peer connection. currentBitrate starts at 0, so the
        // first nonzero value is always applied, once the leg has joined (a recording may start
        // while it is still joining).
        if (maxBitrate != currentBitrate && mH264Candidate != null) {
            currentBitrate = maxBitrate;
            if (mWebRTCConnectionManager != null) {
                mWebRTCConnectionManager.setVideoBitRate(mH264Candidate.getmUserId(), maxBitrate);
            }
        }
    }

    /**
     * Ignored unless screen sharing is on. It keeps its own last value, so updateBitrate(512)
     * followed by updateScreenShareBitrate(512) calls setVideoBitRate twice for the same user id.
     */
    public void updateScreenShareBitrate(int maxBitrate) {
        if (!isScreenSharing) {
            return;
        }
        if (maxBitrate != screenShareBitrate && mH264Candidate != null) {
            screenShareBitrate = maxBitrate;
            if (mWebRTCConnectionManager != null) {
                mWebRTCConnectionManager.setVideoBitRate(mH264Candidate.getmUserId(), maxBitrate);
            }
        }
    }

    /**
     * Same rules as the screen-share variant, but gated by the PPT flag and remembered in
     * pptShareBitrate.
     */
    public void updatePPTShareBitrate(int maxBitrate) {
        if (!isPPTSharing) {
            return;
        }
        if (maxBitrate != pptShareBitrate && mH264Candidate != null) {
            pptShareBitrate = maxBitrate;
            if (mWebRTCConnectionManager != null) {
                mWebRTCConnectionManager.setVideoBitRate(mH264Candidate.getmUserId(), maxBitrate);
            }
        }
    }

    @Override
    public void reqToBroadcastConnectionState(Candidate candidate) {

    }


    @Override
    public void endCall(boolean finishMeeting, String Message, String extraAction) {

    }

    /**
     * A screen-share leg first stops its capturer, printing and ignoring any error, and reports
     * through Utils that sharing has ended. Next, an end-room request (finishMeeting) or a leave
     * request carrying the message is sent, both with moreUserAvailable set. The request must
     * precede onClose, which disconnects the socket.
     */
    public void endCall(boolean finishMeeting, String Message) {
        LogUtil.debugLog(TAG, "Enter endCall(), finishMeeting: " + finishMeeting +
                ", message: " + Message + ", mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        if (mH264Candidate != null) {
            if (mH264Candidate.getmCandidateType() == Candidate.CandidateType.SCREEN_SHARE) {
                LogUtil.debugLog(TAG, "mH264Candidate.getmCandidateType()== Candidate.CandidateType.SCREEN_SHARE");

                if (videoCapturer != null) {
                    try {
                        videoCapturer.stopCapture();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                Utils.getCurrentTimeStampFromServerAndSendSharingDetail(false, false);

            }
        }
        if (mWebRTCConnectionManager == null) {
            LogUtil.errorLog(TAG, "endCall(), mWebRTCConnectionManager == NULL");
        }
        if (finishMeeting) {
            SendEndRoomRequest sendEndRoomRequest = SendEndRoomRequest.EndRoomRequestModelBuilder.getEndRoomRequestModelBuilder()
                    .setMoreUserAvailable(true)
                    .build();
            onRequest(mGson.toJson(sendEndRoomRequest));
        } else {
            SendLeaveRoomRequest sendLeaveRoomRequest = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder()
                    .setMoreUserAvailable(true)
                    .withMessage(Message).build();
            onRequest(mGson.toJson(sendLeaveRoomRequest));
        }

        onClose(CLOSED_BY_USER, Message, false);

        LogUtil.debugLog(TAG, "Exit endCall()");
    }


    @Override
    public String getActiveSpeakerId() {
        return null;
    }

    @Override
    public void getActiveUsr() {
    }

    /**
     * Returns false when no API exists. When the API reports not connected, the ready state is
     * read again for the log only.
     */
    public boolean isWebSocketConnected() {
        LogUtil.debugLog(TAG, "isWebSocketConnected");
        boolean res = false;
        if (mKurentoRoomAPI != null) {
            res = mKurentoRoomAPI.isWebSocketConnected();
            if (!res) {
                LogUtil.debugLog(TAG, "isWebSocketConnected: connection state: " + mKurentoRoomAPI.getReadyState());
                if (mKurentoRoomAPI.getReadyState() == ReadyState.OPEN) {
                    LogUtil.debugLog(TAG, "Timer start");
                }
            }
        } else {
            LogUtil.errorLog(TAG, "isWebSocketConnected: mKurentoRoomAPI:" + mKurentoRoomAPI);
        }
        return res;
    }

    /**
     * Needs a live manager. After onClose the field is null.
     */
    public void handleAudioOutputWebrtc(boolean isSpeaker, String userId) {
        LogUtil.debugLog(TAG, "handleAudioOutputWebrtc: ");
        mWebRTCConnectionManager.handleAudioOutput(isSpeaker, userId);
    }

    public void removeAllRenderers() {
        LogUtil.debugLog(TAG, "removeAllRenderers: ");
        mWebRTCConnectionManager.removeAllRenderers();
    }

    /**
     * Uses the leg's own user id as the poll sender. When no candidate has been built yet, the
     * request is skipped with an error log.
     */
    public void doPollActivity(boolean isStart, Integer pollId) {
        LogUtil.debugLog(TAG, "doPollActivity: startPoll: " + isStart + ", pollId: " + pollId);
        if (mH264Candidate != null) {
            PollLaunchRequest pollLaunchRequest = new PollLaunchRequest.PollLaunchRequestBuilder()
                    .startPoll(isStart)
                    .withPollId(pollId)
                    .withUserId(mH264Candidate.getmUserId())
                    .build();
            onRequest(mGson.toJson(pollLaunchRequest));
        } else {
            LogUtil.errorLog(TAG, "doPollActivity: localcandidate is null");
        }

    }

    /**
     * Needs both the validated meeting, for the meeting id, and the leg's candidate, for the user
     * id. Otherwise only an error is logged.
     */
    public void sharePollAnswer(Integer pollId, Integer questionId, Integer selectedAnswerId) {
        LogUtil.debugLog(TAG, "sharePollAnswer: questionId: " + questionId + ", pollId: " + pollId + ", answerId: " + selectedAnswerId);
        if (mValidateMeetingResponse == null) {
            LogUtil.errorLog(TAG, "sharePollAnswer: validateMeetingResponse is null");
            return;
        }
        if (mH264Candidate != null) {
            SharePollAnswerRequestModel sharePollAnswerRequestModel = SharePollAnswerRequestModel.SharePollAnswerRequestModelBuilder.createSharePollAnswerRequestModel()
                    .withpollId(pollId)
                    .withUserId(mH264Candidate.getmUserId())
                    .withAnswerId(selectedAnswerId)
                    .withMeetingId(mValidateMeetingResponse.getMeetingId())
                    .withQuestionId(questionId).build();
            onRequest(mGson.toJson(sharePollAnswerRequestModel));
        } else {
            LogUtil.errorLog(TAG, "doPollActivity: localcandidate is null");
        }
    }

    @Override
    public void screenSharingMediaChangeOffer(MediaChangeOfferRequest mediaChangeOfferRequest) {
        onRequest(mGson.toJson(mediaChangeOfferRequest));
    }

    public void screenshareOrCodecUser(NewParticipantUserResponseModel newParticipantUserResponseModel) {

    }

    /**
     * Registers the participant through addNewParticipant. The listener's active user is updated
     * only when that participant shares a screen or a whiteboard. Returns null when the
     * participant was skipped.
     */
    private Candidate createNewParticipantModel(NewParticipantUserResponseModel newParticipantUserResponseModel) {
        LogUtil.debugLog(TAG, "Enter onNewParticipantAdded(), user: " + newParticipantUserResponseModel.getUser());

        Candidate candidate = addNewParticipant(newParticipantUserResponseModel);
        LogUtil.debugLog(TAG, "onNewParticipantAdded(), candidate: " + candidate);
        if (candidate == null) {
            return null;
        }

        boolean isShareWhiteBoard = candidate.isShareWhiteBoard();
        boolean isShareScreen = candidate.isShareScreen();

        LogUtil.debugLog(TAG,
                "onNewParticipantAdded(),  , isShareWhiteBoard: " + isShareWhiteBoard +
                        ", isShareScreen: " + isShareScreen);

        if (isShareScreen || isShareWhiteBoard) {

            if (mConnectionListener != null) {
                mConnectionListener.updateActiveUser(candidate);
            }
        }

        LogUtil.debugLog(TAG, "Exit onNewParticipantAdded()");
        return candidate;

    }

    private Candidate addNewParticipant(NewParticipantUserResponseModel newParticipantUserResponseModel) {
        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        return updateCandidateList(newParticipantUserResponseModel, remoteCandidatesInfo);
    }

    private Candidate updateCandidateList(NewParticipantUserResponseModel newParticipantUserResponseModel, RemoteCandidatesInfo remoteCandidatesInfo) {
        // Enum valueOf throws IllegalArgumentException when the server sends a user type with no
        // matching constant.
        Candidate.CandidateType candidateType = Candidate.CandidateType.valueOf(newParticipantUserResponseModel.getUser_type());

        // In H264 mode, ANDROID, IOS and WEB participants are not tracked by this leg and come
        // back as null.
        if (newParticipantUserResponseModel.getConnection_mode().equals("H264")) {
            if (candidateType == Candidate.CandidateType.ANDROID || candidateType == Candidate.CandidateType.IOS ||
                    candidateType == Candidate.CandidateType.WEB) {
                return null;
            }
        }
        Candidate candidate = new Candidate(candidateType, newParticipantUserResponseModel.getUser(), newParticipantUserResponseModel.getUserId());
        candidate.setIsOwner(newParticipantUserResponseModel.getIs_owner() != 0);
        // The server sends share flags, so they are inverted into mute flags: share_aud=false
        // means the audio is muted.
        candidate.setAudioMute(!newParticipantUserResponseModel.isShare_aud());
        candidate.setIsVideoMute(!newParticipantUserResponseModel.isShare_vid());
        candidate.setStreamType(newParticipantUserResponseModel.getConnection_mode());
        // Screen sharing is recognised only by the participant name matching one of the two
        // Candidate name constants.
        if (candidate.getmName().equals(Candidate.SCREEN_SHARED_USER) ||
                candidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)) {
            candidate.setShareScreen(true);
        }
        remoteCandidatesInfo.addCandidate(candidate);
        LogUtil.debugLog("checkannu", TAG + "addCandidate: type: " + candidateType + ",connection mode: " + candidate.getStreamType());

        return candidate;

    }

    /**
     * Only looks the participant up; nothing is removed from the singleton here. Returns null and
     * logs when the user id is not known.
     */
    private Candidate userLeavesMeeting(LeftUserResponseModel leftUserResponseModel) {
        LogUtil.debugLog(TAG, "Enter onUserLeft(), leftUserResponseModel: " + leftUserResponseModel);
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(leftUserResponseModel.getUserId());
        if (candidate == null) {
            LogUtil.errorLog(TAG, "userLeavesMeeting: candidate " + leftUserResponseModel.getUser() + " found null");
            return null;
        }

        LogUtil.debugLog(TAG, "Exit onUserLeft()");
        return candidate;
    }

    /**
     * Updates only the video mute state, as the inverse of the share flag, for a known
     * participant. Returns null otherwise.
     */
    private Candidate onVideoShareUser(StatusVideoShareResponseModel statusVideoShareResponseModel) {
        LogUtil.debugLog(TAG, "Enter onVideoShareUser()");
        String responseUserId = statusVideoShareResponseModel.getUserId();
        LogUtil.debugLog(TAG, "onVideoShareUser() - run(), responseUserId: " + responseUserId);
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(responseUserId);
        if (candidate == null) {
            LogUtil.errorLog(getClass().getName(), "onVideoShareUser: candidate is not present in the List: candidate id: " + responseUserId);
            return null;
        }
        candidate.setIsVideoMute(!statusVideoShareResponseModel.isShare_Vid());
        return candidate;
    }

    /**
     * Audio counterpart of onVideoShareUser: sets the mute state from the inverted share_aud for a
     * known user id.
     */
    private Candidate onMuteUser(StatusAudShareResponseModel statusAudShareResponseModel) {
        LogUtil.debugLog(TAG, "Enter onMuteUser(), statusAudShareResponseModel: " + statusAudShareResponseModel);
        String userId = statusAudShareResponseModel.getUserId();

        LogUtil.debugLog(TAG, "onMuteUser(), userId: " + userId);
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
        if (candidate == null) {
            LogUtil.errorLog(getClass().getName(), "onVideoShareUser: candidate is not present in the List: candidate id: " + userId);
            return null;
        }
        candidate.setAudioMute(!statusAudShareResponseModel.isShare_aud());
        LogUtil.debugLog(TAG, "Exit onMuteUser()");
        return candidate;
    }

    private void setTimerOnHeartBeat() {
        // mH264Candidate must already be set when the timer runs
        try {
            // Replaces any earlier scheduler, so only one task advances the timestamp. With an
            // initial delay of 0 and a 10-second delay, a stamp T becomes T+1000 at once and
            // T+2000 ten seconds later. isShareScreen is read again on every run.
            stopExecutiveService();
            executorService = Executors.newSingleThreadScheduledExecutor();
            executorService.scheduleWithFixedDelay(new Runnable() {
                @Override
                public void run() {
                    if (mH264Candidate.isShareScreen()) {
                        heartbeatScreenShareSession = heartbeatScreenShareSession + 1000;
                    } else {
                        heartbeatH264Session = heartbeatH264Session + 1000;
                    }
                }
            }, 0, 10, TimeUnit.SECONDS);
        } catch (Exception e) {
            LogUtil.debugLog(TAG, "" + e.getStackTrace());
        }

    }


    @Override
    public int getRequiredBitrate() {
        // The recording is looked up first, but it is consulted only when no codec is present.
        Recording recording = RemoteCandidatesInfo.getInstance().getRecording();
        if (!codecAvailable) {
            if (recording != null) {
                if (recording.getState().equals(RecordingState.STARTED.name()) || recording.getState().equals(RecordingState.AUTOSTARTED.name())) {
                    // is started state then the bit rate will be 384 kbps
                    return 384;
                }
            }
        }
        // With a codec present, camera video gets 512 and a screen or PPT share gets 256. With no
        // codec the rate is 10. Only a STARTED or AUTOSTARTED recording raises the no-codec rate,
        // to 384 above.
        return codecAvailable ? (!isScreenSharing && !isPPTSharing ? 512 : 256) : 10;
    }

    /**
     * A null executor is skipped. shutdownNow also interrupts a task that is running, and clearing
     * the field lets setTimerOnHeartBeat build a new scheduler.
     */
    public void stopExecutiveService() {
        try {
            if (executorService != null) {
                executorService.shutdownNow();
            }
        } catch (Exception e) {
            LogUtil.debugLog(TAG, "" + e.getStackTrace());
        }

        executorService = null;
    }

    public void changeOrientationOfSharedScreen() {
        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.changeScreenShareOrientation();
        }
    }

    /**
     * Acts only on the first codec arrival. It pushes 512 through updateBitrate whatever the
     * screen or PPT state, and that value reaches the peer connection only when it differs from
     * currentBitrate.
     */
    public void codecUserAdded() {
        if (!codecAvailable) {
            codecAvailable = true;
            updateBitrate(512);
        }
    }

    /**
     * Scans the participants again. If another codec remains, the flag stays true and the bitrate
     * is left alone. Otherwise the rate falls to 384 while a recording is STARTED or AUTOSTARTED
     * and to 10 in any other case, the same no-codec values as getRequiredBitrate.
     */
    public void codecUserLeft() {
        if (otherCodecExists()) {
            codecAvailable = true;
        } else {
            codecAvailable = false;
            // Check if is started recording or working
            Recording recording = RemoteCandidatesInfo.getInstance().getRecording();
            if (recording != null) {
                if (recording.getState().equals(RecordingState.STARTED.name()) || recording.getState().equals(RecordingState.AUTOSTARTED.name())) {
                    updateBitrate(384);
                } else {
                    updateBitrate(10);
                }
            } else {
                updateBitrate(10);
            }
        }
    }

    /**
     * Passes the flag straight to the manager and does nothing when none exists.
     */
    public void changeResolutionAccToCodecAvailability(boolean isOn) {
        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.setResolutionAccToCodecAvailability(isOn);
        }
    }

    @Override
    public void leaveWithNotification(Candidate user) {

    }
}
