/*
 * Connects fragment_private_room's views, and a nested binding for its custom_toolbar include, to
 * the fields of its abstract parent. mapBindings fills 32 slots from the id table and the include
 * record. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * through to the toolbar binding. A whole-object change on the toolbar sets this binding's bit
 * 0x1, so the toolbar is rebound together with this binding.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.BR;
import com.elnelio.android.R;

/**
 * Concrete binding for fragment_private_room. The layout declares no variables, so its only
 * binding work is driving the included toolbar (custom_toolbar).
 */
public class FragmentPrivateRoomBindingImpl extends FragmentPrivateRoomBinding {

    /**
     * Sized to the 32 binding slots so the include can be recorded under the slot that holds it.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Read by mapBindings to store each view whose id matches at the slot given here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, which holds the include directly.
        sIncludes = new ViewDataBinding.IncludedLayouts(32);
        // Slot 0, the root, is the parent of the include. The three arrays give, index for index,
        // the include's layout name, the slot its binding fills (1) and the layout it inflates.
        sIncludes.setIncludes(0, 
            new String[] {"custom_toolbar"},
            new int[] {1},
            new int[] {R.layout.custom_toolbar});
        // Slot 0 is the root and slot 1 the include; these ids fill slots 2 to 31.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.guideline_start, 2);
        sViewsWithIds.put(R.id.guideline_center_vertical, 3);
        sViewsWithIds.put(R.id.guideline_end, 4);
        sViewsWithIds.put(R.id.f_private_room_iv_logo, 5);
        sViewsWithIds.put(R.id.f_private_room_tv_cumulative_time_alert, 6);
        sViewsWithIds.put(R.id.f_private_room_tv_meeting_id_label, 7);
        sViewsWithIds.put(R.id.f_private_room_tv_meeting_id, 8);
        sViewsWithIds.put(R.id.f_private_room_tv_pin_label, 9);
        sViewsWithIds.put(R.id.f_private_room_tv_pin, 10);
        sViewsWithIds.put(R.id.f_private_room_btn_regenerate_pin, 11);
        sViewsWithIds.put(R.id.view_divider_invitation, 12);
        sViewsWithIds.put(R.id.f_private_room_tv_meeting_invitation_label, 13);
        sViewsWithIds.put(R.id.f_private_room_btn_copy_url, 14);
        sViewsWithIds.put(R.id.img_copy_url, 15);
        sViewsWithIds.put(R.id.f_private_room_btn_copy_url_and_pin, 16);
        sViewsWithIds.put(R.id.img_copy_private_room, 17);
        sViewsWithIds.put(R.id.view_divider_room_settings, 18);
        sViewsWithIds.put(R.id.f_private_room_tv_room_settings_label, 19);
        sViewsWithIds.put(R.id.f_private_room_tv_room_open_closed_label, 20);
        sViewsWithIds.put(R.id.f_private_room_iv_room_open_closed, 21);
        sViewsWithIds.put(R.id.view_divider_2, 22);
        sViewsWithIds.put(R.id.f_private_room_tv_audio_on_off_label, 23);
        sViewsWithIds.put(R.id.f_private_room_iv_audio_on_off, 24);
        sViewsWithIds.put(R.id.view_divider_3, 25);
        sViewsWithIds.put(R.id.f_private_room_tv_video_on_off_label, 26);
        sViewsWithIds.put(R.id.f_private_room_iv_video_on_off, 27);
        sViewsWithIds.put(R.id.view_divider_4, 28);
        sViewsWithIds.put(R.id.f_private_room_tv_web_layout_label, 29);
        sViewsWithIds.put(R.id.f_private_room_spinner_web_layout, 30);
        sViewsWithIds.put(R.id.f_private_room_btn_enter_room, 31);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 32 slots cover the root, the toolbar include and 30 ids; mapBindings creates the
     * CustomToolbarBinding for slot 1 itself.
     */
    public FragmentPrivateRoomBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    private FragmentPrivateRoomBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 reserves local field 0 for the toolbar binding, which onFieldChange
        // handles. Arguments follow the parent's parameter order, not slot order. The first two
        // are the copy buttons from slots 14 and 16, and the three guidelines arrive as 3, 4, 2
        // (center vertical, end, start).
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.RelativeLayout) bindings[16]
            , (android.widget.Button) bindings[31]
            , (android.widget.Button) bindings[11]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.Spinner) bindings[30]
            , (com.elnelio.android.databinding.CustomToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[2]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[15]
            , (android.view.View) bindings[22]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[18]
            );
        // Throws ClassCastException if the layout root is not a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings has already read the root's tag, so it is cleared before setRootTag attaches
        // this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves this binding at bit 0x2 and the toolbar invalidated, so both report pending
        // bindings until the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1L for the include; 0x2L stands for the layout itself.
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar's own expressions dirty so executeBindingsOn recomputes them; this
        // binding's flag alone would not.
        fPrivateRoomToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Pending if this binding has any dirty bit or the toolbar has its own. For example, with
     * flags 0 here but an invalidated toolbar, it still returns true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (fPrivateRoomToolbar.hasPendingBindings()) {
            return true;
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
     * Forwards the owner so the included toolbar binding observes with the same lifecycle as this
     * one.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        fPrivateRoomToolbar.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Local field 0 is the toolbar binding; any other id returns false and marks nothing.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFPrivateRoomToolbar((com.elnelio.android.databinding.CustomToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is handled: it sets bit 0x1 and returns true, which
     * asks for a rebind. Other field ids return false.
     */
    private boolean onChangeFPrivateRoomToolbar(com.elnelio.android.databinding.CustomToolbarBinding FPrivateRoomToolbar, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * This binding has no expressions of its own, so the work is clearing the flags and passing
     * the rebind down to the toolbar.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar binding's pending bindings as part of this rebind, after this binding's
        // flags are already clear.
        executeBindingsOn(fPrivateRoomToolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): fPrivateRoomToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
