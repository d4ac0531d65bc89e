/*
 * Returns a per-installation identifier, creating a random UUID on first use and keeping it in the
 * INSTALLATION_PREF file so later calls and launches read back the same value.
 */
package com.elnelio.android.localstorage.preferences;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.UUID;

public class InstallationIdPreference {

    private static final String INSTALLATION_PREF = "INSTALLATION_PREF";

    private static final String INSTALLATION_ID = "INSTALLATION_ID";

    public static String getInstallationId(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(INSTALLATION_PREF, Context.MODE_PRIVATE);
        String installationId = prefs.getString(INSTALLATION_ID, null);
        if (TextUtils.isEmpty(installationId)) {
            // Re-reading under the class lock means two threads that both saw no id store just one
            // UUID.
            synchronized (InstallationIdPreference.class) {
                installationId = prefs.getString(INSTALLATION_ID, null);
                if (TextUtils.isEmpty(installationId)) {
                    installationId = UUID.randomUUID().toString();
                    // apply updates the in-memory preferences at once, so the re-read above sees
                    // this value immediately.
                    prefs.edit().putString(INSTALLATION_ID, installationId).apply();
                }
            }
        }
        return installationId;
    }
}
