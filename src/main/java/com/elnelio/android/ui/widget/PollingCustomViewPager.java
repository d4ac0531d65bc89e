package com.elnelio.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * Holds one page per question of the poll being created or edited, paired with its TabLayout.
 */
public class PollingCustomViewPager extends ViewPager {

    public PollingCustomViewPager(Context context) {
        super(context);
    }

    public PollingCustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
