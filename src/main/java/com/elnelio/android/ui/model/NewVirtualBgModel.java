/*
 * Holds an image URL and id for a server-provided background row, and reports the server-image
 * view type.
 */
package com.elnelio.android.ui.model;

import com.elnelio.android.ui.adapters.VirtualBgImagesListAdapter;

/**
 * A background image from the server: its URL and its virtual-background id.
 */
public class NewVirtualBgModel extends VirtualBgItemBaseModel {
    private final String imageUrl;
    /**
     * The id is kept separately from the URL, which serves only to load the row's image.
     */
    private final int imageId;

    public NewVirtualBgModel(String imageUrl, int imageId) {
        this.imageUrl = imageUrl;
        this.imageId = imageId;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getImageId() {
        return imageId;
    }

    @Override
    public int getViewType() {
        return VirtualBgImagesListAdapter.VirtualImageViewType.VIEW_TYPE_VIRTUAL_IMAGE;
    }
}
