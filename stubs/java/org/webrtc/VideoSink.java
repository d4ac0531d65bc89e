/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** Takes video frames, e.g. to draw them. */
public interface VideoSink {
    void onFrame(VideoFrame frame);
}
