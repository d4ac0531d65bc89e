/*
 * Meeting list items report their type: 0 for upcoming and 1 for past.
 */
package com.elnelio.android.ui.views;

public interface IViewMeetingType {
    public static final int ITEM_TYPE_UPCOMING = 0;
    public static final int ITEM_TYPE_PAST = 1;

    int getItemType();

}
