/*
 * Each added item becomes a TextView appended to one LinearLayout, which is the popup's whole
 * content. The popup is focusable, so it takes input focus and key events while it is shown.
 */
package com.elnelio.android.ui.popupmenu;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A popup listing its action items in a row (orientation 0) or a column (1). Picking an item
 * reports its position and action id, then closes the popup unless the item is sticky.
 */
public class QuickAction extends PopupWindow {
    /**
     * The list is kept in add order, so index i holds the item whose TextView is mTrack's i-th
     * child and whose clicks report pos i.
     */
    private final List<ActionItem> mActionItems = new ArrayList<>();
    private final LinearLayout mTrack;
    private OnActionItemClickListener mItemClickListener;

    public QuickAction(Context context, int orientation) {
        super(context);
        mTrack = new LinearLayout(context);
        mTrack.setOrientation(orientation);
        setContentView(mTrack);
        setFocusable(true);
    }

    public void addActionItem(ActionItem action) {
        // The position is read before the add: the first item gets 0, the second 1, and so on. The
        // click lambda keeps this value.
        final int pos = mActionItems.size();
        mActionItems.add(action);
        TextView item = new TextView(mTrack.getContext());
        item.setText(action.getTitle());
        item.setOnClickListener(v -> {
            // The listener is read at click time, so one set after the items were added still
            // receives their clicks.
            if (mItemClickListener != null) {
                mItemClickListener.onItemClick(this, pos, action.getActionId());
            }
            // The listener has already run, so it sees the popup still showing.
            if (!action.isSticky()) {
                dismiss();
            }
        });
        mTrack.addView(item);
    }

    public ActionItem getActionItem(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to size-1.
        return mActionItems.get(index);
    }

    public void setOnActionItemClickListener(OnActionItemClickListener listener) {
        mItemClickListener = listener;
    }

    public interface OnActionItemClickListener {
        void onItemClick(QuickAction source, int pos, int actionId);
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
