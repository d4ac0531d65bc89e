/*
 * Preview choices, each holding the id string returned by getIdString.
 */
package com.elnelio.android.ui.utils;

public enum PreviewId {
    PREVIEW_NONE("0"),
    PREVIEW_BLUR("-1"),
    PREVIEW_IMAGE("");

    private final String idString;

    PreviewId(String id){
        idString = id;
    }

    public String getIdString() {
        return idString;
    }
}
