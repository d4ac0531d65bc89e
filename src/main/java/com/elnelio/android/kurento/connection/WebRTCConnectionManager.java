/*
 * Drives this app's WebRTC peer connections through one NBMWebRTCPeer. It turns the peer's
 * callbacks into signalling requests, listener events and bitrate figures. createConnection builds
 * the peer, and onInitialize picks a screen-share, presenter or H264/VP8 offer path. processAnswer
 * hands the local answer on to the H264 connection and then to paced offers for remote candidates.
 * Stats callbacks add cumulative byte counts into the local candidate's BitrateModel, and
 * onRestartTimer turns them into per-second rates, stall counters and a stream type, then zeroes
 * them; candidates are looked up in the shared RemoteCandidatesInfo singleton throughout.
 */
package com.elnelio.android.kurento.connection;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.util.Log;

import com.elnelio.android.BuildConfig;
import com.elnelio.android.Constants;
import com.elnelio.android.kurento.listener.WebRTCListener;
import com.elnelio.android.kurento.util.ConstantClass;
import com.elnelio.android.network.models.request.AutoResendOfferRequest;
import com.elnelio.android.network.models.request.BitrateModel;
import com.elnelio.android.network.models.request.BitrateRequestModel;
import com.elnelio.android.network.models.request.IceCandidateRequest;
import com.elnelio.android.network.models.request.MediaChangeOfferRequest;
import com.elnelio.android.network.models.request.PublishVideoRequest;
import com.elnelio.android.network.models.request.ResolutionModel;
import com.elnelio.android.network.models.request.SendScreenSharingRequest;
import com.elnelio.android.timers.TimerManager;
import com.elnelio.android.ui.model.AllParticipantVideoPacketReceivedInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.model.Candidate.CandidateType;
import com.elnelio.android.ui.model.StatsKeys;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.SocketClosedMessage;
import com.elnelio.android.ui.views.KurentoListener;
import com.elnelio.android.utils.AppFlavors;
import com.elnelio.android.utils.Utils;

import fi.torrarex.nubomedia.webrtcpeerandroid.NBMMediaConfiguration;
import fi.torrarex.nubomedia.webrtcpeerandroid.NBMPeerConnection;
import fi.torrarex.nubomedia.webrtcpeerandroid.NBMWebRTCPeer;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.apache.commons.lang.exception.ExceptionUtils;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;

/**
 * Implements both the peer observer and the camera events handler, so createConnection hands this
 * same instance to NBMWebRTCPeer in two roles. Outgoing signalling goes through getWebRtcListener,
 * which falls back to the local user's listener when a connection id has none registered, so that
 * listener has to be registered before any offer or ICE candidate is produced.
 */
public class WebRTCConnectionManager implements NBMWebRTCPeer.Observer, CameraVideoCapturer.CameraEventsHandler {

    private static final String TAG = "WebRTCConnectionManager";

    /**
     * The candidate for this device. Its BitrateModel is the shared accumulator: onStats adds into
     * it and onRestartTimer reads it and resets it each window.
     */
    private final Candidate mlocalCandidate;
    private final KurentoListener mKurentoListener;
    /**
     * Created lazily by the first createConnection call and reused afterwards. Until it exists,
     * most methods here check it for null and do nothing.
     */
    private NBMWebRTCPeer nbmWebRTCPeer;
    private boolean isH264 = false;
    private final Handler handler = new Handler();
    /**
     * Last bucketed voice level passed to shareVoiceLevel. It starts at 0.0, so a first reading of
     * 0 is not sent, while the default reading of -1 is. updateActiveCandidate also forces an
     * update while this value is negative.
     */
    private double lastAudioLvl;
    /**
     * User id of a remote screen share whose stream arrived while the local user was not sharing.
     * checkReceivedBitrate does not raise a bandwidth issue for this id.
     */
    private String mOtherSharingScreenId;
    /**
     * Last flag passed to the peer's updateActiveCandidate, so repeated calls with the same flag
     * are dropped.
     */
    private boolean previousActiveSpeakerWasLocal = false;
    /**
     * Registry size read once, when the manager is constructed. onIceStatusChanged compares its
     * running connected count with this value, so candidates registered later do not raise the
     * target.
     */
    private final int noOfCandidate = RemoteCandidatesInfo.getInstance().getSize();
    /**
     * True from the start of switchCamera until its done or error callback, so that
     * onCameraOpening does not start a competing switch.
     */
    private boolean isCameraSwitching = false;

    /**
     * Listeners keyed by candidate id, filled through addWebrtConnectionListener. A later put for
     * the same id replaces the earlier listener.
     */
    private final Map<String, WebRTCListener> mMapWebRtcListener;
    private final Context context;

    /**
     * Number of consecutive local stats passes in which cumulative audio bytes sent did not
     * change. Together with the video and response counters it feeds isAllCounterSet.
     */
    private int mAudioSentCounter;
    /**
     * Same stall count as the audio counter, but for the local outbound video stream.
     */
    private int mVideoSentCounter;
    /**
     * Incremented on every local-connection stats pass, whether or not bytes moved.
     * resetAllCounter zeroes it together with the other two whenever audio or video bytes change.
     */
    private int mResponseCounter;
    /**
     * Last cumulative bytesSent read for the local audio stream. It is compared with the next
     * reading to detect a stall.
     */
    private long mAudioSentValue;
    /**
     * Last cumulative bytesSent read for the local outbound video stream, used the same way as the
     * audio value.
     */
    private long mVideoSentValue;
    private int mResponseValue;
    /**
     * Id of the H264 connection. onInitialize sets it for a plain H264 connection, and every
     * onStats call overwrites it from RemoteCandidatesInfo.
     */
    private String mH264ConnectionId = "";
    /**
     * Ids replaced wholesale by updateVdatList. Membership gates packet sampling, video reconnect
     * retries and the bandwidth checks in checkReceivedBitrate.
     */
    private final List<String> mVDatList = new ArrayList<>(4);
    /**
     * Ids replaced wholesale by updateActiveCandidateList and exposed live through
     * getmActiveCandidateList. close tears down one connection for each id in it, and the audio
     * stall check copies it into each candidate's audio info.
     */
    private final List<String> mActiveCandidateList = new ArrayList<>(10);
    /**
     * Points at the local candidate's BitrateModel once onStats has run with a non-null report. It
     * is null before that, which makes onRestartTimer skip all rate work.
     */
    private BitrateModel bitrateModel;
    /**
     * Connection id of a screen share started from this device. onStats skips every statistic of
     * that connection.
     */
    private String mScreenShareLocalUserId = "";
    private String pptShareUserId = "";
    private final String assetsPath;
    /**
     * Candidates that arrived before the offer executor existed. addCandidatesInList appends them
     * to the next batch, then clears the list and sets it to null.
     */
    private ArrayList<Candidate> mRemainingList;
    /**
     * A single-thread executor, so offers are generated one at a time, and each task's sleep
     * delays the next one. It is created on first use and shut down and set to null by close.
     */
    private ExecutorService executor_;
    private final String mLocalUserId;
    /**
     * Number of CONNECTED transitions seen. Reconnects count again, since nothing decrements it.
     */
    private int noOfCandidateConnected = 0;
    /**
     * Ensures getActiveUsr is requested at most once for the lifetime of this manager.
     */
    private boolean isGetActiveUsrCalled = false;
    /**
     * When false, onRestartTimer skips the received-rate and packet-loss updates. disableStats and
     * onUserLeft clear it; onNewArrival and the end of each tick that has a model set it again.
     */
    private boolean listen = true;
    private boolean isScreenShareUser;
    /**
     * Set by onStats when any remote candidate's combined byte total has moved since its previous
     * value. onRestartTimer clears it at every tick.
     */
    private boolean mIsDataReceivedInLastSec;
    /**
     * Counts consecutive silent ticks. It is reset by onNewArrival and by onStats when remote data
     * moves.
     */
    private int noDataRecievedCounter = 0;
    /**
     * Whether the nominated ICE pair of the remote candidate handled most recently showed a
     * nonzero bytesReceived. Each remote stats call overwrites it, so it reflects only the last
     * such call.
     */
    private boolean isCandidatePairByteReceived = true;
    /**
     * Collects packetsReceived samples between stream-type evaluations in onRestartTimer, which
     * reads the average and then resets the samples.
     */
    AllParticipantVideoPacketReceivedInfo frameRecInfo = new AllParticipantVideoPacketReceivedInfo();
    /**
     * Counts ticks since the last stream-type evaluation. It is compared with
     * Constants.PACKET_LOSS_TIME_INTERVAL.
     */
    int packetLossCheckTicks = 0;
    /**
     * Stream type last requested through reqToUpdateVideoStream, starting at 0. A new request goes
     * out only when selectStreamType computes a different type.
     */
    int receivingStreamType = 0;

    /**
     * Wall-clock time of the previous onRestartTimer tick. A value of 0 means there was no earlier
     * tick, and the rate divisor then stays at one second.
     */
    private long prevTime;

    /**
     * Package-private, so it is built from within the connection package. The listener map starts
     * empty, and getWebRtcListener returns null until addWebrtConnectionListener registers the
     * local user's listener. The local connection id is read once from storage and is used to tell
     * the local connection apart in every callback.
     */
    WebRTCConnectionManager(Candidate localCandidate, KurentoListener kurentoListener,
            Context context, boolean h264Enabled) {
        mlocalCandidate = localCandidate;
        mKurentoListener = kurentoListener;
        isH264 = h264Enabled;
        mMapWebRtcListener = new HashMap<>();
        this.context = context;
        // Null when the cache file cannot be obtained; see getFileAssets.
        assetsPath = getFileAssets();
        mLocalUserId = Provider.getStorage().getUserConnectionId();
    }

    @Override
    public void onInitialize(String connectionId, boolean isH264Enabled) {
        Log.d(TAG,
                "onInitialize: for userId: " + connectionId + "isH264: " + isH264Enabled);
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(connectionId);
        if (candidate == null) {
            candidate = mlocalCandidate;
        }
        isScreenShareUser = candidate.getmCandidateType() == CandidateType.SCREEN_SHARE;
        boolean isPresenter = candidate.getmCandidateType() == CandidateType.PPT;
        // Only a plain H264 connection becomes mH264ConnectionId. Screen-share and presenter
        // connections are excluded even when H264 is enabled.
        if (isH264Enabled && !isScreenShareUser && !isPresenter) {
            mH264ConnectionId = connectionId;
        }
        if (isScreenShareUser) {
            // Without a peer this branch does nothing: neither the share id nor an offer is set.
            if (null != nbmWebRTCPeer) {
                mScreenShareLocalUserId = connectionId;
                nbmWebRTCPeer.createH264PeerFactory(true, false);
                // The flags mark this as a local, screen-share offer with the given H264 choice.
                // The presenter branch below differs only in setting its presenter flag instead.
                nbmWebRTCPeer.generateOffer(connectionId, true, isH264Enabled,
                        isScreenShareUser, false, false, false, false);
            }
        } else if (isPresenter) {
            if (null != nbmWebRTCPeer) {
                pptShareUserId = connectionId;
                nbmWebRTCPeer.createH264PeerFactory(true, false);
                nbmWebRTCPeer.generateOffer(connectionId, true, isH264Enabled,
                        false, true, false, false, false);
            }
        } else {
            // Example: an H264 connection creates the H264 factory and then offers with stream
            // type "H264". A VP8 connection skips the factory step, because makeOffer is false,
            // and only offers.
            if (isH264Enabled) {
                setPeerFactory("H264", connectionId, true);
            } else {
                setPeerFactory("VP8", connectionId, false);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so callers see later updates from
     * updateActiveCandidateList.
     */
    public List<String> getmActiveCandidateList() {
        return mActiveCandidateList;
    }

    @Override
    public void onLocalSdpOfferGenerated(SessionDescription description, NBMPeerConnection nbmPeerConnection,
            boolean forGrandUpdate, boolean isH264) {
        LogUtil.debugLog("checkNewChange",
                "Enter onLocalSdpOfferGenerated: conn: " + nbmPeerConnection.getConnectionId()
                        + " localoffer: " + description.description);
        // All three conditions must hold. The local candidate must be sharing its screen and be of
        // SCREEN_SHARE type, and this must not be a forGrandUpdate pass; otherwise the ordinary
        // publish path below is used.
        if (mlocalCandidate.isShareScreen()
                && mlocalCandidate.getmCandidateType() == CandidateType.SCREEN_SHARE
                && !forGrandUpdate) {
            LogUtil.debugLog(TAG, "mediaChangeOfferSus: " + description.description);
            MediaChangeOfferRequest request = new MediaChangeOfferRequest.MediaChangeOfferRequestModelBuilder()
                    .getPublishVideoRequestModelBuilder()
                    .withOffer(description.description)
                    .withUserID(nbmPeerConnection.getConnectionId())
                    .withScreenShareStatus(true)
                    .build();
            getWebRtcListener(nbmPeerConnection.getConnectionId()).screenSharingMediaChangeOffer(request);
        } else {
            // The offer type tells the server which codec path the SDP is for: "offer" for VP8 and
            // "h264Offer" when the peer generated it with H264.
            String offerType = "offer";
            if (isH264) {
                offerType = "h264Offer";
            }

            PublishVideoRequest request = PublishVideoRequest.PublishVideoRequestModelBuilder
                    .getPublishVideoRequestModelBuilder()
                    .withOffer(description.description)
                    .withUserID(nbmPeerConnection.getConnectionId())
                    .offerType(offerType)
                    .build();

            // getWebRtcListener already falls back to the local user's listener, so a null result
            // here means not even that one is registered.
            if (getWebRtcListener(nbmPeerConnection.getConnectionId()) != null) {
                getWebRtcListener(nbmPeerConnection.getConnectionId()).sendOfferRequest(request);
            }

            // Only the local user's own connection reports initialisation, and it does so after
            // its offer has been sent.
            if (nbmPeerConnection.getConnectionId().equals(mLocalUserId)) {
                getWebRtcListener(nbmPeerConnection.getConnectionId()).onWebRtcConnectionInitialised();
            }
        }

        LogUtil.debugLog(TAG,
                "Exit onLocalSdpOfferGenerated()");
    }

    @Override
    public void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer,
            NBMPeerConnection connection) {
        LogUtil.debugLog("NBMPeerConnection", "Enter onLocalSdpAnswerGenerated(), localSdpAnswer: "
                + localSdpAnswer + ", nbmWebRTCPeer: " + nbmWebRTCPeer);
    }

    @Override
    public void onIceCandidate(final IceCandidate localIceCandidate, NBMPeerConnection connection) {
        Log.i(TAG, "" + localIceCandidate.sdp);
        if (localIceCandidate != null) {
            if (localIceCandidate.sdp != null && localIceCandidate.sdp.contains("candidate")) {
                IceCandidateRequest iceCandidateRequest = IceCandidateRequest.IceCandidateRequestModelBuilder
                        .iceCandidateRequestModelBuilder()
                        .withUserID(connection.getConnectionId())
                        .withCandidate(localIceCandidate.sdp,
                                localIceCandidate.sdpMid,
                                Integer.toString(localIceCandidate.sdpMLineIndex))
                        .build();
                LogUtil.debugLog("iceCandidateRequest", iceCandidateRequest.toString());
                getWebRtcListener(connection.getConnectionId()).sendIceCandidate(iceCandidateRequest);
            }
        }
    }

    @Override
    public void onIceStatusChanged(final PeerConnection.IceConnectionState state, NBMPeerConnection connection) {
        LogUtil.debugLog(TAG,
                "Enter onIceStatusChanged(): conn: " + connection.getConnectionId()
                        + " state:" + state);
        final Candidate remoteCandidate = RemoteCandidatesInfo.getInstance()
                .getCandidateForUserId(connection.getConnectionId());
        if (remoteCandidate == null) {
            LogUtil.errorLog(getClass().getName(),
                    "onIceStatusChanged: candidate is not present in the List: candidate id: " +
                            connection
                                    .getConnectionId());
            return;
        }
        Log.i(TAG,
                "onIceStatusChanged() state: " + state + ", of = " + remoteCandidate.getmName());
        // Only CONNECTED, DISCONNECTED, FAILED and COMPLETED pass this filter; other states fall
        // through to the end of the method.
        if (state == PeerConnection.IceConnectionState.CONNECTED
                || state == PeerConnection.IceConnectionState.DISCONNECTED
                || state == PeerConnection.IceConnectionState.FAILED
                || state == PeerConnection.IceConnectionState.COMPLETED) {
            // Read before the FAILED branch clears the flag, so the leave check below still knows
            // whether the peer had connected.
            boolean wasFullyConnected = remoteCandidate.isFullyConnected;
            if (state == PeerConnection.IceConnectionState.FAILED && remoteCandidate.isFullyConnected) {
                remoteCandidate.setFullyConnected(false);
            }
            // A FAILED peer that had fully connected, has not already left with a notification and
            // is not the local user is reported as leaving, and the rest of the handler is
            // skipped. A peer that never connected falls through.
            if (state == PeerConnection.IceConnectionState.FAILED
                    && !remoteCandidate.hasLeftWithNotification()) {
                Log.i("checkNewChange", "candidate left when not replaced.");
                if (wasFullyConnected && !mlocalCandidate.getmUserId().equals(remoteCandidate.getmUserId())) {
                    getWebRtcListener(remoteCandidate.getmUserId()).leaveWithNotification(remoteCandidate);
                    return;
                }
            }
            if (state == PeerConnection.IceConnectionState.CONNECTED) {
                LogUtil.debugLog(TAG,
                        "onIceStatusChanged: " + state + " " + remoteCandidate.getmName());
                remoteCandidate.setFullyConnected(true);
                // When a remote screen share connects, a share timestamp is requested and the
                // initiator's name is recorded as the last sharer.
                if (remoteCandidate.isShareScreen()) {
                    Utils.getCurrentTimeStampFromServerAndSendSharingDetail(true, true);
                    RemoteCandidatesInfo.getInstance()
                            .setmLastScreenSharedUserName(remoteCandidate.getScreenShareInitiatorName());
                }
                ++noOfCandidateConnected;

                // Example: with 4 candidates registered at construction, the fourth CONNECTED
                // triggers getActiveUsr. With 25 registered, the tenth one does, because of the
                // cap of 10.
                if (!isGetActiveUsrCalled && (noOfCandidateConnected == noOfCandidate
                        || noOfCandidateConnected >= 10)) {
                    isGetActiveUsrCalled = true;
                    getWebRtcListener(mlocalCandidate.getmUserId()).getActiveUsr();
                }
                // A fresh connection clears any bandwidth-issue flag that checkReceivedBitrate set
                // earlier.
                remoteCandidate.setBandwidthIssueExists(false);
                // The broadcast request is one-shot: the flag is cleared before the local listener
                // is asked to broadcast.
                if (remoteCandidate.isNeedToBroadcastConnectionState()) {
                    remoteCandidate.setNeedToBroadcastConnectionState(false);
                    getWebRtcListener(mlocalCandidate.getmUserId()).reqToBroadcastConnectionState(remoteCandidate);
                }
            }
            // On CONNECTED or DISCONNECTED, the candidate's stored state and the UI listener are
            // updated. FAILED and COMPLETED leave the stored state as it was.
            if (state == PeerConnection.IceConnectionState.CONNECTED
                    || state == PeerConnection.IceConnectionState.DISCONNECTED
                    || state == PeerConnection.IceConnectionState.CLOSED) {
                remoteCandidate.setState(state);
                if (null != mKurentoListener) {
                    mKurentoListener.onStateChanged(remoteCandidate);
                }
                LogUtil.debugLog("mytaag",
                        "onIceStatusChanged: " + state + ": " + remoteCandidate.getmName());
            }
            if (connection.getConnectionId().equals(mLocalUserId)) {
                // When the local connection comes up, the microphone is set to match the
                // candidate's mute flag. Stats events are restarted with a 1000 interval for the
                // local user id, and the club stats timer is started.
                if (state == PeerConnection.IceConnectionState.CONNECTED) {
                    LogUtil.debugLog(TAG, "onIceStatusChanged: Local user connected");
                    if (remoteCandidate != null) {
                        enableAudio(!remoteCandidate.isAudioMute());
                    }
                    if (null != nbmWebRTCPeer) {
                        // listen is held false while the peer's stats are switched off and on
                        // again, and is raised once the restart call returns.
                        listen = false;
                        nbmWebRTCPeer.disableStatsEvents();
                        nbmWebRTCPeer
                                .enableStatsEvents(true, 1000, mlocalCandidate.getmUserId(),
                                        10000);
                        listen = true;
                    }
                    TimerManager.getInstance().startClubStatsTimer();
                }
                if (state == PeerConnection.IceConnectionState.CLOSED) {
                    getWebRtcListener(connection.getConnectionId()).onWebRtcConnectionFailed();
                }
            }
        }
    }

    @Override
    public void onRemoteStreamAdded(MediaStream mediaStream, NBMPeerConnection connection) {
        LogUtil.debugLog(getClass().getName(),
                "Enter onRemoteStreamAdded(), conn: " + connection.getConnectionId()
                        + " mediastream: " + mediaStream);
        Candidate remoteCandidate = RemoteCandidatesInfo.getInstance()
                .getCandidateForUserId(connection.getConnectionId());
        if (null != nbmWebRTCPeer) {
            // Requests a one-off stats pass for the connection first, even when the candidate
            // turns out to be unknown.
            nbmWebRTCPeer.getSingleStats(connection);
        }
        if (remoteCandidate == null) {
            LogUtil.debugLog(getClass().getName(), "Enter onRemoteStreamAdded(), conn: null");
            // The H264 connection has no registry entry. Its stream only sets the video bitrate to
            // the listener's required value, and the method then returns through the null check
            // below without binding a stream.
            if (connection.getConnectionId()
                    .equals(RemoteCandidatesInfo.getInstance().getH264CandidateUserId())) {
                LogUtil.debugLog(getClass().getName(), "Enter onRemoteStreamAdded(), conn: equal: " + getWebRtcListener(
                        connection.getConnectionId()).getRequiredBitrate());
                setVideoBitRate(connection.getConnectionId(),
                        getWebRtcListener(connection.getConnectionId()).getRequiredBitrate());
            } else {
                // Looks for a candidate kept for a reconnect attempt under this id. On a hit, the
                // registry entry is replaced and the UI listener is told to refresh that
                // candidate.
                remoteCandidate = RemoteCandidatesInfo.getInstance()
                        .candidateExistsForReattempt(connection.getConnectionId());
                if (remoteCandidate != null) {
                    LogUtil.debugLog("checkNewChange",
                            "onRemoteStreamAdded: with connectionId: " + connection.getConnectionId());
                    RemoteCandidatesInfo.getInstance().replaceCandidate(connection.getConnectionId());
                    this.mKurentoListener.onCandidateRefreshed(remoteCandidate);
                }
            }

            if (remoteCandidate == null) {
                LogUtil.errorLog(getClass().getName(),
                        "onRemoteStreamAdded: candidate is not present in the List: candidate id: " +
                                connection
                                        .getConnectionId());
                return;
            }
        }
        updateCandidatesAboutStream(remoteCandidate, connection, mediaStream);
    }

    /**
     * Stores the stream on the candidate and dispatches on its type. Local streams cap the
     * bitrate, screen shares and PPT announce sharing, and every other type is handed to the UI as
     * a remote stream.
     */
    private void updateCandidatesAboutStream(final Candidate remoteCandidate,
            NBMPeerConnection connection, MediaStream mediaStream) {
        remoteCandidate.setmMediaStream(mediaStream);
        CandidateType candidateType = remoteCandidate.getmCandidateType();

        switch (candidateType) {
            case LOCAL:
                if (null != mKurentoListener) {
                    mKurentoListener.onLocalStreamAdded();
                }

                // Resets the peer's static REAL_WIDTH and REAL_HEIGHT from ConstantClass. Because
                // these are static fields, the values are shared by all peer instances in the
                // process.
                NBMWebRTCPeer.REAL_WIDTH = ConstantClass.REAL_WIDTH;
                NBMWebRTCPeer.REAL_HEIGHT = ConstantClass.REAL_HEIGHT;
                // Caps this connection at the videoBitRate held in the peer's connection
                // parameters.
                setVideoBitRate(connection);
                break;
            case SCREEN_SHARE:
                NBMWebRTCPeer.REAL_WIDTH = ConstantClass.REAL_WIDTH;
                NBMWebRTCPeer.REAL_HEIGHT = ConstantClass.REAL_HEIGHT;
                // The start notice is sent even for the local user's own share; in that case only
                // the remote-stream hand-off is skipped.
                this.mKurentoListener.onScreenShareStarted();
                if (null != mKurentoListener
                        && !mlocalCandidate.isShareScreen()) {
                    this.mKurentoListener.onRemoteStreamAdded(remoteCandidate, mediaStream);
                    // Remembered so that checkReceivedBitrate does not flag bandwidth issues
                    // against the remote sharer.
                    mOtherSharingScreenId = remoteCandidate.getmUserId();
                }
                break;
            case PPT:
                NBMWebRTCPeer.REAL_WIDTH = ConstantClass.REAL_WIDTH;
                NBMWebRTCPeer.REAL_HEIGHT = ConstantClass.REAL_HEIGHT;
                if (null != mKurentoListener) {
                    mKurentoListener.onPPTSharingStarted();
                    this.mKurentoListener.onRemoteStreamAdded(remoteCandidate, mediaStream);
                }
                break;
            default:
                if (null != mKurentoListener) {
                    mKurentoListener.onRemoteStreamAdded(remoteCandidate, mediaStream);
                }
        }
    }

    @Override
    public void onPeerConnectionError(String error) {
        LogUtil.errorLog(TAG, "onPeerConnectionError(): error" + error);
    }

    /**
     * Flattens a legacy StatsReport into a name-to-value map. When a name repeats, the last value
     * wins.
     */
    private Map<String, String> getReportMap(StatsReport report) {
        Map<String, String> reportMap = new HashMap<>();
        for (StatsReport.Value value : report.values) {
            reportMap.put(value.name, value.value);
        }
        return reportMap;
    }

    @Override
    public void onStats(final RTCStatsReport reports, final String connectionId, boolean isLastCandidate) {
        Log.d(TAG,
                "Enter onStats: reports: " + reports + ", connectionId: " + connectionId
                        + ", isLastCandidate: " + isLastCandidate);
        mH264ConnectionId = RemoteCandidatesInfo.getInstance().getH264CandidateUserId();
        // Keeps mScreenShareLocalUserId pointing at the current share only when this device
        // started it; a share started elsewhere clears it to empty. With no current share, the
        // previous value is kept.
        if (RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser() != null) {
            mScreenShareLocalUserId =
                    RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser()
                            .getScreenShareInitiatorId().equals(mLocalUserId) ?
                            RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser()
                                    .getmUserId() : "";
        }
        // A locally started share skips all accounting.
        if (!connectionId.equals(mScreenShareLocalUserId)) {
            Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(connectionId);
            // The H264 connection is not in the registry by id, so its candidate is fetched from
            // the dedicated slot.
            if (candidate == null) {
                if (connectionId.equals(mH264ConnectionId)) {
                    candidate = RemoteCandidatesInfo.getInstance().getH264Candidate();
                }
            }
            StatsKeys statsKeys = null;
            if (candidate != null) {
                statsKeys = candidate.getStatsKeys();
            }
            if (null == candidate) {
                Log.e(TAG, "myerror, candidate is null for: " + connectionId);
                return;
            }

            // Stats keys are installed by the two-argument onStats. A candidate that has not had
            // one yet is skipped for this call.
            if (statsKeys == null) {
                Log.e(TAG, "myerror, statsKeys is null for: " + candidate.getmName());
                return;
            }

            if (reports == null) {
                Log.e(TAG, "myerror, rtcStatsReport is null for: " + candidate.getmName());
            }
            if (reports != null) {
                // The model is re-read on every call, so every connection in one tick adds into
                // the same object that onRestartTimer later reads and zeroes. When the candidate
                // has none, a fresh model is used until onRestartTimer stores it back on the
                // candidate.
                BitrateRequestModel bitrateRequestModel = mlocalCandidate.getBitrateRequestModel();
                if (null != bitrateRequestModel.getBitrate()) {
                    bitrateModel = bitrateRequestModel.getBitrate();
                } else {
                    Log.e(TAG, "myerror, bitrateModel == null");
                    bitrateModel = new BitrateModel();
                }
                // Stays "-1" unless the local audio source report supplies a level, and the
                // bucketing after the try leaves -1 unchanged.
                String audioLevel = "-1";
                Map<String, RTCStats> rtcStatsMap = reports.getStatsMap();
                if (null != bitrateModel) {
                    // A failure while parsing below, such as a missing member, a failed cast or a
                    // NumberFormatException, is logged and ends this connection's accounting. The
                    // voice-level step after the catch still runs.
                    try {
                        // Outgoing side: the local candidate's own connection or the H264
                        // connection. The inner test splits them, with the H264 branch for any id
                        // other than the local connection id.
                        if (mlocalCandidate.getmUserId().equals(connectionId)
                                || mH264ConnectionId.equals(connectionId)) {
                            if (!this.mLocalUserId.equals(connectionId)) {
                                RTCStats rtcOutboundRTPVideoStream = rtcStatsMap
                                        .get(statsKeys.getRtcOutboundRTPVideoStreamKey());
                                if (null == rtcOutboundRTPVideoStream) {
                                    Log.e(TAG, "myerror, rtcOutboundVideo is null");
                                }
                                if (mH264ConnectionId.equals(connectionId)) {
                                    LogUtil.debugLog(TAG,
                                            "h264,video: " + rtcOutboundRTPVideoStream);
                                    // bytesSent and headerBytesSent are cumulative counters, and
                                    // both are added to the model's running sent total. Example: a
                                    // total of 500000 plus 200000 payload and 8000 header bytes
                                    // gives 708000.
                                    long h264SentBytes = 0;
                                    if (null != rtcOutboundRTPVideoStream.getMembers()
                                            .get("bytesSent")) {
                                        h264SentBytes = Long.parseLong(
                                                rtcOutboundRTPVideoStream.getMembers().get("bytesSent")
                                                        + "");
                                    }
                                    long sentHeaderBytes = 0;
                                    if (null != rtcOutboundRTPVideoStream.getMembers()
                                            .get("headerBytesSent")) {
                                        sentHeaderBytes = Long.parseLong(
                                                rtcOutboundRTPVideoStream.getMembers()
                                                        .get("headerBytesSent") + "");
                                    }
                                    long totalSentBitrateH264 =
                                            bitrateModel.getSentBitrate() + h264SentBytes
                                                    + sentHeaderBytes;
                                    LogUtil.debugLog(TAG,
                                            "h264 sent video: " + changeUnit(totalSentBitrateH264)
                                                    + ", total: " + changeUnit(totalSentBitrateH264));
                                    bitrateModel.setSentBitrate(totalSentBitrateH264);
                                    // H264Previous is set to the same reading right after the log,
                                    // so the logged difference is the growth since the previous
                                    // call.
                                    mlocalCandidate.setH264Sent(h264SentBytes);
                                    LogUtil.debugLog(TAG,
                                            "h264 sent video: " + changeUnit(mlocalCandidate.getH264Sent()
                                                    - mlocalCandidate.getH264Previous()));
                                    mlocalCandidate.setH264Previous(h264SentBytes);
                                    if (connectionId.equals(mH264ConnectionId)) {
                                        Log.d(TAG, "videosent: for h264: " + changeUnit(h264SentBytes));
                                    }

                                    Log.d(TAG,
                                            "video: " + changeUnit(h264SentBytes) + " id: " + connectionId);
                                }
                            } else {
                                // Local connection: reads sent frame size and rate, then video and
                                // audio codecs, voice level, and sent bytes with stall tracking.
                                RTCStats localOutboundVideoStream = rtcStatsMap
                                        .get(statsKeys.getRtcOutboundRTPVideoStreamKey());
                                if (localOutboundVideoStream != null) {
                                    // A muted camera is recorded as 0x0 at 0 frames without
                                    // reading the report.
                                    if (mlocalCandidate.isVideoMute()) {
                                        bitrateModel.setFrameWidthSent("0");
                                        bitrateModel.setFrameHeightSent("0");
                                        bitrateModel.setFrameCount("0");
                                    } else {
                                        // The + "" turns a missing member into the string "null".
                                        // That passes the zero check, and setMinMaxResolution's
                                        // parse then fails inside its own try, leaving min and max
                                        // unchanged.
                                        String frameWidthSent =
                                                localOutboundVideoStream.getMembers().get("frameWidth")
                                                        + "";
                                        bitrateModel.setFrameWidthSent(frameWidthSent);
                                        String frameHeightSent =
                                                localOutboundVideoStream.getMembers().get("frameHeight")
                                                        + "";
                                        bitrateModel.setFrameHeightSent(frameHeightSent);
                                        bitrateModel.setFrameCount(
                                                localOutboundVideoStream.getMembers()
                                                        .get("framesPerSecond") + "");
                                        LogUtil.debugLog("annura",
                                                "resolution width: " + frameWidthSent + ", height: "
                                                        + frameHeightSent + ", frameCount: "
                                                        + localOutboundVideoStream.getMembers()
                                                        .get("framesPerSecond"));
                                        if (!frameWidthSent.equals("0") && !frameHeightSent
                                                .equals("0")) {
                                            setMinMaxResolution(frameWidthSent, frameHeightSent,
                                                    bitrateModel);
                                        }
                                    }

                                    // The codec report is found through the outbound stream's
                                    // codecId. A mimeType such as "video/VP8" is split on "/" and
                                    // "VP8" is stored; a mimeType without "/" leaves the codec
                                    // unchanged.
                                    String videoCodecId =
                                            (String) localOutboundVideoStream.getMembers().get("codecId");

                                    if (null == videoCodecId) {
                                        Log.e(TAG, "myerror, videoCodecId is null for localcandidate");
                                    }
                                    RTCStats videoCodecReport = rtcStatsMap.get(videoCodecId);
                                    if (null != videoCodecReport && videoCodecReport.getMembers()
                                            .containsKey("mimeType")) {
                                        Log.d(TAG, "setVideoCodec:"
                                                + videoCodecReport.getMembers().get("mimeType"));
                                        if (videoCodecReport.getMembers().get("mimeType") != null) {
                                            String codecName =
                                                    videoCodecReport.getMembers().get("mimeType")
                                                            .toString();
                                            if (codecName.contains("/")) {
                                                String codec[] = codecName.split("/", 0);
                                                if (codec.length >= 2) {
                                                    bitrateModel.setVideoCodec(codec[1]);
                                                }
                                            }
                                        }
                                    } else {
                                        Log.e(TAG,
                                                "myerror, either videoCodecReport is null or does not contains mimeType");
                                    }
                                } else {
                                    Log.e(TAG, "myerror, rtcVideoSource is null for localcandidate");
                                }
                                // When the outbound audio key is missing, fillStatsKeys rescans
                                // this report to refresh the candidate's keys for later calls.
                                // This call keeps using the null lookup it already made.
                                RTCStats rtcAudioSource =
                                        rtcStatsMap.get(statsKeys.getRtcOutboundRTPAudioStreamKey());
                                if (null == rtcAudioSource) {
                                    Log.e(TAG, "myerror, rtcAudioSource is null for localcandidate");
                                    fillStatsKeys(reports, statsKeys);
                                }
                                String audioCodecId = null != rtcAudioSource
                                        ? (String) rtcAudioSource.getMembers().get("codecId") : null;

                                if (null == audioCodecId) {
                                    Log.e(TAG, "myerror, audioCodecId is null for localcandidate");
                                }

                                RTCStats codecReports = rtcStatsMap.get(audioCodecId);
                                if (null != codecReports && codecReports.getMembers()
                                        .containsKey("mimeType")) {
                                    Log.d(TAG,
                                            "setVideoCodec:" + codecReports.getMembers()
                                                    .get("mimeType"));
                                    if (codecReports.getMembers().get("mimeType") != null) {
                                        String codecName =
                                                codecReports.getMembers().get("mimeType").toString();
                                        if (codecName.contains("/")) {
                                            String codec[] = codecName.split("/", 0);
                                            if (codec.length >= 2) {
                                                bitrateModel.setAudioCodec(codec[1]);
                                            }
                                        }
                                    }
                                } else {
                                    Log.e(TAG,
                                            "myerror, either videoCodecReport is null or does not contains mimeType");
                                }
                                // Read only while the microphone is unmuted. Locale.US formatting
                                // keeps a dot as the decimal separator for parseDouble below; for
                                // example, 0.4567 becomes "0.46".
                                if (!mlocalCandidate.isAudioMute()) {
                                    RTCStats sourceStats =
                                            rtcStatsMap.get(statsKeys.getRtcAudioSourceKey());
                                    Log.d(TAG, " mlocalCandidate.isAudioMute() = false");
                                    if (null == sourceStats) {
                                        fillStatsKeys(reports, statsKeys);
                                    }
                                    if (null != sourceStats
                                            && sourceStats.getMembers().containsKey("audioLevel")
                                            && sourceStats.getMembers().get("audioLevel") != null) {
                                        Log.d(TAG, "audio level: "
                                                + sourceStats.getMembers().get("audioLevel"));
                                        audioLevel = String
                                                .format(Locale.US, "%.2f", sourceStats.getMembers().get("audioLevel"));
                                    }
                                }

                                RTCStats remoteInboundVideoStream =
                                        rtcStatsMap.get(statsKeys.getRTCRemoteInboundRtpVideoStreamKey());
                                if (null == remoteInboundVideoStream) {
                                    fillStatsKeys(reports, statsKeys);
                                }
                                if (null != remoteInboundVideoStream) {
                                    int localVideoPacketLost =
                                            (int) remoteInboundVideoStream.getMembers()
                                                    .get("packetsLost");
                                }

                                // Counts every local stats pass, stalled or not; see
                                // isAllCounterSet.
                                mResponseCounter += 1;
                                RTCStats rtpOutboundVideoStream =
                                        rtcStatsMap.get(statsKeys.getRtcOutboundRTPVideoStreamKey());
                                long newVal, localVideoHeaderSent;
                                if (null != rtpOutboundVideoStream) {
                                    LogUtil.debugLog(TAG, "vp8,video: " + rtpOutboundVideoStream);
                                    newVal = 0;
                                    if (null != rtpOutboundVideoStream.getMembers().get("bytesSent")) {
                                        newVal = Long.parseLong(
                                                rtpOutboundVideoStream.getMembers().get("bytesSent")
                                                        + "");
                                    }
                                    localVideoHeaderSent = 0;
                                    if (null != rtpOutboundVideoStream.getMembers()
                                            .get("headerBytesSent")) {
                                        localVideoHeaderSent = Long.parseLong(
                                                rtpOutboundVideoStream.getMembers()
                                                        .get("headerBytesSent") + "");
                                    }
                                    // An equal cumulative reading means no video bytes left since
                                    // the previous call, so the counter grows and
                                    // checkWithPrevValue may act. Any change resets all three
                                    // counters, so only an unbroken run counts.
                                    if ((newVal - mVideoSentValue) == 0) {
                                        mVideoSentCounter += 1;
                                        checkWithPrevValue((int) newVal);
                                    } else {
                                        resetAllCounter();
                                    }
                                    mVideoSentValue = newVal;
                                    // The sent total is carried over from connections already
                                    // handled in this tick, and this connection's payload and
                                    // header bytes are added to it.
                                    long localVideoSentOrReceiveBitrate = 0;
                                    if (bitrateModel.getSentBitrate() != localVideoSentOrReceiveBitrate) {
                                        Log.e(TAG, "myerror, sent bitrate was not clear");
                                        localVideoSentOrReceiveBitrate = bitrateModel.getSentBitrate();
                                    }

                                    long totalSentBitrate =
                                            localVideoSentOrReceiveBitrate + newVal + localVideoHeaderSent;
                                    Log.d(TAG, "annusent, local sent video: " + changeUnit(totalSentBitrate));
                                    bitrateModel.setSentBitrate(totalSentBitrate);
                                } else {
                                    Log.e(TAG, "myerror, rtpOutboundVideoStream is null");
                                }

                                RTCStats outboundRTPAudioStream =
                                        rtcStatsMap.get(statsKeys.getRtcOutboundRTPAudioStreamKey());
                                if (outboundRTPAudioStream != null) {
                                    LogUtil.debugLog(TAG, "vp8,audio: " + outboundRTPAudioStream);
                                    long localAudioBitrate;
                                    long localAudioSent = 0;
                                    if (outboundRTPAudioStream.getMembers().get("bytesSent") != null) {
                                        localAudioSent = Long
                                                .parseLong(outboundRTPAudioStream.getMembers().get("bytesSent")
                                                        + "");
                                    }

                                    long localAudioHeaderSent = 0;
                                    if (outboundRTPAudioStream.getMembers().get("headerBytesSent") != null) {
                                        localAudioHeaderSent = Long.parseLong(
                                                outboundRTPAudioStream.getMembers().get("headerBytesSent")
                                                        + "");
                                    }
                                    // Audio stall tracking applies only when this is the local
                                    // candidate's own connection id. The sent total below grows in
                                    // either case.
                                    if (mlocalCandidate.getmUserId().equals(connectionId)) {
                                        Log.d(TAG, "audiosend: newval: " + localAudioSent + " oldvalue: "
                                                + mAudioSentValue + ",counter: " + mAudioSentCounter);
                                        if ((localAudioSent - mAudioSentValue) == 0) {
                                            mAudioSentCounter += 1;
                                            checkWithPrevValue((int) localAudioSent);
                                        } else {
                                            resetAllCounter();
                                        }
                                        mAudioSentValue = localAudioSent;
                                    }
                                    Log.d(TAG, "audio: " + localAudioSent + " id: " + connectionId);
                                    localAudioBitrate =
                                            bitrateModel.getSentBitrate() + localAudioSent
                                                    + localAudioHeaderSent;
                                    bitrateModel.setSentBitrate(localAudioBitrate);
                                } else {
                                    Log.e(TAG, "myerror, rtpOutboundAudioStream is null");
                                }
                            }
                        } else if (RemoteCandidatesInfo.getInstance().getH264CandidateUserId().equals(connectionId)
                                || mScreenShareLocalUserId.equals(connectionId)) {
                            LogUtil.debugLog("WebRTCConnectionManager",
                                    "onStats: either local screenshare user or h264connection");
                        } else {
                            // Remote candidate: adds received audio and video bytes with headers,
                            // plus packet loss, then runs the video, audio and combined stall
                            // checks against the candidate's previous totals.
                            RTCStats rtcInboundPRTAudioStream = rtcStatsMap
                                    .get(statsKeys.getRtcInboundRTPAudioStreamKey());
                            RTCStats inboundRTPVideoStream = rtcStatsMap
                                    .get(statsKeys.getRtcInboundRTPVideoStreamKey());
                            // A missing nominated-pair key triggers a rescan. The pair lookup
                            // below runs afterwards, so it already uses the refreshed key.
                            if (null == statsKeys.getRtcIceCandidatePairKey()) {
                                fillStatsKeys(reports, statsKeys);
                            }
                            boolean isBytesRecieved = false;
                            RTCStats candidatePairStats = rtcStatsMap.get(statsKeys.getRtcIceCandidatePairKey());
                            // bytesReceived is cast to BigInteger and read with intValue. A zero
                            // count, or a missing pair report, leaves isBytesRecieved false.
                            if (candidatePairStats != null && candidatePairStats.getMembers() != null &&
                                    (((BigInteger) candidatePairStats.getMembers().get("bytesReceived")).intValue()) != 0) {
                                isBytesRecieved = true;
                            }
                            isCandidatePairByteReceived = isBytesRecieved;

                            long receivedBitrateForAudioAndVideo = 0;
                            long receivedBitrateForVideo, receivedBitrateForAudio;

                            String bytesReceivedAudio;
                            String headersReceivedAudio;
                            String packetsLost, packetsReceived, bytesReceivedVideo, headersReceivedVideo,
                                    packetsLostVideo;

                            if (rtcInboundPRTAudioStream != null) {
                                if (rtcInboundPRTAudioStream.getMembers().get("bytesReceived") != null) {
                                    bytesReceivedAudio = rtcInboundPRTAudioStream.getMembers().get("bytesReceived") + "";
                                } else {
                                    bytesReceivedAudio = null;
                                }

                                if (rtcInboundPRTAudioStream.getMembers().get("headerBytesReceived") != null) {
                                    headersReceivedAudio = rtcInboundPRTAudioStream.getMembers().get("headerBytesReceived") + "";
                                } else {
                                    headersReceivedAudio = null;
                                }

                                packetsLost = rtcInboundPRTAudioStream.getMembers().get("packetsLost") + "";

                                // Jitter in seconds is truncated by longValue before the max
                                // comparison. For example, 0.03 becomes 0, so only whole seconds
                                // can raise JitterMax.
                                Double jitterSeconds = 0d;
                                if (rtcInboundPRTAudioStream.getMembers().containsKey("jitter")
                                        && rtcInboundPRTAudioStream.getMembers().get("jitter") != null) {
                                    String jitterinSec = rtcInboundPRTAudioStream.getMembers().get("jitter") + "";
                                    Log.d(TAG, "jitter: " + jitterinSec);
                                    jitterSeconds = Double.valueOf(jitterinSec);
                                    if (bitrateModel.getJitterMax() < jitterSeconds.longValue()) {
                                        bitrateModel.setJitterMax(jitterSeconds.longValue());
                                    }
                                }
                            } else {
                                packetsLost = null;
                                bytesReceivedAudio = null;
                                headersReceivedAudio = null;
                            }
                            receivedBitrateForAudio = 0;
                            if (null != bytesReceivedAudio) {
                                receivedBitrateForAudio = Long.parseLong(bytesReceivedAudio);
                            }
                            receivedBitrateForAudioAndVideo += receivedBitrateForAudio;
                            Log.d(TAG,
                                    "receivedBitrateForAudioAndVideo: "
                                            + receivedBitrateForAudioAndVideo);
                            if (null != headersReceivedAudio) {
                                receivedBitrateForAudioAndVideo += Long.parseLong(headersReceivedAudio);
                            }
                            Log.d(TAG, "receivedBitrateForAudioAndVideo with header: "
                                    + receivedBitrateForAudioAndVideo);
                            // Loss is added once for the audio stream here and once for the video
                            // stream below. onRestartTimer copies the sum into the per-second
                            // field and zeroes it.
                            bitrateModel.setRemoteCandiadatePacketLoss(
                                    bitrateModel.getRemoteCandiadatePacketLoss() + (
                                            packetsLost != null ? Long.parseLong(packetsLost)
                                                    : 0L));
                            if (null != inboundRTPVideoStream) {
                                if (null != inboundRTPVideoStream.getMembers().get(
                                        "bytesReceived")) {
                                    bytesReceivedVideo = inboundRTPVideoStream.getMembers().get("bytesReceived") + "";
                                } else {
                                    bytesReceivedVideo = null;
                                }

                                if (null != inboundRTPVideoStream.getMembers().get(
                                        "headerBytesReceived")) {
                                    headersReceivedVideo = inboundRTPVideoStream.getMembers().get("headerBytesReceived") + "";
                                } else {
                                    headersReceivedVideo = null;
                                }

                                if (null != inboundRTPVideoStream.getMembers().get("packetsLost")) {
                                    packetsLostVideo = inboundRTPVideoStream.getMembers().get("packetsLost") + "";
                                } else {
                                    packetsLostVideo = null;
                                }

                                // Packet samples are taken only for ids in mVDatList or for the
                                // current active speaker, when the local user is not audio-only
                                // and the candidate's video is on. Packet counts also require no
                                // bandwidth issue and available video, while frame details only
                                // need a frameWidth member.
                                if (null != inboundRTPVideoStream.getMembers().get("packetsReceived")) {
                                    packetsReceived = inboundRTPVideoStream.getMembers().get("packetsReceived") + "";
                                    int packetList = Integer.parseInt(packetsReceived);

                                    if (mVDatList.contains(connectionId) ||
                                            getWebRtcListener(mLocalUserId).getActiveSpeakerId().equals(connectionId)) {
                                        if (!mlocalCandidate.isOnlyAudio() && !candidate.isVideoMute()) {
                                            if (!candidate.isBandwidthIssueExists() && candidate.isVideoAvailable()) {
                                                frameRecInfo.addPacketInfo(packetList, connectionId);
                                                LogUtil.debugLog("WebRTCConnectionManager", "simulcast: other: packetsReceived "
                                                        + packetsReceived + " lost: " + packetsLostVideo + ", userid: " + connectionId);
                                            }

                                            if (null != inboundRTPVideoStream.getMembers().get("frameWidth")) {
                                                String frameWidth = inboundRTPVideoStream.getMembers().get("frameWidth") + "";
                                                String frameHeight = inboundRTPVideoStream.getMembers().get("frameHeight") + "";
                                                String frameCount = inboundRTPVideoStream.getMembers().get("framesPerSecond") + "";
                                                candidate.setVideoDetails(frameWidth, frameHeight, frameCount, packetList);
                                            }
                                        }
                                    }
                                }
                            } else {
                                // Without an inbound video report the audio figures are counted again.
                                packetsLostVideo = packetsLost;
                                bytesReceivedVideo = bytesReceivedAudio;
                                headersReceivedVideo = headersReceivedAudio;
                            }
                            if (null != bytesReceivedVideo) {
                                receivedBitrateForVideo = Long.parseLong(bytesReceivedVideo);
                            } else {
                                receivedBitrateForVideo = 0;
                            }

                            receivedBitrateForAudioAndVideo += receivedBitrateForVideo;
                            Log.d(TAG,
                                    "receivedBitrateForAudioAndVideo: "
                                            + receivedBitrateForAudioAndVideo);
                            if (null != headersReceivedVideo) {
                                receivedBitrateForAudioAndVideo += Long
                                        .parseLong(headersReceivedVideo);
                            }
                            Log.d(TAG, "receivedBitrateForAudioAndVideo with header: "
                                    + receivedBitrateForAudioAndVideo);
                            bitrateModel.setRemoteCandiadatePacketLoss(
                                    bitrateModel.getRemoteCandiadatePacketLoss() + (
                                            packetsLostVideo != null ? Long.parseLong(packetsLostVideo)
                                                    : 0L));
                            // Order matters here. The three checks and the no-data test compare
                            // against the candidate's earlier totals, and they run before
                            // setPrevReceivedBandwidth stores the new one below.
                            checkVideoBitrate(candidate, receivedBitrateForVideo);
                            checkAudioBitrate(candidate, receivedBitrateForAudio);
                            checkReceivedBitrate(candidate, receivedBitrateForAudioAndVideo);
                            // Checked only while no movement has been seen this tick. The first
                            // remote total that differs from its previous value marks the tick as
                            // having data and clears the silent-tick counter.
                            if (!this.mIsDataReceivedInLastSec) {
                                if (candidate.getPrevReceivedBandwithAnV() == receivedBitrateForAudioAndVideo) {
                                    mIsDataReceivedInLastSec = false;
                                    LogUtil.debugLog("WebRTCConnectionManager",
                                            "onStats: No data recieved in the current sec");
                                } else {
                                    mIsDataReceivedInLastSec = true;
                                    noDataRecievedCounter = 0;
                                }
                            }
                            candidate.setPrevReceivedBandwidth(
                                    receivedBitrateForAudioAndVideo);
                            // The combined received total accumulates across all remote candidates
                            // handled in this tick.
                            long totalReceivedBitrate =
                                    bitrateModel.getReceivedBitrate()
                                            + receivedBitrateForAudioAndVideo;
                            bitrateModel.setReceivedBitrate(totalReceivedBitrate);
                        }
                    } catch (Exception e) {
                        Log.e(TAG, "myerror, Exception: " + e.getMessage());
                    }
                } else {
                    Log.e(TAG, "myerror, bitratemodel is null " + statsKeys);
                }

                // Rounds the local level up to the next tenth: 0.37 becomes 0.4, 0.05 becomes 0.1,
                // and exactly 0.3 stays 0.3. Values of 0 or below, such as the default -1, and
                // values above 1 pass through unchanged.
                if (this.mLocalUserId.equals(connectionId)) {
                    double val = Double.parseDouble(audioLevel);
                    if (val > 0d && val <= .1d) {
                        val = .1;
                    } else if (val > .1d && val <= .2d) {
                        val = .2;
                    } else if (val > .2d && val <= .3d) {
                        val = .3;
                    } else if (val > .3d && val <= .4d) {
                        val = .4;
                    } else if (val > .4d && val <= .5d) {
                        val = .5;
                    } else if (val > .5d && val <= .6d) {
                        val = .6;
                    } else if (val > .6d && val <= .7d) {
                        val = .7;
                    } else if (val > .7d && val <= .8d) {
                        val = .8;
                    } else if (val > .8d && val <= .9d) {
                        val = .9;
                    } else if (val > .9d && val <= 1d) {
                        val = 1;

                    }
                    // Sent only on change, so a steady level produces a single call.
                    if (lastAudioLvl != val) {
                        Log.d(TAG, "calling shareVoiceLevel() audio level: " + audioLevel);
                        getWebRtcListener(connectionId).shareVoiceLevel(val);
                        lastAudioLvl = val;
                    }
                }
            }
        } else {
            Candidate screenShareUser =
                    RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();
            if (screenShareUser != null) {
                screenShareUser.getStatsKeys();
            }
        }
    }

    @Override
    public void onStats(RTCStatsReport report, String connectionId) {
        Log.d(TAG,
                "Enter onStats: setting keys reports: " + report + ", connectionId: " + connectionId
                        + ", isLastCandidate: ");
        mH264ConnectionId = RemoteCandidatesInfo.getInstance().getH264CandidateUserId();
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(connectionId);
        if (candidate == null) {
            if (connectionId.equals(mH264ConnectionId)) {
                candidate = RemoteCandidatesInfo.getInstance().getH264Candidate();
            } else {
                return;
            }
        }
        StatsKeys statsKeys = new StatsKeys();
        if (report != null) {
            fillStatsKeys(report, statsKeys);
        }
        candidate.setStatsKeys(statsKeys);
    }

    /**
     * Scans report ids by prefix and stores the matching id for each stat type. When several ids
     * share a prefix, the last one iterated wins, so map order decides. A candidate pair is taken
     * only when its nominated member is true; a pair without that member throws inside the loop,
     * which is logged, and the scan moves on.
     */
    private void fillStatsKeys(RTCStatsReport report, StatsKeys statsKeys) {
        if (statsKeys == null) {
            return;
        }
        for (Map.Entry<String, RTCStats> entry : report.getStatsMap().entrySet()) {
            try {
                if (entry.getKey().startsWith("RTCVideoSource")) {
                    statsKeys.setRtcVideoSourceKey(entry.getKey());
                }
                if (entry.getKey().startsWith("RTCCodec_video_Outbound")) {
                    statsKeys.setRtcCodecVideoOutboundKey(entry.getKey());
                }
                if (entry.getKey().startsWith("RTCCodec_audio_Outbound")) {
                    statsKeys.setRtcCodecAudioOutboundKey(entry.getKey());
                }
                if (entry.getKey().startsWith("RTCAudioSource")) {
                    statsKeys.setRtcAudioSourceKey(entry.getKey());
                }

                if (entry.getKey().startsWith("RTCOutboundRTPVideoStream")) {
                    statsKeys.setRtcOutboundRTPVideoStreamKey(entry.getKey());
                }

                if (entry.getKey().startsWith("RTCRemoteInboundRtpVideoStream")) {
                    statsKeys.setRTCRemoteInboundRtpVideoStreamKey(entry.getKey());
                }

                if (entry.getKey().startsWith("RTCOutboundRTPAudioStream")) {
                    statsKeys.setRtcOutboundRTPAudioStreamKey(entry.getKey());
                }

                if (entry.getKey().startsWith("RTCInboundRTPAudioStream")) {
                    statsKeys.setRtcInboundRTPAudioStreamKey(entry.getKey());
                }

                if (entry.getKey().startsWith("RTCInboundRTPVideoStream")) {
                    statsKeys.setRtcInboundRTPVideoStreamKey(entry.getKey());
                }

                if (entry.getKey().startsWith("RTCIceCandidatePair")
                        && (Boolean) (report.getStatsMap().get(entry.getKey())).getMembers()
                        .get("nominated")) {
                    statsKeys.setRtcIceCandidatePairKey(entry.getKey());
                }
            } catch (Exception e) {
                Log.d(TAG, "onStats(): Exception : " + e.getMessage());
            }
        }
    }

    @Override
    public void onRestartTimer() {
        Log.d(TAG, "eService, *********onRestartTimer: **********************");
        try {
            // Example with an interval of 5: calls see 0 to 4 and increment, and the sixth call
            // evaluates and resets to 0. An evaluation therefore happens once every interval plus
            // one ticks.
            if (packetLossCheckTicks >= Constants.PACKET_LOSS_TIME_INTERVAL) {
                Log.d(TAG, "onRestartTimer: simulcast: packet loss check: ");
                packetLossCheckTicks = 0;

                int avgReceivedDataPacket = frameRecInfo.avgReceivedDataPacket();
                int calculatedUserCount = frameRecInfo.getCalculatedUserCount();
                frameRecInfo.resetPacketInfo();
                // An average of 0, as when no samples were taken, leaves the stream type
                // unchanged.
                if (avgReceivedDataPacket > 0) {
                    selectStreamType(avgReceivedDataPacket, calculatedUserCount);
                }
            } else {
                packetLossCheckTicks++;
            }

            // A tick counts as silent only when no remote total moved and the last remote
            // candidate pair showed no bytes.
            if (!mIsDataReceivedInLastSec && !isCandidatePairByteReceived) {
                noDataRecievedCounter += 1;
                LogUtil.debugLog(TAG,
                        "onRestartTimer: data not recieved counter incremented: " + noDataRecievedCounter);
            }
            // At 60 silent ticks the listener is asked to end the call with the NO_DATA_RECEIVED
            // message for both arguments.
            if (noDataRecievedCounter >= 60) {
                LogUtil.debugLog(TAG,
                        "onRestartTimer: data not recieved from 60 secs");
                getWebRtcListener(mLocalUserId).endCall(false,
                        SocketClosedMessage.NO_DATA_RECEIVED.getErrorMessage(),
                        SocketClosedMessage.NO_DATA_RECEIVED.getErrorMessage());
            }
            mIsDataReceivedInLastSec = false;
            // Elapsed whole seconds since the previous tick. TimeUnit truncates, so 2500 ms gives
            // 2 and 400 ms gives 0, which is raised to 1 to avoid dividing by zero.
            long currentTime = System.currentTimeMillis();
            long seconds = 1;
            if (prevTime != 0) {
                seconds = TimeUnit.MILLISECONDS
                        .toSeconds(currentTime - prevTime);
                if (seconds == 0) {
                    seconds = 1;
                }
            }
            prevTime = currentTime;

            if (null != bitrateModel) {
                Log.d(TAG, "annusent, total: " + changeUnit(this.bitrateModel.getSentBitrate())
                        + ",, previous:: " + changeUnit(this.bitrateModel.getPreviousSendBitrate()));
                Log.d(TAG, "annusent, *****************");
                // Example: with a baseline of 1000000, a total of 1250000 and 1 second, the
                // display shows 250000 and the baseline becomes 1250000. On the first window the
                // baseline is 0, so it is set to the total first and the display shows 0.
                if (this.bitrateModel.getSentBitrate() > this.bitrateModel
                        .getPreviousSendBitrate()) {
                    if (bitrateModel.getPreviousSendBitrate() == 0) {
                        bitrateModel.setPreviousSendBitrate(bitrateModel.getSentBitrate());
                    }
                    long newval = bitrateModel.getSentBitrate() - bitrateModel
                            .getPreviousSendBitrate();
                    bitrateModel.setSendBitrateToDisplay(newval / seconds);
                    bitrateModel.setPreviousSendBitrate(bitrateModel.getSentBitrate());
                } else {
                    Log.d(TAG, "annusent, lessser::::prev:" + changeUnit(bitrateModel
                            .getPreviousSendBitrate()) + ", new::" + changeUnit(
                            bitrateModel.getSentBitrate()));
                }
                int remoteUserSize =
                        RemoteCandidatesInfo.getInstance().getSize();
                // Received rates are computed only when the registry holds more than one
                // candidate; otherwise the displayed received rate and its baseline are zeroed.
                if (remoteUserSize > 1) {
                    Log.d(TAG, "annusa, onStats: remote user isLastCandidate == true");
                    Log.d("TAG", "onStats: getReceivedBitrate " + changeUnit(
                            bitrateModel.getReceivedBitrate()));
                    Log.d(TAG, "onStats: getPreviousReceivedBitrate "
                            + bitrateModel
                            .getPreviousReceivedBitrate());
                    if (listen) {
                        // Example: with a baseline of 400000, a total of 700000 and 2 seconds, the
                        // display shows 150000. On the first window, with a baseline of 0 and a
                        // nonzero difference, the display is forced to 0 rather than showing the
                        // whole total.
                        if (bitrateModel.getReceivedBitrate() >= bitrateModel
                                .getPreviousReceivedBitrate()) {
                            Log.d(TAG, "onStats: subtract");
                            long sub = (bitrateModel.getReceivedBitrate() - bitrateModel
                                    .getPreviousReceivedBitrate()) / seconds;
                            if (sub == 0 || bitrateModel.getPreviousReceivedBitrate() != 0) {
                                Log.d(TAG, "annusa, greater= rcv: " + changeUnit(bitrateModel
                                        .getReceivedBitrate())
                                        + ",prv: " + changeUnit(
                                        bitrateModel.getPreviousReceivedBitrate())
                                        + " ,display= " + changeUnit(sub) + ",factor: " + seconds);
                                bitrateModel.setReceivedBitrateToDisplay(sub);
                            } else {
                                bitrateModel.setReceivedBitrateToDisplay(0);
                            }
                            Log.d(TAG, "onStats: setReceivedBitrateToDisplay "
                                    + (bitrateModel
                                    .getReceivedBitrate() - bitrateModel
                                    .getPreviousReceivedBitrate()));
                            bitrateModel.setPreviousReceivedBitrate(bitrateModel.getReceivedBitrate());
                        } else {
                            Log.d(TAG, "annusa, lesser= display: " + changeUnit(bitrateModel
                                    .getReceivedBitrateToDisplay())
                                    + ",recv: " + changeUnit(bitrateModel.getReceivedBitrate())
                                    + " ,prev: " + changeUnit(bitrateModel
                                    .getPreviousReceivedBitrate()));
                            // A total below the baseline drops the baseline to 0 and leaves the
                            // display as it was. The next tick then shows 0 and takes a new
                            // baseline.
                            bitrateModel.setPreviousReceivedBitrate(0);
                        }
                        bitrateModel.setRemoteCandidatePacketLossPerSecond(bitrateModel.getRemoteCandiadatePacketLoss());
                        Log.d(TAG, "onStats: setReceivedBitrate && setRemoteCandiadatePacketLoss reset");
                        bitrateModel.setRemoteCandiadatePacketLoss(0);
                        // Stores the model back on the local candidate, which matters when onStats
                        // had to create a fresh one.
                        mlocalCandidate.getBitrateRequestModel().setBitrate(bitrateModel);
                    }
                } else {
                    Log.i(TAG, "onStats: when size is 0");
                    bitrateModel.setReceivedBitrateToDisplay(0);
                    bitrateModel.setPreviousReceivedBitrate(0);
                }
                if (mKurentoListener != null) {
                    mKurentoListener.onStatsUpdated();
                }
                // Each window rebuilds the totals from cumulative counters, so the next window's
                // totals are again comparable with the baselines kept above.
                bitrateModel.setSentBitrate(0);
                bitrateModel.setReceivedBitrate(0);
                listen = true;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
            Log.e(TAG, "eService: exception: " + ex.getMessage());
        }
    }

    /**
     * Maps the average packets received per sample to a stream type, using lower thresholds when
     * more than two users were sampled. With two or fewer users: 30 gives 0, 23 gives 1, 19 gives
     * 2 and 10 gives 3. With more users: 20 gives 0, 18 gives 1, 16 gives 2 and 14 gives 3.
     */
    private void selectStreamType(int avgReceivedDataPacket, int calculatedUserCount) {
        Log.d(TAG, "selectStreamType: simulcast: packet loss count: " + avgReceivedDataPacket +
                ", calculatedUserCount: " + calculatedUserCount);
        int type = 3;
        if (calculatedUserCount <= 2) {
            if (avgReceivedDataPacket < 25) {
                if (avgReceivedDataPacket > 21) {
                    type = 1;
                } else if (avgReceivedDataPacket > 17) {
                    type = 2;
                }
            } else {
                type = 0;
            }
        } else {
            if (avgReceivedDataPacket < 20) {
                if (avgReceivedDataPacket > 17) {
                    type = 1;
                } else if (avgReceivedDataPacket > 15) {
                    type = 2;
                }
            } else {
                type = 0;
            }
        }
        // Records the average together with the type in effect before this call. The request to
        // the listener goes out only on a change.
        mlocalCandidate.setAvgPacketRecAndStreamType(avgReceivedDataPacket, receivingStreamType);
        if (receivingStreamType != type) {
            receivingStreamType = type;
            getWebRtcListener(mLocalUserId).reqToUpdateVideoStream(type);
        }
    }

    /**
     * Counts consecutive calls in which the candidate's cumulative received video bytes did not
     * change, and hands a stalled candidate to checkNoVideoLimitHasReached. Any change clears both
     * counters and, if video had been marked unavailable, marks it available again and notifies
     * the UI.
     */
    private void checkVideoBitrate(Candidate candidate, long receivedBitrate) {
        if (candidate.getVideoStreamInfo().getReceivedBitrate() == receivedBitrate) {
            LogUtil.debugLog("annutag",
                    "Video: " + candidate.getVideoStreamInfo().getCounter() + ": "
                            + candidate.getmName());
            candidate.getVideoStreamInfo().incCounter();
            checkNoVideoLimitHasReached(candidate);
        } else {
            candidate.getVideoStreamInfo().resetRetryCounter();
            candidate.getVideoStreamInfo().resetCounter();
            if (!candidate.isVideoAvailable()) {
                candidate.setVideoAvailable(true);
                mKurentoListener.onVideoFrameLoss(candidate);
            }
        }
        candidate.getVideoStreamInfo().setReceivedBitrate(receivedBitrate);
    }

    /**
     * Once the stall counter reaches its limit, video is marked unavailable and the UI is told. A
     * reconnect is requested only when the candidate's video is unmuted, the local user is not
     * audio-only and the id is in mVDatList; otherwise the retry counter is cleared as well.
     */
    private void checkNoVideoLimitHasReached(Candidate candidate) {
        if (candidate.getVideoStreamInfo().hasReachedLimit()) {
            LogUtil.debugLog("annutag",
                    "checkNoVideoLimitHasReached: of " + candidate.getmName()
                            + " withcounter " + candidate.getVideoStreamInfo().getCounter());
            if (candidate.isVideoAvailable()) {
                candidate.setVideoAvailable(false);
                mKurentoListener.onVideoFrameLoss(candidate);
            }
            if (!candidate.isVideoMute() && !mlocalCandidate.isOnlyAudio()
                    && mVDatList.contains(candidate.getmUserId())) {
                candidate.getVideoStreamInfo().incRetryCounter();
                reqToReconnectStream(candidate);
                candidate.getVideoStreamInfo().resetCounter();
            } else {
                candidate.getVideoStreamInfo().resetRetryCounter();
                candidate.getVideoStreamInfo().resetCounter();
            }
        }
    }

    /**
     * Asks the local user's listener to reconnect the candidate's remote stream.
     */
    private void reqToReconnectStream(Candidate candidate) {
        LogUtil.debugLog(TAG, "reqToReconnectStream: " + candidate.getmName());
        getWebRtcListener(mlocalCandidate.getmUserId()).reqToReconnectRemoteStream(candidate);
    }

    /**
     * Counts consecutive calls in which received audio bytes did not change. On each stalled call
     * the current active ids are added to the candidate's audio info, and any change clears the
     * ids and both counters.
     */
    private void checkAudioBitrate(Candidate candidate, long receivedBitrate) {
        if (candidate.getAudioStreamInfo().getReceivedBitrate() == receivedBitrate) {
            LogUtil.debugLog("annutag",
                    "Audio: " + candidate.getAudioStreamInfo().getCounter() + ": "
                            + candidate.getmName());
            candidate.getAudioStreamInfo().incCounter();
            candidate.getAudioStreamInfo().addActiveUserIds(mActiveCandidateList);
            checkNoAudioLimitHasReached(candidate);
        } else {
            candidate.getAudioStreamInfo().resetRetryCounter();
            candidate.getAudioStreamInfo().resetIds();
            candidate.getAudioStreamInfo().resetCounter();
        }
        candidate.getAudioStreamInfo().setReceivedBitrate(receivedBitrate);
    }

    /**
     * At the stall limit, a reconnect is requested only when the candidate is unmuted and its own
     * id appeared among the active ids collected during the stall. The ids and counter are cleared
     * either way.
     */
    private void checkNoAudioLimitHasReached(Candidate candidate) {
        if (candidate.getAudioStreamInfo().hasReachedLimit()) {
            LogUtil.debugLog("annutag",
                    "checkNoAudioLimitHasReached: of " + candidate.getmName()
                            + " withcounter " + candidate.getAudioStreamInfo().getCounter());
            if (!candidate.isAudioMute()
                    && candidate.getAudioStreamInfo().doesExistsInList(candidate.getmUserId())) {
                candidate.getAudioStreamInfo().incRetryCounter();
                reqToReconnectStream(candidate);
                candidate.getAudioStreamInfo().resetIds();
                candidate.getAudioStreamInfo().resetCounter();
            } else {
                candidate.getAudioStreamInfo().resetRetryCounter();
                candidate.getAudioStreamInfo().resetIds();
                candidate.getAudioStreamInfo().resetCounter();
            }
        }
    }

    /**
     * Converts a byte count to kilobits with integer division. Example: 64000 gives 500, shown as
     * "500 kbps", and 131072 gives 1024, shown as "1.0 mbps".
     */
    String changeUnit(long bytes) {
        long kbps = bytes * 8 / 1024;
        if (kbps >= 1024) {
            return kbps / 1024f + " mbps";
        }
        return kbps + " kbps";
    }

    /**
     * Watches a candidate's combined received total for stalls, but only when the candidate is
     * expected to send and is in mVDatList or the active list. An unchanged total raises a
     * counter, which can trigger a leave or a bandwidth-issue flag; a changed total resets both
     * counters and clears the flag.
     */
    private void checkReceivedBitrate(Candidate candidate, long currentBandwidth) {
        if (candidate != null) {
            if (audioVideoAvail(candidate) && (mVDatList.contains(candidate.getmUserId())
                    || mActiveCandidateList.contains(candidate.getmUserId()))) {
                LogUtil.debugLog(TAG,
                        "checkVideoAvailOfCandidate: current=" + currentBandwidth + ", previous: "
                                + candidate.getPrevReceivedBandwithAnV());
                if (currentBandwidth == candidate.getPrevReceivedBandwithAnV()) {
                    LogUtil.debugLog(TAG,
                            "checkVideoAvailOfCandidate: values are equal, candidate="
                                    + candidate.getmName() + ", count="
                                    + candidate.getAudioVideoAvailCounter());
                    candidate.incAudioVideoAvailCounter();
                    // Exactly 15 consecutive unchanged totals report the candidate as leaving,
                    // once. Later counts pass 15 without firing again.
                    if (!candidate.hasLeftWithNotification() && (candidate.getAudioVideoAvailCounter()) == 15) {
                        Log.i("checkNewChange", "candidate left when not replaced.");
                        getWebRtcListener(candidate.getmUserId()).leaveWithNotification(candidate);
                        return;
                    }
                    // When the counter meets the candidate's current limitation below 245, the
                    // limitation is raised and the issue is flagged, so the next flag needs a
                    // longer stall. A remote screen sharer and the local candidate are excluded.
                    if (candidate.getAudioVideoAvailCounter()
                            == candidate.getmVideoCounterLimitation()
                            && candidate.getAudioVideoAvailCounter() < 245
                            && (mOtherSharingScreenId == null
                            || !mOtherSharingScreenId.equals(candidate.getmUserId()))) {
                        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null
                                && !RemoteCandidatesInfo.getInstance().getLocalCandidate()
                                .equals(candidate)) {
                            LogUtil.debugLog(TAG,
                                    "satisfies for counter " + candidate
                                            .getmVideoCounterLimitation());
                            LogUtil.debugLog(TAG,
                                    "onStats: user is active, check for video availability");
                            candidate.incrementVideoCounterLimitation();
                            candidate.setBandwidthIssueExists(true);
                            if (null != mKurentoListener) {
                                mKurentoListener.onBandwidthIssueRetryStateChange(candidate);
                            }
                        }
                    }

                } else {
                    // Any movement resets both the counter and the limitation, and the
                    // bandwidth-issue flag is cleared only if it was set, so the UI hears about
                    // the change once.
                    LogUtil.debugLog(TAG, "checkVideoAvailOfCandidate: resetCounter");
                    candidate.resetAudioVideoAvailCounter();
                    candidate.resetVideoCounterLimitation();
                    if (candidate.isBandwidthIssueExists()) {
                        candidate.setBandwidthIssueExists(false);
                        if (null != mKurentoListener) {
                            mKurentoListener.onBandwidthIssueRetryStateChange(candidate);
                        }
                    }
                }
            }
        }
    }

    /**
     * True when the candidate can be expected to send something: its video is on and the local
     * user is not audio-only, or its audio is unmuted. A candidate with both muted returns false,
     * so checkReceivedBitrate leaves its counters alone.
     */
    private boolean audioVideoAvail(Candidate candidate) {
        boolean available = ((!candidate.isVideoMute() && !mlocalCandidate.isOnlyAudio())
                || !candidate.isAudioMute());
        LogUtil.debugLog(TAG,
                "audioVideoAvail: candidate: " + candidate + ", available: " + available);
        return available;
    }

    /**
     * Builds a resend-offer request for the user and sends it through that user's listener, or
     * through the local fallback.
     */
    private void sendAutoResendOfferRequest(String userId) {
        AutoResendOfferRequest request = AutoResendOfferRequest.AutoResendOfferBuilder.
                createAutoResendOfferRequestModel().withUserId(userId).build();
        getWebRtcListener(userId).sendAutoSendOfferRequest(request);
    }

    /**
     * Runs on a stalled send counter. Nothing happens until all three counters reach 120. Then a
     * zero byte count reports a lost connection, and a nonzero one reapplies the current video
     * config, and the counters start again.
     */
    private void checkWithPrevValue(int prevValue) {
        // Called from both the video and the audio stall checks in onStats, with the cumulative
        // byte count cast to int.
        LogUtil.debugLog(TAG, "checkWithPrevValue: prevValue " + prevValue);
        if (isAllCounterSet()) {
            LogUtil.debugLog(TAG, "checkWithPrevValue: all counter set");
            if (prevValue == 0) {
                getWebRtcListener(mlocalCandidate.getmUserId()).onConnectionLost();
            } else {
                updateCurrentStream();
            }
            resetAllCounter();
        }
    }

    /**
     * Reapplies the peer's current video config to the local candidate through updateVideoConfig.
     * With no peer, or no current format, it does nothing.
     */
    private void updateCurrentStream() {
        LogUtil.debugLog(TAG, "updateCurrentStream: ");
        if (null != nbmWebRTCPeer) {
            NBMMediaConfiguration.NBMVideoFormat cur = nbmWebRTCPeer.getCurrentVideoConfig();
            if (null != cur) {
                NBMMediaConfiguration.VIDEO_CONFIG config = cur.getVideoConfig();
                updateVideoConfig(config, mlocalCandidate);
                if (null != mKurentoListener) {
                    mKurentoListener.onLocalStreamAdded();
                }
            }
        }
    }

    /**
     * All three counters must reach 120 together. Because resetAllCounter zeroes them as a group
     * whenever audio or video bytes move, this means at least 120 consecutive local stats passes
     * with both streams stalled.
     */
    private boolean isAllCounterSet() {
        return (mAudioSentCounter >= 120 && mVideoSentCounter >= 120 && mResponseCounter >= 120);
    }

    private void resetAllCounter() {
        LogUtil.debugLog(TAG, "resetAllCounter: ");
        mAudioSentCounter = 0;
        mVideoSentCounter = 0;
        mResponseCounter = 0;
    }

    @Override
    public void onScreenSdpOfferGenerated(boolean isShareScreen, NBMPeerConnection connection) {
        SendScreenSharingRequest sendScreenSharingRequest = new SendScreenSharingRequest.SendScreenSharingRequestModelBuilder()
                .withUserID(connection.getConnectionId())
                .withShareScreen(isShareScreen)
                .build();

        getWebRtcListener(connection.getConnectionId()).sendScreenShareOfferRequest(sendScreenSharingRequest);
    }

    /**
     * Builds the peer on the first call and initialises a connection for remote_name on every
     * call. The local flags for screen share and presenter are passed only when the connection is
     * the local user's or the local user is sharing or presenting.
     */
    public void createConnection(Context context, VideoCapturer mVideoCapturer,
            String remote_name, boolean isScreenShare, boolean isPresenter) {
        LogUtil.debugLog(TAG,
                "Enter initWebRtcConnection(), nbmWebRTCPeer: " + nbmWebRTCPeer);
        if (nbmWebRTCPeer == null) {
            // Audio uses OPUS and video uses VP8, and the numeric arguments are passed to
            // NBMMediaConfiguration as given. The camera starts at the front.
            NBMMediaConfiguration peerConnectionParameters = new NBMMediaConfiguration(
                    NBMMediaConfiguration.NBMRendererType.NATIVE, NBMMediaConfiguration.NBMAudioCodec.OPUS,
                    0, NBMMediaConfiguration.NBMVideoCodec.VP8,
                    10,
                    new NBMMediaConfiguration.NBMVideoFormat(
                            NBMMediaConfiguration.defaultVideoConfig,
                            3),
                    NBMMediaConfiguration.NBMCameraPosition.FRONT);
            // The application context is passed rather than the caller's context. The last
            // argument enables video only when the local candidate's camera is not muted.
            nbmWebRTCPeer = new NBMWebRTCPeer(peerConnectionParameters,
                    context.getApplicationContext(),
                    null,
                    this,
                    mVideoCapturer,
                    EglBase.create(),
                    getFlavourType(),
                    this,
                    isScreenShare,
                    isPresenter,
                    mlocalCandidate.getmName(),
                    !mlocalCandidate.isVideoMute());
            LogUtil.debugLog(TAG,
                    "initWebRtcConnection(), Initializing nbmWebRTCPeer...");
            Log.i("createPeer", "Initializing nbmWebRTCPeer...");
        }
        // Grouping is (candidate present and (local id or sharing)) or presenter. For example, a
        // presenter initialising a remote id still takes the local branch.
        if ((mlocalCandidate != null) && (mLocalUserId.equals(remote_name) || mlocalCandidate
                .isShareScreen())
                || mlocalCandidate.getIsPresenter()) {
            nbmWebRTCPeer.initialize(remote_name, mlocalCandidate.isShareScreen(),
                    mlocalCandidate.getIsPresenter(),
                    isScreenShare); // for local
        } else {
            nbmWebRTCPeer.initialize(remote_name, false, false, isScreenShare);// for remote
        }

        LogUtil.debugLog(TAG, "Exit initWebRtcConnection()");
    }

    /**
     * Queues offers for every candidate gathered by addCandidatesInList. The first 10 tasks sleep
     * 100 ms after their offer, the next 10 sleep 150 ms and the rest 300 ms. Example: 25
     * candidates pace out over 1000 + 1500 + 1500 = 4000 ms on the single thread.
     */
    private void generateOfferForJoinedCandidate() {
        LogUtil.debugLog(TAG,
                "generateOfferForJoinedCandidate: " + mRemainingList);
        if (null == executor_) {
            executor_ = Executors.newSingleThreadExecutor();
        }
        RemoteCandidatesInfo remoteCandidatesInfo = RemoteCandidatesInfo.getInstance();
        List<Candidate> candidates = new ArrayList<>();
        int size = remoteCandidatesInfo.getSize();
        // At 30 or more registered candidates, only those with audio or video unmuted get an offer
        // in this batch.
        boolean isListLessThan30 = 30 > size;
        addCandidatesInList(candidates, isListLessThan30);
        for (int i = 0; i < candidates.size(); i++) {
            int time = 100;
            if (i < 10) {
                time = 100;
            } else if (i < 20) {
                time = 150;
            } else {
                time = 300;
            }
            executor_.submit(new GenerateTaskRunnable(candidates.get(i), false, false, time));
        }

    }

    /**
     * Queues one offer for the candidate, with timeToCreateOffer as the delay after it, creating
     * the executor if needed.
     */
    public void createOffer(Candidate remoteCandidate, int timeToCreateOffer) {
        if (null == executor_) {
            executor_ = Executors.newSingleThreadExecutor();
        }
        executor_.submit(new GenerateTaskRunnable(remoteCandidate, false, false, timeToCreateOffer));
    }

    /**
     * Collects registry candidates other than the local one, compared by object identity, plus any
     * queued late arrivals. With 30 or more registered, both sources are filtered to candidates
     * with audio or video unmuted. The late-arrival list is drained and dropped afterwards.
     */
    private void addCandidatesInList(List<Candidate> candidates, boolean isListLessThan30) {
        for (Map.Entry<String, Candidate> entry : RemoteCandidatesInfo.getInstance().entrySet()) {
            Candidate candidate = entry.getValue();
            if (candidate != mlocalCandidate) {
                if (isListLessThan30) {
                    candidates.add(candidate);
                } else {
                    boolean isadded = false;
                    if (candidate.isAudioMute() == false || candidate.isVideoMute() == false) {
                        isadded = true;
                    }
                    if (isadded) {
                        candidates.add(candidate);
                    }
                }
            }
        }
        if (null != mRemainingList) {
            for (Candidate candidate : mRemainingList) {
                if (isListLessThan30) {
                    candidates.add(candidate);
                } else {
                    boolean isadded = false;
                    if (candidate.isAudioMute() == false || candidate.isVideoMute() == false) {
                        isadded = true;
                    }
                    if (isadded) {
                        candidates.add(candidate);
                    }
                }
            }
            mRemainingList.clear();
            mRemainingList = null;
        }
    }

    /**
     * One queued offer. The sleep after the offer holds the single executor thread, which spaces
     * consecutive offers apart.
     */
    class GenerateTaskRunnable implements Runnable {

        Candidate candidate;
        boolean regenerateOffer = false;
        boolean newCandidate = false;
        long sleepTime = 500;

        GenerateTaskRunnable(Candidate candidate, boolean regenerateOffer, boolean newCandidate,
                long sleepTime) {
            LogUtil.debugLog(TAG,
                    "GenerateTaskRunnable: regenerateOffer: " + regenerateOffer);
            this.candidate = candidate;
            this.regenerateOffer = regenerateOffer;
            this.newCandidate = newCandidate;
            this.sleepTime = sleepTime;
        }

        @Override
        public void run() {
            if (candidate == null) {
                LogUtil.errorLog(TAG,
                        "run: can not generate offer, candidate is null");
            }
            LogUtil.debugLog(TAG,
                    "run: regenerate: " + regenerateOffer + " for candidate: "
                            + candidate.getmName());
            // A first offer skips the local candidate and passes newCandidate through. A
            // regenerated offer is never marked new and also resets the candidate's stall counter.
            if (!regenerateOffer) {
                LogUtil.debugLog(TAG, "generate for: " + candidate
                        + ",,,,,localcandidate: " + mlocalCandidate);
                if (!mlocalCandidate.getmUserId().equals(candidate.getmUserId())) {
                    if (null != nbmWebRTCPeer) {
                        boolean isH264 = candidate.getStreamType()
                                .equals("H264");
                    }
                    generateOfferForRemote(candidate.getmUserId(), candidate.getStreamType(),
                            newCandidate);
                    LogUtil.debugLog(TAG, "GenerateTaskRunnable() - run, I'm " + mlocalCandidate
                            .getmUserId() + " DERP: Generating offer for peer " + candidate
                            .getmUserId());
                }
            } else if (candidate != null && !mlocalCandidate.getmUserId()
                    .equals(candidate.getmUserId())) {
                LogUtil.debugLog(TAG, "run: candidate");
                generateOfferForRemote(candidate.getmUserId(), candidate.getStreamType(), false);
                candidate.resetAudioVideoAvailCounter();
            }
            // shutdownNow in close interrupts this sleep; the interruption is logged and the task
            // ends.
            try {
                TimeUnit.MILLISECONDS.sleep(sleepTime);
            } catch (InterruptedException e) {
                e.printStackTrace();
                LogUtil.errorLog(TAG,
                        "run: " + ExceptionUtils.getStackTrace(e));
            }
        }
    }

    /**
     * Applies a server answer to the peer and advances the connection chain. The local user's
     * answer asks the listener to start the H264 connection with this manager. The H264
     * connection's answer starts the paced offers for joined candidates. Without a peer the answer
     * is dropped.
     */
    void processAnswer(SessionDescription sessionDescription, String userId) {
        LogUtil.debugLog(TAG,
                "processAnswer: userId: " + userId + " h264 " + RemoteCandidatesInfo.getInstance()
                        .getH264CandidateUserId());
        if (nbmWebRTCPeer != null) {
            nbmWebRTCPeer.processAnswer(sessionDescription, userId);
            if (userId != null) {
                if (userId.equals(mLocalUserId)) {
                    LogUtil.debugLog("meralog", "initiate h264 local connection");
                    mKurentoListener.initiateH264Connection(this);
                } else if (userId.equals(
                        RemoteCandidatesInfo.getInstance().getH264CandidateUserId())) {
                    generateOfferForJoinedCandidate();
                }
            }
        }
    }

    /**
     * Adds a server-supplied ICE candidate to the named connection; without a peer it is dropped.
     */
    public void addRemoteIceCandidate(IceCandidate iceCandidate, String userId) {
        if (nbmWebRTCPeer != null) {
            nbmWebRTCPeer.addRemoteIceCandidate(iceCandidate, userId);
        }
    }

    /**
     * A null config means the peer's current one. The peer gets the local and H264 connection ids
     * and the back-camera flag, and the local candidate's stream and microphone state are
     * refreshed afterwards.
     */
    void updateVideoConfig(NBMMediaConfiguration.VIDEO_CONFIG video_config,
            Candidate localCandidate) {
        if (null != nbmWebRTCPeer) {
            if (video_config == null) {
                video_config = nbmWebRTCPeer.getCurrentVideoConfig().videoConfig;
            }
            nbmWebRTCPeer.updateLocalMediaConfig(video_config, localCandidate.getmUserId(),
                    mH264ConnectionId, !RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam());
            localCandidate.setmMediaStream(nbmWebRTCPeer.getLocalMediaStream());
            enableAudio(!mlocalCandidate.isAudioMute());
            if (null != mKurentoListener) {
                mKurentoListener.onLocalStreamAdded();
            }

        }
    }

    /**
     * PreviewId is passed by its enum ordinal, so reordering the enum changes the value the peer
     * receives.
     */
    public void setVirtualBackground(PreviewId id, Bitmap bitmap) {
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.setVirtualBackground(id.ordinal(), bitmap);
        }
    }

    /**
     * Rebuilds the local stream for the local and H264 connections. It then reapplies the mute
     * flags for audio and video and tells the UI listener the local stream was added.
     */
    void updateLocalStream() {
        LogUtil.debugLog(TAG, "updateLocalStream: ");
        if (nbmWebRTCPeer != null) {
            nbmWebRTCPeer.updateLocalStream(mlocalCandidate.getmUserId(), mH264ConnectionId,
                    !RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam());
            mlocalCandidate.setmMediaStream(nbmWebRTCPeer.getLocalMediaStream());
            enableAudio(!mlocalCandidate.isAudioMute());
            enableVideo(!mlocalCandidate.isVideoMute());
            if (null != mKurentoListener) {
                mKurentoListener.onLocalStreamAdded();
            }
        }
    }

    /**
     * isCameraSwitching is cleared in onCameraSwitchDone and onCameraSwitchError. The new direction is stored both
     * globally and on the local candidate.
     */
    void switchCamera() {
        if (null != nbmWebRTCPeer) {
            // Raised before the switch starts, so that onCameraOpening returns early while it
            // runs.
            isCameraSwitching = true;
            nbmWebRTCPeer.switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean cameraDirection) {
                    if (null != mKurentoListener) {
                        mKurentoListener.onCameraSwitchDone(cameraDirection);
                    }
                    RemoteCandidatesInfo.getInstance().setLocalUserUsingFrontCam(cameraDirection);
                    mlocalCandidate.setmUsingFrontCam(cameraDirection);
                    isCameraSwitching = false;
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    if (null != mKurentoListener) {
                        mKurentoListener.onCameraSwitchError(errorDescription);
                    }
                    isCameraSwitching = false;
                }
            });
        }
    }

    /**
     * Attaches a renderer to the local stream when the candidate is the local user, otherwise to
     * the candidate's stored remote stream. A remote candidate without a stream is skipped, and
     * errors from the peer are logged.
     */
    void drawSurfaceViewOfCandidate(Candidate candidate, VideoSink surfaceVieRenderer,
            boolean drawForActiveSpeaker) {
        LogUtil.debugLog(TAG,
                "Enter drawSurfaceViewOfCandidate(), candidate: " + candidate
                        + ", fromActive: " + drawForActiveSpeaker + ", nbmWebRTCPeer: "
                        + nbmWebRTCPeer);
        if (candidate != null && nbmWebRTCPeer != null) {
            try {
                LogUtil.debugLog(TAG,
                        "drawSurfaceViewOfCandidate: " + candidate.getmName()
                                + ": surfaceViewRender: "
                                + surfaceVieRenderer);
                if (candidate.getmUserId().equals(mlocalCandidate.getmUserId())) {
                    LogUtil.debugLog(TAG,
                            "drawSurfaceViewOfCandidate: localcandidate:  " + candidate.getmName()
                                    + ": surfaceViewRender: " + surfaceVieRenderer);
                    nbmWebRTCPeer
                            .attachRendererToLocalStream(surfaceVieRenderer, drawForActiveSpeaker);
                } else if (candidate.getmMediaStream() != null) {
                    LogUtil.debugLog(TAG,
                            "drawSurfaceViewOfCandidate: remoteUser:  " + candidate.getmName()
                                    + ": surfaceViewRender: " + surfaceVieRenderer);
                    nbmWebRTCPeer
                            .attachRendererToRemoteStream(surfaceVieRenderer,
                                    candidate.getmMediaStream(), drawForActiveSpeaker);
                }
            } catch (Exception e) {
                LogUtil.errorLog(TAG,
                        "drawSurfaceViewOfCandidate(), exception: " + e.getMessage());
            }
        }
        LogUtil.debugLog(TAG, "Exit drawSurfaceViewOfCandidate()");
    }


    /**
     * Passes false as the peer's second flag and forwards the active-speaker flag; without a peer
     * it only logs.
     */
    void removeRendererOfCandidate(VideoSink surfaceVieRenderer, boolean fromActiveSpeaker) {
        LogUtil.debugLog(TAG,
                "removeRendererOfCandidate: surfaceview: " + surfaceVieRenderer);
        if (nbmWebRTCPeer != null) {
            LogUtil.debugLog(TAG,
                    "removeRendererOfCandidate: candidate: " + surfaceVieRenderer);
            nbmWebRTCPeer.removeRenderer(surfaceVieRenderer, false, fromActiveSpeaker);
        } else {
            LogUtil.errorLog(TAG,
                    "removeRendererOfCandidate: nbmWebRTCPeer: " + nbmWebRTCPeer
                            + ", surfaceview: " + surfaceVieRenderer);
        }
    }

    /**
     * Asks the peer to remove every renderer, passing true; without a peer nothing happens.
     */
    public void removeAllRenderers() {
        LogUtil.debugLog(TAG, "removeAllRenderers " + nbmWebRTCPeer);
        if (nbmWebRTCPeer != null) {
            LogUtil.debugLog(TAG, "removeAllRenderers: ");
            nbmWebRTCPeer.removeAllRenderer(true);
        }
    }

    /**
     * Generates an offer for one connection. The connection is treated as local when it is the
     * H264 connection or the local candidate's own id. Example: with streamType "H264" and
     * remote_name equal to mH264ConnectionId, both the H264 and the local flags are true. The
     * back-camera flag comes from RemoteCandidatesInfo.
     */
    public void generateOfferForRemote(String remote_name, String streamType, boolean newConnection) {
        LogUtil.debugLog("checkinganu",
                "Enter generateOfferForRemote(), remote_name: " + remote_name
                        + ", mLocalUserId: " + mlocalCandidate + ", nbmWebRTCPeer: "
                        + nbmWebRTCPeer
                        + ", connectionType: " + streamType
                        + ", screenShareLocalUser: " + mlocalCandidate.isShareScreen());
        if (mlocalCandidate != null && nbmWebRTCPeer != null) {
            boolean isH264 = streamType.equals("H264");
            boolean isLocalUser = false;
            if (remote_name.equals(mH264ConnectionId)) {
                isLocalUser = true;
            } else if (remote_name.equals(mlocalCandidate.getmUserId())) {
                isLocalUser = true;
            }
            nbmWebRTCPeer.generateOffer(remote_name, isLocalUser, isH264,
                    mlocalCandidate.isShareScreen(),
                    mlocalCandidate.getIsPresenter(),
                    newConnection,
                    false,
                    !RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam());
        }
        LogUtil.debugLog(TAG, "Exit generateOfferForRemote()");
    }

    /**
     * Caps the connection at the videoBitRate from the peer's connection parameters, using its own
     * PeerConnection.
     */
    private void setVideoBitRate(NBMPeerConnection connection) {
        if (null != connection) {
            connection.setVideoMaxBitrate(nbmWebRTCPeer.getPeerConnectionParameters().videoBitRate,
                    connection.getPc());
        }
    }

    /**
     * Sets a bitrate for one connection id and also passes the local user id; without a peer
     * nothing happens.
     */
    public void setVideoBitRate(String connId, int bitrate) {
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.setVideoBitRate(connId, bitrate, mLocalUserId);
        }

    }

    /**
     * Closes the candidate's connection on the io scheduler instead of the caller's thread. Errors
     * are logged.
     */
    void closeWebRtcConnectionOfCandidate(final Candidate candidate) {
        LogUtil.debugLog("testinganu",
                "closeWebRtcConnectionOfCandidate: " + candidate);
        if (candidate != null) {
            Single.just(1).observeOn(Schedulers.io()).subscribe(new DisposableSingleObserver<Integer>() {
                @Override
                public void onSuccess(Integer o) {
                    if (nbmWebRTCPeer != null) {
                        nbmWebRTCPeer.closeConnection(candidate.getmUserId(), mlocalCandidate.getmUserId());
                    }
                }

                @Override
                public void onError(Throwable e) {
                    LogUtil.errorLog(TAG, "" + e.getStackTrace());
                }
            });
        }
    }

    /**
     * Turns the local microphone track on or off; without a peer nothing happens.
     */
    void enableAudio(boolean shouldEnable) {
        LogUtil.debugLog(TAG, "enableAudio: ");
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.setAudioEnable(shouldEnable);
        }
    }

    /**
     * A non-sharing local user toggles video together with the H264 connection id. A screen
     * sharer, or a missing local candidate, uses the plain enableVideo call.
     */
    void enableVideo(boolean shouldEnable) {
        LogUtil.debugLog(TAG, "enableVideo: ");
        if (nbmWebRTCPeer != null) {
            if (mlocalCandidate != null && !mlocalCandidate.isShareScreen()) {
                nbmWebRTCPeer.setVideoEnable(shouldEnable, mH264ConnectionId);
            } else {
                nbmWebRTCPeer.enableVideo(shouldEnable);
            }
        }
    }

    /**
     * Returns the path of the cache file from Utils, or null when there is no file or an
     * IOException occurs.
     */
    private String getFileAssets() {
        String filePath = null;
        try {
            File file = Utils.getBlackStreamCacheFile(context);
            if (null != file) {
                filePath = file.getPath();
            }
        } catch (IOException e) {
            LogUtil.debugLog(TAG, e.getMessage());
        }
        return filePath;
    }

    /**
     * Stops queued offers first, then closes one connection for each id in the active list, and
     * closes the peer last. A failure while closing connections is printed, and the peer is still
     * closed.
     */
    void close() {
        LogUtil.debugLog(TAG, "close");
        if (executor_ != null) {
            executor_.shutdownNow();
            executor_ = null;
        }
        if (nbmWebRTCPeer != null) {
            try {
                for (String pr : mActiveCandidateList) {
                    nbmWebRTCPeer.closeConnection(pr, mLocalUserId);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            nbmWebRTCPeer.close();
        }

    }

    /**
     * Forwards the speaker-or-earpiece choice and its reason to the peer.
     */
    public void handleAudioOutput(boolean speakerOut, String reason) {
        if (nbmWebRTCPeer != null) {
            nbmWebRTCPeer.handleAudioOutput(speakerOut, reason);
        }
    }

    /**
     * Lowers listen so onRestartTimer stops received-rate work, then sends the clubbed data,
     * cancels the timer and switches the peer's stats off.
     */
    public void disableStats() {
        LogUtil.debugLog(TAG, "Enter in disableStats()");
        listen = false;
        Utils.sendClubbedDataToServer(context, false);
        TimerManager.getInstance().cancelClubStatsTimer();
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.disableStatsEvents();
        }
        LogUtil.debugLog(TAG, "Exit from disableStats()");
    }

    /**
     * Tracks the smallest and largest sent resolution by width; the height is carried along with
     * the width. A minimum is replaced when it is missing, has width 0 or is wider than the new
     * frame; a maximum is replaced when it is missing, has width 0 or is narrower. Example: a
     * minimum of 640x480 and a frame of 320x240 make the minimum 320x240. Parse failures are
     * logged and change nothing further.
     */
    private void setMinMaxResolution(String frameWidth, String frameHeight,
            BitrateModel bitrateModel) {
        try {
            if (null != bitrateModel.getResolutionMin()) {
                if (bitrateModel.getResolutionMin().getWidth() != 0) {
                    if (null != frameWidth) {
                        int width = Integer.parseInt(frameWidth);
                        int height = Integer.parseInt(frameHeight);
                        if (bitrateModel.getResolutionMin().getWidth() > width) {
                            ResolutionModel resolutionModel = new ResolutionModel();
                            resolutionModel.setWidth(width);
                            resolutionModel.setHeight(height);
                            bitrateModel.setResolutionMin(resolutionModel);
                        }
                    }
                } else {
                    if (null != frameWidth) {
                        int width = Integer.parseInt(frameWidth);
                        int height = Integer.parseInt(frameHeight);
                        ResolutionModel resolutionModel = new ResolutionModel();
                        resolutionModel.setWidth(width);
                        resolutionModel.setHeight(height);
                        bitrateModel.setResolutionMin(resolutionModel);
                    }
                }
            } else {
                if (null != frameWidth) {
                    int width = Integer.parseInt(frameWidth);
                    int height = Integer.parseInt(frameHeight);
                    ResolutionModel resolutionModel = new ResolutionModel();
                    resolutionModel.setWidth(width);
                    resolutionModel.setHeight(height);
                    bitrateModel.setResolutionMin(resolutionModel);
                }
            }
            if (null != bitrateModel.getResolutionMax()) {
                if (bitrateModel.getResolutionMax().getWidth() != 0) {
                    if (null != frameWidth) {
                        int width = Integer.parseInt(frameWidth);
                        int height = Integer.parseInt(frameHeight);
                        if (bitrateModel.getResolutionMax().getWidth() < width) {
                            ResolutionModel resolutionModel = new ResolutionModel();
                            resolutionModel.setWidth(width);
                            resolutionModel.setHeight(height);
                            bitrateModel.setResolutionMax(resolutionModel);
                        }
                    }
                } else {
                    if (null != frameWidth) {
                        int width = Integer.parseInt(frameWidth);
                        int height = Integer.parseInt(frameHeight);
                        ResolutionModel resolutionModel = new ResolutionModel();
                        resolutionModel.setWidth(width);
                        resolutionModel.setHeight(height);
                        bitrateModel.setResolutionMax(resolutionModel);
                    }
                }
            } else {
                if (null != frameWidth) {
                    int width = Integer.parseInt(frameWidth);
                    int height = Integer.parseInt(frameHeight);
                    ResolutionModel resolutionModel = new ResolutionModel();
                    resolutionModel.setWidth(width);
                    resolutionModel.setHeight(height);
                    bitrateModel.setResolutionMax(resolutionModel);
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "myerror, error in setMinMaxResolution");
        }
    }

    /**
     * Lets onRestartTimer compute received rates again and restarts the silent-tick count.
     */
    public void onNewArrival() {
        Log.d(TAG, "onNewArrival: ");
        listen = true;
        noDataRecievedCounter = 0;
    }

    /**
     * Stops received-rate work in onRestartTimer until onNewArrival or the end of the next tick
     * that has a model.
     */
    public void onUserLeft(Candidate candidate) {
        Log.d(TAG, "onUserLeft: ");
        listen = false;
    }

    /**
     * Maps the build flavor to the name the peer expects; any other flavor gives an empty string.
     */
    private String getFlavourType() {
        if (AppFlavors.prod.name().equals(BuildConfig.FLAVOR)) {
            return "prod";
        } else if (AppFlavors.qaPhase1.name().equals(BuildConfig.FLAVOR)) {
            return "qaPhase1";
        } else if (AppFlavors.dev.name().equals(BuildConfig.FLAVOR)) {
            return "dev";
        } else if (AppFlavors.qaPhase2.name().equals(BuildConfig.FLAVOR)) {
            return "qaPhase2";
        } else {
            return "";
        }
    }

    /**
     * True when the id equals either of the two screen-share user constants on Candidate.
     */
    private boolean isScreenSharedUser(String userId) {
        return userId.equals(Candidate.SCREEN_SHARED_USER) || userId
                .equals(Candidate.SCREEN_SHARED_WEB_USER);
    }

    @Override
    public void onCameraError(String error) {
        LogUtil.debugLog(TAG, "onCameraError: error " + error);
    }

    @Override
    public void onCameraDisconnected() {
        LogUtil.debugLog(TAG, "onCameraDisconnected: ");
        mlocalCandidate.setmMediaStream(null);
    }

    @Override
    public void onCameraFreezed(String s) {
        LogUtil.debugLog(TAG, "onCameraFreezed: ");
    }

    @Override
    public void onCameraOpening(String cameraName) {
        LogUtil.debugLog(TAG, "onCameraOpening: ");
        LogUtil.debugLog(TAG, "onCameraError: error " + cameraName);

        if (isCameraSwitching) {
            return;
        }
        // Example: the name contains "back" while the front camera is recorded, or "front" while
        // the back camera is recorded, so switchCamera runs. A name containing neither is left
        // alone.
        if ((cameraName.contains("back") && RemoteCandidatesInfo.getInstance()
                .isLocalUserUsingFrontCam()) || (cameraName.contains("front")
                && !RemoteCandidatesInfo.getInstance().isLocalUserUsingFrontCam())) {
            switchCamera();
        }
    }

    @Override
    public void onFirstFrameAvailable() {
        LogUtil.debugLog(TAG, "onFirstFrameAvailable: ");
    }

    @Override
    public void onCameraClosed() {
        LogUtil.debugLog(TAG, "onCameraClosed: ");
    }

    /**
     * Registers or replaces the listener for a candidate id.
     */
    public void addWebrtConnectionListener(String candidateId, WebRTCListener listener) {
        mMapWebRtcListener.put(candidateId, listener);
    }

    /**
     * A null or empty id maps to the local user, and an id with no entry also falls back to the
     * local user's listener. The result is null only when the local user has no listener either.
     */
    WebRTCListener getWebRtcListener(String candidateId) {
        if (null == candidateId || candidateId.equals("")) {
            candidateId = mlocalCandidate.getmUserId();
        }

        WebRTCListener webRTCListener = mMapWebRtcListener.get(candidateId);
        return null != webRTCListener ? webRTCListener
                : mMapWebRtcListener.get(mlocalCandidate.getmUserId());
    }

    /**
     * Restarts the peer's stats events with the same arguments onIceStatusChanged uses, and
     * restarts the club stats timer. Without a peer nothing happens.
     */
    public void resetStats() {
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.disableStatsEvents();
            nbmWebRTCPeer.enableStatsEvents(true, 1000, mlocalCandidate.getmUserId(),
                    10000);
            TimerManager
                    .getInstance().startClubStatsTimer();
        }
    }

    /**
     * Resets the static frame dimensions from ConstantClass before asking the peer to rotate the
     * share. The reset happens even without a peer.
     */
    public void changeScreenShareOrientation() {
        NBMWebRTCPeer.REAL_WIDTH = ConstantClass.REAL_WIDTH;
        NBMWebRTCPeer.REAL_HEIGHT = ConstantClass.REAL_HEIGHT;
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.changeScreenShareOrientation();
        }
    }

    /**
     * Asks the peer to refresh the video capture; without a peer nothing happens.
     */
    public void refreshVideoCapture() {
        Log.d(TAG, "Enter refreshVideoCapture(), nbmWebRTCPeer: " + nbmWebRTCPeer);
        if (nbmWebRTCPeer != null) {
            nbmWebRTCPeer.refreshVideoCapture();
        }
        Log.d(TAG, "Exit refreshVideoCapture()");
    }


    /**
     * Restarts or stops the camera source on the peer according to activate.
     */
    public void changeVideoCaptureStatus(boolean activate) {
        Log.d(TAG, "Enter changeVideoCaptureStatus() with start:" + activate);
        if (nbmWebRTCPeer != null) {
            if (activate) {
                nbmWebRTCPeer.restartVideoSource();
            } else {
                nbmWebRTCPeer.stopVideoSource();
            }
        }

        Log.d(TAG, "Exit changeVideoCaptureStatus()");
    }


    /**
     * Only "H264" enables H264; any other type is treated as VP8. The factory is rebuilt only when
     * makeOffer is true and a peer exists, while the offer, marked as a new connection, goes out
     * for any non-null id.
     */
    public void setPeerFactory(String peerFactoryType, final String connectionId,
            boolean makeOffer) {
        boolean h264Enable = peerFactoryType.equals("H264");
        LogUtil.debugLog("createPeer", "setPeerFactory " + h264Enable);
        if (nbmWebRTCPeer != null && makeOffer) {
            nbmWebRTCPeer.createH264PeerFactory(h264Enable, makeOffer);
        }
        if (connectionId != null) {
            LogUtil.debugLog("createPeer", "Timer " + h264Enable);
            generateOfferForRemote(connectionId, peerFactoryType, true);
        }
    }

    /**
     * Replaces the list's contents; a null argument leaves it unchanged.
     */
    void updateVdatList(List<String> vDatList) {
        LogUtil.debugLog(TAG, "updateVdatList: " + vDatList);
        if (null != vDatList) {
            mVDatList.clear();
            mVDatList.addAll(vDatList);
        }
    }

    /**
     * Replaces the list's contents in place, so the reference from getmActiveCandidateList stays
     * current; a null argument leaves the list unchanged.
     */
    void updateActiveCandidateList(String[] candidateIds) {
        LogUtil.debugLog(TAG,
                "updateActiveCandidateList: " + mActiveCandidateList);
        if (null != candidateIds) {
            mActiveCandidateList.clear();
            mActiveCandidateList.addAll(Arrays.asList(candidateIds));
        }
        LogUtil.debugLog(TAG,
                "exit updateActiveCandidateList: " + mActiveCandidateList);
    }

    /**
     * While the executor exists, an offer marked as new is queued with a 500 ms delay after it.
     * Before that, the candidate waits in mRemainingList for the next joined-candidate batch.
     */
    public void generateOfferForNewCandidate(Candidate candidate) {
        LogUtil.debugLog(TAG,
                "generateOfferForNewCandidate: candidate: " + candidate);
        if (executor_ != null) {
            executor_.submit(new GenerateTaskRunnable(candidate, false, true, 500));
        } else {
            LogUtil.debugLog(TAG,
                    "adding in remaininglist: generateOfferForNewCandidate: candidate: "
                            + candidate);
            if (mRemainingList == null) {
                mRemainingList = new ArrayList<>();
            }
            mRemainingList.add(candidate);
        }

    }

    /**
     * Returns the peer's local stream, or null before the peer exists.
     */
    public MediaStream getLocalMediaStream() {
        LogUtil.debugLog(TAG,
                "getLocalMediaStream: nbmWebRTCPeer: " + nbmWebRTCPeer);
        if (nbmWebRTCPeer != null) {
            return nbmWebRTCPeer.getLocalMediaStream();
        }
        return null;
    }

    /**
     * Checks membership in the active list.
     */
    public boolean existsInTopSpeaker(String connectionId) {
        return mActiveCandidateList.contains(connectionId);
    }

    /**
     * Forwards the codec availability to the peer's resolution setting.
     */
    public void setResolutionAccToCodecAvailability(boolean isCodecAvailable) {
        if (null != nbmWebRTCPeer) {
            nbmWebRTCPeer.setResolutionAccToCodecAvailability(isCodecAvailable);
        }
    }

    /**
     * Tells the peer whether the local user is the active speaker, but only once an H264
     * connection id is set. It sends only when the flag changed or the last voice level is
     * negative.
     */
    public void updateActiveCandidate(boolean isItyou) {
        LogUtil.debugLog(TAG,
                "updateActiveCandidate: " + isItyou);
        LogUtil.debugLog(TAG, "updateCandidateSus: active is previous: " +
                previousActiveSpeakerWasLocal);
        if (mH264ConnectionId != null && mH264ConnectionId.length() > 0) {
            if (previousActiveSpeakerWasLocal != isItyou || lastAudioLvl < 0) {
                previousActiveSpeakerWasLocal = isItyou;
                LogUtil.debugLog(TAG,
                        "updateCandidateSus to be changed: " + isItyou);
                nbmWebRTCPeer.updateActiveCandidate(isItyou, mH264ConnectionId);
            }
        }
        LogUtil.debugLog(TAG, "exit updateActiveCandidate");
    }

    /**
     * Data channel state changes are not handled.
     */
    @Override
    public void onStateChange(NBMPeerConnection nbmPeerConnection,
            DataChannel dataChannel) {

    }

    /**
     * Stream removal is not handled here.
     */
    @Override
    public void onRemoteStreamRemoved(final MediaStream stream,
            NBMPeerConnection connection) {

    }

    /**
     * Incoming data channels are ignored.
     */
    @Override
    public void onDataChannel(DataChannel dataChannel, NBMPeerConnection nbmPeerConnection) {

    }

    /**
     * Buffer size changes are ignored.
     */
    @Override
    public void onBufferedAmountChange(long amount, NBMPeerConnection nbmPeerConnection,
            DataChannel dataChannel) {

    }

    /**
     * Data channel messages are ignored.
     */
    @Override
    public void onMessage(DataChannel.Buffer buffer, NBMPeerConnection nbmPeerConnection,
            DataChannel dataChannel) {

    }

}
