/*
 * A heartbeat task that, once started, sends a small JSON message through the room API every five
 * seconds on its own Timer thread. The candidate type fixed at construction picks which connection
 * manager's static session time goes into the message and which per-instance counter is advanced.
 * startTimer must be called once; stopTimer cancels the Timer, and the task cannot be started
 * again afterwards.
 */
package com.elnelio.android.ui.utils;

import android.util.Log;

import com.google.gson.JsonObject;
import com.elnelio.android.kurento.connection.KurentoConnectionManager;
import com.elnelio.android.kurento.connection.KurentoH264ConnectionManager;
import com.elnelio.android.ui.model.Candidate;

import fi.torrarex.nubomedia.kurentoroomclientandroid.KurentoRoomAPI;

import java.util.Timer;
import java.util.TimerTask;

public class WatchDogTimer extends TimerTask {

    private static final long DELAY = 0;
    /**
     * Period in milliseconds between heartbeats; with DELAY 0 the first one goes out at once.
     */
    private static final long TIME_INTERVAL = 5000;
    private long heartBeatVP8Counter = 0;
    private long heartBeatH264Counter = 0;
    private long heartBeatScreenshareCounter = 0;
    private Timer timer = null;
    private String mHeartBeatSignal;
    private KurentoRoomAPI mKurentoApi;
    private Candidate.CandidateType candidateType;

    public WatchDogTimer(KurentoRoomAPI kurentoApi, Candidate.CandidateType type) {
        timer = new Timer();
        mKurentoApi = kurentoApi;
        this.candidateType = type;
        Log.i(getClass().getName(), "heartbeat " + mHeartBeatSignal);
    }

    @Override
    public void run() {
        // Each branch increments its counter before adding it, so the first heartbeat carries 1;
        // tst is the session value divided by 1000 with integer truncation. A type matching none
        // of the branches sends an empty object "{}".
        JsonObject params = new JsonObject();
        if (candidateType.equals(Candidate.CandidateType.VP8)) {

            LogUtil.debugLog("WatchDog", "VP8");
            heartBeatVP8Counter++;

            params.addProperty("req", "hrtbeat");
            params.addProperty("tst", (long) (KurentoConnectionManager.heartbeatSession / 1000L));
            params.addProperty("hbCounter", heartBeatVP8Counter);
        }
        else if (candidateType.equals(Candidate.CandidateType.CODEC)) {
            LogUtil.debugLog("WatchDog", "CODEC");
            heartBeatH264Counter++;

            params.addProperty("req", "hrtbeat");
            params.addProperty("tst",
                    (long) (KurentoH264ConnectionManager.heartbeatH264Session / 1000L));
            params.addProperty("hbCounter", heartBeatH264Counter);
        }else if (candidateType.equals(Candidate.CandidateType.SCREEN_SHARE)) {
            LogUtil.debugLog("WatchDog", "SCREEN_SHARE");
            heartBeatScreenshareCounter++;

            params.addProperty("req", "hrtbeat");
            params.addProperty("tst",
                    (long) (KurentoH264ConnectionManager.heartbeatScreenShareSession / 1000L));
            params.addProperty("hbCounter", heartBeatScreenshareCounter);
        }

        mHeartBeatSignal = params.toString();
        LogUtil.debugLog("WatchDog", mHeartBeatSignal);
        mKurentoApi.send(mHeartBeatSignal);
    }

    public void startTimer() {
        // A TimerTask can be scheduled only once, so a second call, or a call after stopTimer,
        // throws IllegalStateException. schedule uses fixed-delay timing, so a slow send pushes
        // later beats back.
        timer.schedule(this, DELAY, TIME_INTERVAL);
    }

    public void stopTimer() {
        timer.cancel();
        Log.i(getClass().getName(), "stopped heartbeats!!");
    }
}
