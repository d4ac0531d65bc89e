/*
 * Locates the bottom sheet's views with a single scan of the root and keeps a dirty flag for
 * pending rebinds. In the constructor, the scanned slots go to the base class, the outer
 * LinearLayout is kept privately and untagged, the root tag is set, and invalidateAll requests a
 * rebind. executeBindings clears the flag and updates no view, since the layout defines no
 * variables or observed fields.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class ConferenceSpeakerBottomSheetLayoutBindingImpl extends ConferenceSpeakerBottomSheetLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id selects a slot in the scan result. For example, R.id.img_speaker_on_check_ maps
        // to 7, so bindings[7] becomes imgSpeakerOnCheck. Slot 0 is not listed and holds the outer
        // LinearLayout, which is not bottomSheet at slot 1.
        sViewsWithIds.put(R.id.bottom_sheet, 1);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayout_headphones, 2);
        sViewsWithIds.put(R.id.img_headphones, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.img_headphones_on_check, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayout_speaker_on, 5);
        sViewsWithIds.put(R.id.img_speaker_on, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.img_speaker_on_check_, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayout_speaker_off, 8);
        sViewsWithIds.put(R.id.img_speaker_off, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.img_speaker_off_check, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.text_cancel_btn, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ConferenceSpeakerBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ConferenceSpeakerBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[11]
            );
        // The outer LinearLayout at slot 0 has no public field in the base class, so it is kept
        // here and its tag is cleared.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Invalidating only after every field and the root tag are set guarantees that the
        // requested rebind sees a complete binding.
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
            // mDirtyFlags starts with all bits set, so a pending rebind is reported before any
            // invalidateAll. After executeBindings stores 0, this is false until invalidateAll
            // sets the flag again.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // No variable exists, so any id is accepted, nothing is kept and true is returned.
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
}
