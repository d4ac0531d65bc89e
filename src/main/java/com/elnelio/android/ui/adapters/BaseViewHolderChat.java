/*
 * Base for chat list row holders; each subclass fills its row from one ChatResponseModel in
 * onBindView.
 */
package com.elnelio.android.ui.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.network.models.response.ChatResponseModel;

public abstract class BaseViewHolderChat extends RecyclerView.ViewHolder {

    BaseViewHolderChat(View itemView) {
        super(itemView);
    }

    public abstract void onBindView(ChatResponseModel model);
}
