/*
 * Static queries on the current active network: whether it is usable, plus its legacy type code
 * and name. All three methods are synchronized on the class, so concurrent callers run them one at
 * a time.
 */
package com.elnelio.android.network.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;

/**
 * Utilities on Android Device Network type and info
 */

public final class NetworkUtil {

    public static synchronized Boolean isNetworkAvailable(final Context context) {

        final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        Boolean isAvailable = false;

        // From API 23 the active Network's capabilities decide, and only Wi-Fi or cellular
        // transport counts. An active network with another transport, such as Ethernet, reports
        // false. Older releases fall back to NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            final Network network = cm.getActiveNetwork();
            if (network != null) {
                final NetworkCapabilities nwc = cm.getNetworkCapabilities(network);
                isAvailable = nwc != null && (nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR));
            }
        } else {
            final NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            isAvailable = networkInfo != null && networkInfo.isConnected();

        }
        return isAvailable;
    }

    public static synchronized int getNetworkType(final Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            return activeNetInfo.getType();
        } else {
            // -100 marks the case with no active network. Other results are ConnectivityManager
            // TYPE_ constants such as TYPE_WIFI.
            return -100; // No network Interface
        }
    }

    public static synchronized String getNetworkTypeName(final Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetInfo = conMan.getActiveNetworkInfo();
        if (activeNetInfo != null) {
            return activeNetInfo.getTypeName();
        } else {
            // Returns an empty name when there is no active network.
            return ""; // No network Interface
        }
    }
}
