/*
 * Keeps a LeakCanary on/off switch in a private preferences file. The stored value, off by
 * default, only counts in dev or QA flavors.
 */
package com.elnelio.android.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.elnelio.android.flavors.FlavorHelper;

public class DebugPreference {

    private static final String ENABLE_LEANK_CANARY = "ENABLE_LEANK_CANARY";

    private static final String PREF_NAME= "DEBUG_PREF_NAME";

    private static SharedPreferences getPrefs(final Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    private static SharedPreferences.Editor getPrefsEdit(final Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit();
    }

    public static boolean isLeakCanaryEnabled(final Context context) {
        // Both checks must pass, so a stored true is ignored in every other flavor.
        return (FlavorHelper.isDev() || FlavorHelper.isQa())
                && isLeakCanaryEnabledPrefValue(context);
    }

    protected static boolean isLeakCanaryEnabledPrefValue(final Context context) {
        return getPrefs(context).getBoolean(ENABLE_LEANK_CANARY, false);
    }

    public static void setLeakCanaryEnabled(final Context context, final boolean value) {
        // commit writes to disk synchronously on the calling thread; its boolean result is
        // dropped.
        getPrefsEdit(context).putBoolean(ENABLE_LEANK_CANARY, value).commit();
    }
}
