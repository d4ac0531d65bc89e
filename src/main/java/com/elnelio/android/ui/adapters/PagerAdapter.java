/*
 * Pages fragments held in mFragmentList. The page count is mNumOfTabs, fixed at construction, not
 * the list size. The list must therefore hold at least that many fragments before the pager asks
 * for pages. searchContent is stored but not read here.
 */
package com.elnelio.android.ui.adapters;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class PagerAdapter extends FragmentStatePagerAdapter {

    String searchContent;

    private final List<Fragment> mFragmentList = new ArrayList<>();
    int mNumOfTabs;

    public PagerAdapter(FragmentManager fm, int NumOfTabs, String pContent) {
        super(fm);
        this.mNumOfTabs = NumOfTabs;
        this.searchContent=pContent;

    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mNumOfTabs;
    }

    /**
     * Inserts at pos and shifts later fragments along. Neither add nor remove calls
     * notifyDataSetChanged, so the caller must.
     */
    public void addFragment(Fragment fragment,int pos) {
        mFragmentList.add(pos, fragment);
    }

    public void removeFragment(int position) {
        mFragmentList.remove(position);
    }

    /**
     * Sets the search content
     *
     * @param pContent the search term
     */
    public void setSearchContent(String pContent) {
        this.searchContent = pContent;
    }

    /**
     * Returning POSITION_NONE makes every page be recreated on each notifyDataSetChanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

}
