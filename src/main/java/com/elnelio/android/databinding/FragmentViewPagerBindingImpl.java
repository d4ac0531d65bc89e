/*
 * Concrete binding for fragment_view_pager that wires the layout's views and keeps the included
 * header binding in step with its own state. One dirty-flag word holds two bits: bit 0 for a
 * change reported by the header and bit 1 for a full invalidation. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings each also act on the header. No
 * variables or expressions are bound, so executeBindings only clears the flags and runs the
 * header's pending bindings.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

public class FragmentViewPagerBindingImpl extends FragmentViewPagerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 8 is the length of the bindings array. setIncludes records that the view in slot 1 holds
        // one include of conference_screen_header_view, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, 
            new String[] {"conference_screen_header_view"},
            new int[] {2},
            new int[] {com.elnelio.android.R.layout.conference_screen_header_view});
        // Covers slots 3 to 7. Slot 0 (the root LinearLayout) and slot 1 (the RelativeLayout
        // holding the include) are found by tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layoutActiveUser, 3);
        sViewsWithIds.put(R.id.container_active_user_fragment, 4);
        sViewsWithIds.put(R.id.layoutParticipants, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
        sViewsWithIds.put(R.id.remote_participant_bottom_indicator, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    public FragmentViewPagerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // This count must equal the 8 given to IncludedLayouts above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentViewPagerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable local field, slot 0, which onFieldChange routes to the
        // header.
        super(bindingComponent, root, 1
            , (com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding) bindings[2]
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (com.elnelio.android.ui.widget.ScrollingPagerIndicator) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        // mboundView1 is read only here, to clear the marker tag on the view that holds the
        // include.
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 1, the full-invalidation bit, and clears any pending header-change
                // bit 0.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well so its own flags are set. Because of setContainedBinding,
        // its rebind request is routed back through this binding.
        conferenceScreenHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this lock because the header guards its own flags.
        if (conferenceScreenHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the header the same owner so both bindings observe under one lifecycle.
        conferenceScreenHeaderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the header binding; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConferenceScreenHeaderView((com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConferenceScreenHeaderView(com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding ConferenceScreenHeaderView, int fieldId) {
        switch (fieldId) {
            // any change of the included binding
            case 0: {
                synchronized(this) {
                        // fieldId 0 stands for a change of any property. It sets bit 0, and
                        // returning true tells the base class that a rebind is needed.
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
            mDirtyFlags = 0;
        }
        // Runs after the flags are cleared, so the header is up to date by the time this call
        // returns.
        executeBindingsOn(conferenceScreenHeaderView);
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conferenceScreenHeaderView
        flag 1 (0x2L): null
    flag mapping end*/
}
