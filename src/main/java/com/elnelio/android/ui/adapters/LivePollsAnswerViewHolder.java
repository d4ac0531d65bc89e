/*
 * Fills one result row with the option text, the vote count, the share of responses as a
 * whole-number percentage, and a progress bar set to that same number.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.databinding.LivePollAnswerRowLayoutBinding;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.ui.utils.LogUtil;

/**
 * This Class is bind the Logic with the Xml element.
 */
public class LivePollsAnswerViewHolder extends RecyclerView.ViewHolder {

    public static final String    TAG = LivePollsAnswerViewHolder.class.getCanonicalName();

    LivePollAnswerRowLayoutBinding mBinding;
    Context                        mContext;

    public LivePollsAnswerViewHolder(@NonNull LivePollAnswerRowLayoutBinding binding, Context context) {
        super(binding.getRoot());
        mContext = context;
        mBinding = binding;
    }

    void setUpView(PollOptions option, int response_count) {

        mBinding.txtPollOption.setText(option.getOption());

        int votes = option.getNoOfVotes();
        LogUtil.debugLog(TAG, "setUpView() votes: " + votes);

        LogUtil.debugLog(TAG, "setUpView() total_participants: " + response_count);
        // Integer division truncates: 2 votes of 3 responses gives 200 / 3 = 66. With zero
        // responses it stays 0 rather than dividing by zero.
        int percentage = 0;
        if(response_count!=0)
            percentage = (votes * 100) / response_count;

        LogUtil.debugLog(TAG, "setUpView() percentage: " + percentage);

        // The vote count is passed as a string argument to the format resource.
        mBinding.txtNoOfVotes.setText(mContext.getString(R.string.numbe_of_votes, String.valueOf(votes)));
        mBinding.txtPercentage.setText(percentage + "%");
        mBinding.pollProgressBar.setProgress(percentage);
    }
}
