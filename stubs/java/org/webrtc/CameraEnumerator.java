/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** Lists the device's cameras and makes a capturer for one. */
public interface CameraEnumerator {
    String[] getDeviceNames();

    boolean isFrontFacing(String deviceName);

    CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler);
}
