/*
 * Shows a meeting's polls inside ConferenceActivity. It lets the host create, edit, launch, delete
 * or view the results of each poll. Each time the fragment starts, it subscribes to the app event
 * bus and asks ShowPollPresenter for the poll list; the reply comes back through
 * onSuccess(ListofPollResponseModel), which stores the model and redraws either the empty-state
 * layout or the RecyclerView. Row actions arrive through IPollItemClickListener and go to per-call
 * presenters, and their results return through the view callbacks. A POLL_START bus event replaces
 * this screen with FragmentLivePoll.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.ui.ConfirmationDialogFragment;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentPollListBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.response.CreatePollResponseModel;
import com.elnelio.android.network.models.response.DeletePollResponseModel;
import com.elnelio.android.network.models.response.ListofPollResponseModel;
import com.elnelio.android.network.models.response.PollItemModel;
import com.elnelio.android.network.models.response.StartPollResponseModel;
import com.elnelio.android.network.models.response.UpdatePollResponseModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.PollListAdapter;
import com.elnelio.android.ui.listeners.IPollItemClickListener;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.presenters.AddUpdateDeletePollPresenter;
import com.elnelio.android.ui.presenters.ShowPollPresenter;
import com.elnelio.android.ui.presenters.StartPollPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IAddUpdateDeletePollView;
import com.elnelio.android.ui.views.IListOfPollView;
import com.elnelio.android.ui.views.IStartPollView;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Every cast of the context or mContext to ConferenceActivity requires that the fragment be
 * attached to that activity, or a ClassCastException is thrown.
 */
public class FragmentPollList extends BaseFragmentParcelable implements View.OnClickListener, IListOfPollView, IAddUpdateDeletePollView, IStartPollView, IPollItemClickListener {

    public static final String TAG = FragmentPollList.class.getCanonicalName();
    //region **************************************Variables*************************************************************
    private FragmentPollListBinding mBinding;
    /**
     * Set in onAttach and never cleared, so detached callbacks still refer to the last activity.
     */
    private Context mContext;
    /**
     * Holds the bus subscription made in onStart and disposed in onStop.
     */
    private Disposable mDisposable;
    /**
     * Read once in onCreate; fetchPollList and onViewPollResultClick depend on it being non-null.
     */
    private Candidate mLocalCandidate;
    /**
     * Last response whose message was exactly "success"; null until the first such reply and again
     * after onDestroyView.
     */
    private ListofPollResponseModel pollsResultModel;
    private AddUpdateDeletePollPresenter mAddUpdateDeletePollPresenter;
    private PollListAdapter mAdapter;
    private UIListener mPollUIListener;
    /**
     * Filled only by fetchPollList, and only when the local candidate has a validate-meeting
     * response; create, edit, launch, delete and result navigation all pass this value, which may
     * still be null.
     */
    private String mMeetingId;
    /**
     * Static, so every instance of this fragment shares one CompositeDisposable across the
     * process.
     */
    private static CompositeDisposable compositeDisposable;
    //endregion

    //region **************************************On Create Method******************************************************

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate() [savedInstanceState]: " + savedInstanceState);
        super.onCreate(savedInstanceState);
        LogUtil.debugLog(TAG, "onCreate: ");
        // Cached before any view exists because fetchPollList, run from onStart, dereferences it
        // without a null check.
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }
    //endregion

    @Override
    public void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume()");
        super.onResume();
        // Locks the screen to portrait while the list is in the foreground; onPause undoes this by
        // returning to full-sensor rotation.
        Utils.setPortraitOrientation(getActivity());
        LogUtil.debugLog(TAG, "Exit onResume()");
    }

    @Override
    public void onPause() {
        LogUtil.debugLog(TAG, "Enter onPause()");
        super.onPause();
        Utils.setFullSensorOrientation(getActivity());
        LogUtil.debugLog(TAG, "Exit onPause()");
    }

    @Override
    public void onAttach(Context context) {
        LogUtil.debugLog(TAG, "Enter onAttach()");
        super.onAttach(context);
        LogUtil.debugLog(TAG, "onAttach: context: " + context);
        // Stored for later adapter creation, toasts and activity casts, because those run in
        // callbacks where the context argument is no longer at hand.
        mContext = context;
        ((ConferenceActivity) context).headerVisibility(false);
        // Created once per attach and reused for every delete; its results arrive through
        // deletePollResult.
        mAddUpdateDeletePollPresenter = new AddUpdateDeletePollPresenter(this, context);
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    //region *****************************************On Create View Method******************************************************
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView(), inflater: " + inflater);
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_poll_list, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }
    //endregion

    //region **********************************************on View Created Method************************************************

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: " + view);
        super.onViewCreated(view, savedInstanceState);
        // Listeners are bound to views from the new binding, so they are set again each time the
        // view is recreated.
        initClickListeners();
        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }
    //endregion

    //region *****************************************on Destry View Method******************************************************
    @Override
    public void onDestroyView() {
        LogUtil.debugLog(TAG, "Enter onDestroyView()");
        super.onDestroyView();
        // Dropping the adapter forces setOrUpdateAdapter to build a new one for the next view's
        // RecyclerView instead of updating an adapter tied to the destroyed view.
        mAdapter = null;
        // Clearing the model stops initView from redrawing stale polls until a fresh successful
        // fetch arrives.
        pollsResultModel=null;
        LogUtil.debugLog(TAG, "Exit onDestroyView()");
    }
    //endregion

    //region *****************************************Init View Method***********************************************************
    private void initView() {
        LogUtil.debugLog(TAG, "initView: ");
        // With no stored result, for example when the first fetch failed, nothing on screen
        // changes apart from the loader, which the caller has already hidden.
        if (pollsResultModel != null && pollsResultModel.getResult() != null) {

            // An empty list shows the blank layout, and a non-empty one shows the list with its
            // count text; the adapter is still updated, so an empty result clears rows left from
            // earlier.
            if (pollsResultModel.getResult().size() == 0) {
                showBlankPollLayout();
            } else {
                List<PollItemModel> mPollList = this.pollsResultModel.getResult();
                if (mPollList.size() == 0) {
                    showBlankPollLayout();
                } else {
                    showPollListLayout(mPollList);
                }
            }
            // mContext is required because a new PollListAdapter and LinearLayoutManager are built
            // from it.
            if (mContext != null)
                setOrUpdateAdapter();
        }
        LogUtil.debugLog(TAG, "Exit initView()");
    }
    //endregion

    @Override
    public void onStart() {
        super.onStart();
        LogUtil.debugLog(TAG, "onStart: ");
        // Subscribing before the fetch means a POLL_START event that arrives while the list loads
        // is still handled.
        subscribeEvents();

        // The list is fetched on every start, so coming back from CreatePollFragment or
        // FragmentPollSummary shows the current polls.
        fetchPollList();
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    @Override
    public void onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()");
        super.onStop();
        // Pairs with subscribeEvents so the fragment reacts to bus events only between onStart and
        // onStop.
        unSubscribeEvents();
        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    //region ******************************************init Click Listeners****************************************************
    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.layoutCreateNewPoll.setOnClickListener(this);
        // Both create buttons, the header one and the one in the blank-poll layout, share
        // onClick's create branch.
        mBinding.ParentlayoutBlankPoll.layoutCreatePoll.setOnClickListener(this);
        mBinding.imgBack.setOnClickListener(this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }
    //endregion

    //region ******************************************on Click Method********************************************************
    @Override
    public void onClick(View view) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + view);
        switch (view.getId()) {
            case R.id.layoutCreateNewPoll:
            // The create path opens CreatePollFragment with edit mode false and no Poll_Id, unlike
            // onEditPollClick.
            case R.id.layoutCreatePoll:
                LogUtil.debugLog(TAG, "onClick() - Create Poll, mMeetingId: " + mMeetingId);
                Bundle bundle = new Bundle();
                bundle.putBoolean("Poll_Edit_mode", false);
                bundle.putString("Meeting_Id", mMeetingId);
                ((ConferenceActivity) mContext).replaceFragmentWithBackStackEntry(R.id.container, new CreatePollFragment(), CreatePollFragment.TAG, bundle);
                break;
            case R.id.imgBack:
                ((ConferenceActivity) mContext).onBackPressed();
                break;
        }

        LogUtil.debugLog(TAG, "Exit onClick()");
    }
    //endregion

    private void setOrUpdateAdapter() {
        LogUtil.debugLog(TAG, "setOrUpdateAdapter: ");
        // Called only from initView after the null checks there, so the model and its result list
        // are non-null here.
        List<PollItemModel> pollList = pollsResultModel.getResult();
        // The first call binds a new adapter and layout manager to the RecyclerView; later calls
        // only pass the new list to updatePollList.
        if (mAdapter == null) {
            mAdapter = new PollListAdapter(mContext, pollList, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            mBinding.recyclerViewPollList.setLayoutManager(layoutManager);
            mBinding.recyclerViewPollList.setAdapter(mAdapter);
        } else {
            mAdapter.updatePollList(pollList);
        }
        LogUtil.debugLog(TAG, "Exit setOrUpdateAdapter()");
    }

    /**
     * Currently returns an empty list; no polls are selected.
     */
    private List<PollItemModel> getFilteredPolls(List<PollItemModel> response) {
        // Ignores its input and builds an empty list that the method returns as is.
        LogUtil.debugLog(TAG, "Enter GetNewlyCreatedPolls() [response]: " + response);
        List<PollItemModel> mPollList = new ArrayList<>();

        LogUtil.debugLog(TAG, "Exit GetNewlyCreatedPolls() returned: " + mPollList);
        return mPollList;
    }

    /**
     * This method sets the serial number along with Answer according to serial order in Polls list.
     */
    private List<PollItemModel> setPollAnswerSerial(List<PollItemModel> pollItemModels) {
        LogUtil.debugLog(TAG, "Enter setPollAnswerSerial() [pollItemModels]: " + pollItemModels);
        // Copies item references into a new list in order and numbers them from one, so items at
        // positions 0, 1 and 2 get serials 1, 2 and 3; the setter changes the same objects that
        // the input list holds.
        List<PollItemModel> pollPOJO = new ArrayList<>();
        for (int j = 0; j < pollItemModels.size(); j++) {
            pollPOJO.add(pollItemModels.get(j));
            PollItemModel pollItem = pollPOJO.get(j);
            pollItem.setPollAnswerSerial(j + 1);
        }

        LogUtil.debugLog(TAG, "Exit setPollAnswerSerial() returned: " + pollPOJO);
        return pollPOJO;
    }

    //region ****************************************fetch Poll List Method****************************************************************

    private void fetchPollList() {
        LogUtil.debugLog(TAG, "Enter fetchPollList()");
        // A new presenter is made for each fetch; its result returns through
        // onSuccess(ListofPollResponseModel), onError() or networkError().
        ShowPollPresenter showPollPresenter = new ShowPollPresenter(this, mContext);
        // Without a validate-meeting response, no request is sent, the loader stays hidden and
        // mMeetingId keeps its previous value.
        if (mLocalCandidate.getValidateMeetingResponse() != null) {
            mMeetingId = mLocalCandidate.getValidateMeetingResponse().getMeetingId();
            // The loader is hidden again in onSuccess(ListofPollResponseModel) after the stored
            // model is updated.
            mBinding.pollListLoader.setVisibility(View.VISIBLE);
            showPollPresenter.showPollList(mMeetingId);
        }
        LogUtil.debugLog(TAG, "Exit fetchPollList()");
    }
    //endregion

    //region **************************************Show Blank Poll Layout**********************************************************
    private void showBlankPollLayout() {
        LogUtil.debugLog(TAG, "Enter showBlankPollLayout()");
        mBinding.ParentlayoutBlankPoll.layoutBlankPoll.setVisibility(View.VISIBLE);
        mBinding.layoutPolldata.setVisibility(View.GONE);
        mBinding.recyclerViewPollList.setVisibility(View.GONE);
        // Clears any count text left by showPollListLayout, and the header create button is hidden
        // because the blank layout has its own.
        mBinding.txtPollUserMessage.setText("");
        mBinding.txtHeaderTitle.setText(R.string.poll_list_header_text);
        mBinding.layoutCreateNewPoll.setVisibility(View.GONE);
        LogUtil.debugLog(TAG, "Exit showBlankPollLayout()");
    }
    //endregion

    //region **********************************Show Poll List Layout******************************************************
    private void showPollListLayout(List<PollItemModel> pollList) {
        LogUtil.debugLog(TAG, "Enter showPollListLayout(), pollList: " + pollList);
        mBinding.ParentlayoutBlankPoll.layoutBlankPoll.setVisibility(View.GONE);
        mBinding.layoutPolldata.setVisibility(View.VISIBLE);
        mBinding.recyclerViewPollList.setVisibility(View.VISIBLE);
        mBinding.txtHeaderTitle.setText(R.string.header_poll_list_poll_heading);
        mBinding.layoutCreateNewPoll.setVisibility(View.VISIBLE);
        // Count text: 3 polls formats the plural resource with 3, 1 poll uses the singular
        // resource, and 0 leaves the text empty.
        int pollsCount = pollList.size();
        String pollCount = "";
        Context ctx = mContext;
        LogUtil.debugLog(TAG, "showPollListLayout(), pollsCount: " + pollsCount);
        if (ctx != null) {
            if (pollsCount > 1) {
                // String.format fills the plural resource's placeholder with the integer count.
                pollCount = String.format(ctx.getString(R.string.poll_list_layoutcreatePoll_usermessage_multiple_polls), pollsCount);
            } else if (pollsCount == 1) {
                pollCount = ctx.getString(R.string.poll_list_layoutcreatePoll_usermessage_one_poll);
            }
            mBinding.txtPollUserMessage.setText(pollCount);
        }
        LogUtil.debugLog(TAG, "Exit showPollListLayout()");
    }
    //endregion

    //region ************************************on Success Callback Method******************************************
    @Override
    public void onSuccess(ListofPollResponseModel pollsResultModels) {
        Log.d(TAG, "onSuccess: pollsResultModels: " + pollsResultModels);
        // Only an exact, case-sensitive "success" message replaces the stored model; any other
        // message raises the error toast and keeps the previous model, so initView redraws the old
        // list.
        if (pollsResultModels != null) {
            if (pollsResultModels.getMessage().equals("success")) {
                this.pollsResultModel = pollsResultModels;
            } else {
                onError();
            }
        }
        // The loader is hidden and the view is redrawn even for a null response, so the screen
        // always leaves the loading state after this callback.
        mBinding.pollListLoader.setVisibility(View.GONE);
        initView();
        LogUtil.debugLog(TAG, "Exit onSuccess()");
    }
    //endregion

    @Override
    public void onError() {
        LogUtil.errorLog(TAG, "onError()");
        // Uses toastLong because the toastShort overrides below do nothing.
        toastLong(R.string.unable_to_fetch_list);
        LogUtil.debugLog(TAG, "Exit onError()");
    }

    @Override
    public void networkError() {
        LogUtil.debugLog(TAG, "networkError: ");
        this.toastLong(R.string.msg_internet_not_available);
    }

    //region ****************************************Delete Poll Callback Result*******************************************

    @Override
    public void deletePollResult(DeletePollResponseModel deletePollResponseModel) {
        LogUtil.debugLog(TAG, "Enter deletePollResult() [deletePollResponseModel]: " + deletePollResponseModel);
        if (deletePollResponseModel != null) {
            // Success is detected by comparing the server message exactly; only then is the list
            // fetched again, so the deleted row disappears after the refresh reply.
            if ((deletePollResponseModel.getMessage().equals("Poll deleted successfully"))) {
                fetchPollList();
                Toast.makeText(mContext, "Poll deleted successfully", Toast.LENGTH_SHORT).show();
            } else {
                onError();
            }
        }

        LogUtil.debugLog(TAG, "Exit deletePollResult()");
    }
    //endregion

    //region ***************************************Create Poll Callback Result*****************************************
    @Override
    public void createPollResult(CreatePollResponseModel createPollResponseModel) {


    }
    //endregion


    @Override
    public void onSuccess() {
        // Shows a fixed launch message; the overload that takes a StartPollResponseModel toasts
        // the server's message instead.
        Toast.makeText(mContext, "Poll launched successfully", Toast.LENGTH_SHORT).show();
        LogUtil.debugLog(TAG, "onSuccess: ");
    }

    //region ****************************************Update Poll Callback Result*******************************************
    @Override
    public void updatePollResult(UpdatePollResponseModel updatePollResponseModel) {

    }
    //endregion


    @Override
    public void onError(ErrorModel errorModel) {
        // Only logs; no toast or dialog is shown for this error form.
        LogUtil.debugLog(TAG, "onError: ");
    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Builds a fresh container when none exists or the shared one was disposed, since a
        // disposed CompositeDisposable cannot take new disposables.
        if (compositeDisposable == null || compositeDisposable.isDisposed()) {
            compositeDisposable = new CompositeDisposable();
        }
        return compositeDisposable;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        LogUtil.debugLog(TAG, "onDetach: ");
        ((ConferenceActivity) mContext).headerVisibility(true);
        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public void onSuccess(StartPollResponseModel pollsResultModels, int pollId) {

        LogUtil.debugLog(TAG, "Enter onSuccess(), pollsResultModels: " + pollsResultModels + ", pollId: " + pollId);
        // Tells the listener set through setmPollUIListener that this poll id has started; when no
        // listener was set, the start is only logged, though the toast still shows.
        if (mPollUIListener != null)
            mPollUIListener.startStopPollling(pollId, true);
        else
            LogUtil.errorLog(TAG, "onLaunchPollClick: not able to hit websocket api, mPollUIListener is null");
        // Shows the message text from the start-poll response body.
        Toast.makeText(mContext, pollsResultModels.getMessage(), Toast.LENGTH_SHORT).show();
        LogUtil.debugLog(TAG, "Exit onSuccess()");
    }

    //region*********************************************IPollItemClickListener********************************************************
    @Override
    public void onLaunchPollClick(View view, PollItemModel pollItem) {
        LogUtil.debugLog(TAG, "onLaunchPollClick: pollItem: " + pollItem + ": id " + pollItem.getPollId());
        // A new StartPollPresenter per click; its reply comes back through
        // onSuccess(StartPollResponseModel, int) carrying the poll id.
        StartPollPresenter startPollPresenter = new StartPollPresenter(this, mContext);
        startPollPresenter.startPoll(pollItem.getPollId(), mMeetingId);
        LogUtil.debugLog(TAG, "Exit onLaunchPollClick()");
    }

    @Override
    public void onDeletePollClick(View view, PollItemModel pollItem) {
        LogUtil.debugLog(TAG, "onDeletePollClick: pollItem: " + pollItem);
        // The presenter takes the id as a string; its reply comes back through deletePollResult.
        mAddUpdateDeletePollPresenter.deletePoll(pollItem.getPollId().toString(), mMeetingId);

        LogUtil.debugLog(TAG, "Exit onDeletePollClick()");
    }

    @Override
    public void onEditPollClick(View view, PollItemModel pollItem) {
        LogUtil.debugLog(TAG, "onEditPollClick, pollItem: " + pollItem);
        if (pollItem != null) {
            Integer pollId = pollItem.getPollId();
            LogUtil.debugLog(TAG, "onEditPollClick(), pollId: " + pollId);

            // Editing opens only for a positive id.
            if (pollId != null && pollId > 0) {
                Bundle bundle = new Bundle();
                // Edit mode true together with Poll_Id separates this path from the create path in
                // onClick.
                bundle.putBoolean("Poll_Edit_mode", true);
                bundle.putInt("Poll_Id", pollId);
                bundle.putString("Meeting_Id", mMeetingId);
                ((ConferenceActivity) mContext).replaceFragmentWithBackStackEntry(R.id.container, new CreatePollFragment(), CreatePollFragment.TAG, bundle);
            }
        }

        LogUtil.debugLog(TAG, "Exit onEditPollClick()");
    }

    @Override
    public void onViewPollResultClick(View view, PollItemModel pollItem) {
        LogUtil.debugLog(TAG, "Enter onViewPollResultClick() [view, pollItem]: " + view + "," + pollItem);
        if (pollItem != null) {
            Bundle bundle = new Bundle();
            // getPollId() is an Integer that putInt unboxes, so the item must carry a non-null id
            // here.
            bundle.putInt("polling_ID", pollItem.getPollId());
            bundle.putString("MeetingID", mMeetingId);
            // Passes the local user's id under owner_id along with the poll and meeting ids.
            bundle.putString("owner_id", mLocalCandidate.getmUserId());
            ((ConferenceActivity) mContext).replaceFragmentWithBackStackEntry(R.id.container, new FragmentPollSummary(), FragmentPollSummary.TAG, bundle);
        } else {
            LogUtil.debugLog(TAG, "error : PollItem is null");
        }
        LogUtil.debugLog(TAG, "Exit onViewPollResultClick()");
    }
    //endregion

    public void setmPollUIListener(UIListener mPollUIListener) {
        LogUtil.debugLog(TAG, "Enter setmPollUIListener() [mPollUIListener]: " + mPollUIListener);
        // The listener receives startStopPollling calls after a launch succeeds; until it is set,
        // launches are only logged.
        this.mPollUIListener = mPollUIListener;
        LogUtil.debugLog(TAG, "Exit setmPollUIListener()");
    }

    //region ***************************************Subscribe Event*****************************************************************

    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "Enter subscribeEvents()");
        // The Consumer is typed to KurentoForegroundService.BaseData, so every bus emission is
        // handled as that type.
        mDisposable = App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {
            @Override
            public void accept(KurentoForegroundService.BaseData s) throws Exception {
                LogUtil.debugLog(TAG, "accept: event called for: " + s.getDataType().name());
                // Only POLL_START is acted on; every other data type is logged and ignored.
                switch (s.getDataType()) {
                    case POLL_START:
                        // The live-poll fragment reports to the activity itself, which is passed
                        // as its UI listener.
                        FragmentLivePoll fragment = new FragmentLivePoll();
                        fragment.setmPollUIListener((ConferenceActivity) mContext);
                        ((ConferenceActivity) mContext).getSupportFragmentManager().beginTransaction().remove(FragmentPollList.this).commit();
                        ((ConferenceActivity) mContext).replaceFragmentWithBackStackEntry(R.id.container, fragment, FragmentLivePoll.TAG, null);
                        // This fragment is removed in its own transaction first, and then the
                        // container is replaced with FragmentLivePoll on the back stack, so back
                        // navigation does not land on this list.
                        break;
                }
            }
        });
        LogUtil.debugLog(TAG, "Exit subscribeEvents()");
    }
    //endregion

    //region *****************************************Un Subscribe Events***********************************************************
    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "Enter unSubscribeEvents(), mDisposable: " + mDisposable);
        // Null until the first onStart has subscribed.
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        LogUtil.debugLog(TAG, "Exit unSubscribeEvents()");
    }
//endregion

    @Override
    protected Class<?> getFragmentModelClass() {
        // No fragment model is used, so both model hooks return null.
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {

    }

    @Override
    protected ViewGroup getMainContentContainer() {
        // Returns no container or inline progress bar, so loading is shown only through
        // pollListLoader.
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    public String getStringFromResId(int resId) {
        // Returns null for every resource id.
        return null;
    }

    @Override
    public void toastShort(int resId) {

    }

    @Override
    public void toastShort(String message) {

    }

    @Override
    public void toastLong(int resId) {
        // Delegates to the base fragment, so long toasts, unlike short ones, are actually shown.
        super.toastLong(resId);
    }

    @Override
    public void toastLong(String message) {
        super.toastLong(message);
    }

    @Override
    public boolean isNetworkAvailableWithToast(int resId) {
        // All four network-check overrides return false without checking anything.
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String message) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int resId, String message, boolean affirmativeOption) {
        return false;
    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int messageResId, String router) {
        // All dialog factories here return null and show nothing.
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int messageResId, String router, Parcelable routerData) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String message, String router) {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int titleResId, String message, String router) {
        return null;
    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String tag, boolean show, AppCompatDialogFragment appCompatDialogFragment, boolean checkIfNotNullAndDismiss) {
        return null;
    }

    @Override
    public void showServerErrorDialog(int[] errorCodes, String router, boolean backPressTriggersEvent) {

    }

    @Override
    public void showServerErrorDialog(int[] errorCodes, String message, boolean cancelable, boolean affirmativeOption, String router) {

    }

    @Override
    public boolean isActivityRunning() {
        // Always reports the activity as not running.
        return false;
    }

    @Override
    public void invalidToken() {

    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        // Returning false tells the caller that the base screen has not handled the error.
        return false;
    }
}
