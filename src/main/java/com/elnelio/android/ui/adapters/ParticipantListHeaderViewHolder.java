/*
 * Header row of the participant list that shows how many people are in the meeting. bindData
 * formats the count into the in_meeting_title string resource. The local-user hooks required by
 * BaseParticipantViewHolder do nothing here, because a header has no participant of its own.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.elnelio.android.R;
import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.model.Candidate;

public class ParticipantListHeaderViewHolder extends BaseParticipantViewHolder {
    TextView participantsTitle;

    public ParticipantListHeaderViewHolder(View view) {
        super(view);
        participantsTitle = view.findViewById(R.id.txt_header_participant_title);
    }

    @Override
    void setLocalCandidate(Candidate candidate) {

    }

    @Override
    void setLocalUserId(String userId) {

    }

    @Override
    void bindData(Context context, Object item, OnAddedParticipantClickListener addedlistener, OnWaitingParticipantClickListener TapWaitingParticipantlistner, OnWaitingListTitleClickListener mWaitingParticipantListtitlelistner, boolean isAnyLocalParticipantSharingScreen) {
        // The header's item is expected to be the participant count as an Integer. Any other item
        // type leaves the title text unchanged.
        if (item instanceof Integer) {
            int count = (int) item;
            participantsTitle.setText(String.format(context.getResources().getString(R.string.in_meeting_title), count));
        }
    }
}
