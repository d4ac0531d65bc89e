/*
 * Turns an epoch timestamp into a short relative label such as "now", "5 min" or "yesterday". It
 * returns null for times in the future and for times that are not positive.
 */
package com.elnelio.android.ui.utils;

public class TimeAgo {
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

    public static String getTimeAgo(long time) {
        // Values under 10^12 are taken as seconds and converted to milliseconds; for example,
        // 1,600,000,000 becomes 1,600,000,000,000.
        if (time < 1000000000000L) time *= 1000;
        long now = System.currentTimeMillis();
        if (time <= now && time > 0) {
            final long diff = now - time;
            if (diff < MINUTE_MILLIS) {
                return "now";
            } else if (diff < 2 * MINUTE_MILLIS) {
                return "1 min";
            } else if (diff < 50 * MINUTE_MILLIS) {
                // Integer division truncates, so 49 minutes reports "49 min" and 5 hours 40
                // minutes reports "5 hours". Any gap from 50 up to 90 minutes reports "1 hour".
                return diff / MINUTE_MILLIS + " min";
            } else if (diff < 90 * MINUTE_MILLIS) {
                return "1 hour";
            } else if (diff < 24 * HOUR_MILLIS) {
                return diff / HOUR_MILLIS + " hours";
            } else if (diff < 48 * HOUR_MILLIS) {
                return "yesterday";
            } else {
                return diff / DAY_MILLIS + " days";
            }
        } else {
            return null;
        }
    }

}
