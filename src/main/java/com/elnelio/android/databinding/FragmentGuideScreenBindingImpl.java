/*
 * Maps the inflated fragment_guide_screen tree into the fields of FragmentGuideScreenBinding. The
 * static tables tell mapBindings where each view goes in a ten-slot array, and the constructor
 * then casts each slot into a superclass field. Binding state lives in mDirtyFlags: invalidateAll
 * and footer changes set bits, and hasPendingBindings reads them. executeBindings clears the bits
 * and hands the pass to the footer, because this layout has no expressions of its own. setVariable
 * accepts every id and stores nothing.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGuideScreenBindingImpl extends FragmentGuideScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are ten slots: slot 0 is the root ScrollView, slot 1 is the RelativeLayout that
        // holds the include, slot 2 is the footer binding, and slots 3 to 9 are the views with ids
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The footer_app_info include lives inside the view at slot 1, and its binding is stored
        // at slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"footer_app_info"},
            new int[] {2},
            new int[] {com.elnelio.android.R.layout.footer_app_info});
        // Maps each view id to its slot, so that mapBindings finds these views by id rather than
        // by a binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.iv_guide_logo, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.vp_guide, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.tutorial_bottom_indicator, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.cl_signin_join, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.btn_signin, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.btnjoinMeeting, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_sign_up_free, 9);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentGuideScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills the array that the private constructor then
        // unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGuideScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the footer is local field 0, as
        // onFieldChange shows.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[8]
            , (android.widget.RelativeLayout) bindings[6]
            , (com.elnelio.android.databinding.FooterAppInfoBinding) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the inflation tags on the root and on the include's parent, so that no stale
        // binding marker stays on them.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts fully dirty, so the first pass also binds the footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for the whole layout; bit 0x1 is kept for changes reported by the
                // footer.
                mDirtyFlags = 0x2L;
        }
        // The invalidation cascades, so the footer also rebinds on the next pass.
        footerAppInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work pending in the footer counts as pending here, so a caller sees the state of the
        // whole tree.
        if (footerAppInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The owner is passed down as well, so the footer's own bindings follow the same
        // lifecycle.
        footerAppInfo.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the footer. Any other id falls through and returns false.
                return onChangeFooterAppInfo((com.elnelio.android.databinding.FooterAppInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterAppInfo(com.elnelio.android.databinding.FooterAppInfoBinding FooterAppInfo, int fieldId) {
        // Only field id 0, a change to the whole object, marks this binding dirty. Returning true
        // asks the library to schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock before any work runs, so a change that arrives
            // during the pass sets a new bit and is not lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(footerAppInfo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any id as set without storing it.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerAppInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
