/*
 * TimerTask that runs repeatedly on its Timer's background thread. The polling type set at
 * construction picks the job: syncing logs, or sending clubbed statistics with the application
 * instance as context.
 */
package com.elnelio.android.timers;

import com.elnelio.android.App;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.utils.Utils;

import java.util.TimerTask;

public class PollingTimerTask extends TimerTask {
    private static final String TAG = PollingTimerTask.class.getCanonicalName();
    private int mPollingType;

    public PollingTimerTask(int pollingType) {
        this.mPollingType = pollingType;
    }

    @Override
    public void run() {
        LogUtil.debugLog(TAG, "run on Thread: " + Thread.currentThread().getName() + " PollingType: " + mPollingType);
        // Types other than LOG_SYNC and CLUB_STATS match no case and produce only the log line
        // above.
        switch (mPollingType) {
            case TimerConstant.PollingType.CLUB_STATS:
                LogUtil.debugLog(TAG, "run on CLUB_STATS");
                Utils.sendClubbedDataToServer(App.getInstance(), false);
                break;
            case TimerConstant.PollingType.LOG_SYNC:
                LogUtil.debugLog(TAG, "run on LOG_SYNC");
                Utils.syncLogs();
                break;
        }
    }
}
