/*
 * Binds bottomsheet_sharescreen_whiteboard. mapBindings walks the tree into twelve slots, the
 * LinearLayout root at 0 and the eleven rows and labels at 1 to 11 as sViewsWithIds lists them,
 * and the private constructor casts each slot into the parent's public field. There are no
 * variables or includes, so the dirty-flag methods only record and clear one empty first pass.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds only the private root field; the eleven other views live in the parent class.
 */
public class BottomsheetSharescreenWhiteboardBindingImpl extends BottomsheetSharescreenWhiteboardBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each number is the slot that id's view takes in the array, and the constructor's casts
        // are the only link from an id to its public field.
        sViewsWithIds.put(R.id.bottom_sheetlayout_shareScreen, 1);
        sViewsWithIds.put(R.id.share_screen_textview, 2);
        sViewsWithIds.put(R.id.bottom_sheetlayout_whiteboard, 3);
        sViewsWithIds.put(R.id.white_board_text, 4);
        sViewsWithIds.put(R.id.bottom_sheetlayout_ppt_live, 5);
        sViewsWithIds.put(R.id.start_ppt_live_txt, 6);
        sViewsWithIds.put(R.id.bottom_sheetlayout_ppt_live_stop, 7);
        sViewsWithIds.put(R.id.stop_ppt_live_txt, 8);
        sViewsWithIds.put(R.id.bottom_sheetlayout_ppt_disable, 9);
        sViewsWithIds.put(R.id.disable_ppt_live_txt, 10);
        sViewsWithIds.put(R.id.text_cancel_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomsheetSharescreenWhiteboardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BottomsheetSharescreenWhiteboardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's parameter order, not slot order. The first argument is
        // bindings[9] because bottom_sheetlayout_ppt_disable maps to 9, and the last is
        // bindings[4], white_board_text. Swapping two indexes of the same widget type would still
        // compile but hand the wrong view to a field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass is requested only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
