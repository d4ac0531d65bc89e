/*
 * Builds the binding for layout_blank_poll_list. The constructor maps six ids to slots 1 to 6 and
 * takes the root RelativeLayout from slot 0, then passes all seven views to
 * LayoutBlankPollListBinding in its parameter order. No variables are bound, so the state is a
 * dirty flag that invalidateAll sets and executeBindings clears under the instance lock.
 */
package com.elnelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class LayoutBlankPollListBindingImpl extends LayoutBlankPollListBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots are numbered in entry order from 1; slot 0 is the root.
        sViewsWithIds.put(R.id.rl_blank_poll, 1);
        sViewsWithIds.put(R.id.layoutLogout, 2);
        sViewsWithIds.put(R.id.layoutCreatePoll, 3);
        sViewsWithIds.put(R.id.imgLogout, 4);
        sViewsWithIds.put(R.id.layoutTextBottom, 5);
        sViewsWithIds.put(R.id.txtLogout, 6);
    }

    private long mDirtyFlags = -1L;

    public LayoutBlankPollListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LayoutBlankPollListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are picked to match the parent's order: for example imgLogout is slot 4 and comes
        // first, while the root in slot 0 becomes layoutBlankPoll.
        super(bindingComponent, root, 0, (ImageView) bindings[4], (RelativeLayout) bindings[0], (LinearLayout) bindings[3], (LinearLayout) bindings[2], (LinearLayout) bindings[5], (RelativeLayout) bindings[1], (TextView) bindings[6]);
        // Clears the root's tag before setRootTag records this binding on it.
        this.layoutBlankPoll.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one flag bit this binding uses, then requests a rebind.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reading under the lock lets a clear made in executeBindings on another thread show
            // here.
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
