package basic.framework.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered for android.net.conn.CONNECTIVITY_CHANGE; reports each change with the state of the
 * active network (type -1 and DISCONNECTED when there is none).
 */
public abstract class NetworkConnectivityReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager == null ? null : connectivityManager.getActiveNetworkInfo();
        if (networkInfo == null) {
            onNetworkChanged(false, NetworkInfo.DetailedState.DISCONNECTED, -1);
        } else {
            onNetworkChanged(networkInfo.isConnected(), networkInfo.getDetailedState(), networkInfo.getType());
        }
    }

    public abstract void onNetworkChanged(boolean isNetworkAvailable, NetworkInfo.DetailedState detailedState, int type);
}
