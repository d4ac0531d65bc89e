/*
 * Binds one poll option to a radio-style compound button and reports the user's checks to
 * ISelectedAnswer by position. bindValue detaches the old listener before restoring the checked
 * state, so rebinding a recycled row does not report a change.
 */
package com.elnelio.android.ui.adapters;

import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.databinding.ShowPollAnswerRowLayoutBinding;
import com.elnelio.android.network.models.request.PollOptions;
import com.elnelio.android.ui.interfaces.ISelectedAnswer;
import com.elnelio.android.ui.utils.LogUtil;

public class ShowPollAnswerViewHolder extends RecyclerView.ViewHolder {
    private ShowPollAnswerRowLayoutBinding mBinding;
    private ISelectedAnswer mCallback;

    public ShowPollAnswerViewHolder(ShowPollAnswerRowLayoutBinding binding, ISelectedAnswer callback) {
        super(binding.getRoot());
        mBinding = binding;
        mCallback = callback;
    }

    public void bindValue(PollOptions pollOption, int position) {
        // Removing the listener first stops setChecked below from firing the previous position's
        // callback when the holder is recycled.
        mBinding.optionRbtn.setOnCheckedChangeListener(null);
        if (pollOption != null) {
            mBinding.optionRbtn.setEnabled(true);
            mBinding.optionRbtn.setText(pollOption.getOption());
            mBinding.optionRbtn.setChecked(pollOption.isChecked());
            mBinding.optionRbtn.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    // A null callback is allowed, and the check change is then simply not
                    // reported.
                    if (mCallback != null)
                        mCallback.updateCheckedItem(position, isChecked);
                }
            });
        } else {
            LogUtil.debugLog("ShowPollAnswerViewHolder","bindValue pollOption = null");
            // A null option yields a disabled, empty, unchecked button. No listener is attached,
            // because it was cleared above.
            mBinding.optionRbtn.setEnabled(false);
            mBinding.optionRbtn.setText(null);
            mBinding.optionRbtn.setChecked(false);
        }
    }
}
