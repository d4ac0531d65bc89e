/*
 * Copies WebRTC video frames into a reused NV21 byte array and makes an ARGB bitmap from it on
 * demand. fromVideoFrame chooses a full copy or a centered square crop and stores the given
 * version as timestamp. Any failure in it clears the data through dispose. copyPlanes converts to
 * I420 and interleaves chroma as V then U. getBitmap converts NV21 to ARGB with libyuv and reuses
 * one bitmap while the size matches. planeLock guards the array and size fields between threads.
 */
package fi.torrarex.nubomedia.webrtcpeerandroid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import io.github.zncmn.libyuv.YuvConvert;
import io.github.zncmn.libyuv.YuvFormat;

import java.nio.ByteBuffer;

import org.webrtc.VideoFrame;

public class YuvFrame {

    public int width;
    public int height;
    public byte[] nv21Buffer;
    public int rotationDegree;
    public long timestamp;

    private Context ctx;

    /**
     * Java monitors are reentrant, so copyPlanes can take this lock again while fromVideoFrame
     * already holds it.
     */
    private final Object planeLock = new Object();
    private Bitmap bitmap;
    private final YuvConvert yuvConverter = new YuvConvert();
    /**
     * Processing values are bit flags, tested with a bitwise AND.
     */
    public static final int PROCESSING_NONE = 0;
    public static final int PROCESSING_CROP_TO_SQUARE = 1;

    public YuvFrame(){}

    public YuvFrame(VideoFrame videoFragme, int processing, Context context) {
      ctx  = context;
    }

    public void fromVideoFrame(VideoFrame videoFragme, int processing, long version) {

        Log.d("YuvFrame", "bitmap: fromVideoFrame: videoFragme: " + videoFragme);

        if (videoFragme == null) {
            return;
        }

        synchronized (planeLock) {
            try {
                // timestamp holds the caller's version number, not the frame's own timestamp.
                timestamp = version;
                if (PROCESSING_CROP_TO_SQUARE == (processing & PROCESSING_CROP_TO_SQUARE)) {
                    copyPlanesCropped(videoFragme.getBuffer());
                } else {
                    copyPlanes(videoFragme.getBuffer());
                }
            } catch (Throwable ignored) {
                // Catching Throwable, even out-of-memory, clears the buffer, so hasData returns
                // false after a failed copy.
                dispose();
            }
        }
    }

    /**
     * Afterwards getBitmap returns null, and any bitmap returned before is recycled and can no
     * longer be drawn.
     */
    public void dispose() {
        Log.d("YuvFrame", "bitmap: dispose: ");
        nv21Buffer = null;

        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }

    }

    public boolean hasData() {
        return (nv21Buffer != null);
    }

    private void copyPlanes(final VideoFrame.Buffer videoFrameBuffer) {

        Log.d("YuvFrame", "bitmap: copyPlanes: videoFrameBuffer: " + videoFrameBuffer);

        // toI420 gives back a buffer this method must release, which it does once copying is done.
        final VideoFrame.I420Buffer i420Buffer = (videoFrameBuffer != null)
                ? videoFrameBuffer.toI420()
                : null;
        if (i420Buffer == null) {
            return;
        }

        synchronized (planeLock) {
            width = i420Buffer.getWidth();
            height = i420Buffer.getHeight();

            // Luma takes width*height bytes and interleaved chroma takes width*(height/2); for
            // example, 640x480 gives 307200 + 153600 = 460800 bytes.
            final int nv21Size = width * height + width * (height / 2);
            final int uPlaneOffset = width * height;

            // nv21 is width * height * 1.5 (4:2:0) for uncompressed bitmap
            // check if we have created a buffer the first time or if it is now the wrong size
            if ((nv21Buffer == null) || (nv21Buffer.length != nv21Size)) {
                nv21Buffer = null; // Free old byte buffer
                nv21Buffer = new byte[nv21Size];
                Log.d("YuvFrame", "bitmap: copyPlanes: buffer added in nv21Buffer");
            } else {
                Log.d("YuvFrame", "bitmap: copyPlanes: buffer **NOT** added in nv21Buffer");
            }

            final ByteBuffer yBuffer = i420Buffer.getDataY();
            final ByteBuffer uBuffer = i420Buffer.getDataU();
            final ByteBuffer vBuffer = i420Buffer.getDataV();
            final int yStride = i420Buffer.getStrideY();
            final int uStride = i420Buffer.getStrideU();
            final int vStride = i420Buffer.getStrideV();

            // fill the buffer by plane
            for (int row = 0; row < height; row++) {
                for (int col = 0; col < width; col++) {
                    // Strides can exceed width because of row padding, so each row is copied byte
                    // by byte and the padding is skipped.
                    nv21Buffer[row * width + col] =
                            yBuffer.get(row * yStride + col);
                }
            }

            for (int row = 0; row < height / 2; row++) {
                for (int col = 0; col < width / 2; col++) {
                    // Each chroma row of width/2 samples fills width bytes as V,U pairs: column 0
                    // puts V at offset+0 and U at offset+1, which is NV21 order.
                    nv21Buffer[uPlaneOffset + row * width + col * 2 + 1] =
                            uBuffer.get(row * uStride + col);
                    nv21Buffer[uPlaneOffset + row * width + col * 2] =
                            vBuffer.get(row * vStride + col);
                }
            }

            i420Buffer.release();
        }
    }

    /**
     * Crops the centered square whose side is the shorter dimension, without scaling: 1280x720
     * gives xOffset (1280-720)/2 = 280 and a 720x720 crop, and 720x1280 gives yOffset 280.
     */
    private void copyPlanesCropped(final VideoFrame.Buffer videoFrameBuffer) {

        Log.d("YuvFrame", "bitmap: copyPlanesCropped: videoFrameBuffer: " + videoFrameBuffer);

        if (videoFrameBuffer == null) {
            return;
        }

        synchronized (planeLock) {
            final int inputWidth = videoFrameBuffer.getWidth();
            final int inputHeight = videoFrameBuffer.getHeight();
            VideoFrame.Buffer croppedBuffer;


            if (inputWidth > inputHeight) {
                final int width = inputHeight;

                final int xOffset = (inputWidth - width) / 2;
                final int yOffset = 0;
                final int height = inputHeight;
                final int outWidth = width;
                final int outHeight = height;
                croppedBuffer = videoFrameBuffer.cropAndScale(xOffset, yOffset, width, height, outWidth, outHeight);
                copyPlanes(croppedBuffer);
                // cropAndScale returns a new buffer owned by the caller, so it is released once
                // copyPlanes has copied it.
                croppedBuffer.release();
            } else {
                final int height = inputWidth;

                final int xOffset = 0;
                final int yOffset = (inputHeight - height) / 2;
                final int width = inputWidth;
                final int outWidth = width;
                final int outHeight = height;
                croppedBuffer = videoFrameBuffer.cropAndScale(xOffset, yOffset, width, height, outWidth, outHeight);
                copyPlanes(croppedBuffer);
                croppedBuffer.release();
            }
        }
    }

    public Bitmap getBitmap() {

        Log.d("YuvFrame", "bitmap: getBitmap: nv21Buffer: " + nv21Buffer);

        synchronized (planeLock) {
            if (nv21Buffer == null) {
                return null;
            }

            Log.d("YuvFrame", "bitmap: getBitmap: width: " + width + ", height: " + height);

            // ARGB_8888 needs 4 bytes per pixel, and this array is allocated again on every call.
            byte[] byteBuffer = new byte[width * height * 4];

            yuvConverter.toARGB(nv21Buffer, byteBuffer, width, height, YuvFormat.NV21);

            // The bitmap is reused while its size matches the frame, possibly one made by
            // createBitmap.
            if ((bitmap == null) || (bitmap.getWidth() != width) || (bitmap.getHeight() != height)) {
                bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            }

            Log.d("YuvFrame", "bitmap: getBitmap: bitmap: " + bitmap + ", buffer: " + byteBuffer);
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(byteBuffer));

            // Returns the internal bitmap itself, so the next getBitmap overwrites its pixels and
            // dispose recycles it.
            return bitmap;
        }
    }

    /**
     * Pre-allocates the bitmap that getBitmap reuses, but only when the frame has the same width
     * and height.
     */
    public void createBitmap(int width, int height) {

        Log.d("YuvFrame", "bitmap: createBitmap: width: " + width + ", height: " + height + ", bitmap: ");

        // The bitmap is recreated only when the width or height differs.
        if((bitmap == null) || (bitmap.getWidth() != width) || (bitmap.getHeight() != height)) {
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
    }

}
