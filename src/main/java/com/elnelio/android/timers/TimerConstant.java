/*
 * Polling types, which TimerManager also uses as timer ids, and their periods in milliseconds: 5 *
 * 60 * 1000 = 300000 for log sync and 30000 for stats.
 */
package com.elnelio.android.timers;

import java.util.Arrays;
import java.util.List;

public interface TimerConstant {
    interface PollingType {
        int LOG_SYNC = 1;
        int CLUB_STATS = 2;
        List<Integer> LIST = Arrays.asList(LOG_SYNC, CLUB_STATS);
    }

    interface PollingInterval {
        long LOG_SYNC = 5 * 60 * 1000;
        long CLUB_STATS = 30 * 1000;
    }

    @Deprecated
    long CLUBBED_BITRATE_INTERVAL = 30 * 1000L;
}
