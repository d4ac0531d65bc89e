/*
 * Shows a read-only summary of a poll, one question at a time, with that question's answer options
 * listed in a RecyclerView. onAttach reads the poll id, meeting id and owner from the fragment
 * arguments and builds the presenter. onStart wires the buttons and asks the presenter for the
 * summary. The presenter answers through onSuccessPollSummary, which stores the question list,
 * builds the adapter and shows the first question. Next and Previous move currentPollPosition and
 * refresh the question labels, the adapter and the button visibility, while Back and Done pop the
 * back stack; the screen stays in portrait while resumed.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.text.HtmlCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentPollsummaryBinding;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.network.models.request.Summary;
import com.elnelio.android.network.models.response.LivePollResponseModel;
import com.elnelio.android.network.models.response.PollSummaryResponseModel;
import com.elnelio.android.ui.activities.ConferenceActivity;
import com.elnelio.android.ui.adapters.LivePollOptionAdapter;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.presenters.LivePollPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.ILivePollView;
import com.elnelio.android.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.util.List;

public class FragmentPollSummary extends BaseFragmentParcelable implements View.OnClickListener, ILivePollView {
    public static final String TAG = FragmentPollSummary.class.getCanonicalName();
    private FragmentPollsummaryBinding mBinding;
    private LivePollOptionAdapter mAdapter;
    private Context mContext;
    private List<PollQuestionInfo> mPollQuestionInfoList;
    private final int index = 0;
    private LivePollResponseModel mLivePollResponseModel;
    /**
     * Cached size of mPollQuestionInfoList, set when the summary arrives; it bounds Next and
     * supplies the total in the "n of total" label.
     */
    private int pollListSize;
    private LivePollPresenter mLivePollPresenter;
    private String mMeetingId;
    private Integer mPollId;
    /**
     * Zero-based index of the question on screen; it starts at the int default 0, so the first
     * summary callback shows the first question.
     */
    private int currentPollPosition;
    private Summary pollSummary;
    private String mOwnerName;
    /**
     * Evaluated once when the fragment is constructed, as the singleton's size minus one; being a
     * final int, it does not follow later changes to the candidate list.
     */
    private final int mParticipantCount = RemoteCandidatesInfo.getInstance().getSize() - 1;

    private Disposable mDisposable;

    /**
     * These base-class hooks all return null, so the base class gets no inline progress bar,
     * fragment model or content container from this fragment.
     */
    @Override
    protected ProgressBar getInlineProgressBar() {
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
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView() [inflater, container, savedInstanceState]: " + inflater + "," + container + "," + savedInstanceState);
        // Inflated with attachToParent false because the fragment manager adds the returned root
        // to the container itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_pollsummary, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated() [view, savedInstanceState]: " + view + "," + savedInstanceState);
        super.onViewCreated(view, savedInstanceState);
        // mOwnerName was resolved in onAttach and stays null if no candidate matched; the
        // formatted string is parsed as HTML with flag 0, the legacy mode.
        mBinding.txtPollHostName.setText(HtmlCompat.fromHtml(getResources().getString(R.string.by_owner_msg, mOwnerName), 0));
        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    @Override
    public void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume()");
        super.onResume();
        // Portrait is forced while the summary is visible, and onPause restores full-sensor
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
        initClickListeners();
        // Previous starts hidden because the first question shown is at position 0.
        mBinding.btnPrevious.setVisibility(View.INVISIBLE);
        // The request runs on every onStart, so returning to the fragment fetches the summary
        // again; the result comes back through onSuccessPollSummary, onError or networkError.
        mLivePollPresenter.getPollSummary(mPollId, mMeetingId);
        LogUtil.debugLog(TAG, "Exit onStart()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.btnPrevious.setOnClickListener(this);
        mBinding.btnNext.setOnClickListener(this);
        mBinding.imgBack.setOnClickListener(this);
        mBinding.headerStop.layoutDonePoll.setOnClickListener(this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }


    /**
     * Creates the adapter on the first call, with the current question's options and response
     * count; later calls only swap in the new options and refresh the list.
     */
    private void setOrUpdateAdapter() {
        LogUtil.debugLog(TAG, "Enter setOrUpdateAdapter()");
        if (mAdapter == null) {
            // Without a list holding currentPollPosition no adapter is created, and the error is
            // only logged.
            if (mPollQuestionInfoList != null && mPollQuestionInfoList.size() > currentPollPosition) {
                mAdapter = new LivePollOptionAdapter(getContext(), mPollQuestionInfoList.get(currentPollPosition).getPollOptionsList(), mPollQuestionInfoList.get(currentPollPosition).getPollQuestion().getresponseCount());
                LinearLayoutManager manager = new LinearLayoutManager(getContext());
                mBinding.layoutPollDetails.recyclerViewLivepollsAnswer.setLayoutManager(manager);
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
    public void onClick(View view) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: " + view);
        switch (view.getId()) {
            case R.id.btnNext:
                LogUtil.debugLog(TAG, "Enter onClick() btnNext clicked");
                // Advances only if another question exists: with 3 questions at position 2, 2 + 1
                // < 3 is false, so the position stays put.
                if (currentPollPosition + 1 < pollListSize) {
                    currentPollPosition++;
                    setPollInfo(mPollQuestionInfoList.get(currentPollPosition));
                }
                buttonVisibility();
                break;

            case R.id.btnPrevious:
                LogUtil.debugLog(TAG, "Enter onClick() btnPrevious clicked");
                // Relies on buttonVisibility hiding Previous at position 0 so the index does not
                // drop below the first question.
                currentPollPosition--;
                setPollInfo(mPollQuestionInfoList.get(currentPollPosition));
                buttonVisibility();
                break;

            case R.id.imgBack:
                LogUtil.debugLog(TAG, "Enter onClick() imgBack clicked");
                ((ConferenceActivity) mContext).getSupportFragmentManager().popBackStack();
                break;
            case R.id.layoutDonePoll:
                LogUtil.debugLog(TAG, "Enter onClick() layoutDonePoll clicked = true");
                ((ConferenceActivity) mContext).getSupportFragmentManager().popBackStack();
                break;
        }
        LogUtil.debugLog(TAG, "Exit onClick()");
    }

    private void setPollInfo(PollQuestionInfo pollInfo) {
        LogUtil.debugLog(TAG, "Enter setPollInfo() [pollInfo]: " + pollInfo);
        if (currentPollPosition != -1 && pollListSize != -1) {
            // Labels are one-based: at position 1 of 3 questions the question number and the
            // serial both show 2, with 3 as the total.
            mBinding.layoutPollDetails.txtPollQuestion.setText(mContext.getString(R.string.ques_no,
                    currentPollPosition + 1, pollInfo.getPollQuestion().getQues()));
            mBinding.layoutPollDetails.txtPollQuestionSerial.setText(mContext.getString(R.string.ques_no_from_total,
                    currentPollPosition + 1, pollListSize));
        }
        // Passes the options of the given question together with the response count of the entry
        // at currentPollPosition, which is the same question for all callers here.
        mAdapter.updateOptionList(pollInfo.getPollOptionsList(), mPollQuestionInfoList.get(currentPollPosition).getPollQuestion().getresponseCount());
        LogUtil.debugLog(TAG, "Exit setPollInfo()");
    }

    private void buttonVisibility() {
        LogUtil.debugLog(TAG, "Enter buttonVisibility()");
        if (currentPollPosition == 0) {
            mBinding.btnPrevious.setVisibility(View.INVISIBLE);
        } else {
            mBinding.btnPrevious.setVisibility(View.VISIBLE);
        }
        // Next hides on the last question: with 3 questions at position 2, 2 + 1 == 3. With a
        // single question both buttons hide.
        if (currentPollPosition + 1 == pollListSize) {
            mBinding.btnNext.setVisibility(View.INVISIBLE);
        } else {
            mBinding.btnNext.setVisibility(View.VISIBLE);
        }
        LogUtil.debugLog(TAG, "Exit buttonVisibility()");
    }

    @Override
    public void invalidToken() {
    }

    @Override
    public void networkError() {
        toastLong(R.string.network_not_available);
    }

    @Override
    public void onError(String errorMsg) {
        // Every error shows the same network toast, and errorMsg is not displayed.
        toastLong(R.string.network_not_available);
    }

    @Override
    public void onSuccess(LivePollResponseModel livePollResponseModel) {
        // Only the summary callback drives this screen, so the live-poll result is just logged.
        LogUtil.debugLog(TAG, "onSuccess: livePollResponseModel" + livePollResponseModel);
    }

    @Override
    public void onSuccessPollSummary(PollSummaryResponseModel pollSummaryResponseModel) {
        LogUtil.debugLog(TAG, "Enter onSuccessPollSummary() [pollSummaryResponseModel]: " + pollSummaryResponseModel);
        mPollQuestionInfoList = pollSummaryResponseModel.getPollSummary().getPollQuestionInfo();
        pollListSize = mPollQuestionInfoList.size();
        mBinding.txtPollTitle.setText(pollSummaryResponseModel.getPollSummary().getPollTitle());
        // The adapter must exist before setPollInfo runs, because setPollInfo pushes the options
        // into it.
        setOrUpdateAdapter();
        PollQuestionInfo pollInfo = mPollQuestionInfoList.get(currentPollPosition);
        // With one question there is nothing to page through, so the whole button bar is removed.
        if (mPollQuestionInfoList.size() == 1) {
            mBinding.layoutBottomButton.setVisibility(View.GONE);
        }
        setPollInfo(pollInfo);
        buttonVisibility();
        LogUtil.debugLog(TAG, "Exit onSuccessPollSummary()");
    }


    @Override
    public void onAttach(Context context) {
        LogUtil.debugLog(TAG, "Enter onAttach() [context]: " + context);
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        mContext = context;
        // The presenter is built here so it exists before onStart issues the summary request.
        mLivePollPresenter = new LivePollPresenter(this, getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 when the key is absent.
            mPollId = bundle.getInt("polling_ID");
            mMeetingId = bundle.getString("MeetingID");
            String ownerUserId = bundle.getString("owner_id");
            // If no candidate matches the owner id, mOwnerName stays null.
            Candidate candidate = RemoteCandidatesInfo.getInstance().getCandidateForUserId(ownerUserId);
            if (candidate != null) {
                mOwnerName = candidate.getmName();
            }
        } else {
            LogUtil.errorLog(TAG, "onAttach: bundle is null");
        }
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onStop() {
        LogUtil.debugLog(TAG, "Enter onStop()");
        super.onStop();
        LogUtil.debugLog(TAG, "Exit onStop()");
    }
}
