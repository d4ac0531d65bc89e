/*
 * Builds the add-participant binding. mapBindings fills a ten-slot array from the inflated tree;
 * the private constructor passes slots 1 to 9 to the parent as typed views and keeps slot 0 as the
 * root LinearLayout. With no variables and no observed fields, the only state is mDirtyFlags,
 * which marks a rebind pass as pending until executeBindings clears it.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelio.android.R;

public class FragmentAddParticipantBindingImpl extends FragmentAddParticipantBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers index the array that mapBindings returns. Slot 0 is left to the root, so
        // the nine id-mapped views take slots 1 to 9.
        sViewsWithIds.put(R.id.layoutCross, 1);
        sViewsWithIds.put(com.elnelio.android.R.id.imgClose, 2);
        sViewsWithIds.put(R.id.layoutHeadertitle, 3);
        sViewsWithIds.put(R.id.addParticipantTitle, 4);
        sViewsWithIds.put(R.id.lin_add_participant, 5);
        sViewsWithIds.put(R.id.txtAddMoreParticipant, 6);
        sViewsWithIds.put(R.id.tv_add_participant, 7);
        sViewsWithIds.put(R.id.recyclerViewParticipant, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.btnDone, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLinearLayout;

    public FragmentAddParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root plus nine views mapped by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentAddParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.Button) bindings[9]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[6]
            );
        this.rootLinearLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the marker tag that located the root during mapping; setRootTag then stores this
        // binding on the root view.
        this.rootLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit. Any nonzero value reads as pending in
                // hasPendingBindings.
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed and no change triggers a rebind
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
