package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.kurento.util.ConstantClass;
import com.elnelio.android.network.models.request.AllowParticipantRequest;
import com.elnelio.android.network.models.request.AnnotateClearRequestModel;
import com.elnelio.android.network.models.request.AnnotateDrawRequestModel;
import com.elnelio.android.network.models.request.AnnotateParticipantsRightsRequest;
import com.elnelio.android.network.models.request.AnnotateStartStopRequestModel;
import com.elnelio.android.network.models.request.AnnotateUndoRedoRequestModel;
import com.elnelio.android.network.models.request.ChangeCoHostRightRequest;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.network.models.request.DenyParticipantRequest;
import com.elnelio.android.network.models.request.GetPPTUploadURLReqModel;
import com.elnelio.android.network.models.request.GetSlideURLRequestModel;
import com.elnelio.android.network.models.request.LeaveRoomWithoutJoinRequest;
import com.elnelio.android.network.models.request.LockMeetingRequest;
import com.elnelio.android.network.models.request.LockPresenterScrollReqModel;
import com.elnelio.android.network.models.request.MediaStreamRequest;
import com.elnelio.android.network.models.request.PassingPresenterRightRequest;
import com.elnelio.android.network.models.request.PinCandidateRequest;
import com.elnelio.android.network.models.request.PollLaunchRequest;
import com.elnelio.android.network.models.request.ReqJoinMeetingRequest;
import com.elnelio.android.network.models.request.SharePollAnswerRequestModel;
import com.elnelio.android.network.models.request.ShareWhiteBoardRequestModel;
import com.elnelio.android.network.models.request.StartPresentationReqModel;
import com.elnelio.android.network.models.request.StopPresentationReqModel;
import com.elnelio.android.network.models.request.UnPinCandidateRequest;
import com.elnelio.android.network.models.request.UpdatePresenterPageReqModel;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.AnnotateEvents;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.views.KurentoListener;
import fi.torrarex.nubomedia.jsonrpcwsandroid.JsonRpcWebSocketClient;
import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.java_websocket.enums.ReadyState;

/**
 * Turns meeting actions into request models, serializes each with Gson and passes the JSON to
 * onRequest. Most senders do nothing unless mLocalCandidate is set. They read the user id from
 * mLocalUserId, and some also read the meeting id from mValidateMeetingResponse.
 */
public class KurentoConnectionManager  implements JsonRpcWebSocketClient.WebSocketConnectionEvents, WebRTCListener {
    private WebRTCConnectionManager mWebRTCConnectionManager;
    private KurentoListener mKurentoListener;

    private final Context mContext;
    private final Gson mGson;

    private String mLocalUserId;

    private ValidateMeetingResponse mValidateMeetingResponse;
    private Candidate mLocalCandidate;
    private KurentoRoomAPI mKurentoRoomAPI;


    /**
     * Unlike most senders here, there is no mLocalCandidate check, so the request is built with
     * whatever mLocalUserId currently holds, including null.
     */
    public void grabPresnterRights()
    {
        LogUtil.debugLog("KurentoConnectionManage", "grabPresnterRights: ");
        PassingPresenterRightRequest passingPresenterRightRequest = PassingPresenterRightRequest.PassingPresenterRightRequestModelBuilder
                .getPassingPresenterRightRequestModelBuilder().withUserID(mLocalUserId).build();
        onRequest(mGson.toJson(passingPresenterRightRequest));
    }
    /**
     * Returns false when mKurentoRoomAPI is null. The OPEN ready-state branch only logs and does
     * not change the result.
     */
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

    /**
     * Sends a share or stop-share request. The board's embedded width and height are rescaled to
     * this screen's density before sending.
     */
    public void shareWhiteBoard(WhiteBoardData whiteBoardData, boolean startStop){
        //construct the white board data
        ShareWhiteBoardRequestModel shareWhiteBoardRequestModel = new ShareWhiteBoardRequestModel();
        shareWhiteBoardRequestModel.setUserId(mLocalUserId);
        shareWhiteBoardRequestModel.setShareWhiteBoard(startStop);
        shareWhiteBoardRequestModel.setWhiteBoardData(whiteBoardData);
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        // Density scale factor relative to the 160 dpi baseline, e.g. densityDpi 480 gives 3.0 and
        // densityDpi 240 gives 1.5. The board size constants are divided by it, so a denser screen
        // gets a smaller number.
        float dpi = displayMetrics.densityDpi/160f;
        float dpiActualWidth = ConstantClass.WHITE_BOARD_WIDTH/dpi;
        float dpIActualHeight = ConstantClass.WHITE_BOARD_HEIGHT/dpi;
        // The cast truncates toward zero. If the board width were 1800 at a 480 dpi screen, the
        // result would be 600; at 420 dpi (factor 2.625) it would be 685.71, sent as 685.
        int width=(int) dpiActualWidth;
        int height=(int) dpIActualHeight;
        String whiteBoardUrl = whiteBoardData.getUrl();
        String widthString = "width=\"";
        String widthStringNewWidth = widthString + width;
        String heightString = "height=\"";
        String heightStringNewWidth = heightString + height;

        // Every width="<1 to 5 digits> in the URL string is replaced, not just the first. If the
        // string has no such attribute, it passes through unchanged.
        Pattern widthPattern = Pattern.compile("width=\"[0-9]{1,5}");
        Matcher widthMatcher = widthPattern.matcher(whiteBoardUrl);
        String widthModifiedWhiteBoardUrl = widthMatcher.replaceAll(widthStringNewWidth);
        // The height rewrite runs on the already width-rewritten string, so both replacements end
        // up in the final URL that is stored back.
        Pattern heightPattern = Pattern.compile("height=\"[0-9]{1,5}");
        Matcher heightMatcher = heightPattern.matcher(widthModifiedWhiteBoardUrl);
        String modifiedWhiteBoardUrl = heightMatcher.replaceAll(heightStringNewWidth);

        // The URL, width and height written here are the scaled values. The whiteBoardData
        // argument must be non-null, since getUrl() is called on it above.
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
        // Page numbers below 1, including 0 and negatives, are clamped to the first page.
        if (pageNo < 1)
        {
            pageNo = 1;
        }

        // The tile count comes from the current layout type in RemoteCandidatesInfo, so the
        // request follows whatever layout is active at call time.
        MediaStreamRequest mediaStreamRequest = MediaStreamRequest.MediaStreamRequestBuilder.
                MediaStreamRequestModel().forPageNO(pageNo).withTilesNo(UIUtil.getNoOfParticipantTiles(RemoteCandidatesInfo.getInstance().getLayoutType(), mContext)).build();
        String requestJson = mGson.toJson(mediaStreamRequest);
        onRequest(requestJson);
        LogUtil.debugLog("KurentoConnectionManage", "Exit vDatOnChange()");
    }

    /**
     * Does nothing when mWebRTCConnectionManager is null.
     */
    public void handleAudioOutputWebrtc(boolean shouldMicOn, String userId)
    {
        LogUtil.debugLog("KurentoConnectionManage", "handleAudioOutputWebrtc: ");
        if (null != mWebRTCConnectionManager)
        {
            mWebRTCConnectionManager.handleAudioOutput(shouldMicOn, userId);
        }
    }

    /**
     * Does nothing when mWebRTCConnectionManager is null.
     */
    public void removeAllRenderers()
    {
        LogUtil.debugLog("KurentoConnectionManage", "removeAllRenderers: ");
        if (null != mWebRTCConnectionManager)
        {
            mWebRTCConnectionManager.removeAllRenderers();
        }
    }
    /**
     * The poll request identifies the user by mLocalCandidate's id rather than mLocalUserId.
     */
    public void doPollActivity(boolean onPoll, Integer pollInt)
    {
        LogUtil.debugLog("KurentoConnectionManage", "doPollActivity: startPoll: " + onPoll + ", pollId: " + pollInt);
        if (null != mLocalCandidate) {

            PollLaunchRequest.PollLaunchRequestBuilder pollLaunchRequestBuilder = new PollLaunchRequest.PollLaunchRequestBuilder()
                                                                                                   .startPoll(onPoll)
                                                                                                   .withPollId(pollInt)
                                                                                                   .withUserId(mLocalCandidate.getmUserId());
            // The email is added only when the stored user name is non-null and non-empty;
            // otherwise the request goes without it.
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
        // Both the meeting response and the local candidate are required: the meeting id comes
        // from the first and the user id from the second.
        if (null == mValidateMeetingResponse)
            {
                LogUtil.errorLog("KurentoConnectionManage", "sharePollAnswer: validateMeetingResponse is null");
                return;
            }

        if (null != mLocalCandidate) {

            SharePollAnswerRequestModel sharePollAnswerRequestModel = SharePollAnswerRequestModel.SharePollAnswerRequestModelBuilder.createAllMuteAudioRequestModel()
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

    /**
     * The userId sent is the argument, not mLocalUserId. The event must be non-null, since
     * getAnnotateEvent is called on it.
     */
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

    /**
     * Sends one annotation stroke or event. Ordinary strokes are also recorded locally before
     * sending.
     */
    public void drawAnnotation(List<CoordinateData> pathCoordinates, String event, boolean iSpot, int colorCode,
                               int strokWidth)
    {

        if (null == mLocalCandidate)
        {
            LogUtil.errorLog("KurentoConnectionManage", "drawAnnotation() localCandidate is null");
            return;
        }
        // Local user id plus the current time in milliseconds, e.g. "u1_1700000000000". Two draws
        // by the same user in the same millisecond get the same id.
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
        // Spot strokes and the spot canvas clear are still sent, but they are not kept in the
        // locally saved ink data. The event must be non-null, because equals is called on it.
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
        // Undo carries an empty annotation id, so no specific stroke is named in the request.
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
        // Redo carries an empty annotation id, so no specific stroke is named in the request.
        AnnotateUndoRedoRequestModel annotateUndoRedoRequestModel = AnnotateUndoRedoRequestModel.AnnotateUndoRedoRequestBuilder.createAnnotateUndoRedoRequestModel()
                                                                                                                               .setUserId(mLocalUserId)
                                                                                                                                .setEvent(AnnotateEvents.ANNOTATE_REDO.getAnnotateEvent())
                                                                                                                                .setAnnotationId("")
                                                                                                                                .build();
       onRequest(mGson.toJson(annotateUndoRedoRequestModel));
    }

    /**
     * The clear request carries only the user id and the clear event, with no annotation id.
     */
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

    /**
     * Sends whether participants may annotate. It is ignored when mLocalCandidate is null.
     */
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
    /**
     * Sends the lock state for the room. It is ignored when mLocalCandidate is null.
     */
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
    /**
     * Unlike the senders below, this one does not require mLocalCandidate. The listener is
     * notified after the request is handed to onRequest, and mKurentoListener must already be set.
     */
    public void requestJoinMeetingWhenMeetingIsLocked(String roomName, String userName)
    {
        LogUtil.debugLog("KurentoConnectionManage", "requestJoinMeetingWhenMeetingIsLocked() with meetingId: " + roomName);

        ReqJoinMeetingRequest.ReqJoinMeetingRequestBuilder reqJoinMeetingRequestBuilder = ReqJoinMeetingRequest.ReqJoinMeetingRequestBuilder
                .createReqJoinMeetingRequestModel()
                .setUserName(userName)
                .setMeetingId(roomName);

        // The waiting participant's user id is added only when storage holds one; otherwise the
        // request carries just the name and meeting id.
        if (null != Provider.getStorage().getUserIdOfWaitingParticipant())
        {
            reqJoinMeetingRequestBuilder.setWaitingUserId(Provider.getStorage().getUserIdOfWaitingParticipant());
        }
        ReqJoinMeetingRequest reqJoinMeetingRequest = reqJoinMeetingRequestBuilder.build();
        onRequest(mGson.toJson(reqJoinMeetingRequest));
        mKurentoListener.onRequestJoinMeetingFromRequester();
    }

    /**
     * The whole list of user ids is sent in one allow request.
     */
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

    /**
     * The whole list of user ids is sent in one deny request.
     */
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
        // Returns without logging when mLocalCandidate is null. When it is set,
        // mValidateMeetingResponse must also be set, because the meeting id is read from it.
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
        // Returns without logging when mLocalCandidate is null. When it is set,
        // mValidateMeetingResponse must also be set, because the meeting id is read from it.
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

    /**
     * The userId sent is the argument, not mLocalUserId. It is still gated on mLocalCandidate
     * being set.
     */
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
        // The meeting id comes from mValidateMeetingResponse, which must be set together with
        // mLocalCandidate. The edit right is sent as 1 for true and 0 for false.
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
        // The room name comes from mValidateMeetingResponse, which must be non-null whenever
        // mLocalCandidate is.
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
        // The request carries the presentation id, file name and mLocalUserId, but no room name.
        StartPresentationReqModel startPresentationReqModel = new StartPresentationReqModel.StartPresentationReqBuilder()
                .withPresentationId(presentationId)
                .withUserID(mLocalUserId)
                .withFilename(fileName)
                .build();
        onRequest(mGson.toJson(startPresentationReqModel));
    }

    /**
     * Requests slide URLs for the given pages with the annotation flag false. requestPPTAnnotation
     * sends the same model for a single page with the flag true.
     */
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

    /**
     * Returns without logging when mLocalCandidate is null. It wraps the single page number in a
     * one-element list.
     */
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

    /**
     * The presenter id is the argument, and the request carries no local user id.
     */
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
        // The presentation id is taken from the shared RemoteCandidatesInfo instance, not from a
        // parameter. mValidateMeetingResponse must be non-null here for the room name.
        StopPresentationReqModel stopPresentationReqModel = new StopPresentationReqModel.StopPresentationBuilder()
                .withPresentationId(RemoteCandidatesInfo.getInstance().getPresentationId())
                .withUserId(mLocalUserId)
                .withRoomName(mValidateMeetingResponse.getMeetingId())
                .build();
        onRequest(mGson.toJson(stopPresentationReqModel));
    }

    /**
     * The presenter id is the argument, and the request carries no local user id.
     */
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



}
