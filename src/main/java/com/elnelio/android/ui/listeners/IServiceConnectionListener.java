package com.elnelio.android.ui.listeners;

/**
 * Told when the conference service is bound or lost.
 */
public interface IServiceConnectionListener {
    void onServiceConnected();

    void onServiceDisconnected();
}
