/*
 * Connects the country-code selection layout to typed view fields; the layout has no includes and
 * no variables. mapBindings fills 8 slots using the id table, the private constructor casts slots
 * 1 to 7 into superclass fields, and it keeps the root LinearLayout privately. One dirty bit is
 * set by invalidateAll, reported by hasPendingBindings and cleared by executeBindings. No other
 * binding work is done.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentCountrycodeSelectionBindingImpl extends FragmentCountrycodeSelectionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so the include table is null.
        sIncludes = null;
        // Ids take slots 1 to 7; each slot must keep the type it is cast to in the private
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.layoutHeadertitle, 1);
        sViewsWithIds.put(com.elnelio.android.R.id.addParticipantTitle, 2);
        sViewsWithIds.put(com.elnelio.android.R.id.imgClose, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.SearchableSpinner1, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.et_search, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.rv_country_list, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.btnDone, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;
    
    public FragmentCountrycodeSelectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 8 slots are the root plus seven id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentCountrycodeSelectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing is observed, so the local field count is 0.
        super(bindingComponent, root, 0
            , (gr.escsoft.michaelprimez.searchablespinner.SearchableSpinner) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            );
        // Slot 0 is the root LinearLayout. It is not exposed publicly, and its binding tag is
        // cleared after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 marks a pending rebind; it is cleared when executeBindings
                // runs.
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No cases exist, so field changes never request a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flag to 0, so hasPendingBindings returns false until the next invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
