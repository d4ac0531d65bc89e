/*
 * Concrete binding for the customer-rating layout. It collects the views once and keeps only a
 * pending flag afterwards. The id-to-slot table, mapBindings and the private constructor run in
 * that order to turn the inflated tree into the parent's final fields. The dirty flag is guarded
 * by this object's lock: invalidateAll sets it, hasPendingBindings reads it, and executeBindings
 * clears it.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentCustomerRatingBindingImpl extends FragmentCustomerRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is left for the root. Note that layout_Body and the ratingBar ids carry different
        // casing from the parent's field names, and the slots connect them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutHeadertitle, 1);
        sViewsWithIds.put(R.id.imgClose, 2);
        sViewsWithIds.put(R.id.layout_Body, 3);
        sViewsWithIds.put(R.id.ratingBar_videoquality, 4);
        sViewsWithIds.put(R.id.ratingBar_audioQuality, 5);
        sViewsWithIds.put(R.id.ratingBar_connectivity, 6);
        sViewsWithIds.put(R.id.ratingBar_overallExperience, 7);
        sViewsWithIds.put(R.id.btnSavefeedback, 8);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout rootView;

    public FragmentCustomerRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots equals the 8 mapped ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCustomerRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments are ordered to match the parent constructor. For example,
        // ratingBarVideoquality is the last argument but reads slot 4, because the videoquality id
        // was mapped to 4.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RatingBar) bindings[5]
            , (android.widget.RatingBar) bindings[6]
            , (android.widget.RatingBar) bindings[7]
            , (android.widget.RatingBar) bindings[4]
            );
        // The root here is cast to FrameLayout, unlike the parent's RelativeLayout header field. A
        // different top element in the layout would make this cast throw.
        this.rootView = (android.widget.FrameLayout) bindings[0];
        // Removes the inflater's tag from the root before setRootTag stores this binding on it.
        this.rootView.setTag(null);
        setRootTag(root);
        // This replaces the all-ones value set by the field initializer with 1 and requests the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because nothing in the layout is bound to data.
                mDirtyFlags = 0x1L;
        }
        // The call only schedules the pass, and executeBindings runs later.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true for any nonzero flag word, reading it under the lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is accepted and nothing is kept, and the method always returns true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass only clears the flags, which leaves hasPendingBindings false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
