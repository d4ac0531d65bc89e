/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import java.util.Collections;
import java.util.List;

/** How a sender encodes: one encoding, sent or not, with its bitrate cap. */
public class RtpParameters {
    public final List<Encoding> encodings = Collections.singletonList(new Encoding());

    /** One encoding of the track. */
    public static class Encoding {
        public boolean active = true;
        public Integer maxBitrateBps;
    }
}
