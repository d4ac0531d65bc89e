package com.elnelio.android.ui.interfaces;

/**
 * Told when the option at a position of a poll question is checked or unchecked.
 */
public interface ISelectedAnswer {
    void updateCheckedItem(int position, boolean isChecked);
}
