package com.elnelio.android.utils;

/**
 * Turns models into text for the log.
 */
public final class ObjectUtils {

    private ObjectUtils() {
    }

    /**
     * The object as JSON; "null" for null.
     */
    public static String deserializeObjectToString(Object object) {
        return GsonUtils.getInstance().toJson(object);
    }
}
