/*
 * Keeps an auth token in the private TEMP_PREFS SharedPreferences file; both public methods are
 * synchronized on the class.
 */
package com.elnelio.android.localstorage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

public class TempPreference {

    private static final String TEMP_PREFS = "TEMP_PREFS";

    private static final String AUTH_KEY = "AUTH_KEY";

    private static SharedPreferences getPreference(final Context context) {
        return context.getSharedPreferences(TEMP_PREFS, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getPreferenceEditor(final Context context) {
        return getPreference(context).edit();
    }

    public synchronized static void saveAuthToken(final Context context, final String authToken) {
        // commit writes synchronously, so the token is on disk when the method returns; a null
        // token is stored as null.
        getPreferenceEditor(context)
                .putString(AUTH_KEY, authToken)
                .commit();
    }

    public synchronized static String getAuthToken(final Context context) {
        // Returns null when no token has been saved.
        return getPreference(context).getString(AUTH_KEY, null);
    }

}
