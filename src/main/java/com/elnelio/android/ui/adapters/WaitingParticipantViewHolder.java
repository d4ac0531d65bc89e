/*
 * Binds one waiting room participant row from a UserData object: a shortened name, initials, and
 * Allow and Deny buttons that pass the user's id to the OnWaitingParticipantClickListener. The
 * added-participant and title listeners and the boolean argument go unused, and the local user and
 * candidate hooks are empty for this row type.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.elnelio.android.R;
import com.elnelio.android.network.models.response.UserData;
import com.elnelio.android.ui.listeners.OnAddedParticipantClickListener;
import com.elnelio.android.ui.listeners.OnWaitingListTitleClickListener;
import com.elnelio.android.ui.listeners.OnWaitingParticipantClickListener;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.utils.Utils;

public class WaitingParticipantViewHolder extends BaseParticipantViewHolder {
    TextView nameInitial;
    TextView txtMember;

    Button btnAllow, btnDeny;

    public WaitingParticipantViewHolder(@NonNull View itemView) {
        super(itemView);
        nameInitial = itemView.findViewById(R.id.name_initial);
        txtMember = itemView.findViewById(R.id.txtMember);
        btnAllow = itemView.findViewById(R.id.btn_allow);
        btnDeny = itemView.findViewById(R.id.btn_deny);
    }

    @Override
    void bindData(Context context, Object o, OnAddedParticipantClickListener file
            , OnWaitingParticipantClickListener listener, OnWaitingListTitleClickListener titleListener, boolean b) {
        // Only a UserData object binds; any other object leaves the row's earlier content and
        // handlers in place.
        if (o instanceof UserData) {
            final UserData userData = (UserData) o;
            // Resets the style to normal so that a reused view's earlier typeface does not carry
            // over.
            txtMember.setTypeface(null, Typeface.NORMAL);

            String name = userData.getUserName();
            // Only the displayed name goes through Utils.fixedUserNameLength; the initials below
            // are built from the full user name.
            name = Utils.fixedUserNameLength(name);

            txtMember.setText(name);

            nameInitial.setText(UIUtil.getInitialWord(userData.getUserName()));

            // userData is captured, so each tap reports the id of the user bound at that time.
            btnAllow.setOnClickListener(v -> listener.onButtonAllowClicked(userData.getUserId()));

            btnDeny.setOnClickListener(v -> listener.onButtonDenyClicked(userData.getUserId()));



        }
    }

    @Override
    void setLocalUserId(String userId) {

    }

    @Override
    void setLocalCandidate(Candidate localCandidate) {

    }
}
