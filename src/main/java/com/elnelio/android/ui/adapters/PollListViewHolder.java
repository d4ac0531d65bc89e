/*
 * Displays one poll row and forwards its four action buttons to IPollItemClickListener. bindValue
 * stores the current PollItemModel and sets the question count, the 1-based poll number and the
 * title. It also sets button visibility according to the poll's status. The constructor registers
 * this holder as the single click listener for all four buttons, and onClick routes each tap by
 * view id together with the last bound item.
 */
package com.elnelio.android.ui.adapters;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;
import com.elnelio.android.databinding.RowLayoutPollListBinding;
import com.elnelio.android.network.models.response.PollItemModel;
import com.elnelio.android.ui.listeners.IPollItemClickListener;
import com.elnelio.android.ui.utils.LogUtil;

public class PollListViewHolder extends RecyclerView.ViewHolder implements  View.OnClickListener{
    private RowLayoutPollListBinding mBinding;
    private IPollItemClickListener mRecyclerItemListener;
    private PollItemModel mPollItem;

    public PollListViewHolder(RowLayoutPollListBinding binding, IPollItemClickListener recyclerItemListener) {
        super(binding.getRoot());
        mBinding = binding;
        mRecyclerItemListener = recyclerItemListener;
        // One OnClickListener serves all four buttons. onClick tells them apart by view id.
        mBinding.imgDelete.setOnClickListener(this);
        mBinding.btnLaunch.setOnClickListener(this);
        mBinding.btnEdit.setOnClickListener(this);
        mBinding.btnViewResult.setOnClickListener(this);
    }

    public void bindValue(PollItemModel pollItem, int position){
        // The item is stored before the null check, so after a null bind the clicks forward null.
        mPollItem = pollItem;
        if (pollItem != null){
            // A missing question count clears the text, so a recycled row does not show the
            // previous poll's count.
            if (pollItem.getNoOfQuestions() != null)
                mBinding.txtQuestionCount.setText(pollItem.getNoOfQuestions() + " Questions");
            else
                mBinding.txtQuestionCount.setText("");
            Html.fromHtml("Poll </br>"+position);
            // The displayed number is 1-based: position 0 shows "POLL 1".
            mBinding.txtPoll.setText("POLL "+(position+1));

            if (!TextUtils.isEmpty(pollItem.getPollTitle()))
                mBinding.txtPollTitle.setText(pollItem.getPollTitle());
            else
                mBinding.txtPollTitle.setText("");

            // "created" and "published" show the same buttons and differ only in the launch label,
            // launch versus relaunch. "closed" shows only the result button. Any other status
            // leaves the buttons as the holder's previous binding set them.
            if ("created".equals(pollItem.getStatus())){
                mBinding.btnViewResult.setVisibility(View.GONE);
                mBinding.btnEdit.setVisibility(View.VISIBLE);
                mBinding.btnLaunch.setVisibility(View.VISIBLE);
                mBinding.btnLaunch.setText(R.string.poll_list_buttonlayout_buttonLaunch_text);
                mBinding.imgDelete.setVisibility(View.VISIBLE);
            }

            if ("published".equals(pollItem.getStatus())){
                mBinding.btnViewResult.setVisibility(View.GONE);
                mBinding.btnEdit.setVisibility(View.VISIBLE);
                mBinding.btnLaunch.setVisibility(View.VISIBLE);
                mBinding.btnLaunch.setText(R.string.poll_relaunch_text);
                mBinding.imgDelete.setVisibility(View.VISIBLE);
            }

            if ("closed".equals(pollItem.getStatus())){
                mBinding.btnViewResult.setVisibility(View.VISIBLE);
                mBinding.btnEdit.setVisibility(View.GONE);
                mBinding.btnLaunch.setVisibility(View.GONE);
                mBinding.btnLaunch.setText(R.string.poll_list_buttonlayout_buttonLaunch_text);
                mBinding.imgDelete.setVisibility(View.GONE);
            }
        } else {
            LogUtil.debugLog("Jordan","bindValue pollItem = null position : "+position);
        }
    }

    @Override
    public void onClick(View v) {
        // Each case passes the tapped view and the last bound poll. Ids other than these four are
        // ignored.
        switch (v.getId()) {
            case R.id.btnLaunch:
                mRecyclerItemListener.onLaunchPollClick(v, mPollItem);
                break;
            case R.id.imgDelete:
                mRecyclerItemListener.onDeletePollClick(v, mPollItem);
                break;
            case R.id.btnEdit:
                mRecyclerItemListener.onEditPollClick(v, mPollItem);
                break;
            case R.id.btnViewResult:
                mRecyclerItemListener.onViewPollResultClick(v, mPollItem);
                break;
        }
    }
}
