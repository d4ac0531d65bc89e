/*
 * Shows one editable row per poll answer in a RecyclerView and keeps the answer list in step with
 * the typing. Binding gives each answer the id position + 1, shows that number in the hint, and
 * fills in the saved text. When there are more than two answers, a delete icon is drawn at the
 * right end, and a touch released on it is passed to IRemoveOption with the row's position. Each
 * edit writes the text back into the answer list. It then stores that list as the option list of
 * page mPageNumber in the PollQuestionsInfo singleton. The list is held by reference, so the
 * caller and this adapter share the same PollOptions objects.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.network.models.request.PollQuestionInfo;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PollQuestionsInfo;

import java.util.List;

public class CreatePollAnswerAdapter extends RecyclerView.Adapter<CreatePollAnswerViewHolder> {

    public static final String TAG = CreatePollAnswerAdapter.class.getCanonicalName();

    private Context context;
    /**
     * Shared with the caller; this adapter writes each entry's id on bind and its option text on
     * every edit.
     */
    private List<PollOptions> mAnswerList;
    private IRemoveOption removeOption;
    /**
     * Index of this question's page in the PollQuestionsInfo question list.
     */
    private int mPageNumber;

    public CreatePollAnswerAdapter(Context context, List<PollOptions> answerList, IRemoveOption removeOption, int pageNumber) {
        LogUtil.debugLog(TAG, "Enter CreatePollAnswerAdapter() [context, answerList, pageNumber]: " + context + ", "
                + answerList + ", " + pageNumber);

        this.context = context;
        this.mAnswerList = answerList;
        this.removeOption = removeOption;
        this.mPageNumber = pageNumber;

        LogUtil.debugLog(TAG, "Exit CreatePollAnswerAdapter()");
    }

    @NonNull
    @Override
    public CreatePollAnswerViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        LogUtil.debugLog(TAG, "Enter CreatePollAnswerViewHolder() [parent, viewType]: " + parent + "," + viewType);

        View view = LayoutInflater.from(context).inflate(R.layout.poll_option_layout, parent, false);
        CreatePollAnswerViewHolder holder = new CreatePollAnswerViewHolder(view);

        LogUtil.debugLog(TAG, "Exit CreatePollAnswerViewHolder() returned: " + view);

        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull final CreatePollAnswerViewHolder holder, int position) {
        // We needed a final reference to position just below
        final int pos = position;

        // Ids are one-based: the row at position 0 gets id 1, position 2 gets id 3.
        int optionId = position + 1;
        LogUtil.debugLog(TAG, "onBindViewHolder(), optionId: " + optionId);

        // The hint resource is formatted with optionId, so the third row's hint carries the number
        // 3.
        holder.txtPollAnswer.setHint(String.format(context.getString(R.string.cp_answer_field_hint), optionId));
        // Ids are rewritten on each bind, so after a removal they follow the new positions once
        // the rows are bound again.
        mAnswerList.get(position).setId(optionId);

        String optionStr = mAnswerList.get(position).getOption();
        LogUtil.debugLog(TAG, "onBindViewHolder(), optionStr: " + optionStr);

        holder.txtPollAnswer.setText(optionStr);

        int optionsCount = mAnswerList.size();
        LogUtil.debugLog(TAG, "onBindViewHolder(), optionsCount: " + optionsCount);

        // With two or fewer answers no icon is shown, so the last two answers can't be deleted
        // from the row. Clearing it also matters because a recycled holder may still show the icon
        // from an earlier bind. A touch listener left from then does nothing, since the drawable
        // check below finds no icon.
        if (optionsCount <= 2)
            holder.txtPollAnswer.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        else {
            holder.txtPollAnswer.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_txt_delete, 0);
            holder.txtPollAnswer.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (holder.txtPollAnswer.getCompoundDrawables()[2] != null) {
                            // A touch counts as hitting the icon when its x, relative to the
                            // field, lies within the icon's width of the right edge. For example,
                            // with a 600 px field and a 48 px icon, x must be at least 552.
                            if (motionEvent.getX() >= (holder.txtPollAnswer.getWidth() - holder.txtPollAnswer.getCompoundDrawables()[2].getBounds().width())) {
                                // pos is the position captured when the row was bound.
                                removeOption.removeSelectedOption(pos);
                                // Returning true consumes the release, so the field doesn't also
                                // treat it as an editing tap.
                                return true;
                            }
                        }
                    }
                    // All other touches go on to normal text editing.
                    return false;
                }
            });
        }

        holder.txtPollAnswer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                String option = editable.toString();
                // Takes the holder's current adapter position rather than the bind-time one, so
                // the text lands in the entry the row shows now.
                int position = holder.getAdapterPosition();
                LogUtil.debugLog(TAG, "afterTextChanged() - Poll Answer, option: " + option + ", position: " + position);

                mAnswerList.get(position).setOption(option);

                // Pushes the whole list to the shared model after every text change.
                updatePollDataModel();
            }
        });

        if (position == (mAnswerList.size() - 1)) {
            // Request focus for the last item.
            LogUtil.debugLog("request_focus", position + "");
            // Focusing the last row puts the cursor in a newly appended answer.
            holder.txtPollAnswer.requestFocus();
        }
    }

    @Override
    public int getItemCount() {
        return mAnswerList.size();
    }

    /**
     * Replaces the option list of page mPageNumber with this adapter's list. It is skipped when
     * that index is past the end of the shared list.
     */
    private void updatePollDataModel() {
        LogUtil.debugLog(TAG, "Enter updatePollDataModel()");

        List<PollQuestionInfo> questionInfoList = PollQuestionsInfo.getInstance().getPollQuestionInfoList();

        int listSize = questionInfoList.size();
        LogUtil.debugLog(TAG, "updatePollDataModel(), pollQuestionInfoListSize: " + listSize + ", mPageNumber: " + mPageNumber);

        if (listSize > mPageNumber) {
            // Only update when the page still exists in the list.
            questionInfoList.get(mPageNumber).setPollOptionsList(mAnswerList);
        }

        LogUtil.debugLog(TAG, "Exit updatePollDataModel()");
    }

    /**
     * Callback supplied by the owner with the position of the row whose delete icon was tapped;
     * the adapter doesn't remove the item itself.
     */
    public interface IRemoveOption {
        void removeSelectedOption(int position);
    }
}
