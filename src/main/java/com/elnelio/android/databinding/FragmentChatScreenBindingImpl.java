/*
 * Connects the chat screen layout to typed view fields when the layout has no includes and no
 * variables. mapBindings fills 19 slots using the id table, and the private constructor casts them
 * into the superclass fields, with the root itself going to chatMainContainer. No fields are
 * observed, so onFieldChange handles nothing and executeBindings only clears the dirty flag.
 * mDirtyFlags holds one bit, set on invalidation and read by hasPendingBindings.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class FragmentChatScreenBindingImpl extends FragmentChatScreenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings gets null for the include table.
        sIncludes = null;
        // Ids fill slots 1 to 18, and slot 0 is the root. Each number must agree with the cast of
        // the same slot in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.rl_header, 1);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_close, 2);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_title, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_chat_settings, 4);
        sViewsWithIds.put(com.elnelio.android.R.id.rl_chat_type, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_to, 6);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_username, 7);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_chat_type_descrpt, 8);
        sViewsWithIds.put(com.elnelio.android.R.id.layout_chat_start_time, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.left_divider, 10);
        sViewsWithIds.put(com.elnelio.android.R.id.txt_chat_start_time, 11);
        sViewsWithIds.put(com.elnelio.android.R.id.right_divider, 12);
        sViewsWithIds.put(com.elnelio.android.R.id.recycler_view_chat, 13);
        sViewsWithIds.put(com.elnelio.android.R.id.send_message_view, 14);
        sViewsWithIds.put(com.elnelio.android.R.id.img_attach, 15);
        sViewsWithIds.put(com.elnelio.android.R.id.img_emoji, 16);
        sViewsWithIds.put(com.elnelio.android.R.id.img_send, 17);
        sViewsWithIds.put(com.elnelio.android.R.id.edt_send_message, 18);
    }

    private long mDirtyFlags = -1L;
    
    public FragmentChatScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 19 slots are the root plus the 18 id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentChatScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed. Slot 0, the root, is passed as
        // chatMainContainer instead of being kept in a private field.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[0]
            , (com.vanniktech.emoji.EmojiEditText) bindings[18]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.view.View) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        // The root's binding tag is cleared through the public field, because the root is that
        // field.
        this.chatMainContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag; it marks the binding for a rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Only this binding's own flag is checked, since no included binding can hold pending
        // work.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables exist. Any id returns true without storing anything.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change returns false and requests no rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flag is the whole pass; no view values are set from here.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
