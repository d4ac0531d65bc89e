/*
 * Hosts the conference's swipeable pages: page 0 is an active-speaker view and each later page is
 * a grid of remote participants, with the tiles per page set by screen orientation. The number of
 * participant pages is recomputed from the RemoteCandidatesInfo count when candidates join or
 * leave and on rotation. Join and leave events arrive through the app event bus, subscribed in
 * onStart and disposed in onStop. The adapter's fragment list, minus the speaker entry, is the
 * participant page count; updatePages appends missing pages through createNewFragmentIfRequired
 * and trims from the end with removePageNo. A page-change listener, installed once the UI listener
 * reports a connection, tracks the selected page and toggles the bottom indicator, and most
 * bottom-sheet menu choices are forwarded to the hosting ConferenceActivity.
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
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentViewPagerSpeakerviewBinding;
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

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the team-meeting bottom sheet's choices through the dialog listener callbacks, and
 * handles clicks on the show-more and raise-hand views in onClick.
 */
public class ViewpagerFragment extends BaseViewPagerFragment implements ConferenceScreenTeamMeetingBottomSheetDialogFragment.TeamMeetingDialogListener, View.OnClickListener {

    public static String TAG = "ViewpagerFragment";

    private FragmentViewPagerSpeakerviewBinding mBinding;
    /**
     * Read once when the fragment is constructed; every lookup of the local candidate in
     * RemoteCandidatesInfo uses this id.
     */
    private final String mLocalUserId = Provider.getStorage().getUserConnectionId();
    private ConferenceActivity mConferenceActivity;
    private Candidate mLocalCandidate;
    private Disposable mDisposable;
    private UIListener mUIListener;
    private ViewPagerAdapter viewPagerAdapter;
    private int mLayoutType;
    /**
     * The initial value is overwritten in onViewCreated from the current orientation before any
     * pages are computed.
     */
    private int mTilesNumber = UIConstants.THREE_TILES_FOR_PARTICIPANTS; // three tiles in landscape, four in portrait
    private OnConferenceCommonHeaderEventListener headerEventListener;
    private MeetingFeatures mMeetingFeatures;
    private ViewPager.OnPageChangeListener mPageChangeListener;
    /**
     * Last selected page index, where 0 is the speaker page; it survives the adapter rebuild on
     * rotation so the same page can be reselected.
     */
    int mCurrentPageIndex = 0;

    public ViewpagerFragment() {

    }

    /**
     * The two argument keys must match the ones read back in onViewCreated and onClick; onClick
     * reads the response from the arguments again rather than from a field.
     */
    public static ViewpagerFragment newInstance(int layoutType, ValidateMeetingResponse response) {
        ViewpagerFragment fragment = new ViewpagerFragment();
        Bundle args = new Bundle();
        args.putInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", layoutType);
        args.putParcelable("rsp", response);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is kept because the view pager, the bottom indicator and the speaker-view
        // layout are all reached through it later; attachToRoot is false because the fragment
        // manager adds the root view itself.
        mBinding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_view_pager_speakerview, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState);
        Bundle bundle = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + bundle);
        if (bundle != null) {
            // Falls back to DEFAULT_VIEW when the caller did not supply a layout type.
            mLayoutType = bundle.getInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", UIConstants.DEFAULT_VIEW);
            ValidateMeetingResponse rsp = bundle.getParcelable("rsp");
            if (rsp != null) {
                mMeetingFeatures = rsp.getMeetingFeatures();
                mMeetingFeatures = rsp.getMeetingFeatures();
                LogUtil.debugLog(TAG, "onViewCreated(), meetingFeatures: " + mMeetingFeatures);
            }
        }
        // Must run before onActivityCreated builds the pages, so the first page count already
        // matches the tile count for the current orientation.
        setTilesNumber(getResources().getConfiguration().orientation);
        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    /**
     * Only changes the tile count; callers must rebuild or recount the pages for the change to
     * show.
     */
    private void setTilesNumber(int orientation) {
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            mTilesNumber = UIConstants.THREE_TILES_FOR_PARTICIPANTS;
        } else {
            mTilesNumber = UIConstants.FOUR_TILES_FOR_PARTICIPANTS;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a ConferenceActivity that also implements
        // OnConferenceCommonHeaderEventListener, otherwise these casts throw ClassCastException at
        // attach time.
        mConferenceActivity = (ConferenceActivity) context;
        // This may be null if the local user is not yet in RemoteCandidatesInfo; it is looked up
        // again whenever a connection is reported.
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
        headerEventListener = (OnConferenceCommonHeaderEventListener) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // After this, every forwarding callback below that dereferences mConferenceActivity would
        // fail, so they are only valid while attached.
        mConferenceActivity = null;
    }

    @Override
    public BaseViewPagerAdapter getPagerAdapter() {
        return viewPagerAdapter;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The page-change listener is installed here only when already connected; otherwise
        // MAIN_CONNECTION_SUCCESS or notifyServiceConnectionState installs it later.
        setupViewPager(mBinding.viewpager);
        if (mUIListener != null && mUIListener.isConnected()) {
            LogUtil.debugLog(TAG, "onActivityCreated: socket connected: " + true);
            mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
            setPagerListener();
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "onStart");
        // Paired with unSubscribeEvents in onStop, so join and leave events update the pages only
        // while the fragment is started.
        subscribeEvents();
    }

    /**
     * Builds a fresh adapter on every call, including on rotation, with the speaker page at index
     * 0 and participant page 1 always present, then lets updatePages add or remove pages for the
     * current count.
     */
    private void setupViewPager(ViewPager viewPager) {
        viewPagerAdapter = new ViewpagerFragment.ViewPagerAdapter(getChildFragmentManager());
        // first page shows the active speaker
        ActiveUserFragment activeSpeakerViewFragment = ActiveUserFragment.getInstance(mLayoutType, mMeetingFeatures);
        activeSpeakerViewFragment.setUIListener(mUIListener);
        viewPagerAdapter.addFragment(activeSpeakerViewFragment, ActiveUserFragment.TAG);
        // Page 1 exists even with no remote participants; it is added before setAdapter, so no
        // data-set notification is needed here.
        viewPagerAdapter.addParticipantFragment(1);
        viewPager.setAdapter(viewPagerAdapter);
        updatePages();
        // Clamps the saved index to the last participant page number; for example, index 3 with
        // two participant pages becomes 2.
        if (mCurrentPageIndex > getExistingPageSize()) {
            mCurrentPageIndex = getExistingPageSize();
        }
        viewPagerAdapter.sendStreamRequest(mCurrentPageIndex);
        mBinding.remoteParticipantBottomIndicator.attachToPager(mBinding.viewpager);
    }

    @Override
    public void updatePages() {
        LogUtil.debugLog(TAG, "updatePages");
        // The count includes the local user, which is why the check below needs more than one
        // candidate before computing pages.
        int size = RemoteCandidatesInfo.getInstance().getSize();
        if (RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
            // A screen share from another platform counts as a candidate but takes no tile, so it
            // is left out of the page math.
            --size;
        }
        int pageCount = 1;
        if (size > 1) // 1 is for local participant
        {
            // Ceiling division of candidates by tiles: 7 candidates with 4 tiles gives 1 + 1 = 2
            // pages, and with 3 tiles gives 2 + 1 = 3 pages; one or fewer candidates keeps
            // pageCount at 1.
            pageCount = size / mTilesNumber + (size % mTilesNumber > 0 ? 1 : 0);
            for (int index = 0; index < pageCount; index++) {
                LogUtil.debugLog(TAG, "updatePages: loop: " + (index + 1));
                // Pages that already exist come back as null, so this loop only appends missing
                // pages.
                RemoteParticipantFragment fragment = createNewFragmentIfRequired(index + 1);
                LogUtil.debugLog(TAG, "updatePages: created: " + (index + 1) + fragment);
            }
        }
        // Pages that those who left have emptied go, last first; page 1 always stays.
        while (getExistingPageSize() > pageCount) {
            // Each call drops the last page from the adapter; pageCount is at least 1, so the
            // speaker page and page 1 are never removed.
            removePageNo();
        }
    }

    /**
     * @see BaseViewPagerFragment#notifyServiceConnectionState(boolean)
     */
    @Override
    public void notifyServiceConnectionState(boolean isConnected) {
        // Reinstalls the page listener on connect and relays the connection state to every page,
        // but does nothing before the adapter is built.
        LogUtil.debugLog(TAG, "notifyServiceConnectionState: isConnected: " + isConnected);
        if (viewPagerAdapter != null) {
            if (isConnected) {
                // Connection is confirmed through the UI listener as well, so the local candidate
                // lookup runs only once the socket is up.
                if (mUIListener != null && mUIListener.isConnected()) {
                    mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
                    setPagerListener();
                }
            }
            // Every page fragment, the speaker page included, must implement
            // ServiceBoundedFragment, or the casts below throw ClassCastException.
            List<Fragment> fragmentList = viewPagerAdapter.fragmentList;
            for (Fragment fragment : fragmentList) {
                if (isConnected) {
                    ((ServiceBoundedFragment) fragment).onServiceConnected();
                } else {
                    ((ServiceBoundedFragment) fragment).onServiceDisconnected();
                }
            }
        }
    }

    @Override
    public RemoteParticipantFragment createNewFragmentIfRequired(int pageNo) {
        // Returns null both when the page already exists and when the adapter has not been built
        // yet, so callers cannot tell the two cases apart from the result alone.
        LogUtil.debugLog(TAG, "createNewFragmentIfRequired: PageNo: " + pageNo);
        if (viewPagerAdapter != null) {
            return viewPagerAdapter.createFragmentNo(pageNo);
        } else {
            LogUtil.errorLog(TAG, "createNewFragmentIfRequired: viewPagerAdapter: " + viewPagerAdapter);
            return null;
        }
    }

    @Override
    public int getExistingPageSize() {
        LogUtil.debugLog(TAG, "getExistingPageSize");
        if (viewPagerAdapter != null) {
            // Subtracting the speaker entry gives the number of participant pages; a list of 3
            // fragments returns 2.
            return viewPagerAdapter.fragmentList.size() - 1;
        } else {
            return 0;
        }
    }

    /**
     * fragmentList and fragmentTitles are parallel lists kept in step by addFragment and
     * removeFramgent; index 0 is always the speaker page.
     */
    private class ViewPagerAdapter extends BaseViewPagerAdapter {
        List<Fragment> fragmentList = new ArrayList<>();
        List<String> fragmentTitles = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }

        @Override
        public int getCount() {
            return fragmentList.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return null;
        }

        /**
         * Removes the last entry from both lists and refreshes the pager; on an empty list remove
         * would throw IndexOutOfBoundsException, which updatePages never reaches because it keeps
         * at least two entries.
         */
        public void removeFramgent() {
            Log.d(TAG, "removeFragment: " + fragmentList);
            fragmentList.remove(fragmentList.size() - 1);
            fragmentTitles.remove(fragmentTitles.size() - 1);
            notifyDataSetChanged();
        }

        @Override
        public void destroyItem(View container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE makes the ViewPager treat every page as changed on
            // notifyDataSetChanged, so appended and removed pages appear at once.
            return POSITION_NONE;
        }

        public void addFragment(Fragment fragment, String title) {
            LogUtil.debugLog(TAG, "addFragment: " + title);
            fragmentList.add(fragment);
            fragmentTitles.add(title);
        }

        void sendStreamRequest(int pageNo) {

        }

        @Override
        public int getPageNoForUpcomingUser() {
            // Finds the page a newly joined user lands on from the candidate count and tiles per
            // page; with 4 tiles and 2 participant pages, 8 candidates gives 8 / 4 = 2 with no
            // remainder and returns 2, 9 candidates returns 3, and 5 candidates returns 2; an
            // empty fragment list returns 0.
            int size = RemoteCandidatesInfo.getInstance().getSize();
            if (RemoteCandidatesInfo.getInstance().isOtherPlatformSharingScreen()) {
                --size;
            }
            if (fragmentList.size() >= 1) {
                int pageCount = fragmentList.size() - 1;
                int pageMinusOne = size / mTilesNumber;
                if (pageMinusOne < pageCount) {
                    return pageCount;
                }

                if (pageMinusOne == pageCount && (size % mTilesNumber == 0)) {
                    return pageCount;
                }

                return pageCount + 1;
            } else {
                return 0;
            }
        }


        public RemoteParticipantFragment createFragmentNo(int pageNo) {
            // Page numbers start at 1, so any pageNo up to the current participant page count is
            // rejected, which makes repeated calls from updatePages harmless; updatePages asks for
            // pages in ascending order, so appended pages stay numbered in sequence.
            int pageCount = viewPagerAdapter.fragmentList.size() - 1;
            if (pageNo <= pageCount) {
                LogUtil.errorLog(TAG, "createFragmentNo: can not create page, already exists: " + pageNo);
                return null;
            }

            RemoteParticipantFragment fragment = addParticipantFragment(pageNo);
            // Tells the pager about the appended page; the POSITION_NONE rule above makes it
            // rebuild its pages.
            viewPagerAdapter.notifyDataSetChanged();
            return fragment;
        }

        /**
         * Does not notify the pager itself, which lets setupViewPager call it before setAdapter;
         * the page gets the layout type and UI listener current at creation, and a listener set
         * later is not pushed to existing pages.
         */
        public RemoteParticipantFragment addParticipantFragment(int pageNo) {
            LogUtil.debugLog(TAG, "addParticipantFragment: page: " + pageNo);
            RemoteParticipantFragment fragment = RemoteParticipantFragment.newInstance(mLayoutType, pageNo);
            fragment.setUIListener(mUIListener);
            viewPagerAdapter.addFragment(fragment, "RemoteParticipantFragment_" + pageNo);
            return fragment;
        }
    }

    @Override
    public int getCurrentPageNo() {
        // Returns 0, the speaker page, when the view has not been created or has been torn down.
        if (mBinding != null && mBinding.viewpager != null) {
            return mBinding.viewpager.getCurrentItem();
        }
        return 0;
    }

    @Override
    public void setPage(int page) {
        // Unlike getCurrentPageNo, this dereferences mBinding without a null check, so it must
        // only be called while the view exists.
        if (mBinding.viewpager != null) {
            mBinding.viewpager.setCurrentItem(page);
        }
    }

    @Override
    public void removePageNo() {
        // Does nothing before the adapter has been built.
        if (viewPagerAdapter != null) {
            Log.i("req", "remove fragment");
            viewPagerAdapter.removeFramgent();
        }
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
    public void onClick(View v) {
        // Only the show-more and raise-hand ids are handled; any other view id falls through with
        // no effect.
        switch (v.getId()) {
            case R.id.imgShowMore:
                Bundle args = new Bundle();
                // getArguments is assumed non-null here because newInstance always sets arguments;
                // a missing response leaves simulcast off.
                ValidateMeetingResponse rsp = getArguments().getParcelable("rsp");
                args.putParcelable("rsp", rsp);
                args.putBoolean("KEY_SIMULCAST_ENABLE", rsp != null && rsp.isEnableSimulcast());
                args.putBoolean("KEY_IS_CAMERA_ENABLED", mLocalCandidate != null && !mLocalCandidate.isVideoMute());
                // Boolean.TRUE.equals treats a null recording flag as false, and a null features
                // object also gives false.
                args.putBoolean("KEY_ENABLE_RECORDING", mMeetingFeatures != null && Boolean.TRUE.equals(mMeetingFeatures.getEnableRecording()));
                ConferenceScreenTeamMeetingBottomSheetDialogFragment fragment = new ConferenceScreenTeamMeetingBottomSheetDialogFragment();
                fragment.setArguments(args);
                // The bottom sheet reports the user's choice back through the listener methods
                // below.
                fragment.setTeamMeetingDialogListener(this);
                fragment.show(getFragmentManager(), ConferenceScreenTeamMeetingBottomSheetDialogFragment.Companion.getTAG());
                break;
            case R.id.fab_raise_hand:
                // Raising a hand needs the UI listener, so the click is ignored until
                // setmUIListener has been called.
                if (mUIListener != null) {
                    mUIListener.raiseUserHandForSelf();
                }
                break;
        }
    }

    @Override
    public void onVirtualBackground() {
        // This and the other forwarding callbacks rely on mConferenceActivity, which is only set
        // between onAttach and onDetach.
        mConferenceActivity.onVirtualBackground();
    }

    @Override
    public void onResumeRecording() {
        mConferenceActivity.onResumeRecording();
    }

    @Override
    public void onPauseRecording() {
        mConferenceActivity.onPauseRecording();
    }

    @Override
    public void onStopRecording() {
        mConferenceActivity.onStopRecording();
    }

    @Override
    public void onRecording() {
        mConferenceActivity.onRecording();
    }

    @Override
    public void onParticipantAnnotatiion(boolean isEnabled) {

    }

    @Override
    public void onLockMeetingStatusChanged(boolean isLocked) {
        mConferenceActivity.lockMeeting(isLocked);
    }

    @Override
    public void onStatistics() {
        mConferenceActivity.showStatistics();
    }

    @Override
    public void onshareMeetingUrl() {

    }

    @Override
    public void onBandWidthLimit() {

    }

    @Override
    public void onViewParticipants() {
        ParticipantFragment participantFragment = new ParticipantFragment();
        // The participant list is shown through the activity's fragment manager rather than this
        // fragment's, and it gets the same UI listener as the pages.
        participantFragment.setmUIListener(mUIListener);
        participantFragment.show(mConferenceActivity.getSupportFragmentManager(), ParticipantFragment.TAG);
    }

    @Override
    public void onSwitchCamera() {
        mConferenceActivity.switchCamera();
    }

    @Override
    public void invalidToken() {

    }

    @Override
    public void onHostSettings() {

    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        LogUtil.debugLog("sushant_white_board", "onConfigurationChanged_viewpager");
        // The adapter is rebuilt for the new tile count; for example, 8 candidates give 2 pages
        // with 4 portrait tiles and 3 pages with 3 landscape tiles, and a saved index of 3 is
        // clamped to 2 inside setupViewPager.
        int page = mCurrentPageIndex;
        setTilesNumber(newConfig.orientation);
        mCurrentPageIndex = page;
        setupViewPager(mBinding.viewpager);
        if (mUIListener != null && mUIListener.isConnected()) {
            LogUtil.debugLog(TAG, "onActivityCreated: socket connected: " + true);
            mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
            // The listener is reinstalled because setPagerListener both clears the old one and
            // refreshes the local candidate.
            setPagerListener();
        }
        // Reselects the saved page in the rebuilt pager, after any clamping done in
        // setupViewPager.
        setPage(mCurrentPageIndex);

    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public void switchConferenceLayout(int layoutType) {

    }

    private void debugLog(String msg) {
        dLog(TAG, msg);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops bus events while stopped; the next onStart subscribes again with a new disposable.
        unSubscribeEvents();
    }

    @Override
    public void setmUIListener(UIListener mUIListener) {
        // Must be set before onActivityCreated, because setupViewPager and addParticipantFragment
        // hand this listener to each page they create.
        this.mUIListener = mUIListener;

    }

    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");
        // The application context must be the App class to reach its bus, and every emitted event
        // is cast to BaseData, so any other event type throws inside the consumer.
        mDisposable = ((App) mConferenceActivity.getApplicationContext())
                .bus()
                .toObservable()
                .subscribe(new Consumer() {
                    @Override
                    public void accept(Object data) throws Exception {
                        KurentoForegroundService.BaseData baseData = ((KurentoForegroundService.BaseData) data);
                        LogUtil.debugLog(TAG, "accept: event called for: " + baseData.getDataType().name());
                        switch (baseData.getDataType()) {
                            case OWN_SCREEN_SHARING:
                                mConferenceActivity.invalidateOptionsMenu();
                                break;
                            case MAIN_CONNECTION_SUCCESS:
                                // The local candidate is looked up again because it may have been
                                // null before the main connection existed.
                                mLocalCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(mLocalUserId);
                                setPagerListener();
                                break;
                            case REMOTE_NEW_CANDIDATE_ADDED:
                            case REMOTE_CANDIDATE_LEFT:
                                // Both joins and leaves recount the pages, appending missing ones
                                // and removing emptied ones from the end.
                                updatePages();
                                break;
                            default:
                                break;
                        }
                    }
                });
    }

    private void setPagerListener() {
        // Options are enabled here, so the fragment's menu participates only after a connection
        // has been reported.
        setHasOptionsMenu(true);
        // Each call replaces the listener added by the previous call. It is reached from
        // onActivityCreated, connection changes, rotation and MAIN_CONNECTION_SUCCESS.
        if (mPageChangeListener != null) {
            mBinding.viewpager.removeOnPageChangeListener(mPageChangeListener);
        }
        mPageChangeListener = new ViewPager.OnPageChangeListener() {

            // Belongs to this listener instance, so it starts again at 0 each time
            // setPagerListener replaces the listener.
            int currentIndex = 0;

            @Override
            public void onPageScrolled(int i, float v, int i1) {
                debugLog("OnPageScrolled for position : " + i + " " + ViewpagerFragment.this);
            }

            @Override
            public void onPageSelected(int selectedPageIndex) {
                debugLog("onPageSelected for position : " + selectedPageIndex + " " + ViewpagerFragment.this);
                currentIndex = selectedPageIndex;
                // Copied into the fragment field so rotation can restore the same page after the
                // adapter is rebuilt.
                mCurrentPageIndex = selectedPageIndex;
                if (headerEventListener != null) {
                    headerEventListener.onViewPagerSelectionIndexChange(currentIndex);
                }
                // Participant pages show the bottom indicator and add a bottom margin to the
                // speaker-view layout; the speaker page hides the indicator and removes the
                // margin.
                if (currentIndex != 0) {
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.rlViewPagerSpeakerview.getLayoutParams();
                    params.bottomMargin = (int) getResources().getDimension(R.dimen.tab_pager_indicator_margin);
                    mBinding.remoteParticipantBottomIndicator.setVisibility(View.VISIBLE);
                    viewPagerAdapter.sendStreamRequest(currentIndex);
                } else {
                    mBinding.remoteParticipantBottomIndicator.setVisibility(View.GONE);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mBinding.rlViewPagerSpeakerview.getLayoutParams();
                    params.bottomMargin = 0;
                }

            }

            @Override
            public void onPageScrollStateChanged(int i) {
                debugLog("onPageScrollStateChanged for position : " + currentIndex + " state : " + i + " " + ViewpagerFragment.this);
            }
        };
        mBinding.viewpager.addOnPageChangeListener(mPageChangeListener);
    }

    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        if (mDisposable != null) {
            // The disposable is not cleared, but disposing an already disposed RxJava Disposable
            // has no effect, so repeated stops are harmless.
            mDisposable.dispose();
        }
    }
}
