/*
 * Concrete binding for the dashboard home layout. A slot table and mapBindings locate each view
 * once, and the private constructor casts them into the parent's fields. After that, the class
 * only tracks a dirty flag under its own lock. invalidateAll marks a pass as pending, and
 * executeBindings clears the mark, since no data is bound to these views.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentDashboardHomeBindingImpl extends FragmentDashboardHomeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots follow layout order, not parameter order. For example, iv_guide_logo is slot 1 but
        // becomes the parent's seventh view argument, ivGuideLogo.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_guide_logo, 1);
        sViewsWithIds.put(R.id.layoutHeader, 2);
        sViewsWithIds.put(R.id.iv_dashboard_logo, 3);
        sViewsWithIds.put(R.id.cl_dashboard_option, 4);
        sViewsWithIds.put(R.id.center_guide, 5);
        sViewsWithIds.put(R.id.btn_private_room, 6);
        sViewsWithIds.put(R.id.tv_private_room, 7);
        sViewsWithIds.put(R.id.btn_join_meeting, 8);
        sViewsWithIds.put(R.id.tv_join_meeting, 9);
        sViewsWithIds.put(R.id.btn_schedule_meeting, 10);
        sViewsWithIds.put(R.id.no_internet_connection_view, 11);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public FragmentDashboardHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover the 11 mapped ids plus index 0 for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FragmentDashboardHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument reads the slot that matches its parent parameter. btnJoinMeeting comes
        // first and reads slot 8, and btnPrivateRoom reads slot 6.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // The cast requires the layout's outermost element to be a RelativeLayout.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflater tag, then setRootTag associates this binding with the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer set all bits just before this line, and invalidateAll narrows them
        // to 1 and schedules a pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is ever set, and any nonzero value means a pass is due.
                mDirtyFlags = 0x1L;
        }
        // executeBindings runs later, after this scheduling call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The check takes the same lock as the writers.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variable id without keeping the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no field is tracked, so this always returns false.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists only of clearing the flags, so hasPendingBindings reports false
            // afterwards.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
