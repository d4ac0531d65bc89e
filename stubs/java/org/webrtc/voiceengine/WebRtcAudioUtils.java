/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc.voiceengine;

/** Process-wide choices between the engine's and the platform's audio effects. */
public final class WebRtcAudioUtils {
    private static boolean echoCanceler;
    private static boolean noiseSuppressor;
    private static boolean gainControl;

    public static void setWebRtcBasedAcousticEchoCanceler(boolean enable) {
        echoCanceler = enable;
    }

    public static void setWebRtcBasedNoiseSuppressor(boolean enable) {
        noiseSuppressor = enable;
    }

    public static void setWebRtcBasedAutomaticGainControl(boolean enable) {
        gainControl = enable;
    }

    public static boolean useWebRtcBasedAcousticEchoCanceler() {
        return echoCanceler;
    }

    public static boolean useWebRtcBasedNoiseSuppressor() {
        return noiseSuppressor;
    }

    public static boolean useWebRtcBasedAutomaticGainControl() {
        return gainControl;
    }
}
