/*
 * Builds the binding for header_live_poll. The constructor finds the title and a LinearLayout by
 * id, takes the root RelativeLayout from slot 0 and passes all three to HeaderLivePollBinding. It
 * holds no variables, so its only state is a dirty flag that invalidateAll sets and
 * executeBindings clears, each under the instance lock.
 */
package com.elnelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class HeaderLivePollBindingImpl extends HeaderLivePollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids map to slots 1 and 2; slot 0 is kept for the root.
        sViewsWithIds.put(R.id.txtHeaderTitle, 1);
        sViewsWithIds.put(R.id.layoutStopPoll, 2);
    }

    /**
     * Starts with every bit set, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public HeaderLivePollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HeaderLivePollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root itself, so headerLive and root are the same view.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (LinearLayout) bindings[2], (TextView) bindings[1]);
        // Clears the root's tag before setRootTag stores this binding on it.
        this.headerLive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is used; any nonzero value makes hasPendingBindings return true.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
