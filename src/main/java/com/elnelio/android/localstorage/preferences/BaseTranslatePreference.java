/*
 * Base for locale-specific SharedPreferences files: a subclass maps each Locale to a file name,
 * and both helpers open that file in private mode, one for reading and one returning a fresh
 * editor.
 */
package com.elnelio.android.localstorage.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Locale;

public abstract class BaseTranslatePreference {

    public static final String TIMESTAMP = "TIMESTAMP";

    protected SharedPreferences getPreference(final Context context, final Locale locale) {
        return context.getSharedPreferences(getPreferenceName(locale), Context.MODE_PRIVATE);
    }

    protected SharedPreferences.Editor getPreferenceEditor(final Context context, final Locale locale) {
        return context.getSharedPreferences(getPreferenceName(locale), Context.MODE_PRIVATE).edit();
    }

    protected abstract String getPreferenceName(Locale locale);

}
