package com.elnelio.android.kurento.connection;
import android.os.CountDownTimer;
import android.os.Handler;

import com.google.gson.Gson;
import com.elnelio.android.kurento.listener.IConnectionListener;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.request.DuplicateUserReqModel;
import com.elnelio.android.network.models.response.AllUserAudioShareResponseModel;
import com.elnelio.android.network.models.response.AllUserVideoShareResponseModel;
import com.elnelio.android.network.models.response.CandidateResponseModel;
import com.elnelio.android.network.models.response.ExistingUserResponseModel;
import com.elnelio.android.network.models.response.ICECandidateResponseModel;
import com.elnelio.android.network.models.response.LeftUserResponseModel;
import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.network.models.response.StatusAudShareResponseModel;
import com.elnelio.android.network.models.response.StatusVideoShareResponseModel;
import com.elnelio.android.network.models.response.UserResponseModel;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.views.KurentoListener;

import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcNotification;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ScheduledExecutorService;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.webrtc.IceCandidate;

/**
 * Manages the kurento call's, communication with kurento server.
 */
public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {

//region Variable Declaration

    private KurentoRoomAPI mKurentoRoomAPI;

    private ScheduledExecutorService executorService;

    private final Gson mGson;

    private CountDownTimer cdt;

    /**
     * Filled when existing users arrive, or fetched lazily from RemoteCandidatesInfo by the status
     * handlers.
     */
    private Candidate mLocalCandidate;
    private Candidate mActiveCandidate;

    private IConnectionListener mConnectionListener;
    private KurentoListener mKurentoListener;
    private ValidateMeetingResponse mValidateMeetingResponse;
    private WebRTCConnectionManager mWebRTCConnectionManager;
    private final Handler handler;
    private String mLocalUserId;
    private String mLocalUserName;
    /**
     * Set from the existing-user list when a participant is cloud recording.
     */
    private String onGoingCloudRecordingUserId;
    private final Runnable mConnectionCheckable;

//endregion

    private void onVideoShareALL(AllUserVideoShareResponseModel allUserVideoShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onVideoShareALL() - run()");
        String ownerId = allUserVideoShareResponseModel.getOwner_id();
        boolean isShareVid = allUserVideoShareResponseModel.isShare_vid();

        LogUtil.debugLog("KurentoConnectionManage", "onVideoShareALL() - run(),, ownerId: " + ownerId + ", isShareVid: " + isShareVid);

        // mLocalUserId must be set by addAllExistingUserInList before this runs. The owner who
        // issued the all-user command keeps their own video.
        if (!mLocalUserId.equals(ownerId) && mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.enableVideo(isShareVid);
        }
        for (Candidate candidate : RemoteCandidatesInfo.getInstance().values()) {
            // Every candidate except the owner gets the opposite of the share flag. share_vid
            // false gives isVideoMute true. The local candidate is in this store too, so it is
            // updated unless it is the owner.
            if (!candidate.getmUserId().equals(allUserVideoShareResponseModel.getOwner_id())) {
                candidate.setIsVideoMute(!allUserVideoShareResponseModel.isShare_vid());
            }
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit VideoShareALL() - run()");
    }

    private void onAudioShareALL(AllUserAudioShareResponseModel allUserAudioShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "onAudioShareALL(), localCandidate: ");
        String ownerId = allUserAudioShareResponseModel.getOwner_id();
        boolean isShareAud = allUserAudioShareResponseModel.isShare_aud();
        LogUtil.debugLog("KurentoConnectionManage", "onAudioShareALL() - run(), , ownerId: " + ownerId + ", isShareAud: " + isShareAud);

        if (!mLocalUserId.equals(ownerId) && mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.enableAudio(isShareAud);
        }
        for (Candidate candidate : RemoteCandidatesInfo.getInstance().values()) {
            // Same rule as video: the owner is skipped and everyone else gets mute = !share_aud.
            if (!candidate.getmUserId().equals(allUserAudioShareResponseModel.getOwner_id())) {
                candidate.setAudioMute(!allUserAudioShareResponseModel.isShare_aud());
            }

        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit onAudioShareALL() - run()");
    }

    private Candidate onVideoShareUser(StatusVideoShareResponseModel statusVideoShareResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onVideoShareUser()");
        String responseUserId = statusVideoShareResponseModel.getUserId();
        LogUtil.debugLog("KurentoConnectionManage", "onVideoShareUser() - run(), responseUserId: " + responseUserId);
        // Only status for the local user is applied. Any other id returns null and changes
        // nothing.
        if (responseUserId.equals(mLocalUserId)) {
            if (mLocalCandidate == null) {
                mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
            }
            if (mLocalCandidate != null) {
                if (mWebRTCConnectionManager != null) {
                    // The mute flag and the share flag are opposites, so equal values mean the
                    // track must change. Muted (true) and share (true) enables video. Unmuted
                    // (false) and share (false) disables it. Otherwise enableVideo is not called.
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
        String userId = statusAudShareResponseModel.getUserId();
        LogUtil.debugLog("KurentoConnectionManage", "onMuteUser(), userId: " + userId);
        if (userId.equals(mLocalUserId)) {
            if (mLocalCandidate == null) {
                mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
            }
            if (mLocalCandidate != null) {
                // Unlike video, audio is switched on every status message, not only when the state
                // changes.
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

    /**
     * Only looks up the leaving user. Returns null when the id is not in the store.
     */
    private Candidate leftUserCandidate(LeftUserResponseModel leftUserResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "Enter onUserLeft(), leftUserResponseModel: " + leftUserResponseModel);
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

        boolean isShareWhiteBoard = newCandidate.isShareWhiteBoard();
        boolean isShareScreen = newCandidate.isShareScreen();
        LogUtil.debugLog(
            "KurentoConnectionManage",
            "updateAboutNewCandidate(), isPresenter: "
                + ", isShareWhiteBoard: " + isShareWhiteBoard
                + ", isShareScreen: " + isShareScreen
        );
        // Screen shares started by the local user do not change the active user. A whiteboard
        // share always does, even before a local candidate exists.
        if ((mLocalCandidate != null && isShareScreen && !newCandidate.getScreenShareInitiatorId().equals(mLocalUserId))
            || (isShareWhiteBoard)) {
            if (null != mKurentoListener) {
                mKurentoListener.onActiveUserUpdated(newCandidate);
            }
        }
        LogUtil.debugLog("KurentoConnectionManage", "Exit updateAboutNewCandidate()");
    }

    private Candidate createCandidate(NewParticipantUserResponseModel newParticipantGsonModel) {
        // valueOf throws for a user_type that is not a CandidateType name.
        Candidate newCandidate = new Candidate(Candidate.CandidateType.valueOf(newParticipantGsonModel.getUser_type()), newParticipantGsonModel.getUser(), newParticipantGsonModel.getUserId());
        // Any non-zero is_owner means owner.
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

        // The screen-share stream arrives as a separate participant, recognised by name. Starting
        // a screen share clears whiteboard sharing and annotation details.
        if (newCandidate.getmName().equals(Candidate.SCREEN_SHARED_USER)
            || newCandidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER)) {
            newCandidate.setShareScreen(true);
            newCandidate.setScreenInitiatorName(newParticipantGsonModel.getScreen_share_initiator_name());
            newCandidate.setScreenInitiatorId(newParticipantGsonModel.getScreen_share_initiator_id());
            Provider.getStorage().setUserSharingWhiteBoard(false);
            RemoteCandidatesInfo.getInstance().setAnnotationDetails(null);

            LogUtil.debugLog("KurentoConnectionManage", "onResponse: createCandidate: user sharing screen,localcandidate ");
            // Marks the stored local candidate as sharing when the local user started this screen
            // share.
            if (mLocalCandidate != null && mLocalCandidate.getmUserId().equals(newCandidate.getScreenShareInitiatorId())) {
                RemoteCandidatesInfo.getInstance().getLocalCandidate().setShareScreen(true);
            }
        }
        LogUtil.debugLog("checkannu", "KurentoConnectionManage" + "addCandidate: type: " + newParticipantGsonModel.getUser_type() + ",connection mode: " + newCandidate.getStreamType());
        return newCandidate;
    }


    private void addAllExistingUserInList(ExistingUserResponseModel existingUserGsonArrModel) {
        LogUtil.debugLog("checkannu", "KurentoConnectionManage" + " Enter onReceiveExistingUsers() [model]: " + existingUserGsonArrModel);
        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        remoteCandidatesInfo.setParticipantCount(existingUserGsonArrModel.getTotalParticipants());
        String prevUserIdToBeRemoved = Provider.getStorage().getUserConnectionId();
        String joinMode = RemoteCandidatesInfo.getInstance().getJoinMode();
        LogUtil.debugLog("KurentoConnectionManage", "addAllExistingUserInList(), joinMode: " + joinMode);
        if (existingUserGsonArrModel.getUserId() != null && !existingUserGsonArrModel.getUserId().equals("")) {
            Provider.getStorage().saveUserConnectionId(existingUserGsonArrModel.getUserId());
            mLocalUserId = existingUserGsonArrModel.getUserId();
            mLocalUserName = existingUserGsonArrModel.getUser();
        }
        mLocalCandidate = new Candidate(Candidate.CandidateType.LOCAL, existingUserGsonArrModel.getUser(), existingUserGsonArrModel.getUserId());
        // mValidateMeetingResponse must be set before existing users arrive. It supplies the owner
        // flag, the defaults and the connection mode.
        mLocalCandidate.setIsOwner((mValidateMeetingResponse.getIs_owner() != 0));
        mLocalCandidate.setValidateMeetingResponse(mValidateMeetingResponse);

        // On rejoin, the mute states saved from the last session are restored. A pin on the old
        // connection id is moved to the new local candidate.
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
            // A default of 0 means the local user starts muted. Any other value starts unmuted.
            mLocalCandidate.setIsVideoMute(mValidateMeetingResponse.getDefault_video() == 0);
            mLocalCandidate.setAudioMute(mValidateMeetingResponse.getDefault_audio() == 0);

        }
        mLocalCandidate.setStreamType(mValidateMeetingResponse.getConnection_mode());
        mLocalCandidate.setNeedToBroadcastConnectionState(true);
        // The local candidate is stored and made active before the remote users are added.
        remoteCandidatesInfo.addCandidate(mLocalCandidate);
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
        // Null or empty means no earlier session, so no entry is treated as a duplicate.
        boolean isUserIdExist = (prevUserIdToBeRemoved != null) && (!prevUserIdToBeRemoved.equals(""));

        if (usersResponseModel != null) {
            int userCount = usersResponseModel.size();

            for (int userNbr = 0; userNbr < userCount; userNbr++) {
                user = usersResponseModel.get(userNbr);
                // The entry for this user's earlier connection is not added. The server is asked
                // to drop it instead.
                if (isUserIdExist && user.getUserId().equals(prevUserIdToBeRemoved)) {

                    // send duplicate_user request
                    reqToRemoveDuplicateUser(prevUserIdToBeRemoved);
                    continue;
                }

                // Same valueOf rule as in createCandidate: an unknown user_type throws.
                Candidate.CandidateType candidateType = Candidate.CandidateType.valueOf(user.getUser_type());
                if (user.getConnection_mode().equals("H264")
                    && (candidateType == Candidate.CandidateType.ANDROID
                    || candidateType == Candidate.CandidateType.IOS
                    || candidateType == Candidate.CandidateType.WEB)) {
                    // This returns rather than continues, so an H264 entry from an ANDROID, IOS or
                    // WEB user ends the whole loop and no later users in the list are added.
                    return;
                }
                if (candidateType.name().equals(Candidate.CandidateType.CODEC.name())
                    || candidateType.name().equals(Candidate.CandidateType.WEBRTC_CODEC.name())) {
                    if (null != mKurentoListener) {
                        mKurentoListener.codecUserAdded();
                    }
                }

                // The hand-raised set is kept in step both ways, so a lowered hand is removed too.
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
                // If several users are cloud recording, the last one in the list is kept.
                if (user.isCloud_recording()) {
                    onGoingCloudRecordingUserId = user.getUserId();
                }
                newCandidate.setLocalRecordingAllowed(user.isLocalRecordingAllowed());
                // Each local recorder in the list adds one to the shared recording count. The
                // first one sets up the recording instance.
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
                // onto mLocalCandidate.
                if (mLocalCandidate != null && Objects.equals(user.getUserId(), mLocalCandidate.getmUserId())) {
                    mLocalCandidate.setIsCoHost(user.getIsCoHost() != 0);
                    mLocalCandidate.setHandRaised(user.isRaiseHand());
                }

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
                // A user who is sharing a screen or whiteboard becomes the active candidate.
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
        LogUtil.debugLog("KurentoConnectionManage", "reqToRemoveDuplicateUser: prevUserId: " + prevUserId);

        DuplicateUserReqModel duplicateUserReq = DuplicateUserReqModel.DuplicateUserReqModelModelBuilder
            .aClientSendToServerRequestModel()
            .withUserId(prevUserId)
            .build();

        // The duplicate-user request goes out as Gson JSON through the same request path as other
        // messages.
        onRequest(mGson.toJson(duplicateUserReq));
    }


    /**
     * Converts the server's candidate fields into an org.webrtc IceCandidate with sdpMid,
     * sdpMLineIndex and the candidate SDP line.
     */
    private IceCandidate getIceCandidate(ICECandidateResponseModel iceCandidateResponseModel) {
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
        // Notifications are only logged here.
        LogUtil.debugLog("KurentoConnectionManage", "onNotification: ");
    }


    @Override
    public void onClose(int code, String reason, boolean remote) {

        LogUtil.debugLog("KurentoConnectionManage", "onclose: Enter onClose, code: " + code + ", reason: " + reason + ", remote: " + remote + ", mWebRTCConnectionManager: " + mWebRTCConnectionManager + ", cdt: " + cdt);
        if(mKurentoListener != null){
            mKurentoListener.stopRendering();
        }
        RemoteCandidatesInfo.getInstance().setConnectedClientCount( 0);

        if(null!=mConnectionCheckable) {
            handler.removeCallbacks(mConnectionCheckable);
        }
        // Unregister before disconnecting so this instance stops getting socket events while it
        // tears the connection down.
        if (null != mKurentoRoomAPI) {
            mKurentoRoomAPI.unRegisterForWebSocketEventCallbacks();
            mKurentoRoomAPI.disconnectWebSocket();
        }
        // Failures while closing WebRTC are only logged, so heartbeats, the timer, the executor
        // and the listeners are still cleaned up afterwards.
        try {
            if (mWebRTCConnectionManager != null) {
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

        // Code 0 is reported as a failed join rather than with the reason passed in. onError uses
        // code 2, so it keeps its own message.
        if (code == 0) {
            reason = SocketClosedMessage.MEETING_JOINED_FAILED.getErrorMessage();
        }
        mWebRTCConnectionManager = null;
        if (executorService != null) {
            executorService.shutdownNow();
        }

        if (mKurentoListener != null) {
            mKurentoListener.endOtherConnections(reason);
        }
        executorService = null;
        mKurentoListener = null;
        if (mConnectionListener != null) {
            // The flag is true only for codes above 1000, the WebSocket normal-closure code. Codes
            // 0, 2 and 1000 all give false.
            mConnectionListener.onConnectionClose(reason, (code > 1000), code);
        }

        LogUtil.debugLog("KurentoConnectionManage", "Exit onClose(), reason: " + reason);
    }

    /**
     * shutdownNow interrupts running tasks. The field is cleared even if shutdown throws, so the
     * next null check sees no executor.
     */
    public void stopExecutiveService() {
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
        LogUtil.errorLog("KurentoConnectionManage", "onError : " + ExceptionUtils.getStackTrace(exception));
        String msg = SocketClosedMessage.SOCKET_CLOSED.getErrorMessage();
        // A socket error is handled as a local close with code 2, so the same teardown runs and
        // the listener gets false as its flag.
        onClose(2, msg, false);
    }


//endregion


}
