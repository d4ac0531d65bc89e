/*
 * Binds screen_overlay, whose root RelativeLayout has an ID of its own and so is exposed as
 * mainParentLayout instead of through a private root field. mapBindings fills five slots, and the
 * private constructor hands them to the parent in field order, then retags the root and sets one
 * dirty bit that executeBindings clears.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class ScreenOverlayBindingImpl extends ScreenOverlayBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The root already occupies slot 0, so only the four inner IDs are listed, in slots 1 to
        // 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_parent_draw_bg, 1);
        sViewsWithIds.put(R.id.rl_draw_bg, 2);
        sViewsWithIds.put(R.id.draw_start_stop_ib, 3);
        sViewsWithIds.put(R.id.draw_options_lv, 4);
    }

    public ScreenOverlayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ScreenOverlayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // mainParentLayout takes slot 0, the root itself, while rlParentDrawBg and rlDrawBg take
        // slots 1 and 2.
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            );
        // The parent constructor has already set mainParentLayout, so the root's tag is cleared
        // through that field.
        this.mainParentLayout.setTag(null);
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
        // Any variable ID is reported as set, since the layout declares none to store.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
