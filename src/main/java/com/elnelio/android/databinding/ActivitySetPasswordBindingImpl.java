/*
 * Wraps an inflated activity_set_password view tree. The public constructor has mapBindings walk
 * the tree into a nine-slot array: slot 0 is the ScrollView root and slots 1 to 8 are the views
 * listed in sViewsWithIds. The private constructor then casts those views into the parent class.
 * The layout has no variables, so the dirty-flag cycle only records that a first pass is due:
 * invalidateAll sets it, and executeBindings clears it without touching any view.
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
 * Binds activity_set_password, which declares no variables.
 */
public class ActivitySetPasswordBindingImpl extends ActivitySetPasswordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id's number is its slot in the array that mapBindings fills, so the casts in the
        // private constructor must use the same numbers; bindings[8] is the save button because
        // btn_save_password maps to 8.
        sViewsWithIds.put(R.id.layoutBack, 1);
        sViewsWithIds.put(R.id.txt_newpassword, 2);
        sViewsWithIds.put(R.id.layoutPwdStrength, 3);
        sViewsWithIds.put(R.id.progressBar, 4);
        sViewsWithIds.put(R.id.txt_confpassword, 5);
        sViewsWithIds.put(R.id.lin_terms_npolicy, 6);
        sViewsWithIds.put(R.id.lbltermOfuse, 7);
        sViewsWithIds.put(R.id.btn_save_password, 8);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivitySetPasswordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivitySetPasswordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order, and the 0
        // says the binding observes no local fields.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[8]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[2]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        // Records this binding on the root view, after which invalidateAll schedules the first,
        // empty pass.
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
        // Stores nothing, since the layout declares no variables, and reports true for every id.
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
