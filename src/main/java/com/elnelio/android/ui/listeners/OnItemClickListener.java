package com.elnelio.android.ui.listeners;

import android.view.View;

/**
 * Called with the clicked item, its view and its position.
 */
public interface OnItemClickListener<T> {

    void onItemClicked(T item, View view, int position);
}
