/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** Sits between a capturer and its source, and hands on (changed) frames to its sink. */
public interface VideoProcessor extends CapturerObserver {
    void setSink(VideoSink sink);
}
