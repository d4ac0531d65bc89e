/*
 * Binds the schedule-meeting screen's views to typed fields. It takes no data variables and
 * evaluates no binding expressions. A static table maps each view's resource id to a slot in the
 * array that mapBindings fills from the inflated root. The private constructor casts those slots
 * to view types and hands them to the superclass, reading the root container from slot 0.
 * Construction ends with invalidateAll, which sets one dirty bit and requests a rebind;
 * executeBindings then only clears the bits. The dirty flags are the only mutable state, and they
 * are read and written under the instance's own lock.
 */
package com.elnelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Concrete binding for FragmentScheduleMeetingBinding. It holds no variables or observed fields,
 * so its work is locating views once at construction and keeping the dirty-flag bookkeeping the
 * base class asks for.
 */
public class FragmentScheduleMeetingBindingImpl extends FragmentScheduleMeetingBinding  {

    /**
     * Stays null because the layout includes no sub-layouts, so mapBindings receives null here and
     * has no include entries to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its slot in the bindings array. A view whose id is absent from
     * this table is not handed to any constructor parameter.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Built once when the class loads and shared by every instance. Each put pairs an id with
        // a distinct slot from 1 to 158. Slot 0 is not listed; the constructor reads the root
        // container from it.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: layout_title is stored under 1, so after mapBindings that view sits in
        // bindings[1], and the constructor casts it to RelativeLayout.
        sViewsWithIds.put(R.id.layout_title, 1);
        sViewsWithIds.put(R.id.layoutBack, 2);
        sViewsWithIds.put(R.id.imgBack, 3);
        sViewsWithIds.put(R.id.lblTitle_titleBar, 4);
        // Each slot number here must match the index the constructor casts for that view.
        // Renumbering one side alone would hand the superclass the wrong view, or fail with a
        // ClassCastException.
        sViewsWithIds.put(R.id.f_schedule_meeting_tv_cumulative_time_info, 5);
        sViewsWithIds.put(R.id.f_schedule_meeting_tv_cumulative_time_alert, 6);
        sViewsWithIds.put(R.id.scrollview, 7);
        sViewsWithIds.put(R.id.root_container_under_scroll, 8);
        sViewsWithIds.put(R.id.start_guideline, 9);
        sViewsWithIds.put(R.id.end_guideline, 10);
        sViewsWithIds.put(R.id.mid_guideline, 11);
        sViewsWithIds.put(R.id.lblmeetingTitle, 12);
        sViewsWithIds.put(R.id.txtmeeting_title, 13);
        sViewsWithIds.put(R.id.txt_display_meeting_title_error, 14);
        sViewsWithIds.put(R.id.lblMeetingDesc, 15);
        sViewsWithIds.put(R.id.txtmeeting_desc, 16);
        sViewsWithIds.put(R.id.txt_display_meeting_description_error, 17);
        sViewsWithIds.put(R.id.Layout_Start, 18);
        sViewsWithIds.put(R.id.lblStartDate, 19);
        sViewsWithIds.put(R.id.txtStartdate, 20);
        sViewsWithIds.put(R.id.start_date_border, 21);
        sViewsWithIds.put(R.id.lblStartTime, 22);
        sViewsWithIds.put(R.id.spnr_start_time, 23);
        sViewsWithIds.put(R.id.start_time_border, 24);
        sViewsWithIds.put(R.id.txtStartTimeError, 25);
        sViewsWithIds.put(R.id.lblDuration, 26);
        sViewsWithIds.put(R.id.layout_duration, 27);
        sViewsWithIds.put(R.id.spnhrs, 28);
        sViewsWithIds.put(R.id.txthr, 29);
        sViewsWithIds.put(R.id.spnMins, 30);
        sViewsWithIds.put(R.id.txtMin, 31);
        sViewsWithIds.put(R.id.duration_border, 32);
        sViewsWithIds.put(R.id.layoutdurationError, 33);
        sViewsWithIds.put(R.id.txt_duration_error, 34);
        sViewsWithIds.put(R.id.lblParticipants, 35);
        sViewsWithIds.put(R.id.txtAddMoreParticipant, 36);
        sViewsWithIds.put(R.id.txt_display_invite_participant_error, 37);
        sViewsWithIds.put(R.id.lblViewparticipants, 38);
        sViewsWithIds.put(R.id.layoutRecurring, 39);
        sViewsWithIds.put(R.id.layoutRecurringCheckbox, 40);
        sViewsWithIds.put(R.id.imgRecurringCheckBox, 41);
        sViewsWithIds.put(R.id.lblRecurringTitle, 42);
        sViewsWithIds.put(R.id.txtweekdaySelectionError, 43);
        sViewsWithIds.put(R.id.layoutRecurringMeetingShow, 44);
        sViewsWithIds.put(R.id.recuring_options, 45);
        sViewsWithIds.put(R.id.recurringRadioLayout, 46);
        sViewsWithIds.put(R.id.rdDaily, 47);
        sViewsWithIds.put(R.id.rdWeekly, 48);
        sViewsWithIds.put(R.id.rdMonthly, 49);
        sViewsWithIds.put(R.id.layoutWeekdays, 50);
        sViewsWithIds.put(R.id.relLayoutSunday, 51);
        sViewsWithIds.put(R.id.imgSundayChecked, 52);
        sViewsWithIds.put(R.id.txtSunday, 53);
        sViewsWithIds.put(R.id.relLayoutMonday, 54);
        sViewsWithIds.put(R.id.imgMondayChecked, 55);
        sViewsWithIds.put(R.id.txtMonday, 56);
        sViewsWithIds.put(R.id.relLayoutTuesday, 57);
        sViewsWithIds.put(R.id.imgTuesdayChecked, 58);
        sViewsWithIds.put(R.id.txtTuesday, 59);
        sViewsWithIds.put(R.id.relLayoutWednesday, 60);
        sViewsWithIds.put(R.id.imgWednesdayChecked, 61);
        sViewsWithIds.put(R.id.txtWednesday, 62);
        sViewsWithIds.put(R.id.layoutWeekday_secondRow, 63);
        sViewsWithIds.put(R.id.relLayoutThursday, 64);
        sViewsWithIds.put(R.id.imgThursdayChecked, 65);
        sViewsWithIds.put(R.id.txtThursday, 66);
        sViewsWithIds.put(R.id.relLayoutFriday, 67);
        sViewsWithIds.put(R.id.imgFridayChecked, 68);
        sViewsWithIds.put(R.id.txtFriday, 69);
        sViewsWithIds.put(R.id.relLayoutSaturday, 70);
        sViewsWithIds.put(R.id.imgSaturdayChecked, 71);
        sViewsWithIds.put(R.id.txtSaturday, 72);
        sViewsWithIds.put(R.id.layout_month_week_selection, 73);
        sViewsWithIds.put(R.id.layoutWeeks, 74);
        sViewsWithIds.put(R.id.spnWeeks, 75);
        sViewsWithIds.put(R.id.week_view, 76);
        sViewsWithIds.put(R.id.layoutMonthlyWeekdays, 77);
        sViewsWithIds.put(R.id.relLayoutMonthlySunday, 78);
        sViewsWithIds.put(R.id.imgMonthlySundayChecked, 79);
        sViewsWithIds.put(R.id.txtMonthlySunday, 80);
        sViewsWithIds.put(R.id.relLayoutMonthlyMonday, 81);
        sViewsWithIds.put(R.id.imgMonthlyMondayChecked, 82);
        sViewsWithIds.put(R.id.txtMonthlyMonday, 83);
        sViewsWithIds.put(R.id.relLayoutMonthlyTuesday, 84);
        sViewsWithIds.put(R.id.imgMonthlyTuesdayChecked, 85);
        sViewsWithIds.put(R.id.txtMonthlyTuesday, 86);
        sViewsWithIds.put(R.id.relLayoutMonthlyWednesday, 87);
        sViewsWithIds.put(R.id.imgMonthlyWednesdayChecked, 88);
        sViewsWithIds.put(R.id.txtMonthlyWednesday, 89);
        sViewsWithIds.put(R.id.layoutMonthlyWeekday_secondRow, 90);
        sViewsWithIds.put(R.id.relLayoutMonthlyThursday, 91);
        sViewsWithIds.put(R.id.imgMonthlyThursdayChecked, 92);
        sViewsWithIds.put(R.id.txtMonthlyThursday, 93);
        sViewsWithIds.put(R.id.relLayoutMonthlyFriday, 94);
        sViewsWithIds.put(R.id.imgMonthlyFridayChecked, 95);
        sViewsWithIds.put(R.id.txtMonthlyFriday, 96);
        sViewsWithIds.put(R.id.relLayoutMonthlySaturday, 97);
        sViewsWithIds.put(R.id.imgMonthlySaturdayChecked, 98);
        sViewsWithIds.put(R.id.txtMonthlySaturday, 99);
        sViewsWithIds.put(R.id.layoutEffectiveStartDate, 100);
        sViewsWithIds.put(R.id.lblStartDateShow, 101);
        sViewsWithIds.put(R.id.lblRecurranceCount, 102);
        sViewsWithIds.put(R.id.layout_end_date, 103);
        sViewsWithIds.put(R.id.lblEndDate, 104);
        sViewsWithIds.put(R.id.txtEndDate, 105);
        sViewsWithIds.put(R.id.end_date_border, 106);
        sViewsWithIds.put(R.id.layoutMeetingSettingParent, 107);
        sViewsWithIds.put(R.id.layoutMeetingSettingCollapse, 108);
        sViewsWithIds.put(R.id.txtMeetingsetting, 109);
        sViewsWithIds.put(R.id.imgMeetingSettingArrow, 110);
        sViewsWithIds.put(R.id.layoutMeetingSettings, 111);
        sViewsWithIds.put(R.id.lblDefaultLayout, 112);
        sViewsWithIds.put(R.id.meeting_layout, 113);
        sViewsWithIds.put(R.id.rd_grid_view, 114);
        sViewsWithIds.put(R.id.rd_speaker_view, 115);
        sViewsWithIds.put(R.id.layout_pin, 116);
        sViewsWithIds.put(R.id.lbl_pin_option, 117);
        sViewsWithIds.put(R.id.layout_use_pin, 118);
        sViewsWithIds.put(R.id.img_use_pin_CheckBox, 119);
        sViewsWithIds.put(R.id.lblUsePin, 120);
        sViewsWithIds.put(R.id.layout_invite_with_pin, 121);
        sViewsWithIds.put(R.id.img_invite_with_pin_CheckBox, 122);
        sViewsWithIds.put(R.id.lblUsePinToInvite, 123);
        sViewsWithIds.put(R.id.lbl_audio_video_settings, 124);
        sViewsWithIds.put(R.id.relLayoutaudioOnOff, 125);
        sViewsWithIds.put(R.id.lblAudioOnOff, 126);
        sViewsWithIds.put(R.id.imgAudioOnOff, 127);
        sViewsWithIds.put(R.id.lblVideoOnOff, 128);
        sViewsWithIds.put(R.id.imgVideoOnOff, 129);
        sViewsWithIds.put(R.id.relLayoutHostSettingOnOff, 130);
        sViewsWithIds.put(R.id.lblHostSettingOnOff, 131);
        sViewsWithIds.put(R.id.imgHostSettingOnOff, 132);
        sViewsWithIds.put(R.id.relLayoutRecordingOnOff, 133);
        sViewsWithIds.put(R.id.lblRecordingOnOff_text, 134);
        sViewsWithIds.put(R.id.txtRecording, 135);
        sViewsWithIds.put(R.id.imgRecordingOnOff, 136);
        sViewsWithIds.put(R.id.relLayoutEmailRecordedMeetingOnOff, 137);
        sViewsWithIds.put(R.id.lblEmailRecordedMeetingOnOff, 138);
        sViewsWithIds.put(R.id.txtEmailRecordedMeetingOnOff, 139);
        sViewsWithIds.put(R.id.imgEmailRecordedMeetingOnOff, 140);
        sViewsWithIds.put(R.id.lblAutomaticLock, 141);
        sViewsWithIds.put(R.id.img_auto_lock_CheckBox, 142);
        sViewsWithIds.put(R.id.lblAutoLockText, 143);
        sViewsWithIds.put(R.id.lblafter, 144);
        sViewsWithIds.put(R.id.et_auto_lock_time, 145);
        sViewsWithIds.put(R.id.lblminutes, 146);
        sViewsWithIds.put(R.id.txtLockTimeError, 147);
        sViewsWithIds.put(R.id.lblRoomSystem, 148);
        sViewsWithIds.put(R.id.room_system_ll, 149);
        // The fully qualified R names the same class as the imported R, so these entries behave
        // like the others.
        sViewsWithIds.put(com.elnelio.android.R.id.room_system_radio_group, 150);
        sViewsWithIds.put(com.elnelio.android.R.id.rb_high, 151);
        sViewsWithIds.put(com.elnelio.android.R.id.rb_sip, 152);
        sViewsWithIds.put(R.id.etAddIpAddress, 153);
        sViewsWithIds.put(R.id.lblViewIpAddress, 154);
        sViewsWithIds.put(R.id.txt_ip_address_error, 155);
        sViewsWithIds.put(R.id.relLayoutbottomAction, 156);
        // The cancel button takes slot 158 and the schedule button 157, even though cancel is put
        // first. The table is keyed by id, so insertion order has no effect. The constructor reads
        // bindings[158] and then bindings[157] for its two Button parameters.
        sViewsWithIds.put(R.id.f_schedule_meeting_btn_cancel, 158);
        sViewsWithIds.put(R.id.f_schedule_meeting_btn_schedule, 157);
    }

    /**
     * Every bit starts set, so hasPendingBindings reports true even before the constructor runs
     * invalidateAll. invalidateAll then narrows the flags to the single bit 0x1, the only one this
     * class uses.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Entry point used when inflating. mapBindings walks the view tree under root and returns an
     * array of 159 entries: the highest slot is 158, plus one for slot 0. That array is then
     * passed to the private constructor.
     */
    public FragmentScheduleMeetingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 159, sIncludes, sViewsWithIds));
    }
    /**
     * Takes the filled array and passes each slot, cast to the view type its parameter expects, to
     * the superclass. Example: imgBack is mapped to 3, so bindings[3] is cast to ImageView and
     * passed as the thirteenth view argument.
     */
    private FragmentScheduleMeetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 declares that no observable fields are tracked, which is why onFieldChange never
        // has work. The casts that follow must appear in the exact order of the superclass
        // constructor's parameters. Each cast must also match the view class the layout uses for
        // that id.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[18]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[106]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (android.widget.EditText) bindings[153]
            , (android.widget.EditText) bindings[145]
            , (android.widget.Button) bindings[158]
            , (android.widget.Button) bindings[157]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[127]
            , (android.widget.ImageView) bindings[142]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[140]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[132]
            , (android.widget.ImageView) bindings[122]
            , (android.widget.ImageView) bindings[110]
            , (android.widget.ImageView) bindings[55]
            , (android.widget.ImageView) bindings[95]
            , (android.widget.ImageView) bindings[82]
            , (android.widget.ImageView) bindings[98]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.ImageView) bindings[85]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.ImageView) bindings[136]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[58]
            , (android.widget.ImageView) bindings[119]
            , (android.widget.ImageView) bindings[129]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[100]
            , (android.widget.LinearLayout) bindings[103]
            , (android.widget.RelativeLayout) bindings[121]
            , (android.widget.RelativeLayout) bindings[108]
            , (android.widget.LinearLayout) bindings[107]
            , (android.widget.LinearLayout) bindings[111]
            , (android.widget.RelativeLayout) bindings[73]
            , (android.widget.LinearLayout) bindings[90]
            , (android.widget.LinearLayout) bindings[77]
            , (android.widget.RelativeLayout) bindings[116]
            , (android.widget.LinearLayout) bindings[39]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.RelativeLayout) bindings[44]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[118]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[74]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.TextView) bindings[126]
            , (android.widget.TextView) bindings[124]
            , (android.widget.TextView) bindings[143]
            , (android.widget.TextView) bindings[141]
            , (android.widget.TextView) bindings[112]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[138]
            , (android.widget.TextView) bindings[104]
            , (android.widget.TextView) bindings[131]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[117]
            , (android.widget.TextView) bindings[134]
            , (android.widget.TextView) bindings[102]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[148]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[120]
            , (android.widget.TextView) bindings[123]
            , (android.widget.TextView) bindings[128]
            , (android.widget.TextView) bindings[154]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[144]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[146]
            , (android.widget.RadioGroup) bindings[113]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.RadioButton) bindings[151]
            , (android.widget.RadioButton) bindings[152]
            , (android.widget.RadioButton) bindings[47]
            , (android.widget.RadioButton) bindings[114]
            , (android.widget.RadioButton) bindings[49]
            , (android.widget.RadioButton) bindings[115]
            , (android.widget.RadioButton) bindings[48]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.RadioGroup) bindings[46]
            , (android.widget.LinearLayout) bindings[137]
            , (android.widget.RelativeLayout) bindings[67]
            , (android.widget.RelativeLayout) bindings[130]
            , (android.widget.RelativeLayout) bindings[54]
            , (android.widget.RelativeLayout) bindings[94]
            , (android.widget.RelativeLayout) bindings[81]
            , (android.widget.RelativeLayout) bindings[97]
            , (android.widget.LinearLayout) bindings[78]
            , (android.widget.RelativeLayout) bindings[91]
            , (android.widget.RelativeLayout) bindings[84]
            , (android.widget.RelativeLayout) bindings[87]
            , (android.widget.LinearLayout) bindings[133]
            , (android.widget.RelativeLayout) bindings[70]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.RelativeLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[57]
            , (android.widget.RelativeLayout) bindings[60]
            , (android.widget.RelativeLayout) bindings[125]
            , (android.widget.LinearLayout) bindings[156]
            , (android.widget.LinearLayout) bindings[149]
            , (android.widget.RadioGroup) bindings[150]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.Spinner) bindings[30]
            , (android.widget.Spinner) bindings[75]
            , (android.widget.Spinner) bindings[28]
            , (android.widget.Spinner) bindings[23]
            , (android.view.View) bindings[21]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.view.View) bindings[24]
            , (android.widget.EditText) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[139]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[155]
            , (android.widget.TextView) bindings[147]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[96]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[99]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[93]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[89]
            , (android.widget.TextView) bindings[135]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[29]
            , (android.widget.EditText) bindings[16]
            , (android.widget.EditText) bindings[13]
            , (android.widget.TextView) bindings[43]
            , (android.view.View) bindings[76]
            );
        // Once the views have been located, this clears the plain tag on the root container so it
        // carries no leftover value from inflation.
        this.rootContainer.setTag(null);
        // Stores this binding on the root view, so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Called last, after every view field has been assigned. It marks the binding dirty and
        // schedules the first executeBindings pass.
        invalidateAll();
    }

    /**
     * Overwrites the flags rather than combining them: whatever bits were set before, only 0x1
     * remains afterward. The write happens under this instance's lock, the same lock
     * hasPendingBindings and executeBindings use.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // being scheduled.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true from any invalidateAll until executeBindings resets the flags to 0.
        // Example: right after construction mDirtyFlags is 0x1, so this returns true until the
        // scheduled pass runs.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so there is nothing to store. Any variableId and any
        // variable, including null, produce true without changing state or requesting a rebind.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed because the local field count is 0. Returning false tells the base
        // class that no rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        // No binding expressions exist, so a pass consists only of resetting every dirty bit to 0
        // under the lock. After that, hasPendingBindings returns false until the next
        // invalidateAll.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
