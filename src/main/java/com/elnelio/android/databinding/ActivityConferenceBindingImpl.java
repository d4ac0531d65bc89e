/*
 * Concrete conference-screen binding that joins three included child bindings into one rebinding
 * cycle. The static tables put the root in slot 0, the header, footer and recording includes in
 * slots 1 to 3, and the remaining views in slots 4 to 8. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the three children. A change reported by a
 * child sets its own dirty bit, so the next pass reruns the children.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class ActivityConferenceBindingImpl extends ActivityConferenceBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The includes sit directly under slot 0, the root, and their binding objects land in
        // slots 1, 2 and 3, in the same order as the names and layouts.
        sIncludes.setIncludes(0,
                new String[] {"conference_screen_header_view", "conference_screen_footer_view", "conference_screen_recording_view"},
                new int[] {1, 2, 3},
                new int[] {R.layout.conference_screen_header_view, R.layout.conference_screen_footer_view, R.layout.conference_screen_recording_view});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_container_framelayout, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(R.id.conference_screen_header_background, 6);
        sViewsWithIds.put(R.id.conference_progress_bar_rl, 7);
        sViewsWithIds.put(R.id.conference_progress_bar, 8);
    }

    public ActivityConferenceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root, three include bindings and five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityConferenceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 declares three observable local fields, the child bindings, which onFieldChange
        // below addresses as 0 to 2.
        super(bindingComponent, root, 3
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (com.elnelio.android.databinding.ConferenceScreenFooterViewBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[6]
            , (com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding) bindings[1]
            , (com.elnelio.android.databinding.ConferenceScreenRecordingViewBinding) bindings[3]
            , (android.widget.FrameLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (com.elnelio.android.ui.widget.KeyboardSensitiveRelativeLayout) bindings[0]
            );
        // Slot 0 holds the root, passed above as rlTop, so its tag is cleared here and this
        // binding is then stored on the root.
        this.rlTop.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is a bit past the three child flags, so it marks only the parent dirty; each
                // child is then invalidated as well.
                mDirtyFlags = 0x8L;
        }
        conferenceScreenHeaderView.invalidateAll();
        conferenceScreenFooterView.invalidateAll();
        conferenceScreenRecordingView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Children are checked in header, footer, recording order, and the first one with work
        // pending ends the check with true.
        if (conferenceScreenHeaderView.hasPendingBindings()) {
            return true;
        }
        if (conferenceScreenFooterView.hasPendingBindings()) {
            return true;
        }
        if (conferenceScreenRecordingView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Each child gets the same owner, so they all follow the screen's lifecycle together.
        conferenceScreenHeaderView.setLifecycleOwner(lifecycleOwner);
        conferenceScreenFooterView.setLifecycleOwner(lifecycleOwner);
        conferenceScreenRecordingView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An unknown slot falls through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeConferenceScreenRecordingView((com.elnelio.android.databinding.ConferenceScreenRecordingViewBinding) object, fieldId);
            case 1 :
                return onChangeConferenceScreenHeaderView((com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding) object, fieldId);
            case 2 :
                return onChangeConferenceScreenFooterView((com.elnelio.android.databinding.ConferenceScreenFooterViewBinding) object, fieldId);
        }
        return false;
    }
    // fieldId 0 means the whole binding changed
    private boolean onChangeConferenceScreenRecordingView(ConferenceScreenRecordingViewBinding ConferenceScreenRecordingView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            // Example: with the flags at 0, a whole-binding change from the recording child makes
            // them 0x1, and the true result asks for a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }
    private boolean onChangeConferenceScreenHeaderView(ConferenceScreenHeaderViewBinding ConferenceScreenHeaderView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }
    private boolean onChangeConferenceScreenFooterView(ConferenceScreenFooterViewBinding ConferenceScreenFooterView, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared under the lock before the children run, so a change reported while
            // they execute sets a fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each child's pending bindings now, in header, footer, recording
        // order.
        executeBindingsOn(conferenceScreenHeaderView);
        executeBindingsOn(conferenceScreenFooterView);
        executeBindingsOn(conferenceScreenRecordingView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conferenceScreenRecordingView
        flag 1 (0x2L): conferenceScreenHeaderView
        flag 2 (0x4L): conferenceScreenFooterView
        flag mapping end*/
}
