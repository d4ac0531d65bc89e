package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import basic.framework.ui.BaseFragmentParcelable;

import com.google.android.material.tabs.TabLayout;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentMeetingBinding;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.adapters.PagerAdapter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IMyMeetingFragmentView;
import com.elnelio.android.ui.views.IViewMeetingType;

import java.util.List;

/**
 * class MeetingsDataFragment : Fragment class which handles tab for MyMeetings
 *
 */
public class MeetingsDataFragment extends BaseFragmentParcelable implements IMyMeetingFragmentView, View.OnClickListener {

    // TAG used for logging
    public static final String TAG = MeetingsDataFragment.class.getCanonicalName();

    // For binding data available in layout xml directly
    private FragmentMeetingBinding mBinding;

    // Drawer activity references
    private DrawerActivity mDrawerActivity;

    /**
     * Adapter holds two pages: index 0 for upcoming meetings (meetingType 0) and index 1 for past
     * meetings (meetingType 1).
     */
    private PagerAdapter pagerAdapter;
    /**
     * Index of the last tab selected by the user; it starts at 0. updatePager rebuilds only this
     * page.
     */
    private int tabPosition;

    /**
     * Android LifeCycle method
     * @param savedInstanceState contains state information
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        LogUtil.debugLog(TAG,"Enter onCreate()");

        super.onCreate(savedInstanceState);

        // Add an options menu
        setHasOptionsMenu(true);

        LogUtil.debugLog(TAG,"Exit onCreate()");
    }

    /**
     * Android LifeCycle Method
     * @param inflater
     * @param container
     * @param savedInstanceState
     * @return view reference of the Fragment
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        LogUtil.debugLog(TAG, "Enter onCreateView()");

        // Initialise binding variable referring layout fragment_meeting.xml
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_meeting, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");

        // Return the referenced view of the Fragment
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        LogUtil.debugLog(TAG,"Enter onViewCreated(), savedInstanceState: "+savedInstanceState);

        super.onViewCreated(view, savedInstanceState);

        // The pager is built before the search listeners below are added, because those listeners
        // call updatePager, which uses pagerAdapter.
        initialisePager();

        // Set text watcher to search editText
        mBinding.etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                // Show search drawable while searching
                mBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                if(s.length() > 0) {

                    // Show close drawable when search text is entered
                    mBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0,
                            R.drawable.shape_close_icon, 0);
                }
                else {

                    // Show search drawable till there is no search text entered
                    mBinding.etSearch.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search, 0, 0, 0);
                }
            }

            // Only a cleared or whitespace-only query reloads here. A non-empty query waits for
            // the Enter key, so typing does not rebuild the page on every character.
            @Override
            public void afterTextChanged(Editable s) {
                // Empty search string
                if(TextUtils.isEmpty(s.toString().trim())) {

                    // Reinitialise search string
                    updatePager();
                }
            }
        });

        // Clear search string by touching close drawable
        mBinding.etSearch.setOnTouchListener((v, event) -> {

            // Index into getCompoundDrawables(), which is ordered left, top, right, bottom.
            final int DRAWABLE_RIGHT = 2;

            // Check for drawable touch
            if(event.getAction() == MotionEvent.ACTION_UP) {
                // The tap counts as a hit on the close icon when its view-local X is at or beyond
                // the view's width minus the icon's width. The right drawable is only set while
                // the field has text.
                if(mBinding.etSearch.getCompoundDrawables()[DRAWABLE_RIGHT] != null
                        && event.getX() >= (mBinding.etSearch.getWidth()
                        - mBinding.etSearch.getCompoundDrawables()[DRAWABLE_RIGHT].getBounds().width())) {

                    // clear search string if search is not empty
                    if(mBinding.etSearch.getText().length() > 0) {
                        mBinding.etSearch.setText("");
                        updatePager();
                    }
                    // The tap on the icon is consumed even when the text is already empty, so the
                    // EditText does not handle it as a normal tap.
                    return true;
                }
            }
            // Touches elsewhere fall through to the EditText's default handling.
            return false;
        });

        // Set key listener to search button of keyboard
        mBinding.etSearch.setOnKeyListener((v, keyCode, event) -> {

            // Check for valid key stroke
            if((event.getAction() == KeyEvent.ACTION_DOWN) && (keyCode == KeyEvent.KEYCODE_ENTER)) {

                // Reload pager with the search string
                updatePager();
                // Only ACTION_DOWN of Enter is handled, so one key press reloads once. The
                // matching ACTION_UP returns false.
                return true;
            }
            return false;
        });

        LogUtil.debugLog(TAG,"Exit onViewCreated()");
    }

    /**
     * Both pages are created with the search text present at this moment, so a restored query is
     * applied to each page.
     */
    void initialisePager() {

        // Initialise view pager adapter with two fragments
        pagerAdapter = new PagerAdapter(getChildFragmentManager(),2, mBinding.etSearch.getText().toString());

        // Add a fragment to show upcoming meetings
        MyMeetingsFragment upcomingMeetingFragment = MyMeetingsFragment.getInstance(IViewMeetingType.ITEM_TYPE_UPCOMING, mBinding.etSearch.getText().toString());
        // The page index passed here must equal the meetingType, because updatePager relies on
        // that mapping.
        pagerAdapter.addFragment(upcomingMeetingFragment, 0);

        MyMeetingsFragment pastMeetingFragment = MyMeetingsFragment.getInstance(IViewMeetingType.ITEM_TYPE_PAST, mBinding.etSearch.getText().toString());
        pagerAdapter.addFragment(pastMeetingFragment, 1);

        // Whenever pager is swiped set tab respectively
        mBinding.pager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mBinding.tabLayout));

        // Whenever a tab is clicked set pager to respective item
        mBinding.tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // tabPosition is recorded here, so only a tab selection updates it. updatePager reads
            // it to decide which page to rebuild.
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // Get selected tab position
                tabPosition = tab.getPosition();

                // Set respective page in view pager
                mBinding.pager.setCurrentItem(tabPosition);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Assign adapter to pager
        mBinding.pager.setAdapter(pagerAdapter);
    }

    /**
     * Replaces only the visible page with a new instance that carries the current search text. The
     * other page keeps the query it was created with until it is rebuilt.
     */
    void updatePager() {

        // Remove fragment at an index in pager adapter to add new fragment with same index
        pagerAdapter.removeFragment(tabPosition);

        // Any tabPosition other than 0 maps to the past-meetings page (meetingType 1).
        if(tabPosition == 0)
        {
            MyMeetingsFragment upcomingMeetingFragment = MyMeetingsFragment.getInstance(IViewMeetingType.ITEM_TYPE_UPCOMING, mBinding.etSearch.getText().toString());
            pagerAdapter.addFragment(upcomingMeetingFragment, tabPosition);
        }
        else
        {
            MyMeetingsFragment pastMeetingFragment = MyMeetingsFragment.getInstance(IViewMeetingType.ITEM_TYPE_PAST, mBinding.etSearch.getText().toString());
            pagerAdapter.addFragment(pastMeetingFragment, tabPosition);
        }

        // Notify pager about changes to item at an index
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Android LifeCycle Method
     * Set drawer activity reference when fragment is attached to activity
     * @param context
     */
    @Override
    public void onAttach(Context context) {
        // The host must be a DrawerActivity; the cast below throws ClassCastException otherwise.
        super.onAttach(context);

        LogUtil.debugLog(TAG, "Enter onAttach(), context: "+context);

        // Reference of drawer activity
        mDrawerActivity = (DrawerActivity) context;

        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onDetach() {
        // The reference is cleared here, so onClick checks it for null before navigating.
        super.onDetach();

        LogUtil.debugLog(TAG, "Enter onDetach()");

        // Clear drawer activity reference
        mDrawerActivity = null;

        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Only the header back control is handled. It swaps this screen for a new
            // DashboardFragment.
            case R.id.layoutBack:
                LogUtil.debugLog(TAG, "onClick() - Back Key of Header, mDrawerActivity: "+mDrawerActivity);
                if (mDrawerActivity != null) {
                    mDrawerActivity.replaceFragmentWithBackStackEntry(R.id.container, new DashboardFragment() ,DashboardFragment.TAG, null);
                }
                break;
        }
    }

    /**
     * This fragment supplies no inline progress bar, content container or fragment model.
     */
    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() { return null; }

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    /**
     * The IMyMeetingFragmentView callbacks are no-ops here. The MyMeetingsFragment pages implement
     * the same interface and create their own presenter.
     */
    @Override
    public void invalidToken() {

    }

    @Override
    public void networkError() {

    }

    @Override
    public void meetingsList(List<MyMeetingData> meetingData, int meetingType) {

    }

    @Override
    public void onMeetingEdit(Bundle bundle) {

    }

    @Override
    public void onMeetingDelete(Bundle bundle) {

    }

    @Override
    public void dismissDeleteMeetingDialog() {

    }

    @Override
    public void onDeleteUpdateMeetingList() {

    }

    @Override
    public void onViewParticipantList(Bundle bundle) {

    }

    @Override
    public void onMeetingCancelSuccess() {

    }
}
