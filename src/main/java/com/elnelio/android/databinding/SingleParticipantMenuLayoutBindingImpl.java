/*
 * Binds the participant menu layout by position. The static table gives each view id a slot,
 * mapBindings fills an 18-slot array from the root view, and the private constructor casts each
 * slot into the matching field of the parent class. The layout has no variables and no observable
 * fields, so the dirty flag only records that a rebind was requested, and executeBindings just
 * clears it.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class SingleParticipantMenuLayoutBindingImpl extends SingleParticipantMenuLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetChat, 2);
        sViewsWithIds.put(R.id.r_img_chat, 3);
        sViewsWithIds.put(R.id.r_text_chat, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheet_make_co_host, 5);
        sViewsWithIds.put(R.id.iv_make_co_host, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_make_co_host, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheet_pin_participant, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_pin_participant, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_pin_participant, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheet_allowRecord, 11);
        sViewsWithIds.put(R.id.r_img_allow_record, 12);
        sViewsWithIds.put(com.elnelio.android.R.id.r_text_allow_record, 13);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetDisconnect, 14);
        sViewsWithIds.put(R.id.r_img_disconnect, 15);
        sViewsWithIds.put(R.id.r_text_disconnect, 16);
        sViewsWithIds.put(com.elnelio.android.R.id.text_cancel_btn, 17);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public SingleParticipantMenuLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 18 is the slot count: the root view plus the 17 ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SingleParticipantMenuLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[10]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view; the root's own tag is cleared just before.
        setRootTag(root);
        // Leaves mDirtyFlags non-zero and requests a rebind, so hasPendingBindings returns true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock is the same one hasPendingBindings and executeBindings take, so reads and
        // resets of the flag stay consistent across threads.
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
        // Stores nothing and reports success for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, since the parent was given a local field count of
        // 0, so no change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply to the views; resetting the flag is the whole rebind.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
