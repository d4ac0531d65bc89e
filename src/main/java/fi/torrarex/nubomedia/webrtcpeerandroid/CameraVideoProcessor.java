/*
 * Sits between a WebRTC camera capturer and its sink. When a virtual background mode is active, it
 * replaces every second frame with a background-processed one. That frame is converted to a
 * bitmap, flipped and rotated, and processed asynchronously by BitmapFrameProcessor. The result is
 * rotated back, uploaded to a GL texture on the SurfaceTextureHelper thread, converted to I420 and
 * forwarded with the original rotation and timestamp. In NONE mode frames pass through unchanged.
 * setSink must run before frames arrive, because the sink is used without a null check.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.view.Surface;
import android.view.WindowManager;

import org.webrtc.SurfaceTextureHelper;
import org.webrtc.TextureBufferImpl;
import org.webrtc.ThreadUtils;
import org.webrtc.VideoFrame;
import org.webrtc.VideoProcessor;
import org.webrtc.VideoSink;
import org.webrtc.YuvConverter;

class CameraVideoProcessor implements VideoProcessor {

    /**
     * Flips on every frame while processing is on, so frames alternate between processed and
     * dropped.
     */
    private boolean shouldProcessFrame = false;

    private final YuvConverter yuvConverter;
    private final YuvFrame yuvFrame;

    private WindowManager windowService;

    private VideoSink videoSink;
    private final SurfaceTextureHelper surfaceTextureHelper;
    private final int[] textures;
    private final BitmapFrameProcessor bitmapFrameProcessor;
    private final Matrix rotationMatrix;

    /**
     * The texture is generated on the helper's handler thread, whose GL context also receives the
     * uploads.
     */
    CameraVideoProcessor(Context context, SurfaceTextureHelper surfaceTextureHelper, BitmapFrameProcessor bitmapFrameProcessor) {
        this.surfaceTextureHelper = surfaceTextureHelper;
        this.bitmapFrameProcessor = bitmapFrameProcessor;
        yuvFrame = new YuvFrame();
        yuvConverter = new YuvConverter();
        // One texture id, filled by the blocking call below before the constructor returns and
        // reused for every upload.
        textures = new int[1];
        ThreadUtils.invokeAtFrontUninterruptibly(surfaceTextureHelper.getHandler(), () -> {
            GLES20.glGenTextures(1, textures, 0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        });
        rotationMatrix = new Matrix();

        windowService = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
    }

    @Override
    public void onCapturerStarted(boolean success) {
        // do nothing
    }

    @Override
    public void onCapturerStopped() {
        // do nothing
    }

    @Override
    public void setSink(VideoSink videoSink) {
        this.videoSink = videoSink;
    }

    @Override
    public void onFrameCaptured(final VideoFrame videoFrame) {
        VirtualBackgroundEnum virtualBackgroundEnum = bitmapFrameProcessor.getVirtualBackgroundEnum();
        // In NONE mode the camera frame goes to the sink as is, with no copy or retain.
        if (virtualBackgroundEnum == VirtualBackgroundEnum.NONE) {
            videoSink.onFrame(videoFrame);
            return;
        }
        shouldProcessFrame = !shouldProcessFrame;
        // Every other frame returns without reaching the sink, which halves the output rate while
        // a background is active.
        if (!shouldProcessFrame) {
            return;
        }
        int rotation = videoFrame.getRotation();
        int screenRotation = windowService.getDefaultDisplay().getRotation();
        boolean isLandscape = screenRotation == Surface.ROTATION_90 || screenRotation == Surface.ROTATION_270;
        // For example, frame rotation 270 on a landscape screen becomes 450, which rotates the
        // same as 90.
        if (isLandscape) {
            rotation += 180;
        }
        yuvFrame.fromVideoFrame(videoFrame, 0, System.currentTimeMillis());
        Bitmap bitmap = yuvFrame.getBitmap();

        rotationMatrix.reset();
        // Flips vertically first, then rotates, so the processor receives an upright bitmap.
        rotationMatrix.postScale(1, -1);
        rotationMatrix.postRotate(rotation);
        Bitmap frameBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), rotationMatrix, true);
        yuvFrame.dispose();

        int finalRotation = rotation;
        // The frame is retained because it is used after this method returns. postBitmap and the
        // error path each release it exactly once.
        videoFrame.retain();
        bitmapFrameProcessor.addBgToFrame(frameBitmap, new BitmapFrameProcessor.FrameProcessedListener() {
            @Override
            public void onBitmapFrameProcessed(Bitmap bitmap) {
                // Undoes the earlier rotation; for example, 270 is followed by 90, for 360 in
                // total.
                bitmap = BitmapUtils.rotateBitmap(bitmap, 360 - finalRotation);

                postBitmap(bitmap, videoFrame);
            }

            @Override
            public void onBitmapFrameProcessingError() {
                // If segmentation fails, the unprocessed frame is forwarded instead.
                videoSink.onFrame(videoFrame);
                videoFrame.release();
            }
        });
    }

    private void postBitmap(Bitmap bitmap, VideoFrame videoFrame) {
        // GL calls must run on the helper's handler thread, which owns the context the texture was
        // created in.
        surfaceTextureHelper.getHandler().post(() -> {
            TextureBufferImpl textureBuffer = new TextureBufferImpl(bitmap.getWidth(), bitmap.getHeight(), VideoFrame.TextureBuffer.Type.RGB, textures[0], new Matrix(), surfaceTextureHelper.getHandler(), yuvConverter, null);

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            // Uploads the bitmap into the shared texture, which the converter then reads into an
            // I420 buffer.
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);

            VideoFrame.I420Buffer i420Buf = yuvConverter.convert(textureBuffer);
            // Keeps the camera frame's rotation and timestamp; afterwards the output, the retained
            // input, the texture buffer and the bitmap are all released.
            VideoFrame outFrame = new VideoFrame(i420Buf, videoFrame.getRotation(), videoFrame.getTimestampNs());
            videoSink.onFrame(outFrame);

            outFrame.release();
            videoFrame.release();
            textureBuffer.release();
            bitmap.recycle();
        });
    }
}
