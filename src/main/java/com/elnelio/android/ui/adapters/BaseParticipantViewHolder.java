/*
 * Common base for every row holder in the combined participant list, so the adapter binds any row
 * type through one call. The adapter sets the local candidate and user id first, then calls
 * bindData with the row's item, the listeners and the audio-only flag.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.model.Candidate;

public abstract class BaseParticipantViewHolder extends RecyclerView.ViewHolder {

    public BaseParticipantViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * item is an Integer header count, a UserData or a Candidate, depending on the row type.
     */
    abstract void bindData(Context context, Object item,
                           OnAddedParticipantClickListener addedParticipantClickListener,
                           OnWaitingParticipantClickListener waitingParticipantClickListener,
                           OnWaitingListTitleClickListener waitingListTitleClickListener,
                           boolean isAudioOnly);

    abstract void setLocalCandidate(Candidate localCandidate);

    abstract void setLocalUserId(String localUserId);
}
