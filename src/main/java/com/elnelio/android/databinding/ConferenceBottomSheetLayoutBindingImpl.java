/*
 * Concrete binding for the conference bottom-sheet layout. It walks the inflated view tree once,
 * collects every view that has an id plus the included recording-option layout, and hands them to
 * the abstract parent in the order its constructor expects. The layout declares no variables or
 * expressions, so a rebind only clears the dirty flags and runs the nested recording-option
 * binding's pending work. mDirtyFlags is the shared state, guarded by synchronizing on this:
 * invalidateAll sets it, onChangeRecordingOption ORs into it, hasPendingBindings reads it and
 * executeBindings clears it.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elnelio.android.R;

public class ConferenceBottomSheetLayoutBindingImpl extends ConferenceBottomSheetLayoutBinding {

    /**
     * Describes the views pulled in with include: the view in slot 1, the RelativeLayout kept in
     * mboundView1, includes bottomsheet_recording_option, and that include's binding lands in slot
     * 2.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view resource id to its slot in the bindings array so mapBindings can place views
     * found by id; slots 0 to 2 are not in this map and are filled by other means.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 43 matches the slot count passed to mapBindings in the public constructor; both cover
        // indices 0 through 42.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(43);
        sIncludes.setIncludes(1, 
            new String[] {"bottomsheet_recording_option"},
            new int[] {2},
            new int[] {R.layout.bottomsheet_recording_option});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.elnelio.android.R.id.fl_scroll_container, 3);
        sViewsWithIds.put(com.elnelio.android.R.id.nested_scroll_view, 4);
        sViewsWithIds.put(R.id.bottom_sheet, 5);
        sViewsWithIds.put(com.elnelio.android.R.id.ll_recording, 6);
        sViewsWithIds.put(R.id.txt_recording, 7);
        sViewsWithIds.put(R.id.bottomSheet_headerlayout, 8);
        sViewsWithIds.put(R.id.headerImage, 9);
        sViewsWithIds.put(com.elnelio.android.R.id.txtHeaderMeeting_title, 10);
        sViewsWithIds.put(R.id.txtHeaderMeeting_time, 11);
        sViewsWithIds.put(com.elnelio.android.R.id.ll_switch_layout, 12);
        sViewsWithIds.put(com.elnelio.android.R.id.iv_switch_layout, 13);
        sViewsWithIds.put(com.elnelio.android.R.id.tv_switch_layout, 14);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutSwitchCamera, 15);
        sViewsWithIds.put(R.id.iv_switch_camera, 16);
        sViewsWithIds.put(R.id.tv_switch_camera, 17);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutViewParticipants, 18);
        sViewsWithIds.put(R.id.imgViewParticipants, 19);
        sViewsWithIds.put(R.id.txtvwViewParticipants, 20);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutVirtualBackground, 21);
        sViewsWithIds.put(R.id.imgVirtualBackground, 22);
        sViewsWithIds.put(R.id.txtvwVirtualBackground, 23);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutHostMeetings, 24);
        sViewsWithIds.put(R.id.imgEditMeetings, 25);
        sViewsWithIds.put(R.id.txtvwEditMeetings, 26);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetStatistics, 27);
        sViewsWithIds.put(R.id.imgDeleteMeetings, 28);
        sViewsWithIds.put(R.id.txtvwDeleteMeetings, 29);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutBandwidth, 30);
        sViewsWithIds.put(R.id.imgBandwidth, 31);
        sViewsWithIds.put(com.elnelio.android.R.id.txtvwBandwidth, 32);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayout_enable_disable_annotation, 33);
        sViewsWithIds.put(R.id.img_annotation_right_icon, 34);
        sViewsWithIds.put(com.elnelio.android.R.id.enable_disable_annotation_text, 35);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutShareMeetingUrl, 36);
        sViewsWithIds.put(R.id.imgShareMeetingUrl, 37);
        sViewsWithIds.put(R.id.txtvwShareMeetingUrl, 38);
        sViewsWithIds.put(com.elnelio.android.R.id.bottom_sheetlayoutLockMeetingRoom, 39);
        sViewsWithIds.put(com.elnelio.android.R.id.imgLockMeetingRoom, 40);
        sViewsWithIds.put(R.id.txtvwLockMeetingRoom, 41);
        sViewsWithIds.put(com.elnelio.android.R.id.text_cancel_btn, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Neither the root (mboundView0) nor the RelativeLayout hosting the include has a field in the
     * parent class, so they are kept privately here.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView1;

    /**
     * The data binding runtime calls this after inflation: mapBindings fills the 43 slots from
     * root, then the private constructor distributes them.
     */
    public ConferenceBottomSheetLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ConferenceBottomSheetLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: a single observed slot, id 0, for the recording-option
        // binding, which onFieldChange handles. The arguments follow the parent constructor's
        // order, not slot order; for example, bottomSheet is slot 5 because sViewsWithIds puts
        // R.id.bottom_sheet at 5.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[35]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (com.elnelio.android.databinding.BottomsheetRecordingOptionBinding) bindings[2]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[23]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        // setRootTag stores this binding on root, which lets a later lookup by the same root view
        // find this instance.
        setRootTag(root);
        // Marks everything dirty and schedules a first rebind, so the nested binding runs its work
        // even though this layout binds nothing itself.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1 in the mapping below, which no variable uses; any nonzero value
                // keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the views
        // inside the include.
        recordingOption.invalidateAll();
        // requestRebind schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here, since this binding's
        // executeBindings is what runs it.
        if (recordingOption.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so the included binding observes under the same lifecycle as this
        // one.
        recordingOption.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0, the recording-option binding, is the only observed field; any other id falls
        // through to false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeRecordingOption((com.elnelio.android.databinding.BottomsheetRecordingOptionBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change to all properties, sets flag 0 and reports true; any other property
     * id is ignored and returns false.
     */
    private boolean onChangeRecordingOption(com.elnelio.android.databinding.BottomsheetRecordingOptionBinding RecordingOption, int fieldId) {
        // 0 is the id for "all properties changed"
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
        // The flags are reset under the lock before any work starts, so a change that arrives
        // during the rebind sets them again and is not lost.
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending work now, keeping the include in step with this
        // rebind.
        executeBindingsOn(recordingOption);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): RecordingOption
        flag 1 (0x2L): null
    flag mapping end*/
}
