/*
 * Owns one java.util.Timer per polling type, kept in a map keyed by that type, and starts or
 * cancels log-sync and club-stats polling. init must run before getInstance, which otherwise
 * returns null. A start while a timer of that type is already in the map does nothing. Cancelling
 * removes the entry, so a later start builds a fresh timer, because a cancelled Timer cannot
 * schedule again.
 */
package com.elnelio.android.timers;

import com.elnelio.android.ui.utils.LogUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TimerManager {

    private static final String TAG = TimerManager.class.getCanonicalName();
    /**
     * Keys are Long polling types, and Long compares by value, so new Long(2) finds the entry
     * stored under 2.
     */
    private HashMap<Long, HDVCTimer> timers;
    private static TimerManager sInstance;

    private TimerManager() {
        LogUtil.debugLog(TAG, "Constructor");
        timers = new HashMap<Long, HDVCTimer>();
    }

    /**
     * A repeated call keeps the first instance and its timers and only logs an error.
     */
    public static void init() {
        if (sInstance != null) {
            LogUtil.errorLog(TAG, "Calling init of TimerManager more than once");
            return;
        }
        LogUtil.debugLog(TAG, "init");
        sInstance = new TimerManager();
    }

    public static TimerManager getInstance() {
        if (sInstance == null) {
            LogUtil.warnLog(TAG, "Getting a null instance");
        }
        return sInstance;
    }

    /**
     * put replaces any earlier timer of the same type without cancelling it. The start methods
     * prevent this by checking getTimerOfType first.
     */
    private HDVCTimer createTimerOfType(int timerType) {
        LogUtil.debugLog(TAG, "createTimerOfType timerType : " + timerType);
        HDVCTimer timer = new HDVCTimer(new Long(timerType));
        timers.put(timer.getTimerId(), timer);
        return timer;
    }

    private HDVCTimer getTimerOfType(int timerType) {
        LogUtil.debugLog(TAG, "getTimerOfType timerType : " + timerType);
        return timers.get(new Long(timerType));
    }

    public void cancelTimer(HDVCTimer timer) {
        LogUtil.debugLog(TAG, "cancelTimer timer : " + timer);
        if (timer != null) {
            timers.remove(timer.getTimerId());
            timer.cancel();
        }
    }

    /**
     * Unlike the overload that takes a timer, this one also purges the cancelled timer's queue.
     * Types with no entry are ignored.
     */
    public void cancelTimer(int pollingType) {
        LogUtil.debugLog(TAG, "cancelTimer pollingType : " + pollingType);
        HDVCTimer timer = timers.remove(new Long(pollingType));
        if (timer != null) {
            LogUtil.debugLog("timer_removed", "timer removed");
            timer.cancel();
            timer.purge();
        }
    }


    public void cancelAllTimers() {
        LogUtil.debugLog(TAG, "cancelAllTimers timers count : " + timers.size());
        if (!timers.isEmpty()) {
            Iterator<Map.Entry<Long, HDVCTimer>> it = timers.entrySet().iterator();
            while (it.hasNext()) {
                Map.Entry<Long, HDVCTimer> pair = it.next();
                pair.getValue().cancel();
                it.remove(); // avoids a ConcurrentModificationException
            }
        }
    }

    /**
     * Cancels only timers whose ids appear in PollingType.LIST; entries stored under any other id
     * stay in the map.
     */
    public void cancelAllPollingTimers() {
        LogUtil.debugLog(TAG, "cancelAllPollingTimers");
        if (!timers.isEmpty()) {
            for (Integer pollingType : TimerConstant.PollingType.LIST) {
                cancelTimer(pollingType);
            }
        }
    }

    public void startLogSyncTimer() {
        HDVCTimer timer;
        if (getTimerOfType(TimerConstant.PollingType.LOG_SYNC) != null) {
            LogUtil.debugLog(TAG, "startLogSyncTimer Polling already going on");
            return;
        }
        LogUtil.debugLog(TAG, "startLogSyncTimer");

        timer = createTimerOfType(TimerConstant.PollingType.LOG_SYNC);
        // A delay of 0 runs the first sync at once on the timer thread, then every 300000 ms (5
        // minutes). schedule uses fixed delay, so each period counts from the actual start of the
        // previous run.
        timer.schedule(new PollingTimerTask(TimerConstant.PollingType.LOG_SYNC), 0, TimerConstant.PollingInterval.LOG_SYNC);

    }

    public void cancelLogSyncTimer() {
        LogUtil.debugLog(TAG, "cancelLogSyncTimer");
        cancelTimer(TimerConstant.PollingType.LOG_SYNC);
    }

    public void startClubStatsTimer() {
        HDVCTimer timer;
        if (getTimerOfType(TimerConstant.PollingType.CLUB_STATS) != null) {
            LogUtil.debugLog(TAG, "startClubStatsTimer Polling already going on");
            return;
        }
        LogUtil.debugLog(TAG, "startClubStatsTimer");

        timer = createTimerOfType(TimerConstant.PollingType.CLUB_STATS);
        // The first stats upload waits 30 * 1000 = 30000 ms, then repeats every 30000 ms with
        // fixed delay.
        timer.schedule(new PollingTimerTask(TimerConstant.PollingType.CLUB_STATS), 30 * 1000, TimerConstant.PollingInterval.CLUB_STATS);

    }

    public void cancelClubStatsTimer() {
        LogUtil.debugLog(TAG, "cancelClubStatsTimer");
        cancelTimer(TimerConstant.PollingType.CLUB_STATS);
    }


}
