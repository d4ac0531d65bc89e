/*
 * Connects the change-password screen's layout to typed view fields and keeps one included footer
 * binding in step with it. The static tables tell mapBindings which view goes into which slot of a
 * 15-slot bindings array, and the private constructor casts those slots into the superclass
 * fields. One long of dirty flags records pending work: bit 0 for a change reported by the footer
 * binding, bit 1 for a full invalidation. executeBindings clears the flags and runs the footer's
 * pending bindings. The layout has no variables, so it writes no values of its own into views.
 */
package com.elnelio.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChangePasswordBindingImpl extends FragmentChangePasswordBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 15 matches the slot count passed to mapBindings below; slot 0 is the root and
        // slots 1 to 14 are the included footer and the views with ids.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        // Index 0 is the root layout. It holds one include, the footer_app_info layout, in slot 1,
        // which is why the constructor reads the footer binding from bindings[1].
        sIncludes.setIncludes(0, 
            new String[] {"footer_app_info"},
            new int[] {1}, 
            new int[] {com.elnelio.android.R.layout.footer_app_info});
        // Each id is paired with its slot. The casts in the private constructor depend on these
        // numbers, so changing one here without changing the matching cast hands a field the wrong
        // view or throws ClassCastException.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.scrollView, 2);
        sViewsWithIds.put(com.elnelio.android.R.id.container_rl, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.img_back, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_guide_logo, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.ic_tutorial_login, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_change_password_title, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.edt_old_password, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.edt_new_password, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.layoutPwdStrength, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.progressBar, 11);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_validation_msg, 12);
        sViewsWithIds.put(com.elnelio.android.R.id.edt_confirm_password, 13);
        sViewsWithIds.put(com.elnelio.android.R.id.btn_save, 14);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootLayout;

    /**
     * Starts with every bit set, so the binding counts as pending even before the constructor's
     * call to invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentChangePasswordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentChangePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 is the footer binding, which onFieldChange sees as local
        // field id 0.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[8]
            , (com.elnelio.android.databinding.FooterAppInfoBinding) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[7]
            );
        // Slot 0 is the root RelativeLayout. Its binding tag is cleared once mapping is done, and
        // setRootTag then records this binding on the root view.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x2 rather than OR-ing it in, so any earlier bit 0 is dropped. The
                // footer's own state is reset on the next line instead.
                mDirtyFlags = 0x2L;
        }
        // The footer is invalidated as well, so a full rebind also reaches the included layout.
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
        // A footer with pending work makes this binding report pending work too, even when its own
        // flags are 0.
        if (footerAppInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables. Any id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The lifecycle owner is passed on so that the included footer binding uses the same owner
        // as this one.
        footerAppInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the footer, is handled; any other id returns false and triggers no
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeFooterAppInfo((com.elnelio.android.databinding.FooterAppInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterAppInfo(com.elnelio.android.databinding.FooterAppInfoBinding FooterAppInfo, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // OR keeps a pending 0x2 from invalidateAll. For example, flags 0x2 become
                    // 0x3.
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class that the change needs a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the footer pass, so a change that arrives during the pass
            // sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // Runs the footer's pending bindings now, in the same pass as this binding.
        executeBindingsOn(footerAppInfo);
    }
    /* flag mapping
        flag 0 (0x1L): footerAppInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
