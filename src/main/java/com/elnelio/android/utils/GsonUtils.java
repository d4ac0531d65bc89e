package com.elnelio.android.utils;

import com.google.gson.Gson;

/**
 * One shared Gson for the app's own JSON (Gson is thread-safe).
 */
public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getInstance() {
        return GSON;
    }
}
