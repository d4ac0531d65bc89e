package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.Gson;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.request.BroadcastApiRequestModel;
import com.elnelio.android.network.models.request.ChangeOrientationReq;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.network.models.request.DialRoomSocketRequestModel;
import com.elnelio.android.network.models.request.DisconnectVideoRequest;
import com.elnelio.android.network.models.request.IRequestModel;
import com.elnelio.android.network.models.request.LocalRecAllowReq;
import com.elnelio.android.network.models.request.LocalRecForbidReq;
import com.elnelio.android.network.models.request.LowerHandRequest;
import com.elnelio.android.network.models.request.MediaChangeOfferRequest;
import com.elnelio.android.network.models.request.PayLoadRequestModel;
import com.elnelio.android.network.models.request.RaiseHandRequest;
import com.elnelio.android.network.models.request.RecieveOnlyAudioReq;
import com.elnelio.android.network.models.request.ReconnectRemoteStreamReq;
import com.elnelio.android.network.models.request.RecordingRequest;
import com.elnelio.android.network.models.request.ReqChangeBandwidth;
import com.elnelio.android.network.models.request.SharedScreenShotRequestModel;
import com.elnelio.android.network.models.request.StopShareRequestModel;
import com.elnelio.android.network.models.request.User;
import com.elnelio.android.network.models.request.UserDisconnectOnRequest;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.PreferenceUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.recording.OwnerRecordingState;
import com.elnelio.android.ui.views.KurentoListener;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;

/**
 * Manager for Kurento Socket connection.
 */
public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {

    /**
     * Single shared instance created lazily by getInstance; the Context passed on the first call
     * is the one kept for the life of the process.
     */
    private static KurentoConnectionManager mKurentoServerConnection;
    /**
     * Both hold epoch milliseconds after resetHeartBeatTimer, and each heartbeat tick adds 1000 to
     * the start value, so tick count rather than wall-clock time decides when the 15 s window runs
     * out.
     */
    private long startTimeoutInterval, endTimeoutInterval;
    /**
     * heartbeatClearSession starts at the current time and grows by 1000 per tick; once it passes
     * heartbeatClearSessionTimeout (reset time + 100 s) the call is ended.
     */
    public long heartbeatClearSession, heartbeatClearSessionTimeout;
    /**
     * Static, so it keeps counting across whichever instance owns the timer; each tick adds 1000
     * and nothing shown here resets it.
     */
    public static long heartbeatSession;
    private final Gson mGson;


    /**
     * Only the owner or a co-host sends a recording state change; other users, or a call with no
     * local candidate yet, send nothing. mValidateMeetingResponse must already be set, because its
     * meeting id goes into the request.
     */
    public void updateRecordingState(OwnerRecordingState state) {
        LogUtil.debugLog("KurentoConnectionManage", "updateRecordingState: " + state);
        if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
            // is_owner is sent as 1 or 0 rather than a boolean, and the state is sent as the enum
            // constant's name, so renaming an OwnerRecordingState constant changes what goes over
            // the socket.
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

    private ScheduledExecutorService executorService;


    /**
     * The start/stop request always goes out before any screenshot chunks, and participant rights
     * are requested only on ANNOTATE_START. A null base64Image sends the event with no screenshot.
     */
    public void sendStartStopAnnotationReq(AnnotateEvents events, String base64Image, boolean requestParticipantRights) {

        // Kept in a field because sendSharedScreenShot reads the image from here rather than
        // taking it as a parameter.
        this.mBase64Image = base64Image;

        if (RemoteCandidatesInfo.getInstance().getAnnotationDetails() != null) {
            RemoteCandidatesInfo.getInstance().getAnnotationDetails().setEvent(events.getAnnotateEvent());
        }

        WindowManager wm = (WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displayMetrics);
        // These are the display's pixel size from the default display's metrics; the casts below
        // drop any fraction, so the sizes sent are whole pixels.
        float mWidthPixels = displayMetrics.widthPixels;
        float mHeightPixels = displayMetrics.heightPixels;

        startStopAnnotationRequest(mLocalUserId, (int) mWidthPixels, (int) mHeightPixels, events);
        if (base64Image != null) {
            sendSharedScreenShot();
        }

        // request participant rights if in case he is annotation enabled
        if (requestParticipantRights && events == AnnotateEvents.ANNOTATE_START) {
            requestParticipantsRightsToAnnotate(PreferenceUtil.getParticipantAnnotationState(mContext));
        }

    }


    /**
     * getIdentifier returns 0 when the platform has no such dimension, so 0 is the fallback
     * height.
     */
    public int getStatusBarHeight() {
        int result = 0;
        int resourceId = mContext.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Same lookup as getStatusBarHeight: 0 when the platform defines no navigation bar height.
     */
    public int getNavigationHeight() {
        Resources resources = mContext.getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        if (resourceId > 0) {
            return resources.getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * Splits the base64 image into 5000-character chunks, numbered from 1, and sends one request
     * per chunk. Each request carries the total chunk count so the receiver can reassemble them in
     * order.
     */
    private void sendSharedScreenShot() {

        Log.d("KurentoConnectionManage", "sendSharedScreenShot: localCandidate: " + mLocalCandidate + ", baseimage: " + mBase64Image);

        if (mLocalCandidate != null && mBase64Image != null) {

            List<String> chunkList = new ArrayList<>();
            int chunkSize = 5000;
            // This count can be one too high. For example, 12000 characters gives 3 chunks (5000,
            // 5000, 2000), but exactly 10000 gives 3 here while only 2 are built, because the loop
            // stops at the end of the string.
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

                // Stopping once the end is reached keeps an exact multiple of 5000 from producing
                // a trailing empty chunk. An empty image still yields one empty chunk.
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

    /**
     * Sends nothing when the id is the local user's or when that remote peer is not ICE-CONNECTED.
     * The id must be non-null because equals is called on it.
     */
    private void reqToDisconnectVideo(String currentActiveUserId) {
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

    /**
     * Returns true only when the active candidate was resolved and listeners were notified. It
     * returns false for an unknown user id, for the local user's own screen share, for the
     * candidate that is already active, and for a camera candidate while a screen or whiteboard
     * share is active. isScreenSharing bypasses those last two checks.
     */
    private boolean updateActiveCandidate(String activeUserId, boolean isScreenSharing) {
        Candidate newCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(activeUserId);
        LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate: forceUpdate: " + isScreenSharing);

        if (newCandidate == null) {
            if (isScreenSharing) {
                LogUtil.errorLog("KurentoConnectionManage", "updateActiveCandidate: activeuserId does not exists inlist" + activeUserId);
            }

            return false;

        } else {
            LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate: newCandidate: " + newCandidate);
        }

        // The local user's own screen share is never shown as the active view.
        if (newCandidate.isShareScreen() && newCandidate.getScreenShareInitiatorId() != null && newCandidate.getScreenShareInitiatorId().equals(mLocalUserId)) {
            LogUtil.debugLog("KurentoConnectionManage", "updateActiveCandidate Not, self sharing screen");
            // client is sharing screen, do not set it as active candidate.
            return false;
        }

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

        if (mActiveCandidate != null)
            mActiveCandidate.getmUserId();

        // A pinned candidate takes the place of a camera candidate, but an active screen or
        // whiteboard share is not displaced. A new screen or whiteboard share overrides the pin.
        Candidate pinnedCandidate = RemoteCandidatesInfo.getInstance().getPinnedCandidate();
        if (pinnedCandidate == null) {
            // if pinned client is not available, set the the newCandidate as active candidate.
            // irrespective of screenshare or camera is active
            mActiveCandidate = newCandidate;
        } else {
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
        // Records only camera candidates, so prevActiveCandidate always points back to a camera
        // view and never to a share.
        if (!mActiveCandidate.isShareScreen() && !mActiveCandidate.isShareWhiteBoard()) {
            prevActiveCandidate = mActiveCandidate.getmUserId();
        }

        if (mKurentoListener != null) {
            LogUtil.debugLog("KurentoConnectionManage", "refreshActiveSurfaceView(), updated kurento active candidate  : " + newCandidate.getmName());

            mKurentoListener.onActiveUserUpdated(mActiveCandidate);
        }

        if (!vDetUserList.contains("") && !mLocalCandidate.isOnlyAudio()) {
            reqToDisconnectVideo("");
        }


        LogUtil.debugLog("KurentoConnectionManage", "Exit updateActiveCandidate(), returning true");

        return true;
    }

    private String mBase64Image;
    private final Context mContext;

    private KurentoListener mKurentoListener;

    private ValidateMeetingResponse mValidateMeetingResponse;

    private final List<String> vDetUserList = new ArrayList<>(4);

    private String prevActiveCandidate;

    private WebRTCConnectionManager mWebRTCConnectionManager;

    private String mLocalUserId;

    private Candidate mLocalCandidate;

    private Candidate mActiveCandidate;

    @Override
    public void screenSharingMediaChangeOffer(MediaChangeOfferRequest offerRequest) {
        String request = mGson.toJson(offerRequest);
        onRequest(request);
    }

    public void disconnectUser(Candidate candidate) {
        UserDisconnectOnRequest userDisconnectOnRequest = UserDisconnectOnRequest.UserDisconnectOnRequestBuilder.createUserDiscconnectRequestModel()
                .withUserId(candidate.getmUserId())
                .build();
        String request = mGson.toJson(userDisconnectOnRequest);
        onRequest(request);
    }

    public void refreshLocalStream() {
        LogUtil.debugLog("KurentoConnectionManage","refreshLocalStream: "+mWebRTCConnectionManager);
        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.updateLocalStream();
        }
    }

    /**
     * The previous executor is shut down first so only one heartbeat task ever ticks. The task
     * runs immediately and then one second after each run ends, because the delay is fixed, not
     * the rate.
     */
    private void setTimerOnHeartBeat() {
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
                        // Stopped before endCall so no further ticks fire while the call is being
                        // torn down.
                        stopExecutiveService();
                        endCall(false, SocketClosedMessage.CLEAR_SESSION.getErrorMessage(), "Clear Session");
                    } else if (startTimeoutInterval > endTimeoutInterval) {
                        if (mKurentoListener != null) {
                            mKurentoListener.showToastMessage("Poor connectivity...");
                        }
                        // Re-arms the poor-connectivity window for another 15 seconds, so the
                        // toast repeats about every 15 ticks until a heartbeat resets the timer.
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

    /**
     * Called when a heartbeat arrives. It restarts both windows: the 15 s poor-connectivity
     * warning and the 100 s clear-session cutoff.
     */
    private void resetHeartBeatTimer() {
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
        return mActiveCandidate;
    }

    /**
     * isAudio is sent as videoOff, meaning true asks to stop receiving video. Requires a local
     * candidate.
     */
    public void reqToChooseAudioCall(boolean isAudio) {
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

    /**
     * The identity comparison with mLocalCandidate picks SELF_ICE_CONNECTED for the local user.
     * Any other candidate is reported as REMOTE_PEER_ICE_CONNECTED with its id and name.
     */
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

    /**
     * Wraps any payload in a broadcast request from the local user. mLocalCandidate must be
     * non-null.
     */
    private void broadCastWithPayload(IRequestModel request) {
        LogUtil.debugLog("KurentoConnectionManage", "broadCastWithPayload: " + request);
        BroadcastApiRequestModel BroadcastApiRequestModel = com.elnelio.android.network.models.request.BroadcastApiRequestModel.BroadcastApiRequestModelBuilder.aBroadcastApiRequestModel()
                .withPayLoad(request)
                .withUserId(mLocalCandidate.getmUserId())
                .build();
        onRequest(mGson.toJson(BroadcastApiRequestModel));
    }

    public MediaStream getLocalMediaStream() {
        LogUtil.debugLog("KurentoConnectionManage", "getLocalMediaStream: mWebRTCConnectionManager: " + mWebRTCConnectionManager);
        if (mWebRTCConnectionManager != null) {
            return mWebRTCConnectionManager.getLocalMediaStream();
        }
        return null;
    }

    public void reqToStopScreenAndWhiteBoard(String shareType) {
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
     * Lazy creation with no locking, so the first caller's context wins.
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

    /**
     * Always responds for exactly one user. The allow flag only picks which request type is
     * serialised.
     */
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
        LogUtil.debugLog("KurentoConnectionManage", "simulcast: requestChangeBandwidth() with userId: " + customUserId + ", type:" + type);

        if (mLocalCandidate != null) {

            /* @customUserId - in case of pin user this can be pin user's userid
            or in case of all open this can be localuserId*/

            ReqChangeBandwidth reqChangeBandwidth = ReqChangeBandwidth.ReqChangeBandwidthBuilder.createReqChangeBandwidthModel()
                    .setUserID(customUserId)
                    .setType(type)
                    .build();
            onRequest(mGson.toJson((Object) reqChangeBandwidth));

        } else {
            LogUtil.errorLog("KurentoConnectionManage", "requestChangeBandwidth() localCandidate is null");
        }

    }

    /**
     * Does nothing until a local candidate exists.
     */
    public void updateScreenOrientation(int orientation) {
        if (mLocalCandidate != null) {
            Log.d("KurentoConnectionManage", "updateScreenOrientation: userId: " + mLocalCandidate.getmUserId() + ", orientation: " + orientation);
            ChangeOrientationReq changeOrientationReq = new ChangeOrientationReq(mLocalCandidate.getmUserId(), orientation);
            onRequest(mGson.toJson(changeOrientationReq));
        }
    }

    /**
     * The user id sent is remoteId as passed in, and the room is the roomId argument, not the
     * validated meeting id used by the other hand requests.
     */
    public void requestRaiseUserHandForSelf(String roomId, String remoteId, boolean status) {
        LogUtil.debugLog("KurentoConnectionManage", "requestRaiseUserHandForSelf()");
        if (mLocalCandidate != null) {
            RaiseHandRequest raiseHandRequest = RaiseHandRequest.RaiseHandRequestBuilder.createRaiseHandRequestModel()
                    .setRoomName(roomId)
                    .setUserId(remoteId)
                    .setStatus(status)
                    .build();
            onRequest(mGson.toJson((Object) raiseHandRequest));
        } else {
            LogUtil.debugLog("KurentoConnectionManage", "requestRaiseUserHandForSelf() local candidate is null");
        }
    }

    /**
     * Always sends status false, meaning hand down, for the given user in the validated meeting.
     * mValidateMeetingResponse must be set.
     */
    public void requestRemoteUserHandDown(String remoteId) {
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
        onRequest(mGson.toJson((Object) raiseHandRequest));
    }

    /**
     * One request carries every id in the list. An empty list is sent as is.
     */
    public void requestLowerHandForAll(List<String> remoteID) {
        LogUtil.debugLog("KurentoConnectionManage", "requestLowerHandForAll() with userIds:" + remoteID);
        if(mLocalCandidate == null){
            LogUtil.debugLog("KurentoConnectionManage", "requestLowerHandForAll() local candidate is null or not owner");
            return;
        }
        LowerHandRequest lowerHandRequest = LowerHandRequest.LowerHandRequestBuilder.createLowerHandRequestModel()
                .setRoomName(mValidateMeetingResponse.getMeetingId())
                .setUserId(remoteID)
                .build();
        onRequest(mGson.toJson((Object) lowerHandRequest));
    }
}
