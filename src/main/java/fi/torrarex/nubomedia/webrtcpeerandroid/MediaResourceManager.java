/*
 * Builds and owns the local WebRTC media for one peer: the constraint sets for the peer
 * connection, SDP and audio capture, and the local streams that go out through them. Each stream
 * is built the same way: take a capturer (a camera chosen by facing, a screen or second share
 * capturer passed in, a file, initials or named capturer made here), create a fresh VideoSource
 * from the shared PeerConnectionFactory, initialize the capturer on a SurfaceTextureHelper with
 * the source's observer, start it, and wrap the source in a track. The videoSource field holds
 * whichever source was created most recently, so the start, stop, orientation and adapt calls act
 * on that one. Toggles such as start, stop, enable and camera position run on the LooperExecutor,
 * while creation and close() run on the caller's thread. createMediaConstraints must run before
 * createLocalMediaStream, which reads audioConstraints.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.Log;

import fi.torrarex.nubomedia.utilitiesandroid.LooperExecutor;

import java.io.IOException;
import java.text.DecimalFormat;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.Camera1Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.CameraVideoCapturer;
import org.webrtc.EglBase;
import org.webrtc.Logging;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoSink;
import org.webrtc.VideoSource;
import org.webrtc.VideoTrack;
import org.webrtc.voiceengine.WebRtcAudioUtils;

/**
 * Keeps references to the capturers, sources, tracks, streams and texture helpers it creates, so
 * later calls can restart, reshape or release them.
 */
final class MediaResourceManager {
    private static final String TAG = "MediaResourceManager";
    private static final String MAX_VIDEO_WIDTH_CONSTRAINT = "maxWidth";
    private static final String MIN_VIDEO_WIDTH_CONSTRAINT = "minWidth";
    private static final String MAX_VIDEO_HEIGHT_CONSTRAINT = "maxHeight";
    private static final String MIN_VIDEO_HEIGHT_CONSTRAINT = "minHeight";
    private static final String MAX_VIDEO_FPS_CONSTRAINT = "maxFrameRate";
    private static final String MIN_VIDEO_FPS_CONSTRAINT = "minFrameRate";
    private static final String DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT = "DtlsSrtpKeyAgreement";
    private static final String AUDIO_ECHO_CANCELLATION_CONSTRAINT = "googEchoCancellation";
    private static final String AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT = "googAutoGainControl";
    private static final String AUDIO_HIGH_PASS_FILTER_CONSTRAINT = "googHighpassFilter";
    private static final String AUDIO_NOISE_SUPPRESSION_CONSTRAINT = "googNoiseSuppression";
    private static final String AUDIO_TRACK_ID = "ARDAMSa0";
    /**
     * Every video track made here uses this same id; tracks are told apart by the stream that
     * holds them, not by id.
     */
    private static final String VIDEO_TRACK_ID = "ARDAMSv0";
    /**
     * Copied once from the parameters in the constructor; it gates the video constraints and
     * camera switching and never changes afterwards.
     */
    private final boolean videoCallEnabled;
    private final PeerConnectionFactory factory;
    private PeerConnectionFactory H264factory;
    /**
     * Supplies requested width, height and fps, plus the loopback, hardware-acceleration and
     * audio-processing flags, and is read again at each capture start.
     */
    private final NBMWebRTCPeer.NBMPeerConnectionParameters peerConnectionParameters;
    private final Context mContext;
    private MediaConstraints pcConstraints;
    private MediaConstraints sdpMediaConstraints;
    private MediaStream localMediaStream;
    private final LooperExecutor executor;
    /**
     * blackVideoTrack is also read by createBlackStreamForH264Stream, so that method needs
     * createBlackStream to have run first.
     */
    private VideoTrack blackVideoTrack, screenshareTrack, localVideoTrack,h264VideoTrack,pptShareTrack;
    /**
     * Updated only by the executor tasks and the camera-switch callback below; it starts as null,
     * which switchCamera treats like FRONT.
     */
    private NBMMediaConfiguration.NBMCameraPosition currentCameraPosition;
    /**
     * Shared by all create*Track methods; each one replaces it, so it refers to the source of the
     * last stream built.
     */
    private VideoSource videoSource;
    private VideoCapturer videoCapturer;
    private VideoCapturer fileCapturer;
    private VideoCapturer screenCapturer;
    /**
     * Starts true and is applied to each camera track at creation, so a setVideoEnabled(false)
     * before the camera stream exists still takes effect.
     */
    private boolean renderVideo;
    private AudioSource localAudioSource;
    private AudioTrack localAudioStream;
    private MediaStream screenSharingMediaStream,pptSharingMediaStream;
    private MediaConstraints audioConstraints;
    private MediaConstraints videoConstraints;
    /**
     * The caps are 1080 wide by 1920 high, a portrait size; captureVideo and
     * createCapturerVideoTrack pass them the other way round, asking for 1920 by 1080.
     */
    private static final int MAX_VIDEO_WIDTH = 1080;
    private static final int MAX_VIDEO_HEIGHT = 1920;
    private static final int HD_VIDEO_WIDTH = 1080;
    private static final int HD_VIDEO_HEIGHT = 1920;
    /**
     * Upper bound for the requested frame rate; for example, a videoFps of 60 becomes 30 in the
     * constraints.
     */
    private static final int MAX_VIDEO_FPS = 30;
    private static final int SHARED_SCREEN_HEIGHT = 720;
    private CameraVideoCapturer.CameraEventsHandler mCameraEventsHandler;
    /**
     * Each capture path has its own helper, created lazily on first use and reused on later calls
     * until close() nulls them.
     */
    private SurfaceTextureHelper surfaceTextureHelper, screenShareSurfaceTextureHelper,pptShareSurfaceTextureHelper, blackSurfaceTextureHelper;
    /**
     * Set by the screen and second-share track builders and by changeResolutionForScreenShare;
     * when true, orientation changes also adapt the source output format.
     */
    private boolean codecAvailable;
    private BitmapFrameProcessor bitmapFrameProcessor;
    /**
     * Holds the stream built by either createBlackStream or createInitialsStream, whichever ran
     * last.
     */
    private MediaStream localBlackStream,h264BlackStream;
    private YuvFrame yuvFrame;
    /**
     * Replaced each time createLocalMediaH264Stream runs; the previous one is stopped first.
     */
    private VideoCapturer cameraWithNameCapturer;
    /**
     * Stores the collaborators and reads videoCallEnabled from params; constraints and streams are
     * built later by separate calls.
     */
    public MediaResourceManager(Context context,
                                NBMWebRTCPeer.NBMPeerConnectionParameters params,
                                LooperExecutor executor,
                                PeerConnectionFactory factory,
                                VideoCapturer videoCapturer,CameraVideoCapturer.CameraEventsHandler cameraEventsHandler) {
        Log.i("createPeer","MediaResourceManager ");

        mContext = context;
        peerConnectionParameters = params;
        localMediaStream = null;
        this.executor = executor;
        this.factory = factory;
        renderVideo = true;
        videoCallEnabled = params.videoCallEnabled;
        this.videoCapturer = videoCapturer;
        // WebRtcAudioUtils settings are static, so turning on the WebRTC echo canceller, noise
        // suppressor and gain control here applies process-wide, not only to this instance.
        WebRtcAudioUtils.setWebRtcBasedAcousticEchoCanceler(true);
        WebRtcAudioUtils.setWebRtcBasedNoiseSuppressor(true);
        WebRtcAudioUtils.setWebRtcBasedAutomaticGainControl(true);
        WebRtcAudioUtils.useWebRtcBasedAcousticEchoCanceler();
        WebRtcAudioUtils.useWebRtcBasedNoiseSuppressor();
        WebRtcAudioUtils.useWebRtcBasedAutomaticGainControl();
        this.mCameraEventsHandler = cameraEventsHandler;
        // The same processor instance is given to the camera video processor and to the named
        // capturer, so setVirtualBackground changes both paths at once.
        bitmapFrameProcessor=new BitmapFrameProcessor(context);
    }

    /**
     * Forwards the mode and image to the shared frame processor; calls after construction reach it
     * because the field is set in the constructor.
     */
    public void setVirtualBackground(VirtualBackgroundEnum virtualBackgroundEnum, Bitmap image) {
        if (bitmapFrameProcessor != null) {
            bitmapFrameProcessor.setVirtualBackgroundEnum(virtualBackgroundEnum);
            bitmapFrameProcessor.setVirtualBackgroundImage(image);
        }
    }


    /**
     * Fills pcConstraints, videoConstraints, audioConstraints and sdpMediaConstraints from the
     * parameters; the getters return null until this has run.
     */
    void createMediaConstraints(boolean onlySendLocalMediaStream) {
        // Create peer connection constraints.

        pcConstraints = new MediaConstraints();
        // Enable DTLS for normal calls and disable for loopback calls.
        if (peerConnectionParameters.loopback) {
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "false"));
        } else {
            pcConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "true"));
        }
        // Requests SCTP-based data channels on the peer connection; the SDP constraints below add
        // the same pair.
        pcConstraints.optional.add(new MediaConstraints.KeyValuePair("internalSctpDataChannels", "true"));

        // Create video constraints if video call is enabled.
        if (videoCallEnabled) {
            videoConstraints = new MediaConstraints();
            int videoWidth = peerConnectionParameters.videoWidth;
            int videoHeight = peerConnectionParameters.videoHeight;
            // A zero width or height means no size was requested; with hardware acceleration on,
            // it falls back to 1080 by 1920, and without it no size constraints are added.
            if ((videoWidth == 0 || videoHeight == 0) && peerConnectionParameters.videoCodecHwAcceleration) {
                videoWidth = MediaResourceManager.HD_VIDEO_WIDTH;
                videoHeight = MediaResourceManager.HD_VIDEO_HEIGHT;
            }
            // Min and max are both set to the capped value so the capturer must produce exactly
            // that size; for example, a 1440 by 2560 request becomes 1080 by 1920.
            if (videoWidth > 0 && videoHeight > 0) {
                videoWidth = Math.min(videoWidth, MediaResourceManager.MAX_VIDEO_WIDTH);
                videoHeight = Math.min(videoHeight, MediaResourceManager.MAX_VIDEO_HEIGHT);
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_WIDTH_CONSTRAINT, Integer.toString(videoWidth)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_WIDTH_CONSTRAINT, Integer.toString(videoWidth)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_HEIGHT_CONSTRAINT, Integer.toString(videoHeight)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_HEIGHT_CONSTRAINT, Integer.toString(videoHeight)));
            }

            int videoFps = peerConnectionParameters.videoFps;
            // A non-positive fps adds no frame-rate constraint; otherwise min and max are pinned
            // to the same value, capped at 30.
            if (videoFps > 0) {
                videoFps = Math.min(videoFps, MAX_VIDEO_FPS);
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MIN_VIDEO_FPS_CONSTRAINT, Integer.toString(videoFps)));
                videoConstraints.mandatory.add(new MediaConstraints.KeyValuePair(MAX_VIDEO_FPS_CONSTRAINT, Integer.toString(videoFps)));
            }
        }

        // Create audio constraints.
        audioConstraints = new MediaConstraints();
        // Both branches set all four Google audio processing flags, to false or to true, so the
        // audio source always gets an explicit value for each.
        if (peerConnectionParameters.noAudioProcessing) {
            Log.d(MediaResourceManager.TAG, "Disabling audio processing");
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_ECHO_CANCELLATION_CONSTRAINT, "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT, "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "false"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "false"));
        } else {
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_ECHO_CANCELLATION_CONSTRAINT, "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_AUTO_GAIN_CONTROL_CONSTRAINT, "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_HIGH_PASS_FILTER_CONSTRAINT, "true"));
            audioConstraints.mandatory.add(new MediaConstraints.KeyValuePair(AUDIO_NOISE_SUPPRESSION_CONSTRAINT, "true"));
        }

        // Create sdp constraints.
        sdpMediaConstraints = new MediaConstraints();
        // Three cases: send-only offers receive nothing; video or loopback calls receive both
        // audio and video; audio-only calls receive audio only.
        if (onlySendLocalMediaStream) {
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                    "false"));
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                    "false"));
        } else if (videoCallEnabled || peerConnectionParameters.loopback) {
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                    "true"));
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                    "true"));
        } else {
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo",
                    "false"));
            sdpMediaConstraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio",
                    "true"));
        }

        // Unlike pcConstraints, the SDP constraints ask for DTLS even in loopback.
        sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair(DTLS_SRTP_KEY_AGREEMENT_CONSTRAINT, "true"));
        sdpMediaConstraints.optional.add(new MediaConstraints.KeyValuePair("internalSctpDataChannels", "true"));
    }

    MediaConstraints getPcConstraints() {
        return pcConstraints;
    }

    MediaConstraints getSdpMediaConstraints() {
        return sdpMediaConstraints;
    }

    MediaStream getLocalMediaStream() {
        return localMediaStream;
    }

    VideoTrack getBlackVideoTrack(){
        return blackVideoTrack;
    }

    MediaStream getLocalBlackStream(){
        return localBlackStream;
    }

    public void setLocalBlackStream(MediaStream stream){
        this.localBlackStream = stream;
    }

    void setLocalMediaStream(MediaStream stream) {
        localMediaStream = stream;
    }

    MediaStream getScreenSharingMediaStream() {
        return screenSharingMediaStream;
    }

    public MediaStream getPptSharingMediaStream() {
        return pptSharingMediaStream;
    }

    /**
     * Runs on the executor; the check is on videoSource, but what it stops is the camera capturer,
     * so a non-camera source still routes here.
     */
    public void stopVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoSource != null) {
                    Log.d(MediaResourceManager.TAG, "Stop video source.");
                    try {
                        videoCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * Restarts capture on the executor by calling captureVideo, only when some source has been
     * created.
     */
    public void startVideoSource() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                if (videoSource != null) {
                    Log.d(MediaResourceManager.TAG, "Restart video source.");
                    captureVideo();
                }
            }
        });
    }


    /**
     * Restarts the camera capturer at 1920 by 1080 with the requested fps; the log prints the
     * requested parameters, not the size actually passed.
     */
    public void captureVideo(){
        Log.i("MediaResourceManager","capturing video with width: "+peerConnectionParameters.videoWidth+", height: "+peerConnectionParameters.videoHeight+",frame_rate: "+peerConnectionParameters.videoFps+", videoCapturer: "+videoCapturer);

        if (videoCapturer != null)
            videoCapturer.startCapture(MAX_VIDEO_HEIGHT, MAX_VIDEO_WIDTH, peerConnectionParameters.videoFps);
    }

    /**
     * Needs fileCapturer to be set by createBlackStream or createInitialsStream first; it uses the
     * requested width, height and fps unchanged.
     */
    public void captureFileVideo(String filePath){
        Log.i("MediaResourceManager","capturing video with width: "+peerConnectionParameters.videoWidth+", height: "+peerConnectionParameters.videoHeight+",frame_rate: "+peerConnectionParameters.videoFps+", videoCapturer: "+fileCapturer);
        fileCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight, peerConnectionParameters.videoFps);
    }


    /**
     * Order matters: the helper and source must exist before initialize binds the capturer to the
     * source's observer, and capture starts before the track wraps the source.
     */
    private VideoTrack createCapturerVideoTrack(EglBase.Context renderEGLContext, VideoCapturer capturer, Context context) {
        try {
            if(surfaceTextureHelper == null){
                surfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", renderEGLContext);
            }
            videoSource = factory.createVideoSource(false);
            // Frames from the camera go through CameraVideoProcessor with the shared
            // bitmapFrameProcessor before reaching the source.
            videoSource.setVideoProcessor(new CameraVideoProcessor(context, surfaceTextureHelper, bitmapFrameProcessor));
            capturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            capturer.startCapture(MAX_VIDEO_HEIGHT, MAX_VIDEO_WIDTH, peerConnectionParameters.videoFps);

            localVideoTrack = this.factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            // Applies the stored renderVideo flag so the new track matches the last
            // setVideoEnabled call.
            localVideoTrack.setEnabled(renderVideo);
        } catch (RuntimeException e) {
            Log.i("exception", e.getMessage());
        }
        // On a RuntimeException only a log is written, and whatever localVideoTrack held before,
        // possibly null, is returned.
        return localVideoTrack;
    }

    /**
     * Builds the screen-share track at 15 fps with a size from getSharedScreenDimension; passing
     * true to createVideoSource marks the source as a screencast.
     */
    private VideoTrack createScreenCapturerTrack(EglBase.Context renderEGLContext, VideoCapturer videoCapturer, Context context, boolean codecAvailable) {
            try {
                if(screenShareSurfaceTextureHelper == null){
                    screenShareSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", renderEGLContext);
                }
                videoSource = factory.createVideoSource(true);
                videoCapturer.initialize(screenShareSurfaceTextureHelper, context, videoSource.getCapturerObserver());
                this.codecAvailable = codecAvailable;
                int[] dimension = getSharedScreenDimension();
                videoCapturer.startCapture(dimension[0], dimension[1], 15);
                // Kept so changeScreenShareOrientation can later change this capturer's format;
                // the second share path does not store its capturer.
                screenCapturer = videoCapturer;
                screenshareTrack = this.factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            } catch (Exception e) {
                Log.i("exception", e.getMessage());
            }
        return screenshareTrack;
    }

    /**
     * Same steps as the screen-share builder but on its own texture helper, and its track is
     * explicitly enabled; the capturer is not kept afterwards.
     */
    private VideoTrack createPptCapturerTrack(EglBase.Context renderEGLContext, VideoCapturer videoCapturer, Context context, boolean codecAvailable) {
        try {
            if(pptShareSurfaceTextureHelper == null){
                pptShareSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", renderEGLContext);
            }
            videoSource = factory.createVideoSource(true);
            videoCapturer.initialize(pptShareSurfaceTextureHelper, context, videoSource.getCapturerObserver());
            this.codecAvailable = codecAvailable;
            int[] dimension = getSharedScreenDimension();
            videoCapturer.startCapture(dimension[0], dimension[1], 15);

            pptShareTrack = this.factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            pptShareTrack.setEnabled(true);
        } catch (Exception e) {
            Log.i("exception", e.getMessage());
        }
        return pptShareTrack;
    }

    /**
     * Recomputes the share size for the current orientation; the source is adapted only when
     * codecAvailable is true, the stored screen capturer whenever it exists, both at 15 fps.
     */
    void changeScreenShareOrientation() {
        int[] dimension = getSharedScreenDimension();
        if (codecAvailable)
            videoSource.adaptOutputFormat(dimension[0], dimension[1], 15);
        if (screenCapturer != null)
            screenCapturer.changeCaptureFormat(dimension[0], dimension[1], 15);
    }

    /**
     * Returns {width, height} with the short side fixed at 360 and the long side scaled by the
     * screen's aspect ratio. Example: a 720 by 1280 screen gives 720/720*1280 = 1280, halved to
     * 640, so landscape returns {640, 360} and portrait returns {360, 640}.
     */
    int[] getSharedScreenDimension() {
        int[] dimension = new int[2];
        int scaledHeight;
        int width = NBMWebRTCPeer.REAL_WIDTH;
        int height = NBMWebRTCPeer.REAL_HEIGHT;
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        // Any value other than landscape, including undefined or square, takes the portrait
        // branch.
        int ori = mContext.getResources().getConfiguration().orientation; //1-portrait, 2-landscape
        if (ori == Configuration.ORIENTATION_LANDSCAPE) { // landscape
            int max = Math.max(width, height);
            int min = Math.min(width, height);
            scaledHeight = 720;
            int scaledWidth = (int) (scaledHeight / (float) min * max);
            scaledWidth = scaledWidth / 2;
            dimension[0] = scaledWidth;
            dimension[1] = 360;
        } else {
            int max = Math.max(width, height);
            int min = Math.min(width, height);
            scaledHeight = 720;
            int scaledWidth = (int) (scaledHeight / (float) min * max);
            scaledWidth = scaledWidth / 2;
            dimension[0] = 360;
            dimension[1] = scaledWidth;
        }
        return dimension;
    }

    /**
     * Returns the system navigation bar height in pixels, or 0 when the device reports no
     * navigation bar or the dimension resource is not found.
     */
    public static int getNavigationBarHeight(Context context) {
        int result = 0;
        if (MediaResourceManager.hasNavBar(context.getResources())) {
            Resources res = context.getResources();
            // getIdentifier returns 0 for a missing resource, which is why only positive ids are
            // read.
            int resourceId = res.getIdentifier("navigation_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = res.getDimensionPixelSize(resourceId);
            }
        }
        return result;
    }

    /**
     * Reads the framework boolean config_showNavigationBar; a missing resource gives id 0 and the
     * method returns false without reading it.
     */
    public static boolean hasNavBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }

    /**
     * Pixel height of the status bar from the framework dimension, or 0 if the resource id is not
     * found.
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        Resources res = context.getResources();
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = res.getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Scales by densityDpi over the 160 dpi baseline and rounds; for example, 10 dp at 480 dpi
     * gives 480/160*10 = 30.0.
     */
    public static float convertDpToPixel(float dp) {
        float ppi = Resources.getSystem().getDisplayMetrics().densityDpi;
        float px = ppi / 160 * dp;
        return Math.round(px);
    }

    /**
     * Builds the camera stream: picks a capturer by facing, wraps it in a video track, then adds
     * an audio track made with audioConstraints; any exception is logged and creation stops part
     * way.
     */
    void createLocalMediaStream(Object renderEGLContext, final VideoSink localRender,
                                      Context context,boolean backCamera) {
        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "Peerconnection factory is not created");
            return;
        }

        try {
            Log.d("checkingstream","creating localmediastream");
            // When backCamera is true, front-facing cameras are skipped and the first other camera is
            // used. When it is false, a front camera is tried first.
            videoCapturer = createCameraCaptor(new Camera1Enumerator(false),backCamera);
            // With no usable camera, it returns before any stream exists, so localMediaStream
            // keeps its previous value.
            if (videoCapturer == null) {
                Log.d(MediaResourceManager.TAG, "Error while opening camera");
                return;
            }

            localMediaStream = factory.createLocalMediaStream("ARDAMS");
            EglBase.Context eglContext= (EglBase.Context) renderEGLContext;
            localVideoTrack = createCapturerVideoTrack(eglContext, videoCapturer, context);
            // The video track is added before audio; if createCapturerVideoTrack failed, the value
            // added is whatever localVideoTrack held.
            localMediaStream.addTrack(localVideoTrack);

            // audioConstraints comes from createMediaConstraints; this audio track is later added
            // to the screen-share stream and to the stream from createBlackStream as well.
            localAudioSource = factory.createAudioSource(audioConstraints);
            localAudioStream = factory.createAudioTrack(AUDIO_TRACK_ID, localAudioSource);
            boolean audioTrackAdded = localMediaStream.addTrack(localAudioStream);
            Log.d("checkingstream",""+audioTrackAdded);
        } catch (Exception e) {
            Log.e(MediaResourceManager.TAG, e.getMessage());
        }
        Log.d(MediaResourceManager.TAG, "Local media stream created.");
    }

    /**
     * Wraps a caller-supplied screen capturer in a new stream and adds the camera stream's audio
     * track, so both streams carry one shared audio track.
     */
    void createScreenShareMediaStream(Object renderEGLContext, final VideoSink localRender, final VideoCapturer videoCapturer,
                                      Context context, boolean codecAvailable) {

        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "Peerconnection factory is not created");
            return;
        }

        try {
            // The stream is assigned before the capturer check, so a null capturer leaves an empty
            // stream in screenSharingMediaStream.
            screenSharingMediaStream = factory.createLocalMediaStream("ARDAMS");

            if (videoCapturer == null) {
                Log.d(MediaResourceManager.TAG, "Error while opening camera");
                return;
            }
            EglBase.Context eglContext= (EglBase.Context) renderEGLContext;
            VideoTrack localScreenVideoTrack = createScreenCapturerTrack(eglContext, videoCapturer, context, codecAvailable);
            screenSharingMediaStream.addTrack(localScreenVideoTrack);

            screenSharingMediaStream.addTrack(localAudioStream);
        } catch (Exception e) {
            Log.e(MediaResourceManager.TAG, e.getMessage());
        }
        Log.d(MediaResourceManager.TAG, "Local screenshare media stream created.");
    }

    /**
     * Like the screen-share stream but with no audio track; the stream is likewise assigned before
     * the capturer check.
     */
    void createPptShareMediaStream(Object renderEGLContext, final VideoSink localRender,
                                   final VideoCapturer videoCapturer,
                                   Context context, boolean codecAvailable) {

        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "Peerconnection factory is not created");
            return;
        }

        try {
            pptSharingMediaStream = factory.createLocalMediaStream("ARDAMS");

            if (videoCapturer == null) {
                Log.d(MediaResourceManager.TAG, "Error while opening camera");
                return;
            }
            EglBase.Context eglContext = (EglBase.Context) renderEGLContext;
            VideoTrack localScreenVideoTrack = createPptCapturerTrack(eglContext, videoCapturer, context, codecAvailable);
            pptSharingMediaStream.addTrack(localScreenVideoTrack);
        } catch (Exception e) {
            Log.e(MediaResourceManager.TAG, e.getMessage());
        }
        Log.d(MediaResourceManager.TAG, "Local screenshare media stream created.");
    }


    /**
     * Guards against no video, no camera, an unsupported position or no change, then records the
     * new position on the executor.
     */
    void selectCameraPosition(final NBMMediaConfiguration.NBMCameraPosition position) {
        if (!videoCallEnabled || videoCapturer == null || !hasCameraPosition(position) || position == currentCameraPosition) {
            return;
        }

        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(MediaResourceManager.TAG, "Switch camera");
                currentCameraPosition = position;
            }
        });
    }

    /**
     * Flips the recorded position on the executor, with null treated like FRONT so the first call
     * records BACK; switchCameraInternal switches the actual capturer.
     */
    void switchCamera() {
        if (!videoCallEnabled || videoCapturer == null) {
            return;
        }
        executor.execute(new Runnable() {
            @Override
            public void run() {
                Log.d(MediaResourceManager.TAG, "Switch camera");
                if (currentCameraPosition == NBMMediaConfiguration.NBMCameraPosition.BACK) {
                    currentCameraPosition = NBMMediaConfiguration.NBMCameraPosition.FRONT;
                } else {
                    currentCameraPosition = NBMMediaConfiguration.NBMCameraPosition.BACK;
                }
            }
        });
    }

    /**
     * Reads the flag directly, so a setVideoEnabled task still queued on the executor is not yet
     * reflected.
     */
    boolean getVideoEnabled() {
        return renderVideo;
    }

    /**
     * Runs on the executor so the flag and the track state change on the same thread as the other
     * queued media tasks.
     */
    void setVideoEnabled(final boolean videoEnabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                renderVideo = videoEnabled;
                if (localVideoTrack != null) {
                    localVideoTrack.setEnabled(renderVideo);
                }
            }
        });
    }

    /**
     * Releases resources in stages, each in its own try so a failure in one stage does not skip
     * the later ones: share tracks, audio track then audio source, camera track, capturers,
     * texture helpers, then fields and finally the video source.
     */
    void close() {
        try {
            if (screenshareTrack != null)
                screenshareTrack.dispose();
            if (pptShareTrack != null)
                pptShareTrack.dispose();
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (localAudioStream != null) {
                localAudioStream.dispose();
                localAudioStream = null;
            }
            if (localAudioSource != null) {
                localAudioSource.dispose();
                localAudioSource = null;
            }
            if (localVideoTrack != null) {
                localVideoTrack.dispose();
                localVideoTrack = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Capture is stopped before dispose so no frames arrive at a disposed capturer.
        try {
            if (videoCapturer != null) {
                videoCapturer.stopCapture();
                videoCapturer.dispose();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // Each helper stops listening before it is disposed, after the capturers feeding it
            // have been stopped above.
            if (surfaceTextureHelper != null) {
                surfaceTextureHelper.stopListening();
                surfaceTextureHelper.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (screenShareSurfaceTextureHelper != null) {
                screenShareSurfaceTextureHelper.stopListening();
                screenShareSurfaceTextureHelper.dispose();
            }
            if (pptShareSurfaceTextureHelper != null) {
                pptShareSurfaceTextureHelper.stopListening();
                pptShareSurfaceTextureHelper.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (blackSurfaceTextureHelper != null) {
                blackSurfaceTextureHelper.stopListening();
                blackSurfaceTextureHelper.dispose();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (fileCapturer != null) {
                fileCapturer.stopCapture();
                fileCapturer.dispose();
                fileCapturer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (cameraWithNameCapturer != null) {
                cameraWithNameCapturer.stopCapture();
                cameraWithNameCapturer.dispose();
                cameraWithNameCapturer = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nulling these lets the lazy creation in the track builders make fresh helpers if streams
        // are built again after close().
        surfaceTextureHelper = null;
        screenShareSurfaceTextureHelper = null;
        pptShareSurfaceTextureHelper = null;
        blackSurfaceTextureHelper = null;
        videoCapturer = null;
        fileCapturer = null;
        cameraWithNameCapturer = null;
        localMediaStream = null;
        blackVideoTrack = null;
        localBlackStream = null;
        h264BlackStream = null;

        // Only the most recently created source is referenced here, so that is the one disposed.
        try {
            if (videoSource != null) {
                videoSource.dispose();
                videoSource = null;
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    void attachRendererToRemoteStream(final VideoSink remoteRender, MediaStream remoteStream, boolean isScreenshare) {
    }

    void attachRenderToLocalStream(VideoSink localRender, boolean isChat) {

    }

    public void removeAllRenderer(boolean removeLocal) {
    }

    public void removeRenderer(VideoSink render, boolean isLocal, boolean isChat) {
    }

    /**
     * Asks a camera capturer to switch lenses; non-camera capturers are left as they are, and the
     * result goes to the caller's handler.
     */
    public void switchCameraInternal(final CameraVideoCapturer.CameraSwitchHandler cameraSwitchHandler) {
        if (videoCapturer instanceof CameraVideoCapturer) {
            if (!videoCallEnabled || videoCapturer == null) {
                Log.e(MediaResourceManager.TAG, "Failed to switch camera. Video: " + videoCallEnabled);
                return; // No video is sent.
            }
            Log.d(MediaResourceManager.TAG, "Switch camera");
            ((CameraVideoCapturer) videoCapturer).switchCamera(new CameraVideoCapturer.CameraSwitchHandler() {
                @Override
                public void onCameraSwitchDone(boolean isFrontCamera) {
                    // The recorded position follows the lens the capturer reports, before the
                    // caller's handler is told.
                    if(isFrontCamera){
                        currentCameraPosition = NBMMediaConfiguration.NBMCameraPosition.FRONT;
                    }else{
                        currentCameraPosition = NBMMediaConfiguration.NBMCameraPosition.BACK;
                    }
                    cameraSwitchHandler.onCameraSwitchDone(isFrontCamera);
                }

                @Override
                public void onCameraSwitchError(String errorDescription) {
                    // Errors are logged and passed on unchanged; currentCameraPosition is left as
                    // it was.
                    Log.e(MediaResourceManager.TAG, "onCameraSwitchError: description: " + errorDescription);
                    cameraSwitchHandler.onCameraSwitchError(errorDescription);
                }
            });
        } else {
            Log.d(MediaResourceManager.TAG, "Will not switch camera, video caputurer is not a camera");
        }
    }

    boolean hasCameraPosition(NBMMediaConfiguration.NBMCameraPosition position){
        return false;
    }
    /**
     * Two passes over the devices: front-facing ones first unless backCamera is set, then
     * non-front ones. Example: with front "1" and back "0" and backCamera false, "1" is used; with
     * backCamera true, "0" is used.
     */
    private VideoCapturer createCameraCaptor(CameraEnumerator enumerator, boolean backCamera) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        Logging.d(MediaResourceManager.TAG, "Looking for front facing cameras.");
        if(!backCamera) {
            for (String deviceName : deviceNames) {
                if (enumerator.isFrontFacing(deviceName)) {
                    Logging.d(MediaResourceManager.TAG, "Creating front facing camera captor.");
                    VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, mCameraEventsHandler);

                    // createCapturer may return null for one device, so the loop goes on to the
                    // next candidate instead of failing.
                    if (videoCapturer != null) {
                        return videoCapturer;
                    }
                }
            }
        }

        // Front facing camera not found, try something else
        Logging.d(MediaResourceManager.TAG, "Looking for other cameras.");
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                Logging.d(MediaResourceManager.TAG, "Creating other camera captor.");
                VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, mCameraEventsHandler);

                if (videoCapturer != null) {
                    return videoCapturer;
                }
            }
        }
        // Reached when no device of the allowed facing yields a capturer, for example backCamera
        // true on a device with only front cameras.
        return null;
    }

    /**
     * Stores a second factory; the stream builders below create their sources from factory.
     */
    public void setH264Peerfactory(PeerConnectionFactory factory) {
        this.H264factory = factory;
    }

    /**
     * Replaces any file and named capturers with a new CameraWithNameCapturer for the given name
     * and flag, and puts its track in a fresh localH264Stream.
     */
    public void createLocalMediaH264Stream(EglBase.Context renderEGLContext,Context context,
                                            String screenName,boolean isLocalCandidate) {
        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "createLocalMediaFakeStream is not created");
            return;
        }
        // The file capturer is stopped and disposed before the new named capturer starts, so the
        // two generated sources do not run together.
        if(fileCapturer != null){
            try {
                fileCapturer.stopCapture();
                fileCapturer.dispose();
                fileCapturer = null;
            } catch (InterruptedException e) {
                Log.e(MediaResourceManager.TAG, e.toString());
            }
        }
        // The old named capturer is stopped and dropped without dispose; if stopCapture is
        // interrupted, the reference stays and is overwritten just below.
        if(cameraWithNameCapturer != null){
            try {
                cameraWithNameCapturer.stopCapture();
                cameraWithNameCapturer = null;
            } catch (InterruptedException e) {
                Log.e(MediaResourceManager.TAG, e.toString());
            }
        }

        cameraWithNameCapturer = new CameraWithNameCapturer(screenName, isLocalCandidate, bitmapFrameProcessor);
        try {
            if (cameraWithNameCapturer == null) {
                Log.d(MediaResourceManager.TAG, "Error while opening camera");
                return;
            }
            // The stream is built from factory; if createH264VideoTrack fails, it returns null and
            // that null is what addTrack receives.
            localH264Stream = factory.createLocalMediaStream("ARDAMS");
            localH264Stream.addTrack(createH264VideoTrack(renderEGLContext,cameraWithNameCapturer,context));
        } catch (Exception e) {
            Log.e(MediaResourceManager.TAG, e.toString());
        }

    }


    /**
     * Replaces any named and file capturers with an InitialsCapturer for shortName and videoOn,
     * and stores its video-only stream in localBlackStream.
     */
    public void createInitialsStream(EglBase.Context renderEGLContext,Context context,String shortName,boolean videoOn){
        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "createLocalMediaFakeStream is not created");
            return;
        }
        if(cameraWithNameCapturer != null){
            try {
                this.cameraWithNameCapturer.stopCapture();
                this.cameraWithNameCapturer = null;
            } catch (InterruptedException e) {
                Log.d(MediaResourceManager.TAG, "createInitialsStream" + e.toString());
            }
        }

        if(fileCapturer != null){
            try {
                fileCapturer.stopCapture();
                fileCapturer.dispose();
                fileCapturer = null;
            } catch (InterruptedException e) {
                Log.d(MediaResourceManager.TAG, "createInitialsStream" + e.toString());
            }
        }

        // The new capturer goes into fileCapturer, so captureFileVideo, stopFileCapturer and
        // close() act on it afterwards.
        fileCapturer = new InitialsCapturer(shortName,videoOn);
        try {
            if (fileCapturer == null) {
                Log.d(MediaResourceManager.TAG, "Error while opening camera");
                return;
            }

            Log.d(TAG, "fileCapturer not null");
            localBlackStream = factory.createLocalMediaStream("ARDAMS");

            // Unlike createBlackStream, no audio track is added, so this stream carries video
            // only.
            localBlackStream.addTrack(createInitialVideoTrack(renderEGLContext,fileCapturer,context));

            Log.d(TAG, "createInitialsStream " + localBlackStream.videoTracks.size());
        } catch (Exception e) {
            Log.d(MediaResourceManager.TAG, "createInitialsStream" + e.toString());
        }
        Log.d(MediaResourceManager.TAG, "createLocalMediaFakeStream stream created.");
    }

    /**
     * Initializes on surfaceTextureHelper, the camera helper, which this method does not create;
     * capture starts at the requested size and 15 fps.
     */
    private VideoTrack createH264VideoTrack(EglBase.Context renderEGLContext, VideoCapturer videoCapturer, Context context) {
        try {
            videoSource = factory.createVideoSource(false);
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            videoCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight, 15);

            return this.factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        } catch (RuntimeException e) {
            Log.i("exception", e.getMessage());
            return null;
        }
    }

    /**
     * Same steps as createH264VideoTrack, here for the initials capturer; on a RuntimeException it
     * logs and returns null.
     */
    private VideoTrack createInitialVideoTrack(EglBase.Context renderEGLContext, VideoCapturer videoCapturer, Context context) {
        try {
            videoSource = factory.createVideoSource(false);
            videoCapturer.initialize(surfaceTextureHelper, context, videoSource.getCapturerObserver());
            videoCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight, 15);

            return this.factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
        } catch (RuntimeException e) {
            Log.i("exception", e.getMessage());
            return null;
        }
    }
    /**
     * Adapts the most recent source: exactly 10 gives 80 by 45 at 10 fps, and any other value
     * gives 1280 by 720 at 15 fps.
     */
    public void videoSourceAdapt(int bitrate){
        if(bitrate == 10) {
            videoSource.adaptOutputFormat(80, 45, 10);
        }else{
            videoSource.adaptOutputFormat(1280, 720, 15);
        }
    }


    /**
     * Set by createLocalMediaH264Stream or the setter and read through getLocalH264Stream.
     */
    private MediaStream localH264Stream;

    /**
     * Wraps the existing blackVideoTrack in a new h264BlackStream, so createBlackStream must have
     * run first for the track to exist.
     */
    public void createBlackStreamForH264Stream(){
        Log.d("checkingstream","createLocalMediaH264Stream: "+factory+" localh264: "+localH264Stream);
        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "Peerconnection factory is not created");
            return;
        }

        h264BlackStream = factory.createLocalMediaStream("ARDAMS");

        if (h264BlackStream == null) {
            return;
        }
        Log.d("checkingstream","creating H264 stream");
        h264BlackStream.addTrack(blackVideoTrack);
    }

    /**
     * Builds localBlackStream from a file capturer (a new one for videoPath, or the current one if
     * the path is null) plus the camera audio track.
     */
    public void createBlackStream(Object renderEGLContext, final VideoSink localRender,
                                      Context context,String videoPath) {
        if (factory == null) {
            Log.e(MediaResourceManager.TAG, "createLocalMediaFakeStream is not created");
            return;
        }

        if(videoPath != null){
            try {
                // The new capturer is opened before the old one is touched, so if opening throws
                // IOException the current fileCapturer stays in place.
                VideoCapturer newFileCapturer = new CustomFileVideoCapturer(videoPath);
                if (fileCapturer != null) {
                    try {
                        fileCapturer.stopCapture();
                    } catch (InterruptedException e) {
                        Log.e(MediaResourceManager.TAG, e.toString());
                    }
                    fileCapturer.dispose();
                }
                fileCapturer = newFileCapturer;
            } catch (IOException e) {
                Log.e(MediaResourceManager.TAG, "Failed to open video file for emulated camera");
                return;
            }
        }

        // With a null path and no earlier file capturer, nothing is built and localBlackStream
        // keeps its previous value.
        try {
            if (fileCapturer == null) {
                Log.d(MediaResourceManager.TAG, "Error while opening camera");
                return;
            }
            localBlackStream = factory.createLocalMediaStream("ARDAMS");
            EglBase.Context eglContext= (EglBase.Context) renderEGLContext;
            blackVideoTrack = createBlackVideoTrack(eglContext, fileCapturer, context);
            localBlackStream.addTrack(blackVideoTrack);

            // Adds the same audio track as the camera stream; if createLocalMediaStream has not
            // run, the value added is null.
            localBlackStream.addTrack(localAudioStream);
        } catch (Exception e) {
            Log.e(MediaResourceManager.TAG, e.getMessage());
        }
        Log.d(MediaResourceManager.TAG, "createLocalMediaFakeStream stream created.");
    }

    /**
     * Uses its own lazily created helper and the requested width, height and fps, then enables the
     * new track; on a RuntimeException the previous blackVideoTrack is returned.
     */
    private VideoTrack createBlackVideoTrack(EglBase.Context renderEGLContext, VideoCapturer videoCapturer, Context context) {
        try {
            if(blackSurfaceTextureHelper == null){
                blackSurfaceTextureHelper = SurfaceTextureHelper.create("CaptureThread", renderEGLContext);
            }
            videoSource = factory.createVideoSource(false);
            videoCapturer.initialize(blackSurfaceTextureHelper, context, videoSource.getCapturerObserver());
            videoCapturer.startCapture(peerConnectionParameters.videoWidth, peerConnectionParameters.videoHeight,peerConnectionParameters.videoFps);

            blackVideoTrack = this.factory.createVideoTrack(VIDEO_TRACK_ID, videoSource);
            blackVideoTrack.setEnabled(true);
        } catch (RuntimeException e) {
            Log.i("exception", e.getMessage());
        }
        return blackVideoTrack;
    }

    /**
     * Stops the current file capturer without disposing it, so it stays referenced and close() can
     * still release it.
     */
    public void stopFileCapturer(){
        if(fileCapturer != null) {
            try {
                fileCapturer.stopCapture();
            } catch (Exception e) {
                Log.i("exception", e.getMessage());
            }
        }
    }

    /**
     * Stops the camera capturer without disposing it; captureVideo or startVideoSource can start
     * it again.
     */
    public void stopCameraCapturer(){
        if(videoCapturer != null) {
            try {
                videoCapturer.stopCapture();

            } catch (Exception e) {
                Log.i("exception", e.getMessage());
            }
        }
    }

    public MediaStream getLocalH264Stream() {
        return localH264Stream;
    }

    public void setLocalH264Stream(MediaStream localH264Stream) {
        this.localH264Stream = localH264Stream;
    }

    /**
     * Records whether the codec is available, then reapplies the share size so the source adapt
     * step follows the new flag at once.
     */
    public void changeResolutionForScreenShare(boolean isH264) {
        this.codecAvailable = isH264;
        changeScreenShareOrientation();
    }
}
