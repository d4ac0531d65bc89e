/*
 * Fragment pager base; each subclass must answer getPageNoForUpcomingUser with a page number.
 */
package com.elnelio.android.ui.adapters;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

public abstract class BaseViewPagerAdapter extends FragmentPagerAdapter {

    public BaseViewPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    public abstract int getPageNoForUpcomingUser();
}
