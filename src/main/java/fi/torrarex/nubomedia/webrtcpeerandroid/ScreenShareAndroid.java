/*
 * Implements the WebRTC VideoCapturer cycle for the device screen. initialize must come first,
 * since it supplies the texture helper, context and observer that startCapture needs. startCapture
 * turns the consent intent into a media projection and renders the screen into a virtual display
 * drawn onto the helper's texture. Each frame from that texture arrives in onFrame, which passes
 * it on to the capturer observer. stopCapture releases what startCapture made, in reverse order.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.display.DisplayManager;
import android.hardware.display.VirtualDisplay;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.view.Surface;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

/**
 * Captures the screen through a media projection, the user's consent to which is the intent
 * given. While captureYuvFrames is on, the latest frame is also kept for getBitmap.
 */
public class ScreenShareAndroid implements VideoCapturer, VideoSink {
    /**
     * The result intent of the projection permission request; startCapture pairs it with
     * RESULT_OK.
     */
    private final Intent mediaProjectionPermissionResultData;
    /**
     * Registered at each start and unregistered at stop, on the texture helper's handler thread.
     */
    private final MediaProjection.Callback mediaProjectionCallback;
    private SurfaceTextureHelper surfaceTextureHelper;
    private Context context;
    private CapturerObserver capturerObserver;
    private MediaProjection mediaProjection;
    private VirtualDisplay virtualDisplay;
    private Surface surface;
    /**
     * Volatile because it is set from the caller's thread and read on the thread that delivers
     * frames.
     */
    private volatile boolean captureYuvFrames;
    private final YuvFrame yuvFrame = new YuvFrame();

    public ScreenShareAndroid(Intent mediaProjectionPermissionResultData,
                              MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext,
                           CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.context = applicationContext;
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        MediaProjectionManager manager =
                (MediaProjectionManager) context.getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        mediaProjection = manager.getMediaProjection(Activity.RESULT_OK, mediaProjectionPermissionResultData);
        mediaProjection.registerCallback(mediaProjectionCallback, surfaceTextureHelper.getHandler());
        // The texture is sized before the surface is made on it, so the display's frames arrive at
        // the requested size.
        surfaceTextureHelper.setTextureSize(width, height);
        surface = new Surface(surfaceTextureHelper.getSurfaceTexture());
        // The display is as big as the capture size, uses the screen's density and draws into the
        // surface.
        virtualDisplay = mediaProjection.createVirtualDisplay("ScreenShareAndroid", width, height,
                context.getResources().getDisplayMetrics().densityDpi, DisplayManager.VIRTUAL_DISPLAY_FLAG_PUBLIC,
                surface, null, null);
        // The observer is told that capture has started before the first frame can reach it.
        capturerObserver.onCapturerStarted(true);
        surfaceTextureHelper.startListening(this);
    }

    @Override
    public void stopCapture() {
        // Listening stops before onCapturerStopped, so no frame reaches the observer after it is
        // told that capture has stopped.
        surfaceTextureHelper.stopListening();
        capturerObserver.onCapturerStopped();
        if (virtualDisplay != null) {
            virtualDisplay.release();
            // Each field is nulled after release, so a second stopCapture skips what is already
            // gone.
            virtualDisplay = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (mediaProjection != null) {
            mediaProjection.unregisterCallback(mediaProjectionCallback);
            mediaProjection.stop();
            mediaProjection = null;
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
        // Before start or after stop there is no display, and nothing changes; otherwise the
        // texture and the display are resized together.
        if (virtualDisplay != null) {
            surfaceTextureHelper.setTextureSize(width, height);
            virtualDisplay.resize(width, height, context.getResources().getDisplayMetrics().densityDpi);
        }
    }

    @Override
    public void dispose() {
        // Only the kept frame is freed here; the projection and display are released by
        // stopCapture.
        yuvFrame.dispose();
    }

    @Override
    public boolean isScreencast() {
        return true;
    }

    @Override
    public void onFrame(VideoFrame frame) {
        if (captureYuvFrames) {
            // The copy is made before the frame is passed on, with no processing and the frame's
            // own timestamp.
            yuvFrame.fromVideoFrame(frame, YuvFrame.PROCESSING_NONE, frame.getTimestampNs());
        }
        // Every frame is passed on, whether or not a copy is kept.
        capturerObserver.onFrameCaptured(frame);
    }

    /**
     * The latest kept frame, or null before one was kept.
     */
    public Bitmap getBitmap() {
        return yuvFrame.getBitmap();
    }

    public void captureYuvFrames(boolean capture) {
        // Turning this off keeps the last copied frame, so getBitmap still returns it.
        captureYuvFrames = capture;
    }
}
