/*
 * Builds the settings screen binding from an inflated tree by giving each of 22 view ids its own
 * slot after the root, then passing those views to the super constructor as typed fields. The
 * layout has no expressions, so after construction the binding only keeps track of a single dirty
 * flag. invalidateAll sets it and asks for a rebind, executeBindings clears it, and
 * hasPendingBindings reads it under the same lock.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Binds fragment_setting_screen, which declares no variables.
 */
public class FragmentSettingScreenBindingImpl extends FragmentSettingScreenBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots start at 1 because slot 0 is the root; for example R.id.img_avtar maps to 6, and
        // bindings[6] becomes the first super argument.
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.txt_profile, 2);
        sViewsWithIds.put(R.id.internet_connection_layout, 3);
        sViewsWithIds.put(R.id.scrollView, 4);
        sViewsWithIds.put(R.id.setting_view, 5);
        sViewsWithIds.put(R.id.img_avtar, 6);
        sViewsWithIds.put(R.id.txt_display_name, 7);
        sViewsWithIds.put(R.id.txt_email, 8);
        sViewsWithIds.put(R.id.txt_my_profile, 9);
        // Entries such as my_profile_margin and internet_connection_layout are cast to plain View
        // below, so any view type fits them.
        sViewsWithIds.put(R.id.my_profile_margin, 10);
        sViewsWithIds.put(R.id.txt_change_password, 11);
        sViewsWithIds.put(R.id.txt_change_password_margin, 12);
        sViewsWithIds.put(R.id.txt_help_and_support, 13);
        sViewsWithIds.put(R.id.txt_help_and_support_margin, 14);
        sViewsWithIds.put(R.id.txt_privacy_policy, 15);
        sViewsWithIds.put(R.id.txt_privacy_policy_margin, 16);
        sViewsWithIds.put(R.id.txt_version, 17);
        sViewsWithIds.put(R.id.txt_version_margin, 18);
        sViewsWithIds.put(R.id.txt_delete_account, 19);
        sViewsWithIds.put(R.id.txt_delete_account_margin, 20);
        sViewsWithIds.put(R.id.txt_logout, 21);
        sViewsWithIds.put(R.id.txt_logout_margin, 22);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentSettingScreenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 slots cover the root at index 0 and the ids at 1 to 22 from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    private FragmentSettingScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the super constructor's parameter order, so the slot numbers jump
        // around, as 6, 3, 10, 1. Each cast must match the view type in the layout, or
        // construction fails with a ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.view.View) bindings[20]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[14]
            , (android.widget.TextView) bindings[21]
            , (android.view.View) bindings[22]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.view.View) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.view.View) bindings[18]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // mapBindings has already used the root's tag, and clearing it lets setRootTag store this
        // binding on the root instead.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough because no variable or expression needs its own flag.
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
        // No variables exist, so every id is reported as set and nothing is stored.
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
