/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** One ICE candidate, for the media section it names. */
public class IceCandidate {
    public final String sdpMid;
    public final int sdpMLineIndex;
    public final String sdp;

    public IceCandidate(String sdpMid, int sdpMLineIndex, String sdp) {
        this.sdpMid = sdpMid;
        this.sdpMLineIndex = sdpMLineIndex;
        this.sdp = sdp;
    }
}
