/*
 * Produces a synthetic WebRTC video stream on a fixed 730x415 canvas. Each selected camera frame,
 * or the latest background-processed frame, is drawn on it scaled to 720 pixels wide, with the
 * user name and a coloured border on top. Texture frames from SurfaceTextureHelper flow through an
 * RxJava pipeline. The first map picks a source bitmap, or returns the canvas bitmap itself as a
 * skip marker. The second draws onto the canvas and returns 0 for a new picture or 1 for a skip,
 * and the third, on the helper's looper, uploads the canvas, converts it to I420 and passes it to
 * the CapturerObserver. initialize must run before startCapture.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.app.ActivityManager;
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
import android.view.Surface;
import android.view.WindowManager;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.webrtc.CapturerObserver;
import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFrame;
import org.webrtc.YuvConverter;

public class CameraWithNameCapturer implements VideoCapturer {

    /**
     * True draws a green border, false a dark grey one.
     */
    private final boolean isLocalCandidate;
    /**
     * Canvas bitmap reused for every output frame; it is made in startCapture and recycled in
     * stopCapture.
     */
    private Bitmap bitmap;
    private Disposable disposable;
    private TextPaint textPaint;
    /**
     * Bound lazily to the canvas bitmap. stopCapture clears it so the next start binds a canvas to
     * the new bitmap.
     */
    private  Canvas canvas;
    private Matrix matrix;
    private Context appContext;
    private final String userName;
    private SurfaceTextureHelper surfaceTextureHelper;
    private CapturerObserver capturerObserver;
    private Rect textBounds;
    private Paint paint;
    /**
     * Shared with the camera processor; supplies the current mode and the latest processed bitmap.
     */
    private BitmapFrameProcessor bitmapFrameProcessor;
    WindowManager windowService;

    public CameraWithNameCapturer(String screenName, boolean isLocalCandidate, BitmapFrameProcessor bitmapFrameProcessor) {
        this.userName = screenName;
        this.isLocalCandidate = isLocalCandidate;
        this.bitmapFrameProcessor = bitmapFrameProcessor;
    }

    @Override
    public void initialize(SurfaceTextureHelper surfaceTextureHelper, Context applicationContext, CapturerObserver capturerObserver) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        appContext = applicationContext;
        this.capturerObserver = capturerObserver;
        windowService = (WindowManager) applicationContext.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        capturerObserver.onCapturerStarted(true);
        YuvConverter yuvConverter = new YuvConverter();

        bitmap = Bitmap.createBitmap(cameraWidth + 10, cameraHeight + 10, Bitmap.Config.ARGB_8888);

        YuvFrame yuvFrame = new YuvFrame();

        // The subscription is kept so stopCapture can end the pipeline.
        disposable = rx(bitmap, yuvConverter, yuvFrame);
    }

    @Override
    public void stopCapture() {

        Log.d("InitialsClass", "camera stop capturer");
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }

        if(surfaceTextureHelper != null)
            surfaceTextureHelper.stopListening();

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
            canvas = null;
        }
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {

    }

    @Override
    public void dispose() {

    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    /**
     * The source is scaled to this width; the canvas adds 10 px to both sizes.
     */
    private final int cameraWidth = 720;
    private final int cameraHeight = 405;
    /**
     * Left inset of the name, and how far its baseline sits from the bottom before the mirroring
     * below.
     */
    private final int horizontalSpacing = 16;
    private final int verticalSpacing = 20;
    private final boolean isFirstTime = true;
    /**
     * Builds and subscribes the frame pipeline and returns its Disposable. bitmapTemp is both the
     * canvas bitmap and the skip marker.
     */
    public Disposable rx(Bitmap bitmapTemp, YuvConverter yuvConverter, YuvFrame yuvFrame) {
        Log.d("InitialsClass", "camera start capture");
        int[] textures = new int[1];

        // Created on the helper's handler thread, whose GL context also receives the uploads.
        ThreadUtils.invokeAtFrontUninterruptibly(surfaceTextureHelper.getHandler(), () -> {
            // Runs synchronously on the helper thread, so textures[0] is set before any upload
            // uses it.
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        });
        Typeface typeface = Typeface.createFromAsset(appContext.getAssets(), "arial.ttf");

        // With the 415 px canvas this is 395.
        int textHeight = bitmapTemp.getHeight() - verticalSpacing;
        // Output timestamps are measured from this moment.
        long startsAt = System.nanoTime();
        // When the counter is 0 a frame is used and the counter is set to 3. The next three frames
        // only decrement it, so one frame in four is drawn.
        AtomicInteger shouldCapture = new AtomicInteger(0);

        return Flowable.create((FlowableEmitter<VideoFrame> emitter) -> {
                    // Each texture frame is pushed downstream; with LATEST only the newest frame
                    // is kept while later stages are busy.
                    surfaceTextureHelper.startListening(frame -> {
                        emitter.onNext(frame);
                    });
                }, BackpressureStrategy.LATEST).subscribeOn(Schedulers.single())
                .map(new Function<VideoFrame, Bitmap>() {
                    @Override
                    public Bitmap apply(VideoFrame videoFrame) throws Exception {

                        ActivityManager.MemoryInfo mi = getAvailableMemory();
                        // Computed in long arithmetic before conversion: 2,000,000,000 × 100 /
                        // 4,000,000,000 gives 50. The value is only logged.
                        double percentAvail = mi.availMem * 100L / mi.totalMem;
                        Log.d("InitialsClass", percentAvail + " , " + mi.availMem + " , " + mi.totalMem);

                        if (shouldCapture.get() == 0) {
                            shouldCapture.set(3);
                            // In NONE mode the raw camera frame is converted to a bitmap and
                            // drawn.
                            if (bitmapFrameProcessor.getVirtualBackgroundEnum() == VirtualBackgroundEnum.NONE) {
                                yuvFrame.fromVideoFrame(videoFrame, 0, System.currentTimeMillis());
                                return yuvFrame.getBitmap();
                            }

                            int rotation = videoFrame.getRotation();
                            int screenRotation = windowService.getDefaultDisplay().getRotation();
                            // Sets the rotation applied to the stored processed bitmap: display 0
                            // gives 270, 90 gives 0 and 270 gives 180. Display 180 keeps the
                            // frame's own rotation.
                            switch (screenRotation) {
                                case Surface.ROTATION_0:
                                    rotation = 270;
                                    break;
                                case Surface.ROTATION_90:
                                    rotation = 0;
                                    break;
                                case Surface.ROTATION_270:
                                    rotation = 180;
                                    break;
                                case Surface.ROTATION_180:
                                default:
                                    break;
                            }
                            // A fresh rotated copy, recycled after drawing. Null means nothing has
                            // been processed yet, so the frame is skipped.
                            Bitmap bitmap = bitmapFrameProcessor.getLastProcessedBitmapWithRotation(rotation);
                            if (bitmap == null) {
                                return bitmapTemp;
                            } else {
                                return bitmap;
                            }
                        } else {
                            shouldCapture.getAndDecrement();
                        }
                        return bitmapTemp;
                    }
                })
                .map(bitmapBackground -> {

                    // sameAs compares size, config and pixels. The marker always equals itself, so
                    // drawing happens only for a newly picked source.
                    if (!bitmapBackground.sameAs(bitmapTemp)) {
                        Log.d("InitialsClass", "bitmap not same");
                        if (canvas == null)
                            canvas = new Canvas(bitmapTemp);

                        canvas.drawRGB(0, 0, 0);
                        int screenRotation = windowService.getDefaultDisplay().getRotation();
                        int rotation;
                        float scale;
                        // Every case uses the same scale; for example, a source 1280 wide gives
                        // 720/1280 = 0.5625.
                        switch (screenRotation) {
                            case Surface.ROTATION_90:
                                rotation = 180;
                                scale = (float) cameraWidth / bitmapBackground.getWidth();
                                break;
                            case Surface.ROTATION_180:
                                rotation = 90;
                                scale = (float) cameraWidth / bitmapBackground.getWidth();
                                break;
                            case Surface.ROTATION_270:
                                rotation = 0;
                                scale = (float) cameraWidth / bitmapBackground.getWidth();
                                break;
                            case Surface.ROTATION_0:
                            default:
                                rotation = 270;
                                scale = (float) cameraWidth / bitmapBackground.getWidth();
                                break;
                        }
                        // save and restore keep the scale and rotation from affecting the name and
                        // border drawn later.
                        canvas.save();
                        canvas.scale(scale, scale);
                        canvas.rotate(rotation, bitmapBackground.getWidth() * 0.5f, bitmapBackground.getHeight() * 0.5f);
                        canvas.drawBitmap(bitmapBackground, bitmapTemp.getWidth() * 0.5f - bitmapBackground.getWidth() * 0.5f * scale, bitmapTemp.getHeight() * 0.5f - bitmapBackground.getHeight() * 0.5f * scale, null);
                        canvas.restore();
                        yuvFrame.dispose();
                        // The source is recycled after drawing, whether it came from YuvFrame or
                        // the processor.
                        if (!bitmapBackground.isRecycled()) {
                            bitmapBackground.recycle();
                        }

                        if (matrix == null) {
                            matrix = new Matrix();
                        }

                        if (textPaint == null) {
                            textPaint = new TextPaint();
                        }
                        textPaint.setColor(Color.WHITE);
                        textPaint.setTypeface(Typeface.create(typeface, Typeface.NORMAL));
                        textPaint.setTextSize(30.0f);

                        if (textBounds == null) {
                            textBounds = new Rect();
                        }
                        textPaint.getTextBounds(userName, 0, userName.length(), textBounds);

                        // Drawing the text vertically mirrored
                        textPaint.setTextAlign(Paint.Align.LEFT);

                        textPaint.setAntiAlias(true);
                        canvas.save();
                        // Mirrors about the canvas's horizontal centre line, so the baseline at
                        // 395 lands 20 px from the top (415 − 395).
                        canvas.scale(1, -1, bitmapTemp.getWidth() * 0.5f, bitmapTemp.getHeight() * 0.5f);
                        canvas.drawText(userName, horizontalSpacing, textHeight, textPaint);
                        canvas.restore();

                        if (paint == null) {
                            paint = new Paint();
                        }

                        // Both borders use a 5 px stroke with the right edge inset by 5.
                        if (isLocalCandidate) {
                            paint.setColor(Color.GREEN);
                            paint.setStrokeWidth(5.0f);
                            paint.setStyle(Paint.Style.STROKE);
                            canvas.drawRect(0.0f, 0.0f, (float) (canvas.getWidth() - 5), (float) canvas.getHeight(), paint);
                        } else {
                            paint.setColor(Color.parseColor("#262626"));
                            paint.setStrokeWidth(5.0f);
                            paint.setStyle(Paint.Style.STROKE);
                            canvas.drawRect(0.0f, 0.0f, (float) (bitmapTemp.getWidth() - 5), (float) bitmapTemp.getHeight(), paint);
                        }
                        // 0 tells the next stage that the canvas holds a new picture to send.
                        return 0;
                    } else {
                        return 1;
                    }
                })
                .observeOn(AndroidSchedulers.from(surfaceTextureHelper.getHandler().getLooper()))
                .map(integer -> {
                    // Only 0 leads to an upload, so skipped frames produce nothing for the
                    // observer.
                    if (integer == 0) {

                        // Creating a texture buffer we can convert to webrtc I420Buffer
                        TextureBufferImpl textureBuffer = new TextureBufferImpl(bitmapTemp.getWidth(), bitmapTemp.getHeight(), VideoFrame.TextureBuffer.Type.RGB, textures[0], new Matrix(), surfaceTextureHelper.getHandler(), yuvConverter, null);

                        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
                        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
                        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmapTemp, 0);

                        VideoFrame.I420Buffer i420Buf = yuvConverter.convert(textureBuffer);

                        long diffNs = System.nanoTime() - startsAt;
                        // Rotation 0 because the source was already rotated on the canvas; the
                        // timestamp is nanoseconds since the pipeline was built.
                        VideoFrame outFrame = new VideoFrame(i420Buf, 0, diffNs);
                        capturerObserver.onFrameCaptured(outFrame);

                        outFrame.release();
                        textureBuffer.release();
                    }
                    Log.d("InitialsClass", "camera start capturer inside thread");
                    return integer;
                })
                .subscribe();
    }

    /**
     * Takes a fresh snapshot of system memory on each call; the pipeline uses it only for logging.
     */
    private ActivityManager.MemoryInfo getAvailableMemory() {

        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(mi);

        return mi;
    }
}
