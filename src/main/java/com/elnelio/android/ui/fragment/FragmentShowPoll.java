/*
 * Shows the active poll to the local participant one question at a time and sends each chosen
 * answer as the user moves through it. onStart reads the local candidate's active poll info. If
 * the poll is started, it either uses the result model already cached there or fetches one through
 * ShowPollPresenter, whose callbacks lead to updateUi. If not, it asks ConferenceActivity to close
 * the poll fragments. Next and Submit each share the current question's selected option through
 * the UIListener and record the card's answer. Submit also clears the active poll and closes.
 * Between onStart and onStop a bus subscription closes the poll when a POLL_STOP event arrives.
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

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;
import basic.framework.ui.AlertDialogFragment;
import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.ui.ConfirmationDialogFragment;

import com.elnelio.android.App;
import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentShowpollBinding;
import com.elnelio.android.kurento.service.KurentoForegroundService;
import com.elnelio.android.network.models.request.PollAnswerModel;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.network.models.result.ShowPollResultModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.listeners.UIListener;
import com.elnelio.android.ui.model.ActivePollInfo;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.presenters.ShowPollPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IShowPollFragmentView;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FragmentShowPoll extends BaseFragmentParcelable implements View.OnClickListener, IShowPollFragmentView {

    public static final String TAG = FragmentShowPoll.class.getCanonicalName();

    /**
     * Inflated in onCreateView; every UI method below writes through it, so they need the view to
     * exist.
     */
    private FragmentShowpollBinding mBinding;
    /**
     * Set in onAttach and cleared in onDetach; it is cast to ConferenceActivity throughout, so the
     * host must be that activity.
     */
    private Context mContext;
    /**
     * Questions of the loaded poll; stays null until updateUi runs, so the click handlers rely on
     * a poll having been loaded.
     */
    private List<PollQuestionInfo> mPollQuestionInfoList;
    private UIListener mPollUIListener;
    /**
     * Supplies the poll id sent with each answer and stores the current question index, so a later
     * onStart can resume at that question.
     */
    private ShowPollResultModel mActivePollResultModel;
    /**
     * Keyed by question id and created on the first recorded answer.
     */
    private Map<Integer, PollAnswerModel> mPollAnswerMap;
    /**
     * Read once in onCreate; its active poll info is the state shared with the rest of the
     * conference screen.
     */
    private Candidate mLocalCandidate;
    private Disposable mDisposable;
    /**
     * Zero-based index into mPollQuestionInfoList of the question on screen.
     */
    private int currentPollPosition;
    /**
     * Question count, compared with currentPollPosition + 1 to tell whether the last question is
     * showing.
     */
    private int pollListSize;

    /**
     * A null bundle leaves the fragment without arguments instead of setting an empty one.
     */
    public static FragmentShowPoll getInstance(Bundle bundle) {
        LogUtil.debugLog(TAG, "Enter getInstance() [bundle]: " + bundle);

        FragmentShowPoll mFragmentShowPoll = new FragmentShowPoll();
        if (bundle != null) {
            mFragmentShowPoll.setArguments(bundle);
        }

        LogUtil.debugLog(TAG, "Exit getInstance() returned: " + mFragmentShowPoll);
        return mFragmentShowPoll;

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate() [savedInstanceState]: " + savedInstanceState);
        super.onCreate(savedInstanceState);
        // Captured once per creation; onStart dereferences it without a null check.
        this.mLocalCandidate = RemoteCandidatesInfo.getInstance().getLocalCandidate();
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "onCreateView-->");

        this.mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_showpoll, container, false);
        // Loading state: only the progress bar is visible until updateUi reveals the container.
        this.mBinding.progressBar.setVisibility(View.VISIBLE);
        this.mBinding.container.setVisibility(View.GONE);

        LogUtil.debugLog(TAG, "Exit onCreateView() returned: " + mBinding.getRoot());
        return this.mBinding.getRoot();
    }


    @Override
    public void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume()");
        super.onResume();
        // Orientation is locked to portrait only while resumed; onPause restores full-sensor
        // rotation.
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

        // Listeners and the bus subscription are set up on every onStart; onStop disposes the
        // subscription, so the two stay paired.
        initClickListeners();
        subscribeEvents();

        ActivePollInfo activePollInfo = this.mLocalCandidate.getmActivePollInfo();

        // Only a poll that exists and is marked started is shown.
        if (activePollInfo != null && activePollInfo.ismStarted()) {
            mActivePollResultModel = activePollInfo.getmPollResultModel();

            // A cached model skips the network. For example, returning from the background
            // re-renders at the stored question position without fetching again.
            if (mActivePollResultModel == null) {
                fetchDataForPollId(activePollInfo.getmPollId());
                LogUtil.debugLog(TAG, "onStart: pollId: " + activePollInfo.getmPollId());
            } else {
                updateUi(mActivePollResultModel);
                LogUtil.debugLog(TAG, "onStart: pollresult available ");
            }
        } else {
            // Otherwise the host activity removes the poll fragments straight away.
            LogUtil.debugLog(TAG, "onStart: can not start poll has status false");
            ((ConferenceActivity) mContext).stopPollFragments();
        }

        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    /**
     * Looks up the poll owner among the known candidates by user id and shows their name through
     * an HTML-formatted string. If no candidate matches, the host-name text is left unchanged.
     */
    private void setOwnerName() {
        LogUtil.debugLog(TAG, "Enter :setOwnerName()");

        String ownerId = this.mLocalCandidate.getmActivePollInfo().getmOwnerId();
        Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(ownerId);

        if (candidate != null) {
            String mOwnerName = candidate.getmName();
            mBinding.txtPollHostName.setText(HtmlCompat.fromHtml(getResources().getString(R.string.by_owner_msg,
                    mOwnerName), HtmlCompat.FROM_HTML_MODE_LEGACY));
        }

        LogUtil.debugLog(TAG, "Exit setOwnerName()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");

        mBinding.btnNext.setOnClickListener(this);
        mBinding.btnSubmit.setOnClickListener(this);

        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    public void onClick(View view) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + view);

        switch (view.getId()) {

            // Sends the on-screen question's selected option, records the card's answer, then
            // advances. With 3 questions at index 0, the index becomes 1 and the card shows the
            // second question. At index 1 it becomes 2, and buttonVisibility swaps Next for
            // Submit.
            case R.id.btnNext:
                LogUtil.debugLog(TAG, "onClick() btnNext clicked() = true");

                submitAnswerOnSocketServer(
                        mPollQuestionInfoList.get(currentPollPosition)
                );

                updatePollAnswer(mBinding.showPollsCardlayout.getPollAnswerModel());

                if (currentPollPosition != pollListSize) {
                    ++currentPollPosition;
                    setPollInfo(currentPollPosition);
                }
                break;

            // Sends the final answer, then ends the poll locally and closes the poll fragments.
            case R.id.btnSubmit:
                LogUtil.debugLog(TAG, "onClick() btnSubmit clicked() = true");
                submitAnswerOnSocketServer(
                        mPollQuestionInfoList.get(currentPollPosition)
                );

                updatePollAnswer(mBinding.showPollsCardlayout.getPollAnswerModel());

                // Clearing the active poll info means a later onStart takes the close path instead
                // of showing this poll again.
                if (this.mLocalCandidate != null) {
                    this.mLocalCandidate.setmActivePollInfo(null);
                }

                // The toast needs an attached activity, so it is shown only when getActivity() is
                // not null.
                if (getActivity() != null)
                    Toast.makeText(getActivity(), R.string.submit_answer_message, Toast.LENGTH_LONG).show();
                ((ConferenceActivity) mContext).stopPollFragments();
                break;
        }

        LogUtil.debugLog(TAG, "Exit onClick()");
    }

    /**
     * The map is allocated lazily, sized to the question count. If a question id already has an
     * answer, the new one is ignored, so the first answer recorded per question is kept.
     */
    private void updatePollAnswer(PollAnswerModel answer) {
        LogUtil.debugLog(TAG, "Enter updatePollAnswer() [answer]: " + answer);


        if (mPollAnswerMap == null) {
            mPollAnswerMap = new HashMap<>(mPollQuestionInfoList.size());
        }

        if (!mPollAnswerMap.containsKey(answer.getPollQuestionId())) {
            LogUtil.debugLog(TAG, "updatePollAnswer quesId : " + answer.getPollQuestionId() + " answerId : " + answer.getPollAnswerId());
            mPollAnswerMap.put(answer.getPollQuestionId(), answer);
        } else {
            LogUtil.debugLog(TAG, "updatePollAnswer quesId : " + answer.getPollQuestionId() + " answer is already saved");
        }

        LogUtil.debugLog(TAG, "Exit updatePollAnswer()");
    }

    /**
     * The question id falls back to 0 when the info has no question object. The answer id is the
     * option selected on the question info. Without a listener or question info, nothing is sent
     * and only an error is logged.
     */
    private void submitAnswerOnSocketServer(PollQuestionInfo pollQuestionInfo) {
        LogUtil.debugLog(TAG, "submitAnswerOnSocketServer: pollQuestionInfo: "+ pollQuestionInfo);

        int questionId = 0;
        int answerId = 0;
        if (mPollUIListener != null && pollQuestionInfo != null) {

            if (pollQuestionInfo.getPollQuestion() != null) {
                questionId = pollQuestionInfo.getPollQuestion().getId();
            }

            answerId = pollQuestionInfo.getSelectedOptionId();

            // The poll id comes from mActivePollResultModel, so this needs a loaded poll.
            LogUtil.debugLog(TAG,"submitAnswerOnSocketServer: sharing poll answer with pollId: "
                    + this.mActivePollResultModel.getPollId() + ", questionId: "
                    + questionId + ", answerId: " + answerId);

            mPollUIListener.sharePollAnswer(this.mActivePollResultModel.getPollId(),
                    questionId, answerId);
        } else {
            LogUtil.errorLog(TAG,"submitAnswerOnSocketServer: can not hit socket server api, bcz  mPollUIListener/model is null ");
        }
        LogUtil.debugLog(TAG, "Exit submitAnswerOnSocketServer()");
    }

    /**
     * Creates a fresh presenter on each call. Its result arrives through onPollFetchSuccess or
     * onPollFetchError. The meeting id is read from mPollUIListener, so setmPollUIListener must
     * have been called before onStart triggers a fetch.
     */
    private void fetchDataForPollId(int pollId) {
        LogUtil.debugLog(TAG, "Enter fetchDataForPollId()"
                + " pollId : " + pollId);

        ShowPollPresenter mShowPollPresenter = new ShowPollPresenter(this, getContext());
        mShowPollPresenter.showPoll(pollId, mPollUIListener.getMeetingId());

        LogUtil.debugLog(TAG, "Exit fetchDataForPollId()");
    }

    private void buttonVisibility() {
        LogUtil.debugLog(TAG, "Enter buttonVisibility()");

        // With 3 questions, index 2 gives 2 + 1 == 3, so only Submit shows. Indexes 0 and 1 show
        // only Next.
        if ((currentPollPosition + 1) == pollListSize) {
            this.mBinding.btnSubmit.setVisibility(View.VISIBLE);
            this.mBinding.btnNext.setVisibility(View.GONE);
        } else {
            this.mBinding.btnNext.setVisibility(View.VISIBLE);
            this.mBinding.btnSubmit.setVisibility(View.GONE);
        }

        LogUtil.debugLog(TAG, "Exit buttonVisibility()");
    }

    /**
     * Hands the card the question, its zero-based position and the total, so it can render its own
     * progress.
     */
    private void setPollInfo(int position) {

        LogUtil.debugLog(TAG, "setPollInfo() position: " + position);

        this.mBinding.showPollsCardlayout.setData(
                mPollQuestionInfoList.get(position),
                position,
                mPollQuestionInfoList.size()
        );

        buttonVisibility();
        // Writing the index back to the shared model is what lets a restarted fragment reopen at
        // this question.
        mActivePollResultModel.setmCurrentQuestionPosition(position);

        LogUtil.debugLog(TAG, "Exit setPollInfo()");
    }

    @Override
    public void networkError() {
        LogUtil.debugLog(TAG, "networkError");
    }

    /**
     * Only hides the progress bar; the container stays hidden, so no poll content is shown after a
     * failed fetch.
     */
    @Override
    public void onPollFetchError(String message) {

        LogUtil.debugLog(TAG, "onPollFetchError : " + message);

        this.mBinding.progressBar.setVisibility(View.GONE);

        LogUtil.debugLog(TAG, "Exit onPollFetchError()");

    }

    @Override
    public void onPollFetchSuccess(ShowPollResultModel showPollResultModel) {

        LogUtil.debugLog(TAG, "onPollFetchSuccess");

        // Uses the same path as a cached model, so both cases render the same way.
        updateUi(showPollResultModel);

        LogUtil.debugLog(TAG, "Exit onPollFetchSuccess()");
    }

    /**
     * A null model leaves the screen in its loading state, and a poll closed while it loaded is not
     * shown. Otherwise the model is cached on the active poll info, so the next onStart skips the
     * fetch.
     */
    private void updateUi(ShowPollResultModel showPollResultModel) {
        LogUtil.debugLog(TAG, "Enter updateUi() [pollResultModel]: "+showPollResultModel);

        // isAdded() guards against a fetch result arriving after the fragment has left its
        // activity, when resources and the host are unavailable.
        if (showPollResultModel != null && isAdded()) {

            if (this.mLocalCandidate != null && this.mLocalCandidate.getmActivePollInfo() != null) {
                this.mLocalCandidate.getmActivePollInfo().setShowPollResultModel(showPollResultModel);
            }
            setOwnerName();
            this.mBinding.progressBar.setVisibility(View.GONE);

            this.mActivePollResultModel = showPollResultModel;
            this.mPollQuestionInfoList = mActivePollResultModel.getPollQuestionInfoList();
            this.pollListSize = mPollQuestionInfoList.size();
            this.mBinding.txtPollTitle.setText(this.mActivePollResultModel.getPollTitle());
            // The position comes from the model, so a cached model resumes mid-poll rather than at
            // the first question.
            this.currentPollPosition = showPollResultModel.getmCurrentQuestionPosition();
            setPollInfo(showPollResultModel.getmCurrentQuestionPosition());
            this.mBinding.container.setVisibility(View.VISIBLE);
        }

        LogUtil.debugLog(TAG, "Exit updateUi()");
    }

    /**
     * The listener both shares answers and provides the meeting id for fetches; it must be set
     * before the fragment starts.
     */
    public void setmPollUIListener(UIListener mPollUIListener) {
        this.mPollUIListener = mPollUIListener;
    }

    /**
     * Hides the conference header while the poll is attached; onDetach shows it again.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);

        this.mContext = context;
        ((ConferenceActivity) mContext).headerVisibility(false);

        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    /**
     * Subscribes to the application-wide event bus. Only POLL_STOP is acted on and every other
     * data type is just logged. On POLL_STOP the user is told the host left and the poll fragments
     * are closed.
     */
    private void subscribeEvents() {
        LogUtil.debugLog(TAG, "subscribeEvents: ");

        this.mDisposable =
                ((App) this.mContext.getApplicationContext()).bus()
                        .toObservable()
                        .subscribe(new Consumer<KurentoForegroundService.BaseData>() {
                            @Override
                            public void accept(KurentoForegroundService.BaseData event) throws Exception {

                                LogUtil.debugLog(TAG, "accept: event called for: " + event.getDataType().name());
                                switch (event.getDataType()) {

                                    case POLL_STOP:

                                        // The null check covers an event delivered after onDetach
                                        // has cleared the context.
                                        if (mContext != null) {
                                            Toast.makeText(mContext,
                                                    R.string.host_left_message, Toast.LENGTH_LONG).show();
                                            ((ConferenceActivity) mContext).stopPollFragments();
                                        }
                                        break;
                                }
                            }
                        });

        LogUtil.debugLog(TAG, "Exit subscribeEvents()");
    }

    /**
     * Disposing ends delivery of bus events, so a POLL_STOP after the fragment stops no longer
     * closes anything.
     */
    private void unSubscribeEvents() {
        LogUtil.debugLog(TAG, "unSubscribeEvents: mDisposable: " + mDisposable);

        if (mDisposable != null) {
            mDisposable.dispose();
        }

        LogUtil.debugLog(TAG, "Exit unSubscribeEvents()");
    }

    @Override
    public void onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()");

        super.onStop();
        // Pairs with subscribeEvents in onStart, so a stop/start cycle never leaves two live
        // subscriptions.
        unSubscribeEvents();

        LogUtil.debugLog(TAG, "Exit onStop()");
    }

    @Override
    public void onDetach() {
        // Restores the header hidden in onAttach, then drops the context so later bus callbacks
        // see null.
        super.onDetach();
        ((ConferenceActivity) mContext).headerVisibility(true);
        mContext = null;
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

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
    public void onSuccess() {

    }

    @Override
    public void onError(ErrorModel errorModel) {

    }

    @Override
    public boolean isNetworkAvailable() {
        return false;
    }

    @Override
    public boolean isActivityRunning() {
        return false;
    }

    @Override
    public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent event) {

    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int title, String message) {
        return null;
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int title, String message, Parcelable extras) {
        return null;
    }

    @Override
    public void toastLong(int strResId) {

    }

    @Override
    public void toastLong(String message) {

    }

    @Override
    public void toastShort(int strResId) {

    }

    @Override
    public void toastShort(String message) {

    }

    @Override
    public String getStringFromResId(int strResId) {
        return null;
    }

    @Override
    public void startSpinner(boolean cancelable) {

    }

    @Override
    public void stopSpinner() {

    }

    @Override
    public CompositeDisposable getCompositeDisposable() {
        return null;
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int title, String tag, String message) {
        return null;

    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String tag, String message) {
        return null;

    }

    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String tag, boolean cancelable, AppCompatDialogFragment fragment, boolean allowStateLoss) {
        return null;

    }

    @Override
    public void showServerErrorDialog(int[] messageResIds, String tag, boolean cancelable) {

    }

    @Override
    public void showServerErrorDialog(int[] messageResIds, String tag, boolean cancelable, boolean finishOnOk, String message) {


    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(String message) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithToast(int messageResId) {
        return false;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int messageResId, String tag, boolean cancelable) {
        return false;
    }

    @Override
    public void invalidToken() {

    }
}
