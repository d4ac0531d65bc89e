/*
 * Starts a looper executor and a PeerConnectionFactory in the constructor and hands both to a
 * MediaResourceManager, which creates and holds the local camera, screen and slide streams.
 * generateOffer queues the making of each connection on the executor; after that, the
 * NBMPeerConnection callbacks carry the offer and ICE events to the observer. The connections map
 * is reached from the executor, from the stats timer's thread and from the caller, so every access
 * to it holds its lock. The renderers map is guarded by this object's monitor instead. close must
 * be the last call: it queues the teardown and then ends the thread.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.util.Log;

import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.webrtc.CameraVideoCapturer;
import org.webrtc.DataChannel;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RTCStatsReport;
import org.webrtc.SessionDescription;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoTrack;

/**
 * All peer connections of one call, by connection id, over one factory and one set of local
 * media. A local connection sends the camera stream, or the shared screen or slides; a remote one
 * only receives. Connection work runs in order on the peer's own looper thread, and the observer
 * hears of each step from there.
 */
public class NBMWebRTCPeer {
    private static final String TAG = "NBMWebRTCPeer";
    /**
     * The real screen size, which the shared-screen capture size is taken from.
     */
    public static int REAL_WIDTH;
    public static int REAL_HEIGHT;

    private final Context context;
    private final Observer observer;
    private final VideoCapturer videoCapturer;
    private final EglBase eglBase;
    private final boolean videoOn;
    /**
     * Updated by setResolutionAccToCodecAvailability and given to a share stream when that stream
     * is first created.
     */
    private boolean codecAvailable;
    private final NBMPeerConnectionParameters peerConnectionParameters;
    /**
     * Replaced by updateLocalMediaConfig, which keeps the frame rate and changes only the size.
     */
    private NBMMediaConfiguration.NBMVideoFormat currentVideoFormat;
    private final LooperExecutor executor = new LooperExecutor();
    private final PeerConnectionFactory factory;
    private final MediaResourceManager mediaResourceManager;
    /**
     * Insertion order sets the order of each stats round. Putting an id that is already present
     * keeps its first position.
     */
    private final Map<String, NBMPeerConnection> connections = new LinkedHashMap<>();
    /**
     * Remembers which track each sink was added to, so detach can take the sink off the right
     * track.
     */
    private final Map<VideoSink, VideoTrack> renderers = new HashMap<>();
    /**
     * Null while no stats are being gathered.
     */
    private Timer statsTimer;

    /**
     * The peer's connections and their media.
     */
    public interface Observer {
        void onInitialize(String connectionId, boolean isH264Enabled);

        void onLocalSdpOfferGenerated(SessionDescription localSdpOffer, NBMPeerConnection connection,
                                      boolean forGrandUpdate, boolean isH264);

        void onLocalSdpAnswerGenerated(SessionDescription localSdpAnswer, NBMPeerConnection connection);

        void onIceCandidate(IceCandidate localIceCandidate, NBMPeerConnection connection);

        void onIceStatusChanged(PeerConnection.IceConnectionState state, NBMPeerConnection connection);

        void onRemoteStreamAdded(MediaStream stream, NBMPeerConnection connection);

        void onRemoteStreamRemoved(MediaStream stream, NBMPeerConnection connection);

        void onPeerConnectionError(String error);

        void onDataChannel(DataChannel dataChannel, NBMPeerConnection connection);

        void onBufferedAmountChange(long amount, NBMPeerConnection connection, DataChannel channel);

        void onStateChange(NBMPeerConnection connection, DataChannel channel);

        void onMessage(DataChannel.Buffer buffer, NBMPeerConnection connection, DataChannel channel);

        /** Each stats round, for every connection, the last one flagged. */
        void onStats(RTCStatsReport reports, String connectionId, boolean isLastCandidate);

        /** A connection's report to take the report ids from. */
        void onStats(RTCStatsReport report, String connectionId);

        /** The start of each stats round. */
        void onRestartTimer();

        void onScreenSdpOfferGenerated(boolean isShareScreen, NBMPeerConnection connection);
    }

    /**
     * What local media is made with.
     */
    public static class NBMPeerConnectionParameters {
        public final boolean videoCallEnabled;
        public final boolean loopback;
        /** The camera's size: updateLocalMediaConfig sets them before it opens the camera anew. */
        public int videoWidth;
        public int videoHeight;
        public final int videoFps;
        public final int videoBitRate;
        public final boolean noAudioProcessing;
        public final boolean videoCodecHwAcceleration;

        public NBMPeerConnectionParameters(boolean videoCallEnabled, boolean loopback, int videoWidth,
                                           int videoHeight, int videoFps, int videoBitRate,
                                           boolean noAudioProcessing, boolean videoCodecHwAcceleration) {
            this.videoCallEnabled = videoCallEnabled;
            this.loopback = loopback;
            this.videoWidth = videoWidth;
            this.videoHeight = videoHeight;
            this.videoFps = videoFps;
            this.videoBitRate = videoBitRate;
            this.noAudioProcessing = noAudioProcessing;
            this.videoCodecHwAcceleration = videoCodecHwAcceleration;
        }
    }

    /**
     * videoCapturer is the screen or slide capturer of a sharing peer (null for the camera); the
     * camera is opened on the first local offer. codecAvailable sets how a shared screen adapts its
     * size; videoOn whether the camera's video starts enabled.
     */
    public NBMWebRTCPeer(NBMMediaConfiguration config, Context context, VideoSink localRenderer,
                         Observer observer, VideoCapturer videoCapturer, EglBase eglBase, String flavour,
                         CameraVideoCapturer.CameraEventsHandler cameraEventsHandler, boolean isScreenShare,
                         boolean codecAvailable, String name, boolean videoOn) {
        this.context = context;
        this.observer = observer;
        this.videoCapturer = videoCapturer;
        this.eglBase = eglBase;
        this.codecAvailable = codecAvailable;
        this.videoOn = videoOn;
        currentVideoFormat = config.getReceiverVideoFormat();
        // Video is on, loopback off, and the size and frame rate come from the receiver format.
        // The bitrate is the configured video bandwidth, audio processing stays on and hardware
        // codecs are allowed.
        peerConnectionParameters = new NBMPeerConnectionParameters(true, false,
                currentVideoFormat.videoConfig.width, currentVideoFormat.videoConfig.height,
                currentVideoFormat.frameRate, config.getVideoBandwidth(), false, true);
        factory = PeerConnectionFactory.builder().createPeerConnectionFactory();
        // Must come before the executor is handed to the manager or used, since requestStart
        // creates the handler that execute posts to.
        executor.requestStart();
        mediaResourceManager = new MediaResourceManager(context, peerConnectionParameters, executor, factory,
                videoCapturer, cameraEventsHandler);
        // Sets constraints for use before any connection exists; generateOffer rebuilds them with
        // its isLocal flag before each offer.
        mediaResourceManager.createMediaConstraints(false);
    }

    /**
     * Tells the observer, on the peer's thread, that the connection can be offered.
     */
    public void initialize(String connectionId, boolean isScreenShare, boolean isPresenter, boolean isH264) {
        // Posting rather than calling directly means the observer hears of this on the looper
        // thread, after any work already queued.
        executor.execute(() -> observer.onInitialize(connectionId, isH264));
    }

    /**
     * The factory sends H264 when enabled; the codec is chosen per offer.
     */
    public void createH264PeerFactory(boolean h264Enable, boolean makeOffer) {
        if (h264Enable) {
            // With h264Enable false nothing changes here, so a factory set up for H264 earlier
            // stays that way.
            mediaResourceManager.setH264Peerfactory(factory);
        }
    }

    /**
     * Makes a new connection for the id, replacing any it had, and offers it: a local connection
     * sends the shared screen, the slides or the camera; a remote one only receives.
     */
    public void generateOffer(String connectionId, boolean isLocal, boolean isH264, boolean isScreenShare,
                              boolean isPresenter, boolean newConnection, boolean forGrandUpdate,
                              boolean backCamera) {
        executor.execute(() -> {
            NBMPeerConnection connection = new NBMPeerConnection(connectionId, observer);
            // No ICE servers are configured; the connection is its own observer, so its events
            // reach the peer's observer.
            connection.setPc(factory.createPeerConnection(new PeerConnection.RTCConfiguration(new ArrayList<>()),
                    connection));
            if (isLocal) {
                MediaStream stream = localStream(isScreenShare, isPresenter, backCamera);
                // A null stream leaves the offer without local media.
                if (stream != null) {
                    connection.getPc().addStream(stream);
                }
            }
            NBMPeerConnection old;
            synchronized (connections) {
                // The new connection goes into the map before the old one is closed, so lookups
                // made after this find the new one.
                old = connections.put(connectionId, connection);
            }
            if (old != null) {
                // The old connection is closed outside the lock, keeping the lock short.
                old.close();
            }
            // The constraints live in the shared manager, but it is safe to rebuild them for each
            // offer because offers run one at a time on the executor.
            mediaResourceManager.createMediaConstraints(isLocal);
            connection.createOffer(mediaResourceManager.getSdpMediaConstraints(), forGrandUpdate, isH264);
        });
    }

    /**
     * Screen share wins over slides, and slides over the camera. Each stream is made once, on
     * first need, and then reused by every later local connection.
     */
    private MediaStream localStream(boolean isScreenShare, boolean isPresenter, boolean backCamera) {
        if (isScreenShare) {
            if (mediaResourceManager.getScreenSharingMediaStream() == null) {
                mediaResourceManager.createScreenShareMediaStream(eglBase.getEglBaseContext(), null,
                        videoCapturer, context, codecAvailable);
            }
            return mediaResourceManager.getScreenSharingMediaStream();
        }
        if (isPresenter) {
            if (mediaResourceManager.getPptSharingMediaStream() == null) {
                mediaResourceManager.createPptShareMediaStream(eglBase.getEglBaseContext(), null,
                        videoCapturer, context, codecAvailable);
            }
            return mediaResourceManager.getPptSharingMediaStream();
        }
        if (mediaResourceManager.getLocalMediaStream() == null) {
            mediaResourceManager.createLocalMediaStream(eglBase.getEglBaseContext(), null, context, backCamera);
            // The starting video state applies only when the camera stream is first made; later
            // offers reuse the stream in whatever state it is then.
            mediaResourceManager.setVideoEnabled(videoOn);
        }
        return mediaResourceManager.getLocalMediaStream();
    }

    /**
     * Returns null for an id that was never offered or has been closed.
     */
    private NBMPeerConnection connection(String connectionId) {
        synchronized (connections) {
            return connections.get(connectionId);
        }
    }

    public void processAnswer(SessionDescription remoteAnswer, String connectionId) {
        executor.execute(() -> {
            NBMPeerConnection connection = connection(connectionId);
            if (connection != null) {
                // An answer for an unknown id is dropped; being queued, it always runs after that
                // id's generateOffer task.
                connection.setRemoteDescription(remoteAnswer);
            }
        });
    }

    public void addRemoteIceCandidate(IceCandidate remoteIceCandidate, String connectionId) {
        executor.execute(() -> {
            NBMPeerConnection connection = connection(connectionId);
            if (connection != null) {
                // If the answer is not set yet, the connection holds the candidate back itself.
                connection.addRemoteIceCandidate(remoteIceCandidate);
            }
        });
    }

    public void closeConnection(String connectionId, String localConnectionId) {
        executor.execute(() -> {
            NBMPeerConnection connection;
            synchronized (connections) {
                // Removed under the lock and closed outside it, as in generateOffer.
                connection = connections.remove(connectionId);
            }
            if (connection != null) {
                connection.close();
            }
        });
    }

    /**
     * Closes every connection and releases the local media.
     */
    public void close() {
        // The stats timer is stopped at once on the caller's thread, before the teardown is
        // queued.
        disableStatsEvents();
        executor.execute(() -> {
            List<NBMPeerConnection> all;
            synchronized (connections) {
                all = new ArrayList<>(connections.values());
                connections.clear();
            }
            for (NBMPeerConnection connection : all) {
                connection.close();
            }
            // Connections are closed before the media they send is released, and the factory is
            // disposed last.
            mediaResourceManager.close();
            factory.dispose();
        });
        // quitSafely lets the teardown task queued just above run before the thread ends.
        executor.requestStop();
    }

    public void attachRendererToLocalStream(VideoSink localRender, boolean isActiveSpeaker) {
        // Before the camera stream exists, this only detaches the sink from any earlier track.
        attach(localRender, mediaResourceManager.getLocalMediaStream());
    }

    public void attachRendererToRemoteStream(VideoSink remoteRender, MediaStream remoteStream,
                                             boolean isActiveSpeaker) {
        attach(remoteRender, remoteStream);
    }

    private synchronized void attach(VideoSink sink, MediaStream stream) {
        // Detaching first keeps each sink on at most one track. A stream that is null or has no
        // video leaves the sink detached, and only the first video track is used.
        detach(sink);
        if (stream != null && !stream.videoTracks.isEmpty()) {
            VideoTrack track = stream.videoTracks.get(0);
            track.addSink(sink);
            renderers.put(sink, track);
        }
    }

    private synchronized void detach(VideoSink sink) {
        VideoTrack track = renderers.remove(sink);
        if (track != null) {
            track.removeSink(sink);
        }
    }

    public void removeRenderer(VideoSink render, boolean isLocal, boolean fromActiveSpeaker) {
        detach(render);
    }

    /**
     * Takes every renderer off its track; without removeLocal, the local stream's stay.
     */
    public synchronized void removeAllRenderer(boolean removeLocal) {
        MediaStream local = mediaResourceManager.getLocalMediaStream();
        Iterator<Map.Entry<VideoSink, VideoTrack>> it = renderers.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<VideoSink, VideoTrack> entry = it.next();
            // With removeLocal false, sinks on the local stream's video tracks stay; with no local
            // stream, every sink is removed.
            if (removeLocal || local == null || !local.videoTracks.contains(entry.getValue())) {
                entry.getValue().removeSink(entry.getKey());
                it.remove();
            }
        }
    }

    public void setAudioEnable(boolean enable) {
        MediaStream local = mediaResourceManager.getLocalMediaStream();
        // Only the first audio track is switched, and nothing happens before the camera stream
        // exists.
        if (local != null && !local.audioTracks.isEmpty()) {
            local.audioTracks.get(0).setEnabled(enable);
        }
    }

    /**
     * The camera's video, on the main and the H264 connection alike.
     */
    public void setVideoEnable(boolean enable, String h264ConnectionId) {
        mediaResourceManager.setVideoEnabled(enable);
    }

    /**
     * Every local video: camera, shared screen and slides.
     */
    public void enableVideo(boolean enable) {
        // Null streams are skipped; every video track of each stream is switched, not just the
        // first.
        for (MediaStream stream : new MediaStream[]{mediaResourceManager.getLocalMediaStream(),
                mediaResourceManager.getScreenSharingMediaStream(),
                mediaResourceManager.getPptSharingMediaStream()}) {
            if (stream != null) {
                for (VideoTrack track : stream.videoTracks) {
                    track.setEnabled(enable);
                }
            }
        }
    }

    public void switchCamera(CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {
        mediaResourceManager.switchCameraInternal(cameraSwitchHandler);
    }

    public void updateLocalMediaConfig(NBMMediaConfiguration.VIDEO_CONFIG videoConfig, String localConnectionId,
                                       String h264ConnectionId, boolean backCamera) {
        // The frame rate carries over from the current format.
        currentVideoFormat = new NBMMediaConfiguration.NBMVideoFormat(videoConfig, currentVideoFormat.frameRate);
        peerConnectionParameters.videoWidth = videoConfig.width;
        peerConnectionParameters.videoHeight = videoConfig.height;
        updateLocalStream(localConnectionId, h264ConnectionId, backCamera);
    }

    /**
     * Opens the camera anew and offers the local connection, and the H264 one if there is one,
     * again with the new stream.
     */
    public void updateLocalStream(String localConnectionId, String h264ConnectionId, boolean backCamera) {
        // The camera is stopped and the stream remade on the caller's thread; the new offers are
        // queued on the executor.
        mediaResourceManager.stopCameraCapturer();
        mediaResourceManager.createLocalMediaStream(eglBase.getEglBaseContext(), null, context, backCamera);
        // The offer is made with forGrandUpdate set and isH264 false; generateOffer replaces the
        // id's connection and closes the old one.
        generateOffer(localConnectionId, true, false, false, false, false, true, backCamera);
        if (h264ConnectionId != null && !h264ConnectionId.isEmpty()) {
            // The H264 connection is offered again only when its id is non-empty, this time with
            // isH264 set.
            generateOffer(h264ConnectionId, true, true, false, false, false, true, backCamera);
        }
    }

    public MediaStream getLocalMediaStream() {
        return mediaResourceManager.getLocalMediaStream();
    }

    public NBMMediaConfiguration.NBMVideoFormat getCurrentVideoConfig() {
        return currentVideoFormat;
    }

    public NBMPeerConnectionParameters getPeerConnectionParameters() {
        return peerConnectionParameters;
    }

    public void setVideoBitRate(String connectionId, int bitrate, String localConnectionId) {
        // Runs on the caller's thread, not on the executor; the bitrate is in kbps, as
        // setVideoMaxBitrate expects.
        NBMPeerConnection connection = connection(connectionId);
        if (connection != null) {
            connection.setVideoMaxBitrate(bitrate, connection.getPc());
        }
    }

    /**
     * Every periodMs, a stats round over all connections, the local one first; every keyPeriodMs
     * each connection's report also goes to the observer to take its report ids from.
     */
    public synchronized void enableStatsEvents(boolean enable, int periodMs, String localConnectionId,
                                               int keyPeriodMs) {
        // Any running timer is cancelled first, so at most one timer runs; enable false only stops
        // it.
        disableStatsEvents();
        if (!enable) {
            return;
        }
        // A Timer runs its tasks on its own thread, not on the looper, which is why the
        // connections map is read under its lock.
        statsTimer = new Timer("NBMWebRTCPeer stats");
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The observer hears of the new round before any of its stats are requested.
                observer.onRestartTimer();
                List<NBMPeerConnection> all;
                synchronized (connections) {
                    all = new ArrayList<>(connections.values());
                }
                NBMPeerConnection local = connection(localConnectionId);
                if (local != null) {
                    // Moving the local connection to the front makes it the first one asked; an
                    // absent local id leaves map order, e.g. connections a, local, b are asked in
                    // the order local, a, b.
                    all.remove(local);
                    all.add(0, local);
                }
                for (int i = 0; i < all.size(); i++) {
                    String id = all.get(i).getConnectionId();
                    // The flag is fixed when the request is made and marks the last connection
                    // asked in this round.
                    boolean last = i == all.size() - 1;
                    all.get(i).getPc().getStats(report -> observer.onStats(report, id, last));
                }
            }
        }, periodMs, periodMs);
        statsTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                synchronized (connections) {
                    for (NBMPeerConnection connection : connections.values()) {
                        // Stats are requested for each connection while the lock is held, so no
                        // connection can be added or removed mid-loop.
                        getSingleStats(connection);
                    }
                }
            }
        }, keyPeriodMs, keyPeriodMs);
    }

    public synchronized void disableStatsEvents() {
        // Synchronized with enableStatsEvents, so starting and stopping cannot interleave.
        if (statsTimer != null) {
            statsTimer.cancel();
            statsTimer = null;
        }
    }

    public void getSingleStats(NBMPeerConnection connection) {
        connection.getPc().getStats(report -> observer.onStats(report, connection.getConnectionId()));
    }

    public void handleAudioOutput(boolean speakerOut, String reason) {
        Log.d(TAG, "handleAudioOutput: speaker: " + speakerOut + ", reason: " + reason);
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // The communication mode is set on every call, before the speaker routing is changed.
        audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
        audioManager.setSpeakerphoneOn(speakerOut);
    }

    public void changeScreenShareOrientation() {
        if (mediaResourceManager.getScreenSharingMediaStream() != null
                || mediaResourceManager.getPptSharingMediaStream() != null) {
            // Runs only when a share stream exists, and then on the executor, after any queued
            // connection work.
            executor.execute(mediaResourceManager::changeScreenShareOrientation);
        }
    }

    public void setResolutionAccToCodecAvailability(boolean isCodecAvailable) {
        // Stored even with no screen stream, so a stream made later uses it; only the screen
        // stream is resized, not the slides.
        codecAvailable = isCodecAvailable;
        if (mediaResourceManager.getScreenSharingMediaStream() != null) {
            executor.execute(() -> mediaResourceManager.changeResolutionForScreenShare(isCodecAvailable));
        }
    }

    public void refreshVideoCapture() {
        mediaResourceManager.stopVideoSource();
        // Stopping first and then starting restarts capture; restartVideoSource only starts.
        mediaResourceManager.startVideoSource();
    }

    public void restartVideoSource() {
        mediaResourceManager.startVideoSource();
    }

    public void stopVideoSource() {
        mediaResourceManager.stopVideoSource();
    }

    /**
     * The H264 connection sends video only while the local user is the active speaker.
     */
    public void updateActiveCandidate(boolean isActiveSpeaker, String h264ConnectionId) {
        NBMPeerConnection connection = connection(h264ConnectionId);
        if (connection != null) {
            // Runs on the caller's thread; a false value stops video on this connection only,
            // while the shared track goes on feeding the others.
            connection.setVideoActive(isActiveSpeaker);
        }
    }

    /**
     * previewOrdinal: 0 none, 1 blur, any other a background image.
     */
    public void setVirtualBackground(int previewOrdinal, Bitmap bitmap) {
        VirtualBackgroundEnum[] modes = VirtualBackgroundEnum.values();
        // The ordinal is clamped: with n values, any ordinal of n or more picks the last one, and
        // a negative ordinal throws ArrayIndexOutOfBoundsException.
        mediaResourceManager.setVirtualBackground(modes[Math.min(previewOrdinal, modes.length - 1)], bitmap);
    }
}
