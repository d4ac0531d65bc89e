/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** The OpenGL context that renderers and capturers share. */
public interface EglBase {

    /** The shareable context handle. */
    interface Context {
    }

    static EglBase create() {
        Context context = new Context() {
        };
        return () -> context;
    }

    Context getEglBaseContext();

    /** Frees the context; the stand-in holds none. */
    default void release() {
    }
}
