/*
 * Edits one question of a multi-question poll: a question text box and a vertical list of answer
 * options, backed by the entry at this page's index in the shared PollQuestionsInfo list.
 * onViewCreated loads that entry's question text and option list and hands the list to
 * CreatePollAnswerAdapter. The add-option row and the adapter's remove callback then grow and
 * shrink that same list. The text watcher is attached in onResume and detached in onPause, so
 * question edits are written back only while the page is in front. Each write rebuilds a
 * PollQuestion and stores it, together with the current option list, into the shared entry.
 */
package com.elnelio.android.ui.fragment;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import basic.framework.ui.BaseFragmentParcelable;

import com.elnelio.android.R;
import com.elnelio.android.databinding.CreatePollQuestionLayoutFragmentBinding;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.network.models.request.PollQuestion;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.ui.adapters.CreatePollAnswerAdapter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PollQuestionsInfo;
import com.elnelio.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CreatePollQuestionFragment extends BaseFragmentParcelable implements View.OnClickListener, CreatePollAnswerAdapter.IRemoveOption {
    public static final String TAG = CreatePollQuestionFragment.class.getCanonicalName();

    /**
     * Upper bound on answer options per question; addNewOption refuses to grow the list past it,
     * and setAddOptionsVisibility hides the add row one index before it.
     */
    private static final int MAX_NUMBER_OF_OPTIONS = 10;

    private CreatePollQuestionLayoutFragmentBinding mBinding;

    private CreatePollAnswerAdapter mAnswerAdapter;

    private LinearLayoutManager mLinearLayoutManager;

    /**
     * Starts empty in onCreate and is replaced in onViewCreated by the shared entry's option list
     * when that entry exists; the adapter is given this list object, so additions and removals
     * made here are what it displays.
     */
    private List<PollOptions> mPollOptionsList;

    /**
     * Stays -1 until onCreate reads the arguments, and a bundle without POLL_QUESTION_POSITION
     * gives 0; it indexes the shared question list and, plus one, becomes the question id.
     */
    private int mPageNumber = -1;

    /**
     * Only the finished edit matters here: afterTextChanged copies the current text into the
     * shared model through updatePollDataModel.
     */
    private TextWatcher pollDescriptionTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            LogUtil.debugLog(TAG, "afterTextChanged() - Poll Description, text: " + editable);
            updatePollDataModel();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate(), savedInstanceState: " + savedInstanceState);
        super.onCreate(savedInstanceState);
        // Gives onViewCreated a non-null list even when no shared entry exists for this page; in
        // that case the adapter starts with no options.
        mPollOptionsList = new ArrayList<>();
        Bundle bundle = getArguments();
        if(bundle != null){
            mPageNumber = bundle.getInt("POLL_QUESTION_POSITION", 0);
            LogUtil.debugLog(TAG, "onCreate(), mPageNumber: " + mPageNumber);
        }
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LogUtil.debugLog(TAG, "onDestroy(), mPageNumber: " + mPageNumber);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.debugLog(TAG, "onDestroyView(), mPageNumber: " + mPageNumber);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView(), mPageNumber: " + mPageNumber);
        mBinding = DataBindingUtil.inflate(inflater, R.layout.create_poll_question_layout_fragment, container, false);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    /**
     * Only the add-option row is wired to this listener in initClickListeners; any other id falls
     * through with no action.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layoutAddOption:
                addNewOption();
                break;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), savedInstanceState: " + savedInstanceState + ", mPageNumber: " + mPageNumber);
        super.onViewCreated(view, savedInstanceState);

        List<PollQuestionInfo> pollQuestionsList = PollQuestionsInfo.getInstance().getPollQuestionInfoList();
        if(pollQuestionsList != null) {
            int pollQuestionsListSize = pollQuestionsList.size();
            LogUtil.debugLog(TAG, "onViewCreated(), pollQuestionsListSize: " + pollQuestionsListSize);
            // Only an existing entry is read; a page index at or past the list end keeps the empty
            // option list and leaves the text box as inflated.
            if(pollQuestionsListSize > mPageNumber){
                PollQuestionInfo pollQuestionInfo = pollQuestionsList.get(mPageNumber);
                PollQuestion pollQuestion = pollQuestionInfo.getPollQuestion();
                mPollOptionsList = pollQuestionInfo.getPollOptionsList();
                LogUtil.debugLog(TAG, "onViewCreated(), pollQuestion: " + pollQuestion);
                if(pollQuestion != null){
                    String questionStr = pollQuestion.getQues();
                    LogUtil.debugLog(TAG, "onViewCreated(), questionStr: " + questionStr);
                    mBinding.txtPolldescription.setText(questionStr);
                } else {
                    // A stored entry without a question clears any text the view may already hold.
                    mBinding.txtPolldescription.setText("");
                }
            }
        }

        int pollOptionsListSize = mPollOptionsList.size();

        LogUtil.debugLog(TAG, "onViewCreated(), pollOptionsListSize: " + pollOptionsListSize);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

        // The adapter receives this fragment as its IRemoveOption, so its remove action comes back
        // to removeSelectedOption; it also gets the page index.
        mAnswerAdapter = new CreatePollAnswerAdapter(getContext(), mPollOptionsList, this, mPageNumber);
        mBinding.recyclerViewCreatePollAnswer.setLayoutManager(mLinearLayoutManager);
        mBinding.recyclerViewCreatePollAnswer.setAdapter(mAnswerAdapter);
        // With nested scrolling off, the list moves with its scrolling parent instead of scrolling
        // on its own.
        mBinding.recyclerViewCreatePollAnswer.setNestedScrollingEnabled(false);
        initClickListeners();

        //Handle Scroll with TextView poll description.
        makePollDescriptionScrollable();
        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    /**
     * Lets the question box scroll its own text inside a scrolling parent: on touch down and move
     * the parent is asked not to intercept, and on ACTION_UP interception is allowed again.
     * ACTION_MASK strips the pointer-index bits so multi-touch actions still compare cleanly.
     * Returning false leaves the event to the text view's own handling, such as cursor placement.
     */
    private void makePollDescriptionScrollable(){
        mBinding.txtPolldescription.setOnTouchListener((v, event) -> {
            if (v.getId() == mBinding.txtPolldescription.getId()) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                switch (event.getAction() & MotionEvent.ACTION_MASK){
                    case MotionEvent.ACTION_UP:
                        v.getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
            }
            return false;
        });
    }

    @Override
    public void onResume() {
        LogUtil.debugLog(TAG, "Enter onResume(), mPageNumber: " + mPageNumber);
        super.onResume();
        // Calls Utils.setPortraitOrientation on the host activity while this page is resumed;
        // onPause calls Utils.setFullSensorOrientation.
        Utils.setPortraitOrientation(getActivity());

        // Text is restored from the shared entry before the watcher is attached below, so this
        // setText does not trigger a write back through updatePollDataModel.
        List<PollQuestionInfo> pollQuestionsInfoList = PollQuestionsInfo.getInstance().getPollQuestionInfoList();
        if(pollQuestionsInfoList.size() > mPageNumber) {
            PollQuestionInfo pollQuestionInfo = pollQuestionsInfoList.get(mPageNumber);
            PollQuestion pollQuestion = pollQuestionInfo.getPollQuestion();
            if(pollQuestion != null) {
                String questionStr = pollQuestion.getQues();
                LogUtil.debugLog(TAG, "onResume(), questionStr: " + questionStr);
                mBinding.txtPolldescription.setText(questionStr);
            }
        }
        mBinding.txtPolldescription.addTextChangedListener(pollDescriptionTextWatcher);
        LogUtil.debugLog(TAG, "Exit onResume()");
    }

    @Override
    public void onPause() {
        LogUtil.debugLog(TAG, "Enter onPause(), mPageNumber: " + mPageNumber);
        super.onPause();
        Utils.setFullSensorOrientation(getActivity());
        // Detaching here pairs with the attach in onResume; a TextView keeps duplicate listeners,
        // so without it a second resume would write the model twice per edit.
        mBinding.txtPolldescription.removeTextChangedListener(pollDescriptionTextWatcher);
        LogUtil.debugLog(TAG, "Exit onPause()");
    }

    private void initClickListeners(){
        LogUtil.debugLog(TAG, "Enter initClickListeners()");
        mBinding.layoutAddOption.setOnClickListener(CreatePollQuestionFragment.this);
        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    @Override
    protected Parcelable instantiateFragmentModel() {
        //No action required
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        //No action required
        return null;
    }

    /**
     * Adds a blank PollOptions while fewer than MAX_NUMBER_OF_OPTIONS exist. The size before
     * adding is passed on, and that is the new row's index. With 5 options the new one lands at
     * index 5, so the row stays visible and the list scrolls to it. With 9 options the tenth is
     * added and index 9 hides the add row. At 10 nothing is added, the row is hidden and a toast
     * is shown.
     */
    private void addNewOption(){
        LogUtil.debugLog(TAG, "Enter addNewOption()");
        int answerListSize = mPollOptionsList.size();
        LogUtil.debugLog(TAG, "addNewOption(), answerListSize: " + answerListSize);
        if(answerListSize < MAX_NUMBER_OF_OPTIONS){
            PollOptions pollOptions = new PollOptions();
            mPollOptionsList.add(pollOptions);
            mAnswerAdapter.notifyDataSetChanged();
            setAddOptionsVisibility(answerListSize);
        } else {
            setAddOptionsVisibility(answerListSize);
            Toast.makeText(getContext(), "You have already added max 10 options.", Toast.LENGTH_SHORT).show();
        }
        LogUtil.debugLog(TAG, "Exit addNewOption()");
    }

    /**
     * The argument is a list index, not a count: index 9 (MAX_NUMBER_OF_OPTIONS - 1) or more hides
     * the add-option row, and anything lower shows it and scrolls the list so that index is in
     * view.
     */
    private void setAddOptionsVisibility(int currentAnswersIndex){
        LogUtil.debugLog(TAG, "Enter setAddOptionsVisibility(), position: " + currentAnswersIndex);
        if(currentAnswersIndex >= MAX_NUMBER_OF_OPTIONS-1){
            mBinding.layoutAddOption.setVisibility(View.GONE);
        } else {
            mBinding.layoutAddOption.setVisibility(View.VISIBLE);
            mLinearLayoutManager.scrollToPosition(currentAnswersIndex);
        }
        LogUtil.debugLog(TAG, "Exit setAddOptionsVisibility()");
    }

    @Override
    public void invalidToken() {
        //No action required
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    /**
     * Positions at or past the end of the list are ignored. The removed index, capped at 8, becomes
     * the argument to setAddOptionsVisibility, which shows the add-option row again and scrolls there.
     */
    @Override
    public void removeSelectedOption(int position) {
        LogUtil.debugLog(TAG, "Enter removeSelectedOption(), position: " + position);
        int answersListSize = mPollOptionsList.size();
        LogUtil.debugLog(TAG, "removeSelectedOption(), answerListSize: " + answersListSize);
        if(answersListSize > position){
            mPollOptionsList.remove(position);
            // The whole set is refreshed because every option after the removed one has shifted
            // down one index.
            mAnswerAdapter.notifyDataSetChanged();
            setAddOptionsVisibility(Math.min(position, MAX_NUMBER_OF_OPTIONS - 2));
        }
        LogUtil.debugLog(TAG, "Exit removeSelectedOption()");
    }

    /**
     * Builds a fresh PollQuestion from the text box with id mPageNumber + 1, so page 0 becomes id
     * 1. It stores that question and the current option list into the shared entry at mPageNumber.
     * When the shared list has no entry at that index, the edit is not stored anywhere.
     */
    private void updatePollDataModel(){
        LogUtil.debugLog(TAG, "Enter updatePollDataModel()");
        PollQuestion pollQuestion = new PollQuestion();
        int questionId = mPageNumber + 1;
        pollQuestion.setId(questionId);

        String questionStr = mBinding.txtPolldescription.getText().toString();
        LogUtil.debugLog(TAG, "updatePollDataModel(), questionStr: " + questionStr);
        pollQuestion.setQues(questionStr);

        List<PollQuestionInfo> pollQuestionInfoList = PollQuestionsInfo.getInstance().getPollQuestionInfoList();
        int pollQuestionInfoListSize = pollQuestionInfoList.size();
        LogUtil.debugLog(TAG, "updatePollDataModel(), pollQuestionInfoListSize: " + pollQuestionInfoListSize + ", mPageNumber: " + mPageNumber);
        if(pollQuestionInfoListSize > mPageNumber) {
            PollQuestionInfo pollQuestionInfo = pollQuestionInfoList.get(mPageNumber);
            pollQuestionInfo.setPollQuestion(pollQuestion);
            pollQuestionInfo.setPollOptionsList(mPollOptionsList);
        }
        LogUtil.debugLog(TAG, "Exit updatePollDataModel()");
    }
}
