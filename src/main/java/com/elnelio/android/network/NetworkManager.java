/*
 * Tracks whether the device has a connected network. initialize sets the first value from
 * NetworkUtil and registers a connectivity receiver that posts each change as a NetworkEvent on
 * RxBus. The singleton's subscriber, registered in the constructor, updates the flag from each
 * event. isNetworkAvailable returns false until initialize runs.
 */
package com.elnelio.android.network;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import basic.framework.receivers.NetworkConnectivityReceiver;

import com.elnelio.android.events.NetworkEvent;
import com.elnelio.android.network.utils.NetworkUtil;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;

public class NetworkManager {

    private volatile boolean isNetworkAvailable = false;
    private static NetworkManager ourInstance = new NetworkManager();
    private Context context;

    public static NetworkManager getInstance() {
        return ourInstance;
    }

    public static void initialize(Context context) {
        // The application context is used so the receiver is not tied to an activity's lifetime.
        ourInstance.context = context.getApplicationContext();
        ourInstance.isNetworkAvailable = NetworkUtil.isNetworkAvailable(context);
        // Each connectivity change is posted as the NetworkEvent networkEventCallback waits for.
        ourInstance.context.registerReceiver(new NetworkConnectivityReceiver() {
            @Override
            public void onNetworkChanged(boolean isNetworkAvailable, NetworkInfo.DetailedState detailedState, int type) {
                RxBus.get().post(new NetworkEvent(detailedState, type));
            }
        }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    /**
     * Instance fields are initialized before the constructor body runs, so this object already
     * exists when the constructor registers it.
     */
    private Object networkEventCallback = new Object() {
        @Subscribe
        public void onNetworkChanged(NetworkEvent event) {
            // Any state other than CONNECTED, including CONNECTING, makes the network count as
            // unavailable.
            if (NetworkInfo.DetailedState.CONNECTED.equals(event.detailedState)) {
                isNetworkAvailable = true;
            } else {
                isNetworkAvailable = false;
            }
        }
    };

    private NetworkManager() {
        RxBus.get().register(networkEventCallback);
    }

    public synchronized boolean isNetworkAvailable() {
        return isNetworkAvailable;
    }
}
