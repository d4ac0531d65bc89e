/*
 * Shows a list of strings as RecyclerView rows, each with its text and a cross button inflated
 * from chat_history_share_row_layout. Tapping a row's cross reports that row's position to the
 * IAddParticipant listener. updateList swaps the whole backing list and redraws every row. Each
 * method logs on entry and exit.
 */
package com.elnelio.android.chat.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

import com.elnelio.android.R
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.IAddParticipant

import java.util.ArrayList

/**
 * Adapter class for ShareParticipant
 *
 */
class ShareChatHistoryAdapter(
        var c: Context?,
        var participant_list: ArrayList<String>?,
        var onItemClickListener: IAddParticipant) :
    RecyclerView.Adapter<ChatHistoryViewholder>() {

    companion object {
        private val TAG = ShareChatHistoryAdapter::class.java.canonicalName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatHistoryViewholder {
        LogUtil.debugLog(TAG, "Enter onCreateViewHolder() [parent, viewType]: $parent,$viewType")
        val view: View = LayoutInflater.from(c).inflate(
                R.layout.chat_history_share_row_layout, parent, false)
        val viewholder = ChatHistoryViewholder(view)
        LogUtil.debugLog(TAG, "Exit onCreateViewHolder() returned: $viewholder")
        return viewholder
    }

    override fun onBindViewHolder(holder: ChatHistoryViewholder, position: Int) {
        LogUtil.debugLog(TAG, "Enter onBindViewHolder() [holder, position]: $holder,$position")
        // The list must be non-null and the position within its bounds, or this throws.
        holder.nameTxt.text = participant_list!![position]
        holder.btnCross.setOnClickListener {
            // The bound row position is reported, so duplicates such as ["A","B","A"]
            // each report their own index.
            onItemClickListener.onItemClick(position)
        }
        LogUtil.debugLog(TAG, "Exit onBindViewHolder()")
    }

    override fun getItemCount(): Int {
        LogUtil.debugLog(TAG, "Enter getItemCount()")
        val integer: Int? = participant_list?.size
        LogUtil.debugLog(TAG, "Exit getItemCount() returned: $integer")
        // A null list throws a NullPointerException here instead of reporting zero rows.
        return integer!!
    }

    fun updateList(participantList: ArrayList<String>) {
        LogUtil.debugLog(TAG, "Enter updateList() [participantList]: $participantList")
        // The caller's list is stored by reference, so later changes to it show up only after
        // another notify call.
        this.participant_list = participantList
        // Rebinding every row also refreshes the positions captured by the cross listeners.
        notifyDataSetChanged()
        LogUtil.debugLog(TAG, "Exit updateList()")
    }


}
