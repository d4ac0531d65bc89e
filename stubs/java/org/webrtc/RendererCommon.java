/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** What renderers share: how a frame fits the view, and the renderer's events. */
public class RendererCommon {

    /** How a frame fits a view of another shape. */
    public enum ScalingType {
        SCALE_ASPECT_FIT, SCALE_ASPECT_FILL
    }

    /** Told of what a renderer draws. */
    public interface RendererEvents {
    }
}
