/*
 * Holds one typed reference to each view of the layout inflated from
 * R.layout.fragment_schedule_meeting, so callers reach those widgets through fields instead of
 * lookups by id. The constructor receives every view as a positional argument, hands the binding
 * component, root view and local field count to ViewDataBinding, then stores each view in its
 * same-named final field. The static inflate methods build a new view hierarchy from the layout,
 * while the bind methods wrap a hierarchy that is already inflated. The non-deprecated overloads
 * fill in DataBindingUtil's default component and forward to the deprecated ones, which alone call
 * into ViewDataBinding. The class is abstract, so every object these methods return is an instance
 * of some concrete subclass produced through the data binding library.
 */
package com.elnelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elnelio.android.R;

/**
 * Extends ViewDataBinding, so the root view and the pending-binding machinery come from the
 * library base class. Every field below is public and final: any caller can read it, but it is set
 * only once, in the constructor.
 */
public abstract class FragmentScheduleMeetingBinding extends ViewDataBinding {
  /**
   * The name starts with a capital L, unlike every other field here, and callers must use that
   * exact spelling.
   */
  @NonNull
  public final LinearLayout LayoutStart;

  /**
   * Typed as plain View rather than a widget subclass, so only View methods are available on it
   * without a cast; the same holds for endDateBorder, startDateBorder, startTimeBorder and
   * weekView.
   */
  @NonNull
  public final View durationBorder;

  @NonNull
  public final View endDateBorder;

  /**
   * Declared with the fully qualified Guideline type, which is the same class the constructor
   * imports as Guideline, so the parameter assigns to it directly; midGuideline and startGuideline
   * follow the same pattern.
   */
  @NonNull
  public final androidx.constraintlayout.widget.Guideline endGuideline;

  /**
   * EditText rather than TextView, so its content can be edited in place; the same applies to
   * etAutoLockTime, txtAddMoreParticipant, txtmeetingDesc and txtmeetingTitle.
   */
  @NonNull
  public final EditText etAddIpAddress;

  @NonNull
  public final EditText etAutoLockTime;

  @NonNull
  public final Button fScheduleMeetingBtnCancel;

  @NonNull
  public final Button fScheduleMeetingBtnSchedule;

  /**
   * The two cumulative-time views are both TextView fields and are reached only through this
   * binding, since neither is named anywhere else in this class.
   */
  @NonNull
  public final TextView fScheduleMeetingTvCumulativeTimeAlert;

  @NonNull
  public final TextView fScheduleMeetingTvCumulativeTimeInfo;

  @NonNull
  public final ImageView imgAudioOnOff;

  @NonNull
  public final ImageView imgAutoLockCheckBox;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgEmailRecordedMeetingOnOff;

  /**
   * The weekly day images (imgSundayChecked through imgSaturdayChecked) and the imgMonthly* images
   * are separate fields, so changing a view in one set leaves the matching day in the other set
   * untouched.
   */
  @NonNull
  public final ImageView imgFridayChecked;

  @NonNull
  public final ImageView imgHostSettingOnOff;

  @NonNull
  public final ImageView imgInviteWithPinCheckBox;

  @NonNull
  public final ImageView imgMeetingSettingArrow;

  @NonNull
  public final ImageView imgMondayChecked;

  /**
   * The first of the seven monthly day images; each weekday has one entry in this set in addition
   * to its weekly image.
   */
  @NonNull
  public final ImageView imgMonthlyFridayChecked;

  @NonNull
  public final ImageView imgMonthlyMondayChecked;

  @NonNull
  public final ImageView imgMonthlySaturdayChecked;

  @NonNull
  public final ImageView imgMonthlySundayChecked;

  @NonNull
  public final ImageView imgMonthlyThursdayChecked;

  @NonNull
  public final ImageView imgMonthlyTuesdayChecked;

  @NonNull
  public final ImageView imgMonthlyWednesdayChecked;

  @NonNull
  public final ImageView imgRecordingOnOff;

  @NonNull
  public final ImageView imgRecurringCheckBox;

  @NonNull
  public final ImageView imgSaturdayChecked;

  @NonNull
  public final ImageView imgSundayChecked;

  @NonNull
  public final ImageView imgThursdayChecked;

  @NonNull
  public final ImageView imgTuesdayChecked;

  @NonNull
  public final ImageView imgUsePinCheckBox;

  @NonNull
  public final ImageView imgVideoOnOff;

  @NonNull
  public final ImageView imgWednesdayChecked;

  @NonNull
  public final LinearLayout layoutBack;

  @NonNull
  public final LinearLayout layoutDuration;

  @NonNull
  public final LinearLayout layoutEffectiveStartDate;

  @NonNull
  public final LinearLayout layoutEndDate;

  @NonNull
  public final RelativeLayout layoutInviteWithPin;

  @NonNull
  public final RelativeLayout layoutMeetingSettingCollapse;

  @NonNull
  public final LinearLayout layoutMeetingSettingParent;

  @NonNull
  public final LinearLayout layoutMeetingSettings;

  @NonNull
  public final RelativeLayout layoutMonthWeekSelection;

  @NonNull
  public final LinearLayout layoutMonthlyWeekdaySecondRow;

  @NonNull
  public final LinearLayout layoutMonthlyWeekdays;

  @NonNull
  public final RelativeLayout layoutPin;

  @NonNull
  public final LinearLayout layoutRecurring;

  @NonNull
  public final LinearLayout layoutRecurringCheckbox;

  @NonNull
  public final RelativeLayout layoutRecurringMeetingShow;

  @NonNull
  public final RelativeLayout layoutTitle;

  @NonNull
  public final RelativeLayout layoutUsePin;

  @NonNull
  public final LinearLayout layoutWeekdaySecondRow;

  @NonNull
  public final LinearLayout layoutWeekdays;

  @NonNull
  public final LinearLayout layoutWeeks;

  @NonNull
  public final LinearLayout layoutdurationError;

  @NonNull
  public final TextView lblAudioOnOff;

  @NonNull
  public final TextView lblAudioVideoSettings;

  @NonNull
  public final TextView lblAutoLockText;

  @NonNull
  public final TextView lblAutomaticLock;

  @NonNull
  public final TextView lblDefaultLayout;

  @NonNull
  public final TextView lblDuration;

  @NonNull
  public final TextView lblEmailRecordedMeetingOnOff;

  @NonNull
  public final TextView lblEndDate;

  @NonNull
  public final TextView lblHostSettingOnOff;

  @NonNull
  public final TextView lblMeetingDesc;

  @NonNull
  public final TextView lblParticipants;

  @NonNull
  public final TextView lblPinOption;

  @NonNull
  public final TextView lblRecordingOnOffText;

  @NonNull
  public final TextView lblRecurranceCount;

  @NonNull
  public final TextView lblRecurringTitle;

  @NonNull
  public final TextView lblRoomSystem;

  @NonNull
  public final TextView lblStartDate;

  @NonNull
  public final TextView lblStartDateShow;

  @NonNull
  public final TextView lblStartTime;

  @NonNull
  public final TextView lblTitleTitleBar;

  @NonNull
  public final TextView lblUsePin;

  @NonNull
  public final TextView lblUsePinToInvite;

  @NonNull
  public final TextView lblVideoOnOff;

  @NonNull
  public final TextView lblViewIpAddress;

  @NonNull
  public final TextView lblViewparticipants;

  @NonNull
  public final TextView lblafter;

  @NonNull
  public final TextView lblmeetingTitle;

  @NonNull
  public final TextView lblminutes;

  /**
   * A RadioGroup that shares its RadioButton type with rdGridView and rdSpeakerView, but the
   * fields here do not record which buttons sit inside which group.
   */
  @NonNull
  public final RadioGroup meetingLayout;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline midGuideline;

  @NonNull
  public final RadioButton rbHigh;

  @NonNull
  public final RadioButton rbSip;

  @NonNull
  public final RadioButton rdDaily;

  @NonNull
  public final RadioButton rdGridView;

  @NonNull
  public final RadioButton rdMonthly;

  @NonNull
  public final RadioButton rdSpeakerView;

  @NonNull
  public final RadioButton rdWeekly;

  @NonNull
  public final LinearLayout recuringOptions;

  /**
   * A second RadioGroup field; rdDaily, rdWeekly and rdMonthly are stored as independent
   * RadioButton fields beside it.
   */
  @NonNull
  public final RadioGroup recurringRadioLayout;

  /**
   * Typed LinearLayout despite the relLayout prefix, as is relLayoutRecordingOnOff, so
   * RelativeLayout-specific calls do not apply to it.
   */
  @NonNull
  public final LinearLayout relLayoutEmailRecordedMeetingOnOff;

  @NonNull
  public final RelativeLayout relLayoutFriday;

  @NonNull
  public final RelativeLayout relLayoutHostSettingOnOff;

  @NonNull
  public final RelativeLayout relLayoutMonday;

  @NonNull
  public final RelativeLayout relLayoutMonthlyFriday;

  @NonNull
  public final RelativeLayout relLayoutMonthlyMonday;

  @NonNull
  public final RelativeLayout relLayoutMonthlySaturday;

  /**
   * The only monthly day container typed LinearLayout; the other six relLayoutMonthly* fields are
   * RelativeLayout, so code that treats all seven alike needs a shared supertype such as
   * ViewGroup.
   */
  @NonNull
  public final LinearLayout relLayoutMonthlySunday;

  @NonNull
  public final RelativeLayout relLayoutMonthlyThursday;

  @NonNull
  public final RelativeLayout relLayoutMonthlyTuesday;

  @NonNull
  public final RelativeLayout relLayoutMonthlyWednesday;

  @NonNull
  public final LinearLayout relLayoutRecordingOnOff;

  @NonNull
  public final RelativeLayout relLayoutSaturday;

  /**
   * Likewise the only weekly day container typed LinearLayout, while relLayoutMonday through
   * relLayoutSaturday are RelativeLayout.
   */
  @NonNull
  public final LinearLayout relLayoutSunday;

  @NonNull
  public final RelativeLayout relLayoutThursday;

  @NonNull
  public final RelativeLayout relLayoutTuesday;

  @NonNull
  public final RelativeLayout relLayoutWednesday;

  @NonNull
  public final RelativeLayout relLayoutaudioOnOff;

  @NonNull
  public final LinearLayout relLayoutbottomAction;

  @NonNull
  public final LinearLayout roomSystemLl;

  /**
   * Kept as a separate field from rbSip and rbHigh, which are stored on their own as RadioButton
   * fields.
   */
  @NonNull
  public final RadioGroup roomSystemRadioGroup;

  @NonNull
  public final RelativeLayout rootContainer;

  /**
   * Uses the fully qualified ConstraintLayout type, which matches the imported ConstraintLayout
   * used by the constructor parameter.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootContainerUnderScroll;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Four Spinner fields (spnMins, spnWeeks, spnhrs, spnrStartTime) whose adapters and selections
   * are not set anywhere in this class.
   */
  @NonNull
  public final Spinner spnMins;

  @NonNull
  public final Spinner spnWeeks;

  @NonNull
  public final Spinner spnhrs;

  @NonNull
  public final Spinner spnrStartTime;

  @NonNull
  public final View startDateBorder;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline startGuideline;

  @NonNull
  public final View startTimeBorder;

  @NonNull
  public final EditText txtAddMoreParticipant;

  @NonNull
  public final TextView txtDisplayInviteParticipantError;

  @NonNull
  public final TextView txtDisplayMeetingDescriptionError;

  @NonNull
  public final TextView txtDisplayMeetingTitleError;

  @NonNull
  public final TextView txtDurationError;

  @NonNull
  public final TextView txtEmailRecordedMeetingOnOff;

  @NonNull
  public final TextView txtEndDate;

  @NonNull
  public final TextView txtFriday;

  @NonNull
  public final TextView txtIpAddressError;

  @NonNull
  public final TextView txtLockTimeError;

  @NonNull
  public final TextView txtMeetingsetting;

  @NonNull
  public final TextView txtMin;

  @NonNull
  public final TextView txtMonday;

  @NonNull
  public final TextView txtMonthlyFriday;

  @NonNull
  public final TextView txtMonthlyMonday;

  @NonNull
  public final TextView txtMonthlySaturday;

  @NonNull
  public final TextView txtMonthlySunday;

  @NonNull
  public final TextView txtMonthlyThursday;

  @NonNull
  public final TextView txtMonthlyTuesday;

  @NonNull
  public final TextView txtMonthlyWednesday;

  @NonNull
  public final TextView txtRecording;

  @NonNull
  public final TextView txtSaturday;

  @NonNull
  public final TextView txtStartTimeError;

  @NonNull
  public final TextView txtStartdate;

  @NonNull
  public final TextView txtSunday;

  @NonNull
  public final TextView txtThursday;

  @NonNull
  public final TextView txtTuesday;

  @NonNull
  public final TextView txtWednesday;

  @NonNull
  public final TextView txthr;

  @NonNull
  public final EditText txtmeetingDesc;

  @NonNull
  public final EditText txtmeetingTitle;

  @NonNull
  public final TextView txtweekdaySelectionError;

  @NonNull
  public final View weekView;

  /**
   * Protected, so only subclasses or same-package code can construct a binding. Every view arrives
   * as a positional argument, and many share a type (dozens are TextView), so swapping two
   * arguments of the same type still compiles but wires a field to the wrong view. The argument
   * order must therefore stay identical to the field assignments that follow.
   */
  protected FragmentScheduleMeetingBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout LayoutStart, View durationBorder, View endDateBorder,
      Guideline endGuideline, EditText etAddIpAddress, EditText etAutoLockTime,
      Button fScheduleMeetingBtnCancel, Button fScheduleMeetingBtnSchedule,
      TextView fScheduleMeetingTvCumulativeTimeAlert,
      TextView fScheduleMeetingTvCumulativeTimeInfo, ImageView imgAudioOnOff,
      ImageView imgAutoLockCheckBox, ImageView imgBack, ImageView imgEmailRecordedMeetingOnOff,
      ImageView imgFridayChecked, ImageView imgHostSettingOnOff, ImageView imgInviteWithPinCheckBox,
      ImageView imgMeetingSettingArrow, ImageView imgMondayChecked,
      ImageView imgMonthlyFridayChecked, ImageView imgMonthlyMondayChecked,
      ImageView imgMonthlySaturdayChecked, ImageView imgMonthlySundayChecked,
      ImageView imgMonthlyThursdayChecked, ImageView imgMonthlyTuesdayChecked,
      ImageView imgMonthlyWednesdayChecked, ImageView imgRecordingOnOff,
      ImageView imgRecurringCheckBox, ImageView imgSaturdayChecked, ImageView imgSundayChecked,
      ImageView imgThursdayChecked, ImageView imgTuesdayChecked, ImageView imgUsePinCheckBox,
      ImageView imgVideoOnOff, ImageView imgWednesdayChecked, LinearLayout layoutBack,
      LinearLayout layoutDuration, LinearLayout layoutEffectiveStartDate,
      LinearLayout layoutEndDate, RelativeLayout layoutInviteWithPin,
      RelativeLayout layoutMeetingSettingCollapse, LinearLayout layoutMeetingSettingParent,
      LinearLayout layoutMeetingSettings, RelativeLayout layoutMonthWeekSelection,
      LinearLayout layoutMonthlyWeekdaySecondRow, LinearLayout layoutMonthlyWeekdays,
      RelativeLayout layoutPin, LinearLayout layoutRecurring, LinearLayout layoutRecurringCheckbox,
      RelativeLayout layoutRecurringMeetingShow, RelativeLayout layoutTitle,
      RelativeLayout layoutUsePin, LinearLayout layoutWeekdaySecondRow, LinearLayout layoutWeekdays,
      LinearLayout layoutWeeks, LinearLayout layoutdurationError, TextView lblAudioOnOff,
      TextView lblAudioVideoSettings, TextView lblAutoLockText, TextView lblAutomaticLock,
      TextView lblDefaultLayout, TextView lblDuration, TextView lblEmailRecordedMeetingOnOff,
      TextView lblEndDate, TextView lblHostSettingOnOff, TextView lblMeetingDesc,
      TextView lblParticipants, TextView lblPinOption, TextView lblRecordingOnOffText,
      TextView lblRecurranceCount, TextView lblRecurringTitle, TextView lblRoomSystem,
      TextView lblStartDate, TextView lblStartDateShow, TextView lblStartTime,
      TextView lblTitleTitleBar, TextView lblUsePin, TextView lblUsePinToInvite,
      TextView lblVideoOnOff, TextView lblViewIpAddress, TextView lblViewparticipants,
      TextView lblafter, TextView lblmeetingTitle, TextView lblminutes, RadioGroup meetingLayout,
      Guideline midGuideline, RadioButton rbHigh, RadioButton rbSip, RadioButton rdDaily,
      RadioButton rdGridView, RadioButton rdMonthly, RadioButton rdSpeakerView,
      RadioButton rdWeekly, LinearLayout recuringOptions, RadioGroup recurringRadioLayout,
      LinearLayout relLayoutEmailRecordedMeetingOnOff, RelativeLayout relLayoutFriday,
      RelativeLayout relLayoutHostSettingOnOff, RelativeLayout relLayoutMonday,
      RelativeLayout relLayoutMonthlyFriday, RelativeLayout relLayoutMonthlyMonday,
      RelativeLayout relLayoutMonthlySaturday, LinearLayout relLayoutMonthlySunday,
      RelativeLayout relLayoutMonthlyThursday, RelativeLayout relLayoutMonthlyTuesday,
      RelativeLayout relLayoutMonthlyWednesday, LinearLayout relLayoutRecordingOnOff,
      RelativeLayout relLayoutSaturday, LinearLayout relLayoutSunday,
      RelativeLayout relLayoutThursday, RelativeLayout relLayoutTuesday,
      RelativeLayout relLayoutWednesday, RelativeLayout relLayoutaudioOnOff,
      LinearLayout relLayoutbottomAction, LinearLayout roomSystemLl,
      RadioGroup roomSystemRadioGroup, RelativeLayout rootContainer,
      ConstraintLayout rootContainerUnderScroll, ScrollView scrollview, Spinner spnMins,
      Spinner spnWeeks, Spinner spnhrs, Spinner spnrStartTime, View startDateBorder,
      Guideline startGuideline, View startTimeBorder, EditText txtAddMoreParticipant,
      TextView txtDisplayInviteParticipantError, TextView txtDisplayMeetingDescriptionError,
      TextView txtDisplayMeetingTitleError, TextView txtDurationError,
      TextView txtEmailRecordedMeetingOnOff, TextView txtEndDate, TextView txtFriday,
      TextView txtIpAddressError, TextView txtLockTimeError, TextView txtMeetingsetting,
      TextView txtMin, TextView txtMonday, TextView txtMonthlyFriday, TextView txtMonthlyMonday,
      TextView txtMonthlySaturday, TextView txtMonthlySunday, TextView txtMonthlyThursday,
      TextView txtMonthlyTuesday, TextView txtMonthlyWednesday, TextView txtRecording,
      TextView txtSaturday, TextView txtStartTimeError, TextView txtStartdate, TextView txtSunday,
      TextView txtThursday, TextView txtTuesday, TextView txtWednesday, TextView txthr,
      EditText txtmeetingDesc, EditText txtmeetingTitle, TextView txtweekdaySelectionError,
      View weekView) {
    // Java requires the super call to come first; ViewDataBinding receives the binding component,
    // the root view and _localFieldCount before any view field is stored.
    super(_bindingComponent, _root, _localFieldCount);
    // Each parameter is copied into the field of the same name. No null check is made: @NonNull is
    // a compile-time annotation, so a null argument would be stored as is and surface only when
    // that field is used.
    this.LayoutStart = LayoutStart;
    this.durationBorder = durationBorder;
    this.endDateBorder = endDateBorder;
    this.endGuideline = endGuideline;
    this.etAddIpAddress = etAddIpAddress;
    this.etAutoLockTime = etAutoLockTime;
    this.fScheduleMeetingBtnCancel = fScheduleMeetingBtnCancel;
    this.fScheduleMeetingBtnSchedule = fScheduleMeetingBtnSchedule;
    this.fScheduleMeetingTvCumulativeTimeAlert = fScheduleMeetingTvCumulativeTimeAlert;
    this.fScheduleMeetingTvCumulativeTimeInfo = fScheduleMeetingTvCumulativeTimeInfo;
    this.imgAudioOnOff = imgAudioOnOff;
    this.imgAutoLockCheckBox = imgAutoLockCheckBox;
    this.imgBack = imgBack;
    this.imgEmailRecordedMeetingOnOff = imgEmailRecordedMeetingOnOff;
    this.imgFridayChecked = imgFridayChecked;
    this.imgHostSettingOnOff = imgHostSettingOnOff;
    this.imgInviteWithPinCheckBox = imgInviteWithPinCheckBox;
    this.imgMeetingSettingArrow = imgMeetingSettingArrow;
    this.imgMondayChecked = imgMondayChecked;
    this.imgMonthlyFridayChecked = imgMonthlyFridayChecked;
    this.imgMonthlyMondayChecked = imgMonthlyMondayChecked;
    this.imgMonthlySaturdayChecked = imgMonthlySaturdayChecked;
    this.imgMonthlySundayChecked = imgMonthlySundayChecked;
    this.imgMonthlyThursdayChecked = imgMonthlyThursdayChecked;
    this.imgMonthlyTuesdayChecked = imgMonthlyTuesdayChecked;
    this.imgMonthlyWednesdayChecked = imgMonthlyWednesdayChecked;
    this.imgRecordingOnOff = imgRecordingOnOff;
    this.imgRecurringCheckBox = imgRecurringCheckBox;
    this.imgSaturdayChecked = imgSaturdayChecked;
    this.imgSundayChecked = imgSundayChecked;
    this.imgThursdayChecked = imgThursdayChecked;
    this.imgTuesdayChecked = imgTuesdayChecked;
    this.imgUsePinCheckBox = imgUsePinCheckBox;
    this.imgVideoOnOff = imgVideoOnOff;
    this.imgWednesdayChecked = imgWednesdayChecked;
    // From here on the assignments follow alphabetical field order, with the capitalised
    // LayoutStart placed first above; keeping this order makes a missing or doubled assignment
    // easy to spot.
    this.layoutBack = layoutBack;
    this.layoutDuration = layoutDuration;
    this.layoutEffectiveStartDate = layoutEffectiveStartDate;
    this.layoutEndDate = layoutEndDate;
    this.layoutInviteWithPin = layoutInviteWithPin;
    this.layoutMeetingSettingCollapse = layoutMeetingSettingCollapse;
    this.layoutMeetingSettingParent = layoutMeetingSettingParent;
    this.layoutMeetingSettings = layoutMeetingSettings;
    this.layoutMonthWeekSelection = layoutMonthWeekSelection;
    this.layoutMonthlyWeekdaySecondRow = layoutMonthlyWeekdaySecondRow;
    this.layoutMonthlyWeekdays = layoutMonthlyWeekdays;
    this.layoutPin = layoutPin;
    this.layoutRecurring = layoutRecurring;
    this.layoutRecurringCheckbox = layoutRecurringCheckbox;
    this.layoutRecurringMeetingShow = layoutRecurringMeetingShow;
    this.layoutTitle = layoutTitle;
    this.layoutUsePin = layoutUsePin;
    this.layoutWeekdaySecondRow = layoutWeekdaySecondRow;
    this.layoutWeekdays = layoutWeekdays;
    this.layoutWeeks = layoutWeeks;
    this.layoutdurationError = layoutdurationError;
    this.lblAudioOnOff = lblAudioOnOff;
    this.lblAudioVideoSettings = lblAudioVideoSettings;
    this.lblAutoLockText = lblAutoLockText;
    this.lblAutomaticLock = lblAutomaticLock;
    this.lblDefaultLayout = lblDefaultLayout;
    this.lblDuration = lblDuration;
    this.lblEmailRecordedMeetingOnOff = lblEmailRecordedMeetingOnOff;
    this.lblEndDate = lblEndDate;
    this.lblHostSettingOnOff = lblHostSettingOnOff;
    this.lblMeetingDesc = lblMeetingDesc;
    this.lblParticipants = lblParticipants;
    this.lblPinOption = lblPinOption;
    this.lblRecordingOnOffText = lblRecordingOnOffText;
    this.lblRecurranceCount = lblRecurranceCount;
    this.lblRecurringTitle = lblRecurringTitle;
    this.lblRoomSystem = lblRoomSystem;
    this.lblStartDate = lblStartDate;
    this.lblStartDateShow = lblStartDateShow;
    this.lblStartTime = lblStartTime;
    this.lblTitleTitleBar = lblTitleTitleBar;
    this.lblUsePin = lblUsePin;
    this.lblUsePinToInvite = lblUsePinToInvite;
    this.lblVideoOnOff = lblVideoOnOff;
    this.lblViewIpAddress = lblViewIpAddress;
    this.lblViewparticipants = lblViewparticipants;
    this.lblafter = lblafter;
    this.lblmeetingTitle = lblmeetingTitle;
    this.lblminutes = lblminutes;
    this.meetingLayout = meetingLayout;
    this.midGuideline = midGuideline;
    this.rbHigh = rbHigh;
    this.rbSip = rbSip;
    this.rdDaily = rdDaily;
    this.rdGridView = rdGridView;
    this.rdMonthly = rdMonthly;
    this.rdSpeakerView = rdSpeakerView;
    this.rdWeekly = rdWeekly;
    this.recuringOptions = recuringOptions;
    this.recurringRadioLayout = recurringRadioLayout;
    this.relLayoutEmailRecordedMeetingOnOff = relLayoutEmailRecordedMeetingOnOff;
    this.relLayoutFriday = relLayoutFriday;
    this.relLayoutHostSettingOnOff = relLayoutHostSettingOnOff;
    this.relLayoutMonday = relLayoutMonday;
    this.relLayoutMonthlyFriday = relLayoutMonthlyFriday;
    this.relLayoutMonthlyMonday = relLayoutMonthlyMonday;
    this.relLayoutMonthlySaturday = relLayoutMonthlySaturday;
    this.relLayoutMonthlySunday = relLayoutMonthlySunday;
    this.relLayoutMonthlyThursday = relLayoutMonthlyThursday;
    this.relLayoutMonthlyTuesday = relLayoutMonthlyTuesday;
    this.relLayoutMonthlyWednesday = relLayoutMonthlyWednesday;
    this.relLayoutRecordingOnOff = relLayoutRecordingOnOff;
    this.relLayoutSaturday = relLayoutSaturday;
    this.relLayoutSunday = relLayoutSunday;
    this.relLayoutThursday = relLayoutThursday;
    this.relLayoutTuesday = relLayoutTuesday;
    this.relLayoutWednesday = relLayoutWednesday;
    this.relLayoutaudioOnOff = relLayoutaudioOnOff;
    this.relLayoutbottomAction = relLayoutbottomAction;
    this.roomSystemLl = roomSystemLl;
    this.roomSystemRadioGroup = roomSystemRadioGroup;
    // rootContainer, rootContainerUnderScroll and scrollview are stored like every other view.
    // Only _root, passed to super, is known to the base class as the binding root.
    this.rootContainer = rootContainer;
    this.rootContainerUnderScroll = rootContainerUnderScroll;
    this.scrollview = scrollview;
    this.spnMins = spnMins;
    this.spnWeeks = spnWeeks;
    this.spnhrs = spnhrs;
    this.spnrStartTime = spnrStartTime;
    this.startDateBorder = startDateBorder;
    this.startGuideline = startGuideline;
    this.startTimeBorder = startTimeBorder;
    this.txtAddMoreParticipant = txtAddMoreParticipant;
    this.txtDisplayInviteParticipantError = txtDisplayInviteParticipantError;
    this.txtDisplayMeetingDescriptionError = txtDisplayMeetingDescriptionError;
    this.txtDisplayMeetingTitleError = txtDisplayMeetingTitleError;
    this.txtDurationError = txtDurationError;
    this.txtEmailRecordedMeetingOnOff = txtEmailRecordedMeetingOnOff;
    this.txtEndDate = txtEndDate;
    this.txtFriday = txtFriday;
    this.txtIpAddressError = txtIpAddressError;
    this.txtLockTimeError = txtLockTimeError;
    this.txtMeetingsetting = txtMeetingsetting;
    this.txtMin = txtMin;
    this.txtMonday = txtMonday;
    this.txtMonthlyFriday = txtMonthlyFriday;
    this.txtMonthlyMonday = txtMonthlyMonday;
    this.txtMonthlySaturday = txtMonthlySaturday;
    this.txtMonthlySunday = txtMonthlySunday;
    this.txtMonthlyThursday = txtMonthlyThursday;
    this.txtMonthlyTuesday = txtMonthlyTuesday;
    this.txtMonthlyWednesday = txtMonthlyWednesday;
    this.txtRecording = txtRecording;
    this.txtSaturday = txtSaturday;
    this.txtStartTimeError = txtStartTimeError;
    this.txtStartdate = txtStartdate;
    this.txtSunday = txtSunday;
    this.txtThursday = txtThursday;
    this.txtTuesday = txtTuesday;
    this.txtWednesday = txtWednesday;
    this.txthr = txthr;
    this.txtmeetingDesc = txtmeetingDesc;
    this.txtmeetingTitle = txtmeetingTitle;
    this.txtweekdaySelectionError = txtweekdaySelectionError;
    // The final assignment; every field is final, so leaving any one of them unassigned would stop
    // the constructor from compiling.
    this.weekView = weekView;
  }

  /**
   * Equivalent to the three-argument inflate with a null root and attachToRoot false. The new
   * hierarchy is not attached to any parent, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater) {
    // DataBindingUtil.getDefaultComponent() returns whatever default component has been set on
    // DataBindingUtil, which may be null. That value is passed through unchanged to the deprecated
    // overload.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater)}
   */
  @NonNull
  @Deprecated
  public static FragmentScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Calls inflateInternal with root null and attachToRoot false. Under LayoutInflater rules,
    // with no root the layout_* attributes on the layout's top element have no parent to resolve
    // against, so they are not applied to the returned root view.
    return ViewDataBinding.<FragmentScheduleMeetingBinding>inflateInternal(inflater,R.layout.fragment_schedule_meeting, null, false, component);
  }

  /**
   * With a non-null root and attachToRoot false, root only supplies layout parameters for the
   * inflated top view. With attachToRoot true, the new hierarchy is also added to root. A null
   * root behaves like the single-argument inflate.
   */
  @NonNull
  public static FragmentScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards all three arguments unchanged and adds only the default component, so both inflate
    // paths end in the same inflateInternal call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @NonNull
  @Deprecated
  public static FragmentScheduleMeetingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The same layout id appears in three places in this class (the two inflateInternal calls and
    // the bind call). Replacing the layout means updating all three, or the inflate and bind paths
    // would disagree on which layout they expect.
    return ViewDataBinding.<FragmentScheduleMeetingBinding>inflateInternal(inflater, R.layout.fragment_schedule_meeting, root, attachToRoot, component);
  }

  public static FragmentScheduleMeetingBinding bind(@NonNull View view) {
    // Adds only the default component from DataBindingUtil and delegates, keeping a single path
    // into ViewDataBinding.bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link #bind(View)}
   */
  @Deprecated
  public static FragmentScheduleMeetingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind is declared to return the base ViewDataBinding type, so the cast
    // narrows the result to this class for callers. The component is passed as Object and handed
    // on without any check here.
    return (FragmentScheduleMeetingBinding)bind(component, view, R.layout.fragment_schedule_meeting);
  }
}
