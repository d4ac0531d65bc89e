/*
 * Fills the live-poll details binding from its inflated tree and coordinates three nested bindings
 * from included layouts. mapBindings returns 13 slots: root 0, the header container 1, the two
 * header bindings 2 and 3, the card binding 4, and id views 5–12. Each nested binding is observed
 * as a local field, and a whole-object change from one of them ORs its own bit into mDirtyFlags.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each call through to
 * all three children in the same order: live header, stop header, then card.
 */
package com.elnelio.android.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.elnelio.android.BR;
import com.elnelio.android.R;

public class FragmentLivepollDetailsBindingImpl extends FragmentLivepollDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 13 is the slot count shared with mapBindings. Slot indexes 0 and 1 are the parent views
        // that hold includes.
        sIncludes = new ViewDataBinding.IncludedLayouts(13);
        // The root in slot 0 includes live_polls_cardlayout, and that binding lands in slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"live_polls_cardlayout"},
            new int[] {4},
            new int[] {R.layout.live_polls_cardlayout});
        // Slot 1, the header container, includes both header layouts, placed in slots 2 and 3 in
        // the same order as the names.
        sIncludes.setIncludes(1, 
            new String[] {"header_live_poll", "header_stop_poll"},
            new int[] {2, 3},
            new int[] {R.layout.header_live_poll,
                R.layout.header_stop_poll});
        // Keys are view ids and values are slot indexes. Slot 1 has no entry because it is found
        // as an include parent rather than by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgBack, 5);
        sViewsWithIds.put(R.id.layoutPollTitle, 6);
        sViewsWithIds.put(R.id.coverImage, 7);
        sViewsWithIds.put(R.id.txtPollTitle, 8);
        sViewsWithIds.put(R.id.txtPollHostName, 9);
        sViewsWithIds.put(R.id.layoutBottomButton, 10);
        sViewsWithIds.put(R.id.btnPrevious, 11);
        sViewsWithIds.put(R.id.btnNext, 12);
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;

    public FragmentLivepollDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Returns an Object[13] where each slot holds the view or nested binding that the two
        // tables assign to it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentLivepollDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observed local fields: the three nested bindings, numbered 0 stop
        // header, 1 live header, 2 card, as onFieldChange uses them. That numbering differs from
        // the order the parameters below are passed in.
        super(bindingComponent, root, 3
            , (Button) bindings[12]
            , (Button) bindings[11]
            , (LinearLayout) bindings[7]
            , (HeaderLivePollBinding) bindings[2]
            , (HeaderStopPollBinding) bindings[3]
            , (ImageView) bindings[5]
            , (RelativeLayout) bindings[10]
            , (RelativeLayout) bindings[1]
            , (LivePollsCardlayoutBinding) bindings[4]
            , (RelativeLayout) bindings[6]
            , (TextView) bindings[9]
            , (TextView) bindings[8]
            );
        // The header container was located by its tag rather than an id, so the tag is cleared
        // once the slot is filled.
        this.layoutHeader.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, the general refresh bit, one above the three per-child bits.
                mDirtyFlags = 0x8L;
        }
        // Each child keeps separate dirty state, so each must be invalidated here or its bindings
        // would not rerun.
        headerLive.invalidateAll();
        headerStop.invalidateAll();
        layoutPollDetails.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks stop at the first child with pending work. Any one child pending makes the whole
        // binding pending.
        if (headerLive.hasPendingBindings()) {
            return true;
        }
        if (headerStop.hasPendingBindings()) {
            return true;
        }
        if (layoutPollDetails.hasPendingBindings()) {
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
        // Passing the owner down keeps lifecycle-aware observation in all three children tied to
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        headerLive.setLifecycleOwner(lifecycleOwner);
        headerStop.setLifecycleOwner(lifecycleOwner);
        layoutPollDetails.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps the local field number to its child, for example 1 goes to onChangeHeaderLive.
        // Unknown numbers fall through to false.
        switch (localFieldId) {
            case 0 :
                return onChangeHeaderStop((HeaderStopPollBinding) object, fieldId);
            case 1 :
                return onChangeHeaderLive((HeaderLivePollBinding) object, fieldId);
            case 2 :
                return onChangeLayoutPollDetails((LivePollsCardlayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeaderStop(HeaderStopPollBinding HeaderStop, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change counts: here it sets 0x1L. If the live header then also
            // changes, 0x2L is ORed in, giving 0x3L.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderLive(HeaderLivePollBinding HeaderLive, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeLayoutPollDetails(LivePollsCardlayoutBinding LayoutPollDetails, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Cleared under the lock before the child passes, so changes that arrive meanwhile set
            // new bits for the next pass.
            mDirtyFlags = 0;
        }
        // The layout has no expressions of its own, so the pass consists only of running each
        // child's pending bindings.
        executeBindingsOn(headerLive);
        executeBindingsOn(headerStop);
        executeBindingsOn(layoutPollDetails);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): headerStop
        flag 1 (0x2L): headerLive
        flag 2 (0x4L): layoutPollDetails
        flag 3 (0x8L): null
    flag mapping end*/
}
