/*
 * Binds the user profile layout, which has no variables or observed fields. The constructor maps
 * the tree into 12 slots by id and passes them to the parent. After that a single dirty bit
 * records whether executeBindings is still pending, and that pass only clears the bit.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelio.android.R;

public class FragmentViewUserprofileBindingImpl extends FragmentViewUserprofileBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because no other layout is included.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 11 are fixed per id and read by the private constructor; the id
        // txt_phone__number_margin feeds the txtPhoneNumberMargin field.
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.img_back, 2);
        sViewsWithIds.put(R.id.txt_profile, 3);
        sViewsWithIds.put(R.id.img_avtar, 4);
        sViewsWithIds.put(R.id.txt_username, 5);
        sViewsWithIds.put(R.id.my_profile_margin, 6);
        sViewsWithIds.put(R.id.txt_email, 7);
        sViewsWithIds.put(R.id.txt_email_margin, 8);
        sViewsWithIds.put(R.id.txt_phone_number, 9);
        sViewsWithIds.put(R.id.txt_phone__number_margin, 10);
        sViewsWithIds.put(R.id.btn_edit_profile, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentViewUserprofileBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots equal the root in slot 0 plus the 11 id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentViewUserprofileBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical order; for example bindings[11]
        // (btn_edit_profile) is first and bindings[5] (txt_username) is last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.view.View) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The root tag was only needed to find the root during mapping.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first binding pass runs.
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
        // Any id is reported as set, although nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no change can trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag completes the pass, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
