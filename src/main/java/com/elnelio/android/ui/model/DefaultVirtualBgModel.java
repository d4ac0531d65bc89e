/*
 * Holds a fixed label and drawable resource for a built-in background row, and reports the
 * built-in view type.
 */
package com.elnelio.android.ui.model;

import com.elnelio.android.ui.adapters.VirtualBgImagesListAdapter;

/**
 * A built-in background ("None", "Blur"): a label and a drawable.
 */
public class DefaultVirtualBgModel extends VirtualBgItemBaseModel {
    private final String text;
    private final int drawableID;

    public DefaultVirtualBgModel(String text, int drawableID) {
        this.text = text;
        this.drawableID = drawableID;
    }

    public String getText() {
        return text;
    }

    public int getDrawableID() {
        return drawableID;
    }

    @Override
    public int getViewType() {
        // The adapter switches on this value to choose the holder for a built-in row.
        return VirtualBgImagesListAdapter.VirtualImageViewType.VIEW_TYPE_DEFAULT_VIRTUAL_IMAGE;
    }
}
