/*
 * Gathers the in-call UI's requests in one interface: per-user and everyone-wide media control,
 * attaching and detaching renderers, paging of participant tiles, polls, whiteboard, slide
 * sharing, screen sharing, hands, waiting-room admission, co-host rights, virtual backgrounds and
 * annotation strokes.
 */
package com.elnelio.android.ui.listeners;

import android.content.Intent;
import android.graphics.Bitmap;

import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.network.models.response.WhiteBoardData;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.PreviewId;

import org.webrtc.SurfaceViewRenderer;

import java.util.ArrayList;
import java.util.List;

/**
 * What the in-call screens ask of the meeting and its renderers; the conference screen carries
 * each request out.
 */
public interface UIListener {
    boolean isConnected();

    void cancelPreviousRendering();

    void onChangePresenter(Candidate candidate);

    void onMuteUser(Candidate candidate, boolean mute);

    void onPauseVideo(Candidate candidate, boolean pause);

    /**
     * The flag is named for audio being on, the opposite sense of onMuteUser's mute flag, so the
     * two take opposite values for the same action.
     */
    void onMuteAllUsers(Candidate candidate, boolean audioOn);

    /**
     * Like onMuteAllUsers, the flag is named for video being on, the opposite sense of
     * onPauseVideo's pause flag.
     */
    void onPauseVideoAllUsers(Candidate candidate, boolean videoOn);

    void onRemoteCandidateHandDown(String userId);

    void onRemoteUserLongClick(Candidate candidate);

    void removeAllRenderer(SurfaceViewRenderer[] renderers, boolean onActiveScreen);

    void removeRenderer(SurfaceViewRenderer renderer, boolean onActiveScreen);

    void refreshRenderers();

    void drawSurfaceViewOfCandidate(Candidate candidate, SurfaceViewRenderer renderer, boolean drawForActiveSpeaker);

    void updateCandidateOnPage(int pageNo);

    /**
     * Takes a page number like updateCandidateOnPage, so both work with the page that
     * getCurrentFragmentPageNo reports.
     */
    void vDatRequest(int pageNo);

    int getCurrentFragmentPageNo();

    Candidate getActiveCandidate();

    void setActiveCandidate(Candidate candidate);

    String getMeetingId();

    void startStopPollling(int pollId, boolean start);

    void sharePollAnswer(Integer pollId, int questionId, int answerId);

    void handlePrevNextSlideButtonStates(boolean isPreviousEnabled, boolean isNextEnabled);

    void leaveMeeting();

    void endMeeting();

    void onShareWhiteBoard(boolean share);

    void shareWhiteBoard(WhiteBoardData whiteBoardData, boolean share);

    void stopSharingWhiteBoard();

    void pptLandScapeSyncButtonVisibility(boolean visible);

    void requestPPTAnnotation(int slidePageNo);

    /**
     * Takes a list of slide page numbers, so several slides can be requested in one call.
     */
    void requestPptSlides(ArrayList<Integer> pages);

    void requestUpdatePresenterPage(int slideNumber);

    void sharePPTBitmapAndCreateConnection(Bitmap bitmap);

    void shareScreen(boolean share, Intent data);

    void raiseUserHandForSelf();

    void disconnectUser(Candidate candidate);

    void onLowerAllHandsClicked();

    void onPinParticipant(Candidate candidate);

    /**
     * Takes a list of user ids, so a single call can admit one waiting user or all of them, as the
     * waiting list's allow-all button needs.
     */
    void requestJoinMeetingAllow(ArrayList<String> userIds);

    /**
     * Takes a list of user ids, like requestJoinMeetingAllow.
     */
    void requestJoinMeetingDeny(ArrayList<String> userIds);

    void allowLocalRecording(boolean allow, String userName, String userId);

    void changeCoHostRight(String userId, boolean isCoHost);

    void changeVirtualBackground(PreviewId previewId, Bitmap bitmap);

    void startCameraStream(boolean start);

    /**
     * The stroke's points arrive as one list, with the event name, broadcast flag, colour and
     * stroke width sent alongside them.
     */
    void sendDrawAnnotationDetails(List<CoordinateData> path, String annotationEvent, boolean isBroadcast, int color, int strokeWidth);
}
