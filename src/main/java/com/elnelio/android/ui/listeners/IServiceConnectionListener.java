package com.elnelio.android.ui.listeners;

/**
 * Told when the meeting service is bound and unbound.
 */
public interface IServiceConnectionListener {

    void onServiceConnected();

    void onServiceDisconnected();
}
