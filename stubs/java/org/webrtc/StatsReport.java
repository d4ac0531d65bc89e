/*
 * Stand-in for org.webrtc (Google's WebRTC for Android), a native media engine that can't run on a
 * JVM: only the classes and members the app calls, enough for its code to run; no media flows.
 */
package org.webrtc;

/** A statistics report of the older form: named values. */
public class StatsReport {
    public final Value[] values;

    public StatsReport(Value[] values) {
        this.values = values;
    }

    /** One named value. */
    public static class Value {
        public final String name;
        public final String value;

        public Value(String name, String value) {
            this.name = name;
            this.value = value;
        }
    }
}
