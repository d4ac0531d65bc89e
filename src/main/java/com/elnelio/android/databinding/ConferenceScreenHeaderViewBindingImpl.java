/*
 * Finds every view of the header tree once and tracks whether a rebind is pending. The public
 * constructor scans the root with mapBindings and passes the resulting slots to the base
 * constructor. It then tags the root and calls invalidateAll, which sets a dirty bit and requests
 * a rebind. executeBindings later clears that bit. The layout has no variables and no observed
 * fields, so a rebind changes no view.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class ConferenceScreenHeaderViewBindingImpl extends ConferenceScreenHeaderViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Each id names a slot in the array that mapBindings returns. For example, R.id.cl_parent
        // maps to 3, so bindings[3] becomes the RelativeLayout clParent. Slots 0 and 1 are not
        // listed here; they hold conferenceHeaderMainView and clNameId.
        sViewsWithIds.put(R.id.presenter_live, 2);
        sViewsWithIds.put(R.id.cl_parent, 3);
        sViewsWithIds.put(R.id.all_video_offon, 4);
        sViewsWithIds.put(R.id.txtUsername, 5);
        sViewsWithIds.put(R.id.conference_meeting_id, 6);
        sViewsWithIds.put(R.id.fab_on_speaker_phone, 7);
        sViewsWithIds.put(R.id.fab_raise_hand, 8);
        sViewsWithIds.put(R.id.imgShowMore, 9);
        sViewsWithIds.put(R.id.conference_time_duration, 10);
    }

    public ConferenceScreenHeaderViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count, 11, is one more than the highest index used, which is 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ConferenceScreenHeaderViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (com.elnelio.android.ui.widget.SpeakerActionButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[9]
            , (android.view.View) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.clNameId.setTag(null);
        this.conferenceHeaderMainView.setTag(null);
        setRootTag(root);
        // This is called last, after every field and the root tag are set, so any rebind it
        // schedules sees a finished binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts with all bits set, so this returns true even before invalidateAll
            // runs. Once executeBindings stores 0, it returns false until the next invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Any id is accepted: nothing is stored and true is returned.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
