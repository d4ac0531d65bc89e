/*
 * Finds every view of fragment_poll_list once, when the binding is built; the layout has no
 * variables or expressions to evaluate. Construction runs mapBindings over 11 slots, hands the
 * slots to the parent constructor, clears tags, then marks the binding dirty. A rebind only clears
 * the flags and runs the included blank-poll binding, whose whole-object changes set bit 0x1
 * through onFieldChange. mDirtyFlags is read and written under the instance lock.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.BR;

public class FragmentPollListBindingImpl extends FragmentPollListBinding {

    /**
     * Include table: the view in slot 1 (layoutBody) holds layout_blank_poll_list, and mapBindings
     * puts that layout's binding in slot 2.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1, 
            new String[] {"layout_blank_poll_list"},
            new int[] {2},
            new int[] {com.elnelio.android.R.layout.layout_blank_poll_list});
        // Maps each view id to the slot mapBindings stores it in. For example, R.id.pollListLoader
        // maps to slot 10, which becomes the ProgressBar argument below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.layoutheader, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.imgBack, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.txtHeaderTitle, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.layoutCreateNewPoll, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.layoutPolldata, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.txtPollUserMessage, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.recyclerView_poll_list, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.pollListLoader, 10);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPollListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root and returns an 11-element array with views and the
        // included binding at their slot indexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentPollListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves a single observable slot, index 0, for the included binding, which
        // matches case 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (com.elnelio.android.databinding.LayoutBlankPollListBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            );
        // layoutBody and the root were found by binding tags rather than by the id table, so their
        // tags are reset to null once mapping is done.
        this.layoutBody.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root with this binding, so the library can find the binding again from that
        // view.
        setRootTag(root);
        // Marks the binding dirty so the first pending-bindings pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is flag 1, which has no variable behind it. Any nonzero value makes
                // hasPendingBindings return true.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the included binding too, so both run on the next pass.
        ParentlayoutBlankPoll.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the included binding counts as pending here, even when this binding's
        // own flags are zero.
        if (ParentlayoutBlankPoll.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables. Nothing is stored, and the method returns true for any
        // id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included layout observes under the same lifecycle.
        ParentlayoutBlankPoll.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Any other id returns false and schedules no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeParentlayoutBlankPoll((com.elnelio.android.databinding.LayoutBlankPollListBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeParentlayoutBlankPoll(com.elnelio.android.databinding.LayoutBlankPollListBinding ParentlayoutBlankPoll, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) of the included binding marks this one dirty.
            // Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Flags are cleared before the child runs, so a change raised while it executes sets a new
        // bit instead of being wiped.
        executeBindingsOn(ParentlayoutBlankPoll);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): ParentlayoutBlankPoll
        flag 1 (0x2L): null
    flag mapping end*/
}
