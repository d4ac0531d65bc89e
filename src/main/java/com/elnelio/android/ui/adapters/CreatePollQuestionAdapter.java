/*
 * Pages one CreatePollQuestionFragment per poll question in a ViewPager, with fragmentList as the
 * source. getItem gives each fragment its index as the "POLL_QUESTION_POSITION" argument.
 * updateFragmentList replaces the list with fresh fragments, and addFragment appends one.
 * removeFragment drops one and replaces every later one. Each change ends with
 * notifyDataSetChanged, which asks getItemPosition which pages to keep.
 */
package com.elnelio.android.ui.adapters;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.elnelio.android.ui.fragment.CreatePollQuestionFragment;
import com.elnelio.android.ui.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class CreatePollQuestionAdapter extends FragmentStatePagerAdapter {

    public static final String TAG = CreatePollQuestionAdapter.class.getCanonicalName();

    private List<Fragment> fragmentList = new ArrayList<>();

    public CreatePollQuestionAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int i) {
        int listSize = fragmentList.size();
        LogUtil.debugLog(TAG, "getItem(), position: " + i + ", listSize: " + listSize);

        // Returns null for an index beyond the list; otherwise it sets the fragment's arguments on
        // every request.
        if (listSize > i) {
            Fragment fragment = fragmentList.get(i);
            Bundle bundle = new Bundle();
            // The index is set fresh on each call. After page 1 of 3 is removed, the new fragment
            // now at index 1 gets POLL_QUESTION_POSITION 1.
            bundle.putInt("POLL_QUESTION_POSITION", i);
            fragment.setArguments(bundle);
            return fragment;
        }

        return null;
    }

    @Override
    public int getCount() {
        return fragmentList.size();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Pages have no titles.
        return null;
    }

    /**
     * A fragment no longer in the list gets POSITION_NONE, so notifyDataSetChanged drops its page.
     * Fragments still present report their current index; removeFragment puts new fragments in
     * place of the pages after the removed one, so those are made anew.
     */
    @Override
    public int getItemPosition(@NonNull Object object) {
        LogUtil.debugLog(TAG, "Enter getItemPosition(), object: " + object);

        int position = POSITION_NONE;

        if (fragmentList.contains(object)) {
            position = fragmentList.indexOf(object);
        }

        LogUtil.debugLog(TAG, "Exit getItemPosition(), position: " + position);

        return position;
    }

    public void addFragment(Fragment fragment) {
        fragmentList.add(fragment);
        notifyDataSetChanged();
    }

    /**
     * Trace: list [A,B,C], then removeFragment(0) gives [B,C]. Both are swapped for new fragments,
     * so A, B and C all get POSITION_NONE and pages 0 and 1 are built anew.
     */
    public void removeFragment(int position) {
        fragmentList.remove(position);
        // Later pages are made anew, so getItem gives each its new position.
        for (int i = position; i < fragmentList.size(); i++) {
            fragmentList.set(i, new CreatePollQuestionFragment());
        }
        notifyDataSetChanged();
    }

    /**
     * A count of zero or less leaves the current pages untouched.
     */
    public void updateFragmentList(int numberOfQues){
        LogUtil.debugLog(TAG, "Enter updateFragmentList(), numberOfQues: " + numberOfQues);

        if(numberOfQues > 0){
            if(fragmentList.size() > 0){
                // Perform clear to avoid duplicate entries
                fragmentList.clear();
            }

            // This local list shadows the field; it is filled first and then appended to the
            // cleared field in one step.
            List<Fragment> fragmentList = new ArrayList<>(numberOfQues);

            for (int i = 0; i < numberOfQues; i++) {
                fragmentList.add(new CreatePollQuestionFragment());
            }

            this.fragmentList.addAll(fragmentList);
            notifyDataSetChanged();
        }
        LogUtil.debugLog(TAG, "Exit updateFragmentList()");
    }

}
