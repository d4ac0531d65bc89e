/*
 * Holds the answer EditText of one poll option row, found once by id so binding doesn't search the
 * view again.
 */
package com.elnelio.android.ui.adapters;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.elnelio.android.R;

public class CreatePollAnswerViewHolder extends RecyclerView.ViewHolder {

    EditText txtPollAnswer;

    public CreatePollAnswerViewHolder(@NonNull View itemView) {
        super(itemView);

        txtPollAnswer = itemView.findViewById(R.id.txtPollAnswer);
    }
}
