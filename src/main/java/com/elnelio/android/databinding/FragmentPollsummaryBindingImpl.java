/*
 * Finds every view of fragment_pollsummary once, when the binding is built; there are no variables
 * or expressions. mapBindings fills 12 slots, and the parent constructor receives them by index. A
 * rebind clears the flags and then runs the two included bindings in turn. A whole-object change
 * in either included binding sets its own dirty bit, 0x1 for headerStop and 0x2 for
 * layoutPollDetails, under the instance lock. invalidateAll uses a separate bit, 0x4, so a forced
 * rebind is pending even when neither include has changed.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.BR;

public class FragmentPollsummaryBindingImpl extends FragmentPollsummaryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 12 is the slot count: root 0, rlHeaderStop 1, two include bindings at 2 and 3, and eight
        // id-mapped views at 4 through 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The root (slot 0) includes live_polls_cardlayout directly, and its binding goes to slot
        // 3.
        sIncludes.setIncludes(0, 
            new String[] {"live_polls_cardlayout"},
            new int[] {3},
            new int[] {com.elnelio.android.R.layout.live_polls_cardlayout});
        // The view in slot 1, later rlHeaderStop, includes header_stop_poll, and its binding lands
        // in slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"header_stop_poll"},
            new int[] {2},
            new int[] {com.elnelio.android.R.layout.header_stop_poll});
        // Maps view ids to slots. For example, R.id.btnNext maps to 11 and btnPrevious to 10,
        // which are the first two arguments below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.imgBack, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.layoutPollTitle, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.coverImage, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.txtPollTitle, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.txtPollHostName, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.layoutBottomButton, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.btnPrevious, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.btnNext, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentPollsummaryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns an array of length 12, indexed as in the tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentPollsummaryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots 0 and 1, which match headerStop and layoutPollDetails in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.Button) bindings[11]
            , (android.widget.Button) bindings[10]
            , (android.widget.LinearLayout) bindings[6]
            , (com.elnelio.android.databinding.HeaderStopPollBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[9]
            , (com.elnelio.android.databinding.LivePollsCardlayoutBinding) bindings[3]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and rlHeaderStop were found by binding tags, not ids, so their tags are cleared
        // after mapping.
        this.rlHeaderStop.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2, above both include bits. Any nonzero value is enough for
                // hasPendingBindings.
                mDirtyFlags = 0x4L;
        }
        // Both included bindings are invalidated before the rebind is requested, so the next pass
        // refreshes all three.
        headerStop.invalidateAll();
        layoutPollDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included binding counts as pending here. The checks stop at the
        // first one that is pending.
        if (headerStop.hasPendingBindings()) {
            return true;
        }
        if (layoutPollDetails.hasPendingBindings()) {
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
        // Forwards the same owner to both nested layouts, so all three observe under one
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerStop.setLifecycleOwner(lifecycleOwner);
        layoutPollDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot id picks which include changed. Ids other than 0 and 1 return false and
        // schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderStop((com.elnelio.android.databinding.HeaderStopPollBinding) object, fieldId);
            case 1 :
                return onChangeLayoutPollDetails((com.elnelio.android.databinding.LivePollsCardlayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderStop(com.elnelio.android.databinding.HeaderStopPollBinding HeaderStop, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets bit 0x1. Other field ids return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutPollDetails(com.elnelio.android.databinding.LivePollsCardlayoutBinding LayoutPollDetails, int fieldId) {
        switch (fieldId) {
            // Same rule as for headerStop, but it sets bit 0x2.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared first, so a change raised while the children execute sets a new
            // bit instead of being lost.
            mDirtyFlags = 0;
        }
        // Runs the header binding first, then the card binding.
        executeBindingsOn(headerStop);
        executeBindingsOn(layoutPollDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerStop
        flag 1 (0x2L): layoutPollDetails
    flag mapping end*/
}
