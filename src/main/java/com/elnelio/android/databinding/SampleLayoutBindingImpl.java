/*
 * Binds sample_layout, a RelativeLayout root holding a WebRTC SurfaceViewRenderer, an initials
 * panel and six controls, to fixed view references; the layout declares no variables. mapBindings
 * fills a ten-slot array from the inflated tree, the private constructor casts the slots into the
 * parent's nine fields, and the single dirty bit it sets is cleared by the first executeBindings
 * call. setRootTag lets the binding be found again from the root view.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class SampleLayoutBindingImpl extends SampleLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Nine IDs take slots 1 to 9 after the root's slot 0, hence the length of 10 passed to
        // mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pip_surface_view, 1);
        sViewsWithIds.put(R.id.view_initial, 2);
        sViewsWithIds.put(R.id.name_initial, 3);
        sViewsWithIds.put(R.id.btn_expand, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.floating_active_user_name, 6);
        sViewsWithIds.put(R.id.floating_audio, 7);
        sViewsWithIds.put(R.id.floating_video, 8);
        sViewsWithIds.put(R.id.floating_end, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public SampleLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private SampleLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the class of the view carrying that ID, or it throws
        // ClassCastException here; for example, pipSurfaceView comes from slot 1 but is eighth in
        // the parent's alphabetical parameter list.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (org.webrtc.SurfaceViewRenderer) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag was read during mapBindings; clearing it here lets setRootTag store this
        // binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing all bits ends the pass with hasPendingBindings false until invalidateAll
            // runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
