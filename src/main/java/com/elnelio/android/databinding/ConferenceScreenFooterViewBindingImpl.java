/*
 * Concrete footer binding: it locates the eight footer views once after inflation and passes them
 * to the parent constructor. After that it makes no view updates, because the layout has no
 * variables and no observed fields. mDirtyFlags only records that a rebind is pending:
 * invalidateAll sets it and executeBindings clears it, both under a lock on this.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelio.android.R;

public class ConferenceScreenFooterViewBindingImpl extends ConferenceScreenFooterViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings needs only the id map; the root fills slot
        // 0 and has no entry in it.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.fab_mute_audio, 1);
        sViewsWithIds.put(R.id.fab_mute_video, 2);
        sViewsWithIds.put(R.id.btn_cut_call, 3);
        sViewsWithIds.put(R.id.fab_share, 4);
        sViewsWithIds.put(R.id.fab_chat_view, 5);
        sViewsWithIds.put(R.id.fab_chat, 6);
        sViewsWithIds.put(R.id.unread_msg_icon, 7);
    }

    public ConferenceScreenFooterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ConferenceScreenFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, so onFieldChange has nothing to handle and returns false.
        // llBottomLayout comes from slot 0, which is the root view.
        super(bindingComponent, root, 0
            , (com.elnelio.android.ui.widget.ConferenceButtonView) bindings[3]
            , (com.elnelio.android.ui.widget.ConferenceButtonView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.elnelio.android.ui.widget.ConferenceButtonView) bindings[1]
            , (com.elnelio.android.ui.widget.ConferenceButtonView) bindings[2]
            , (com.elnelio.android.ui.widget.ConferenceButtonView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[7]
            );
        // Only the root is reset here; every other slot is located by id through sViewsWithIds.
        this.llBottomLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single flag so hasPendingBindings reports true until executeBindings
                // clears it.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to apply, so clearing the flag is all a rebind does.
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
