/*
 * Binds the join-meeting layout's inflated view tree to typed fields, and nests the binding of the
 * footer_app_info layout that it includes. The public constructor has mapBindings collect 18
 * slots: slot 0 is the root, slot 1 is the footer binding, and slots 2–17 are the views with ids.
 * A long bitmask, mDirtyFlags, records pending work under the object's lock. invalidateAll sets it
 * and schedules a rebind, onFieldChange adds bits when the footer reports a change, and
 * executeBindings clears it and then runs the footer's own bindings.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnelio.android.BR;
import com.elnelio.android.R;

public class FragmentJoinMeetingBindingXxhdpiImpl extends FragmentJoinMeetingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The 18 matches the slot count passed to mapBindings. Slot 0, the root, includes
        // footer_app_info, and that nested binding lands in slot 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        sIncludes.setIncludes(0, 
            new String[] {"footer_app_info"},
            new int[] {1},
            new int[] {R.layout.footer_app_info});
        // Keys are view ids and values are slot indexes, so mapBindings places each view found by
        // id into that slot of the returned array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scrollView, 2);
        sViewsWithIds.put(R.id.container_layout, 3);
        sViewsWithIds.put(R.id.img_back, 4);
        sViewsWithIds.put(R.id.iv_guide_logo, 5);
        sViewsWithIds.put(R.id.txt_join_meeting_title, 6);
        sViewsWithIds.put(R.id.txt_meeting_id, 7);
        sViewsWithIds.put(R.id.txt_meetingID_error, 8);
        sViewsWithIds.put(R.id.edt_pin_name, 9);
        sViewsWithIds.put(R.id.txt_pin_error, 10);
        sViewsWithIds.put(R.id.txt_display_name, 11);
        sViewsWithIds.put(R.id.txt_display_name_error, 12);
        sViewsWithIds.put(R.id.ll_option_view, 13);
        sViewsWithIds.put(R.id.btn_speaker_view, 14);
        sViewsWithIds.put(R.id.btn_gallery_view, 15);
        sViewsWithIds.put(R.id.btn_join_meeting, 16);
        sViewsWithIds.put(R.id.txt_trouble_joining, 17);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentJoinMeetingBindingXxhdpiImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and returns an Object[18]. Each slot holds the view or
        // nested binding that the two static tables assign to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentJoinMeetingBindingXxhdpiImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, here only the footer binding (local field
        // id 0 in onFieldChange). The casts follow the superclass parameter order, not slot order,
        // so the first argument is bindings[15] and the sixth is the footer at bindings[1].
        super(bindingComponent, root, 1
            , (Button) bindings[15]
            , (Button) bindings[16]
            , (Button) bindings[14]
            , (RelativeLayout) bindings[3]
            , (EditText) bindings[9]
            , (FooterAppInfoBinding) bindings[1]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[13]
            , (ScrollView) bindings[2]
            , (EditText) bindings[11]
            , (TextView) bindings[12]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (EditText) bindings[7]
            , (TextView) bindings[10]
            , (TextView) bindings[17]
            );
        // The root is kept privately. Clearing its tag removes the marker the layout used so
        // mapBindings could find it.
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, the general refresh bit. Plain assignment rather than OR drops
                // the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        // The footer keeps its own dirty state, so it must be invalidated separately or its
        // bindings would not rerun.
        footerAppInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the nested footer counts as pending here too, so callers waiting on this
        // binding also wait on the footer.
        if (footerAppInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passing the same owner down keeps any lifecycle-aware observation in the footer tied to
        // this fragment's lifecycle.
        footerAppInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooterAppInfo((FooterAppInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterAppInfo(FooterAppInfoBinding FooterAppInfo, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change from the footer sets bit 0x1L and asks for a rebind. Any
            // other field id returns false and leaves the flags alone.
            case BR._all: {
                synchronized(this) {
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
            // Flags are cleared under the lock before the work runs, so a change that arrives
            // during execution sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // This layout has no expressions of its own, so the only work left is to run the footer's
        // pending bindings.
        executeBindingsOn(footerAppInfo);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerAppInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
