package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.kurento.util.ConstantClass;
import com.elnelio.android.network.models.response.ActiveUserResponseModel;
import com.elnelio.android.network.models.response.ClearSessionResponseModel;
import com.elnelio.android.network.models.response.IResponseModel;
import com.elnelio.android.network.models.response.PollResponseModel;
import com.elnelio.android.network.models.response.RaiseLowerHandUserData;
import com.elnelio.android.network.models.response.RecordingNotifyResponseModel;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.model.ActivePollInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.views.KurentoListener;
import com.elnelio.android.utils.Utils;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.exception.ExceptionUtils;

public class KurentoConnectionManager implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {
    private String mLocalUserId;

    private final Context mContext;
    private KurentoListener mKurentoListener;

    private WebRTCConnectionManager mWebRTCConnectionManager;
    private final List<String> vDetUserList = new ArrayList<>(4);
    private String prevActiveCandidate;
    private Candidate mActiveCandidate;

    private Candidate mWhiteboardShareCandidate;
    private String currentActiveOnServer;
    private Candidate mLastConnectedUserForVideo;
    private Candidate mLocalCandidate;

    /**
     * START processing VAD Responses
     **/

    private void onActiveUserResponse(IResponseModel responseModel) {
        // The response must be an ActiveUserResponseModel, or this cast throws ClassCastException.
        // getUserId1() must not be null, because it is compared with equals below without a check.
        ActiveUserResponseModel activeUserResponseModel = (ActiveUserResponseModel) responseModel;
        String userId1 = activeUserResponseModel.getUserId1();

        List<Candidate> candidatesNotified = updateAudioVideoState(activeUserResponseModel);
        if (candidatesNotified.size() > 0) {
            if (mKurentoListener != null) {
                mKurentoListener.onNotifyCandidate(candidatesNotified);
            }
        }
        // Both arrays must be non-null here. A refresh with a null candidate fires whenever any
        // mute or unmute id arrives, even if none of those ids matched a known candidate.
        if (activeUserResponseModel.getMute_audio_users().length > 0 || activeUserResponseModel.getUnumte_audio_users().length > 0) {
            if (mKurentoListener != null) {
                mKurentoListener.onCandidateRefreshed(null);
            }
        }
        if (mWebRTCConnectionManager != null) {
            mWebRTCConnectionManager.updateActiveCandidateList(activeUserResponseModel.getTopUsers());
            // This is computed from the first id before it may be swapped for userId2 below, so it
            // reflects the id exactly as the server sent it.
            boolean sameDevice = userId1.equals(mLocalUserId);
            reconnectVideoForActiveUser(userId1);
            mWebRTCConnectionManager.updateActiveCandidate(sameDevice);
        }

        // When the local user is the first id, the second id becomes the active one instead. If
        // userId2 is null, the local id stays.
        if (userId1.equals(mLocalUserId) && activeUserResponseModel.getUserId2() != null) {
            userId1 = activeUserResponseModel.getUserId2();
        }

        // This keeps the possibly swapped id, not the raw first id.
        currentActiveOnServer = userId1;
        updateActiveCandidate(currentActiveOnServer, false);

        if (activeUserResponseModel.getRaiseHandUsers() != null && !activeUserResponseModel.getRaiseHandUsers().isEmpty()) {
            for (RaiseLowerHandUserData userInfo : activeUserResponseModel.getRaiseHandUsers()) {
                // The id goes into the shared hand-raised set even when no candidate is known for
                // it. Only an existing candidate gets its flag set.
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

        if ((activeUserResponseModel.getRaiseHandUsers() != null && !activeUserResponseModel.getRaiseHandUsers().isEmpty())
                || (activeUserResponseModel.getLowerHandUsers() != null && !activeUserResponseModel.getLowerHandUsers().isEmpty())) {

            // One callback carries both lists. Either list may be null or empty when only the
            // other has entries.
            mKurentoListener.onOtherParticipantHandRaisedEvent(activeUserResponseModel.getRaiseHandUsers(), activeUserResponseModel.getLowerHandUsers());
        }
    }

    /**
     * An offer is created only for a known candidate that is not fully connected. The connection
     * cap is always checked afterwards, so a new connection may push out another one.
     */
    private void checkForConnection(String userId) {
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
        if (candidate != null && !candidate.isFullyConnected) {
            mWebRTCConnectionManager.createOffer(candidate, 10);

        }
        checkToDisconnect();
    }

    /**
     * No Recording instance counts as not recording. Otherwise recording is ongoing when the local
     * and cloud counts add up to more than zero.
     */
    private boolean isRecordingOngoing() {
        Recording recording = RemoteCandidatesInfo.getInstance().getRecording();
        return recording != null && (recording.getCloudRecordingCount() + recording.getLocalRecordingCount() > 0);
    }

    private void setRecordingInstance(int localRecordingCount, int cloudRecordingCount) {
        // This replaces the shared recording state with a new instance. Earlier counts are not
        // merged in.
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
        // Each id array may be null. Unknown ids and the local user's own id are skipped. A
        // candidate listed in several arrays is added to the result once per array. Only unmute
        // and start-video trigger a connection check, and stop-video also removes the user from
        // the video-enabled set.
        LogUtil.debugLog("KurentoConnectionManage", "updateAudioVideoState: activeUserResponseModel: " + activeUserResponseModel);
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
                    checkForConnection(mUnmuteVideoCandidate.getmUserId());
                }
            }
        }

        if (activeUserResponseModel.getStop_video_users() != null) {
            for (String id : activeUserResponseModel.getStop_video_users()) {
                Candidate mStopVideoCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(id);

                if (mStopVideoCandidate != null
                        && !mStopVideoCandidate.getmUserId().equals(mLocalUserId)) {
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
            if (candidate != null && !candidate.isShareScreen()) {
                falseDisconnect(candidate);
            }
        }
    }

    Candidate getCandidateToDisconnect() {
        List<String> videoConnectedUsersIdList = RemoteCandidatesInfo.getInstance().getConnectedVideoUsers();
        // The first 9 video users are kept connected
        if (videoConnectedUsersIdList != null && videoConnectedUsersIdList.size() > 9) {
            // The loop walks from the tail down to index 9, so the last entries are tried first.
            // For example, with 12 video users it tries indices 11, 10 and 9 in that order and
            // returns the first one that is not in vDetUserList and not a top speaker.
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
        // This is the fallback when no user from index 9 onward qualifies. It picks the last id in
        // the active candidate list, and returns null when that list is empty.
        return !mWebRTCConnectionManager.getmActiveCandidateList().isEmpty() ? RemoteCandidatesInfo.getInstance().getCandidateForUserId(mWebRTCConnectionManager.getmActiveCandidateList().get(mWebRTCConnectionManager.getmActiveCandidateList().size() - 1)) : null;
    }

    private void falseDisconnect(Candidate candidate) {
        // The candidate is marked not fully connected, so a later checkForConnection will create a
        // new offer for it. It stays in RemoteCandidatesInfo. Errors from closing are logged and
        // swallowed.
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
        Log.d("KurentoConnectionManage", "reconnectVideo: activeUserId: " + activeUserId + ", vdetList: " + vDetUserList.toString());
        // Ids in vDetUserList are never reconnected here. The check against the last reconnected
        // candidate compares object references, not user ids.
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
        // mWhiteboardShareCandidate and mUserId must both be non-null here. The whiteboard HTML is
        // rebuilt only when sharing turns on.
        if (mUserId.equals(mWhiteboardShareCandidate.getmUserId())) {
            mWhiteboardShareCandidate.setShareWhiteBoard(status);
            if (mWhiteboardShareCandidate.isShareWhiteBoard()) {
                setWhiteBoardData(whiteBoardData, mWhiteboardShareCandidate);
            }
            if (mKurentoListener != null) {
                mKurentoListener.onWhiteBoardShare(mWhiteboardShareCandidate);
            }
        }
        Log.d("KurentoConnectionManage", "updateWhiteboard: " + status + " from: " + RemoteCandidatesInfo.getInstance().getCandidateForUserId(mUserId));
        // If status false: prevActiveCandidate, true: whiteboard publisher
        String candidateId = !status ? prevActiveCandidate : mUserId;
        updateActiveCandidate(candidateId, true);
    }

    public void stopScreenShareOrWhiteBoard(String mUserId) {
        Log.d("KurentoConnectionManage", "stop whiteboard req from: " + RemoteCandidatesInfo.getInstance().getCandidateForUserId(mUserId));

        // Order: whiteboard first, then screen share, then the PPT presentation only if share info
        // exists.
        stopWhiteBoard(mUserId);
        stopCurrentScreenShare(mUserId);

        // Don't stop PPT presentation if already not exists
        if (RemoteCandidatesInfo.getInstance().getPPTShareInfo() != null) {
            stopPPTShare();
        }
    }

    private void stopPPTShare() {
        if (mLocalCandidate != null && mLocalCandidate.getIsPresenter() && !TextUtils.isEmpty(RemoteCandidatesInfo.getInstance().getPresentationId())) {
            StopPPTPresentationRequest();
        }
    }

    private void stopWhiteBoard(String mUserId) {
        // A null id means stop whatever whiteboard is current. If none is known, the method
        // returns.
        if (mUserId == null && mWhiteboardShareCandidate != null) {
            mUserId = mWhiteboardShareCandidate.getmUserId();
        }

        if (mUserId == null) {
            return;
        }

        if (mWhiteboardShareCandidate != null) {
            WhiteBoardData whiteBoardData = new WhiteBoardData();
            whiteBoardData.setUrl(mWhiteboardShareCandidate.getOwnerWhiteBoardURL());
            whiteBoardData.setWidth(ConstantClass.WHITE_BOARD_WIDTH);
            whiteBoardData.setHeight(ConstantClass.WHITE_BOARD_HEIGHT);
            // When the local user owns the whiteboard, a share request with false is sent. For a
            // remote owner, only local state is updated.
            if (mWhiteboardShareCandidate.getmUserId().equals(mLocalUserId)) {
                shareWhiteBoard(whiteBoardData, false);
            } else {
                LogUtil.debugLog("KurentoConnectionManage", "stop whiteboard: " + RemoteCandidatesInfo.getInstance().getCandidateForUserId(mUserId));
                updateWhiteBoardCandidateStatus(false, mWhiteboardShareCandidate.getmUserId(), whiteBoardData);
            }
        }
    }

    private void stopCurrentScreenShare(String mUserId) {
        Candidate currentScreenShareUser = RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();
        Log.d("KurentoConnectionManage", "stopCurrentScreenShare: current user sharing: " + currentScreenShareUser);
        if (mKurentoListener != null && currentScreenShareUser != null) {
            // The initiator id must be non-null. When the local user is sharing, annotation
            // details are cleared and the listener stops the share. Otherwise the sharer is
            // handled as a user who left.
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
        LogUtil.debugLog("KurentoConnectionManage", "USRLEFT screenShareUser:" + RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser() + " leftCandidate.getmUserId(): " + leftCandidate);

        // Errors in the screen-share cleanup are caught, so the candidate below is still removed.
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

        // Leaving with a notification gets the full cleanup in leaveWithNotification. Otherwise
        // the candidate is only removed from the shared list.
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
        if (userId != null) {
            Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
            if (candidate != null) {
                RemoteCandidatesInfo.getInstance().removeCandidate(candidate);

                if (mKurentoListener != null) {
                    // Null is passed because this is a duplicate removal, not a specific
                    // departure.
                    mKurentoListener.onUserLeft(null);
                }
            }
        }
    }

    @Override
    public void leaveWithNotification(Candidate candidate) {
        if (candidate != null) {

            // The previous active id is reset to the local user before removal. This keeps the
            // fallback used below from pointing at the user who left.
            if (candidate.getmUserId().equals(prevActiveCandidate)) {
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

            if (RemoteCandidatesInfo.getInstance().candidatePresentInList(candidate)) {
                // This is logged only for candidates whose name is not one of the screen-share
                // names.
                if (!candidate.getmName().equals(Candidate.SCREEN_SHARED_WEB_USER) && !candidate.getmName().equals(Candidate.SCREEN_SHARED_USER)) {
                    LogUtil.debugLog("sound_leave", candidate.getmName());
                }
            }

            /* Remove Candidate left Lecture */
            RemoteCandidatesInfo.getInstance().removeCandidate(candidate);

            if (mKurentoListener != null) {
                mKurentoListener.onUserLeft(candidate);
            }

            // If the local candidate itself was removed, the call ends.
            if (candidate.equals(mLocalCandidate)) {
                endCall(false, SocketClosedMessage.SOCKET_CLOSED.getErrorMessage(), "Disconnected by Owner");
            }

            // mActiveCandidate must already be set when a leave is processed.
            if (mActiveCandidate.getmUserId().equals(candidate.getmUserId())) {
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
        // The local candidate must already be in RemoteCandidatesInfo under the stored connection
        // id. Otherwise nothing happens. Its mute states are copied into storage before the
        // connection is created.
        String connectionId = Provider.getStorage().getUserConnectionId();
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(connectionId);
        if (mLocalCandidate != null) {
            Provider.getStorage().setVideoState(mLocalCandidate.isVideoMute());
            Provider.getStorage().setAudioMicMute(mLocalCandidate.isAudioMute());

            reqToChooseAudioCall(Provider.getStorage().wasOnlyAudioCall());
            createWebRtcConnection(mLocalCandidate.getmUserId(), mContext);
        }
    }

    private void filterResponseModel(PollResponseModel pollResponseModel) {
        LogUtil.debugLog("KurentoConnectionManage", "filterResponseModel: pollResponseModel: " + pollResponseModel);
        if (mLocalCandidate != null) {
            ActivePollInfo activePollInfo = new ActivePollInfo();
            activePollInfo.setmOwnerId(pollResponseModel.getUserId());
            activePollInfo.setmPollId(pollResponseModel.getPollId());

            // The status is compared case-sensitively with "start" and "end". Any other value is
            // only logged. Without a local candidate the response is ignored.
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

            // The URL must contain '#'. The new parameters go before the fragment. For example,
            // "a?x=1#b" becomes "a?x=1&userName=...&deviceType=android#b".
            String[] partsOfurl = url.split("#");
            if (mCandidate.getmUserId().equals(mLocalCandidate.getmUserId())) {
                // presenter=true is added only when the whiteboard owner is the local user.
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
        LogUtil.debugLog("KurentoConnectionManage", "Enter getWhiteBoardContent(), url: " + url + ", width: " + width + " ," + "height:" + height);
        // The URL is HTML-escaped because it sits inside the src attribute. The container stays
        // 855px wide whatever width is passed.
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
        // Sharing details are sent with both flags false before the connection closes, but only if
        // the local user or another platform was sharing.
        if ((mLocalCandidate != null && mLocalCandidate.isShareScreen()) || RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
            Utils.getCurrentTimeStampFromServerAndSendSharingDetail(false, false);
        }
        closeUserKurentoConnection(SocketClosedMessage.MEETING_ENDED_BY_OWNER.getErrorMessage(), 6);
    }

    /*Internal socket close when forced logout or clear session generated.*/
    private void onClearSession() {
        // The executor is stopped first, then the socket is closed with the clear-session message.
        stopExecutiveService();
        onClose(1, SocketClosedMessage.CLEAR_SESSION.getErrorMessage(), false);
    }
}
