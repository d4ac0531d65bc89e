/*
 * Lists the people a chat message can go to, with the everyone entry first and the remote
 * candidates sorted after it. updateParticipantList rebuilds the list from RemoteCandidatesInfo,
 * dropping screen-share entries, the local user and codec candidates. If the current selection is
 * no longer in the list, it falls back to everyone and tells the ChatItemClick listener. Each row
 * shows a check mark and a blue name when selected and reports its candidate on tap.
 */
package com.elnelio.android.ui.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.elnelio.android.R
import com.elnelio.android.chat.fragment.ChatFragment
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import java.util.Collections

public class ChatParticipantAdapter(private val chatItemClickListener: ChatItemClick, var selectedCandidate: Candidate?) : RecyclerView.Adapter<ChatParticipantAdapter.ChatParticipantHolder>() {
    /**
     * Rebuilt only by updateParticipantList; index 0 always holds the everyone entry.
     */
    var mCandidateList: ArrayList<Candidate> =ArrayList<Candidate>()
    private val TAG = ChatParticipantAdapter::class.java.canonicalName

    init {
        // Built at construction, so the listener can be called before the constructor returns when
        // the given selection is not in the list.
        updateParticipantList()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatParticipantHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.layout_chat_participant, parent, false)
        return ChatParticipantHolder(view)
    }

    override fun onBindViewHolder(holder: ChatParticipantHolder, position: Int) {
        (holder as ChatParticipantHolder).onBind(mCandidateList.get(position))
    }

    override fun getItemCount(): Int {
        return mCandidateList.size
    }

    inner class ChatParticipantHolder constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun onBind(candidate: Candidate) {

            // With no selection, row 0, the everyone entry, is marked; otherwise the match is by
            // user id, not by object.
            if(selectedCandidate == null && adapterPosition == 0) {
                itemView.findViewById<ImageView>(R.id.iv_checked).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.tv_candidate_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.themeColorBlue))
            } else if (selectedCandidate?.getmUserId() == candidate.getmUserId()) {
                itemView.findViewById<ImageView>(R.id.iv_checked).setVisibility(View.VISIBLE)
                itemView.findViewById<TextView>(R.id.tv_candidate_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.themeColorBlue))
            } else {
                itemView.findViewById<ImageView>(R.id.iv_checked).setVisibility(View.GONE)
                itemView.findViewById<TextView>(R.id.tv_candidate_name).setTextColor(ContextCompat.getColor(itemView.context, R.color.dark_black))
            }
            itemView.findViewById<TextView>(R.id.tv_candidate_name).setText(candidate.getmName())
            if (candidate.isOwner) {
                itemView.findViewById<TextView>(R.id.tv_host).setVisibility(View.VISIBLE)
            } else {
                itemView.findViewById<TextView>(R.id.tv_host).setVisibility(View.GONE)
            }
            // Tapping only reports the candidate; the check mark moves once selectedCandidate is
            // changed and the rows are bound again.
            itemView.setOnClickListener({
                chatItemClickListener.onChatUserSelected(candidate)
            })
        }
    }

    public fun updateParticipantList() {
        LogUtil.debugLog(TAG, "Enter updateParticipantList()")
        mCandidateList.clear()
        for (entry in RemoteCandidatesInfo.getInstance().entrySet()) {
            val candidate = entry.value
            //Screen-share entries are not listed as chat participants
            if (candidate.getmName() != Candidate.SCREEN_SHARED_USER && candidate.getmName() != Candidate.SCREEN_SHARED_WEB_USER) {
                // Codec types are compared by identity, which fits enum constants.
                if (candidate.getmUserId() != ChatUtils.localCandidate?.getmUserId() &&
                    candidate.getmCandidateType() !== Candidate.CandidateType.CODEC &&
                    candidate.getmCandidateType() !== Candidate.CandidateType.WEBRTC_CODEC
                ) {
                    mCandidateList.add(candidate)
                    // Sorts with Candidate's own ordering after each add; the everyone entry is
                    // inserted after all sorting, so it stays first.
                    Collections.sort(mCandidateList)
                }
            }
        }
        mCandidateList.add(0, ChatFragment.EVERYONE_CHAT_USER)
        // Uses Candidate equality; a departed selection falls back to everyone, and the listener
        // learns of it.
        if(!mCandidateList.contains(selectedCandidate)) {
            selectedCandidate = ChatFragment.EVERYONE_CHAT_USER
            chatItemClickListener.onChatUserSelected(ChatFragment.EVERYONE_CHAT_USER!!)
        }
        // Rebinds every row, so check marks follow the new list and selection.
        notifyDataSetChanged()
        LogUtil.debugLog(TAG, "Exit updateParticipantList()")
    }

    interface ChatItemClick {
        public fun onChatUserSelected(selectedUser: Candidate)
    }
}
