/*
 * Concrete binding for the create-poll layout that finds its views once and otherwise does no
 * binding work. A static table gives each view id a slot. mapBindings walks the inflated tree to
 * fill a slot array, and the private constructor casts each slot into the parent's final fields. A
 * single dirty-flag word, read and written under this object's lock, records whether a pass is
 * pending. With no variables or observed fields, executeBindings only clears that word.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentCreatePollBindingImpl extends FragmentCreatePollBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot numbers index the array built by mapBindings. Slot 0 belongs to the root, so the
        // ids start at 1. For example, poll_question_view_pager sits in slot 12 and is passed on
        // as pollQuestionViewPager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.layoutheader, 1);
        sViewsWithIds.put(R.id.imgBack, 2);
        sViewsWithIds.put(R.id.txtHeaderTitle, 3);
        sViewsWithIds.put(R.id.layoutSaveButton, 4);
        sViewsWithIds.put(R.id.imgDelete, 5);
        sViewsWithIds.put(R.id.btnSave, 6);
        sViewsWithIds.put(R.id.btnAddMore, 7);
        sViewsWithIds.put(R.id.llTxtPollTitle, 8);
        sViewsWithIds.put(R.id.txtPollTitle, 9);
        sViewsWithIds.put(R.id.pollQuestionTabPager, 10);
        sViewsWithIds.put(R.id.scrollView, 11);
        sViewsWithIds.put(R.id.poll_question_view_pager, 12);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout rootView;

    public FragmentCreatePollBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 13 is the 12 id entries plus the root in slot 0. It must stay above
        // the largest slot number in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentCreatePollBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched. Arguments follow the parent constructor's
        // order, so the slots are read out of sequence: btnAddMore comes first but reads slot 7.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.Button) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            , (com.google.android.material.tabs.TabLayout) bindings[10]
            , (com.elnelio.android.ui.widget.PollingCustomViewPager) bindings[12]
            , (android.widget.ScrollView) bindings[11]
            , (android.widget.TextView) bindings[3]
            , (android.widget.EditText) bindings[9]
            );
        // The root is cast to RelativeLayout, so the layout's top element must be one, or this
        // throws ClassCastException.
        this.rootView = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag the inflater left on the root. setRootTag then records this binding on
        // the root view, so a later bind of the same view finds it.
        this.rootView.setTag(null);
        setRootTag(root);
        // The field initializer has already run by this point and set every flag bit, and
        // invalidateAll narrows that to 1 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value counts as pending, and this layout uses only the lowest bit.
                mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings for later instead of running it in this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read takes the same lock as the writers, so it sees the latest flag value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any id and value, stores nothing, and reports true.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no field change ever asks for a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole pass, since no view here is bound to data. After
            // this, hasPendingBindings returns false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
