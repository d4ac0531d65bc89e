/*
 * Connects the views of fragment_my_meeting_detail to the typed fields of its abstract parent.
 * mapBindings walks the inflated tree with the static id table and fills a 22-slot array. The
 * private constructor then casts each slot into the parent constructor's parameters. The dirty
 * flags start all set; invalidateAll narrows them to one bit and requests a rebind, and
 * executeBindings clears them. So hasPendingBindings is true from construction until the first
 * rebind runs.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Holds view references only; the layout has no variables or expressions.
 */
public class FragmentMyMeetingDetailBindingImpl extends FragmentMyMeetingDetailBinding {

    /**
     * The layout has no include tags, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array mapBindings returns; a view whose id is absent
     * here is not stored in that array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root; these ids fill slots 1 to 21.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.iv_edit, 2);
        sViewsWithIds.put(R.id.iv_delete, 3);
        sViewsWithIds.put(R.id.tv_meeting_title, 4);
        sViewsWithIds.put(R.id.tv_user_type, 5);
        sViewsWithIds.put(R.id.tv_meeting_time, 6);
        sViewsWithIds.put(R.id.tv_time_until, 7);
        sViewsWithIds.put(R.id.tv_meeting_desc, 8);
        sViewsWithIds.put(R.id.tv_meeting_id, 9);
        sViewsWithIds.put(R.id.iv_duration, 10);
        sViewsWithIds.put(R.id.tv_duration, 11);
        sViewsWithIds.put(R.id.txt_duration, 12);
        sViewsWithIds.put(R.id.tv_pin, 13);
        sViewsWithIds.put(R.id.txt_pin, 14);
        sViewsWithIds.put(R.id.iv_copy_pin, 15);
        sViewsWithIds.put(R.id.tv_view_participant, 16);
        sViewsWithIds.put(R.id.txt_share_meeting, 17);
        sViewsWithIds.put(R.id.tv_copy_invitation, 18);
        sViewsWithIds.put(R.id.upcomming_meeting_group, 19);
        sViewsWithIds.put(R.id.tv_view_participant_for_past_meeting, 20);
        sViewsWithIds.put(R.id.btn_yet_to_start, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 22 is the slot count: the root plus the 21 ids in the table, so it must stay above the
     * largest index, 21.
     */
    public FragmentMyMeetingDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private FragmentMyMeetingDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so the local field count is 0. Each slot is cast in
        // the parent's parameter order, not slot order: btnYetToStart comes first and takes slot
        // 21, and ivBack comes second and takes slot 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[21]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (androidx.constraintlayout.widget.Group) bindings[19]
            );
        // Throws ClassCastException if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x1 before any rebind has run.
        invalidateAll();
    }

    /**
     * executeBindings clears the flags under the same lock, so a set and a clear never interleave.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The layout has no variables, so one flag stands for the whole layout.
                mDirtyFlags = 0x1L;
        }
        // Called outside the lock; the rebind runs later and then calls executeBindings.
        requestRebind();
    }

    /**
     * True from construction or invalidateAll until executeBindings next clears the flags; there
     * is no nested binding to ask.
     */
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
        // Accepts any variable ID and stores nothing, since no variables exist.
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * With no observed fields there is no change to react to, so nothing is ever marked dirty
     * here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There are no expressions, so clearing the flags is all that makes hasPendingBindings
            // false.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
