/*
 * Turns a still bitmap into a low-rate WebRTC video source. The bitmap is flipped whenever it is
 * set. After startCapture, a one-thread scheduler posts a job every 400 ms to the
 * SurfaceTextureHelper's handler thread. That job uploads the bitmap to a GL texture, converts it
 * to I420 and passes the frame to the observer. initialize must come before startCapture, because
 * startCapture uses the helper and observer saved there. The instance lock guards the shared
 * bitmap across callers, the GL thread and dispose; stopCapture frees one session's GL resources,
 * while dispose ends the scheduler for good.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;
import android.view.WindowManager;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public class PPTCapturer implements VideoCapturer {
    private Context appContext;
    private CapturerObserver capturerObs;

    private final int cameraWidth = 720;
    private final int cameraHeight = 405;
    private final int horizontalSpacing = 16;
    private final int verticalSpacing = 20;
    private SurfaceTextureHelper surTexture;
    private Bitmap pptBitmap;
    WindowManager windowService;
    private final ScheduledThreadPoolExecutor executor_ = new ScheduledThreadPoolExecutor(1);
    private ScheduledFuture<?> captureTask;
    private int[] sessionTextures;
    private YuvConverter sessionConverter;


    /**
     * The bitmap must be non-null, and this capturer takes ownership of it: onPPTUpdated recycles
     * it after copying.
     */
    public PPTCapturer(Bitmap bitmap) {

        onPPTUpdated(bitmap);
    }

    public void updateBitmap(Bitmap bitmap) {

        onPPTUpdated(bitmap);
    }

    /**
     * Builds a transformed copy first, then recycles both the previous copy and the caller's
     * bitmap, so a caller must not draw with or pass in that bitmap again.
     */
    private synchronized void onPPTUpdated(Bitmap ppt) {
        // Mirror horizontally, then rotate by 180 degrees (a vertical flip)
        Matrix matrix = new Matrix();
        matrix.postScale(-1, 1);
        matrix.postRotate(180);
        Bitmap prevBitmap = pptBitmap;
        pptBitmap = Bitmap.createBitmap(ppt, 0, 0, ppt.getWidth(), ppt.getHeight(), matrix, true);

        // Cleanup old Bitmap
        if (prevBitmap != null) prevBitmap.recycle();
        ppt.recycle();

    }

    @Override
    public void initialize(SurfaceTextureHelper surTexture, Context applicationContext, CapturerObserver capturerObserver) {

        this.surTexture = surTexture;
        this.appContext = applicationContext;
        this.capturerObs = capturerObserver;
        windowService = (WindowManager) this.appContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void startCapture(int width, int height, int framerate) {

        long startNs = System.nanoTime();
        capturerObs.onCapturerStarted(true);

        int[] textures = new int[1];
        Matrix matrix = new Matrix();
        YuvConverter converter = new YuvConverter();
        sessionTextures = textures;
        sessionConverter = converter;
        // GL calls must run on the helper's thread, which owns the GL context; until this runs,
        // textures[0] stays 0 and each tick returns early.
        surTexture.getHandler().post(() -> GLES20.glGenTextures(1, textures, 0));
        // The 400 ms fixed delay gives at most about 2.5 frames per second, whatever framerate was
        // requested.
        captureTask = executor_.scheduleWithFixedDelay(() -> {
            if (pptBitmap != null && surTexture != null && surTexture.getHandler() != null && surTexture.getHandler().getLooper().getThread().isAlive()) {
                surTexture.getHandler().post(() -> {
                    // Holding the lock keeps onPPTUpdated and dispose from recycling the bitmap
                    // during the upload.
                    synchronized (PPTCapturer.this) {
                    if (textures[0] == 0 || pptBitmap == null || pptBitmap.isRecycled()) return;
                    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                    // The whole bitmap is uploaded again on every tick, so a new bitmap appears on
                    // the next tick.
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, pptBitmap, 0);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                    GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
                    // The release callback is null, so releasing this buffer leaves the texture
                    // alive; stopCapture deletes it.
                    TextureBufferImpl textureBuffer = new TextureBufferImpl(pptBitmap.getWidth(), pptBitmap.getHeight(), VideoFrame.TextureBuffer.Type.RGB, textures[0], matrix, surTexture.getHandler(), converter, null);
                    // The converter copies the texture into a CPU I420 buffer, so the frame no
                    // longer depends on the texture.
                    VideoFrame.I420Buffer i420Buffer = converter.convert(textureBuffer);
                    final long timestampNS = System.nanoTime() - startNs;
                    VideoFrame videoFrame = new VideoFrame(i420Buffer, 0, timestampNS);
                    capturerObs.onFrameCaptured(videoFrame);
                    Log.d("InitialsClass", "initial frame captured");
                    // Drops this method's reference once the observer returns; an observer that
                    // keeps the frame must retain it.
                    videoFrame.release();
                    }
                });

            }
        }, 0, 400, TimeUnit.MILLISECONDS);


    }

    @Override
    public void stopCapture() {
        Log.d("InitialsClass", "camera stop capturer");

        if (surTexture != null) {

            surTexture.stopListening();
        }

        // Only this session's task is cancelled, so the capturer can be started again.
        if (captureTask != null) captureTask.cancel(false);

        // Local copies make the posted cleanup target this session's texture and converter, even
        // if a later startCapture replaces the fields.
        int[] textures = sessionTextures;
        YuvConverter converter = sessionConverter;
        if (textures != null && surTexture != null && surTexture.getHandler() != null) {
            surTexture.getHandler().post(() -> {
                if (textures[0] != 0) GLES20.glDeleteTextures(1, textures, 0);
                // Zeroing the id makes any upload still queued for this session return at the
                // textures[0] check.
                textures[0] = 0;
                converter.release();
            });
        }

    }

    private ActivityManager.MemoryInfo getAvailableMemory() {
        // Uses appContext, so initialize must have run first.
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        return memoryInfo;
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        // After shutdownNow no new ticks run, and the executor cannot be used again.
        executor_.shutdownNow();
        synchronized (this) {
            if (pptBitmap != null && !pptBitmap.isRecycled()) {
                pptBitmap.recycle();
                // Nulling the field makes uploads already queued on the GL thread return instead
                // of using the recycled bitmap.
                pptBitmap = null;
            }
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

}
