/*
 * View holder that looks up the name text, initial badge and remove button of one add-participant
 * row, for ParticipantListAdapter to fill.
 */
package com.elnelio.android.ui.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

class Participant_Viewholder extends RecyclerView.ViewHolder {
    TextView nameTxt;
    ImageView btnCross;
    TextView nameInitial;


    public Participant_Viewholder(View view) {
        super(view);

        nameTxt = view.findViewById(R.id.txtTitle);
        btnCross = view.findViewById(R.id.btnCross);
        nameInitial = view.findViewById(R.id.name_initial);
    }
}
