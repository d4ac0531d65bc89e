/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import java.nio.ByteBuffer;

/** One video frame: a buffer of pixels with its rotation and time. */
public class VideoFrame {
    private final Buffer buffer;
    private final int rotation;
    private final long timestampNs;

    public VideoFrame(Buffer buffer, int rotation, long timestampNs) {
        this.buffer = buffer;
        this.rotation = rotation;
        this.timestampNs = timestampNs;
    }

    public Buffer getBuffer() {
        return buffer;
    }

    public int getRotation() {
        return rotation;
    }

    public long getTimestampNs() {
        return timestampNs;
    }

    public void retain() {
        buffer.retain();
    }

    public void release() {
        buffer.release();
    }

    /** The pixels of a frame, in any layout. */
    public interface Buffer {
        int getWidth();

        int getHeight();

        I420Buffer toI420();

        /** Holds the buffer once more; each retain needs its own release. */
        void retain();

        void release();

        Buffer cropAndScale(int cropX, int cropY, int cropWidth, int cropHeight, int scaleWidth,
                int scaleHeight);
    }

    /** Pixels as planes of Y, U and V, the chroma planes at half size. */
    public interface I420Buffer extends Buffer {
        ByteBuffer getDataY();

        ByteBuffer getDataU();

        ByteBuffer getDataV();

        int getStrideY();

        int getStrideU();

        int getStrideV();
    }

    /** Pixels held in an OpenGL texture. */
    public interface TextureBuffer extends Buffer {
        enum Type {
            OES, RGB
        }
    }
}
