/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

import java.util.Map;

/** One object of a statistics report, by its members' names. */
public class RTCStats {
    private final Map<String, Object> members;

    RTCStats(Map<String, Object> members) {
        this.members = members;
    }

    public Map<String, Object> getMembers() {
        return members;
    }
}
