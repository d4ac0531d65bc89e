/*
 * Reads three configuration values from the private CONFIG_PREFS SharedPreferences file. Each
 * public getter is static and synchronized on the class, and logs its entry and result at DEBUG
 * level through the shared AppLogger. Missing entries come back as sentinels rather than errors:
 * null for the base URI and -1 for the timestamp and minimum signup age.
 */
package com.elnelio.android.localstorage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

public class ConfigPreference {

    private static final String TAG = ConfigPreference.class.getCanonicalName();
    private static final AppLogger logger = SingletonProvider.getLogger();

    private static final String CONFIG_PREFS = "CONFIG_PREFS";

    private static final String CONFIG_TIMESTAMP_KEY = "CONFIG_TIMESTAMP_KEY";
    /**
     * The stored key is the string BASE_URI_ADMIN, not the constant's name, which matters when the
     * same file is read or written elsewhere.
     */
    private static final String BASE_URI = "BASE_URI_ADMIN";
    private static final String MINIMUM_VALID_AGE_FOR_SIGNUP = "MINIMUM_VALID_AGE_FOR_SIGNUP";

    private static SharedPreferences getPreference(final Context context) {
        dLog("Entering getPreference with Context = " + context);
        final SharedPreferences prefs = context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE);
        dLog("Exiting getPreference; returning prefs = " + prefs);
        return prefs;
    }

    private static SharedPreferences.Editor getPreferenceEditor(final Context context) {
        dLog("Entering getPreferenceEditor with Context = " + context);
        final SharedPreferences.Editor editor = context.getSharedPreferences(CONFIG_PREFS, Context.MODE_PRIVATE).edit();
        dLog("Exiting getPreferenceEditor; returning SharedPreferences.Editor = " + editor);
        return editor;
    }

    public synchronized static String getBASE_URI(final Context context) {
        dLog("Entering getBASE_URI_ADMIN with Context = " + context);
        // A null default lets callers tell an absent base URI apart from a stored one.
        final String baseUriAdmin = getPreference(context).getString(BASE_URI, null);
        dLog("Exiting getBASE_URI_ADMIN; returning value = " + baseUriAdmin);
        return baseUriAdmin;
    }

    public synchronized static long getConfigTimeStamp(final Context context) {
        dLog("Entering getConfigTimeStamp with Context = " + context);
        // -1 marks that no config timestamp has been stored yet.
        final long configTimestamp = getPreference(context).getLong(CONFIG_TIMESTAMP_KEY, -1);
        dLog("Exiting getConfigTimeStamp; returning value = " + configTimestamp);
        return configTimestamp;
    }

    public synchronized static int getMINIMUM_VALID_AGE_FOR_SIGNUP(final Context context) {
        dLog("Entering getMinimumValidAgeForSignup with Context = " + context);
        // -1 is returned when no minimum age is stored, so a caller comparing an age against it
        // must treat -1 as missing rather than as a limit.
        final int minimumValidAgeForSignup = getPreference(context).getInt(MINIMUM_VALID_AGE_FOR_SIGNUP, -1);
        dLog("Exiting getMinimumValidAgeForSignup; returning value = " + minimumValidAgeForSignup);
        return minimumValidAgeForSignup;
    }

    /**
     * Messages are concatenated at each call site before reaching here, so that work happens even
     * when DEBUG output is filtered.
     */
    private static final void dLog(final String message) {
        logger.log(LogLevel.DEBUG, TAG, message);
    }

}
