/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/**
 * Reads a texture back as I420. Without OpenGL there are no pixels to read: the frame comes out
 * black, at the texture's size.
 */
public class YuvConverter {

    public VideoFrame.I420Buffer convert(VideoFrame.TextureBuffer textureBuffer) {
        JavaI420Buffer buffer = JavaI420Buffer.allocate(textureBuffer.getWidth(), textureBuffer.getHeight());
        for (int i = 0; i < buffer.getDataU().capacity(); i++) {
            buffer.getDataU().put(i, (byte) 128);
            buffer.getDataV().put(i, (byte) 128);
        }
        return buffer;
    }

    public void release() {
    }
}
