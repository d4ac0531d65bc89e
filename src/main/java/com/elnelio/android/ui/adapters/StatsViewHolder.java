/*
 * Holds the single TextView that StatsParticipantDataAdapter fills with a row's stats text, looked
 * up once when the row view is created.
 */
package com.elnelio.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

class StatsViewHolder extends RecyclerView.ViewHolder {
    TextView txtPollAnswer;
    public StatsViewHolder(@NonNull View itemView) {
        super(itemView);
        txtPollAnswer = itemView.findViewById(R.id.txtPollAnswer);
    }
}
