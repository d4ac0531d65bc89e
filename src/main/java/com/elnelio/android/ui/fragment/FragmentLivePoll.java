/*
 * Shows the live poll that the local participant is running in a conference. It lets them page
 * through its questions with per-option answer counts, updates those counts from app-bus events,
 * and lets them stop the poll. In onStart the fragment reads the local candidate's active poll
 * info and renders the cached result model through updatePollInfo, or asks LivePollPresenter for
 * it and renders in onSuccess(LivePollResponseModel). Stopping goes through StopPollPresenter and
 * ends in stopPoll, which swaps this screen for FragmentPollList; a POLL_STOP bus event leads
 * there too. The bus subscription lives from onStart to onStop, and setmPollUIListener is expected
 * to run before the fragment starts, since the meeting id is read from that listener.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentLivepollDetailsBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.network.models.request.Summary;
import com.elnelio.android.network.models.response.LivePollResponseModel;
import com.elnelio.android.network.models.response.PollSummaryResponseModel;
import com.elnelio.android.network.models.response.SharePollAnswerResponseModel;
import com.elnelio.android.network.models.response.StopPollResponseModel;
import com.elnelio.android.network.models.result.ShowPollResultModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.LivePollOptionAdapter;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.ActivePollInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.presenters.LivePollPresenter;
import com.elnelio.android.ui.presenters.StopPollPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.views.ILivePollView;
import com.elnelio.android.ui.views.IStopPollView;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public class FragmentLivePoll extends BaseFragmentParcelable implements View.OnClickListener, IStopPollView, ILivePollView {

    public static final String TAG = FragmentLivePoll.class.getCanonicalName();
    private final int index = 0;
    /**
     * Captured once at construction from the RemoteCandidatesInfo singleton; its active poll info
     * is the shared state that onStart reads and that onSuccess, stopPoll and the done click
     * update or clear.
     */
    private final Candidate mLocalCandidate;
    private final int mParticipantCount;
    private FragmentLivepollDetailsBinding mBinding;
    private Context mContext;
    private UIListener mPollUIListener;
    private ShowPollResultModel mActivePollResultModel;
    /**
     * currentPollPosition is a 0-based index into mPollQuestionInfoList and starts at 0;
     * pollListSize is set from that list in updatePollInfo and bounds the next/previous
     * navigation.
     */
    private int currentPollPosition, pollListSize;
    /**
     * Set only when this user taps stop, so the POLL_STOP bus handler skips stopPoll and only
     * onSuccess(StopPollResponseModel) runs it; otherwise the fragment swap could happen twice.
     */
    private boolean stopPollClicked;
    private Disposable mDisposable;
    private LivePollOptionAdapter mAdapter;
    private List<PollQuestionInfo> mPollQuestionInfoList;
    private Summary pollSummary;
    private LivePollPresenter mLivePollPresenter;

    public FragmentLivePoll() {
        mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        mParticipantCount = RemoteCandidatesInfo.getInstance().getSize() - 1;
    }

    /**
     * The base parcelable-fragment hooks for model class, model instance, content container and
     * inline progress bar all return null here; this screen drives its views directly through
     * mBinding.
     */
    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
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
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only logs: the listener is normally injected through setmPollUIListener before the
        // fragment is added, so null here means the caller skipped that step.
        if (mPollUIListener == null)
            LogUtil.errorLog(TAG, "onCreate: pollUIListener is null");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView() [inflater, container, savedInstanceState]: " + inflater + "," + container + "," + savedInstanceState);
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_livepoll_details, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated() [view, savedInstanceState]: " + view + "," + savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // Starts in the live state with the stop header hidden; the host line is built from the
        // local candidate's name and parsed as HTML so markup in the string resource is rendered.
        mBinding.headerLive.headerLive.setVisibility(View.VISIBLE);
        mBinding.headerStop.headerStop.setVisibility(View.GONE);
        mBinding.txtPollHostName.setText(HtmlCompat.fromHtml(getResources().getString(R.string.by_owner_msg, mLocalCandidate.getmName()), HtmlCompat.FROM_HTML_MODE_LEGACY));
        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    @Override
    public void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume()");
        super.onResume();
        // Locks portrait while this screen is visible; onPause restores full-sensor rotation.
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
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // A new presenter is made on every start, and it reports back through the ILivePollView
        // callbacks of this fragment.
        mLivePollPresenter = new LivePollPresenter(this, mContext);
        initClickListeners();
        mBinding.btnPrevious.setVisibility(View.INVISIBLE);
        // Subscribes before poll data may be loaded; answer events that arrive while
        // mPollQuestionInfoList is still null are dropped by the handler.
        subscribeEvents();

        ActivePollInfo activePollInfo = mLocalCandidate.getmActivePollInfo();
        LogUtil.debugLog(TAG, "onStart: activePollInfo" + activePollInfo);
        // Only a started poll can be shown; with no active poll or one not started, the hosting
        // activity is finished.
        if (activePollInfo != null && activePollInfo.ismStarted()) {
            mActivePollResultModel = activePollInfo.getmPollResultModel();
            if (mActivePollResultModel == null) {
                // No cached result yet, so the data is fetched and rendering waits for
                // onSuccess(LivePollResponseModel).
                mLivePollPresenter.getPollData(activePollInfo.getmPollId(), mPollUIListener.getMeetingId());
                LogUtil.debugLog(TAG, "onStart: pollId: " + activePollInfo.getmPollId());
            } else {
                updatePollInfo();
                LogUtil.debugLog(TAG, "onStart: pollresult available ");
            }
        } else {
            LogUtil.debugLog(TAG, "onStart: can not start poll has status false");
            getActivity().finish();
        }
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.btnPrevious.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        mBinding.imgBack.setOnClickListener(this);
        mBinding.headerLive.layoutStopPoll.setOnClickListener(this);
        mBinding.headerStop.layoutDonePoll.setOnClickListener(this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");

    }

    /**
     * Builds the adapter once, for the current question's options and response count, when the
     * list has an entry at currentPollPosition. Later calls replace the options and count and
     * refresh the whole list. The else branch indexes the list unchecked because the adapter only
     * exists after a non-empty list was loaded.
     */
    private void setOrUpdateAdapter() {
        LogUtil.debugLog(TAG, "Enter setOrUpdateAdapter() mAdapter" + mAdapter);
        if (mAdapter == null) {
            if (mPollQuestionInfoList != null && mPollQuestionInfoList.size() > currentPollPosition) {
                mAdapter = new LivePollOptionAdapter(mContext, mPollQuestionInfoList.get(currentPollPosition).getPollOptionsList(), mPollQuestionInfoList.get(currentPollPosition).getPollQuestion().getresponseCount());
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                mBinding.layoutPollDetails.recyclerViewLivepollsAnswer.setLayoutManager(mLayoutManager);
                mBinding.layoutPollDetails.recyclerViewLivepollsAnswer.setAdapter(mAdapter);
            } else {
                LogUtil.errorLog(TAG, "setOrUpdateAdapter: mPollQuestionInfoList is null or empty");
            }
        } else {
            mAdapter.updateOptionList(mPollQuestionInfoList.get(currentPollPosition).getPollOptionsList(), mPollQuestionInfoList.get(currentPollPosition).getPollQuestion().getresponseCount());
            mAdapter.notifyDataSetChanged();
        }
        LogUtil.debugLog(TAG, "Exit setOrUpdateAdapter()");
    }

    @Override
    public void onClick(View v) {
        LogUtil.debugLog(TAG, "Enter onClick()");
        switch (v.getId()) {
            case R.id.btnPrevious:
                LogUtil.debugLog(TAG, "Enter onClick() btnPrevious clicked = true");
                // No lower bound check: this relies on btnPrevious being INVISIBLE at position 0,
                // and invisible views receive no clicks.
                currentPollPosition = currentPollPosition - 1;
                setPollInfo(mPollQuestionInfoList.get(currentPollPosition));
                buttonVisibility();
                break;
            case R.id.btnNext:
                LogUtil.debugLog(TAG, "Enter onClick() btnNext clicked = true");
                // Upper bound guard, e.g. with pollListSize 3 and position 2 the index stays at 2
                // and only the button visibility is recomputed.
                if (currentPollPosition + 1 < pollListSize) {
                    currentPollPosition = currentPollPosition + 1;
                    setPollInfo(mPollQuestionInfoList.get(currentPollPosition));
                }
                buttonVisibility();
                break;

            case R.id.layoutStopPoll:
                LogUtil.debugLog(TAG, "Enter onClick() layoutStopPoll clicked = true");
                // The summary sent with the stop request carries the shown title and the whole
                // question list, including counts raised by SHARE_POLL_ANSWER events.
                pollSummary = new Summary();
                pollSummary.setPollTitle(mBinding.txtPollTitle.getText().toString());
                pollSummary.setPollQuestionInfo(mPollQuestionInfoList);
                Integer pollId = mActivePollResultModel.getPollId();
                if (pollId != null) {
                    // Flag is set before the request so that onSuccess and a POLL_STOP event
                    // arriving later both know the stop was started here.
                    stopPollClicked = true;
                    new StopPollPresenter(this, mContext).stopPoll(pollId, pollSummary, mPollUIListener.getMeetingId());
                    if (mPollUIListener != null) {
                        // The listener is told about this poll id with false after the stop
                        // request has been sent.
                        mPollUIListener.startStopPollling(pollId, false);
                    } else {
                        LogUtil.errorLog(TAG, "onClick: layoutStopPoll mPollUIListener is null");
                    }
                } else {
                    LogUtil.errorLog(TAG, "onClick: pollId is null, can not stop");
                }
                break;
            case R.id.layoutDonePoll:
                LogUtil.debugLog(TAG, "Enter onClick() layoutDonePoll clicked = true");
                // Clearing the active poll first means a later onStart finds no started poll and
                // finishes the activity.
                mLocalCandidate.setmActivePollInfo(null);
                getActivity().finish();
                break;

            case R.id.imgBack:
                LogUtil.debugLog(TAG, "Enter onClick() imgBack clicked");
                ((ConferenceActivity) mContext).getSupportFragmentManager().popBackStack();
                break;

        }
    }

    /**
     * Shows 1-based numbering, e.g. currentPollPosition 1 of pollListSize 3 gives question 2 and
     * "2 of 3". mAdapter must already exist, which callers ensure by going through updatePollInfo,
     * where setOrUpdateAdapter runs first.
     */
    private void setPollInfo(PollQuestionInfo pollQuestionInfo) {
        LogUtil.debugLog(TAG, "Enter setPollInfo() [pollInfo]: " + pollQuestionInfo);
        if (currentPollPosition != -1 && pollListSize != -1) {
            mBinding.layoutPollDetails.txtPollQuestion.setText(mContext.getString(R.string.ques_no, currentPollPosition + 1, pollQuestionInfo.getPollQuestion().getQues()));
            mBinding.layoutPollDetails.txtPollQuestionSerial.setText(mContext.getString(R.string.ques_no_from_total, currentPollPosition + 1, pollListSize));
        }
        mAdapter.updateOptionList(pollQuestionInfo.getPollOptionsList(), mPollQuestionInfoList.get(currentPollPosition).getPollQuestion().getresponseCount());
        LogUtil.debugLog(TAG, "Exit setPollInfo()");
    }


    /**
     * Example: size 1 at position 0 hides both buttons; size 3 at position 2 shows previous and
     * hides next; size 3 at position 1 shows both.
     */
    private void buttonVisibility() {
        LogUtil.debugLog(TAG, "Enter buttonVisibility()");
        if (currentPollPosition == 0) {
            mBinding.btnPrevious.setVisibility(View.INVISIBLE);
        } else {
            mBinding.btnPrevious.setVisibility(View.VISIBLE);
        }
        if (currentPollPosition + 1 == pollListSize) {
            mBinding.btnNext.setVisibility(View.INVISIBLE);
        } else {
            mBinding.btnNext.setVisibility(View.VISIBLE);
        }
        LogUtil.debugLog(TAG, "Exit buttonVisibility()");

    }

    private void showDoneButton() {
        mBinding.headerLive.headerLive.setVisibility(View.GONE);
        mBinding.headerStop.headerStop.setVisibility(View.VISIBLE);
    }


    @Override
    public void onSuccessPollSummary(PollSummaryResponseModel pollSummaryResponseModel) {

    }

    /**
     * The toast shows for any stop success, but the screen swap happens only when the stop began
     * from this fragment's stop click.
     */
    @Override
    public void onSuccess(StopPollResponseModel stopPollResponseModel) {
        LogUtil.debugLog(TAG, "Enter onSuccess() [pollsResultModels]: " + stopPollResponseModel);
        Toast.makeText(mContext, "Poll stopped successfully", Toast.LENGTH_SHORT).show();
        if (stopPollClicked) {
            stopPoll();
        }
        LogUtil.debugLog(TAG, "Exit onSuccess()");
    }

    /**
     * Clears the active poll, removes this fragment by its tag and adds a new FragmentPollList
     * that receives the same UI listener so it can keep talking to the host.
     */
    private void stopPoll() {
        LogUtil.debugLog(TAG, "Enter stopPoll()");
        mLocalCandidate.setmActivePollInfo(null);
        removeFragmentByTag(FragmentLivePoll.TAG);
        FragmentPollList fragment = new FragmentPollList();
        fragment.setmPollUIListener(mPollUIListener);
        UIUtil.addFragment(R.id.container, fragment, FragmentPollList.TAG, (ConferenceActivity) mContext, true);
    }


    /**
     * Removes the tagged fragment only when it is found and currently visible; otherwise nothing
     * changes.
     */
    public void removeFragmentByTag(String Tag) {
        Fragment applicationsFragment = ((ConferenceActivity) mContext).getSupportFragmentManager().findFragmentByTag(
                Tag);
        if (applicationsFragment != null && applicationsFragment.isVisible()) {
            removeFragment(applicationsFragment);
        }
        LogUtil.debugLog(TAG, "Exit onBackPressed()");
    }


    /**
     * The remove is committed and then the fragment manager also pops its top back-stack entry, so
     * both the fragment and its back-stack record go.
     */
    private void removeFragment(Fragment fragment) {
        FragmentManager supportFragmentManager = ((ConferenceActivity) mContext)
                .getSupportFragmentManager();
        FragmentTransaction beginTransactionFragment = supportFragmentManager.beginTransaction();
        beginTransactionFragment.remove(fragment);
        beginTransactionFragment.commit();
        supportFragmentManager.popBackStack();
    }

    @Override
    public void networkError() {
        // Network failures and presenter errors both show the same network-unavailable message.
        toastLong(R.string.network_not_available);
    }

    @Override
    public void invalidToken() {
    }

    @Override
    public void onError(String message) {
        LogUtil.debugLog(TAG, "Enter onError() [message]: " + message);
        toastLong(R.string.network_not_available);
        LogUtil.debugLog(TAG, "Exit onError()");
    }


    /**
     * The fetched result is stored on the local candidate's active poll info, so a later onStart
     * can render from that cache without fetching again; a null response is ignored.
     */
    @Override
    public void onSuccess(LivePollResponseModel livePollResponseModel) {
        LogUtil.debugLog(TAG, "Enter onSuccess() [livePollResponseModel]: " + livePollResponseModel);
        if (livePollResponseModel != null) {
            mActivePollResultModel = livePollResponseModel.getResult();
            mLocalCandidate.getmActivePollInfo().setShowPollResultModel(mActivePollResultModel);
            updatePollInfo();
        }
        LogUtil.debugLog(TAG, "Exit onSuccess()");
    }

    @Override
    public void onError() {

    }

    /**
     * Needs mActivePollResultModel set. The list and pollListSize are read before
     * setOrUpdateAdapter, which checks the size, and the adapter is made before setPollInfo, which
     * uses it. A single-question poll hides the whole bottom navigation bar.
     */
    void updatePollInfo() {
        LogUtil.debugLog(TAG, "Enter updatePollInfo()");
        mPollQuestionInfoList = mActivePollResultModel.getPollQuestionInfoList();
        pollListSize = mPollQuestionInfoList.size();
        mBinding.txtPollTitle.setText(mActivePollResultModel.getPollTitle());
        setOrUpdateAdapter();
        PollQuestionInfo pollQuestionInfo = mPollQuestionInfoList.get(currentPollPosition);
        if (mPollQuestionInfoList.size() == 1)
            mBinding.layoutBottomButton.setVisibility(View.GONE);
        setPollInfo(pollQuestionInfo);
        buttonVisibility();
        LogUtil.debugLog(TAG, "Exit updatePollInfo()");
    }


    public void setmPollUIListener(UIListener pollUIListener) {
        mPollUIListener = pollUIListener;
    }

    /**
     * Stores the context used for presenters, strings and fragment transactions, and hides the
     * conference header; onDetach shows it again. Both casts assume a ConferenceActivity host.
     */
    @Override
    public void onAttach(Context context) {
        LogUtil.debugLog(TAG, "Enter onAttach() [context]: " + context);
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        mContext = context;
        ((ConferenceActivity) context).headerVisibility(false);
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }


    /**
     * Listens on the app bus. For SHARE_POLL_ANSWER it finds the question whose id equals the
     * event's question id and raises that question's response count. It then raises the counter of
     * the option matching the answer id and refreshes the adapter. For example, an answer with
     * question id 7 and answer id 3 adds one to question 7 and one to its option 3. Objects.equals
     * keeps null or boxed ids from throwing.
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "Enter subscribeEvents(): ");
        mDisposable = App.getInstance().bus().toObservable().subscribe(new Consumer<KurentoForegroundService.BaseData>() {
            @Override
            public void accept(KurentoForegroundService.BaseData data) throws Exception {
                LogUtil.debugLog(TAG, "accept: event called for: " + data.getDataType().name());
                switch (data.getDataType()) {
                    case SHARE_POLL_ANSWER: {
                        SharePollAnswerResponseModel sharePollAnswerResponseModel = (SharePollAnswerResponseModel) data.getData();
                        if (mPollQuestionInfoList == null)
                            break;
                        for (PollQuestionInfo pollQuestionInfo : mPollQuestionInfoList) {
                            if (Objects.equals(pollQuestionInfo.getPollQuestion().getId(), sharePollAnswerResponseModel.getQuestionId())) {
                                pollQuestionInfo.getPollQuestion().incrementResponseCounter();
                                for (PollOptions pollOption : pollQuestionInfo.getPollOptionsList()) {
                                    if (Objects.equals(pollOption.getId(), sharePollAnswerResponseModel.getAnswerId())) {
                                        LogUtil.debugLog(TAG, "SHARE_POLL_ANSWER: counter incremented of " + pollOption.getOption());
                                        pollOption.incrementCounter();
                                        break;
                                    }
                                }
                                break;
                            }
                        }
                        setOrUpdateAdapter();
                    }
                    break;
                    case POLL_STOP: {
                        // A stop that began elsewhere swaps the screen here; a local stop is left
                        // to onSuccess(StopPollResponseModel).
                        if (!stopPollClicked)
                            stopPoll();
                    }
                    break;
                }
            }
        });
        LogUtil.debugLog(TAG, "Exit subscribeEvents()");
    }

    /**
     * Disposing in onStop pairs with the subscribe in onStart, so a restarted fragment never holds
     * two bus subscriptions.
     */
    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);
        if (mDisposable != null)
            mDisposable.dispose();
        LogUtil.debugLog(TAG, "Exit unSubscribeEvents()");
    }

    @Override
    public void onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()");
        super.onStop();
        unSubscribeEvents();
        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    @Override
    public void onDetach() {
        super.onDetach();
        ((ConferenceActivity) mContext).headerVisibility(true);
    }


}
