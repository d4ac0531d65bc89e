package fi.torrarex.nubomedia.webrtcpeerandroid;

/**
 * How a peer sends and receives media: renderer, codecs with their bandwidths, the video format
 * and the camera to start with.
 */
public class NBMMediaConfiguration {

    public enum NBMRendererType {
        NATIVE
    }

    public enum NBMAudioCodec {
        OPUS
    }

    public enum NBMVideoCodec {
        VP8
    }

    public enum NBMCameraPosition {
        FRONT, BACK
    }

    /** A capture size. */
    public enum VIDEO_CONFIG {
        HD(1280, 720);

        final int width;
        final int height;

        VIDEO_CONFIG(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    public static final VIDEO_CONFIG defaultVideoConfig = VIDEO_CONFIG.HD;

    /** A capture size with its frame rate. */
    public static class NBMVideoFormat {
        public final VIDEO_CONFIG videoConfig;
        final int frameRate;

        public NBMVideoFormat(VIDEO_CONFIG videoConfig, int frameRate) {
            this.videoConfig = videoConfig;
            this.frameRate = frameRate;
        }

        public VIDEO_CONFIG getVideoConfig() {
            return videoConfig;
        }
    }

    private final int videoBandwidth;
    private final NBMVideoFormat receiverVideoFormat;
    private final NBMCameraPosition cameraPosition;

    /**
     * The bandwidths are in kbps; the video one caps what the peer's own connection sends.
     */
    public NBMMediaConfiguration(NBMRendererType rendererType, NBMAudioCodec audioCodec, int audioBandwidth,
                                 NBMVideoCodec videoCodec, int videoBandwidth, NBMVideoFormat receiverVideoFormat,
                                 NBMCameraPosition cameraPosition) {
        this.videoBandwidth = videoBandwidth;
        this.receiverVideoFormat = receiverVideoFormat;
        this.cameraPosition = cameraPosition;
    }

    int getVideoBandwidth() {
        return videoBandwidth;
    }

    NBMVideoFormat getReceiverVideoFormat() {
        return receiverVideoFormat;
    }

    NBMCameraPosition getCameraPosition() {
        return cameraPosition;
    }
}
