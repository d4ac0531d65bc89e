/*
 * Shows live poll results, one row per option, inflated through data binding. Each row gets its
 * option and the shared total response count, and the holder works out the percentage from them.
 * updateOptionList swaps both values and redraws all rows.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.databinding.LivePollAnswerRowLayoutBinding;
import com.elnelio.android.network.models.request.PollOptions;

import java.util.List;

public class LivePollOptionAdapter extends RecyclerView.Adapter<LivePollsAnswerViewHolder> {

    private List<PollOptions>  mPollOptions;
    private LayoutInflater     mInflater;
    Context                    mContext;
    /**
     * Total responses, used as the divisor for every row's percentage.
     */
    int                        mResponseCount;

    public LivePollOptionAdapter(Context context, List<PollOptions> options, int responseCount) {
        mPollOptions = options;
        mInflater = LayoutInflater.from(context);
        mContext = context;
        this.mResponseCount = responseCount;
    }

    @NonNull
    @Override
    public LivePollsAnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LivePollAnswerRowLayoutBinding binding = DataBindingUtil.inflate(mInflater, R.layout.live_poll_answer_row_layout, parent, false);
        return new LivePollsAnswerViewHolder(binding, mContext);
    }

    @Override
    public void onBindViewHolder(@NonNull LivePollsAnswerViewHolder holder, int position) {
        holder.setUpView(mPollOptions.get(position), mResponseCount);
    }

    @Override
    public int getItemCount() {
        return mPollOptions.size();
    }

    /**
     * The list is replaced by reference. Both fields are set before the notify, so no row is drawn
     * with the new list and the old count.
     */
    public void updateOptionList(List<PollOptions> options, int responseCount) {
        mPollOptions = options;
        mResponseCount = responseCount;
        notifyDataSetChanged();
    }
}
