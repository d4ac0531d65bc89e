/*
 * Stores and reads one application id string in a private SharedPreferences file.
 * storeApplicationId and getApplicationId use the same file name and key, so a value written by
 * one is the value returned by the other.
 */
package basic.framework.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class ApplicationIdPreference {
    private static final String APPLICATION_ID_PREF = "APPLICATION_ID_PREF";
    private static final String APPLICATION_ID = "APPLICATION_ID";

    public static void storeApplicationId(Context context, String applicationId) {
        SharedPreferences preference = context.getSharedPreferences(APPLICATION_ID_PREF, Context.MODE_PRIVATE);
        preference.edit().putString(APPLICATION_ID, applicationId).apply();
    }

    public static String getApplicationId(Context context) {
        SharedPreferences preference = context.getSharedPreferences(APPLICATION_ID_PREF, Context.MODE_PRIVATE);
        // Returns null when no id has been stored yet.
        return preference.getString(APPLICATION_ID, null);
    }
}
