/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import java.nio.ByteBuffer;

/** An I420 buffer in Java memory. */
public class JavaI420Buffer implements VideoFrame.I420Buffer {
    private final int width;
    private final int height;
    private final ByteBuffer dataY;
    private final ByteBuffer dataU;
    private final ByteBuffer dataV;

    private JavaI420Buffer(int width, int height) {
        this.width = width;
        this.height = height;
        dataY = ByteBuffer.allocateDirect(width * height);
        dataU = ByteBuffer.allocateDirect(((width + 1) / 2) * ((height + 1) / 2));
        dataV = ByteBuffer.allocateDirect(((width + 1) / 2) * ((height + 1) / 2));
    }

    public static JavaI420Buffer allocate(int width, int height) {
        return new JavaI420Buffer(width, height);
    }

    @Override
    public ByteBuffer getDataY() {
        return dataY;
    }

    @Override
    public ByteBuffer getDataU() {
        return dataU;
    }

    @Override
    public ByteBuffer getDataV() {
        return dataV;
    }

    @Override
    public int getStrideY() {
        return width;
    }

    @Override
    public int getStrideU() {
        return (width + 1) / 2;
    }

    @Override
    public int getStrideV() {
        return (width + 1) / 2;
    }

    @Override
    public int getWidth() {
        return width;
    }

    @Override
    public int getHeight() {
        return height;
    }

    @Override
    public VideoFrame.I420Buffer toI420() {
        return this;
    }

    /**
     * Empty here, as is release, so nothing is counted or freed; in WebRTC, retain and release
     * keep a reference count and the last release frees the buffer.
     */
    @Override
    public void retain() {
    }

    @Override
    public void release() {
    }

    /** Crops, then scales by taking the nearest pixel. */
    @Override
    public VideoFrame.Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight,
            int scaleWidth, int scaleHeight) {
        // Always copies into a new buffer, picking the nearest source pixel; WebRTC's version
        // scales with filtering in native code.
        JavaI420Buffer out = allocate(scaleWidth, scaleHeight);
        copy(dataY, getStrideY(), cropX, cropY, cropWidth, cropHeight, out.dataY, out.getStrideY(),
                scaleWidth, scaleHeight);
        copy(dataU, getStrideU(), cropX / 2, cropY / 2, cropWidth / 2, cropHeight / 2, out.dataU,
                out.getStrideU(), (scaleWidth + 1) / 2, (scaleHeight + 1) / 2);
        copy(dataV, getStrideV(), cropX / 2, cropY / 2, cropWidth / 2, cropHeight / 2, out.dataV,
                out.getStrideV(), (scaleWidth + 1) / 2, (scaleHeight + 1) / 2);
        return out;
    }

    private static void copy(ByteBuffer src, int srcStride, int x, int y, int w, int h,
            ByteBuffer dst, int dstStride, int dw, int dh) {
        for (int row = 0; row < dh; row++) {
            for (int col = 0; col < dw; col++) {
                dst.put(row * dstStride + col,
                        src.get((y + row * h / dh) * srcStride + x + col * w / dw));
            }
        }
    }
}
