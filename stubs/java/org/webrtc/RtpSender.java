/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** Sends one local track to the peer, within its parameters. */
public class RtpSender {
    private final MediaStreamTrack track;
    private RtpParameters parameters = new RtpParameters();

    RtpSender(MediaStreamTrack track) {
        this.track = track;
    }

    public MediaStreamTrack track() {
        return track;
    }

    public RtpParameters getParameters() {
        return parameters;
    }

    public boolean setParameters(RtpParameters parameters) {
        this.parameters = parameters;
        return true;
    }
}
