package com.elnelio.android.ui.model;

/**
 * A row of the virtual-background list; its view type picks the row's holder in
 * VirtualBgImagesListAdapter.
 */
public abstract class VirtualBgItemBaseModel {

    public abstract int getViewType();
}
