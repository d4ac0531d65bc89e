/*
 * Shows a conference gallery made of an active-user child fragment above a pager of
 * RemoteParticipantFragment pages, one page per group of UIConstants.THREE_TILES_FOR_PARTICIPANTS
 * remote candidates. Lifecycle order matters: onAttach records the orientation, onViewCreated
 * reads the arguments and inflates the portrait or landscape layout, and onActivityCreated builds
 * the adapter and pages through setupViewPager. Between onStart and onStop a bus subscription
 * re-tiles the pages when candidates join or leave, and it attaches the page listener once the
 * main connection succeeds. mCurrentPageIndex is 1-based while pager positions are 0-based, so
 * every conversion adds or subtracts one. Team-meeting dialog callbacks are mostly forwarded to
 * the hosting ConferenceActivity.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager.widget.ViewPager;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.chat.fragment.ChatFragment;
import com.elnelio.android.databinding.FragmentLandscapeGalleryViewBinding;
import com.elnelio.android.databinding.FragmentViewPagerBinding;
import com.elnelio.android.databinding.FragmentViewPagerMainBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.response.MeetingFeatures;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.BaseViewPagerAdapter;
import com.elnelio.android.ui.dialogs.ServiceBoundedFragment;
import com.elnelio.android.ui.listeners.OnConferenceCommonHeaderEventListener;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.widget.GalleryVerticalViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class AdditionalViewPagerFragment extends BaseViewPagerFragment implements
        ConferenceScreenTeamMeetingBottomSheetDialogFragment.TeamMeetingDialogListener, View.OnClickListener {


    public static String TAG = AdditionalViewPagerFragment.class.getCanonicalName();
    private Disposable mDisposable;
    private UIListener mUIListener;
    private FragmentViewPagerMainBinding fragmentViewPagerMainBinding;
    private FragmentViewPagerBinding mBinding;
    private FragmentLandscapeGalleryViewBinding mBindingLandscape;
    private Candidate mLocalCandidate;
    private ConferenceActivity mConferenceActivity;
    private MeetingFeatures mMeetingFeatures;
    private ActiveUserFragment mActiveUserFragment;
    /**
     * Read once when the fragment is constructed; it is the key used to look up the local
     * Candidate in RemoteCandidatesInfo.
     */
    private final String mLocalUserId = Provider.getStorage().getUserConnectionId();
    private int mLayoutType;
    /**
     * Page total computed by updatePages and later overwritten by setcurrentPageCount; it bounds
     * the landscape down arrow and is the second number in the page-count text.
     */
    private int remotePagesCount;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Kept from onCreateView so setLayout can inflate a new orientation layout again on rotation.
     */
    private LayoutInflater inflaters;
    private ViewGroup containers;
    private int orientation;
    /**
     * 1-based index of the visible page; the matching pager position is mCurrentPageIndex - 1.
     */
    private int mCurrentPageIndex = 1;
    private OnConferenceCommonHeaderEventListener headerEventListener;
    /**
     * Kept so setPagerListener can remove the previous portrait listener before adding a new one;
     * otherwise repeated calls would stack listeners and fire each callback more than once.
     */
    private ViewPager.OnPageChangeListener mPortraitPageChangeListener;

    /**
     * Both keys written here are read back in onViewCreated and in the imgShowMore click handler.
     */
    public static AdditionalViewPagerFragment newInstance(int conferenceLayoutType, ValidateMeetingResponse validateMeetingResponse) {
        LogUtil.debugLog(TAG, "additional newInstance: ");
        AdditionalViewPagerFragment fragment = new AdditionalViewPagerFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", conferenceLayoutType);
        bundle.putParcelable("rsp", validateMeetingResponse);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Only the outer shell is returned here; the orientation-specific content is put into it
        // later by setLayout.
        fragmentViewPagerMainBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_view_pager_main, container, false);
        this.inflaters = inflater;
        this.containers = container;
        return fragmentViewPagerMainBinding.getRoot();
    }

    /**
     * Inflates the binding for the given orientation and places it in the dettaglio_evento_root
     * container, replacing what was there. Only the binding for that orientation is refreshed, so
     * the other field keeps its last value; any value other than portrait inflates the landscape
     * layout, but it is attached only for a real landscape or portrait value.
     */
    private void setLayout(int orientation) {
        View view = null;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding = DataBindingUtil.inflate(inflaters, R.layout.fragment_view_pager, containers, false);
            view = mBinding.getRoot();
        } else {
            mBindingLandscape = DataBindingUtil.inflate(inflaters, R.layout.fragment_landscape_gallery_view, containers, false);
            view = mBindingLandscape.getRoot();
        }
        if (orientation == Configuration.ORIENTATION_LANDSCAPE || orientation == Configuration.ORIENTATION_PORTRAIT) {
            ViewGroup root = (ViewGroup) fragmentViewPagerMainBinding.getRoot().findViewById(R.id.dettaglio_evento_root);
            // Clearing first makes a rotation swap the layout rather than stack the new one on top
            // of the old.
            root.removeAllViews();
            root.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);
        final Bundle arguments = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + arguments);
        if (arguments != null) {
            // Falls back to UIConstants.DEFAULT_VIEW when no layout type was passed.
            mLayoutType = arguments.getInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", UIConstants.DEFAULT_VIEW);
            ValidateMeetingResponse validateMeetingResponse = arguments.getParcelable("rsp");
            // Without a response, mMeetingFeatures stays null, and the recording flag built in
            // onClick is then false.
            if (validateMeetingResponse != null) {
                mMeetingFeatures = validateMeetingResponse.getMeetingFeatures();
                LogUtil.debugLog(TAG, "onViewCreated(), meetingFeatures: " + mMeetingFeatures);
            }
        }
        // orientation was set in onAttach, which runs before this, so the first layout matches the
        // current configuration.
        setLayout(orientation);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host context must be a ConferenceActivity and an
        // OnConferenceCommonHeaderEventListener; otherwise these casts throw ClassCastException.
        mConferenceActivity = (ConferenceActivity) context;
        //getting local candidate
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
        headerEventListener = (OnConferenceCommonHeaderEventListener) context;
        orientation = getResources().getConfiguration().orientation;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public BaseViewPagerAdapter getPagerAdapter() {
        return viewPagerAdapter;
    }

    /**
     * Rebuilds everything for the new orientation: a fresh layout, a fresh adapter and pages, and
     * the page listener again if connected. It then returns to the page the user was on, so a user
     * on page 3 lands on pager position 2. It requires setupViewPager to have run already, because
     * it uses viewPagerAdapter directly.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debugLog(TAG, "additional onConfigurationChanged: ");
        this.orientation = newConfig.orientation;
        int currentPageIndex = mCurrentPageIndex;
        setLayout(newConfig.orientation);
        // The old adapter is emptied here and then discarded, because setupViewPager creates a new
        // adapter bound to the newly inflated pager.
        viewPagerAdapter.removeFramgent();
        viewPagerAdapter.fragmentList.clear();
        LogUtil.debugLog("pagecount=", currentPageIndex + "");
        mCurrentPageIndex = currentPageIndex;
        viewPagerAdapter.sendStreamRequest(currentPageIndex);
        setupViewPager();

        // Listeners are tied to the old views, so they must be attached again to the new binding's
        // pager.
        if (mUIListener != null && mUIListener.isConnected()) {
            LogUtil.debugLog(TAG, "onActivityCreated: socket connected: true");
            mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
            setPagerListener();
        }

        // Converts the saved 1-based index to the 0-based pager position.
        setPage(mCurrentPageIndex - 1);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.debugLog(TAG, "onActivityCreated: additional");
        // Both branches do the same thing; setupViewPager itself chooses the portrait or landscape
        // pager.
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            setupViewPager();
        } else {
            setupViewPager();
        }
        // If the connection is already up at creation, the listener is attached now; otherwise
        // MAIN_CONNECTION_SUCCESS or notifyServiceConnectionState attaches it later.
        if (mUIListener != null && mUIListener.isConnected()) {
            LogUtil.debugLog(TAG, "onActivityCreated: socket connected: true");
            mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
            setPagerListener();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "onStart");
        // Paired with unSubscribeEvents in onStop, so bus events are handled only while the
        // fragment is started.
        subscribeEvents();
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    /**
     * Creates a fresh ActiveUserFragment each time. Any fragment already registered under its tag
     * is removed synchronously before the new add is committed, so two instances never share the
     * tag.
     */
    private void addActiveUserFragment() {
        LogUtil.debugLog(TAG, "Enter addActiveUserFragment()");
        final FragmentManager fm = getChildFragmentManager();
        final FragmentTransaction transaction = fm.beginTransaction();

        final Fragment fr = fm.findFragmentByTag(ActiveUserFragment.TAG);
        mActiveUserFragment = ActiveUserFragment.getInstance(mLayoutType, mMeetingFeatures);

        if (fr != null && fr.getClass().equals(ActiveUserFragment.class)) {
            fm.beginTransaction().remove(fr).commitNowAllowingStateLoss();
        }

        transaction.add(R.id.container_active_user_fragment, mActiveUserFragment, ActiveUserFragment.TAG);
        transaction.commit();

        // The listener goes to the new instance only; earlier instances are never updated.
        mActiveUserFragment.setUIListener(mUIListener);
    }

    /**
     * Replaces the active-user fragment and builds a new adapter that already holds page 1. It
     * attaches the adapter to the pager of the current orientation, and updatePages then appends
     * or trims the remaining pages.
     */
    private void setupViewPager() {
        LogUtil.debugLog(TAG, "setupViewPager: ");
        if (getChildFragmentManager() != null && getActiveUserFragment() != null)
            getChildFragmentManager().beginTransaction().remove(getActiveUserFragment()).commitNow();
        addActiveUserFragment();
        viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager());
        // Added without notifyDataSetChanged because the adapter is not yet attached to a pager.
        viewPagerAdapter.addParticipantFragment(1);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            mBinding.viewpager.setAdapter(viewPagerAdapter);
        } else {
            mBindingLandscape.viewpager.setAdapter(viewPagerAdapter);
        }
        // Must run after setAdapter, because createFragmentNo notifies the adapter that is now
        // shown.
        updatePages();
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            // Only portrait has the dot indicator; landscape shows a text count through
            // setPageSizeAndPageCount instead.
            mBinding.remoteParticipantBottomIndicator.attachToPager(mBinding.viewpager);
        }
    }

    /**
     * Hides the portrait indicator (INVISIBLE, so its space is kept) when there are 0 or 1 pages
     * and shows it from 2 pages on; in landscape it does nothing.
     */
    private void setPagerIndicatorVisibility(int pageNo) {
        LogUtil.debugLog(TAG, "Enter setPagerIndicatorVisibility() pageNo : " + pageNo);
        if (pageNo <= 1) {
            LogUtil.debugLog(TAG, "setPagerIndicatorVisibility() pageNo <= 1");
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mBinding.remoteParticipantBottomIndicator.setVisibility(View.INVISIBLE);
            }
        } else {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mBinding.remoteParticipantBottomIndicator.setVisibility(View.VISIBLE);
            }
        }
        LogUtil.debugLog(TAG, "Exit setPagerIndicatorVisibility()");
    }

    /**
     * Recomputes how many remote pages are needed, appends any missing ones and removes those no
     * longer needed (page 1 always stays). A screen share from another platform is counted as a
     * candidate, so it is subtracted before tiling.
     */
    @Override
    public void updatePages() {
        LogUtil.debugLog(TAG, "updatePages");
        int localCount = 0;
        // The other platform's screen share occupies a candidate slot, so it is left out of the
        // tile count.
        if (RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
            localCount = 1;
        }
        int tillmax = RemoteCandidatesInfo.getInstance().getSize() - localCount;
        // Zero or one remote candidate needs no extra page, so remotePagesCount drops to 0.
        if (tillmax > 1) {
            int mod = 0;
            // Ceiling division: when tillmax is exactly twice the tile constant, mod is 0 and
            // pages is 2; one more candidate makes mod 1 and pages 3.
            if (tillmax % UIConstants.THREE_TILES_FOR_PARTICIPANTS > 0) {
                mod = 1;
            }
            final int pages = (tillmax / UIConstants.THREE_TILES_FOR_PARTICIPANTS) + mod;
            remotePagesCount = pages;
            LogUtil.debugLog(TAG, "updatePages: pages: " + pages);
            for (int i = 0; i < pages; i++) {
                LogUtil.debugLog(TAG, "updatePages: loop: " + (i + 1));
                // Returns null for pages that already exist, so the loop only appends missing
                // pages at the end; each call also refreshes the portrait indicator for that page
                // number.
                RemoteParticipantFragment frag = createNewFragmentIfRequired(i + 1);
                LogUtil.debugLog(TAG, "updatePages: created: " + (i + 1) + frag);
            }
        } else {
            remotePagesCount = 0;
        }
        // Trims from the end but never below one page, so page 1 survives even when
        // remotePagesCount is 0.
        while (getExistingPageSize() > Math.max(remotePagesCount, 1)) {
            removePageNo();
        }
        // Refreshes the landscape page-count text with the new total.
        setPageSizeAndPageCount();
    }

    /**
     * Does nothing before the adapter exists. When connected, it attaches the page listener and
     * then tells every page fragment about the service state.
     */
    @Override
    public void notifyServiceConnectionState(boolean isconnected) {
        LogUtil.debugLog(TAG, "notifyServiceConnectionState: isConnected: " + isconnected);
        if (viewPagerAdapter != null) {
            if (isconnected && mUIListener != null && mUIListener.isConnected()) {
                mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
                setPagerListener();
            }
            for (Fragment fr : viewPagerAdapter.fragmentList) {
                if (isconnected) {
                    ((ServiceBoundedFragment) fr).onServiceConnected();
                } else {
                    ((ServiceBoundedFragment) fr).onServiceDisconnected();
                }
            }
        }
    }

    @Override
    public RemoteParticipantFragment createNewFragmentIfRequired(int pageNo) {
        LogUtil.debugLog(TAG, "createNewFragmentIfRequired: PageNo: " + pageNo);
        if (viewPagerAdapter != null) {
            setPagerIndicatorVisibility(pageNo);
            return viewPagerAdapter.createFragmentNo(pageNo);
        } else
            LogUtil.errorLog(TAG, "createNewFragmentIfRequired: viewPagerAdapter: " + viewPagerAdapter);
        return null;
    }

    @Override
    public void setPage(int pageNo) {
        // Ignores the request when the binding or pager for the current orientation does not exist
        // yet, such as before setLayout has run.
        if (orientation == Configuration.ORIENTATION_PORTRAIT ? mBinding != null && mBinding.viewpager != null : mBindingLandscape != null && mBindingLandscape.viewpager != null) {
            if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                mBinding.viewpager.setCurrentItem(pageNo);
            } else {
                mBindingLandscape.viewpager.setCurrentItem(pageNo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Keeps the pages in order, with position i holding page i + 1; fragmentTitles runs in
     * parallel and is read only for its size.
     */
    private class ViewPagerAdapter extends BaseViewPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        /**
         * POSITION_NONE makes every notifyDataSetChanged re-check all items, so trailing pages
         * that were dropped actually disappear from the pager.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        /**
         * Drops the last page and its title, then sets the indicator from the remaining count.
         * Callers must keep the list non-empty, because remove(-1) throws
         * IndexOutOfBoundsException; updatePages only calls it while more than one page exists.
         */
        public void removeFramgent() {
            fragmentList.remove(fragmentList.size() - 1);
            fragmentTitles.remove(fragmentTitles.size() - 1);
            setPagerIndicatorVisibility(fragmentTitles.size());
            notifyDataSetChanged();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        /**
         * Detaches the page view from the pager's container when the pager discards a position.
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        public void addFragment(Fragment fragment, String title) {
            fragmentList.add(fragment);
            fragmentTitles.add(title);
        }

        void sendStreamRequest(int pageNo) {

        }

        @Override
        public int getPageNoForUpcomingUser() {
            int x = 0;
            if (fragmentList.size() >= 1) {
                x = fragmentList.size();
                int count = RemoteCandidatesInfo.getInstance().getSize();
                if (RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
                    count--;
                }
                int result = count / UIConstants.THREE_TILES_FOR_PARTICIPANTS;
                if (result < x) {
                    x = x;
                } else if (result == x && count % UIConstants.THREE_TILES_FOR_PARTICIPANTS == 0) {
                    x = x;
                } else {
                    x++;
                }
            }
            return x;
        }

        /**
         * Only appends when fewer than x pages exist. It then notifies the adapter so the pager
         * shows the new page.
         */
        public RemoteParticipantFragment createFragmentNo(int x) {
            LogUtil.debugLog(TAG, "createFragmentNo: fragment no " + x);
            if (viewPagerAdapter.fragmentList.size() >= x) {
                LogUtil.debugLog(TAG, "can not create: size: " + viewPagerAdapter.fragmentList.size());
                return null;
            }
            RemoteParticipantFragment frag = addParticipantFragment(x);
            viewPagerAdapter.notifyDataSetChanged();
            return frag;
        }

        /**
         * Writes through the outer viewPagerAdapter field, so that field must already point at
         * this adapter; setupViewPager assigns it before the first call. It does not notify, so
         * callers either notify or have not yet attached the adapter.
         */
        public RemoteParticipantFragment addParticipantFragment(int x) {
            RemoteParticipantFragment fragment = RemoteParticipantFragment.newInstance(mLayoutType, x);
            fragment.setUIListener(mUIListener);
            // The title is stored only to keep fragmentTitles the same size as fragmentList.
            viewPagerAdapter.addFragment(fragment, "RemoteParticipantFragment_" + x);
            LogUtil.debugLog(TAG, "added page No: " + x);
            return fragment;
        }
    }

    /**
     * Dialog callbacks from the team-meeting bottom sheet are forwarded to ConferenceActivity;
     * those with empty bodies ignore the action.
     */
    @Override
    public void onRecording() {
        mConferenceActivity.onRecording();
    }

    @Override
    public void onSwitchCamera() {
        mConferenceActivity.switchCamera();
    }

    @Override
    public void onStatistics() {
        mConferenceActivity.showStatistics();
    }

    @Override
    public void onBandWidthLimit() {
    }

    @Override
    public void onLockMeetingStatusChanged(boolean isLock) {
        mConferenceActivity.lockMeeting(isLock);
    }

    @Override
    public void onResumeRecording() {
        mConferenceActivity.onResumeRecording();
    }

    @Override
    public void onStopRecording() {
        mConferenceActivity.onStopRecording();
    }

    @Override
    public void onViewParticipants() {
        showAllParticipant();
    }

    @Override
    public void onParticipantAnnotatiion(boolean revoke) {
    }

    @Override
    public void onVirtualBackground() {
        mConferenceActivity.onVirtualBackground();
    }

    @Override
    public void onshareMeetingUrl() {
    }

    @Override
    public void onHostSettings() {
    }

    @Override
    public void switchConferenceLayout(int layoutId) {
    }

    @Override
    public void onPauseRecording() {
        mConferenceActivity.onPauseRecording();
    }

    @Override
    public void invalidToken() {
    }

    @Override
    public void removePageNo() {
        if (viewPagerAdapter != null) {
            Log.i("req", "remove fragment");
            viewPagerAdapter.removeFramgent();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fab_chat:
                mConferenceActivity.replaceWithChat(new ChatFragment());
                break;
            case R.id.fab_raise_hand:
                if (mUIListener != null) {
                    mUIListener.raiseUserHandForSelf();
                }
                break;
            case R.id.imgShowMore:
                Bundle extras = new Bundle();
                // Arguments are always present when the fragment was built by newInstance. Each
                // flag below is false when its source object is null.
                ValidateMeetingResponse rsp = getArguments().getParcelable("rsp");
                extras.putParcelable("rsp", rsp);
                extras.putBoolean("KEY_SIMULCAST_ENABLE", rsp != null && rsp.isEnableSimulcast());
                extras.putBoolean("KEY_IS_CAMERA_ENABLED", mLocalCandidate != null && !mLocalCandidate.isVideoMute());
                extras.putBoolean("KEY_ENABLE_RECORDING", mMeetingFeatures != null && Boolean.TRUE.equals(mMeetingFeatures.getEnableRecording()));
                ConferenceScreenTeamMeetingBottomSheetDialogFragment addBottomSheetDialogFragment = new ConferenceScreenTeamMeetingBottomSheetDialogFragment();
                addBottomSheetDialogFragment.setArguments(extras);
                addBottomSheetDialogFragment.setTeamMeetingDialogListener(this);
                // Shown on the parent fragment manager, not the child manager that holds the pager
                // pages.
                addBottomSheetDialogFragment.show(getFragmentManager(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
                break;

            case R.id.gallery_view_up_arrow:
                setAutoScrollGalleryViewWithUpArrow();
                break;
            case R.id.gallery_view_down_arrow:
                setAutoScrollGalleryViewWithDownArrow();
                break;
            default:
                break;
        }
    }

    @Override
    public int getCurrentPageNo() {
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return mBinding.viewpager.getCurrentItem();
        } else {
            return mBindingLandscape.viewpager.getCurrentItem();
        }
    }

    @Override
    public int getExistingPageSize() {
        LogUtil.debugLog(TAG, "getExistingPageSize");
        if (viewPagerAdapter != null) {
            return viewPagerAdapter.fragmentList.size();
        }
        return 0;
    }

    private void debugLog(String message) {
        dLog(TAG, message);
    }

    @Override
    public void onStop() {
        super.onStop();
        unSubscribeEvents();
    }

    private void showAllParticipant() {
        // Not cancelable, so touching outside or pressing back does not dismiss it.
        final ParticipantFragment participantFragment = new ParticipantFragment();
        participantFragment.setmUIListener(mUIListener);
        participantFragment.show(mConferenceActivity.getSupportFragmentManager(), "dialog");
        participantFragment.setCancelable(false);
    }

    @Override
    public void setmUIListener(UIListener mUIListener) {
        this.mUIListener = mUIListener;
    }

    /**
     * Each onStart makes a new subscription stored in mDisposable, which onStop disposes. Join and
     * leave events re-tile the pages and then reset the page total from the activity; a successful
     * main connection attaches the page listener.
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");
        mDisposable = App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {
            @Override
            public void accept(KurentoForegroundService.BaseData baseData) throws Exception {
                LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                switch (baseData.getDataType()) {
                    case MAIN_CONNECTION_SUCCESS:
                        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
                        setPagerListener();
                        break;
                    case REMOTE_NEW_CANDIDATE_ADDED:
                        updatePages();
                        // Overwrites the remotePagesCount that updatePages just computed with the
                        // activity's count of existing pages.
                        setcurrentPageCount();
                        break;
                    case REMOTE_CANDIDATE_LEFT:
                        updatePages();
                        setcurrentPageCount();
                        break;
                    case OWN_SCREEN_SHARING:
                        mConferenceActivity.invalidateOptionsMenu();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * Enables the options menu and attaches a page listener for the current orientation. Both
     * variants convert the 0-based selected position to the 1-based mCurrentPageIndex and report
     * it to the header listener. The landscape variant also refreshes the count text. currentIndex
     * starts at 0 in each new listener, so scroll-state reports give 0 until a page is first
     * selected.
     */
    private void setPagerListener() {
        LogUtil.debugLog(TAG, "Enter setPagerListener()");
        setHasOptionsMenu(true);
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            debugLog("setPagerListener(), PORTRAIT - addOnPageChangeListener");
            if (mPortraitPageChangeListener != null) {
                mBinding.viewpager.removeOnPageChangeListener(mPortraitPageChangeListener);
            }
            mPortraitPageChangeListener = new ViewPager.OnPageChangeListener() {

                int currentIndex = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    debugLog("setPagerListener(), PORTRAIT - OnPageScrolled for position : " + position + " " + AdditionalViewPagerFragment.this);
                }

                @Override
                public void onPageSelected(int position) {
                    debugLog("setPagerListener(), PORTRAIT - onPageSelected for position : " + position + " " + AdditionalViewPagerFragment.this);
                    currentIndex = position;
                    if (headerEventListener != null) {
                        headerEventListener.onViewPagerSelectionIndexChange(position);
                    }

                    mCurrentPageIndex = currentIndex + 1;
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    debugLog("setPagerListener(), PORTRAIT - onPageScrollStateChanged for position : " + currentIndex + " state : " + state + " " + AdditionalViewPagerFragment.this);
                    if (headerEventListener != null) {
                        headerEventListener.onViewPagerScrollStateChangeTo(currentIndex);
                    }
                }
            };
            mBinding.viewpager.addOnPageChangeListener(mPortraitPageChangeListener);
        } else {
            debugLog("setPagerListener(), LANDSCAPE - setOnPageChangeListener");
            // setOnPageChangeListener keeps a single listener, so calling this again replaces the
            // old one without an explicit removal.
            mBindingLandscape.viewpager.setOnPageChangeListener(new GalleryVerticalViewPager.OnPageChangeListener() {

                int currentIndex = 0;

                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    debugLog("setPagerListener(), LANDSCAPE - OnPageScrolled for position : " + position + " " + AdditionalViewPagerFragment.this);
                }

                @Override
                public void onPageSelected(int position) {
                    debugLog("setPagerListener(), LANDSCAPE - onPageSelected for position : " + position + " " + AdditionalViewPagerFragment.this);
                    currentIndex = position;
                    if (headerEventListener != null) {
                        headerEventListener.onViewPagerSelectionIndexChange(position);
                    }

                    mCurrentPageIndex = currentIndex + 1;
                    setPageSizeAndPageCount();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                    debugLog("setPagerListener(), LANDSCAPE - onPageScrollStateChanged for position : " + currentIndex + " state : " + state + " " + AdditionalViewPagerFragment.this);
                    if (headerEventListener != null) {
                        headerEventListener.onViewPagerScrollStateChangeTo(currentIndex);
                    }
                }
            });
        }
        LogUtil.debugLog(TAG, "Exit setPagerListener()");
    }

    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        // A null check covers onStop without a matching subscription.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
    }

    /**
     * Works only in landscape. It shows the page-count row when there is more than one page and
     * fills the text with the current page and the total. It also records the visibility in the
     * shared static UIUtil flag and registers the arrow clicks; setting the same listener again is
     * harmless. viewPagerAdapter must already exist.
     */
    private void setPageSizeAndPageCount() {
        LogUtil.debugLog(TAG, "Enter setPageSizeAndPageCount(), orientation: " + orientation);
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            if (viewPagerAdapter.fragmentList.size() > 1) {
                mBindingLandscape.galleryViewPageCountMainView.setVisibility(View.VISIBLE);
                UIUtil.GALLERY_LANDSCAPE_VIEWPAGER_INDICATOR_VISIBLE = true;
            } else {
                // hide page count
                mBindingLandscape.galleryViewPageCountMainView.setVisibility(View.GONE);
                UIUtil.GALLERY_LANDSCAPE_VIEWPAGER_INDICATOR_VISIBLE = false;
            }

            if (mConferenceActivity != null) {
                mBindingLandscape.galleryViewPageCountText.setText(String.format(mConferenceActivity.getResources().getString(R.string.gallery_page_count_of), mCurrentPageIndex, remotePagesCount));
            }
            mBindingLandscape.galleryViewUpArrow.setOnClickListener(this);
            mBindingLandscape.galleryViewDownArrow.setOnClickListener(this);
        }
        LogUtil.debugLog(TAG, "Exit setPageSizeAndPageCount()");
    }

    /**
     * Stops at page 1. The index is decremented first because the pager position is index - 1:
     * from page 3 the index becomes 2 and the pager moves to position 1.
     */
    private void setAutoScrollGalleryViewWithUpArrow() {
        LogUtil.debugLog(TAG, "Enter setAutoScrollGalleryViewWithUpArrow(), mCurrentPageIndex: " + mCurrentPageIndex);
        if (mCurrentPageIndex > 1) {
            mCurrentPageIndex--;
            mBindingLandscape.viewpager.setCurrentItem(mCurrentPageIndex - 1);
            setPageSizeAndPageCount();
        }
        LogUtil.debugLog(TAG, "Exit setAutoScrollGalleryViewWithDownArrow()");
    }

    /**
     * Bounded by remotePagesCount: with 3 pages, page 2 becomes 3 and the pager moves to position
     * 2, and on page 3 the press does nothing.
     */
    private void setAutoScrollGalleryViewWithDownArrow() {
        LogUtil.debugLog(TAG, "Enter setAutoScrollGalleryViewWithDownArrow(), mCurrentPageIndex: " + mCurrentPageIndex);
        if (mCurrentPageIndex < remotePagesCount) {
            mCurrentPageIndex++;
            mBindingLandscape.viewpager.setCurrentItem(mCurrentPageIndex - 1);
            setPageSizeAndPageCount();
        }
        LogUtil.debugLog(TAG, "Exit setAutoScrollGalleryViewWithDownArrow()");
    }

    /**
     * Takes the page total from the activity and updates the landscape count text or the portrait
     * indicator to match.
     */
    private void setcurrentPageCount() {
        LogUtil.debugLog(TAG, "Enter setcurrentPageCount()");
        remotePagesCount = mConferenceActivity.getExistingPageSize();
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setPageSizeAndPageCount();
        } else {
            setPagerIndicatorVisibility(remotePagesCount);
        }
        LogUtil.debugLog(TAG, "Exit setcurrentPageCount()");
    }

    @Override
    public ActiveUserFragment getActiveUserFragment() {
        return mActiveUserFragment;
    }

}
