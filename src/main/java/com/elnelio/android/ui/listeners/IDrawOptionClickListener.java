package com.elnelio.android.ui.listeners;

/**
 * The annotation options: a tap on one, with its title (a DrawOptions name) and whether it is now
 * selected, and a popup of the options shown or hidden.
 */
public interface IDrawOptionClickListener {
    void onDrawOptionClick(String title, boolean isSelected);

    void onShowPopUp(boolean show);
}
