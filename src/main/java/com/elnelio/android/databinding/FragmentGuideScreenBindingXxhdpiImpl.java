/*
 * A second concrete FragmentGuideScreenBinding with the same ten-slot mapping as
 * FragmentGuideScreenBindingImpl. It places the root ScrollView at slot 0, the include's parent at
 * slot 1, the footer binding at slot 2 and the id views at slots 3 to 9. mDirtyFlags carries the
 * binding state: invalidateAll and footer changes set bits, hasPendingBindings checks them along
 * with the footer, and executeBindings clears them before it runs the footer's pass. It binds no
 * variables.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentGuideScreenBindingXxhdpiImpl extends FragmentGuideScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots in all, so mapBindings and the casts below must agree on every index.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // The include's parent is slot 1, and the footer binding it contains goes to slot 2.
        sIncludes.setIncludes(1, 
            new String[] {"footer_app_info"},
            new int[] {2},
            new int[] {com.elnelio.android.R.layout.footer_app_info});
        // Views found by id, each mapped to a fixed slot. For example, btn_signin goes to slot 7
        // and becomes btnSignin.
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

    public FragmentGuideScreenBindingXxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree fills the array, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentGuideScreenBindingXxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 7 comes first
        // and the footer at slot 2 comes fourth.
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
        // Removes the inflation tags from the two views that are kept only in private fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view can find it.
        setRootTag(root);
        // Sets the flags so that the first frame runs a bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the layout bit; 0x1 is left for the footer.
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated too, otherwise its own pass would not run.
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
        // Pending work in the footer makes the whole binding report pending work.
        if (footerAppInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The footer gets the same lifecycle owner, so both bind against one lifecycle.
        footerAppInfo.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only the footer is observed, as local field 0.
                return onChangeFooterAppInfo((com.elnelio.android.databinding.FooterAppInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterAppInfo(com.elnelio.android.databinding.FooterAppInfoBinding FooterAppInfo, int fieldId) {
        // A change to any other field id is ignored and schedules no rebind.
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
            // Clearing the flags before the work keeps changes that arrive during the pass.
            mDirtyFlags = 0;
        }
        // The only work in the pass is the footer's pending bindings.
        executeBindingsOn(footerAppInfo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts every id, because the layout declares no variables.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerAppInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
