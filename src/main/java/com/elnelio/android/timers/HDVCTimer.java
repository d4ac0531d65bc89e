/*
 * A java.util.Timer that carries a fixed id; TimerManager uses the polling type as that id.
 */
package com.elnelio.android.timers;

import java.util.Timer;

public class HDVCTimer extends Timer {

    private long timerId;

    public HDVCTimer(long timerId) {
        super();
        this.timerId = timerId;
    }

    public long getTimerId() {
        return timerId;
    }

}
