/*
 * Reports device connectivity as a boolean, either once through getConnectivityStatus or as a
 * stream. The stream reuses OnSubscribeBroadCastRegister to hear connectivity-change broadcasts.
 * For each broadcast it re-reads the active network and ignores the Intent's contents.
 */
package com.elnelio.android.network.networkdetector;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import rx.Observable;
import rx.functions.Func1;

public class RxNetworkDetector {
    private RxNetworkDetector() {
        // This class is not publicly instantiable
    }

    public static boolean getConnectivityStatus(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public static Observable<Boolean> stream(final Context context) {
        final Context applicationContext = context.getApplicationContext();
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

        // startWith(null) makes the first emission the status at subscription time, before any
        // broadcast arrives. distinctUntilChanged then drops repeats, so broadcasts reading
        // connected, connected, disconnected emit only true, then false.
        return Observable.create(new OnSubscribeBroadCastRegister(context, intentFilter))
                .startWith((Intent) null)
                .map(new Func1<Intent, Boolean>() {
                    @Override
                    public Boolean call(Intent intent) {
                        return RxNetworkDetector.getConnectivityStatus(applicationContext);
                    }
                })
                .distinctUntilChanged();
    }
}
