/*
 * Adapter for the answer options of a poll question. It inflates data-bound rows, and each
 * ShowPollAnswerViewHolder reports checked changes to the shared ISelectedAnswer callback by
 * position. The option list is fixed at construction.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ShowPollAnswerRowLayoutBinding;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.ui.interfaces.ISelectedAnswer;

import java.util.List;

public class ShowPollAnswerAdapter extends RecyclerView.Adapter<ShowPollAnswerViewHolder> {
    private LayoutInflater mInflater;
    private List<PollOptions> mOptionsList;
    private ISelectedAnswer mCallback;

    public ShowPollAnswerAdapter(Context context, List<PollOptions> optionsList, ISelectedAnswer callback) {
        mInflater = LayoutInflater.from(context);
        this.mOptionsList = optionsList;
        this.mCallback = callback;
    }

    @NonNull
    @Override
    public ShowPollAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ShowPollAnswerRowLayoutBinding binding = DataBindingUtil.inflate(mInflater, R.layout.show_poll_answer_row_layout, parent, false);
        // The same callback goes to every holder, so all rows report to one ISelectedAnswer.
        return new ShowPollAnswerViewHolder(binding, mCallback);
    }

    @Override
    public void onBindViewHolder(@NonNull ShowPollAnswerViewHolder viewHolder, int i) {
        // The position is passed so that the holder's checked-change callback identifies the
        // option by its index in mOptionsList.
        viewHolder.bindValue(mOptionsList.get(i), i);
    }

    @Override
    public int getItemCount() {
        // A null options list is treated as having no rows.
        return (mOptionsList != null) ? mOptionsList.size() : 0;
    }
}
