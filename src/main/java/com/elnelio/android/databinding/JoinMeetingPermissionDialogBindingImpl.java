/*
 * Builds the binding for join_meeting_permission_dialog. The constructor maps seven ids to slots 1
 * to 7 with mapBindings, keeps the root RelativeLayout from slot 0 privately and passes the rest
 * to JoinMeetingPermissionDialogBinding in that class's parameter order. No variables are bound,
 * so the only state is a dirty flag that invalidateAll sets and executeBindings clears under the
 * instance lock.
 */
package com.elnelio.android.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class JoinMeetingPermissionDialogBindingImpl extends JoinMeetingPermissionDialogBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers follow the order of these entries; slot 0 stays for the root.
        sViewsWithIds.put(R.id.left_guideline, 1);
        sViewsWithIds.put(R.id.right_guideline, 2);
        sViewsWithIds.put(R.id.center_guideline, 3);
        sViewsWithIds.put(R.id.imgClose, 4);
        sViewsWithIds.put(R.id.tv_message, 5);
        sViewsWithIds.put(R.id.btnAllow, 6);
        sViewsWithIds.put(R.id.btnDeny, 7);
    }

    /**
     * All bits set, so a new binding reports pending bindings until it is cleared or reset.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final RelativeLayout rootLayout;

    public JoinMeetingPermissionDialogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven mapped ids. A new id here needs this count raised.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private JoinMeetingPermissionDialogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is picked by its id: for example btnAllow maps to 6 and comes first, and
        // left_guideline maps to 1 and comes fifth, as the parent expects.
        super(bindingComponent, root, 0, (Button) bindings[6], (Button) bindings[7], (Guideline) bindings[3], (ImageView) bindings[4], (Guideline) bindings[1], (Guideline) bindings[2], (TextView) bindings[5]);
        // The root is held here because the parent has no field for it.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1L is the only flag bit used; any nonzero value reads as pending.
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
