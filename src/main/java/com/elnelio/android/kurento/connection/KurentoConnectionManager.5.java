package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import com.google.gson.Gson;
import com.elnelio.android.R;
import com.elnelio.android.kurento.listener.IConnectionListener;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.request.AllMuteAudioRequest;
import com.elnelio.android.network.models.request.AllVideoOffOnRequest;
import com.elnelio.android.network.models.request.AutoResendOfferRequest;
import com.elnelio.android.network.models.request.GetActiveUserRequest;
import com.elnelio.android.network.models.request.IVoiceLevelSendRequest;
import com.elnelio.android.network.models.request.IceCandidateRequest;
import com.elnelio.android.network.models.request.JoinMeetingRequest;
import com.elnelio.android.network.models.request.LeaveRoomWithoutJoinRequest;
import com.elnelio.android.network.models.request.MediaStreamRequest;
import com.elnelio.android.network.models.request.PayLoadRequestModel;
import com.elnelio.android.network.models.request.PublishVideoRequest;
import com.elnelio.android.network.models.request.SendEndRoomRequest;
import com.elnelio.android.network.models.request.SendLeaveRoomRequest;
import com.elnelio.android.network.models.request.SendScreenSharingRequest;
import com.elnelio.android.network.models.request.UserMuteAudioRequest;
import com.elnelio.android.network.models.request.UserVideoOffOnRequest;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.utils.WatchDogTimer;
import com.elnelio.android.ui.views.KurentoListener;
import com.elnelio.android.utils.Utils;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;
import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;
import fi.torrarex.nubomedia.webrtcpeerandroid.NBMMediaConfiguration;
import java.util.HashMap;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * Runs one meeting session. It handles signalling over the Kurento room websocket and holds one
 * WebRTCConnectionManager for media. UI actions are turned into Gson-serialised requests passed to
 * onRequest.
 */
public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {
    private final Context mContext;

    /**
     * Static, so it is shared by every instance. It holds the owner flag from the most recent
     * joinRoom.
     */
    public static boolean mIsOwner;
    private Candidate mActiveCandidate;
    private IConnectionListener mConnectionListener;
    private KurentoListener mKurentoListener;
    private final Gson mGson;
    /**
     * Set only by closeUserKurentoConnection and checked in onWebRtcConnectionFailed; it is never
     * reset in this class.
     */
    private boolean closeKurentoCalled;
    private ValidateMeetingResponse mValidateMeetingResponse;
    private KurentoRoomAPI mKurentoRoomAPI;
    private Candidate mLocalCandidate;
    private WebRTCConnectionManager mWebRTCConnectionManager;
    private VideoCapturer videoCapturer;
    private final Handler handler;
    private WatchDogTimer mWatchDogTimer;
    private String mLocalUserId;

    // Checks the socket state once the connect timeout has passed
    private final Runnable mConnectionCheckable;

    /**
     * Stores the listener, meeting response and capturer before connecting. connectSocket reads
     * mValidateMeetingResponse, and createWebRtcConnection later uses videoCapturer.
     */
    public void createConnection(final ValidateMeetingResponse validateMeetingResponse,
                                 final IConnectionListener connectionListener, VideoCapturer videoCapturer) {
        LogUtil.debugLog("KurentoConnectionManage", "createConnection: ");
        mConnectionListener = connectionListener;
        mValidateMeetingResponse = validateMeetingResponse;
        this.videoCapturer = videoCapturer;
        HashMap<String, String> headers = new HashMap<>();
        // The meeting token travels as a cookie on the websocket handshake; for a token "abc" the
        // header is "Cookie: handshakeToken=abc".
        headers.put("Cookie", "handshakeToken=" + validateMeetingResponse.getToken());
        connectSocket(headers);
    }

    /**
     * Each call creates a fresh LooperExecutor and KurentoRoomAPI, replacing any previous
     * mKurentoRoomAPI.
     */
    private void connectSocket(HashMap<String, String> headers) {
        LogUtil.debugLog("KurentoConnectionManage", "connectSocket: ");
        String webSocketUrl = mValidateMeetingResponse.getUrl();
        LooperExecutor looperExecutor = new LooperExecutor();
        looperExecutor.requestStart();
        mKurentoRoomAPI = new KurentoRoomAPI(looperExecutor, webSocketUrl, null, headers);
        // Registers for events before connecting, so the connection callbacks reach this class.
        mKurentoRoomAPI.registerForWebSocketEventCallbacks(this);
        if (!mKurentoRoomAPI.isWebSocketConnected()) {
            LogUtil.debugLog("KurentoConnectionManage", "connectSocket: going to connect");
            mKurentoRoomAPI.connectWebSocket();
            // After 15000 ms (15 s), mConnectionCheckable checks the socket state. It is posted
            // only when a connect was started here.
            handler.postDelayed(mConnectionCheckable, 15000);
        }else {
            LogUtil.debugLog("KurentoConnectionManage", "connectSocket: already connected");
            LogUtil.errorLog("KurentoConnectionManage", "connectSocket: coming for the first time. still connected");
        }
    }


    private void startHeartBeats() {
        LogUtil.debugLog("KurentoConnectionManage", "startHeartBeats: ");
        // A new timer is created on every start. stopHeartBeats stops only the one currently held
        // in mWatchDogTimer.
        mWatchDogTimer = new WatchDogTimer(mKurentoRoomAPI, Candidate.CandidateType.VP8);
        mWatchDogTimer.startTimer();
    }

    private void stopHeartBeats() {
        LogUtil.debugLog("KurentoConnectionManage", "stopHeartBeats: ");
        // Heartbeats may never have been started, so the timer can be null.
        if(mWatchDogTimer != null) {
            mWatchDogTimer.stopTimer();
        }
    }

    /**
     * Does nothing until a meeting response has been stored by createConnection. The shared
     * participant store is cleared before the join request is built.
     */
    public void joinRoom(String callerId, String callId) {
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

            // The waiting user id and the session id are set only when present; otherwise those
            // fields stay unset in the request.
            if (callId != null) {
                joinMeetingRequestBuilder.setWaitingUserId(callId);
            }
            // Reuses the session id stored for this meeting id, if one exists.
            String sessionId = Provider.getStorage().getUniqueSessionIdForMeeting(mValidateMeetingResponse.getMeetingId());
            if (sessionId != null) {
                joinMeetingRequestBuilder.setUserSessionId(sessionId);
            }
            // default_audio and default_video are ints. Only exactly 1 turns the track on; 0, 2 or
            // any other value means off.
            joinMeetingRequestBuilder.setAudio(mValidateMeetingResponse.getDefault_audio() == 1);
            joinMeetingRequestBuilder.setVideo(mValidateMeetingResponse .getDefault_video() == 1 );

            // The email field is set only for a stored user name that is non-null and non-empty.
            if (Provider.getStorage().getUserName() != null && !Provider.getStorage().getUserName().isEmpty()) {
                joinMeetingRequestBuilder.setEmail(Provider.getStorage().getUserName());
            }
            JoinMeetingRequest joinMeetingRequest = joinMeetingRequestBuilder.build();
            // Any nonzero is_owner counts as owner, unlike the audio and video flags above, which
            // need exactly 1.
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
     * Replaces mWebRTCConnectionManager. This class is registered as the listener for candidateId
     * before the connection is created, so its callbacks come here.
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
    public void changeVideoCaptureStatus(boolean pause) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter changeVideoCaptureStatus() with start: " + pause);
        if(this.mWebRTCConnectionManager != null){
            this.mWebRTCConnectionManager.changeVideoCaptureStatus(pause);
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
        // Connection success is reported to the listener once WebRTC setup completes.
        mConnectionListener.onConnectionSuccess(true);
    }

    @Override
    public void onWebRtcConnectionFailed() {
        LogUtil.debugLog("KurentoConnectionManage", "onWebRtcConnectionFailed: ");
        // endCall already finishes with onClose(5, ..., false). The extra onClose with code 10
        // runs only if closeUserKurentoConnection has not already run.
        endCall(false, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), "Socket Failure");
        if(!closeKurentoCalled) {
            onClose(10, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), true);
        }
    }

    @Override
    public void onConnectionLost() {
        LogUtil.debugLog("KurentoConnectionManage", "onConnectionLost: ");
        mKurentoListener.showToastMessage(SocketClosedMessage.WEBRTC_CLOSED.getErrorMessage());
        endCall(false, SocketClosedMessage.WEBRTC_CLOSED.getErrorMessage(), "Socket Failure");
        // Unlike onWebRtcConnectionFailed, the code-10 close here is not gated by
        // closeKurentoCalled.
        onClose(10, SocketClosedMessage.WEBRTC_CLOSED.getErrorMessage(), true);
    }

    @Override
    public void onPoorConnection() {
        // Only mContext is checked here; mKurentoListener is expected to be set.
        if(mContext != null)
            mKurentoListener.showToastMessage(mContext.getResources().getString(R.string.poor_connection_message));
    }

    /**
     * The leave request is handed to onRequest before the flag is set and onClose runs. The flag
     * then keeps onWebRtcConnectionFailed from issuing its own code-10 close.
     */
    private void closeUserKurentoConnection(String message, int errorCode){
        SendLeaveRoomRequest leaveRoomModel = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder().
                withMessage("Meeting Ended").build();
        String jsonString = mGson.toJson(leaveRoomModel);
        onRequest(jsonString);
        closeKurentoCalled = true;
        onClose(errorCode, message, true);
    }

    /**
     * Page numbers are normalised before sending. A negative page becomes 0, and page 0 is sent as
     * page 1. In speaker layout (type 1), page 0 asks for a single pinned tile instead of the
     * computed tile count. For example, with layout 1 and pageNo -3 the request is page 1, 1 tile,
     * pinned. With layout 1 and pageNo 1 it is page 1 with the UIUtil tile count, not pinned. Any
     * layout other than 1 is sent as "GALLERY".
     */
    public void sendStreamRequestForPage(int pageNo) {
        LogUtil.debugLog("KurentoConnectionManage", "sendStreamRequestForPage() pageNo: "+ pageNo);
        String layoutType = RemoteCandidatesInfo.getInstance().getLayoutType() == 1 ? "SPEAKER" : "GALLERY";
        int noOfParticipantTiles = UIUtil.getNoOfParticipantTiles(RemoteCandidatesInfo.getInstance().getLayoutType(), mContext);
        boolean isPinnedUserAvailable = false;
        if (pageNo < 0) {
            pageNo = 0;
        }
        if (pageNo == 0) {
            if (RemoteCandidatesInfo.getInstance().getLayoutType() == 1) {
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
        LogUtil.debugLog("KurentoConnectionManage", "Enter enableAudio(), candidate: " + candidate + ", enable: " + isEnable + ", mLocalUserId: " + mLocalUserId + ", mWebRTCConnectionManager: " + this.mWebRTCConnectionManager);
        // The local track is toggled only when the candidate is the local user. The server request
        // is built for any non-null candidate, local or remote.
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
        LogUtil.debugLog("KurentoConnectionManage", "Enter enableVideo(), candidate: " + candidate + ", enable: " + isEnable + ", mLocalUserId: " + mLocalUserId + ", mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        // For the local user, the mute state is recorded on mLocalCandidate before the track
        // changes. Both happen only when a WebRTC manager exists.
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
        if(mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.updateVideoConfig(videoConfig, mLocalCandidate);
        }
    }

    public void setVirtualBackground(PreviewId previewId, Bitmap bitmap) {
        if(mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.setVirtualBackground(previewId, bitmap);
        }
    }

    /**
     * Chooses the close code passed to onClose. The default is 5, a forced disconnect is 7, and
     * leaving from the waiting state without joining is 8. Every path ends with onClose(errorCode,
     * message, false). Where a leave is broadcast to the others, the broadcast goes before the
     * leave or end request.
     */
    @Override
    public void endCall(boolean isEndMeeting, String message, String reason) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter endCall(), finishMeeting: " + isEndMeeting + ", message: " + message + ", mWebRTCConnectionManager: "+ mWebRTCConnectionManager);
        // Sharing details are sent only when the local user is not sharing the screen and another
        // platform is.
        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && !RemoteCandidatesInfo.getInstance().getLocalCandidate().isShareScreen()) {
            if (RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
                LogUtil.debugLog("KurentoConnectionManage", "isOtherPlatformSharingScreen == true");
                Utils.getCurrentTimeStampFromServerAndSendSharingDetail(false, false);
            }
        }
        if (mKurentoListener != null) {
            mKurentoListener.endOtherConnections(message);
        }
        // A snapshot taken before any request is built; more than 0 remote participants means
        // others remain in the room.
        boolean isMoreUserAvailable = RemoteCandidatesInfo.getInstance().getRemoteParticipantCount() > 0;
        int errorCode = 5;
        if (isEndMeeting) {
            SendEndRoomRequest leaveRoomModel = SendEndRoomRequest.EndRoomRequestModelBuilder.getEndRoomRequestModelBuilder().
                    setMoreUserAvailable(isMoreUserAvailable).
                    build();
            String jsonString = mGson.toJson(leaveRoomModel);
            broadCastLeaveMeeting(message);
            onRequest(jsonString);
        } else {
            // message is compared with equals, so it must not be null on the non-end path.
            if (message.equals(SocketClosedMessage.FORCE_DISCONNECT.getErrorMessage())) {
                errorCode = 7;
                RemoteCandidatesInfo.getInstance().setForceDisconnect(true);
                SendLeaveRoomRequest leaveRoomModel = SendLeaveRoomRequest.LeaveRoomRequestModelBuilder.getLeaveRoomRequestModelBuilder().
                        withMessage("Disconnected by Owner").
                        build();
                String jsonString = mGson.toJson(leaveRoomModel);
                broadCastLeaveMeeting(message);
                onRequest(jsonString);
            } else if (message.equals(SocketClosedMessage.LEAVE_MEETING_WITHOUT_JOIN.getErrorMessage())) {
                errorCode = 8;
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
        onClose(errorCode, message, false);
        LogUtil.debugLog("KurentoConnectionManage", "Exit endCall()");
    }

    @Override
    public void reqToUpdateVideoStream(int width) {
        // Stream updates are requested only for a known local candidate and only when the meeting
        // has simulcast enabled. They are always for the local user id.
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
        LogUtil.debugLog("KurentoConnectionManage", "broadCastLeaveMeeting: ");
        // The broadcast needs the local user's name, so nothing is sent without a local candidate.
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

    public void drawSurfaceViewOfCandidate(Candidate candidate, VideoSink surfaceViewRender, boolean isPip) {
        LogUtil.debugLog("KurentoConnectionManage", "drawSurfaceViewOfCandidate: candidate: " + candidate+ ",surfaceViewRender: " +surfaceViewRender);
        if(this.mWebRTCConnectionManager != null) {
            this.mWebRTCConnectionManager.drawSurfaceViewOfCandidate(candidate, surfaceViewRender, isPip);
        }
    }

    /**
     * Exceptions from renderer removal are logged and not rethrown.
     */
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
        mKurentoRoomAPI.send(jsonString);
    }

    @Override
    public void getActiveUsr() {
        GetActiveUserRequest getActiveUserRequest = GetActiveUserRequest.GetActiveUserRequestBuilder.createVGetActiveUserRequestBuilder().build();
        String jsonString = mGson.toJson(getActiveUserRequest);
        onRequest(jsonString);
    }

    /**
     * mute=true is sent as shareAudio(false). The local all-mute flag is updated before the
     * request.
     */
    public void sendMuteAllRequest(boolean mute) {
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

    /**
     * Only muting clears the video-enabled user list; unmuting leaves it as it is. mLocalCandidate
     * must be set before this is called.
     */
    public void sendAllVideoPauseRequest(boolean mute) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter sendVideoShowRequest()");
        if (mute) {
            RemoteCandidatesInfo.getInstance().clearVideoEnabledUserData(); //clear the array when everyone's video is disabled
        }
        mLocalCandidate.setmIsAllVideoOff(mute);
        AllVideoOffOnRequest allMuteVideoRequestModel = AllVideoOffOnRequest.AllMuteVideoRequestBuilder.createAllMuteVideoRequestModel().shareVideo(!mute).build();
        onRequest(mGson.toJson(allMuteVideoRequestModel));
        LogUtil.debugLog("KurentoConnectionManage", "Exit sendVideoShowRequest()");
    }
}
