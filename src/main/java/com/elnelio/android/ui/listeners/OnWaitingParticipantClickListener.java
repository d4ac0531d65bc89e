package com.elnelio.android.ui.listeners;

/**
 * Taps on a waiting user's allow or deny button, with that user's id.
 */
public interface OnWaitingParticipantClickListener {
    void onButtonAllowClicked(String userId);

    void onButtonDenyClicked(String userId);
}
