/*
 * Concrete binding for the delete-meeting layout, built in three steps. A slot table lists the
 * ids, mapBindings fills an array from the inflated tree, and the private constructor casts each
 * entry into the parent's final fields. Afterwards only a dirty-flag word, held under this
 * object's lock, changes: invalidateAll sets it and executeBindings clears it.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentDeleteMeetingBindingImpl extends FragmentDeleteMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is kept for the root, and the eight ids take slots 1 through 8 in layout order.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeadertitle, 1);
        sViewsWithIds.put(R.id.addParticipantTitle, 2);
        // The fully qualified R here is the same class as the imported R, so the id is the same
        // either way.
        sViewsWithIds.put(com.elnelio.android.R.id.imgClose, 3);
        sViewsWithIds.put(R.id.layout_body, 4);
        sViewsWithIds.put(R.id.txtDeleteMessage, 5);
        sViewsWithIds.put(R.id.btnDelete, 6);
        sViewsWithIds.put(R.id.btnDeleteAll, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.btnCancel, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;

    public FragmentDeleteMeetingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the 8 mapped ids plus the root slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentDeleteMeetingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read in parent-parameter order. For example, btnCancel is the second argument
        // but reads slot 8.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[8]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        // The root must be a LinearLayout in the layout, or this cast throws.
        this.rootView = (android.widget.LinearLayout) bindings[0];
        // Clears the inflater's tag, then setRootTag links this binding to the root.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer set every flag bit, and this call narrows them to 1 and schedules
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the lowest bit is used to mean a pass is pending.
                mDirtyFlags = 0x1L;
        }
        // This call schedules a pass rather than running it.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flag word is read under the lock, and any nonzero value means a pass is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Takes any id and value, keeps nothing, and returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed here, so field changes are never reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags completes the pass, since no view is bound to data.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
