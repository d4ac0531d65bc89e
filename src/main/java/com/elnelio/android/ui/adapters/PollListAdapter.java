/*
 * Adapter for a list of polls that inflates data-bound rows. It hands each PollItemModel and its
 * position to PollListViewHolder, which handles display and clicks. The shared
 * IPollItemClickListener is passed to every holder it creates.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.databinding.RowLayoutPollListBinding;
import com.elnelio.android.network.models.response.PollItemModel;
import com.elnelio.android.ui.listeners.IPollItemClickListener;

import java.util.List;

public class PollListAdapter extends RecyclerView.Adapter<PollListViewHolder> {
    private List<PollItemModel> mPollDetailsList;
    private LayoutInflater mInflater;
    private Context context;
    private IPollItemClickListener mRecyclerItemListener;

    public PollListAdapter(Context context, List<PollItemModel> pollDetailsList, IPollItemClickListener recyclerItemListener) {
        mInflater = LayoutInflater.from(context);
        this.mPollDetailsList = pollDetailsList;
        this.context = context;
        this.mRecyclerItemListener = recyclerItemListener;
    }

    @NonNull
    @Override
    public PollListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RowLayoutPollListBinding binding = DataBindingUtil.inflate(mInflater, R.layout.row_layout_poll_list, parent, false);
        // Every holder gets the same listener, so all row button taps go to one
        // IPollItemClickListener.
        return new PollListViewHolder(binding, mRecyclerItemListener);
    }

    @Override
    public void onBindViewHolder(@NonNull PollListViewHolder myViewHolder, int i) {
        // The position is passed along because the holder derives the displayed poll number from
        // it.
        myViewHolder.bindValue(mPollDetailsList.get(i),i);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be built before the polls are loaded.
        return mPollDetailsList != null ? mPollDetailsList.size() : 0;
    }

    public void updatePollList(List<PollItemModel> updatePollList){
        // The caller's list reference replaces the current one. notifyDataSetChanged redraws every
        // row, because no finer change information is kept.
        this.mPollDetailsList = updatePollList;
        notifyDataSetChanged();
    }
}
