/*
 * Unpacks an 18-slot view array, filled by mapBindings, into the fields of
 * FragmentJoinMeetingBinding. The footer include sits under the root at slot 1, and the root is a
 * RelativeLayout, while the ScrollView is kept at slot 2. Dirty state is one long: invalidateAll
 * sets the layout bit and footer changes set the footer bit. executeBindings clears both and runs
 * the footer's pending bindings, and hasPendingBindings also asks the footer. setVariable accepts
 * any id and stores nothing.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentJoinMeetingBindingImpl extends FragmentJoinMeetingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are eighteen slots: 0 is the root, 1 is the footer binding, and 2 to 17 are the
        // views listed by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(18);
        // Include parent index 0 means the footer's parent is the root view, and the footer
        // binding goes to slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"footer_app_info"},
            new int[] {1},
            new int[] {com.elnelio.android.R.layout.footer_app_info});
        // The constructor's casts rely on these slot numbers. For example, btn_gallery_view goes
        // to slot 15 and becomes btnGalleryView, the first view argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.scrollView, 2);
        sViewsWithIds.put(com.elnelio.android.R.id.container_layout, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.img_back, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_guide_logo, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_join_meeting_title, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_meeting_id, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_meetingID_error, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.edt_pin_name, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_pin_error, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_display_name, 11);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_display_name_error, 12);
        sViewsWithIds.put(com.elnelio.android.R.id.ll_option_view, 13);
        sViewsWithIds.put(com.elnelio.android.R.id.btn_speaker_view, 14);
        sViewsWithIds.put(com.elnelio.android.R.id.btn_gallery_view, 15);
        sViewsWithIds.put(com.elnelio.android.R.id.btn_join_meeting, 16);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_trouble_joining, 17);
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentJoinMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One walk of the tree fills the array, and the private constructor then unpacks it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private FragmentJoinMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameter order, not slot order: slot 15 comes
        // first, and the footer at slot 1 comes sixth.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[16]
            , (android.widget.Button) bindings[14]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.EditText) bindings[9]
            , (com.elnelio.android.databinding.FooterAppInfoBinding) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[17]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the inflation tag on the root.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later bind call on that view returns this
        // instance.
        setRootTag(root);
        // Starts with the flags set, so the first pass binds the footer.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 marks the whole layout; 0x1 is kept for footer changes.
                mDirtyFlags = 0x2L;
        }
        // Cascades the invalidation, so the footer also rebinds.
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
        // Pending work in the footer also counts as pending here.
        if (footerAppInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // Gives the footer the same lifecycle owner as this binding.
        footerAppInfo.setLifecycleOwner(owner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the footer; any other id returns false.
                return onChangeFooterAppInfo((com.elnelio.android.databinding.FooterAppInfoBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFooterAppInfo(com.elnelio.android.databinding.FooterAppInfoBinding FooterAppInfo, int fieldId) {
        // A change to the whole footer object, field id 0, sets bit 0x1. Other field ids return
        // false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared under the lock first, so a change that arrives during the pass
            // is kept for the next one.
            mDirtyFlags = 0;
        }
        // With no expressions of its own, the pass only runs the footer's pending bindings.
        executeBindingsOn(footerAppInfo);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every id as set without storing it, since the layout declares no variables.
        return true;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): footerAppInfo
        flag 1 (0x2L): null
    flag mapping end*/
}
