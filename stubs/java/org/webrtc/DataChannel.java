/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** A data channel of a connection; this stand-in never opens one. */
public class DataChannel {

    /** One message on a channel. */
    public static class Buffer {
    }
}
