/*
 * Holds the per-participant state of a call: identity, role flags, media stream, ICE connection
 * state, recording and whiteboard status, plus counters and figures used to follow bandwidth and
 * packet flow. The candidate type is fixed at construction and drives both setup, where a LOCAL
 * candidate gets an empty selected-bitrate list, and sort order in compareTo. Two StreamInfo
 * objects, built with types 1 and 2 and returned as the audio and video stream info, keep
 * per-stream counters and user id lists. setFullyConnected is the only method that changes state
 * outside the object: it moves the connected-client count held by the RemoteCandidatesInfo
 * singleton.
 */
package com.elnelio.android.ui.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import com.elnelio.android.R;
import com.elnelio.android.network.models.request.BitrateRequestModel;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;

import java.util.ArrayList;

import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SurfaceViewRenderer;

public class Candidate implements Comparable<Candidate> {

    private static final String TAG = Candidate.class.getCanonicalName();
    public static String SCREEN_SHARED_USER = "screen-shared-user";
    public static String SCREEN_SHARED_WEB_USER = "screen-shared-web-user";
    public static String PPT_USER = "PPT User";
    private String mName = "";
    private String mUserId = "";
    private boolean mIsAudioMute = false;
    private boolean mIsVideoMute = false;
    private boolean mIsOwner = false;
    private boolean mIsCoHost = false;
    private boolean mIsShareScreen = false;
    private boolean mIsShareWhiteBoard = false;
    private String mWhiteBoardData;
    private MediaStream mMediaStream;
    private boolean mIsPresenter;
    private boolean mIsAllVideoOff;
    private boolean mIsAllAudioMute;
    /**
     * Starts at NEW until a caller passes a later state to setState.
     */
    private PeerConnection.IceConnectionState state = PeerConnection.IceConnectionState.NEW;
    /**
     * Final, so a candidate's type never changes after construction; the constructor and compareTo
     * both branch on it.
     */
    private final CandidateType mCandidateType;
    /**
     * Defaults to true, so a new candidate reports the front camera until told otherwise.
     */
    private boolean mUsingFrontCam = true;
    private String mOwnerWhiteBoardURL;
    private ValidateMeetingResponse validateMeetingResponse;
    private ActivePollInfo mActivePollInfo;
    /**
     * Starts at 30; incrementVideoCounterLimitation grows it and resetVideoCounterLimitation puts
     * it back to 30.
     */
    private int mVideoCounterLimitation = 30;
    /**
     * Defaults to true, so hasLeftWithNotification reports true unless a caller clears it.
     */
    private boolean leftWithNotification = true;
    private boolean onlyAudio;
    /**
     * Created with the object, so getBitrateRequestModel returns non-null until
     * setBitrateRequestModel is given null.
     */
    private BitrateRequestModel bitrateRequestModel = new BitrateRequestModel();
    private int audioVideoAvailCounter = 0;
    /**
     * Defaults to true; only setVideoAvailable changes it.
     */
    private boolean isVideoAvailable = true;
    private boolean isBandwidthIssueExists;
    private long prevReceivedBandwithAnV;
    private String streamType;
    private String prevId;
    private long screenSharingStartTime;
    private String screenShareInitiatorName;
    private StatsKeys statsKeys;
    private long h264Sent;
    private long h264Previous;
    /**
     * Built once in the constructor and final, so each candidate keeps the same two StreamInfo
     * instances for its whole life.
     */
    private final StreamInfo mAudioInfo;
    private final StreamInfo mVideoInfo;
    /**
     * Starts as an empty string rather than null, and toString prints it as it stands.
     */
    private String screenShareInitiatorId = "";
    private boolean mNeedToBroadcastConnectionState;
    private boolean muteProhibition;
    private boolean isLocalRecordingAllowed;
    private boolean local_recording;
    private boolean cloud_recording;
    private boolean handRaised;
    /**
     * Written by setVideoDetails and stay null until its first call.
     */
    public String frameHeight, frameWidth, frameCount;
    /**
     * packRecTillNow holds the last cumulative count passed to setVideoDetails and is the base for
     * packRecPerSec; avgPacketRec comes from setAvgPacketRecAndStreamType.
     */
    public int packRecTillNow, avgPacketRec;
    public int packRecPerSec;
    /**
     * Public, but assigning it directly skips the shared client-count update that
     * setFullyConnected performs.
     */
    public boolean isFullyConnected;
    private Bitmap whiteboardBitmap;
    public int receivingStreamType;

    /**
     * Builds the audio tracker with stream type 1 and the video tracker with 2, then stores type,
     * id and name as given. Only a LOCAL candidate gets an empty list set as its selected
     * bitrates; other types keep whatever the BitrateRequestModel constructor leaves.
     */
    public Candidate(final CandidateType candObject, String name, String id) {
        this.mAudioInfo = new StreamInfo(1);
        this.mVideoInfo = new StreamInfo(2);
        this.mCandidateType = candObject;
        this.mUserId = id;
        this.mName = name;
        if (candObject == CandidateType.LOCAL) {
            bitrateRequestModel.setSelectedBitrateArray(new ArrayList<>());
        }
    }

    public long getPrevReceivedBandwithAnV() {
        return prevReceivedBandwithAnV;
    }

    public BitrateRequestModel getBitrateRequestModel() {
        return bitrateRequestModel;
    }

    public void setBitrateRequestModel(BitrateRequestModel bitrateRequestModel) {
        this.bitrateRequestModel = bitrateRequestModel;
    }

    public void setStreamType(String streamType) {
        this.streamType = streamType;
    }

    public String getStreamType() {
        return streamType;
    }

    /**
     * Raised by callers and reset to zero by resetAudioVideoAvailCounter; nothing here caps it.
     */
    public void incAudioVideoAvailCounter() {
        audioVideoAvailCounter++;
    }

    public void resetAudioVideoAvailCounter() {
        audioVideoAvailCounter = 0;
    }

    public int getAudioVideoAvailCounter() {
        return audioVideoAvailCounter;
    }

    public void setPrevReceivedBandwidth(long bandwidth) {
        this.prevReceivedBandwithAnV = bandwidth;
    }

    public boolean isBandwidthIssueExists() {
        return isBandwidthIssueExists;
    }

    public void setBandwidthIssueExists(boolean exists) {
        isBandwidthIssueExists = exists;
    }

    public void setVideoAvailable(boolean available) {
        isVideoAvailable = available;
    }

    public boolean isVideoAvailable() {
        return isVideoAvailable;
    }

    public void setOnlyAudio(boolean res) {
        onlyAudio = res;
    }

    public long getScreenSharingStartTime() {
        return screenSharingStartTime;
    }

    public void setScreenSharingStartTime(long time) {
        screenSharingStartTime = time;
    }

    public void setScreenInitiatorName(String screenInitiatorName) {
        screenShareInitiatorName = screenInitiatorName;
    }

    public void setScreenInitiatorId(String screenShareInitiatorId) {
        this.screenShareInitiatorId = screenShareInitiatorId;
    }

    public String getScreenShareInitiatorName() {
        return screenShareInitiatorName;
    }

    public String getScreenShareInitiatorId() {
        return screenShareInitiatorId;
    }

    /**
     * Puts LOCAL first, then the owner, then everyone else by name ignoring case. A LOCAL receiver
     * returns -1 against any candidate, and an owner returns 1 only against LOCAL. Example:
     * sorting remote Bob, owner Ann and the LOCAL user gives LOCAL, Ann, Bob.
     */
    @Override
    public int compareTo(Candidate o) {
        if (this.mCandidateType == CandidateType.LOCAL) {
            return -1;
        } else if (this.mIsOwner) {
            return o.mCandidateType == CandidateType.LOCAL ? 1 : -1;
        } else {
            // Only two plain participants compare by name; if the other one is LOCAL or an owner,
            // this one sorts after it. mName must be non-null here, which a null name passed to
            // the constructor would break.
            return (o.mCandidateType != CandidateType.LOCAL && !o.mIsOwner) ? mName.compareToIgnoreCase(o.getmName()) : 1;
        }
    }

    /**
     * Stores the frame size and count as given and sets packRecPerSec to the growth of the
     * cumulative packet count since the previous call: with 1000 stored and count 1300,
     * packRecPerSec becomes 300 and 1300 is stored. On the first call the stored count is 0, so
     * the whole count is taken; a count lower than the last one gives a negative value.
     */
    public void setVideoDetails(String width, String height, String frameCount, int count) {
        this.frameHeight = height;
        this.frameWidth = width;
        this.frameCount = frameCount;
        packRecPerSec = count - packRecTillNow;
        this.packRecTillNow = count;
    }

    public void setAvgPacketRecAndStreamType(int count, int receivedVideoType) {
        this.avgPacketRec = count;
        this.receivingStreamType = receivedVideoType;
    }

    public String getmName() {
        return this.mName;
    }

    public void setmName(String mName) {
        this.mName = mName;
    }

    public MediaStream getmMediaStream() {
        return mMediaStream;
    }

    public void setmMediaStream(MediaStream mMediaStream) {
        this.mMediaStream = mMediaStream;
    }

    public String getmUserId() {
        return this.mUserId;
    }

    public void setmUserId(String mUserId) {
        this.mUserId = mUserId;
    }

    public boolean isAudioMute() {
        return this.mIsAudioMute;
    }

    public void setAudioMute(boolean mIsAudioMute) {
        this.mIsAudioMute = mIsAudioMute;
    }

    public boolean isVideoMute() {
        return this.mIsVideoMute;
    }

    public void setIsVideoMute(boolean mIsVideoMute) {
        this.mIsVideoMute = mIsVideoMute;
    }

    public boolean isOwner() {
        return this.mIsOwner;
    }

    public void setIsOwner(boolean mIsOwner) {
        this.mIsOwner = mIsOwner;
    }

    public boolean isCoHost() {
        return this.mIsCoHost;
    }

    public void setIsCoHost(boolean mIsCoHost) {
        this.mIsCoHost = mIsCoHost;
    }

    public boolean isShareScreen() {
        return mIsShareScreen;
    }

    public void setShareScreen(boolean mIsShareScreen) {
        this.mIsShareScreen = mIsShareScreen;
    }

    public boolean isShareWhiteBoard() {
        return mIsShareWhiteBoard;
    }

    public void setShareWhiteBoard(boolean mIsShareWhiteBoard) {
        this.mIsShareWhiteBoard = mIsShareWhiteBoard;
    }

    public String getWhiteBoardData() {
        return mWhiteBoardData;
    }

    public void setWhiteBoardHtmlData(String mWhiteBoardData) {
        this.mWhiteBoardData = mWhiteBoardData;
    }

    public void setIsPresenter(boolean presenter) {
        mIsPresenter = presenter;
    }

    public boolean getIsPresenter() {
        return mIsPresenter;
    }

    /**
     * A null view is ignored, so refreshColor can be called before the renderer exists.
     */
    public void setBackgroundColor(int color, SurfaceViewRenderer aBackGround) {
        if (aBackGround != null) {
            aBackGround.setBackgroundColor(color);
        }
    }

    /**
     * Sets the renderer background transparent while video is on and to the default black while
     * video is muted. The colours are read through the context's resources, so context must not be
     * null.
     */
    public void refreshColor(SurfaceViewRenderer backgroundView, Context context) {
        if (!mIsVideoMute) {
            setBackgroundColor(context.getResources().getColor(R.color.trans_color), backgroundView);
        } else {
            setBackgroundColor(context.getResources().getColor(R.color.Default_black_color), backgroundView);
        }
    }

    public boolean ismIsAllVideoOff() {
        return mIsAllVideoOff;
    }

    public void setmIsAllVideoOff(boolean mIsAllVideoOff) {
        this.mIsAllVideoOff = mIsAllVideoOff;
    }

    public boolean ismIsAllAudioMute() {
        return mIsAllAudioMute;
    }

    public void setmIsAllAudioMute(boolean mIsAllAudioMute) {
        this.mIsAllAudioMute = mIsAllAudioMute;
    }

    public PeerConnection.IceConnectionState getState() {
        return state;
    }

    public void setState(PeerConnection.IceConnectionState state) {
        this.state = state;
    }

    public CandidateType getmCandidateType() {
        return mCandidateType;
    }

    public boolean ismUsingFrontCam() {
        return mUsingFrontCam;
    }

    public void setmUsingFrontCam(boolean mUsingFrontCam) {
        this.mUsingFrontCam = mUsingFrontCam;
    }

    public void setOwnerWhiteBoardURL(String ownerWhiteBoardURL) {
        this.mOwnerWhiteBoardURL = ownerWhiteBoardURL;
    }

    public String getOwnerWhiteBoardURL() {
        return mOwnerWhiteBoardURL;
    }

    public ValidateMeetingResponse getValidateMeetingResponse() {
        return validateMeetingResponse;
    }

    public void setValidateMeetingResponse(ValidateMeetingResponse validateMeetingResponse) {
        this.validateMeetingResponse = validateMeetingResponse;
    }

    public ActivePollInfo getmActivePollInfo() {
        return mActivePollInfo;
    }

    public void setmActivePollInfo(ActivePollInfo mActivePollInfo) {
        this.mActivePollInfo = mActivePollInfo;
    }

    public int getmVideoCounterLimitation() {
        return mVideoCounterLimitation;
    }

    /**
     * Doubles the limit 30 → 60 → 120 → 240; at exactly 240 it becomes 241 instead of 480, and
     * later calls double again from 241.
     */
    public void incrementVideoCounterLimitation() {
        if (mVideoCounterLimitation != 240)
            mVideoCounterLimitation = 2 * mVideoCounterLimitation;
        else
            mVideoCounterLimitation = 241;
    }

    public void resetVideoCounterLimitation() {
        this.mVideoCounterLimitation = 30;
    }

    public String getPrevId() {
        return prevId;
    }

    public void setPrevId(String prevId) {
        this.prevId = prevId;
    }

    public boolean hasLeftWithNotification() {
        return leftWithNotification;
    }

    public void setLeftWithNotification(boolean leftWithNotification) {
        this.leftWithNotification = leftWithNotification;
    }

    public boolean isOnlyAudio() {
        return onlyAudio;
    }

    public StreamInfo getAudioStreamInfo() {
        return mAudioInfo;
    }

    public StreamInfo getVideoStreamInfo() {
        return mVideoInfo;
    }

    public boolean isNeedToBroadcastConnectionState() {
        return mNeedToBroadcastConnectionState;
    }

    public void setNeedToBroadcastConnectionState(boolean mNeedToBroadcastConnectionState) {
        this.mNeedToBroadcastConnectionState = mNeedToBroadcastConnectionState;
    }

    public void setStatsKeys(StatsKeys statsKeys) {
        this.statsKeys = statsKeys;
    }

    public StatsKeys getStatsKeys() {
        return statsKeys;
    }

    public long getH264Sent() {
        return h264Sent;
    }

    public void setH264Sent(long h264Sent) {
        this.h264Sent = h264Sent;
    }

    public long getH264Previous() {
        return h264Previous;
    }

    public void setH264Previous(long h264Previous) {
        this.h264Previous = h264Previous;
    }

    public boolean isMuteProhibition() {
        return muteProhibition;
    }

    public void setMuteProhibition(boolean muteProhibition) {
        this.muteProhibition = muteProhibition;
    }

    public Bitmap getWhiteboardBitmap() {
        return whiteboardBitmap;
    }

    public void setWhiteboardBitmap(Bitmap whiteboardBitmap) {
        this.whiteboardBitmap = whiteboardBitmap;
    }

    /**
     * Twelve kinds of candidate; within this class only LOCAL gets its own handling, in the
     * constructor and in compareTo.
     */
    public enum CandidateType {
        LOCAL, SCREEN_SHARED_LOCAL_USER, WEB, ANDROID, IOS, DESKTOP, SCREEN_SHARE, CODEC, VP8,WEBRTC_CODEC,PPT,DUMMY
    }

    /**
     * Keeps local and cloud recording exclusive: turning one on clears the other, while turning
     * one off leaves the other as it is. Each change is logged with the candidate's name.
     */
    public void setLocal_recording(boolean local_recording) {
        Log.d(TAG, "recording: setLocal_recording: " + mName + ", " + local_recording);
        this.local_recording = local_recording;
        if (local_recording)
            cloud_recording = false;
    }

    /**
     * Mirrors setLocal_recording: enabling cloud recording clears the local flag.
     */
    public void setCloud_recording(boolean cloud_recording) {
        Log.d(TAG, "recording: setCloud_recording: " + mName + ", " + cloud_recording);
        this.cloud_recording = cloud_recording;
        if (cloud_recording)
            local_recording = false;
    }

    public void setLocalRecordingAllowed(boolean localRecordingAllowed) {
        isLocalRecordingAllowed = localRecordingAllowed;
    }


    public boolean isLocal_recording() {
        return local_recording;
    }

    public boolean isCloud_recording() {
        return cloud_recording;
    }

    public boolean isLocalRecordingAllowed() {
        return isLocalRecordingAllowed;
    }

    public static String getTAG() {
        return TAG;
    }

    public boolean isHandRaised() {
        return handRaised;
    }

    public void setHandRaised(boolean handRaised) {
        this.handRaised = handRaised;
    }

    public boolean isFullyConnected() {
        return isFullyConnected;
    }

    /**
     * Stores the flag and moves the shared connected-client count by one, up for true and down for
     * false. The step does not depend on the old value, so two true calls in a row add two, and a
     * false call on a candidate never marked connected still subtracts one.
     */
    public void setFullyConnected(boolean fullyConnected) {
        isFullyConnected = fullyConnected;

        int count = RemoteCandidatesInfo.getInstance().getConnectedClientCount().get();
        if (isFullyConnected) {
            RemoteCandidatesInfo.getInstance().setConnectedClientCount(count + 1);
        } else {
            RemoteCandidatesInfo.getInstance().setConnectedClientCount(count - 1);
        }
    }

    /**
     * Sums up identity, stream and candidate type, ICE state and a few role flags for logging;
     * media, recording and statistics fields are left out.
     */
    @Override
    public String toString() {
        return "name: "+mName + ", id: "+mUserId + ", streamType: "+streamType + ", candidateType: "+mCandidateType + ", connectionState: "+state +
            ", initiatorId: "+ screenShareInitiatorId + ", muteProhibition: "+muteProhibition + ", isOwner: "+ mIsOwner + ", mIsShareWhiteBoard: "+mIsShareWhiteBoard;
    }
}
