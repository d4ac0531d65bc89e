/*
 * Adds nothing to ViewPager; both constructors pass straight through, and the AttributeSet one is
 * the one layout inflation calls.
 */
package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The page pager of the speaker view.
 */
public class CustomViewPager extends ViewPager {

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
