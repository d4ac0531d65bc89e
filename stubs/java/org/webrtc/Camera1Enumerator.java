/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import android.content.Context;
import android.hardware.Camera;

/** The device's cameras as the old camera API lists them; its capturers start and stop. */
public class Camera1Enumerator implements CameraEnumerator {

    /**
     * The captureToTexture flag is ignored here; in WebRTC it chooses between texture frames and
     * byte-buffer frames.
     */
    public Camera1Enumerator(boolean captureToTexture) {
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(i, info);
            names[i] = "Camera " + i + ", Facing "
                    + (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        return deviceName.endsWith("front");
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName,
            CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        return new Capturer(deviceName, eventsHandler);
    }

    private class Capturer implements CameraVideoCapturer {
        private String name;
        private final CameraEventsHandler events;
        private CapturerObserver observer;

        Capturer(String name, CameraEventsHandler events) {
            this.name = name;
            this.events = events;
        }

        @Override
        public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
            this.observer = observer;
        }

        @Override
        public void startCapture(int width, int height, int framerate) {
            if (events != null) {
                events.onCameraOpening(name);
            }
            // Reports the start at once, with no camera opened and no frames sent, where WebRTC
            // opens the camera and delivers frames to the observer.
            observer.onCapturerStarted(true);
        }

        @Override
        public void stopCapture() {
            observer.onCapturerStopped();
            if (events != null) {
                events.onCameraClosed();
            }
        }

        /**
         * Does nothing here, while WebRTC's capturer restarts capture at the new format.
         */
        @Override
        public void changeCaptureFormat(int width, int height, int framerate) {
        }

        @Override
        public void dispose() {
        }

        @Override
        public boolean isScreencast() {
            return false;
        }

        @Override
        public void switchCamera(CameraSwitchHandler handler) {
            for (String other : getDeviceNames()) {
                if (isFrontFacing(other) != isFrontFacing(name)) {
                    name = other;
                    handler.onCameraSwitchDone(isFrontFacing(name));
                    return;
                }
            }
            handler.onCameraSwitchError("No camera to switch to");
        }
    }
}
