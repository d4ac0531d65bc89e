/*
 * Declares the callbacks a joined participant's row reports: mute and video toggles with their new
 * state, the options menu, chat, and lowering a remote user's raised hand.
 */
package com.elnelio.android.ui.listeners;

import android.view.View;

import com.elnelio.android.ui.model.Candidate;

/**
 * Taps on a row of the joined participants list.
 */
public interface OnAddedParticipantClickListener {
    /**
     * isMute carries the state the tap asks for, so the listener needs no lookup of the
     * candidate's current audio state.
     */
    void onItemMuteClicked(View view, Candidate candidate, boolean isMute);

    void onItemVideoClicked(View view, Candidate candidate, boolean isVideoOff);

    void onItemOptionMenuClicked(Candidate candidate);

    void onChatClicked(Candidate candidate);

    void onRemoteCandidateHandDownClicked(String userId);
}
