/*
 * Concrete binding for fragment_stats_dailog that resolves seven id-tagged views (five text views,
 * the close icon and the list) into the abstract binding's fields, with no variables to bind.
 * mapBindings walks the root once into an eight-slot array, and the private constructor casts
 * those slots. After that, invalidateAll and executeBindings only set and clear a single dirty
 * bit.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentStatsDailogBindingImpl extends FragmentStatsDailogBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgClose, 1);
        sViewsWithIds.put(R.id.send_bitrate_title, 2);
        sViewsWithIds.put(R.id.received_bitrate_title, 3);
        sViewsWithIds.put(R.id.framecount_title, 4);
        sViewsWithIds.put(R.id.resolution_title, 5);
        sViewsWithIds.put(R.id.videocodec_title, 6);
        // vp_stats_data takes slot 7, the last one, which is why mapBindings below is given a
        // count of 8. A new id would need both a new slot number and a larger count.
        sViewsWithIds.put(R.id.vp_stats_data, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentStatsDailogBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentStatsDailogBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // framecountTitle is the first superclass parameter and framecount_title was registered at
        // slot 4, so bindings[4] goes first. A wrong index either fails the cast or quietly binds
        // the wrong TextView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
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
            // mDirtyFlags starts as all ones from its initializer and is 0x1 after the
            // constructor's invalidateAll, so this returns true until the first executeBindings
            // runs.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
