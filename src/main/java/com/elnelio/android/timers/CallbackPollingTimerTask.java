/*
 * Deprecated TimerTask that holds a polling type and an ITimerTaskCallback whose single method
 * takes that polling type.
 */
package com.elnelio.android.timers;

import com.elnelio.android.ui.utils.LogUtil;

import java.util.TimerTask;

@Deprecated
public class CallbackPollingTimerTask extends TimerTask {
    private static final String TAG = CallbackPollingTimerTask.class.getCanonicalName();
    private final int pollingType;
    private ITimerTaskCallback callback;

    public CallbackPollingTimerTask(int pollingType, ITimerTaskCallback callback) {
        this.pollingType = pollingType;
        this.callback = callback;
    }

    @Override
    public void run() {
        //todo change thread of running to main thread & make use of callback
        LogUtil.debugLog(TAG, "run on Thread: " + Thread.currentThread().getName());
    }

    /**
     * Drops the callback reference before cancelling, so the task keeps no link to the callback
     * object while the Timer queue may still hold the cancelled task.
     */
    @Override
    public boolean cancel() {
        this.callback = null;
        return super.cancel();
    }

    public interface ITimerTaskCallback {
        void performTaskOnScheduledTime(int pollingType);
    }
}
