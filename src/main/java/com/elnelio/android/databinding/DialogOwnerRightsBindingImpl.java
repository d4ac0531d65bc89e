/*
 * Maps the ten controls of dialog_owner_rights to binding slots and passes them to
 * DialogOwnerRightsBinding's fields. An id table gives each view a slot, and mapBindings fills an
 * eleven-entry array with the root LinearLayout at slot 0. The constructor casts and forwards the
 * entries. No variables or observed fields exist, so the dirty flag is one bit, set by
 * invalidateAll and cleared by executeBindings.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class DialogOwnerRightsBindingImpl extends DialogOwnerRightsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot numbers follow this table, not field names: tv_done takes 1, the poll container 8,
        // the presenter row 10.
        sViewsWithIds.put(R.id.tv_done, 1);
        sViewsWithIds.put(R.id.ibtn_mute_unumte_all, 2);
        sViewsWithIds.put(R.id.tv_mute_unmute_all, 3);
        sViewsWithIds.put(R.id.tbtn_mute_unmute_all, 4);
        sViewsWithIds.put(R.id.ibtn_video_onoff_all, 5);
        sViewsWithIds.put(R.id.tv_video_onoff_all, 6);
        sViewsWithIds.put(R.id.tbtn_video_on_off, 7);
        sViewsWithIds.put(R.id.f_dialog_or_ll_start_poll_container, 8);
        sViewsWithIds.put(R.id.tbtn_polling, 9);
        sViewsWithIds.put(R.id.grab_presenter_layout_ll, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogOwnerRightsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven is the root plus the ten ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private DialogOwnerRightsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Entries are forwarded in the base constructor's field-name order. So slots 8 and 10, the
        // two containers, lead, and tv_done's slot 1 comes eighth.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ImageButton) bindings[2]
            , (android.widget.ImageButton) bindings[5]
            , (android.widget.ToggleButton) bindings[4]
            , (android.widget.ToggleButton) bindings[9]
            , (android.widget.ToggleButton) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapping has read it.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            // Any set bit counts. With only bit 0 in use, this is true from construction or
            // invalidateAll until executeBindings runs.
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
