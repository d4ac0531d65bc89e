/*
 * Binds a layout whose root RelativeLayout holds an inner RelativeLayout with an included header
 * layout, plus a CustomViewPager and a ScrollingPagerIndicator found by id. It declares no
 * variables of its own. The constructor maps the view tree into a five-slot array, hands the typed
 * slots to the parent and marks everything dirty. Dirty state lives in mDirtyFlags and is guarded
 * by this object's monitor: bit 0 records a change in the header binding and bit 1 a full
 * invalidation. executeBindings clears the flags and then runs the header's pending bindings.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelio.android.R;

public class FragmentViewPagerSpeakerviewBindingImpl extends FragmentViewPagerSpeakerviewBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The size 5 matches the slot count given to mapBindings. setIncludes(1, ...) marks the
        // view in slot 1 (the inner RelativeLayout) as the host of the header layout, whose
        // binding is stored in slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"conference_screen_header_view"},
            new int[] {2},
            new int[] {com.elnelio.android.R.layout.conference_screen_header_view});
        // Views with ids but no binding expressions get fixed slots: 3 for the viewpager and 4 for
        // the indicator, which are the indexes the private constructor reads.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.viewpager, 3);
        sViewsWithIds.put(R.id.remote_participant_bottom_indicator, 4);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public FragmentViewPagerSpeakerviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root and fills a 5-entry array; slot 0 is the root view itself.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentViewPagerSpeakerviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means one observed field, the header binding with local field
        // id 0, which is the only case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding) bindings[2]
            , (com.elnelio.android.ui.widget.ScrollingPagerIndicator) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (com.elnelio.android.ui.widget.CustomViewPager) bindings[3]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // The tags on these two layouts were only needed to locate them during mapping, so they
        // are cleared here.
        this.mboundView0.setTag(null);
        this.rlViewPagerSpeakerview.setTag(null);
        setRootTag(root);
        // Marking all dirty in the constructor makes sure the first pass of executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 also drops bit 0; the header's own state is reset by the
                // invalidateAll call right after.
                mDirtyFlags = 0x2L;
        }
        conferenceScreenHeaderView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first; the header binding is asked only when this binding has
            // nothing pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (conferenceScreenHeaderView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for every id and stores nothing, because the layout declares no variables.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header binding observes with the same lifecycle as this one.
        conferenceScreenHeaderView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeConferenceScreenHeaderView((com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConferenceScreenHeaderView(com.elnelio.android.databinding.ConferenceScreenHeaderViewBinding ConferenceScreenHeaderView, int fieldId) {
        // 0 means the whole included binding changed
        if (fieldId == 0) {
            synchronized(this) {
                    // Setting bit 0 and returning true tells the base class that a rebind is
                    // needed.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the header's pending bindings inside this pass, so both bindings update together.
        executeBindingsOn(conferenceScreenHeaderView);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): conferenceScreenHeaderView
        flag 1 (0x2L): null
    flag mapping end*/
}
