/*
 * Deprecated TimerTask. On each scheduled run it pushes clubbed statistics to the server through
 * Utils with the flag false, using the context passed to the constructor. PollingTimerTask's
 * CLUB_STATS case makes the same call.
 */
package com.elnelio.android.timers;

import android.content.Context;

import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.utils.Utils;

import java.util.TimerTask;

@Deprecated
public class BitrateTimerTask extends TimerTask {
    public static final String TAG = BitrateTimerTask.class.getCanonicalName();
    private Context context;

    public BitrateTimerTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        LogUtil.debugLog(TAG, "run: 30 seconds sendBitrate and receivedBitrate to server");
        Utils.sendClubbedDataToServer(context,false);
    }
}
