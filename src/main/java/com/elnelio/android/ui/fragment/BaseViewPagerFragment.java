/*
 * Abstract base for a fragment that hosts a view pager; the subclass supplies the pager adapter.
 * It answers its parent's model, progress and container hooks with null, and leaves the page
 * operations as empty or zero defaults. Only getUpcomingUserPageNo and getActiveUserFragment
 * consult the adapter, and both cope with it being null.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.ui.adapters.BaseViewPagerAdapter;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.utils.LogUtil;

public abstract class BaseViewPagerFragment extends BaseFragmentParcelable {
    private static final String TAG = BaseViewPagerFragment.class.getCanonicalName();

    /**
     * All four hooks here return null, so this class supplies no model class, progress bar,
     * content container or model instance.
     */
    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    /**
     * May return null; the methods below check for that before using it.
     */
    public abstract BaseViewPagerAdapter getPagerAdapter();

    public void updatePages() {

    }

    public void setPage(int pageNo) {

    }

    public void setmUIListener(UIListener uiListener) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this fragment instance across configuration changes, so fields set on it survive
        // recreation of the host.
        setRetainInstance(true);
    }

    public void notifyServiceConnectionState(boolean connected) {
        LogUtil.debugLog(TAG, "notifyServiceConnectionState: isConnected: " + connected);
    }

    /**
     * By default this only logs the page number and returns null.
     */
    public RemoteParticipantFragment createNewFragmentIfRequired(int pageNo) {
        LogUtil.debugLog(TAG, "createNewFragmentIfRequired: PageNo: " + pageNo);
        return null;
    }

    public void removePageNo() {

    }

    /**
     * Gives 0 when there is no adapter; otherwise the adapter picks the page.
     */
    public int getUpcomingUserPageNo() {
        LogUtil.debugLog(TAG, "getUpcomingUserPageNo");
        if (getPagerAdapter() != null) {
            return getPagerAdapter().getPageNoForUpcomingUser();
        }
        return 0;
    }

    public int getExistingPageSize() {
        LogUtil.debugLog(TAG, "getExistingPageSize");
        return 0;
    }

    public int getCurrentPageNo() {
        return 0;
    }

    /**
     * Looks only at page 0; the count check stops getItem(0) from being called on an empty
     * adapter. Returns null when there is no adapter, no pages, or page 0 is another fragment
     * type.
     */
    public ActiveUserFragment getActiveUserFragment() {
        if (getPagerAdapter() != null) {
            if(getPagerAdapter().getCount()==0)
                return null;

            Fragment fragment = getPagerAdapter().getItem(0);
            if (fragment instanceof ActiveUserFragment) {
                return (ActiveUserFragment) fragment;
            }
        }
        return null;
    }

}
