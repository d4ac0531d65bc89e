/*
 * Produces a video stream of a still picture, which shows a user's initials in a circle, the full
 * name in a corner and a border whose colour depends on isLocalCandidate. startCapture draws the
 * picture once into a bitmap on a single-threaded scheduler. Then, every 400 ms, it posts work to
 * the SurfaceTextureHelper thread, which uploads the bitmap into a GL texture, converts it to I420
 * with YuvConverter and delivers it to the observer. The current capture's bitmap, buffer and task
 * live in fields. stopCapture swaps them out and frees them on the helper thread, and queued
 * uploads that no longer match captureBuffer do nothing.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.text.TextPaint;
import android.util.Log;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public class InitialsCapturer implements VideoCapturer {
    private final String userName;
    private Matrix matrix;
    /**
     * Chooses a green border when true and a dark grey one otherwise.
     */
    private boolean isLocalCandidate;
    private SurfaceTextureHelper surTexture;
    private CapturerObserver capturerObs ;
    private Paint paint;
    private TextPaint textPaint;
    private TextPaint userNameTextPaint;
    private Paint circlePaint;
    private Bitmap bitmap;
    private Rect textBound;
    private Rect textBounds;
    private Thread captureThread;
    private Canvas canvas;
    private int newCameraHeight;
    private int newCameraWidth;
    private Context appContext;
    private  ExecutorService executorService;
    /**
     * Reset by every startCapture, so each capture draws its picture on its first run.
     */
    private boolean isFirstTime = true;

    /**
     * One thread, so drawing and posting never overlap between runs.
     */
    private final ScheduledThreadPoolExecutor executor_ = new ScheduledThreadPoolExecutor(1);
    private ScheduledFuture<?> captureTask;
    /**
     * Marks the buffer of the running capture, and an upload posted for any other buffer is
     * skipped.
     */
    private VideoFrame.TextureBuffer captureBuffer;

    public InitialsCapturer(String userName ,boolean  isLocalCandidate) {
        this.userName=userName;
        this.isLocalCandidate=isLocalCandidate;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        surTexture = surfaceTextureHelper;
        appContext = applicationContext;
        capturerObs = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // The requested width, height and frame rate are ignored, and the nominal frame is always
        // 720x405.
        newCameraHeight = 405;
        newCameraWidth = 720;

        Log.d("InitialsClass", "Intial capturer inside thread");
        final long start = System.nanoTime();

        capturerObs.onCapturerStarted(true);

        // An array so the lambda can hand the generated texture id back.
        // invokeAtFrontUninterruptibly blocks until it has run, so textures[0] is set before the
        // buffer below is built.
        final int[] textures = new int[1];
        // Created on the SurfaceTextureHelper thread, whose GL context also receives the uploads.
        ThreadUtils.invokeAtFrontUninterruptibly(surTexture.getHandler(), () -> {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        });
        final Typeface typeFace = Typeface.createFromAsset(appContext.getAssets(), "arial.ttf");
        // For example, "jane doe" gives "JD".
        final String initialTxt  = getInitialWord(userName).toUpperCase();

        final YuvConverter yuvConverter = new YuvConverter();
        // 730x415, ten pixels larger in each direction than the nominal frame.
        bitmap = Bitmap.createBitmap(newCameraWidth+10, newCameraHeight+10, Bitmap.Config.ARGB_8888);

        // Wraps the texture with an identity transform. Its release callback, reached through
        // stopCapture, deletes the texture and the converter.
        final VideoFrame.TextureBuffer buffer = new TextureBufferImpl(
                newCameraWidth,
                newCameraHeight+10,
                VideoFrame.TextureBuffer.Type.RGB, textures[0],
                new Matrix(),  surTexture.getHandler(), yuvConverter, () -> {
                    GLES20.glDeleteTextures(1, textures, 0);
                    yuvConverter.release();
                });
        captureBuffer = buffer;
        isFirstTime = true;
        canvas = null;

        // Zero initial delay and 400 ms between the end of one run and the start of the next,
        // about 2.5 frames per second.
        captureTask = executor_.scheduleWithFixedDelay(new Runnable() {
            @Override
            public void run() {
                Log.d("InitialsClass", "Initial capturer inside while");

                // The picture is drawn only once; later runs just re-upload it.
                if (isFirstTime) {
                    isFirstTime = false;
                    if (canvas == null) {
                        canvas = new Canvas(bitmap);
                    }
                    canvas.drawRGB(0, 0, 0);
                    if (circlePaint == null) {
                        circlePaint = new Paint();
                    }
                    circlePaint.setColor(Color.parseColor("#bfdefe"));
                    circlePaint.setStyle(Paint.Style.FILL);
                    circlePaint.setAntiAlias(true);

                    // Radius 130, centred on the nominal frame at (360, 202) rather than on the
                    // larger bitmap.
                    canvas.drawCircle(newCameraWidth / 2, newCameraHeight / 2, 130, circlePaint);
                    if (textPaint == null) {
                        textPaint = new TextPaint();
                    }
                    textPaint.setColor(Color.parseColor("#0041c0"));
                    textPaint.setTextSize(50);
                    textPaint.setTypeface(Typeface.create(typeFace, Typeface.NORMAL));
                    textPaint.setTextAlign(Paint.Align.CENTER);
                    textPaint.setAntiAlias(true);

                    if (textBound == null) {
                        textBounds = new Rect();
                    }
                    textPaint.getTextBounds(initialTxt, 0, initialTxt.length(), textBounds);
                    // Turns the bounds into a full-width band starting at the bitmap's vertical
                    // middle, half the text height plus 10 tall, around which the initials are
                    // placed.
                    textBounds.set(0, canvas.getHeight() / 2, canvas.getWidth(), (canvas.getHeight() / 2) + textBounds.height() / 2 + 10);
                    canvas.save();
                    // Drawn flipped vertically about the band's centre, and restore() undoes the
                    // flip before anything else is drawn.
                    canvas.scale(1, -1, textBounds.centerX(), textBounds.centerY());
                    canvas.drawText(initialTxt, textBounds.centerX(), textBounds.centerY() + textBounds.height() + 3, textPaint);
                    canvas.restore();


                    if (matrix == null) {
                        matrix = new Matrix();
                    }
                    // Maps y to height minus y, so on the 415-pixel bitmap the name's baseline at
                    // 395 lands at 20 and the name is drawn mirrored top to bottom.
                    matrix.setScale(1, -1);
                    matrix.postTranslate(0, canvas.getHeight());

                    canvas.setMatrix(matrix);

                    if (userNameTextPaint == null) {
                        userNameTextPaint = new TextPaint();
                    }
                    userNameTextPaint.setColor(Color.parseColor("#FFFFFF"));
                    userNameTextPaint.setTypeface(Typeface.create(typeFace, Typeface.NORMAL));
                    userNameTextPaint.setTextSize(30);
                    userNameTextPaint.setAntiAlias(true);

                    if (textBound == null) {
                        textBound = new Rect();
                    }

                    userNameTextPaint.getTextBounds(userName, 0, userName.length(), textBound);
                    int textY = bitmap.getHeight() - 20;
                    userNameTextPaint.setTextAlign(Paint.Align.LEFT);
                    // Left-aligned, 16 pixels in from the left edge.
                    canvas.drawText(userName, 16, textY, userNameTextPaint);

                    if (paint == null) {
                        paint = new Paint();
                    }
                    if (isLocalCandidate) {
                        paint.setColor(Color.GREEN);
                        paint.setStrokeWidth(5);
                        paint.setStyle(Paint.Style.STROKE);
                        // A 5-pixel stroke from (0, 5) to (725, 410) on the 730x415 bitmap, also
                        // under the flipping matrix.
                        canvas.drawRect(0, 5, canvas.getWidth() - 5, canvas.getHeight() - 5, paint);
                    } else {
                        paint.setColor(Color.parseColor("#262626"));
                        paint.setStrokeWidth(5);
                        paint.setStyle(Paint.Style.STROKE);
                        canvas.drawRect(0, 5, canvas.getWidth() - 5, canvas.getHeight() - 5, paint);
                    }
                }

                // When the helper thread is gone, this run delivers no frame.
                if ((bitmap != null) && surTexture != null &&  surTexture.getHandler()!=null &&
                        surTexture.getHandler().getLooper().getThread().isAlive()
                ) {

                    surTexture.getHandler().post(() -> {
                        // Read once, because stopCapture() may null the bitmap between posting
                        // and running. The bitmap is only recycled on this thread.
                        final Bitmap frameBitmap = bitmap;
                        // After stopCapture, captureBuffer is null or belongs to a new capture, so
                        // uploads still queued from this one do nothing.
                        if (frameBitmap != null && !frameBitmap.isRecycled() && captureBuffer == buffer) {
                            // Binds this capture's texture on this thread's context before uploading.
                            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                            // Each run re-uploads the whole bitmap into the same texture, sampled
                            // with nearest filtering.
                            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, frameBitmap, 0);
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);

                            // Renders the texture through the buffer's transform into a new I420
                            // buffer.
                            VideoFrame.I420Buffer i420Buf = yuvConverter.convert(buffer);

                            // Timestamps count from this capture's start, so the first frame is
                            // near zero.
                            long frameTime = System.nanoTime() - start;
                            VideoFrame videoFrame = new VideoFrame(i420Buf, 0, frameTime);
                            capturerObs.onFrameCaptured(videoFrame);
                            Log.d("InitialsClass", "initial frame captured");
                            videoFrame.release();
                        }

                    });
                }
            }
        }, 0, 400, TimeUnit.MILLISECONDS);

    }



    @Override
    public void stopCapture() {
        Log.d("InitialsClass", "file stop capturer");
        // cancel(false) lets a run already in progress finish and still post its upload.
        if (captureTask != null) {
           // Cancels only this capture's task, so executor_ stays usable for a later startCapture().
           captureTask.cancel(false);
           captureTask = null;
        }
        final Bitmap oldBitmap = bitmap;
        final VideoFrame.TextureBuffer oldBuffer = captureBuffer;
        // Cleared before the release is posted, so every upload queued ahead of it fails the
        // captureBuffer check.
        bitmap = null;
        captureBuffer = null;
        if (oldBuffer != null) {
            // GL objects and the bitmap are freed on the helper thread, after any queued upload.
            surTexture.getHandler().post(() -> {
                // Releasing the buffer runs its callback, which deletes the texture and frees the
                // converter.
                oldBuffer.release();
                if (oldBitmap != null && !oldBitmap.isRecycled()) {
                    oldBitmap.recycle();
                }
            });
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {
        // Permanently stops the shared executor, so a startCapture after this is rejected.
        executor_.shutdownNow();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /**
     * Splits on single spaces and takes up to two non-empty words, because empty pieces from
     * repeated spaces are skipped and not counted. A first character from 32 to 127 is taken
     * alone, and otherwise the first two characters are taken. A one-character word of that kind
     * adds nothing but still counts. For example, "jane doe smith" gives "jd".
     */
    public static String getInitialWord(String word) {
        String[] bits = word.split(" ");
        String initials = "";
        int count = 0;
        for (String bit : bits) {
            if (count <= 1) {
                String s = bit.trim();
                if (s.length() > 0) {
                    char firstLetter = s.charAt(0);
                    if (firstLetter >= 32 && firstLetter <= 127) {
                        initials += firstLetter;
                    } else if (s.length() > 1) {
                        initials += s.substring(0, 2);
                    }
                    count++;
                }

            } else {
                break;
            }
        }
        return initials;
    }
}
