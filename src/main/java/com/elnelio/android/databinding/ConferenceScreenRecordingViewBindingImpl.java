/*
 * Resolves the recording layout's views from one scan of the root and records whether a rebind is
 * pending. The constructor passes the scanned slots to the base class, clears the root view's tag,
 * sets the root tag and then invalidates. invalidateAll marks the binding dirty and requests a
 * rebind, and executeBindings only resets the mark, because the layout has no variables or
 * observed fields.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class ConferenceScreenRecordingViewBindingImpl extends ConferenceScreenRecordingViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id is given a slot index. For example, R.id.tv_rec maps to 7, so bindings[7] is
        // cast to the TextView tvRec. Slot 0 is absent from this list and becomes clRecording.
        sViewsWithIds.put(R.id.cl_recording_bar, 1);
        sViewsWithIds.put(R.id.cl_host_recording, 2);
        sViewsWithIds.put(R.id.iv_recording_icon, 3);
        sViewsWithIds.put(R.id.tv_recording_text, 4);
        sViewsWithIds.put(R.id.cl_other_recording, 5);
        sViewsWithIds.put(R.id.view_rec_icon, 6);
        sViewsWithIds.put(R.id.tv_rec, 7);
        sViewsWithIds.put(R.id.cl_recording_consent, 8);
        sViewsWithIds.put(R.id.tv_consent_msg, 9);
        sViewsWithIds.put(R.id.iv_close_consent, 10);
    }

    public ConferenceScreenRecordingViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots cover indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConferenceScreenRecordingViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[6]
            );
        this.clRecording.setTag(null);
        setRootTag(root);
        // Invalidation comes after all fields and the root tag are in place, so the rebind it
        // requests always finds a complete binding.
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
            // The flag's initial value has all bits set, so a pending rebind is reported from the
            // start, and this stays true until executeBindings stores 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // The layout declares no variables, so any id is accepted without storing anything and
            // true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the entire rebind, because no view depends on a variable.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
