/*
 * Value object implementing BaseEvent that holds a NetworkInfo detailed state and an integer
 * network type in final fields.
 */
package com.elnelio.android.events;

import android.net.NetworkInfo;

public class NetworkEvent implements BaseEvent {

    public final NetworkInfo.DetailedState detailedState;
    public final int networkType;

    public NetworkEvent(NetworkInfo.DetailedState detailedState, int networkType) {
        this.detailedState = detailedState;
        this.networkType = networkType;
    }
}
