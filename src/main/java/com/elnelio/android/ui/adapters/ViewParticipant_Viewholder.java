/*
 * Caches the name and initials TextViews of one participant row, so ViewMeetingParticipantAdapter
 * can bind them without looking them up again.
 */
package com.elnelio.android.ui.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

class ViewParticipant_Viewholder extends RecyclerView.ViewHolder {

    TextView nameTxt,nameInitial;

    public ViewParticipant_Viewholder(@NonNull View itemView) {
        super(itemView);
        nameTxt=itemView.findViewById(R.id.txtTitle);
        nameInitial=itemView.findViewById(R.id.name_initial);
    }
}
