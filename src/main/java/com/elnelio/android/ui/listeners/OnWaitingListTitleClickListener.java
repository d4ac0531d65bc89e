package com.elnelio.android.ui.listeners;

/**
 * Taps on the waiting list's header: allow or deny everyone waiting.
 */
public interface OnWaitingListTitleClickListener {
    void onAllowAllClicked();

    void onDenyAllClicked();
}
