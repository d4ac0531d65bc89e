/*
 * Builds the sign-in binding for the xxhdpi layout variant, so code written against
 * ActivityLoginBinding sees the same typed fields whichever variant was inflated. Its own state is
 * a two-bit dirty mask guarded by this: bit 0x1 tracks the included footer and 0x2 the layout.
 * Invalidation, pending checks, the lifecycle owner and execution are each passed on to the footer
 * binding.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.BR;
import com.elnelio.android.R;

/**
 * Binds layout-xxhdpi/activity_login, which declares no variables.
 */
public class ActivityLoginBindingXxhdpiImpl extends ActivityLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots: the root at 0, the footer include at 1 nested in the root, and the id-mapped
        // views at 2 to 9.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"footer_app_info"},
            new int[] {1},
            new int[] {R.layout.footer_app_info});
        // The slot indices here determine the casts in the private constructor, so changing one
        // requires changing the matching cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.img_help, 3);
        sViewsWithIds.put(R.id.edt_email, 4);
        sViewsWithIds.put(R.id.txt_display_user_email_error, 5);
        sViewsWithIds.put(R.id.edt_password, 6);
        sViewsWithIds.put(R.id.txt_display_user_password_error, 7);
        sViewsWithIds.put(R.id.txt_forgot_password, 8);
        sViewsWithIds.put(R.id.btn_sign_in, 9);
    }

    public ActivityLoginBindingXxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length of 10 covers slots 0 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingXxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field slot 0 for the footer. For example, txtForgotPassword comes
        // from slot 8 because R.id.txt_forgot_password was stored there.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.EditText) bindings[4]
            , (android.widget.EditText) bindings[6]
            , (com.elnelio.android.databinding.FooterAppInfoBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Drops the root's mapping tag and records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The field initializers ran before this body, so the mask starts here as all ones and
        // becomes 0x2.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Invalidates the footer directly rather than setting 0x1, then schedules a pass.
                mDirtyFlags = 0x2L;
        }
        footerAppInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Example: with the mask at 0 and the footer idle, the result is false; a footer
            // change alone gives true through the next check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footerAppInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing is stored, and any variable id is reported as handled.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The footer receives the same lifecycle owner as this binding.
        footerAppInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 carries the footer, and its changes go to onChangeFooterAppInfo.
                return onChangeFooterAppInfo((com.elnelio.android.databinding.FooterAppInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterAppInfo(com.elnelio.android.databinding.FooterAppInfoBinding FooterAppInfo, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        // Sets bit 0x1 only for BR._all. Specific field ids are ignored and return
                        // false.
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
            // Resetting the mask to 0 first means that a change arriving while the footer runs
            // leaves a bit set for the next pass.
            mDirtyFlags = 0;
        }
        // The footer is executed from here rather than scheduling a pass of its own.
        executeBindingsOn(footerAppInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerAppInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
