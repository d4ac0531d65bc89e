/*
 * Binds the waiting room header row: given an Integer count, it formats the in_waiting_room_title
 * string with that count and wires the allow-all and deny-all labels to the title click listener.
 * The other bindData arguments are unused, and this row's local user and candidate setters do
 * nothing.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelio.android.R;
import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.model.Candidate;

public class WaitingListHeaderViewHolder extends BaseParticipantViewHolder {

    TextView waitingTitle;

    TextView allowAll;

    TextView denyAll;

    public WaitingListHeaderViewHolder(@NonNull View itemView) {
        super(itemView);

        waitingTitle = itemView.findViewById(R.id.txt_header_waiting_title);
        allowAll = itemView.findViewById(R.id.txt_allow_all);
        denyAll = itemView.findViewById(R.id.txt_deny_all);

    }

    @Override
    void bindData(Context context, Object o, OnAddedParticipantClickListener file, OnWaitingParticipantClickListener onWaitingParticipantClickListener, OnWaitingListTitleClickListener onWaitingListTitleClickListener, boolean b) {
        // Any non-Integer object leaves the row's text and click handlers as they were, which on a
        // reused holder means its earlier binding.
        if (o instanceof Integer) {
            final int participantsSize = (int) o;
            // The count fills the format placeholder of the resource string through String.format.
            waitingTitle.setText(String.format(context.getResources().getString(R.string.in_waiting_room_title),
                    participantsSize));

            // The listener passed to bindData is captured and called only when the label is
            // tapped.
            allowAll.setOnClickListener(v -> onWaitingListTitleClickListener.onAllowAllClicked());

            denyAll.setOnClickListener(v -> onWaitingListTitleClickListener.onDenyAllClicked());
        }
    }

    @Override
    void setLocalUserId(String userId) {

    }

    @Override
    void setLocalCandidate(Candidate localCandidate) {

    }
}
