/*
 * Receives meeting session events through a single implementer: WebRTC streams, participant joins,
 * leaves and state changes, presentation and slide updates, annotations, polls, recording, hand
 * raising and host controls. Most callbacks hand over either a Candidate for the participant
 * involved or a parsed response model. Others carry only strings, id lists, flags, or nothing at
 * all, so the implementer must resolve these against its own state. The interface sets no order
 * among the callbacks.
 */
package com.elnelio.android.ui.views;

import com.elnelio.android.kurento.connection.WebRTCConnectionManager;
import com.elnelio.android.network.models.response.AnnotateClearResponseModel;
import com.elnelio.android.network.models.response.AnnotateDrawResponseModel;
import com.elnelio.android.network.models.response.AnnotateParticipantsRightsResponse;
import com.elnelio.android.network.models.response.AnnotateStartStopResponseModel;
import com.elnelio.android.network.models.response.DialRoomSocketResponse;
import com.elnelio.android.network.models.response.GetPptUploadUrlResponse;
import com.elnelio.android.network.models.response.LockPresenterScrollResponse;
import com.elnelio.android.network.models.response.MediaStreamResponse;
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
import com.elnelio.android.ui.model.Candidate;

import java.util.List;

import org.webrtc.MediaStream;

public interface KurentoListener {



    /**
     * Redo and undo carry only the id of the user whose annotation is redone or undone, so the
     * implementer must look the annotation up in its own state.
     */
    void redoRequest(String userId);

    void undoRequest(String userId);


    /**
     * Pinning and unpinning both hand over the affected Candidate, so the implementer can update
     * that participant's view.
     */
    void onPinUserResponse(Candidate candidate);

    void onUnPinUserResponse(Candidate candidate);

    /**
     * Codec join and leave events carry no data, so the implementer has to read participant state
     * itself.
     */
    void codecUserAdded();

    void codecUserLeft();

    void onPageListUpdated(MediaStreamResponse mediaStreamResponse);

    void stopScreenShare();

    void onRequestJoinMeetingFromRequester();

    /**
     * Hands over the list of users who are asking to join, for display in a popup.
     */
    void showParticipantRequestJoinMeetingPopup(List<UserData> users);

    void onSharePollAnswer(SharePollAnswerResponseModel response);

    /**
     * Identifies the slide to clear only by an integer index.
     */
    void onClearAnnotationOnPPT(int index);

    void onAnnotationOnPPT(SlideAnnotationResponse response);


    /**
     * Fires when a participant's bandwidth retry state changes and passes the Candidate whose
     * state moved.
     */
    void onBandwidthIssueRetryStateChange(Candidate candidate);

    void onUpdatePresenterPage(UpdatePresenterPageResponse response);

    void onLockPresenterScrollReceived(LockPresenterScrollResponse response);

    /**
     * Slide presentation covers the upload URL, slide changes, start and stop, and each has its
     * own response model.
     */
    void onPptUploadUrlReceived(GetPptUploadUrlResponse getPptUploadUrlResponse);

    void onSlidePpt(SlideUrlResponse slideUrlResponse);

    void onStartPptPresentation(StartPresentationResponse startPresentationResponse);

    void onStopPptPresentation(StopPresentationResponse stopPresentationResponse);

    /**
     * Annotation events cover rights, clearing, background, drawing details, and start or stop,
     * each as a separate model.
     */
    void onChangeAnnotationRight(AnnotateParticipantsRightsResponse response);

    void onClearAnnotation(AnnotateClearResponseModel response);

    void onShareAnnotationBackground(SharedScreenShotResponseModel response);

    void onShareDrawAnnotationDetails(AnnotateDrawResponseModel response);

    void onStartStopAnnotation(AnnotateStartStopResponseModel response);

    /**
     * Delivers several Candidates in one list rather than one call per participant.
     */
    void onNotifyCandidate(List<Candidate> candidate);

    /**
     * Host decisions and host departure arrive only as message strings.
     */
    void onUserAllowedByHost(String message);

    void onUserDeniedByHost(String message);

    void onHostLeft(String message);

    void onStartPolling(PollResponseModel response);

    void onStopPolling(PollResponseModel response);

    void onDialRoomSocketResponse(DialRoomSocketResponse response);

    /**
     * Only a boolean conveys the co-host status.
     */
    void onCoHostNotify(boolean isCoHost);

    void onLocalStreamAdded();

    /**
     * Pairs the Candidate with its org.webrtc MediaStream so the stream can be tied to that
     * participant.
     */
    void onRemoteStreamAdded(Candidate candidate, MediaStream mediaStream);

    void onStateChanged(Candidate candidate);

    void onVideoUpdated(Candidate candidate);

    void onAudioUpdated(Candidate candidate);

    void onNewJoinee(Candidate candidate);

    /**
     * Unlike onScreenShare and onWhiteBoardShare, the simple share variants take no Candidate.
     */
    void simpleShareScreen();

    void simpleShareWhiteboard();

    void onWhiteBoardShare(Candidate candidate);

    void onScreenShare(Candidate candidate);

    void stopRendering();

    void onLocalRecordingAccess(Candidate candidate);

    void onShareAllData();

    void onStatsUpdated();

    void onUserLeft(Candidate candidate);

    void showToastMessage(String message);

    void onRecordingNotification(RecordingNotifyResponseModel response);

    /**
     * A camera switch reports the resulting facing as a flag on success, or a message on failure.
     */
    void onCameraSwitchDone(boolean isFrontCam);

    void onCameraSwitchError(String message);

    void onRecordingStateChanged(RecordingResponseModel response);

    void onChangePresenter(Candidate candidate);

    void onReceivingLocalRecordingReq(ReqRecordingResponse response);

    void onScreenShareStarted();

    void onCandidateRefreshed(Candidate candidate);

    void onActiveUserUpdated(Candidate candidate);

    /**
     * Takes two lists, one of pending requests and one of cancelled requests, as the parameter
     * names indicate.
     */
    void onOtherParticipantHandRaisedEvent(List<RaiseLowerHandUserData> muteRequestPending, List<RaiseLowerHandUserData> muteRequestCancel);

    void onReceiveRaiseHand(RaiseHandResponseModel response);


    /**
     * Lowered users are identified by id strings, not Candidates.
     */
    void onReceiveLowerAll(List<String> userIds);

    /**
     * Takes user ids only, so the implementer must find the matching entries in its waiting list.
     */
    void removeUsersFromWaitingListAndRefreshList(List<String> userIds);

    void setAllVideoStopped(Candidate candidate);

    void onReceiveLockRoomStatus(boolean lockStatus);


    /**
     * A no-argument signal that the existing users have all been added.
     */
    void allExisUsersAdded();

    void stopPPTSharing();

    /**
     * Reports the outcome of stopping slide sharing as a boolean, whereas stopPPTSharing takes no
     * argument.
     */
    void onPPTSharingStopped(boolean stopped);

    void onPPTSharingStarted();


    void endOtherConnections(String message);

    /**
     * Hands over the WebRTCConnectionManager to use for an H264 connection.
     */
    void initiateH264Connection(WebRTCConnectionManager connectionManager);


    /**
     * Passes the Candidate whose video is losing frames.
     */
    void onVideoFrameLoss(Candidate candidate);


    void createChatSocket();
}
