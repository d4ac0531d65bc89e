/*
 * Renders one poll question as a card with its text, its numbered position and a single-choice
 * list of options, and records the user's pick. setData loads a question and its options into a
 * reused list and creates or refreshes the ShowPollAnswerAdapter. The adapter reports taps back
 * through updateCheckedItem, which checks the tapped option, unchecks the previous pick and stores
 * the option id. getPollAnswerModel then returns the question id and the chosen option id, each -1
 * when unset.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.network.models.request.PollAnswerModel;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.ui.adapters.ShowPollAnswerAdapter;
import com.elnelio.android.ui.interfaces.ISelectedAnswer;
import com.elnelio.android.ui.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class ShowPollsQuestionView extends RelativeLayout implements ISelectedAnswer {
    private static final String TAG = ShowPollsQuestionView.class.getCanonicalName();

    private Context mContext;
    private RecyclerView recyclerView;
    private TextView quesNo,quesSerial;
    private TextView pollQues;
    private ShowPollAnswerAdapter mAdapter;
    private List<PollOptions> mOptionsList;
    private int quesId, ansId;
    /**
     * -1 means no option has been picked yet; setData resets it.
     */
    private int selectedItemPosition=-1;
    private PollQuestionInfo mPollQuestionInfo;

    public ShowPollsQuestionView(final Context context) {
        super(context);
        initView(context);
    }

    public ShowPollsQuestionView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * The layout is inflated with attachToRoot false and then added as a child, and the views are
     * looked up only after that.
     */
    public void initView(Context context) {
        LogUtil.debugLog(TAG, "initView");
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.show_polls_cardlayout, this, false);
        addView(rootView);
        recyclerView = findViewById(R.id.recyclerView_show_polls_answer);
        quesSerial=findViewById(R.id.txtPollQuestionSerial);
        quesNo = findViewById(R.id.txtPollQuestionNo);
        pollQues = findViewById(R.id.txtPollQuestion);
        mContext = context;
        LogUtil.debugLog(TAG, "Exit initView()");
    }

    /**
     * The adapter, layout manager and list binding are set up once; later calls only notify, which
     * relies on mOptionsList being refilled in place.
     */
    private void setOrUpdateAdapter() {
        LogUtil.debugLog(TAG, "setOrUpdateAdapter");
        if (null == mAdapter) {
            mAdapter = new ShowPollAnswerAdapter(mContext, mOptionsList, this);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            recyclerView.setLayoutManager(linearLayoutManager);

            recyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
        LogUtil.debugLog(TAG, "Exit setOrUpdateAdapter()");
    }

    /**
     * Resets the ids and selection to -1 first, so a question without a body gives quesId -1 and
     * any earlier pick is forgotten. pos is zero-based: pos 2 with total 5 passes 3 and 5 to the
     * labels, and -1 for either leaves the labels unchanged.
     */
    public void setData(PollQuestionInfo pollQuestionInfo, int pos, int total) {
        LogUtil.debugLog(TAG, "setData position: " + pos + " size: " + total);
        quesId = -1;
        ansId = -1;
        selectedItemPosition = -1;
        if (pollQuestionInfo != null) {
            if (pollQuestionInfo.getPollQuestion() != null) {
                mPollQuestionInfo = pollQuestionInfo;
                pollQues.setText(pollQuestionInfo.getPollQuestion().getQues());

                quesId = pollQuestionInfo.getPollQuestion().getId();
            }
            // The same list instance is kept and refilled rather than replaced, so the instance
            // given to the adapter at creation is the one that changes.
            if (null == mOptionsList)
                mOptionsList = new ArrayList<>();
            else mOptionsList.clear();
            mOptionsList.addAll(pollQuestionInfo.getPollOptionsList());
            setOrUpdateAdapter();
        } else
            LogUtil.debugLog(TAG, "setData pollQuestionInfo = null");

        if (pos != -1 && total != -1) {
            quesNo.setText(mContext.getString(R.string.ques_no, (pos + 1), ""));
            quesSerial.setText(mContext.getString(R.string.ques_no_from_total, (pos + 1), total));
        }
        LogUtil.debugLog(TAG, "Exit setData()");
    }

    @Override
    public void updateCheckedItem(int position, boolean isChecked) {
        LogUtil.debugLog(TAG, "updateCheckedItem position: " + position + " isChecked: " + isChecked);
        // Example: with option 1 picked, tapping option 3 checks 3, unchecks 1 and redraws both
        // rows. Tapping the current pick again just keeps it checked.
        if (selectedItemPosition != -1 && selectedItemPosition != position) {
            mOptionsList.get(position).setChecked(true);
            mOptionsList.get(selectedItemPosition).setChecked(false);
            mAdapter.notifyItemChanged(position);
            mAdapter.notifyItemChanged(selectedItemPosition);
        } else {
            mOptionsList.get(position).setChecked(true);
            mAdapter.notifyItemChanged(position);
        }
        ansId = mOptionsList.get(position).getId();
        // Also writes the choice onto the question object passed to setData, so whoever holds that
        // object sees it.
        mPollQuestionInfo.setSelectedOptionId(ansId);
        LogUtil.debugLog(TAG, "option selected: " + mOptionsList.get(position).getId());
        selectedItemPosition = position;
    }

    /**
     * Builds a fresh model on each call from the current ids.
     */
    public PollAnswerModel getPollAnswerModel() {
        LogUtil.debugLog(TAG, "Enter getPollAnswerModel()");
        PollAnswerModel answerModel = new PollAnswerModel();
        answerModel.setPollQuestionId(quesId);
        answerModel.setPollAnswerId(ansId);
        LogUtil.debugLog(TAG, "Exit getPollAnswerModel() returned: " + answerModel);
        return answerModel;
    }
}
