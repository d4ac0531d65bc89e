/*
 * Binds the participant layout, which has no variables and no observed fields. The constructor
 * maps the tree into 30 slots by view id and passes each typed slot to the parent constructor.
 * After that the binding lifecycle reduces to one dirty bit: invalidateAll sets it,
 * hasPendingBindings reports it, and executeBindings clears it without touching any view.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelio.android.R;

public class FragmentViewParticipantBindingImpl extends FragmentViewParticipantBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other layouts.
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 29, and slot 0 is the root. The private constructor
        // reads views by these numbers. Adding a view therefore needs a new slot here, a larger
        // count in mapBindings and a matching argument.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(com.elnelio.android.R.id.close_view, 2);
        sViewsWithIds.put(com.elnelio.android.R.id.toolbar_title, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.top_controls, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.view_lower_all_hands_top, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.ibtn_lower_all_hand_top, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_lower_all_hand_top, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.share_view_top, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.participantList, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_container, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.host_setting_view, 11);
        sViewsWithIds.put(com.elnelio.android.R.id.view_mute_unmute, 12);
        sViewsWithIds.put(com.elnelio.android.R.id.ibtn_mute_unumte_all, 13);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_mute_unmute_all, 14);
        sViewsWithIds.put(com.elnelio.android.R.id.view_video_on_off, 15);
        sViewsWithIds.put(com.elnelio.android.R.id.ibtn_video_onoff_all, 16);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_video_onoff_all, 17);
        sViewsWithIds.put(com.elnelio.android.R.id.f_dialog_or_ll_start_poll_container, 18);
        sViewsWithIds.put(com.elnelio.android.R.id.ibtn_poll, 19);
        sViewsWithIds.put(com.elnelio.android.R.id.view_lower_all_hands, 20);
        sViewsWithIds.put(com.elnelio.android.R.id.ibtn_lower_all_hand, 21);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_lower_all_hand, 22);
        sViewsWithIds.put(com.elnelio.android.R.id.dial_room_system_view, 23);
        sViewsWithIds.put(com.elnelio.android.R.id.dial_view, 24);
        sViewsWithIds.put(com.elnelio.android.R.id.ic_dial_room, 25);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_dial_room_system, 26);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_progress, 27);
        sViewsWithIds.put(com.elnelio.android.R.id.share_view, 28);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_invite, 29);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentViewParticipantBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 30 slots equal the root plus the 29 id'd views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private FragmentViewParticipantBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the parent's alphabetical parameter order, not slot order; for example
        // bindings[10] (bottom_container) is first and bindings[15] (view_video_on_off) is last. A
        // local field count of 0 means there is nothing to observe.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageButton) bindings[21]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageButton) bindings[13]
            , (android.widget.ImageButton) bindings[19]
            , (android.widget.ImageButton) bindings[16]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.ImageView) bindings[8]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's tag was only needed during mapping and is cleared here.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty bit so that the first executeBindings pass still runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag in use; it stands for a full invalidation.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // With no child bindings, the dirty bit alone decides the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports success for every id even though no variable is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole pass, because the layout has no binding expressions.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
