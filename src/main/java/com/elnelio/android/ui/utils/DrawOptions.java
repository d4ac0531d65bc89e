/*
 * Each constant pairs a drawing tool option with the title string returned by getDrawOptionTitle.
 */
package com.elnelio.android.ui.utils;

public enum DrawOptions {

    SPOTLIGHT("Spotlight"),
    PEN("Pen"),
    HIGHLIGHT("Highlight"),
    UNDO("Undo"),
    REDO("Redo"),
    CLEAR("Clear"),
    COLOR("Color"),
    ERASE("Erase"),
    SAVE("Save");

    private final String mOptionName;

    DrawOptions(String s) {
        mOptionName = s;
    }


    public String getDrawOptionTitle() {
        return mOptionName;
    }
}
