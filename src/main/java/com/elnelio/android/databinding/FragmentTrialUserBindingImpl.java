/*
 * Concrete binding for fragment_trial_user. Its static tables tell mapBindings which array slot
 * each view with an id goes into, and its constructor passes those slots to the superclass as
 * typed fields. The layout binds no variables or expressions. As a result, the dirty flags only
 * move between the single 0x1 bit set by invalidateAll and the zero written by executeBindings,
 * and executeBindings touches no view. Construction marks the binding dirty and asks for a rebind
 * right away.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentTrialUserBindingImpl extends FragmentTrialUserBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so no slots are reserved for child bindings.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is not in the table because
        // mapBindings finds the root ScrollView by its tag. For example, R.id.btnSave maps to 24,
        // and the constructor reads bindings[24] as btnSave.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.root_rl, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.iv_guide_logo, 3);
        sViewsWithIds.put(R.id.scrollview, 4);
        sViewsWithIds.put(R.id.container_rl, 5);
        sViewsWithIds.put(R.id.iv_tutorial_sign_up, 6);
        sViewsWithIds.put(R.id.tv_user_detail, 7);
        sViewsWithIds.put(R.id.txtUserEmailid, 8);
        sViewsWithIds.put(R.id.txt_display_user_email_error, 9);
        sViewsWithIds.put(R.id.rl_phone_number, 10);
        sViewsWithIds.put(R.id.txt_country_code, 11);
        sViewsWithIds.put(R.id.txtUserPhone, 12);
        sViewsWithIds.put(R.id.bottom_border, 13);
        sViewsWithIds.put(R.id.txt_display_user_phone_error, 14);
        sViewsWithIds.put(R.id.edt_pin_name, 15);
        sViewsWithIds.put(R.id.txt_pin_error, 16);
        sViewsWithIds.put(R.id.tv_partner_detail, 17);
        sViewsWithIds.put(R.id.txtPartnerEmailId, 18);
        sViewsWithIds.put(R.id.rl_partner_phone_number, 19);
        sViewsWithIds.put(R.id.txt_partner_country_code, 20);
        sViewsWithIds.put(R.id.txt_partner_Phone, 21);
        sViewsWithIds.put(R.id.partner_bottom_border, 22);
        sViewsWithIds.put(R.id.chk_box_term_condition, 23);
        sViewsWithIds.put(R.id.btnSave, 24);
        sViewsWithIds.put(R.id.tv_already_have_account, 25);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public FragmentTrialUserBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the length of the bindings array: slot 0 for the root plus the 25 ids listed
        // above. It must cover the largest index in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentTrialUserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 observable local fields because nothing in this layout is observed.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[13]
            , (android.widget.Button) bindings[24]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[23]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.EditText) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[22]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.ScrollView) bindings[4]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.EditText) bindings[18]
            , (android.widget.EditText) bindings[21]
            , (android.widget.TextView) bindings[16]
            , (android.widget.EditText) bindings[8]
            , (android.widget.EditText) bindings[12]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Clears the marker tag that mapBindings used to find the root, so app code reading the
        // view's ordinary tag gets null.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding(root) can return it
        // later.
        setRootTag(root);
        // Must run after every field is assigned, because it schedules executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag this layout has, and it stands for a full rebind.
                mDirtyFlags = 0x1L;
        }
        // Asks the base class to schedule executeBindings rather than running it inline.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending. The lock matches the one held when
            // the flags are written.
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
        // No observable field is registered, so no change notification can mark anything dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only clears the flags, since there is no expression whose view would need updating.
            mDirtyFlags = 0;
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
