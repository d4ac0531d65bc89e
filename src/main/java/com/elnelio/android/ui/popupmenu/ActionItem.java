package com.elnelio.android.ui.popupmenu;

/**
 * An entry of a QuickAction: its id, its title, and whether the popup stays open once picked.
 */
public class ActionItem {
    private final int actionId;
    private final String title;
    private boolean sticky;

    public ActionItem(int actionId, String title) {
        this.actionId = actionId;
        this.title = title;
    }

    public int getActionId() {
        return actionId;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSticky() {
        return sticky;
    }

    public void setSticky(boolean sticky) {
        this.sticky = sticky;
    }
}
