/*
 * Binds bottomsheet_recording, a LinearLayout root whose only bound part is the included
 * bottomsheet_recording_option layout. mapBindings fills two slots, the root and the nested
 * BottomsheetRecordingOptionBinding, and the parent constructor registers the include as local
 * field 0. Invalidation, pending checks, the lifecycle owner and executeBindings each pass through
 * to that include. A change it reports sets bit 0x1 here, so both rebind together.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.BR;
import com.elnelio.android.R;

/**
 * Declares no variables, so every method only manages dirty flags and the recordingOption include.
 */
public class BottomsheetRecordingBindingImpl extends BottomsheetRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        // setIncludes marks the root, slot 0, as holding one include whose binding mapBindings
        // puts at slot 1, matching the cast to BottomsheetRecordingOptionBinding below.
        sIncludes.setIncludes(0,
                new String[] {"bottomsheet_recording_option"},
                new int[] {1},
                new int[] {R.layout.bottomsheet_recording_option});
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public BottomsheetRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private BottomsheetRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.elnelio.android.databinding.BottomsheetRecordingOptionBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Sets this binding's own bit 0x2 and invalidates the include, so the next pass covers
        // both.
        recordingOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (recordingOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Hands the same owner to the include, so both bindings observe with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        recordingOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeRecordingOption((com.elnelio.android.databinding.BottomsheetRecordingOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordingOption(com.elnelio.android.databinding.BottomsheetRecordingOptionBinding recordingOption, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // For example, flags at 0 become 0x1 after the include reports BR._all.
                        // hasPendingBindings then returns true, and executeBindings runs the
                        // include through executeBindingsOn.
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
        executeBindingsOn(recordingOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): recordingOption
        flag 1 (0x2L): null
    flag mapping end*/
}
