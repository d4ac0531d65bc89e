package com.elnelio.android.utils;

/**
 * The app's product flavors; NetworkConstants and WebRTCConnectionManager pick their servers by
 * these names.
 */
public enum AppFlavors {
    prod, qaPhase1, qaPhase2, qaPhase3, dev
}
