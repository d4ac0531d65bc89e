/*
 * Connects the chat/recording layout to typed view fields and keeps the included
 * bottomsheet_recording_option binding in step with it. mapBindings fills 9 slots using the static
 * tables, and the private constructor casts them into the superclass fields. Bit 0 of mDirtyFlags
 * marks a change reported by the included binding, and bit 1 marks a full invalidation.
 * executeBindings clears both bits and runs the included binding's pending work; there are no
 * variables to bind here.
 */
package com.elnelio.android.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatRecordingBindingImpl extends FragmentChatRecordingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 is the slot count: root, include and seven id views. It must match the 9
        // passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The root at index 0 holds one include, bottomsheet_recording_option, which is placed in
        // slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"bottomsheet_recording_option"},
            new int[] {1}, 
            new int[] {com.elnelio.android.R.layout.bottomsheet_recording_option});
        // Ids map to slots 2 to 8. The constructor casts each slot to a fixed type, so the two
        // must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.ll_chat, 2);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_chat, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.unread_msg_icon, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_chat, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_unread_msg, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.ll_recording, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_recording, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set until the constructor's invalidateAll assigns 0x2.
     */
    private long mDirtyFlags = -1L;
    
    public FragmentChatRecordingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentChatRecordingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is observed, the recording option binding, as id 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.elnelio.android.databinding.BottomsheetRecordingOptionBinding) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.ImageView) bindings[4]
            );
        // The root LinearLayout in slot 0 is kept privately and not exposed as a public field; its
        // tag is cleared after mapping.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-invalidation bit; the included binding is reset separately on
                // the next line.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the included binding too makes a full rebind cover the bottom sheet.
        recordingOption.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the bottom sheet counts as pending here as well.
        if (recordingOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables are declared. Every id returns true and is ignored.
        boolean variableSet = true;
        return variableSet;
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner on to the included binding.
        recordingOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the recording option binding. Other ids fall through and return false.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordingOption((com.elnelio.android.databinding.BottomsheetRecordingOptionBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeRecordingOption(com.elnelio.android.databinding.BottomsheetRecordingOptionBinding RecordingOption, int fieldId) {
        // field id 0 stands for a change of the whole included binding
        if (fieldId == 0) {
            synchronized(this) {
                    // Adds bit 0 without clearing 0x2, so both reasons for a rebind are kept.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared first, so changes that arrive while the bottom sheet rebinds mark the flags
            // again.
            mDirtyFlags = 0;
        }
        // Executes the included binding's pending bindings as part of this pass.
        executeBindingsOn(recordingOption);
    }
    /* flag mapping
        flag 0 (0x1L): recordingOption
        flag 1 (0x2L): null
    flag mapping end*/
}
