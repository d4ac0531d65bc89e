/*
 * A LinearLayoutManager whose horizontal scrolling stays off until setScrollEnabled(true) is
 * called, and even then works only when the orientation is horizontal. Vertical scrolling is left
 * to the base class.
 */
package com.elnelio.android.ui.utils;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

public class DrawOptionListLayoutManager extends LinearLayoutManager {

    private boolean isScrollingEnabled = false;

    public DrawOptionListLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    public void setScrollEnabled(boolean flag) {
        this.isScrollingEnabled = flag;
    }

    @Override
    public boolean canScrollHorizontally() {
        return isScrollingEnabled && super.canScrollHorizontally();
    }
}
