package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * The page pager of the landscape gallery; pages are changed with the up and down arrows beside
 * it. Listeners are the pager's own (GalleryVerticalViewPager.OnPageChangeListener is
 * ViewPager.OnPageChangeListener).
 */
public class GalleryVerticalViewPager extends ViewPager {

    public GalleryVerticalViewPager(Context context) {
        super(context);
    }

    public GalleryVerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
