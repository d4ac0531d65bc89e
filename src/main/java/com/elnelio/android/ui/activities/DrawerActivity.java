/*
 * Hosts the main screens in R.id.container beneath a three-tab bottom bar (Home, My Meetings,
 * Setting). onCreate reads a deep-link host, a meeting id and a fragment name from the intent and
 * packs them, together with the stored licence flag, into one bundle that is handed to every tab
 * fragment. On a fresh start it either returns to ConferenceActivity when KurentoForegroundService
 * is running, or opens the requested JoinMeetingFragment or DashboardFragment. Tab taps replace
 * the container's fragment, and back presses pop it and then re-sync the selected tab, with
 * isSyncingTabSelection keeping that re-sync from pushing another fragment. IPageCreatable calls
 * are forwarded to a ViewpagerFragment found by its tag.
 */
package com.elnelio.android.ui.activities;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.tabs.TabLayout;
import com.elnelio.android.R;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.fragment.DashboardFragment;
import com.elnelio.android.ui.fragment.HelpAndSupportFragment;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.fragment.MeetingsDataFragment;
import com.elnelio.android.ui.fragment.RemoteParticipantFragment;
import com.elnelio.android.ui.fragment.SettingsScreenFragment;
import com.elnelio.android.ui.fragment.UpdateProfileFragment;
import com.elnelio.android.ui.fragment.ViewpagerFragment;
import com.elnelio.android.ui.listeners.FragmentEventListener;
import com.elnelio.android.ui.listeners.IPageCreatable;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.utils.Utils;

import java.util.List;

/**
 * Drawer activity is a container screen where the main screens and the bottom tab navigation
 * are managed.
 *
 */
public class DrawerActivity extends HDVCBaseActivity implements IPageCreatable, FragmentEventListener {

    /**
     * Class TAG
     */
    public static final String TAG = DrawerActivity.class.getCanonicalName();
    /**
     * The only request code onRequestPermissionsResult reacts to; other codes reach just the super
     * call.
     */
    public static final int PERMISSION_REQUEST_CODE = 202;
    private TabLayout tabLayout;
    /**
     * Created once in onCreate; this same instance is passed to every fragment opened from
     * onCreate and from tab taps.
     */
    private Bundle bundle;
    /**
     * Holds the result of the latest tag lookup in the IPageCreatable methods; setPager uses it
     * without looking the fragment up again.
     */
    private ViewpagerFragment viewpagerFragment;
    /**
     * True only while setBottomTabSelection selects a tab in code, so onTabSelected returns early
     * instead of replacing the fragment and adding a back-stack entry that would cancel the back
     * press.
     */
    private boolean isSyncingTabSelection;


    //----------------------------------------------------------------------------------------------
    // Begin: Overridden methods from BaseActivity class
    //----------------------------------------------------------------------------------------------

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");

        /** Requesting no title before setting content view*/
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // requestWindowFeature must run before any content is added to the window, which is why it
        // comes before super.onCreate and setContentView.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        // Registers this activity so that onFragmentAddOrReplace is called for fragment add and
        // replace operations and can update the bottom bar.
        setFragmentEventListener(this);

        /** Preparing Bottom navigation Bar*/
        tabLayout = findViewById(R.id.tabs);
        // Tab order fixes the positions 0 Home, 1 My Meetings and 2 Setting, which onTabSelected
        // and setBottomTabSelection map by index. TabLayout selects the first tab added, and
        // because the listener is attached later, that selection opens no fragment.
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.home_tab_enable_disable).setText("Home"));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.my_meeting_tab_enable_disable).setText("My Meetings"));
        tabLayout.addTab(tabLayout.newTab().setIcon(R.drawable.setting_tab_enable_disable).setText("Setting"));
        bundle = new Bundle();

        String host = null;
        String meetingId = null;
        String fragmentToLaunch = null;
        Intent intent = getIntent();
        LogUtil.debugLog(TAG, "onCreate(), intent: " + intent);

        // With no intent, host, meetingId and fragmentToLaunch all stay null and go into the
        // bundle as null.
        if (intent != null) {
            host = intent.getStringExtra(UIConstants.KEY_DEEP_LINK_HOST);
            meetingId = intent.getStringExtra(UIConstants.MEETING_ID);
            fragmentToLaunch = intent.getStringExtra("fragment_name");
        }

        // The licence flag is read from storage on every creation, so recreating the activity
        // picks up any change.
        boolean isValidLicence = Provider.getStorage().isValidLicence();
        bundle.putBoolean(UIConstants.KEY_IS_VALID_LICENSE, isValidLicence);
        bundle.putString(UIConstants.KEY_DEEP_LINK_HOST, host);
        bundle.putString(UIConstants.MEETING_ID, meetingId);
        LogUtil.debugLog(TAG, "onCreate(), isValidLicence: " + isValidLicence + ", host: " + host + ", meetingId: " + meetingId +
                ", fragmentToLaunch: " + fragmentToLaunch);

        // Runs only on a fresh start; after recreation the FragmentManager restores its fragments
        // itself, and adding them again would duplicate them.
        if(savedInstanceState == null) {

            // A running conference service means a call is in progress, so the activity returns to
            // ConferenceActivity; FLAG_ACTIVITY_CLEAR_TOP clears activities above an existing
            // instance of it, and this one finishes.
            if (Utils.isServiceRunning(this, KurentoForegroundService.class)) {
                Intent conferenceIntent = new Intent(this, ConferenceActivity.class);
                conferenceIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(conferenceIntent);
                finish();
            } else if (!TextUtils.isEmpty(fragmentToLaunch) && fragmentToLaunch.equalsIgnoreCase(JoinMeetingFragment.TAG)) {
                // Tags are matched ignoring case. JoinMeetingFragment goes on the back stack,
                // while DashboardFragment below is only added. Any other value, or none, adds no
                // fragment.
                replaceFragmentWithBackStackEntry(R.id.container, new JoinMeetingFragment(), JoinMeetingFragment.TAG, bundle);
            } else if (!TextUtils.isEmpty(fragmentToLaunch) && fragmentToLaunch.equalsIgnoreCase(DashboardFragment.TAG)) {
                addFragment(R.id.container, new DashboardFragment(), DashboardFragment.TAG,bundle);
            }
        }
        // Runs on every path, including the one that just called finish(), and also sets the
        // status bar colour.
        setTabLayoutListener();
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    protected void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();

    }



    /**
     * Sets tab layout listener
     */
    private void setTabLayoutListener() {
        // Applies the status bar colour as well, so this method does more than attach the
        // listener.
        setStatusBarColor();
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Skips tab selections made in code by setBottomTabSelection.
                if (isSyncingTabSelection) {
                    return;
                }
                // Every user tap builds a new fragment and adds a back-stack entry, passing the
                // shared bundle.
                if (tabLayout.getSelectedTabPosition() == 0) {
                    replaceFragmentWithBackStackEntry(R.id.container, new DashboardFragment(), DashboardFragment.TAG,bundle);
                } else if (tabLayout.getSelectedTabPosition() == 1) {
                    replaceFragmentWithBackStackEntry(R.id.container, new MeetingsDataFragment(), MeetingsDataFragment.TAG,bundle);
                } else if (tabLayout.getSelectedTabPosition() == 2) {
                    replaceFragmentWithBackStackEntry(R.id.container, new SettingsScreenFragment(), SettingsScreenFragment.Companion.getTAG(),bundle);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Tapping the tab that is already selected does nothing, so the current screen is not
            // reloaded.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        LogUtil.debugLog(TAG, "onRestart: ");
    }


    @Override
    public void onBackPressed() {
        LogUtil.debugLog(TAG, "Enter onBackPressed()");
        super.onBackPressed();
        // Runs after super has popped the back stack, so the tab follows whatever fragment is now
        // in the container.
        setBottomTabSelection();
        LogUtil.debugLog(TAG, "Exit onBackPressed()");
    }

    /**
     * Selects bottom navigation tab item from visible fragment
     */
    private void setBottomTabSelection() {
        LogUtil.debugLog(TAG, "Enter setBottomTabSelection()");
        Fragment f = getSupportFragmentManager().findFragmentById(R.id.container);
        // An empty container, for example after the last back-stack entry is popped, closes the
        // activity.
        if (f == null) {
            finish();
            return;
        }
        LogUtil.debugLog(TAG,f.toString());
        // The flag is set only around the select() calls so that onTabSelected ignores them. A
        // fragment that is not a tab screen, such as JoinMeetingFragment, leaves the selection
        // unchanged.
        isSyncingTabSelection = true;
        if (f instanceof DashboardFragment) {
            tabLayout.getTabAt(0).select();
        } else if (f instanceof MeetingsDataFragment) {
            tabLayout.getTabAt(1).select();
        } else if (f instanceof SettingsScreenFragment) {
            tabLayout.getTabAt(2).select();
        }
        isSyncingTabSelection = false;
        // A pop does not trigger the add/replace callback, so the bar's visibility is updated here
        // by hand.
        onFragmentAddOrReplace(f);
        LogUtil.debugLog(TAG, "Exit onBackPressed()");
    }

    /**
     * Select bottom navigation tab item from frameLayout
     *
     * @param position tab position, range between 0 to 2
     */
    public void selectBottomTabView(int position) {
        LogUtil.debugLog(TAG, "Exnter selectBottomTabView()");
        // getTabAt returns null outside 0 to 2, so such a position throws NullPointerException.
        // Selecting a different tab goes through onTabSelected without the sync flag and replaces
        // the fragment; selecting the current tab does nothing.
        tabLayout.getTabAt(position).select();
        LogUtil.debugLog(TAG, "Exit selectBottomTabView()");
    }

    /**
     * Returns the first currently visible fragment.
     *
     * @return visible {@link Fragment}, or null if none is visible
     */
    public Fragment getVisibleFragment() {
        // Returns the first fragment, in the manager's list order, that is both non-null and
        // visible.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null && fragment.isVisible())
                    return fragment;
            }
        }
        return null;
    }


    //----------------------------------------------------------------------------------------------
    // Overridden methods from BaseActivity
    //----------------------------------------------------------------------------------------------

    @Override
    protected Parcelable instantiateActivityModel() {
        // The base class gets no model and no model class from this activity.
        return null;
    }

    @Override
    protected Class<?> getActivityModelClass() {
        return null;
    }

    @Override
    protected void setContentViewAndPerformDataBinding() {
        //NO-OP
    }

    @Override
    public ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Toolbar getToolBar() {
        return null;
    }

    @Override
    public void invalidToken() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        LogUtil.debugLog(TAG, "Enter onOptionsItemSelected() [item]: " + item);
        boolean handled = super.onOptionsItemSelected(item);
        LogUtil.debugLog(TAG, "Exit onOptionsItemSelected() returned: " + handled);
        return handled;
    }


    //----------------------------------------------------------------------------------------------
    // Methods from IPageCreatable Listener
    //----------------------------------------------------------------------------------------------

    @Override
    public RemoteParticipantFragment onCreateNewPage(int newPageNo) {
        LogUtil.debugLog(TAG, "Enter onCreateNewPage() [newPageNo]: " + newPageNo);
        // Each IPageCreatable call looks the ViewpagerFragment up again by tag and stores it in
        // viewpagerFragment. If none is attached, this returns null and the getters below return
        // 0; for example, getExistingPageSize gives 0.
        viewpagerFragment = (ViewpagerFragment) getSupportFragmentManager().findFragmentByTag(ViewpagerFragment.TAG);
        if (viewpagerFragment != null) {
            return viewpagerFragment.createNewFragmentIfRequired(newPageNo);
        }
        LogUtil.debugLog(TAG, "Exit onCreateNewPage() returned: " + null);
        return null;
    }

    @Override
    public int getUpcomingParticipantPageNo() {
        LogUtil.debugLog(TAG, "Enter getUpcomingParticipantPageNo()");
        viewpagerFragment = (ViewpagerFragment) getSupportFragmentManager().findFragmentByTag(ViewpagerFragment.TAG);
        if (viewpagerFragment != null) {
            LogUtil.debugLog(TAG, "Exit getUpcomingParticipantPageNo() returned: " + viewpagerFragment.getUpcomingUserPageNo());
            return viewpagerFragment.getUpcomingUserPageNo();
        }
        LogUtil.debugLog(TAG, "Exit getUpcomingParticipantPageNo() returned: " + 0);
        return 0;
    }

    @Override
    public int getExistingPageSize() {
        LogUtil.debugLog(TAG, "Enter getExistingPageSize()");
        viewpagerFragment = (ViewpagerFragment) getSupportFragmentManager().findFragmentByTag(ViewpagerFragment.TAG);
        if (viewpagerFragment != null) {
            LogUtil.debugLog(TAG, "Exit getExistingPageSize() returned: " + viewpagerFragment.getExistingPageSize());
            return viewpagerFragment.getExistingPageSize();
        }
        LogUtil.debugLog(TAG, "Exit getExistingPageSize() returned: " + 0);
        return 0;
    }

    @Override
    public int getCurrentPageNo() {
        LogUtil.debugLog(TAG, "Enter getCurrentPageNo()");
        viewpagerFragment = (ViewpagerFragment) getSupportFragmentManager().findFragmentByTag(ViewpagerFragment.TAG);
        if (viewpagerFragment != null) {
            LogUtil.debugLog(TAG, "Exit getCurrentPageNo() returned: " + viewpagerFragment.getCurrentPageNo());
            return viewpagerFragment.getCurrentPageNo();
        }
        LogUtil.debugLog(TAG, "Exit getCurrentPageNo() returned: " + 0);
        return 0;
    }

    @Override
    public void setPager(int i) {
        // Uses the fragment stored by the lookups above instead of searching again, so one of them
        // must have found the ViewpagerFragment before this call.
        viewpagerFragment.setPage(i);
    }

    /**
     * Launches Help and Support Screen
     */
    public void launchHelpAndSupportScreen() {
        // Without a network connection only a short toast appears and the screen does not change.
        if (NetworkUtil.isNetworkAvailable(this)) {
            // Gets a fresh empty Bundle rather than the shared one, so the help screen does not
            // receive the deep-link or licence values.
            replaceFragmentWithBackStackEntry(R.id.container, new HelpAndSupportFragment(), HelpAndSupportFragment.TAG,new Bundle());
        } else {
            toastShort(getResources().getString(R.string.msg_internet_not_available));
        }
    }

    //----------------------------------------------------------------------------------------------
    // Methods for Runtime Permissions
    //----------------------------------------------------------------------------------------------

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        LogUtil.debugLog(TAG,"Enter onRequestPermissionsResult() [requestCode, permissions, grantResults]: " + requestCode
        + "," + permissions + "," + grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        switch (requestCode)
        {
            case PERMISSION_REQUEST_CODE:

                // Only the first result is checked; an empty grantResults array, as after a
                // cancelled request, is treated as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    Toast.makeText(this, "Permission Granted", Toast.LENGTH_SHORT).show();

                }
                else
                {
                    Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        LogUtil.debugLog(TAG,"Exit onRequestPermissionsResult()");
    }

    /**
     * Updates profile picture in {@link UpdateProfileFragment}
     * @param profilePicPath path of profile picture to be updated
     */
    public void updateProfilePicPath(String profilePicPath) {
        LogUtil.debugLog(TAG,"Enter updateProfilePicPath(), profilePicPath: " + profilePicPath);
        UpdateProfileFragment updateFragment = (UpdateProfileFragment) getSupportFragmentManager().findFragmentByTag(UpdateProfileFragment.TAG);
        // The new path is applied only while UpdateProfileFragment is visible; otherwise it is
        // dropped without notice.
        if (updateFragment != null && updateFragment.isVisible()) {
            LogUtil.debugLog(TAG,"updateProfilePicPath(), UpdateProfileFragment is visible, updating profile pic");
            updateFragment.setGlideImage(profilePicPath);
        }
        LogUtil.debugLog(TAG,"Exit updateProfilePicPath()");
    }

    /**
     * Gives callback over every fragment add and replace operations. These callbacks can be used to
     * handle common UI for such operations
     *
     * @param fragment the newly added or replaced fragment
     */
    @Override
    public void onFragmentAddOrReplace(Fragment fragment) {
        LogUtil.debugLog(TAG, "Enter onFragmentAddOrReplace()");
        // The bar shows only on the three tab screens; any other fragment, such as
        // JoinMeetingFragment or HelpAndSupportFragment, hides it.
        if(fragment instanceof DashboardFragment
                || fragment instanceof MeetingsDataFragment
                ||fragment instanceof SettingsScreenFragment) {
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            tabLayout.setVisibility(View.GONE);
        }
        LogUtil.debugLog(TAG, "Exit onFragmentAddOrReplace()");
    }
}
