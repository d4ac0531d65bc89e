package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.elnelio.android.chat.models.response.ChatDefaultRoomDetail;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.network.models.request.AllAnnotationRequestModel;
import com.elnelio.android.network.models.response.AllAnnotationResponseModel;
import com.elnelio.android.network.models.response.AllUserAudioShareResponseModel;
import com.elnelio.android.network.models.response.AllUserVideoShareResponseModel;
import com.elnelio.android.network.models.response.AnnotateClearResponseModel;
import com.elnelio.android.network.models.response.AnnotateDrawResponseModel;
import com.elnelio.android.network.models.response.AnnotateParticipantsRightsResponse;
import com.elnelio.android.network.models.response.AnnotateStartStopResponseModel;
import com.elnelio.android.network.models.response.AnnotateUndoRedoResponseModel;
import com.elnelio.android.network.models.response.BroadcastApiResponseModel;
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
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.PreferenceUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ResponseType;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.ppt_share.PptShareInfo;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.RecordingState;
import com.elnelio.android.ui.views.KurentoListener;
import com.elnelio.android.utils.GsonUtils;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.webrtcpeerandroid.PPTCapturer;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;

/**
 * Dispatches JSON messages from the signalling web socket by their "rsp" field, and keeps the
 * local view of the meeting in step with them: participants, media offers, sharing, annotation,
 * recording, presentations and the waiting room. Most shared state lives in RemoteCandidatesInfo;
 * this class holds the local user, the active candidate and the current whiteboard sharer.
 */
public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents,WebRTCListener {
    
    private String mLocalUserId;
    private final Gson mGson;
    /**
     * Holds the user ids from the latest VDET message only. The list is cleared and rebuilt on
     * every VDET, so it never accumulates ids across messages.
     */
    private final List<String> vDetUserList = new ArrayList<>(4);
    private final Handler handler;
    private final Context mContext;
    public long heartbeatClearSession;
    /**
     * Absolute epoch milliseconds. EXISUSR sets it to 100 s after the join moment.
     */
    public long heartbeatClearSessionTimeout;
    private String onGoingCloudRecordingUserId,mBase64Image;
    private ValidateMeetingResponse mValidateMeetingResponse;
    private WebRTCConnectionManager mWebRTCConnectionManager;
    private KurentoListener mKurentoListener;
    private Candidate mLocalCandidate, mActiveCandidate, mWhiteboardShareCandidate;
    private Candidate mLastConnectedUserForVideo;
    private long startTimeoutInterval;
    private long endTimeoutInterval;
    /**
     * Static, so every instance shares one value. EXISUSR stamps it with the join time.
     */
    public static long heartbeatSession;
    /**
     * Fallback used when a screen share stops, so the active view returns to this user.
     */
    private String prevActiveCandidate;
    /**
     * Used on UNPIN to restore the active view that the server last chose.
     */
    private String currentActiveOnServer;
    private VideoCapturer videoCapturer;
    
    /**
     * Static flags, shared by every instance in the process. LOCKROOM overwrites mIsRoomLocked on
     * each message.
     */
    public static boolean mIsOwner;
    public static boolean mIsRoomLocked;
    
    @Override
    public void onResponse(String message) {
        /*The parameter named "rsp" differentiates between the responses that come through the web-socket*/
        LogUtil.debugLog("KurentoConnectionManage", "onResponse: " + message);
        try {
            LogUtil.debugLog("KurentoConnectionManage", "onRoomResponse response " + message);
            JSONObject jsonObject = new JSONObject(message);
            String rspValue = jsonObject.getString("rsp");
            ResponseType responseType;
            try {
                // The lookup upper-cases "rsp" before matching, so "exisUsr" and "EXISUSR" reach
                // the same constant. An unknown value makes valueOf throw, and the message is then
                // logged and ignored rather than failing the socket.
                responseType = ResponseType.valueOf(rspValue.toUpperCase());
            } catch (Exception e) {
                LogUtil.errorLog("KurentoConnectionManage", "onResponse ResponseType.valueOf e : " + ExceptionUtils.getStackTrace(e));
                return;
            }
            if (responseType == null) {
                return;
            }
            // The target class comes from the ResponseType constant. Each case below casts the
            // result to a concrete model, so the class registered for a constant must match that
            // cast, or a ClassCastException escapes. Cases that call mGson.fromJson again on the
            // raw JSON do not depend on this mapping.
            IResponseModel responseModel = mGson.fromJson(jsonObject.toString(), responseType.getmResponseModelClass());
            switch (responseType) {
                // First answer after joining. mValidateMeetingResponse must already be set,
                // because its meeting id is saved here. Heartbeats and deadlines are set up before
                // the existing users are listed and the joining process starts.
                case EXISUSR: {
                    /*Existing participants of the meeting: starts the heartbeats and the joining process*/
                    startHeartBeats();
                    PreferenceImpl.getInstance().saveMeetingId(mValidateMeetingResponse.getMeetingId());
                    startTimeoutInterval = System.currentTimeMillis();
                    heartbeatSession = System.currentTimeMillis();
                    heartbeatClearSession = System.currentTimeMillis();
                    // Deadlines are absolute times. With a current time of 1,000,000 ms, the
                    // clear-session deadline becomes 1,100,000 (100 s later) and the end timeout
                    // becomes 1,015,000 (15 s later).
                    heartbeatClearSessionTimeout = System.currentTimeMillis() + (100000);
                    endTimeoutInterval = System.currentTimeMillis() + (15000);
                    // Runs only after all the heartbeat fields above have been assigned.
                    setTimerOnHeartBeat();
                    addAllExistingUserInList((ExistingUserResponseModel) responseModel);
                    startJoiningProcess();
                    break;
                }
                case USRARR: {   /*New user arrived*/
                    NewParticipantUserResponseModel newUserResponseModel = (NewParticipantUserResponseModel) responseModel;
                    // The participant count and the raised-hand state are recorded before any
                    // early return. Users filtered out below are therefore still counted.
                    RemoteCandidatesInfo.getInstance().setParticipantCount(newUserResponseModel.getTotalParticipants());
                    if (newUserResponseModel.isRaiseHand())
                        RemoteCandidatesInfo.getInstance().addHandRaisedUser(newUserResponseModel.getUserId());
                    // Unlike the "rsp" lookup, this match is case-sensitive. An unknown user_type
                    // throws IllegalArgumentException, which the JSONException handler does not
                    // catch.
                    Candidate.CandidateType candidateType = Candidate.CandidateType.valueOf(newUserResponseModel.getUser_type());
                    // A newcomer in H264 mode whose type is ANDROID, IOS or WEB is never turned
                    // into a Candidate: it gets no list entry, no UI event and no offer.
                    if (newUserResponseModel.getConnection_mode().equals("H264"))
                        if (candidateType == Candidate.CandidateType.ANDROID || candidateType == Candidate.CandidateType.IOS || candidateType == Candidate.CandidateType.WEB) {
                            return;
                        }
                    AnnotateStartStopResponseModel annotationDetails = RemoteCandidatesInfo.getInstance().getAnnotationDetails();
                    // True only when annotation details exist and their event is ANNOTATE_START.
                    // Any other stored event, such as ANNOTATE_STOP, yields false.
                    boolean isAnnotationStarted = annotationDetails == null || AnnotateEvents.valueOf(annotationDetails.getEvent().toUpperCase()) != AnnotateEvents.ANNOTATE_START ? false : true;
                    // While the local user shares the screen with annotation running, the newcomer
                    // is brought up to date in three steps: a start event now, the stroke history
                    // after 1500 ms, and the rights after 2000 ms. The delays keep that order, so
                    // history and rights arrive after the start.
                    if (mLocalCandidate != null && mLocalCandidate.isShareScreen() && annotationDetails != null && isAnnotationStarted) {
                        sendStartStopAnnotationReq(AnnotateEvents.ANNOTATE_START, mBase64Image, false);
                        // The history is collected and serialised when the user arrives, not when
                        // the delayed send runs.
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
                    Candidate mNewParticipant = createCandidate(newUserResponseModel);
                    // Called before the candidate is added to RemoteCandidatesInfo.
                    mWebRTCConnectionManager.onNewArrival();
                    RemoteCandidatesInfo.getInstance().addCandidate(mNewParticipant);
                    // With a notification, this is a visible join and the UI is told. Without one,
                    // the user is only recorded as a reattempt, and no join event reaches the
                    // listener.
                    if (newUserResponseModel.isNotification()) {
                        LogUtil.debugLog("checkNewChange", "USRARR: with notification");
                        updateAboutNewCandidate(mNewParticipant);
                        LogUtil.debugLog("KurentoConnectionManage", "onNewJoinee");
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
                        // The newcomer is the screen-share stream started by this device.
                        // Returning here skips offer generation for it, because the local side is
                        // its source.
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
                        // An offer is made only for a non-screen-share candidate that has audio or
                        // video unmuted, and only while fewer than 30 clients are connected. With
                        // 29 connected the offer is generated; at 30 or more the newcomer gets
                        // none here.
                        if (!mNewParticipant.isShareScreen() && (!mNewParticipant.isAudioMute() || !mNewParticipant.isVideoMute()) && RemoteCandidatesInfo.getInstance().getConnectedClientCount().get() < 30) {
                            mWebRTCConnectionManager.generateOfferForNewCandidate(mNewParticipant);
                        }
                    }
                    break;
                }
                // The count and hand-raise updates run even when the leaving user is not found
                // locally.
                case USRLEFT: {  /*A user left the meeting*/
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse: USRLEFT ");
                    LeftUserResponseModel leftUserResponseModel = ((LeftUserResponseModel) responseModel);
                    RemoteCandidatesInfo.getInstance().setParticipantCount(leftUserResponseModel.getTotalParticipants());
                    RemoteCandidatesInfo.getInstance().removeHandRaisedUser(leftUserResponseModel.getUserId());
                    Candidate leftCandidate = leftUserCandidate(leftUserResponseModel);
                    if (leftCandidate != null) {
                        Candidate pinnedCandidate = RemoteCandidatesInfo.getInstance().getPinnedCandidate();
                        if (pinnedCandidate != null) {
                            // Reference comparison: the pin is cleared only when it holds this
                            // exact Candidate object.
                            if (pinnedCandidate == leftCandidate) {
                                RemoteCandidatesInfo.getInstance().setPinnedCandidate(null);
                            }
                        }
                        leftCandidate.setLeftWithNotification(leftUserResponseModel.isNotification());
                        leftCandidate.setShareWhiteBoard(false);
                        
                        // Only a candidate whose video was on can be in the video-enabled list, so
                        // muted ones skip the removal.
                        if (!leftCandidate.isVideoMute())
                            RemoteCandidatesInfo.getInstance().removeVideoEnabledCandidate(leftCandidate.getmUserId());
                        processLeftUser(leftCandidate);
                        // Re-fetched after processLeftUser in case the local candidate was not yet
                        // known.
                        if (mLocalCandidate == null) {
                            mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
                        }
                    }
                    break;
                }
                case ANSWER: {    /*Remote SDP answer*/
                    SDPAnswerResponseModel sdpAnswerResponseModel = (SDPAnswerResponseModel) responseModel;
                    // The answer is routed by user id to the peer connection that made the
                    // matching offer.
                    SessionDescription answerSDP = new SessionDescription(SessionDescription.Type.ANSWER, sdpAnswerResponseModel.getAnswer());
                    if (mWebRTCConnectionManager != null)
                        mWebRTCConnectionManager.processAnswer(answerSDP, sdpAnswerResponseModel.getUserId());
                    break;
                }
                case JOINMEETINGROOM: {
                    LogUtil.debugLog("KurentoConnectionManage", "onJoinMeetingRoom: ");
                    JoinMeetingRoomResponseModel joinMeetingRoomResponseModel = (JoinMeetingRoomResponseModel) responseModel;
                    if (mLocalCandidate != null) {
                        // isCoHost() is an integer flag: any non-zero value means co-host, and 0
                        // means not. The local candidate and the listed candidate for this user id
                        // are updated separately.
                        mLocalCandidate.setIsCoHost(joinMeetingRoomResponseModel.isCoHost() != 0);
                        mLocalCandidate.setHandRaised(joinMeetingRoomResponseModel.isRaiseHand());
                    }
                    if (RemoteCandidatesInfo.getInstance().getCandidateForUserId(joinMeetingRoomResponseModel.getUserId()) != null) {
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(joinMeetingRoomResponseModel.getUserId()).setHandRaised(joinMeetingRoomResponseModel.isRaiseHand());
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(joinMeetingRoomResponseModel.getUserId()).setIsCoHost(!(joinMeetingRoomResponseModel.isCoHost() == 0));
                    }
                    break;
                }
                case ICECANDIDATE: { /*Remote ICE candidate*/
                    ICECandidateResponseModel iceCandidateResponse = (ICECandidateResponseModel) responseModel;
                    IceCandidate candidate = getIceCandidate(iceCandidateResponse);
                    if (mWebRTCConnectionManager != null)
                        mWebRTCConnectionManager.addRemoteIceCandidate(candidate, iceCandidateResponse.getUserId());
                    break;
                }
                case STATUS_AUD_SHARE: { /*Audio mute and unmute*/
                    StatusAudShareResponseModel statusAudShareResponseModel = (StatusAudShareResponseModel) responseModel;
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
                    onAudioShareALL(allUserAudioShareResponseModel);
                    if (mKurentoListener != null) {
                        // A null candidate tells the listener that the audio state of every user
                        // may have changed.
                        mKurentoListener.onAudioUpdated(null);
                    }
                    break;
                }
                case MUTE_VIDEO_ALL: {  /*Video state for all users*/
                    AllUserVideoShareResponseModel allUserVideoShareResponseModel = (AllUserVideoShareResponseModel) responseModel;
                    onVideoShareALL(allUserVideoShareResponseModel);
                    if (mKurentoListener != null) {
                        // A null candidate tells the listener that the video state of every user
                        // may have changed.
                        mKurentoListener.onVideoUpdated(null);
                    }
                    break;
                }
                case CLEARSESSION: {  /*Clear session*/
                    onClearSession();
                    break;
                }
                case END_MEETING: { /*Meeting ended*/
                    // The stored session id for this meeting is handled before teardown starts.
                    // mValidateMeetingResponse must still be set at this point.
                    Provider.getStorage().saveOrRemoveUniqueSessionIdForMeeting(mValidateMeetingResponse.getMeetingId(), true);
                    onEndMeeting((ClearSessionResponseModel) responseModel);
                    break;
                }
                case ACTIVEUSR: {  /*Active user update*/
                    onActiveUserResponse(responseModel);
                    break;
                }
                case VDET: {
                    MediaStreamResponse mediaStreamResponse = (MediaStreamResponse) responseModel;
                    vDetUserList.clear();
                    // Reset before the loop so that checkForConnection starts from no remembered
                    // video user for this list.
                    mLastConnectedUserForVideo = null;
                    for (UserResponseModel pInfo : mediaStreamResponse.getpInfo()) {
                        vDetUserList.add(pInfo.getUserId());
                        RemoteCandidatesInfo.getInstance().addConnectedVideoUserInList(pInfo.getUserId());
                        checkForConnection(pInfo.getUserId());
                    }
                    if (mWebRTCConnectionManager != null) {
                        mWebRTCConnectionManager.updateVdatList(vDetUserList);
                    }
                    if (mKurentoListener != null) {
                        mKurentoListener.onPageListUpdated(mediaStreamResponse);
                    }
                    // In layout type 2 the active user's video is reconnected after every list
                    // change. This requires mActiveCandidate to be set.
                    if (RemoteCandidatesInfo.getInstance().getLayoutType() == 2) {
                        reconnectVideoForActiveUser(mActiveCandidate.getmUserId());
                    }
                    break;
                }
                case STATUS_SCR_SHARE: { /*Screen share status changed*/
                    ScreenShareUserResponseModel screenShareUserResponseModel = (ScreenShareUserResponseModel) responseModel;
                    LogUtil.debugLog("KurentoConnectionManage", " screen share: " + screenShareUserResponseModel);
                    // When sharing stops, the annotation state is cleared before the candidate
                    // lookup, so it is cleared even if the sharer is unknown here.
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
                    // The flag is set before the offer is generated and before the listener runs,
                    // so both see the new share state.
                    foundCandidate.setShareScreen(screenShareUserResponseModel.isShare_scr());
                    if (mWebRTCConnectionManager != null)
                        mWebRTCConnectionManager.generateOfferForNewCandidate(foundCandidate);
                    if (mKurentoListener != null)
                        mKurentoListener.onScreenShare(foundCandidate);
                    // The view moves to the sharer when sharing starts and back to
                    // prevActiveCandidate when it stops. The second argument is false when this
                    // device started the share.
                    updateActiveCandidate(screenShareUserResponseModel.isShare_scr() == true ? screenShareUserResponseModel.getUserId() : prevActiveCandidate, !foundCandidate.getScreenShareInitiatorId().equals(mLocalUserId));
                    break;
                }
                case SHAREWHITEBOARD: {
                    ShareWhiteBoardResponseModel shareWhiteBoardResponseModel = (ShareWhiteBoardResponseModel) responseModel;
                    LogUtil.debugLog("KurentoConnectionManage", " whiteboard: " + shareWhiteBoardResponseModel);
                    // A stop from a user other than the tracked whiteboard sharer only clears that
                    // user's flag. Any start, or a stop from the tracked sharer (or when none is
                    // tracked), replaces mWhiteboardShareCandidate.
                    if (!shareWhiteBoardResponseModel.getShareWhiteBoard() && mWhiteboardShareCandidate != null && !mWhiteboardShareCandidate.getmUserId().equals(shareWhiteBoardResponseModel.getUserId())) {
                        Candidate foundCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId((shareWhiteBoardResponseModel).getUserId());
                        if (foundCandidate != null)
                            foundCandidate.setShareWhiteBoard(shareWhiteBoardResponseModel.getShareWhiteBoard());
                    } else {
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
                        // A start always updates the whiteboard status. A stop updates it only
                        // when the stopping user is the active candidate.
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
                        // The server may send this to everyone. Only the addressed user rebuilds
                        // its video config.
                        if (resendOfferResponseModel.getUserId().equals(mLocalUserId))
                            updateVideoConfig(null);
                    }
                    break;
                }
                case FORCED_DISCONNECT: {
                    final UserDisconnectedResponse userDisconnectedResponse = (UserDisconnectedResponse) responseModel;
                    // The local user is disconnected only when the message names it and the status
                    // code is 200 or 0. Any other code is ignored.
                    if (userDisconnectedResponse.getUserId().equals(mLocalUserId) && (userDisconnectedResponse.getStatusCode() == 200 || userDisconnectedResponse.getStatusCode() == 0)) {
                        endCall(false, SocketClosedMessage.FORCE_DISCONNECT.getErrorMessage(), "Disconnected by Owner");
                    }
                    break;
                }
                case HRTBEAT: {
                    LogUtil.debugLog("hrtbeat", "alex2");
                    // Each server heartbeat pushes the heartbeat timeout forward.
                    resetHeartBeatTimer();
                    break;
                }
                case RECVAUDIOONLY: {
                    RecieveOnlyAudioResponseModel recieveOnlyAudioResponseModel = (RecieveOnlyAudioResponseModel) responseModel;
                    if (mKurentoListener != null) {
                        // The user id is expected to be known in RemoteCandidatesInfo, because the
                        // candidate is used without a null check.
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(recieveOnlyAudioResponseModel.getUserId());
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
                    // The stop takes effect at once. Follow-up actions wait 1500 ms.
                    stopScreenShareOrWhiteBoard(stopShareResModel.getUserId());
                    // The no-argument Handler binds to the Looper of the thread delivering this
                    // message, and throws if that thread has none.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (stopShareResModel.getUserId().equals(mLocalUserId)) {
                                // post_action selects what the stopped local user starts next:
                                // "screen" starts a screen share, "artboard" starts a whiteboard,
                                // and any other value starts nothing.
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
                            // PPT data is cleared for every stop, whoever was sharing.
                            RemoteCandidatesInfo.getInstance().clearAllPPTRelatedData();
                            if (mLocalCandidate != null && mKurentoListener != null) {
                                mKurentoListener.onPPTSharingStopped(stopShareResModel.getUserId().equals(mLocalUserId));
                            }
                        }
                    }, 1500);
                    break;
                }
                // Both types take the RoomFullResponseModel path, so MEETING_TIME_EXCEEDED must
                // map to that class in ResponseType. Each one stops the executor and then closes
                // with code 7.
                case MEETING_TIME_EXCEEDED:
                case ROOMFULL: {
                    RoomFullResponseModel roomFullResponseModel = (RoomFullResponseModel) responseModel;
                    stopExecutiveService();
                    onClose(7, roomFullResponseModel.getMsg(), false);
                    break;
                }
                case CHATROOMINFO: {
                    ChatDefaultRoomDetail chatDefaultRoomDetail = (ChatDefaultRoomDetail) responseModel;
                    Log.d("KurentoConnectionManage", chatDefaultRoomDetail.toString());
                    // The chat credentials are stored before the chat socket is created, which
                    // lets the socket read them. The socket is created only when a room id is
                    // present. A null timestamp leaves the stored one unchanged.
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
                    if (mLocalCandidate == null)
                        return;
                    // Only an owner or co-host handles recording state, and a NOTSTARTED state is
                    // ignored.
                    if (recordingResponseModel != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
                        mKurentoListener.showToastMessage(recordingResponseModel.getMsg());
                        if (!recordingResponseModel.getState().equals(RecordingState.NOTSTARTED.name())) {
                            // With no recording held, this one is taken as the recording. The
                            // previous cloud-recording user's flag is cleared because that user is
                            // no longer the one recording.
                            if (RemoteCandidatesInfo.getInstance().getRecording() == null) {
                                if (onGoingCloudRecordingUserId != null && RemoteCandidatesInfo.getInstance().getCandidateForUserId(onGoingCloudRecordingUserId) != null) {
                                    RemoteCandidatesInfo.getInstance().getCandidateForUserId(onGoingCloudRecordingUserId).setCloud_recording(false);
                                }
                                recordingResponseModel.setRecordingDuration(recordingResponseModel.getDuration());
                                RemoteCandidatesInfo.getInstance().setRecording(recordingResponseModel);
                            } else {
                                // An existing recording is replaced only when another user hosted
                                // it and the local user hosts the new one. Otherwise only its
                                // counts and state are merged.
                                if (!RemoteCandidatesInfo.getInstance().getRecording().getHostUid().equals(mLocalUserId) && recordingResponseModel.getHostUid().equals(mLocalUserId)) {
                                    recordingResponseModel.setRecordingDuration(recordingResponseModel.getDuration());
                                    RemoteCandidatesInfo.getInstance().setRecording(recordingResponseModel);
                                } else {
                                    RemoteCandidatesInfo.getInstance().getRecording().setLocalRecordingCount(recordingResponseModel.getLocalRecordingCount());
                                    RemoteCandidatesInfo.getInstance().getRecording().setCloudRecordingCount(recordingResponseModel.getCloudRecordingCount());
                                    RemoteCandidatesInfo.getInstance().getRecording().setState(recordingResponseModel.getState());
                                }
                            }
                            if (!recordingResponseModel.getState().equals(RecordingState.STOPPED.name())) {
                                mLocalCandidate.setCloud_recording(true);
                            } else {
                                mLocalCandidate.setCloud_recording(false);
                                // After a stop, the recording object is kept with its count reset
                                // while another recording is still running. Otherwise it is
                                // dropped.
                                if (isRecordingOngoing()) {
                                    Log.d("KurentoConnectionManage", "onResponse: recording: going on");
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
                    RecordingState.valueOf(recordingNotifyResponseModel.getState());
                    if (rec != null) {
                        if (rec instanceof RecordingResponseModel) {
                            RemoteCandidatesInfo.getInstance().setRecording(recordingNotifyResponseModel);
                            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                                RemoteCandidatesInfo.getInstance().getLocalCandidate().setCloud_recording(false);
                            }
                        }
                        rec.setCloudRecordingCount(recordingNotifyResponseModel.getCloudRecordingCount());
                        rec.setLocalRecordingCount(recordingNotifyResponseModel.getLocalRecordingCount());
                    } else {
                        RemoteCandidatesInfo.getInstance().setRecording(recordingNotifyResponseModel);
                    }
                    //if localRecording started or stopped
                    if (recordingNotifyResponseModel.getRecordingType() == 0) {
                        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(recordingNotifyResponseModel.getUserId());
                        if (candidate != null) {
                            if (!recordingNotifyResponseModel.getState().equals(RecordingState.STOPPED.name())) {
                                candidate.setLocal_recording(true);
                            } else {
                                candidate.setLocal_recording(false);
                                // The shared recording object is dropped only once no recording of
                                // any kind remains.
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
                        int totalChunks = sharedScreenShotResponseModel.getTotalChunks();
                        // The image arrives in numbered chunks, appended in arrival order. Chunk 1
                        // empties the buffer, so a new image discards the previous one's chunks.
                        // The image is complete when the buffer holds totalChunks entries: with
                        // totalChunks 3, chunks 1, 2 and 3 complete it on the third.
                        if (sharedScreenShotResponseModel.getChunkNum() == 1)
                            RemoteCandidatesInfo.getInstance().clearBase64ImageList();
                        RemoteCandidatesInfo.getInstance().addBase64ImageToList(sharedScreenShotResponseModel.getDataURL());
                        if (RemoteCandidatesInfo.getInstance().getBase64ImageListCount() == totalChunks) {
                            RemoteCandidatesInfo.getInstance().setBase64Image(sharedScreenShotResponseModel.getDataURL());
                            mKurentoListener.onShareAnnotationBackground(sharedScreenShotResponseModel);
                        }
                    }
                    break;
                }
                case LOCALRECORDINGREQUEST: { /*Host will get this local recording req*/
                    Log.d("KurentoConnectionManage", "LOCALRECORDINGREQUEST: " + jsonObject);
                    ReqRecordingResponse localRec = (ReqRecordingResponse) responseModel;
                    // Recording requests and the answers to them are acted on only by an owner or
                    // co-host.
                    if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost()) && mKurentoListener != null) {
                        mKurentoListener.onReceivingLocalRecordingReq(localRec);
                    }
                    break;
                }
                case LOCALRECORDINGALLOWED: { /*Local recording Allowed*/
                    Log.d("KurentoConnectionManage", "localRecordingAllowed: " + jsonObject);
                    LocalRecordingAllowedRes localRec = (LocalRecordingAllowedRes) responseModel;
                    if (mLocalCandidate != null && (mLocalCandidate.isOwner() || mLocalCandidate.isCoHost())) {
                        // The user id is expected to be known, because the candidate is used
                        // without a null check.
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
                // A second dispatch, on the "event" field, case-insensitively. Each event is
                // parsed again into its own model from the raw JSON. The event is dropped when the
                // listener or the local candidate is missing.
                case ANNOTATE: {
                    LogUtil.debugLog("annotation", "annotateRes: " + jsonObject);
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
                        annotationEvent = AnnotateEvents.valueOf(jsonObject.getString("event").toUpperCase());
                    } catch (Exception e) {
                        LogUtil.errorLog("KurentoConnectionManage", "onResponse ResponseType.valueOf e : " + ExceptionUtils.getStackTrace(e));
                        return;
                    }
                    switch (annotationEvent) {
                        case ANNOTATE_START:
                        case ANNOTATE_STOP:
                            AnnotateStartStopResponseModel startStopAnnotatedResponse = mGson.fromJson(jsonObject.toString(), AnnotateStartStopResponseModel.class);
                            if (mKurentoListener != null && startStopAnnotatedResponse != null && startStopAnnotatedResponse.getUserid() != null) {
                                // Stored so that USRARR can tell a newcomer whether annotation is
                                // running.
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
                            // Remote strokes are kept for replay to later joiners. The local
                            // user's own strokes and spotlight events are not stored.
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
                            AnnotateUndoRedoResponseModel annotateUndoRedoResponseModel1 = mGson.fromJson(jsonObject.toString(), AnnotateUndoRedoResponseModel.class);
                            if (annotateUndoRedoResponseModel1 != null && mKurentoListener != null) {
                                mKurentoListener.redoRequest(annotateUndoRedoResponseModel1.getUserId());
                            }
                            break;
                        case ANNOTATE_CLR:
                            AnnotateClearResponseModel annotateClearResponseModel = mGson.fromJson(jsonObject.toString(), AnnotateClearResponseModel.class);
                            if (mKurentoListener != null && annotateClearResponseModel != null) {
                                // ANNOTATE_CLR clears everyone's annotations, while ANNOTATE_MYCLR
                                // clears only the sender's.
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
                            // The local user's own rights change, echoed back by the server, is
                            // ignored.
                            if (mKurentoListener != null && annotateParticipantsStatusResponse != null && !annotateParticipantsStatusResponse.getUserId().equals(mLocalUserId)) {
                                RemoteCandidatesInfo.getInstance().setAnnotateParticipantsRightsResponse(annotateParticipantsStatusResponse);
                                mKurentoListener.onChangeAnnotationRight(annotateParticipantsStatusResponse);
                            }
                            break;
                        case ANNOTATE_ALLDRAWING:
                            final AllAnnotationResponseModel allAnnotationResponseModel = mGson.fromJson(jsonObject.toString(), AllAnnotationResponseModel.class);
                            if (allAnnotationResponseModel != null) {
                                // Element 0 is the target user id, and only a snapshot addressed
                                // to the local user is applied. Element 1 is a JSON string of
                                // [userId, [draw models]] pairs. For example,
                                // [["a",[{..},{..}]],["b",[{..}]]] stores two strokes for "a" and
                                // one for "b".
                                String user = allAnnotationResponseModel.getAllAnnotationModelList().get(0);
                                if (user.equals(mLocalUserId)) {
                                    String hashMap = allAnnotationResponseModel.getAllAnnotationModelList().get(1);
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
                    // The static flag is updated before the listener is told.
                    mIsRoomLocked = lockMeetingResponseModel.getStatus();
                    mKurentoListener.onReceiveLockRoomStatus(lockMeetingResponseModel.getStatus());
                    break;
                }
                case REQJOINMEETING: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): reqJoinMeeting");
                    ReqJoinMeetingResponseModel reqJoinMeetingResponseModel = mGson.fromJson(jsonObject.toString(), ReqJoinMeetingResponseModel.class);
                    if (!reqJoinMeetingResponseModel.getUsers().isEmpty()) {
                        // Owners and co-hosts get the approval popup. A co-host does not get it
                        // when the co-host itself is among the waiting users. Anyone else records
                        // the first waiting user id instead.
                        if (mIsOwner || (mLocalCandidate != null && mLocalCandidate.isCoHost())) {
                            if (mLocalCandidate.isCoHost()) {
                                List<String> userIds = new ArrayList<>();
                                for (UserData user : reqJoinMeetingResponseModel.getUsers()) {
                                    userIds.add(user.getUserId());
                                }
                                if (!userIds.contains(mLocalCandidate.getmUserId())) {
                                    mKurentoListener.showParticipantRequestJoinMeetingPopup(reqJoinMeetingResponseModel.getUsers());
                                    RemoteCandidatesInfo.getInstance().addWaitingListParticipants(reqJoinMeetingResponseModel.getUsers());
                                }
                            } else {
                                mKurentoListener.showParticipantRequestJoinMeetingPopup(reqJoinMeetingResponseModel.getUsers());
                                RemoteCandidatesInfo.getInstance().addWaitingListParticipants(reqJoinMeetingResponseModel.getUsers());
                            }
                        } else {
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
                    Provider.getStorage().setWaitingUserId(joinMeetingAllowResponseModel.getWaitingUserId());
                    // Once approved, the room is joined under the waiting-user id that the server
                    // assigned.
                    joinRoom(mValidateMeetingResponse.getClientId(), joinMeetingAllowResponseModel.getWaitingUserId());
                    break;
                }
                case JOINMEETINGDENY: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): joinMeetingDeny");
                    JoinMeetingDenyResponseModel joinMeetingDenyResponseModel = mGson.fromJson(jsonObject.toString(), JoinMeetingDenyResponseModel.class);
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
                    // The pin is stored only when the user is known. The listener may receive
                    // null, and the active view still moves to the pinned id.
                    if (pinCandidate != null) {
                        RemoteCandidatesInfo.getInstance().setPinnedCandidate(pinCandidate);
                    }
                    mKurentoListener.onPinUserResponse(pinCandidate);
                    updateActiveCandidate(pinUserResponse.getPinParticipantUserId(), true);
                    break;
                }
                case UNPIN: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): user unpinned");
                    UnpinUserResponse unpinUserResponse = mGson.fromJson(jsonObject.toString(), UnpinUserResponse.class);
                    Candidate unPinCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(unpinUserResponse.getUnPinParticipantUserId());
                    // The pin is cleared only when the unpinned user is the currently pinned one.
                    // The view then returns to the server's last active user.
                    if (unPinCandidate != null && RemoteCandidatesInfo.getInstance().getPinnedCandidate() != null && RemoteCandidatesInfo.getInstance().getPinnedCandidate().getmUserId().equals(unPinCandidate.getmUserId())) {
                        RemoteCandidatesInfo.getInstance().setPinnedCandidate(null);
                    }
                    mKurentoListener.onUnPinUserResponse(unPinCandidate);
                    updateActiveCandidate(currentActiveOnServer, true);
                    break;
                }
                case CHANGECOHOSTRIGHT: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): changeCoHostRight");
                    ChangeCoHostRightResponseModel changeCoHostRightResponseModel = mGson.fromJson(jsonObject.toString(), ChangeCoHostRightResponseModel.class);
                    // Applied only with status 200 and a co-host id. A state of 0 revokes co-host
                    // rights, and any other value grants them.
                    if (changeCoHostRightResponseModel.getStatusCode() == 200 && changeCoHostRightResponseModel.getCoHostId() != null) {
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(changeCoHostRightResponseModel.getCoHostId()).setIsCoHost(changeCoHostRightResponseModel.getState() != 0);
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
                        RemoteCandidatesInfo.getInstance().getCandidateForUserId(user.getCoHostId()).setIsCoHost(coHostNotificationResponseModel.getState() != 0);
                        // For users whose co-host rights are revoked, the stored candidate entry
                        // is also refreshed.
                        if (coHostNotificationResponseModel.getState() == 0) {
                            RemoteCandidatesInfo.getInstance().updateCandidate(user.getCoHostId());
                        }
                    }
                    // True only when the local user is in the list and the rights were granted.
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
                    RemoteCandidatesInfo.getInstance().setPresentationId(getPptUploadUrlResponse.getPresentationId());
                    mKurentoListener.onPptUploadUrlReceived(getPptUploadUrlResponse);
                    break;
                }
                case STARTPRESENATION: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): startPresentation");
                    StartPresentationResponse startPresentationResponse = mGson.fromJson(jsonObject.toString(), StartPresentationResponse.class);
                    RemoteCandidatesInfo.getInstance().setPPTShareInfo(new PptShareInfo(true, startPresentationResponse.getPresenterId(), startPresentationResponse.getTotalSlides(), false));
                    RemoteCandidatesInfo.getInstance().setCurrentPresenterPage(startPresentationResponse.getPresenterPage());
                    // The page URL from the start message is cached under its page number, so the
                    // first slide can be shown without waiting for SLIDESURLS.
                    RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().put(startPresentationResponse.getPresenterPage(), startPresentationResponse.getPresenterPageUrl());
                    if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                        // The local user is the presenter exactly when its id matches the
                        // presenter id.
                        RemoteCandidatesInfo.getInstance().getLocalCandidate().setIsPresenter(RemoteCandidatesInfo.getInstance().getLocalCandidate().getmUserId().equals(startPresentationResponse.getPresenterId()));
                    }
                    mKurentoListener.onStartPptPresentation(startPresentationResponse);
                    break;
                }
                case SLIDESURLS: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): slidesUrls");
                    SlideUrlResponse slideUrlResponse = mGson.fromJson(jsonObject.toString(), SlideUrlResponse.class);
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
                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate().getIsPresenter()) {
                            // Only a PPT capturer is dropped, and only on the device that was
                            // presenting.
                            if (videoCapturer instanceof PPTCapturer)
                                videoCapturer = null;
                        }
                        RemoteCandidatesInfo.getInstance().getLocalCandidate().setIsPresenter(false);
                    }
                    RemoteCandidatesInfo.getInstance().getPPTPagesBufferList().clear();
                    RemoteCandidatesInfo.getInstance().setPresentationId(null);
                    mKurentoListener.onStopPptPresentation(stopPresentationResponse);
                    mKurentoListener.stopPPTSharing();
                    break;
                }
                case LOCKPRESENTERSCROLL: {
                    LogUtil.debugLog("KurentoConnectionManage", "onResponse(): lockPresenterScroll");
                    LockPresenterScrollResponse lockPresenterScrollResponse = mGson.fromJson(jsonObject.toString(), LockPresenterScrollResponse.class);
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
                    // Page 0 is ignored and triggers no clear.
                    if (pptClearAnnotationResponseModel.getPage() != 0)
                        mKurentoListener.onClearAnnotationOnPPT(pptClearAnnotationResponseModel.getPage());
                    break;
                }
            }
        } catch (JSONException e) {
            LogUtil.errorLog("KurentoConnectionManage", "onResponse JSONException e : " + ExceptionUtils.getStackTrace(e));
        }
    
    }
    
}
