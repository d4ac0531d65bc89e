/*
 * Shows one page of conference participant tiles in a RecyclerView, as one page of a ViewPager.
 * newInstance stores the layout type and page number as arguments, onCreate reads them back, and
 * onActivityCreated picks a layout manager from the layout type and orientation before building
 * the adapter. While the page is resumed and visible, it listens on the App event bus. Each event
 * either refreshes tiles through the adapter or asks the UIListener for this page's data. A
 * matching REMOTE_CANDIDATE_ON_PAGE_UPDATED event rebuilds the list, with the local user first on
 * page 1, and hides the loader.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentRemoteParticipantBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.response.AllUserAudioShareResponseModel;
import com.elnelio.android.network.models.response.AllUserVideoShareResponseModel;
import com.elnelio.android.network.models.response.ExistingUserResponseModel;
import com.elnelio.android.network.models.response.ICECandidateResponseModel;
import com.elnelio.android.network.models.response.JoinMeetingRoomResponseModel;
import com.elnelio.android.network.models.response.LeftUserResponseModel;
import com.elnelio.android.network.models.response.MediaStreamResponse;
import com.elnelio.android.network.models.response.NewParticipantUserResponseModel;
import com.elnelio.android.network.models.response.SDPAnswerResponseModel;
import com.elnelio.android.network.models.response.UserResponseModel;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.adapters.RemoteUserListAdapter;
import com.elnelio.android.ui.dialogs.ServiceBoundedFragment;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.ScreenDimensionUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.webrtc.EglBase;

public class RemoteParticipantFragment extends ServiceBoundedFragment implements RemoteUserListAdapter.OnItemClickListener {

    //Variables
    private static final EglBase eglBase = EglBase.create();
    public final static String TAG = "RemoteParticipantFragment";
    /**
     * Argument key for the page number; onCreate falls back to 1, and page 1 is the page that also
     * shows the local user.
     */
    public static final String FRAGMENT_NO = "fragment_no";
    private Context mContext;
    private RemoteUserListAdapter mAdapter;
    /**
     * Stays false until a pagination update for this page has been applied; onResume resets it
     * before requesting data, and setRemoteUserList passes it to the adapter.
     */
    private boolean mDataLoaded;
    /**
     * Set from outside through setUIListener; with no listener set, requests for page data and
     * tile actions are skipped.
     */
    private UIListener mUIListener;
    private int mFragmentIndex;
    private int mLayoutType;
    //Views
    private FragmentRemoteParticipantBinding mBinding;
    //Objects
    private Disposable mDisposable;

    /**
     * Both values go into the arguments bundle so they survive re-creation; onCreate reads them
     * with the same keys, so the literal layout-type key must match in both places.
     */
    public static RemoteParticipantFragment newInstance(int type, int fragmentNo) {
        RemoteParticipantFragment fragment = new RemoteParticipantFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", type);
        bundle.putInt(FRAGMENT_NO, fragmentNo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LogUtil.debugLog(TAG, "Enter onConfigurationChanged(), newConfig: " + newConfig);
        super.onConfigurationChanged(newConfig);

        if (mUIListener != null && mUIListener.isConnected())
            mUIListener.updateCandidateOnPage(mFragmentIndex);

        // Gallery view uses a vertical column in landscape and a horizontal row in portrait; other
        // layouts use a row in landscape and a two-row grid in portrait.
        if (mLayoutType == UIConstants.GALLERY_VIEW) {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                setThreeTilesLayout_Vertical();
            else
                setThreeTilesLayout_Horizontal();
            // In gallery view a fresh adapter is created after the manager swap; other layouts
            // keep their existing adapter.
            initView();
        } else {
            if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE)
                setThreeTilesLayout_Horizontal();
            else
                setFourTilesLayout_Horizontal();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        System.out.println("callTest=onActivityCreated fragment");
        // onCreate has already set mLayoutType and onCreateView has already set mBinding by this
        // point, so the layout helpers can reach the recycler view.
        int orientation = getResources().getConfiguration().orientation;
        if (mLayoutType == UIConstants.GALLERY_VIEW) {
            if (orientation == Configuration.ORIENTATION_LANDSCAPE)
                setThreeTilesLayout_Vertical();
            else
                setThreeTilesLayout_Horizontal();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE)
            setThreeTilesLayout_Horizontal();
        else
            setFourTilesLayout_Horizontal();
        // The adapter is attached after the layout manager is chosen.
        initView();
    }

    /*
     * Lays the tiles out in a single horizontal row.
     */
    private void setThreeTilesLayout_Horizontal() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        // Tells RecyclerView that adapter changes never resize the list itself, so item updates
        // can skip a full relayout.
        mBinding.recyclerView.setHasFixedSize(true);
    }

    /*
     * Lays the tiles out in a single vertical column.
     */
    private void setThreeTilesLayout_Vertical() {
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mBinding.recyclerView.setLayoutManager(gridLayoutManager);
        mBinding.recyclerView.setHasFixedSize(true);
    }

    /*
     * Lays the tiles out in a horizontally scrolling grid of two rows.
     */
    private void setFourTilesLayout_Horizontal() {
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        mBinding.recyclerView.setLayoutManager(layoutManager);
        // A zero change duration makes single-tile updates from notifyCandidate redraw at once
        // instead of cross-fading.
        mBinding.recyclerView.getItemAnimator().setChangeDuration(0);
    }

    /*
     * This method is used to create adapter.
     */
    private void initView() {
        // The old adapter's popup is dismissed before the adapter is replaced, so it does not stay
        // on screen without an owner.
        if (mAdapter != null) {
            mAdapter.dismissQuickWindow();
        }
        // Each adapter gets the page index, listener, layout type and the shared EGL context.
        mAdapter = new RemoteUserListAdapter(mFragmentIndex, mContext, mUIListener, mLayoutType, eglBase);
        mBinding.recyclerView.setAdapter(mAdapter);
        // Tile clicks come back to this fragment through the OnItemClickListener methods below.
        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Page defaults to 1 and layout type to DEFAULT_VIEW when the arguments lack them.
        mFragmentIndex = getArguments().getInt(FRAGMENT_NO, 1);
        mLayoutType = getArguments().getInt("hdvc.extra.CONFERENCE_LAYOUT_TYPE", UIConstants.DEFAULT_VIEW);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "onCreateView: ");
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_remote_participant, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "onStart: " + mFragmentIndex);
        // The loader is shown on every start and hidden only when onMediaStreamPaginationUpdate
        // applies data for this page.
        mBinding.loader.setVisibility(View.VISIBLE);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // Kept until onDetach; setRemoteUserList returns early while it is null.
        mContext = context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    /**
     * Subscribes once to the App bus. Each event is sorted by data type: most events refresh one
     * tile or the whole adapter, and some make the listener request this page's data again.
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: " + mFragmentIndex);
        if (mDisposable == null)

        {
            mDisposable = App.getInstance().bus()
                    .toObservable()
                    .subscribe(new Consumer<KurentoForegroundService.BaseData>() {
                        @Override
                        public void accept(KurentoForegroundService.BaseData data) throws Exception {

                            LogUtil.debugLog(TAG, "accept: event called for: " + data.getDataType().name());
                            // The local candidate is looked up again for every event from the
                            // stored connection id and may be null.
                            String localUserId = Provider.getStorage().getUserConnectionId();
                            Candidate localCandidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(localUserId);
                            Candidate candidate;
                            switch (data.getDataType()) {

                                case MAIN_CONNECTION_SUCCESS:
                                    if (mUIListener != null) {
                                        mUIListener.updateCandidateOnPage(mFragmentIndex);
                                    }
                                    break;

                                case AUDIO_ONLY_STATE_CHANGED:
                                    if (mAdapter != null) {
                                        // Passes true on every page except page 1.
                                        mAdapter.notifyAdapter(mFragmentIndex != 1);
                                    }
                                    break;

                                case VIDEO_FRAME_LOSS:
                                    candidate = (Candidate) data.getData();
                                    if (candidate != null) {
                                        mAdapter.notifyCandidate(candidate);
                                    }
                                    break;

                                case REMOTE_CANDIDATE_CONNECTION_STATE_CHANGED:
                                    candidate = (Candidate) data.getData();
                                    if (candidate != null && mAdapter != null) {
                                        mAdapter.notifyCandidate(candidate);
                                    }
                                    break;

                                case BANDWIDTH_ISSUE_STATE_CHANGE:
                                    LogUtil.debugLog("annuchecking", "accept: BANDWIDTH_ISSUE_STATE_CHANGE");
                                    candidate = (Candidate) data.getData();
                                    if (candidate != null) {
                                        mAdapter.notifyCandidate(candidate);
                                    }
                                    break;

                                case REMOTE_STREAM_UPDATED:
                                    candidate = (Candidate) data.getData();
                                    if (candidate != null && mAdapter != null) {
                                        mAdapter.notifyCandidate(candidate);
                                    }
                                    break;

                                case LOCAL_STREAM_UPDATED:
                                    // Only page 1 holds the local tile, so local stream changes
                                    // are ignored on other pages.
                                    if (mFragmentIndex == 1 && localCandidate != null && mAdapter != null)
                                        mAdapter.notifyCandidate(localCandidate);
                                    break;

                                case CAMERA_SWITCHED:
                                    if (mFragmentIndex == 1 && mAdapter != null) {
                                        mAdapter.notifyCandidate(localCandidate);
                                    }
                                    break;

                                case AUDIO_STATE_CHANGED:
                                case VIDEO_STATE_CHANGED:
                                    // A state change for a remote candidate, or one with no
                                    // candidate, triggers a data request for this page; the local
                                    // user's own change does not.
                                    candidate = (Candidate) data.getData();
                                    if ((candidate == null || !candidate.equals(localCandidate)) && mUIListener != null)
                                        mUIListener.vDatRequest(mFragmentIndex);

                                    if (mAdapter != null) {
                                        // With a candidate only its tile is refreshed; with none
                                        // the whole list is redrawn.
                                        if (candidate != null) {
                                            mAdapter.notifyCandidate(candidate);
                                        } else mAdapter.notifyDataSetChanged();
                                    }
                                    break;

                                case REMOTE_CANDIDATE_LEFT:
                                    candidate = (Candidate) data.getData();
                                    boolean ifCandidateChanged;
                                    if (candidate != null && mUIListener != null) {
                                        // updateRemoteList reports whether the departed candidate
                                        // changed this page's list, and only then is the page data
                                        // requested again.
                                        ifCandidateChanged = mAdapter.updateRemoteList(candidate);
                                        if (ifCandidateChanged && mUIListener != null)
                                            mUIListener.vDatRequest(mFragmentIndex);
                                    }
                                    break;

                                case REMOTE_NEW_CANDIDATE_ADDED:
                                    if (mUIListener != null)
                                        mUIListener.vDatRequest(mFragmentIndex);
                                    break;

                                case OWN_SCREEN_SHARING:
                                    candidate = (Candidate) data.getData();
                                    // Only the local user's own screen share causes a full redraw.
                                    if (candidate != null && candidate.equals(localCandidate) && mAdapter != null) {
                                        mAdapter.notifyDataSetChanged();
                                    }
                                    break;

                                case PRESNTER_CHANGED:
                                    if (mAdapter != null) {
                                        mAdapter.notifyAdapter(true);
                                    }
                                    break;

                                case REMOTE_CANDIDATE_ON_PAGE_UPDATED:
                                    MediaStreamResponse responseModel = (MediaStreamResponse) data.getData();
                                    // Every page receives this event;
                                    // onMediaStreamPaginationUpdate applies it only on the page
                                    // whose number matches.
                                    onMediaStreamPaginationUpdate(responseModel);
                                    break;
                                case NOTIFY_CANDIDATES:
                                    LogUtil.debugLog(TAG, "accept: event called for: " + data.getDataType().name());
                                    // The payload is cast without checking its element type.
                                    List<Candidate> candidates = (List<Candidate>) data.getData();
                                    if (mAdapter != null)
                                        mAdapter.notifyList(candidates);

                                    break;
                                case NOTIFY_OTHER_FOR_HAND_RAISE_EVENT:
                                case NOTIFY_CO_HOST_EVENT:
                                    mAdapter.notifyDataSetChanged();
                                    break;
                            }
                        }
                    });
        }
    }

    /**
     * Counts the tiles on this page, leaving out the local user on page 1, and shows the
     * no-participant text when none remain. For example, page 1 with one item (only the local
     * user) gives 0 and shows the text, while page 2 with one item gives 1 and hides it.
     */
    private void checkParticipantAvailibility() {
        if (!isAdded()) {
            LogUtil.errorLog(TAG, "checkParticipantAvailability returned since fragment isAdded false");
            return;
        }
        // Without an adapter the count is treated as 0.
        int listSize = mAdapter != null ? mAdapter.getItemCount() : 0;
        if (mFragmentIndex == 1)
            listSize = listSize - 1; // local Candidate

        if (mBinding != null) {
            if (listSize > 0)
                mBinding.txtNoParticipant.setVisibility(View.GONE);
            else
                mBinding.txtNoParticipant.setVisibility(View.VISIBLE);

        } else
            LogUtil.errorLog(TAG, "checkParticipantAvailability mBinding = null, hence no view set.");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);
        LogUtil.debugLog(TAG, "Enter onViewCreated");

        // Outside gallery view, the list is pushed below the conference header by a top margin.
        if (mLayoutType != UIConstants.GALLERY_VIEW) {
            //Change top margin of layout
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            int topMargin = getResources().getDimensionPixelSize(R.dimen.conference_screen_header_height);
            // While a recording is present, the header height comes from ScreenDimensionUtil
            // instead of the dimension resource.
            if (RemoteCandidatesInfo.getInstance().getRecording() != null)
                topMargin = ScreenDimensionUtil.getmConferenceHeaderHeight();

            params.setMargins(0, topMargin, 0, 0);

            // These params replace the existing ones wholesale: full width, wrap-content height,
            // and only the top margin set.
            mBinding.recyclerView.setLayoutParams(params);
        }
        LogUtil.debugLog(TAG, "Exit onViewCreated");
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        LogUtil.debugLog(TAG, "Enter onDestroyView()");
        // Tile surfaces are released while the views still exist, before super tears the view
        // down.
        if (mAdapter != null)
            mAdapter.releaseAllSurfaceView();
        super.onDestroyView();
        LogUtil.debugLog(TAG, "Exit onDestroyView()");
    }

    @Override
    public void onItemMuteClicked(View view, Candidate candidate, boolean isAudioPaused) {
        if (mUIListener != null) {
            // The listener receives the negation of the paused flag reported by the tile, e.g.
            // isAudioPaused true passes false.
            mUIListener.onMuteUser(candidate, !isAudioPaused);
        } else {
            LogUtil.errorLog(TAG, "onItemMuteClicked() [mUIListener]: null");
        }
    }

    @Override
    public void onItemTransferPresenterRights(String userId) {
        // The candidate is resolved by id and passed on as is, even when the lookup returns null.
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(userId);
        if (mUIListener != null)
            mUIListener.onChangePresenter(candidate);
    }

    @Override
    public void onItemVideoClicked(View view, Candidate candidate, boolean isVideoPaused) {
        if (mUIListener != null) {
            mUIListener.onPauseVideo(candidate, !isVideoPaused);
        }
    }

    @Override
    public void onItemLongClick(View view, Candidate candidate) {
        LogUtil.debugLog(TAG, "onItemLongClick() : Candidate :" + candidate.getmName());
        if (mUIListener != null) {
            mUIListener.onRemoteUserLongClick(candidate);
        }
    }

    @Override
    public void onItemHandRaiseIconClicked(String userId) {
        if (mUIListener != null)
            mUIListener.onRemoteCandidateHandDown(userId);
    }

    public void onNewParticipantAdded(NewParticipantUserResponseModel message) {

    }

    public void onReceiveExistingUsers(ExistingUserResponseModel message) {

    }

    public void onJoinMeetingRoom(JoinMeetingRoomResponseModel message) {

    }

    public void onSDPAnswerGenerated(SDPAnswerResponseModel message) {

    }

    public void onICECandidate(ICECandidateResponseModel message) {

    }

    public void onUserLeft(LeftUserResponseModel message) {

    }


    public void onMediaStreamPaginationUpdate(MediaStreamResponse responseModel) {

        // The event carries a page number in getpNo, which is compared with this fragment's page
        // index.
        LogUtil.debugLog(TAG, "onMediaStreamPaginationUpdate() - run(), remoteParticipantFragmentPageSize: " + mFragmentIndex + " " + responseModel.getpNo());

        if (responseModel.getpNo() == mFragmentIndex) {

            setRemoteUserList(responseModel);
            LogUtil.debugLog(TAG, "setRemoteUserList done: now show****");

            // Hiding the loader and setting mDataLoaded means later list updates on this page are
            // passed to the adapter as already loaded.
            mBinding.loader.setVisibility(View.GONE);
            mDataLoaded = true;
        }
    }

    /**
     * Maps each user id in the response to a known candidate, skipping unknown ids and
     * screen-share candidates. For example, entries A, B (screen share) and C (unknown) give [A];
     * on page 1 that becomes [local, A].
     */
    public void setRemoteUserList(MediaStreamResponse responseModel) {

        // After onDetach the context is null and the update is dropped.
        if (mContext == null)
            return;

        List<Candidate> newList = new ArrayList<>(responseModel.getpInfo().size());
        Candidate candidate;

        for (int i = 0; i < responseModel.getpInfo().size(); i++) {
            candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(((UserResponseModel) responseModel.getpInfo().get(i)).getUserId());
            if (candidate != null && !candidate.isShareScreen())
                newList.add(candidate);
        }
        // The local user is added only when at least one remote candidate was found, so page 1
        // with none gets an empty list.
        if (mFragmentIndex == 1 && newList.size() > 0) {
            addLocalUserAtFirst(newList);
        }

        LogUtil.debugLog(TAG, "setRemoteUserList: new list: " + newList);
        mAdapter.setRemoteUserList(newList, mDataLoaded);
        // Runs after the adapter has the new list, so the no-participant text reflects the new
        // count.
        checkParticipantAvailibility();
    }

    /**
     * Puts the local candidate at index 0 exactly once; if it is already in the list, remove drops
     * its first equal occurrence before it is reinserted.
     */
    private void addLocalUserAtFirst(List<Candidate> newList) {

        Candidate candidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        if (candidate == null)
            return;

        if (newList.indexOf(candidate) == -1)
            newList.add(0, candidate);
        else {
            newList.remove(candidate);
            newList.add(0, candidate);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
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
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    /**
     * Runs on the UI thread. Every candidate except the owner gets its video mute set to the
     * opposite of the share flag, and its tile updated; e.g. isShare_vid false mutes video for all
     * non-owners.
     */
    public void onVideoShareALL(final AllUserVideoShareResponseModel allUserVideoShareResponseModel) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (Candidate candidate : RemoteCandidatesInfo.getInstance().values()) {
                        if (!candidate.getmUserId().equals(allUserVideoShareResponseModel.getOwner_id())) {
                            candidate.setIsVideoMute(!allUserVideoShareResponseModel.isShare_vid());
                            if (mAdapter != null)
                                mAdapter.showMutedVideoUser(candidate, allUserVideoShareResponseModel.isShare_vid() ? false : true);
                        }
                    }
                }
            });
        }
    }

    /**
     * Same pass as onVideoShareALL for audio: every non-owner's audio mute becomes the opposite of
     * isShare_aud, and its tile shows that state.
     */
    public void onAudioShareALL(final AllUserAudioShareResponseModel allUserAudioShareResponseModel) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    for (Candidate candidate : RemoteCandidatesInfo.getInstance().values()) {
                        if (!candidate.getmUserId().equals(allUserAudioShareResponseModel.getOwner_id())) {
                            candidate.setAudioMute(allUserAudioShareResponseModel.isShare_aud() ? false : true);
                            if (mAdapter != null)
                                mAdapter.showMutedUser(candidate, allUserAudioShareResponseModel.isShare_aud() ? false : true);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Unsubscribing comes first, so no bus event reaches the adapter while the page is paused.
        unSubscribeEvents();
        super.onPause();
        LogUtil.debugLog(TAG, "onPause: page: " + mFragmentIndex);

        // The adapter's surface views are handed to the listener with false as the dispose flag.
        boolean disposeRenderer = false;
        if (mUIListener != null && mAdapter != null)
            mUIListener.removeAllRenderer(mAdapter.getSurfaceViews(), disposeRenderer);
    }

    private void removeAllRenderer() {

        LogUtil.debugLog(TAG , "removeAllRenderer");

        if (mUIListener == null) {
            LogUtil.errorLog(TAG, "removeAllRenderer: mUIListener: " + mUIListener);
            return;
        }

    }

    public void onResume() {
        super.onResume();
        // Pages that resume while hidden in the pager stay unsubscribed until
        // setUserVisibleHint(true) calls onResume again.
        if (!getUserVisibleHint())
            return;

        subscribeEvents();
        LogUtil.debugLog(TAG, "onResume: pagege No: " + mFragmentIndex);

        if (mUIListener != null && mUIListener.isConnected()) {
            // Reset before the request, so the reply is applied as a fresh load.
            mDataLoaded = false;
            mUIListener.updateCandidateOnPage(mFragmentIndex);
        }

    }

    @Override
    public void onStop() {

        LogUtil.debugLog(TAG, "Enter onStop(), fragmentIndex " + mFragmentIndex);

        super.onStop();
        // Asks the listener to cancel pending rendering once the page stops.
        if (mUIListener != null)
            mUIListener.cancelPreviousRendering();
        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    public void setUIListener(UIListener mUIListener) {
        this.mUIListener = mUIListener;
    }

    @Override
    public void onServiceConnected() {
        LogUtil.debugLog(TAG, "onServiceConnected: mUIListener: " + mUIListener);
        // Once the service is bound, the page data is requested again and the empty-state text is
        // updated.
        refreshView();
    }

    @Override
    public void onServiceDisconnected() {
        LogUtil.debugLog(TAG, "onServiceDisconnected: mUIListener: " + mUIListener);
    }

    void refreshView() {
        LogUtil.debugLog(TAG, "refreshView");

        if (mUIListener != null && mUIListener.isConnected())
            mUIListener.updateCandidateOnPage(mFragmentIndex);

        // Runs even when not connected, using the adapter's current count.
        checkParticipantAvailibility();
    }

    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        if (mDisposable != null) {
            mDisposable.dispose();
            // Cleared so the next subscribeEvents call creates a new subscription.
            mDisposable = null;
        }
    }

    public interface OnStreamNeeded {
        void OnStreamNeedForPageNo();
    }

    /*
    * Overrides required when fragment is in view pager.
    * */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // Becoming visible while resumed runs onResume. Any other call, including true before the
        // fragment is resumed, runs onPause, which unsubscribes and hands the renderers back.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else
            onPause();

    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the context makes later setRemoteUserList calls return early.
        mContext = null;
    }
}
