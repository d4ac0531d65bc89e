package com.elnelio.android.ui.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.icu.text.MessageFormat;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import basic.framework.ui.BaseFragmentParcelable;
import basic.framework.utils.UiUtils;

import com.elnelio.android.R;
import com.elnelio.android.databinding.FragmentScheduleMeetingBinding;
import com.elnelio.android.network.models.request.MeetingEndTime;
import com.elnelio.android.network.models.request.MeetingStartTimeFormat;
import com.elnelio.android.network.models.request.Recuring;
import com.elnelio.android.network.models.response.ConsumedMeetingTimeResponseModel;
import com.elnelio.android.network.models.response.CreateMeetingResponseModel;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.network.models.response.PrivateRoomDetailResp;
import com.elnelio.android.network.models.response.RegeneratePinBaseResponseModel;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.activities.LoginActivity;
import com.elnelio.android.ui.dialogs.DatePickerFragment;
import com.elnelio.android.ui.model.AutoLockDetails;
import com.elnelio.android.ui.model.DialOutDetails;
import com.elnelio.android.ui.preferences.PreferenceImpl;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.presenters.PrivateRoomPresenter;
import com.elnelio.android.ui.presenters.ScheduleMeetingPresenter;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.views.IPrivateRoomView;
import com.elnelio.android.ui.views.IScheduleFragmentView;
import com.elnelio.android.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Every registered click ends in onClick, which switches on the view id. Presenter results return
 * through the view-interface callbacks further down, and ShowSuccessPopup calls back into
 * onSuccessDoneClick.
 */
public class ScheduleMeetingFragment extends BaseFragmentParcelable implements View.OnClickListener, IScheduleFragmentView, IPrivateRoomView, ShowSuccessPopup.onSuccessPopUpListener {
    public static final String TAG = ScheduleMeetingFragment.class
            .getCanonicalName();
    /**
     * year and day start as today's values in init. onDateSet later overwrites day, and
     * getMeetingRecurrence reads year as the first year it scans for monthly occurrences.
     */
    private int day, hour, minute, year, time;
    /**
     * Request code passed to setTargetFragment for the participant dialog and matched in
     * onActivityResult to read back its list.
     */
    private final static int ADD_PARTICIPANT_FRAGMENT = 1;
    /**
     * Invite email addresses. fillUpdateScheduleMeetingData gives it a list, empty for a new
     * meeting. The add-participant icon appends to it and onActivityResult replaces it whole.
     * Validation needs at least one entry.
     */
    private ArrayList<String> add_participants;
    private ScheduleMeetingPresenter scheduleMeetingPresenter;
    /**
     * The hours, minutes, week-number and start-time adapters are kept so that getPosition can
     * turn a stored label such as "15" or "01" back into a spinner position.
     */
    private ArrayAdapter<CharSequence> adapter, hrs_adapter, minutes_adapter, weekNos_adapter, startTime_adapter, videoLayout_adapter;
    /**
     * Start date split into year, 1-based month and day. To_Yr and To_Month hold the end date's
     * year and 1-based month; only setEndDateforAPI writes them, and getMeetingRecurrence reads
     * them to bound its scan.
     */
    private int From_yr, From_MM, From_dd, To_Yr, To_Month;
    /**
     * mstart_date is today as dd/MM/yyyy, set once in init and used as the earliest allowed
     * effective start. repeatMeetingSelection holds the recurrence code "0" to "3". edit_type
     * comes from the arguments and is compared with "Single" and "All".
     */
    private String mstart_date, meffective_StartDate, repeatMeetingSelection, edit_type;
    /**
     * Non-null only when editing; init and fillUpdateScheduleMeetingData both read it from the
     * "meeting_detail" argument.
     */
    private MyMeetingData objMeetingData;
    /**
     * Recurrence-day flags last derived from a loaded meeting or a submit; prepareRecuring
     * rewrites it on each submit.
     */
    private ArrayList<Boolean> repeatWeekDay = null;
    /**
     * startDateForApi and endDateForApi use yyyy-MM-dd. startDateForApi is reassigned from the
     * UTC-shifted date each time a meeting is sent, and endDateForApi follows every end-date
     * change.
     */
    private String startDateTime = "", startDateForApi, endDateForApi;
    /**
     * Only fillUpdateScheduleMeetingData sets this to true, after it loads a meeting. It chooses
     * the button label and the update branch of addUpdateScheduleMeeting.
     */
    private boolean isForUpdate = false;
    private FragmentScheduleMeetingBinding mBinding;

    /**
     * Request code for the room-system list dialog, matched in onActivityResult.
     */
    private static final int VIEW_ROOM_SYSTEM_FRAGMENT = 2;
    /**
     * Dial-out entries added through the IP field or loaded from an edited meeting.
     * onActivityResult may swap in the list that the room-system dialog returns.
     */
    private ArrayList<DialOutDetails> mDialOutDetailsList = new ArrayList<>();
    /**
     * Week of the month as text. It is loaded from the edited meeting and refreshed by
     * prepareRecuring for monthly meetings.
     */
    private String repeatWeekNos;
    /**
     * A single bundle reused for every launch of the participant dialog and later handed to
     * MeetingsDataFragment in onSuccessDoneClick. Keys put into it stay there between dialog
     * openings.
     */
    private final Bundle bundle = new Bundle();

    /**
     * True means on. The matching toggle images use the opposite convention: an activated image
     * means the feature is off.
     */
    private Boolean isAudio_on = true, isVideo_on = true;
    /**
     * 0 means off and 1 means on. init copies it from the edited meeting and the recording toggle
     * flips it.
     */
    private int isAutoRecordingOn = 0;
    private Boolean isEmailRecordingToParticipantOn = true;

    /**
     * Seven weekday flags, index 0 for Sunday through 6 for Saturday, shared by the weekly and
     * monthly selectors.
     */
    private final Boolean[] arrWeekDay = new Boolean[7];
    /**
     * Host activity, set in onAttach and cleared in onDetach. Adapters, colours, toasts and
     * dialogs all reach the platform through it.
     */
    private DrawerActivity mDrawerActivity;

    /**
     * Monthly occurrence dates as dd/MM/yyyy. getMeetingRecurrence appends to it, and only the end
     * of setRecurranceText clears it.
     */
    private final ArrayList<String> lstDates = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        // The view is not attached to the container here; the framework adds the returned root
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_schedule_meeting, container, false);

        // Runs before the view is returned and reads colours through mDrawerActivity, which
        // onAttach has already set.
        appendRequiredAstericOnText();

        LogUtil.debugLog(TAG, "Exit onCreateView()");

        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");

        super.onCreate(savedInstanceState);
        // Without this flag the framework does not call onCreateOptionsMenu and
        // onPrepareOptionsMenu for this fragment.
        setHasOptionsMenu(true);

        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);

        // The host must be a DrawerActivity; any other context makes this cast throw
        // ClassCastException.
        mDrawerActivity = (DrawerActivity) context;

        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onDetach() {
        super.onDetach();

        LogUtil.debugLog(TAG, "Enter onDetach()");

        // The cancel handler, invalidToken and setEffectiveStartDate check this field for null
        // before using it.
        mDrawerActivity = null;

        LogUtil.debugLog(TAG, "Exit onDetach()");
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: " + view);

        // Both presenters take this fragment as their view, so their results arrive in the
        // interface callbacks below.
        scheduleMeetingPresenter = new ScheduleMeetingPresenter(this, mDrawerActivity);
        // Kept local because it serves only the consumed-meeting-time request, whose answer
        // arrives in getConsumedMeetingTimeResp.
        PrivateRoomPresenter mPrivateRoomPresenter = new PrivateRoomPresenter(this, mDrawerActivity);

        boolean isTrialUser = Provider.getStorage().isStartedAsTrialUser();
        String roleName = Provider.getStorage().getRoleName();
        boolean cumulativeMeetingTimeOn = Provider.getStorage().getCumulativeMeetingTimeOnOff();
        LogUtil.debugLog(TAG, "onViewCreated(), isTrialUser: " + isTrialUser + ", roleName: " + roleName +
                ", isMultiplePlanOfLicenseFeatureEnabled: true, cumulativeMeetingTimeOn: " + cumulativeMeetingTimeOn);

        // The room-system dial-out entry is always shown.
        mBinding.lblRoomSystem.setVisibility(View.VISIBLE);
        mBinding.roomSystemLl.setVisibility(View.VISIBLE);

        // Remaining cumulative time is fetched only for non-trial users who have cumulative
        // meeting time switched on. Trial status is checked both through the stored flag and
        // through the role name.
        if(!isTrialUser && !"TRIAL_USER".equals(roleName) && cumulativeMeetingTimeOn) {
            boolean isValidLicense = Provider.getStorage().isValidLicence();
            String enterpriseId = Provider.getStorage().getCustomerId();
            String licenseLotId = Provider.getStorage().getLicenseLotId();
            LogUtil.debugLog(TAG, "onViewCreated(), calling getConsumedMeetingTimeDetailsAPI with isValidLicense: " +
                    isValidLicense + ", enterpriseId: " + enterpriseId + ", licenseLotId: " + licenseLotId);

            // The request also needs a valid licence and non-empty enterprise and licence-lot ids.
            // Otherwise no request is made from here, and getConsumedMeetingTimeResp is not
            // triggered.
            if(isValidLicense && !TextUtils.isEmpty(enterpriseId) && !TextUtils.isEmpty(licenseLotId)) {
                mPrivateRoomPresenter.getConsumedMeetingTimeDetails(enterpriseId, licenseLotId);
            }
        }

        // init must come first: it creates the adapters and loads an edited meeting. The title
        // watcher and the recurrence radio listener are attached afterwards, so they do not react
        // to values filled in during loading.
        init();
        initClickListeners();
        // The PIN options are always visible.
        mBinding.layoutPin.setVisibility(View.VISIBLE);

        mBinding.txtmeetingTitle.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            // Runs on every keystroke. The title error hides as soon as any text exists and comes
            // back if the field is emptied. Whitespace-only text counts as non-empty here,
            // although submit-time validation trims it.
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!mBinding.txtmeetingTitle.getText().toString().equals("")) {
                    mBinding.txtDisplayMeetingTitleError.setVisibility(View.GONE);
                } else {
                    mBinding.txtDisplayMeetingTitleError.setVisibility(View.VISIBLE);
                }
            }
        });

        mBinding.spnMins.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter keeps bare values such as "15"; only the displayed TextView gets the
                // " Min" suffix, so getSelectedItem still returns the plain number. The suffix
                // step is skipped when no view is passed.
                TextView v = (TextView) view;
                if (v != null) v.setText(mBinding.spnMins.getSelectedItem().toString() + " Min");
                // Shows the duration error straight away when both spinners read "00".
                validateDuration();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        mBinding.spnhrs.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View view, int position, long arg3) {
                // Works like the minutes spinner: the " Hour" suffix goes on the displayed view
                // only, and the zero-duration check runs again.
                TextView v = (TextView) view;
                if (v != null) v.setText(mBinding.spnhrs.getSelectedItem().toString() + " Hour");
                validateDuration();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {

            }
        });

        mBinding.recurringRadioLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps the checked button to a recurrence code. setRecuringOptionValue recomputes
                // the end date and calls check() on this same button, and RadioGroup ignores
                // check() for an id that is already checked, so the calls do not loop.
                if (mBinding.recurringRadioLayout.getCheckedRadioButtonId() == R.id.rdDaily) {
                    setRecuringOptionValue("1");
                }
                // Weekly: when editing a weekly meeting, its saved days are ticked again. When
                // editing a meeting of another type, the monthly ticks are cleared. For a new
                // meeting, rec_type "0" makes resetWeekdays do nothing, so existing ticks stay.
                if (mBinding.recurringRadioLayout.getCheckedRadioButtonId() == R.id.rdWeekly) {
                    setRecuringOptionValue("2");
                    if (objMeetingData != null) {
                        if (objMeetingData.getRecurrence_type() == Integer.parseInt(UIConstants.REC_WEEKLY)) {
                            resetWeekdays(false, objMeetingData.getRecurrence_day(), "2");
                        } else {
                            resetWeekdays(false, null, "3");
                        }
                    } else {
                        resetWeekdays(false, null, "0");
                    }
                }
                // Monthly mirrors the weekly case. The saved monthly day is restored for a monthly
                // meeting, the weekly ticks are cleared for any other edited meeting, and nothing
                // is reset for a new one.
                if (mBinding.recurringRadioLayout.getCheckedRadioButtonId() == R.id.rdMonthly) {
                    setRecuringOptionValue("3");
                    if (objMeetingData != null) {
                        if (objMeetingData.getRecurrence_type() == Integer.parseInt(UIConstants.REC_MONTHLY)) {
                            resetWeekdays(false, objMeetingData.getRecurrence_day(), "3");
                        } else {
                            resetWeekdays(false, null, "2");
                        }
                    } else {
                        resetWeekdays(false, null, "0");
                    }
                }
            }
        });

        // Both methods attach handlers for taps on a field's end icon: one adds a participant
        // email, the other a dial-out IP address.
        touchListeners();
        addIpSIPAddressListener();

        mBinding.spnWeeks.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // A different week number changes which dates match, so the occurrence summary is
                // rebuilt.
                setRecurranceText();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        mBinding.spnrStartTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        });

        LogUtil.debugLog(TAG, "Exit onViewCreated()");
    }

    private void init() {
        LogUtil.debugLog(TAG, "Enter init()");

        // Each fill method except the participants one also installs its adapter on the matching
        // spinner.
        adapter = fill_ParticipantsDropdown();
        hrs_adapter = fill_HoursDropdown();
        minutes_adapter = fill_MinutesDropdown();
        weekNos_adapter = fill_WeeksDropdown();
        startTime_adapter = fillStartTimeDropdown();

        // Preselects the start-time slot that Utils reports for the current time.
        mBinding.spnrStartTime.setSelection(startTime_adapter.getPosition(Utils.getCurrentStartTimeSlot()));
        // New meetings default to 15 minutes; the hours spinner stays on its first item.
        mBinding.spnMins.setSelection(minutes_adapter.getPosition("15"));
        // Sets all seven flags to false before any selection is copied into them. A new Boolean[]
        // holds nulls, and repeateWeekDaytoCSV calls toString on every element.
        Arrays.fill(arrWeekDay, false);

        // Display dates use dd/MM/yyyy and API dates use yyyy-MM-dd; every parser in this class
        // expects the display form.
        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
        SimpleDateFormat sdf_forapi = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        Date d1 = new Date();

        mstart_date = sdf.format(d1);

        mBinding.txtStartdate.setText(mstart_date);

        // Takes the current hour and minute as 24-hour text, then shifts them 30 minutes ahead. At
        // 14:45 the minute sum is 75, which reaches 60, so the hour becomes 15 and the minute 15.
        String Start_Hour = time
                .format(d1.getTime()).split(":")[0];

        String Start_Minute = time
                .format(d1.getTime()).split(":")[1].split(" ")[0];

        if ((Integer.parseInt(Start_Minute) + 30) >= 60) {
            Start_Hour = String.valueOf(Integer.parseInt(Start_Hour) + 1);
        }

        // Reached only between 23:30 and 23:59, when the shifted hour becomes 24. The start date
        // text and d1 move to tomorrow, so every field set later describes the next day.
        if (Start_Hour.equals("24")) {
            Calendar c = Calendar.getInstance();
            c.add(Calendar.DATE, 1);
            mBinding.txtStartdate.setText(sdf.format(c.getTime()));
            d1 = c.getTime();
        }
        if ((Integer.parseInt(Start_Minute) + 30) >= 60) {
            Start_Minute = String.valueOf((Integer.parseInt(Start_Minute) + 30) - 60);
        } else {
            Start_Minute = String.valueOf(Integer.parseInt(Start_Minute) + 30);
        }

        // Taken from d1, which may already be tomorrow, so it matches the text set above.
        startDateForApi = sdf_forapi.format(d1);
        meffective_StartDate = mBinding.txtStartdate.getText().toString();

        // Calendar months are 0-based, hence the +1 for From_MM.
        Calendar current_calendar = new GregorianCalendar();
        current_calendar.setTime(d1);
        From_yr = current_calendar.get(Calendar.YEAR);
        From_MM = current_calendar.get(Calendar.MONTH) + 1;
        From_dd = current_calendar.get(Calendar.DAY_OF_MONTH);
        LogUtil.debugLog(TAG, "init(), [From_yr]: " + From_yr + ", [From_MM]: " + From_MM + ", [From_dd]: " + From_dd);

        // An edit is recognised by a "meeting_detail" parcelable in the arguments. Its
        // auto-recording value replaces the default of 0.
        if (getArguments() != null && getArguments().getParcelable("meeting_detail") != null) {
            objMeetingData = getArguments().getParcelable("meeting_detail");
            isAutoRecordingOn = (objMeetingData.isAutomaticRecording());
        } else {
            objMeetingData = null;
        }

        // The form starts as non-recurring: the end date equals the start date shown above, and
        // the end-date and weekday controls are hidden. This call parses txtStartdate, so it must
        // come after that text is set.
        setRecuringOptionValue("0");

        // Use the current date as the default date in the picker
        final Calendar c = Calendar.getInstance();
        // These hold today's values, not the start date, which may have rolled over to tomorrow.
        year = c.get(Calendar.YEAR);
        day = c.get(Calendar.DAY_OF_MONTH);

        // The PIN option starts enabled at full opacity but unticked, with its label greyed. The
        // invite-with-PIN row stays hidden until PIN is turned on.
        mBinding.layoutUsePin.setEnabled(true);
        mBinding.layoutUsePin.setAlpha(1);
        mBinding.layoutUsePin.setActivated(false);
        isUsePinChecked(false);

        mBinding.layoutInviteWithPin.setVisibility(View.GONE);

        // Needs the adapters created above for getPosition. For an edit it overwrites title,
        // dates, duration, recurrence and toggles.
        fillUpdateScheduleMeetingData();

        mBinding.txtMeetingsetting.setActivated(false);

        // isForUpdate is known only after the load above.
        if (isForUpdate) {
            mBinding.fScheduleMeetingBtnSchedule.setText(getString(R.string.scheduleMeeting_btnUpdate_text));
        } else {
            mBinding.fScheduleMeetingBtnSchedule.setText(getString(R.string.scheduleMeeting_btnSchedule_text));
        }
        // Paints the recording and email toggles from the current field values.
        moreSettingOptionOnOFF();

        // The recording row is hidden when the stored recording-enable state is false.
        if (!Provider.getStorage().getRecordingEnableState()) {
            mBinding.relLayoutRecordingOnOff.setVisibility(View.GONE);
        }

        // Auto-lock state is loaded only when editing. A ParseException from the time calculation
        // is printed, and the checkbox keeps its layout state.
        if (objMeetingData != null) {
            try {
                handleAutoLockOptions();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        LogUtil.debugLog(TAG, "Exit init()");
    }

    private void initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()");

        // Every listener points to onClick. Each weekday registers both its row and its tick
        // image, and both ids toggle the same image.
        mBinding.txtStartdate.setOnClickListener(this);
        mBinding.txtEndDate.setOnClickListener(this);
        mBinding.lblViewparticipants.setOnClickListener(this);
        mBinding.lblViewIpAddress.setOnClickListener(this);
        mBinding.fScheduleMeetingBtnSchedule.setOnClickListener(this);
        mBinding.fScheduleMeetingBtnCancel.setOnClickListener(this);
        mBinding.imgAudioOnOff.setOnClickListener(this);
        mBinding.imgVideoOnOff.setOnClickListener(this);
        mBinding.imgHostSettingOnOff.setOnClickListener(this);
        mBinding.imgRecordingOnOff.setOnClickListener(this);
        mBinding.imgEmailRecordedMeetingOnOff.setOnClickListener(this);
        mBinding.imgRecurringCheckBox.setOnClickListener(this);
        mBinding.layoutBack.setOnClickListener(this);
        mBinding.layoutMeetingSettingCollapse.setOnClickListener(this);
        mBinding.txtMeetingsetting.setOnClickListener(this);
        mBinding.imgMeetingSettingArrow.setOnClickListener(this);

        mBinding.relLayoutSunday.setOnClickListener(this);
        mBinding.relLayoutMonday.setOnClickListener(this);
        mBinding.relLayoutTuesday.setOnClickListener(this);
        mBinding.relLayoutWednesday.setOnClickListener(this);
        mBinding.relLayoutThursday.setOnClickListener(this);
        mBinding.relLayoutFriday.setOnClickListener(this);
        mBinding.relLayoutSaturday.setOnClickListener(this);
        mBinding.relLayoutMonthlySunday.setOnClickListener(this);
        mBinding.relLayoutMonthlyMonday.setOnClickListener(this);
        mBinding.relLayoutMonthlyTuesday.setOnClickListener(this);
        mBinding.relLayoutMonthlyWednesday.setOnClickListener(this);
        mBinding.relLayoutMonthlyThursday.setOnClickListener(this);
        mBinding.relLayoutMonthlyFriday.setOnClickListener(this);
        mBinding.relLayoutMonthlySaturday.setOnClickListener(this);

        mBinding.imgSundayChecked.setOnClickListener(this);
        mBinding.imgMondayChecked.setOnClickListener(this);
        mBinding.imgTuesdayChecked.setOnClickListener(this);
        mBinding.imgWednesdayChecked.setOnClickListener(this);
        mBinding.imgThursdayChecked.setOnClickListener(this);
        mBinding.imgFridayChecked.setOnClickListener(this);
        mBinding.imgSaturdayChecked.setOnClickListener(this);

        mBinding.imgMonthlySundayChecked.setOnClickListener(this);
        mBinding.imgMonthlyMondayChecked.setOnClickListener(this);
        mBinding.imgMonthlyTuesdayChecked.setOnClickListener(this);
        mBinding.imgMonthlyWednesdayChecked.setOnClickListener(this);
        mBinding.imgMonthlyThursdayChecked.setOnClickListener(this);
        mBinding.imgMonthlyFridayChecked.setOnClickListener(this);
        mBinding.imgMonthlySaturdayChecked.setOnClickListener(this);
        mBinding.layoutRecurringCheckbox.setOnClickListener(this);

        mBinding.layoutUsePin.setOnClickListener(this);
        mBinding.layoutInviteWithPin.setOnClickListener(this);
        mBinding.imgAutoLockCheckBox.setOnClickListener(this);
        // Taps on the background containers only dismiss the keyboard.
        mBinding.rootContainer.setOnClickListener(this);
        mBinding.rootContainerUnderScroll.setOnClickListener(this);

        LogUtil.debugLog(TAG, "Exit initClickListeners()");
    }

    private void showDatePicker() {
        LogUtil.debugLog(TAG, "Enter showDatePicker()");

        DatePickerFragment frag = new DatePickerFragment();
        // The picker's minimum is today, stored with a 0-based month.
        Bundle args = setMinimumdate(new Bundle(), "StartDate");
        LogUtil.debugLog(TAG, "showDatePicker() [mBinding.txtStartdate] " + mBinding.txtStartdate);
        if (!mBinding.txtStartdate.equals("")) {
            // dd/MM/yyyy text splits into [day, month, year], which are passed in year, month, day
            // order; the month keeps the number written in the text.
            String[] emails = mBinding.txtStartdate.getText().toString().split("/");
            args = setSelectedDate(args, emails[2], emails[1], emails[0]);
        } else {
            args = setSelectedDate(args, null, null, null);
        }

        frag.setArguments(args);
        // The chosen date arrives in ondate.
        frag.setCallBack(ondate);
        frag.show(mDrawerActivity.getSupportFragmentManager(), "Date Picker");

        LogUtil.debugLog(TAG, "Exit showDatePicker()");
    }


    /**
     * Receives the chosen start date. The display text pads the day but not the month, so day 5 of
     * month 3 becomes "05/3/" followed by the year; the lenient dd/MM/yyyy parser still reads it.
     */
    DatePickerDialog.OnDateSetListener ondate = new DatePickerDialog.OnDateSetListener() {

        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            LogUtil.debugLog(TAG, "Enter onDateSet() [view, year, monthOfYear, dayOfMonth]: " + view + "," + year + "," + monthOfYear + "," + dayOfMonth);

            String date = (String.valueOf(dayOfMonth).length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth)) + "/" + (monthOfYear + 1) + "/" + year;
            // The API form leaves the month unpadded, for example the year followed by "-3-05".
            // addUpdateScheduleMeeting replaces startDateForApi with a padded value before
            // sending.
            String forApi_date = String.valueOf(year) + "-" + (monthOfYear + 1) + "-" + (String.valueOf(dayOfMonth).length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth));
            startDateForApi = forApi_date;
            mBinding.txtStartdate.setText(date);
            // Spinner items are "HH:mm", so splitting on the colon gives the hour and the minute.
            int selected_hours = Integer.parseInt(mBinding.spnrStartTime.getSelectedItem().toString().split(":")[0].trim());
            int selected_min = Integer.parseInt(mBinding.spnrStartTime.getSelectedItem().toString().split(":")[1].trim());
            // The new date stays in the field either way. Only a start time that is still valid
            // for that date updates From_*, startDateTime and the end date. If today is chosen and
            // the slot has passed, the start-time error stays shown and the rest is skipped.
            if (validateStartTime(date, selected_hours, selected_min)) {
                From_yr = year;
                From_MM = (monthOfYear + 1); // get is 0 based it has to add one
                // day is updated here too; year keeps the value set in init.
                From_dd = day = dayOfMonth;
                startDateTime = UIUtil.convertTo24HourDate(mBinding.txtStartdate.getText().toString(), mBinding.spnrStartTime.getSelectedItem().toString());

                // The end date resets to the new start date, so an end date chosen earlier is
                // dropped. For a new meeting it stays equal to the start date.
                mBinding.txtEndDate.setText(date);
                endDateForApi = setEndDateforAPI(date);
                // When editing a recurring meeting, its type is applied again, which pushes the
                // end date forward from the new start by that type's span.
                if (objMeetingData != null) {
                    if (objMeetingData.getRecurrence_type() > 0) {
                        setRecuringOptionValue(String.valueOf(objMeetingData.getRecurrence_type()));
                    }
                }
            }
            LogUtil.debugLog(TAG, "Exit onDateSet()");

        }
    };

    /**
     * Receives the chosen end date. setEndDateforAPI also stores To_Yr and To_Month, and the
     * monthly occurrence summary is then rebuilt from them.
     */
    DatePickerDialog.OnDateSetListener ondate_to = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            LogUtil.debugLog(TAG, "Enter onDateSet() [view, year, monthOfYear, dayOfMonth]: " + view + "," + year + "," + monthOfYear + "," + dayOfMonth);

            String date = (String.valueOf(dayOfMonth).length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth)) + "/" + (monthOfYear + 1) + "/" + year;
            endDateForApi = setEndDateforAPI(date);
            mBinding.txtEndDate.setText(date);
            setRecurranceText();

            LogUtil.debugLog(TAG, "Exit onDateSet() returned: " + date);
        }
    };

    private void showDatePicker_To() {
        LogUtil.debugLog(TAG, "Enter showDatePicker_To()");

        DatePickerFragment frag = new DatePickerFragment();
        // The end picker cannot go earlier than the start date. From_MM is 1-based, and
        // setMinimumdate subtracts one.
        Bundle args = setMinimumdate(new Bundle(), "EndDate");
        if (!mBinding.txtStartdate.getText().toString().equals("")) {
            // Preselects the date already in the end field.
            String[] emails = mBinding.txtEndDate.getText().toString().split("/");
            args = setSelectedDate(args, emails[2], emails[1], emails[0]);
        } else {
            args = setSelectedDate(args, String.valueOf(From_yr), String.valueOf(From_MM), String.valueOf(From_dd));
        }
        frag.setArguments(args);
        frag.setCallBack(ondate_to);
        frag.show(mDrawerActivity.getSupportFragmentManager(), "Date Picker");

        LogUtil.debugLog(TAG, "Exit showDatePicker_To()");
    }

    /**
     * Only today's date is checked against the clock: an earlier slot fails and shows the
     * start-time error, and any other date passes. With the time now 14:20, 14:15 fails on the
     * minute test, 14:20 passes, and 13:59 fails on the hour test.
     */
    private boolean validateStartTime(String Date, int selected_hours, int selected_min) {
        LogUtil.debugLog(TAG, "Enter validateStartTime() [date, hourOfDay, minute]: " + Date + "," + selected_hours + "," + selected_min);

        boolean isValid = true;
        // Hidden first, so a passing check also clears an older error.
        mBinding.txtStartTimeError.setVisibility(View.GONE);
        Calendar calendar = Calendar.getInstance();
        int currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        int currentMinute = calendar.get(Calendar.MINUTE);
        if (isStartDateEqualsToCurrentDate(Date)) {
            if (selected_hours < currentHour) {
                isValid = false;
                mBinding.txtStartTimeError.setVisibility(View.VISIBLE);
            } else {
                if (selected_hours == currentHour) {
                    if (selected_min < currentMinute) {
                        isValid = false;
                        mBinding.txtStartTimeError.setVisibility(View.VISIBLE);
                    }
                }
            }
        } else {
            isValid = true;
        }

        LogUtil.debugLog(TAG, "Exit validateStartTime() returned: " + isValid);
        return isValid;
    }

    /**
     * Both sides go through ConvertToDateTime, so padded and unpadded forms of the same day, such
     * as "05/3/" and "05/03/" with the same year, compare equal as local-midnight Dates.
     */
    private boolean isStartDateEqualsToCurrentDate(String date) {
        LogUtil.debugLog(TAG, "Enter isStartDateEqualsToCurrentDate() [date]: " + date);

        boolean isValid = false;
        Date startDate = ConvertToDateTime(date);
        Calendar cal = Calendar.getInstance();
        int todayDate = cal.get(Calendar.DAY_OF_MONTH);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentYear = cal.get(Calendar.YEAR);
        String today = (String.valueOf(todayDate).length() == 1 ? "0" + todayDate : String.valueOf(todayDate)) + "/" + (String.valueOf(currentMonth).length() == 1 ? "0" + currentMonth : String.valueOf(currentMonth)) + "/" + (String.valueOf(currentYear));
        Date todayDates = ConvertToDateTime(today);
        if (startDate.equals(todayDates)) {
            isValid = true;
        }

        LogUtil.debugLog(TAG, "Exit isStartDateEqualsToCurrentDate() returned: " + isValid);
        return isValid;
    }

    @Override
    public void onClick(View v) {
        LogUtil.debugLog(TAG, "Enter onClick()");

        // Handles every view registered in initClickListeners; an id with no case falls to default
        // and does nothing.
        switch (v.getId()) {
            case R.id.txtStartdate:
                showDatePicker();
                break;

            case R.id.txtEndDate:
                showDatePicker_To();
                break;

            case R.id.lblViewparticipants:
                showInviteParticipantSelection(new AddParticipantDialogFragment());
                break;

            case R.id.lblViewIpAddress:
                showViewAddedIPOrSIPAddress();
                break;

            case R.id.f_schedule_meeting_btn_schedule:
                // All error labels are hidden before validating, so afterwards only the failure
                // found by validateScheduleMeeting is shown.
                mBinding.txtDisplayMeetingTitleError.setVisibility(View.GONE);
                mBinding.txtDisplayMeetingDescriptionError.setVisibility(View.GONE);
                mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
                mBinding.layoutdurationError.setVisibility(View.GONE);
                mBinding.txtStartTimeError.setVisibility(View.GONE);
                mBinding.txtLockTimeError.setVisibility(View.GONE);
                addUpdateScheduleMeeting();
                break;

            case R.id.f_schedule_meeting_btn_cancel:
            // Cancel and the back layout both leave through the host's back handling.
            case R.id.layoutBack:
                LogUtil.debugLog(TAG, "onClick() - Cancel, mDrawerActivity: " + mDrawerActivity);
                if (mDrawerActivity != null) {
                    mDrawerActivity.onBackPressed();
                }
                break;

            case R.id.imgAudioOnOff:
                // Activated means muted. The first tap activates the image and sets isAudio_on to
                // false.
                v.setActivated(!v.isActivated());
                isAudio_on = !v.isActivated();
                break;

            case R.id.imgVideoOnOff:
                v.setActivated(!v.isActivated());
                isVideo_on = !v.isActivated();
                break;

            case R.id.imgHostSettingOnOff:
                // Only the image state is kept; it is read and negated when the meeting is sent.
                v.setActivated(!v.isActivated());
                break;

            case R.id.imgRecordingOnOff:
                // Flips between 0 and 1, then repaints. moreSettingOptionOnOFF shows the image
                // activated while the value is 0.
                isAutoRecordingOn = (isAutoRecordingOn == 0) ? 1 : 0;
                moreSettingOptionOnOFF();
                break;

            case R.id.imgEmailRecordedMeetingOnOff:
                isEmailRecordingToParticipantOn = !isEmailRecordingToParticipantOn;
                moreSettingOptionOnOFF();
                break;

            case R.id.imgRecurringCheckBox:
            case R.id.layoutRecurringCheckbox:
                final View rView = v;
                // Only the tapped view, image or surrounding layout, changes its activated state,
                // and that state picks the branch. Turning recurrence on always starts at daily,
                // with the end date pushed forward by the daily span. Turning it off goes back to
                // non-recurring, which sets the end date back to the start date.
                rView.setActivated(!rView.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                UiUtils.dismissSoftKeyboard(mDrawerActivity);
                if (rView.isActivated()) {
                    mBinding.layoutRecurringMeetingShow.setVisibility(View.VISIBLE);
                    mBinding.recurringRadioLayout.check(R.id.rdDaily);
                    mBinding.lblRecurringTitle.setTextColor(getResources().getColor(R.color.dark_black));
                    setRecuringOptionValue("1");
                    setVisibleWeekdays(false, "1");
                } else {
                    mBinding.layoutRecurringMeetingShow.setVisibility(View.GONE);
                    setRecuringOptionValue("0");
                    mBinding.lblRecurringTitle.setTextColor(getResources().getColor(R.color.grey_color));
                }
                break;

            case R.id.layoutMeetingSettingCollapse:
            case R.id.txtMeetingsetting:
            case R.id.imgMeetingSettingArrow:
                // The tapped view's own activated state decides whether the settings panel opens;
                // each of the three ids keeps its own state.
                v.setActivated(!v.isActivated());
                if (v.isActivated()) {
                    mBinding.layoutMeetingSettings.setVisibility(View.VISIBLE);
                    mBinding.layoutMeetingSettings.requestFocus();
                } else {
                    mBinding.layoutMeetingSettings.setVisibility(View.GONE);
                }
                break;

            // Weekly days toggle independently, so any number can be ticked. The weekday error is
            // hidden as soon as one is touched.
            case R.id.relLayoutSunday:
            case R.id.imgSundayChecked:
                final View sunchek = mBinding.imgSundayChecked;
                sunchek.setActivated(!sunchek.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            case R.id.relLayoutMonday:
            case R.id.imgMondayChecked:
                final View monChek = mBinding.imgMondayChecked;
                monChek.setActivated(!monChek.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            case R.id.relLayoutTuesday:
            case R.id.imgTuesdayChecked:
                final View tuesDayChek = mBinding.imgTuesdayChecked;
                tuesDayChek.setActivated(!tuesDayChek.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            case R.id.relLayoutWednesday:
            case R.id.imgWednesdayChecked:
                final View wednesdayChek = mBinding.imgWednesdayChecked;
                wednesdayChek.setActivated(!wednesdayChek.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            case R.id.relLayoutThursday:
            case R.id.imgThursdayChecked:
                final View thursdayChk = mBinding.imgThursdayChecked;
                thursdayChk.setActivated(!thursdayChk.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            case R.id.relLayoutFriday:
            case R.id.imgFridayChecked:
                final View fridayChek = mBinding.imgFridayChecked;
                fridayChek.setActivated(!fridayChek.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            case R.id.relLayoutSaturday:
            case R.id.imgSaturdayChecked:
                final View satCheck = mBinding.imgSaturdayChecked;
                satCheck.setActivated(!satCheck.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                break;

            // Monthly days work as a single choice: the tapped day flips and every other monthly
            // day is cleared, so at most one stays ticked. The effective start date and the
            // occurrence summary are then recomputed. Both call getMeetingRecurrence, and
            // setRecurranceText, which runs second, clears lstDates afterwards.
            case R.id.relLayoutMonthlySunday:
            case R.id.imgMonthlySundayChecked:
                final View monthSunCheck = mBinding.imgMonthlySundayChecked;
                monthSunCheck.setActivated(!monthSunCheck.isActivated());

                mBinding.imgMonthlyMondayChecked.setActivated(false);
                mBinding.imgMonthlyTuesdayChecked.setActivated(false);
                mBinding.imgMonthlyWednesdayChecked.setActivated(false);
                mBinding.imgMonthlyThursdayChecked.setActivated(false);
                mBinding.imgMonthlyFridayChecked.setActivated(false);
                mBinding.imgMonthlySaturdayChecked.setActivated(false);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            // Same single-choice handling as Sunday; the remaining monthly days below follow the
            // same pattern.
            case R.id.relLayoutMonthlyMonday:
            case R.id.imgMonthlyMondayChecked:
                mBinding.imgMonthlySundayChecked.setActivated(false);
                final View monthMonCheck = mBinding.imgMonthlyMondayChecked;
                monthMonCheck.setActivated(!monthMonCheck.isActivated());
                mBinding.imgMonthlyTuesdayChecked.setActivated(false);
                mBinding.imgMonthlyWednesdayChecked.setActivated(false);
                mBinding.imgMonthlyThursdayChecked.setActivated(false);
                mBinding.imgMonthlyFridayChecked.setActivated(false);
                mBinding.imgMonthlySaturdayChecked.setActivated(false);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            case R.id.relLayoutMonthlyTuesday:
            case R.id.imgMonthlyTuesdayChecked:
                mBinding.imgMonthlySundayChecked.setActivated(false);
                mBinding.imgMonthlyMondayChecked.setActivated(false);
                final View montlyTuesCheck = mBinding.imgMonthlyTuesdayChecked;
                montlyTuesCheck.setActivated(!montlyTuesCheck.isActivated());
                mBinding.imgMonthlyWednesdayChecked.setActivated(false);
                mBinding.imgMonthlyThursdayChecked.setActivated(false);
                mBinding.imgMonthlyFridayChecked.setActivated(false);
                mBinding.imgMonthlySaturdayChecked.setActivated(false);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            case R.id.relLayoutMonthlyWednesday:
            case R.id.imgMonthlyWednesdayChecked:
                mBinding.imgMonthlySundayChecked.setActivated(false);
                mBinding.imgMonthlyMondayChecked.setActivated(false);
                mBinding.imgMonthlyTuesdayChecked.setActivated(false);
                final View monthlyWedCheck = mBinding.imgMonthlyWednesdayChecked;
                monthlyWedCheck.setActivated(!monthlyWedCheck.isActivated());
                mBinding.imgMonthlyThursdayChecked.setActivated(false);
                mBinding.imgMonthlyFridayChecked.setActivated(false);
                mBinding.imgMonthlySaturdayChecked.setActivated(false);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            case R.id.relLayoutMonthlyThursday:
            case R.id.imgMonthlyThursdayChecked:
                mBinding.imgMonthlySundayChecked.setActivated(false);
                mBinding.imgMonthlyMondayChecked.setActivated(false);
                mBinding.imgMonthlyTuesdayChecked.setActivated(false);
                mBinding.imgMonthlyWednesdayChecked.setActivated(false);
                final View monthlyThurCheck = mBinding.imgMonthlyThursdayChecked;
                monthlyThurCheck.setActivated(!monthlyThurCheck.isActivated());
                mBinding.imgMonthlyFridayChecked.setActivated(false);
                mBinding.imgMonthlySaturdayChecked.setActivated(false);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            case R.id.relLayoutMonthlyFriday:
            case R.id.imgMonthlyFridayChecked:
                mBinding.imgMonthlySundayChecked.setActivated(false);
                mBinding.imgMonthlyMondayChecked.setActivated(false);
                mBinding.imgMonthlyTuesdayChecked.setActivated(false);
                mBinding.imgMonthlyWednesdayChecked.setActivated(false);
                mBinding.imgMonthlyThursdayChecked.setActivated(false);
                final View monthlyFri = mBinding.imgMonthlyFridayChecked;
                monthlyFri.setActivated(!monthlyFri.isActivated());
                mBinding.imgMonthlySaturdayChecked.setActivated(false);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            case R.id.relLayoutMonthlySaturday:
            case R.id.imgMonthlySaturdayChecked:
                mBinding.imgMonthlySundayChecked.setActivated(false);
                mBinding.imgMonthlyMondayChecked.setActivated(false);
                mBinding.imgMonthlyTuesdayChecked.setActivated(false);
                mBinding.imgMonthlyWednesdayChecked.setActivated(false);
                mBinding.imgMonthlyThursdayChecked.setActivated(false);
                mBinding.imgMonthlyFridayChecked.setActivated(false);
                final View monthlySatCheck = mBinding.imgMonthlySaturdayChecked;
                monthlySatCheck.setActivated(!monthlySatCheck.isActivated());
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                setEffectiveStartDate();
                setRecurranceText();
                break;

            case R.id.root_container:
            case R.id.root_container_under_scroll:
                UiUtils.dismissSoftKeyboard(mDrawerActivity);
                break;

            // The lock-time field is editable only while the checkbox is ticked. Unticking also
            // hides the lock-time error so an old message does not stay.
            case R.id.img_auto_lock_CheckBox:
                final View autoLock = v;
                autoLock.setActivated(!autoLock.isActivated());
                mBinding.etAutoLockTime.setEnabled(autoLock.isActivated());
                if (!autoLock.isActivated()) {
                    mBinding.txtLockTimeError.setVisibility(View.GONE);
                }
                break;

            case R.id.layout_use_pin:
                final View layoutUsePin = v;
                // Turning PIN on reveals the invite-with-PIN row and turning it off hides it. The
                // row is set activated in both branches.
                layoutUsePin.setActivated(!layoutUsePin.isActivated());
                isUsePinChecked(layoutUsePin.isActivated());
                if (layoutUsePin.isActivated()) {
                    mBinding.layoutInviteWithPin.setVisibility(View.VISIBLE);
                    mBinding.layoutInviteWithPin.setActivated(true);
                } else {
                    mBinding.layoutInviteWithPin.setVisibility(View.GONE);
                    mBinding.layoutInviteWithPin.setActivated(true);
                }
                break;

            case R.id.layout_invite_with_pin:
                final View layoutInviteWithPin = v;
                layoutInviteWithPin.setActivated(!layoutInviteWithPin.isActivated());
                // Only the label colour changes here; addUpdateScheduleMeeting sends the activated
                // state itself.
                isIncludePinInviteMailChecked(layoutInviteWithPin.isActivated());
                break;

            default:
                break;
        }

        LogUtil.debugLog(TAG, "Exit onClick()");
    }

    private void showViewAddedIPOrSIPAddress() {
        LogUtil.debugLog(TAG, "Enter showViewAddedIPOrSIPAddress()");

        // A new bundle carries the current list under "popup_dial_out". The dialog's edited list
        // comes back through onActivityResult.
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("popup_dial_out", mDialOutDetailsList);

        ViewRoomSystemFragment newFragment = new ViewRoomSystemFragment();
        newFragment.setArguments(bundle);
        newFragment.setTargetFragment(this, VIEW_ROOM_SYSTEM_FRAGMENT);
        newFragment.show(mDrawerActivity.getSupportFragmentManager(), ViewRoomSystemFragment.Companion.getTAG());
        // Back presses and outside taps do not dismiss this dialog.
        newFragment.setCancelable(false);

        LogUtil.debugLog(TAG, "Exit showViewAddedIPOrSIPAddress()");
    }

    /**
     * Checks fields in a fixed order and stops at the first failure, showing only that field's
     * error: title, duration, start time, participants, then the auto-lock minutes. The weekday
     * test runs last, and only if everything else passed.
     */
    private boolean validateScheduleMeeting() {
        LogUtil.debugLog(TAG, "Enter validateScheduleMeeting()");

        boolean isFormValidated = false;
        // The start slot is parsed as "HH:mm" into hour and minute.
        int selected_hours = Integer.parseInt(mBinding.spnrStartTime.getSelectedItem().toString().split(":")[0].trim());
        int selected_min = Integer.parseInt(mBinding.spnrStartTime.getSelectedItem().toString().split(":")[1].trim());
        // arrWeekDay is refreshed from the checkboxes for the current recurrence, weekly or
        // monthly. For daily or never it keeps its older values, and the weekday test below is
        // skipped.
        if ("2".equals(repeatMeetingSelection)) {
            fillWeekdaysArray();
        }

        if ("3".equals(repeatMeetingSelection)) {
            fillMonthlyWeekdaysArray();
        }


        mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
        // The title must contain something other than whitespace.
        if (!TextUtils.isEmpty(mBinding.txtmeetingTitle.getText().toString()) && mBinding.txtmeetingTitle.getText().toString().trim().length() > 0) {

            // validateDuration shows its own error when it fails.
            if (validateDuration()) {
                // validateStartTime also shows its own error, so this branch only records the
                // result.
                if (validateStartTime(mBinding.txtStartdate.getText().toString(), selected_hours, selected_min)) {
                    if (add_participants != null && add_participants.size() > 0) {
                        // A ticked auto-lock needs some text in the minutes field; only emptiness
                        // is checked here.
                        if (mBinding.imgAutoLockCheckBox.isActivated()) {
                            if (!TextUtils.isEmpty(mBinding.etAutoLockTime.getText().toString()) && mBinding.etAutoLockTime.getText().toString().trim().length() > 0) {
                                isFormValidated = true;
                            } else {
                                isFormValidated = false;
                                mBinding.txtDisplayMeetingTitleError.setVisibility(View.GONE);
                                mBinding.txtDisplayMeetingDescriptionError.setVisibility(View.GONE);
                                mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
                                mBinding.layoutdurationError.setVisibility(View.GONE);
                                mBinding.txtLockTimeError.setVisibility(View.VISIBLE);
                                mBinding.etAutoLockTime.requestFocus();
                            }
                        } else {
                            isFormValidated = true;
                        }
                    } else {
                        isFormValidated = false;
                        mBinding.txtDisplayMeetingTitleError.setVisibility(View.GONE);
                        mBinding.txtDisplayMeetingDescriptionError.setVisibility(View.GONE);
                        mBinding.txtDisplayInviteParticipantError.setVisibility(View.VISIBLE);
                        mBinding.layoutdurationError.setVisibility(View.GONE);
                        mBinding.txtLockTimeError.setVisibility(View.GONE);
                        mBinding.txtAddMoreParticipant.requestFocus();
                    }
                } else {
                    isFormValidated = false;
                }
            } else {
                isFormValidated = false;
                mBinding.txtDisplayMeetingTitleError.setVisibility(View.GONE);
                mBinding.txtDisplayMeetingDescriptionError.setVisibility(View.GONE);
                mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
                mBinding.txtLockTimeError.setVisibility(View.GONE);
            }

        } else {
            isFormValidated = false;
            mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
            mBinding.txtDisplayMeetingTitleError.setVisibility(View.VISIBLE);
            mBinding.txtmeetingTitle.requestFocus();
            mBinding.txtDisplayMeetingDescriptionError.setVisibility(View.GONE);
            mBinding.layoutdurationError.setVisibility(View.GONE);
            mBinding.txtLockTimeError.setVisibility(View.GONE);
        }


        // Weekly and monthly meetings need at least one ticked day.
        if (!Arrays.asList(arrWeekDay).contains(true) && isFormValidated && ("2".equals(repeatMeetingSelection) || "3".equals(repeatMeetingSelection))) {
            isFormValidated = false;
            mBinding.txtweekdaySelectionError.setVisibility(View.VISIBLE);
            mBinding.imgRecurringCheckBox.requestFocus();
            UiUtils.dismissSoftKeyboard(mDrawerActivity);
        }
        LogUtil.debugLog(TAG, "Exit validateScheduleMeeting() returned: " + isFormValidated);

        return isFormValidated;
    }

    private void handleAutoLockOptions() throws ParseException {
        LogUtil.debugLog(TAG, "Enter handleAutoLockOptions()");

        // Only the first auto-lock entry is used. lockAfter is stored in seconds and shown as
        // whole minutes, so 90 becomes 1.
        if (!(objMeetingData.getAutoLockDetails().isEmpty())) {
            boolean isAutoLockOn = objMeetingData.getAutoLockDetails().get(0).getLockStatus();
            mBinding.imgAutoLockCheckBox.setActivated(isAutoLockOn);
            int timeInSeconds = objMeetingData.getAutoLockDetails().get(0).getLockAfter();
            int timeInMinutes = timeInSeconds / 60;
            mBinding.etAutoLockTime.setText(String.valueOf(timeInMinutes));
        }
        boolean isModifiable;
        // Time until the meeting starts, divided down to whole minutes and truncated: a start 30
        // seconds away gives 0, which already counts as started.
        int timeLeftToStartMeetingInMinutes = (int) (Utils.getTimeDiffrence(objMeetingData.getStart_date(), objMeetingData.getStart_time()) / 1000 / 60); // time left to meeting start time
        if (timeLeftToStartMeetingInMinutes > 0) {
            LogUtil.debugLog(TAG, "meeting start time is yet to come. Can change autoLock status.");
            isModifiable = true;
        } else {
            LogUtil.debugLog(TAG, "meeting start time has passed. Cannot change autoLock status.");
            isModifiable = false;
        }
        // Once the meeting has started, the checkbox is disabled. The minutes field is editable
        // only when the box is both ticked and enabled.
        mBinding.imgAutoLockCheckBox.setEnabled(isModifiable);
        mBinding.etAutoLockTime.setEnabled(mBinding.imgAutoLockCheckBox.isActivated() && mBinding.imgAutoLockCheckBox.isEnabled());

        LogUtil.debugLog(TAG, "Exit handleAutoLockOptions()");
    }

    private void addUpdateScheduleMeeting() {
        LogUtil.debugLog(TAG, "Enter addUpdateScheduleMeeting()");

        // Nothing is sent unless the whole form validates. Branches below that need it also repeat
        // the date-range check.
        if (validateScheduleMeeting()) {
            String schedule_date = mBinding.txtStartdate.getText().toString();
            String end_date = mBinding.txtEndDate.getText().toString();
            String time = mBinding.spnrStartTime.getSelectedItem().toString();
            // The duration is sent as the spinner labels joined as "hours:minutes", for example
            // "01:30".
            String duration = mBinding.spnhrs.getSelectedItem().toString() + ":" + mBinding.spnMins.getSelectedItem().toString();
            String StartTime = "";
            try {
                // The local date and time are converted to UTC. In SimpleDateFormat, SS is the
                // millisecond field, which is zero here because the input has only minutes. A
                // local 10:30 at UTC+05:30 gives "T05:00:00Z".
                StartTime = dateTimeFormater(schedule_date + " " + time, "'T'HH:mm:SS'Z'", "dd/MM/yyyy HH:mm");
                // The date is shifted to UTC as well, so a start just after local midnight east of
                // UTC moves to the previous day: 02:00 at UTC+05:30 is 20:30 UTC the day before.
                // On a ParseException, StartTime stays empty and schedule_date keeps the local
                // date.
                schedule_date = dateTimeFormater(schedule_date + " " + time, "dd/MM/yyyy", "dd/MM/yyyy HH:mm");
            } catch (ParseException e) {
                e.printStackTrace();
            }

            // Empty unless auto-lock is ticked; otherwise it holds one entry with the minutes
            // converted to seconds, so 5 becomes 300.
            List<AutoLockDetails> lstLockDetails = new ArrayList<>();
            if (mBinding.imgAutoLockCheckBox.isActivated()) {
                int inMinutes = Integer.parseInt(mBinding.etAutoLockTime.getText().toString());
                int inSeconds = inMinutes * 60;
                lstLockDetails.add(new AutoLockDetails(true, inSeconds));
            }

            LogUtil.debugLog(TAG, "addUpdateScheduleMeeting() [isForUpdate] " + isForUpdate);
            LogUtil.debugLog(TAG, "addUpdateScheduleMeeting() [UIConstants.MEETING_EDIT_SINGLE] Single");
            LogUtil.debugLog(TAG, "addUpdateScheduleMeeting() [UIConstants.MEETING_EDIT_ALL] All");

            // A new meeting's date range is checked on the local start and end dates. The inline
            // assignment stores the UTC-based yyyy-MM-dd start in startDateForApi as the meeting
            // is sent.
            if (!isForUpdate) { //Adding new meeting
                if (ValidateInputDates((repeatMeetingSelection != null ? repeatMeetingSelection : "0"), ConvertToDateTime(mBinding.txtStartdate.getText().toString()), ConvertToDateTime(end_date))) {

                    // Audio and video are sent as 1 or 0, the host-settings flag as the negation
                    // of its image's activated state, and the layout as "1" or "2".
                    scheduleMeetingPresenter.createMeeting(mBinding.txtmeetingTitle.getText().toString(),
                            mBinding.txtmeetingDesc.getText().toString(), startDateForApi = setDateforAPI(schedule_date),
                            endDateForApi, startTimeFormat(time), endTimeFormat(mBinding.spnhrs.getSelectedItem().toString(), mBinding.spnMins.getSelectedItem().toString()),
                            prepareRecuring(), duration, StartTime, add_participants, ((isAudio_on) ? 1 : 0), ((isVideo_on) ? 1 : 0),
                            !(mBinding.imgHostSettingOnOff.isActivated()), getSelectedMeetingLayout(), mBinding.layoutUsePin.isActivated(), mBinding.layoutInviteWithPin.isActivated(), isAutoRecordingOn, lstLockDetails, isEmailRecordingToParticipantOn, mDialOutDetailsList);

                }
            } else {
                // Editing a recurring meeting depends on edit_type: "Single" sends only this
                // occurrence, and "All" sends the whole series.
                if (objMeetingData.getRecurrence_type() > 0) { // for recurring meeting while edit
                    if (edit_type.equals("Single")) {
                        // Set to "0" before prepareRecuring runs, so a single edited occurrence is
                        // sent as non-recurring. It is addressed by meeting id, and no date-range
                        // check is made.
                        repeatMeetingSelection = "0";
                        scheduleMeetingPresenter.updateMeetingSingle_recurring(mBinding.txtmeetingTitle.getText().toString(),
                                mBinding.txtmeetingDesc.getText().toString(), startDateForApi = setDateforAPI(schedule_date),
                                endDateForApi, startTimeFormat(time), endTimeFormat(mBinding.spnhrs.getSelectedItem().toString(), mBinding.spnMins.getSelectedItem().toString()),
                                prepareRecuring(), duration, StartTime, add_participants, objMeetingData.getMeeting_id(),
                                ((isAudio_on) ? 1 : 0), ((isVideo_on) ? 1 : 0), !(mBinding.imgHostSettingOnOff.isActivated()),
                                getSelectedMeetingLayout(), objMeetingData.getPin(), mBinding.layoutUsePin.isActivated(), mBinding.layoutInviteWithPin.isActivated(), isAutoRecordingOn, lstLockDetails,
                                isEmailRecordingToParticipantOn, mDialOutDetailsList);
                    }

                    if (edit_type.equals("All")) { // for recurring meeting while edit all meeting
                        // The series edit is range-checked like a new meeting and addressed by the
                        // meeting's ref id.
                        if (ValidateInputDates((repeatMeetingSelection != null ? repeatMeetingSelection : "0"), ConvertToDateTime(mBinding.txtStartdate.getText().toString()), ConvertToDateTime(end_date))) {
                            scheduleMeetingPresenter.updateRecurringMeeting(mBinding.txtmeetingTitle.getText().toString(),
                                    mBinding.txtmeetingDesc.getText().toString(), startDateForApi = setDateforAPI(schedule_date),
                                    endDateForApi, startTimeFormat(time), endTimeFormat(mBinding.spnhrs.getSelectedItem().toString(), mBinding.spnMins.getSelectedItem().toString()),
                                    prepareRecuring(), duration, StartTime, add_participants, objMeetingData.getMeeting_refid(), ((isAudio_on) ? 1 : 0), ((isVideo_on) ? 1 : 0),
                                    !(mBinding.imgHostSettingOnOff.isActivated()), getSelectedMeetingLayout(), objMeetingData.getPin(), mBinding.layoutUsePin.isActivated(), mBinding.layoutInviteWithPin.isActivated(), isAutoRecordingOn, lstLockDetails,
                                    isEmailRecordingToParticipantOn, mDialOutDetailsList);
                        }
                    }
                } else { // for non recurring meeting while edit
                    // A one-off meeting is updated by ref id without the date-range check.
                    scheduleMeetingPresenter.updateMeetingSingle_Nonrecurring(mBinding.txtmeetingTitle.getText().toString(),
                            mBinding.txtmeetingDesc.getText().toString(), startDateForApi = setDateforAPI(schedule_date),
                            endDateForApi, startTimeFormat(time), endTimeFormat(mBinding.spnhrs.getSelectedItem().toString(), mBinding.spnMins.getSelectedItem().toString()),
                            prepareRecuring(), duration, StartTime, add_participants, objMeetingData.getMeeting_refid(), ((isAudio_on) ? 1 : 0), ((isVideo_on) ? 1 : 0),
                            !(mBinding.imgHostSettingOnOff.isActivated()), getSelectedMeetingLayout(), objMeetingData.getPin(), mBinding.layoutUsePin.isActivated(), mBinding.layoutInviteWithPin.isActivated(), isAutoRecordingOn, lstLockDetails,
                            isEmailRecordingToParticipantOn, mDialOutDetailsList);
                }
            }
        }

        LogUtil.debugLog(TAG, "Exit addUpdateScheduleMeeting()");
    }

    private void showInviteParticipantSelection(DialogFragment newFragment) {
        LogUtil.debugLog(TAG, "Enter showInviteParticipantSelection()");

        // The current list goes into the shared bundle only when it is non-empty. edit_type is
        // added too when the edited meeting is recurring.
        if (add_participants != null && add_participants.size() > 0) {
            bundle.putStringArrayList("participant_list", add_participants);
            if (objMeetingData != null && objMeetingData.getRecurring_meeting() == 1) //for recurring meeting
            {
                bundle.putString("edit_type", edit_type);
            }
        }

        newFragment.setArguments(bundle);
        // The dialog's result comes back through onActivityResult under ADD_PARTICIPANT_FRAGMENT.
        newFragment.setTargetFragment(this, ADD_PARTICIPANT_FRAGMENT);
        newFragment.show(mDrawerActivity.getSupportFragmentManager(), "dialog");
        newFragment.setCancelable(false);

        LogUtil.debugLog(TAG, "Exit showInviteParticipantSelection()");
    }

    /**
     * Parses time in the device's time zone with SourceFormat, then formats the same instant in
     * UTC with targetformat. A parse failure is thrown to the caller as ParseException.
     */
    public String dateTimeFormater(String time, String targetformat,
                                   String SourceFormat) throws ParseException {
        LogUtil.debugLog(TAG, "Enter dateTimeFormater() [dateFromJSON, expectedFormat, oldFormat]: " + time + "," + targetformat + "," + SourceFormat);

        SimpleDateFormat fmt = new SimpleDateFormat(SourceFormat);
        fmt.setTimeZone(TimeZone.getDefault());
        Date date = fmt.parse(time);
        SimpleDateFormat fmtOut = new SimpleDateFormat(targetformat);
        fmtOut.setTimeZone(TimeZone.getTimeZone("UTC"));
        String pattern = fmtOut.format(date);
        LogUtil.debugLog(TAG, "Exit dateTimeFormater() returned: " + pattern);
        return pattern;
    }


    /**
     * Turns repeatMeetingSelection into the Recuring sent to the server. Weekly and monthly carry
     * recurrence days from arrWeekDay, and monthly also carries the week number from the spinner.
     * A null selection is treated as never.
     */
    private Recuring prepareRecuring() {
        LogUtil.debugLog(TAG, "Enter prepareRecuring()");

        Recuring recuring = new Recuring();
        if (repeatMeetingSelection != null) {
            switch (repeatMeetingSelection) {
                case "0":
                    recuring
                            .setRecurrence_type(Integer.parseInt(UIConstants.REC_NEVER));
                    recuring.setRecurring_meeting(false);
                    recuring.setRecurrence_day(null);
                    recuring.setRecurrence_week(0);
                    break;

                case "1":
                    recuring
                            .setRecurrence_type(Integer.parseInt(UIConstants.REC_DAILY));
                    recuring.setRecurring_meeting(true);
                    recuring.setRecurrence_day(null);
                    recuring.setRecurrence_week(0);
                    break;

                case "2":
                    recuring
                            .setRecurrence_type(Integer.parseInt(UIConstants.REC_WEEKLY));
                    recuring.setRecurring_meeting(true);
                    // Weekly meetings always send week 1.
                    recuring.setRecurrence_week(1);
                    break;

                case "3":
                    recuring
                            .setRecurrence_type(Integer.parseInt(UIConstants.REC_MONTHLY));
                    recuring.setRecurring_meeting(true);
                    break;
            }
        } else {
            recuring
                    .setRecurrence_type(Integer.parseInt(UIConstants.REC_NEVER));
            recuring.setRecurring_meeting(false);
            recuring.setRecurrence_day(null);
            recuring.setRecurrence_week(0);
        }

        if (recuring.getRecurrence_type() == Integer.parseInt(UIConstants.REC_WEEKLY) || recuring.getRecurrence_type() == Integer.parseInt(UIConstants.REC_MONTHLY)) {
            // arrWeekDay is turned into text and back. [false, true, false, false, false, false,
            // false] becomes "false,true,false,...", and getWeekDays maps that to [null, TRUE,
            // null, null, null, null, null], because every token other than true becomes null.
            repeatWeekDay = getArrayOfRecuranceDays(repeateWeekDaytoCSV(arrWeekDay));
            recuring.setRecurrence_day(repeatWeekDay);
        } else {
            // Never and daily keep recurrence_day null; this list of seven false values is only
            // stored in repeatWeekDay.
            repeatWeekDay = prepareDefaultRecuringDaysList();
        }

        if (recuring.getRecurrence_type() == Integer.parseInt(UIConstants.REC_MONTHLY)) {
            // The week number comes from the week spinner's label through getWeekNos; a label that
            // matches nothing gives 0.
            recuring.setRecurrence_week(getWeekNos(mBinding.spnWeeks.getSelectedItem().toString()));
            repeatWeekNos = String.valueOf(getWeekNos(mBinding.spnWeeks.getSelectedItem().toString()));

        }

        LogUtil.debugLog(TAG, "Exit prepareRecuring() returned: " + recuring);
        return recuring;
    }

    /**
     * Joins the flags with commas and removes the trailing comma: [true, false] gives
     * "true,false", and an empty array gives an empty string. A null element would throw here,
     * which is why init fills arrWeekDay with false.
     */
    public static String repeateWeekDaytoCSV(Boolean[] array) {
        LogUtil.debugLog(TAG, "Enter repeateWeekDaytoCSV() [array]: " + array);

        String toReturn = "";
        if (array.length > 0) {
            StringBuilder builder = new StringBuilder();
            for (Boolean aBoolean : array) {
                builder.append(aBoolean.toString());
                builder.append(",");

            }
            toReturn = builder.deleteCharAt(builder.length() - 1).toString();
        }
        LogUtil.debugLog(TAG, "Exit repeateWeekDaytoCSV() returned: " + toReturn);
        return toReturn;
    }

    /**
     * Labels must match the WeekNos_array text exactly; any other label returns 0.
     */
    private int getWeekNos(String selectedItem) {
        LogUtil.debugLog(TAG, "Enter getWeekNos() [weekName]: " + selectedItem);

        int weekNo = 0;
        switch (selectedItem) {
            case "First Week":
                weekNo = UIConstants.WEEK_NO_FIRST_WEEK;
                break;
            case "Second Week":
                weekNo = UIConstants.WEEK_NO_SECOND_WEEK;
                break;
            case "Third Week":
                weekNo = UIConstants.WEEK_NO_THIRD_WEEK;
                break;
            case "Fourth Week":
                weekNo = UIConstants.WEEK_NO_FOURTH_WEEK;
                break;
            case "Fifth Week":
                weekNo = UIConstants.WEEK_NO_FIFTH_WEEK;
                break;
        }

        LogUtil.debugLog(TAG, "Exit getWeekNos() returned: " + weekNo);
        return weekNo;
    }


    /**
     * Splits the comma-separated text and pads it to seven entries through getWeekDays. Unlike
     * getArrayOfRecuranceDays it has no null check, so callers must pass non-null text.
     */
    private ArrayList<Boolean> getRecurrenceDays(String repeateWeekday) {
        LogUtil.debugLog(TAG, "Enter getRecurrenceDays() [repeatWeekday]: " + repeateWeekday);

        ArrayList<Boolean> weekdays;
        String[] weekdays_temp = repeateWeekday.split(",");
        Boolean[] weekdays_intermediate = getWeekDays(weekdays_temp);

        weekdays = new ArrayList<>(Arrays.asList(weekdays_intermediate));
        LogUtil.debugLog(TAG, "Exit getRecurrenceDays() returned: " + weekdays);
        return weekdays;
    }

    /**
     * Splits "HH:mm" into hour and minute, so "09:30" gives "09" and "30". Null or empty input
     * returns null.
     */
    private MeetingStartTimeFormat startTimeFormat(String startTime) {
        LogUtil.debugLog(TAG, "Enter startTimeFormat() [startTime] " + startTime);

        MeetingStartTimeFormat mst;
        if (startTime != null && startTime.length() > 0) {
            String[] times = startTime.split(":");

            mst = new MeetingStartTimeFormat();
            mst.setMeetingStartHour(times[0]);
            mst.setMeetingStartHourFormat(times[1]);

            LogUtil.debugLog(TAG, "Exit startTimeFormat() returned: " + mst);
        } else {
            LogUtil.debugLog(TAG, "Exit startTimeFormat() returned: " + null);
            return null;
        }
        return mst;
    }

    /**
     * Carries the duration, not a clock time: the hour and minute spinner labels are stored as
     * they are.
     */
    private MeetingEndTime endTimeFormat(String durationHrs, String durationMins) {
        LogUtil.debugLog(TAG, "Enter endTimeFormat(), durationHrs: " + durationHrs + ", durationMins: " + durationMins);

        MeetingEndTime met = new MeetingEndTime();
        met.setMeetingEndHour(durationHrs);
        met.setMeetingEndtHourFormat(durationMins);

        LogUtil.debugLog(TAG, "Exit endTimeFormat() returned: " + met);
        return met;
    }

    /**
     * Applies a recurrence code: it derives the end date from the start date in txtStartdate plus
     * that type's span, shows or hides the end-date and weekday controls, and writes txtEndDate
     * and endDateForApi (and with it To_Yr and To_Month). An unknown code changes only the end
     * date, which then equals the start date.
     */
    private void setRecuringOptionValue(String strRecurrOptn) {
        LogUtil.debugLog(TAG, "Enter setRecuringOptionValue() [strRecurrOptn]: " + strRecurrOptn);

        final Calendar c = Calendar.getInstance();
        // The span is counted from the start date currently shown, not from today.
        Date d1 = ConvertToDateTime(mBinding.txtStartdate.getText().toString());
        c.setTime(d1);
        SimpleDateFormat returnFormat = new SimpleDateFormat("dd/MM/yyyy");
        switch (strRecurrOptn) {
            case "0": // Never

                // For never, the end field is disabled and hidden. The end date written after the
                // switch is the start date itself, because the calendar is not moved.
                mBinding.txtEndDate.setText(mBinding.txtStartdate.getText());
                mBinding.txtEndDate.setEnabled(false);
                mBinding.layoutEndDate.setVisibility(View.GONE);
                repeatMeetingSelection = "0";
                setVisibleWeekdays(false, "0");
                setSelectedWeeks(0);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                LogUtil.debugLog(TAG, "setRecuringOptionValue() [UIConstants.REC_NEVER] 0");
                break;

            case "1": //DAILY
                // Daily pushes the end date MAX_DAYS_DAILY days past the start.
                c.add(Calendar.DATE, UIConstants.MAX_DAYS_DAILY);
                mBinding.txtEndDate.setEnabled(true);
                mBinding.layoutEndDate.setVisibility(View.VISIBLE);
                repeatMeetingSelection = "1";
                setVisibleWeekdays(false, "1");
                setSelectedWeeks(0);
                // If this button was not already checked, the radio listener fires and calls this
                // method once more with "1". That nested call finds the button checked and stops
                // there.
                mBinding.recurringRadioLayout.check(R.id.rdDaily);
                mBinding.txtweekdaySelectionError.setVisibility(View.GONE);
                LogUtil.debugLog(TAG, "setRecuringOptionValue() [UIConstants.REC_DAILY] 1");
                break;

            case "2": //Weekly
                c.add(Calendar.DATE, UIConstants.MAX_DAYS_WEEKLY);
                mBinding.txtEndDate.setEnabled(true);
                mBinding.layoutEndDate.setVisibility(View.VISIBLE);
                repeatMeetingSelection = "2";
                // Saved weekly days are restored only when the edited meeting is itself weekly.
                // For another edited meeting the monthly ticks are cleared; for a new meeting
                // nothing is touched.
                if (objMeetingData != null) {
                    if (objMeetingData.getRecurrence_type() == Integer.parseInt(UIConstants.REC_WEEKLY)) {
                        resetWeekdays(false, objMeetingData.getRecurrence_day(), "2");
                    } else {
                        resetWeekdays(false, null, "3");
                    }
                } else {
                    resetWeekdays(false, null, "0");
                }

                setVisibleWeekdays(true, "2");
                setSelectedWeeks(0);
                mBinding.recurringRadioLayout.check(R.id.rdWeekly);
                LogUtil.debugLog(TAG, "setRecuringOptionValue() [UIConstants.REC_WEEKLY] 2");

                break;

            case "3": //Monthly
                // Monthly adds MAX_MONTH_MONTHLY calendar months instead of days.
                c.add(Calendar.MONTH, UIConstants.MAX_MONTH_MONTHLY);
                mBinding.txtEndDate.setEnabled(true);
                mBinding.layoutEndDate.setVisibility(View.VISIBLE);
                repeatMeetingSelection = "3";

                if (objMeetingData != null) {
                    if (objMeetingData.getRecurrence_type() == Integer.parseInt(UIConstants.REC_MONTHLY)) {
                        resetWeekdays(false, objMeetingData.getRecurrence_day(), "3");
                    } else {
                        resetWeekdays(false, null, "2");
                    }
                    // The edited meeting's week number selects the week spinner; a new meeting
                    // starts at the first label.
                    if (objMeetingData.getRecurrence_week() != null) {
                        setSelectedWeeks(Integer.parseInt(objMeetingData.getRecurrence_week()));
                    }
                } else {
                    resetWeekdays(false, null, "0");
                    setSelectedWeeks(0);
                }

                setVisibleWeekdays(true, "3");
                mBinding.recurringRadioLayout.check(R.id.rdMonthly);
                LogUtil.debugLog(TAG, "setRecuringOptionValue() [UIConstants.MONTHLY] 3");
                break;
        }
        // Formatting through the calendar pads day and month, so the end field always shows
        // dd/MM/yyyy.
        String endDate = returnFormat.format(c.getTime());
        mBinding.txtEndDate.setText(endDate);
        endDateForApi = setEndDateforAPI(endDate);

        LogUtil.debugLog(TAG, "Exit setRecuringOptionValue() returned: endDateForApi " + endDateForApi);
        LogUtil.debugLog(TAG, "Exit setRecuringOptionValue() returned: txtEndDate " + endDate);

    }

    /**
     * value is used only when weekDaysValues is null, to set all seven ticks of one selector:
     * rec_type "2" means the weekly ticks, "3" the monthly ones, and any other code does nothing.
     * With saved values, only the true positions are ticked, the rest are left as they were, and
     * arrWeekDay gets true at the same positions.
     */
    private void resetWeekdays(Boolean value, String weekDaysValues, String rec_type) {
        LogUtil.debugLog(TAG, "Enter resetWeekdays() [value, weekDaysValues]: " + value + "," + weekDaysValues);


        if (weekDaysValues == null) {
            if (rec_type.equals("2")) {
                mBinding.imgSundayChecked.setActivated(value);
                mBinding.imgMondayChecked.setActivated(value);
                mBinding.imgTuesdayChecked.setActivated(value);
                mBinding.imgWednesdayChecked.setActivated(value);
                mBinding.imgThursdayChecked.setActivated(value);
                mBinding.imgFridayChecked.setActivated(value);
                mBinding.imgSaturdayChecked.setActivated(value);
            }

            if (rec_type.equals("3")) {
                mBinding.imgMonthlySundayChecked.setActivated(value);
                mBinding.imgMonthlyMondayChecked.setActivated(value);
                mBinding.imgMonthlyTuesdayChecked.setActivated(value);
                mBinding.imgMonthlyWednesdayChecked.setActivated(value);
                mBinding.imgMonthlyThursdayChecked.setActivated(value);
                mBinding.imgMonthlyFridayChecked.setActivated(value);
                mBinding.imgMonthlySaturdayChecked.setActivated(value);
            }


        } else {
            if (rec_type.equals("2")) {
                ArrayList<Boolean> weekdays = getRecurrenceDays(weekDaysValues);
                setRec_weekdays(weekdays);
            }

            if (rec_type.equals("3")) {
                ArrayList<Boolean> weekdays = getRecurrenceDays(weekDaysValues);
                setRec_Monthly_weekdays(weekdays);
            }
        }

        LogUtil.debugLog(TAG, "Exit resetWeekdays()");
    }

    /**
     * rec_type "3" shows the week spinner and, when value is true, the monthly rows and the
     * effective start date. "2" shows the weekly rows when value is true. Any other code hides all
     * of them. The selector that is not in use is always hidden.
     */
    private void setVisibleWeekdays(Boolean value, String rec_type) {
        LogUtil.debugLog(TAG, "Enter setVisibleWeekdays() [value, rec_type]: " + value + "," + rec_type);

        if (rec_type.equals("3")) {
            mBinding.layoutWeeks.setVisibility(View.VISIBLE);
            mBinding.layoutMonthlyWeekdays.setVisibility((value) ? View.VISIBLE : View.GONE);
            mBinding.layoutMonthlyWeekdaySecondRow.setVisibility((value) ? View.VISIBLE : View.GONE);
            mBinding.layoutEffectiveStartDate.setVisibility((value) ? View.VISIBLE : View.GONE);

            mBinding.layoutWeekdays.setVisibility(View.GONE);
            mBinding.layoutWeekdaySecondRow.setVisibility(View.GONE);
        } else if (rec_type.equals("2")) {
            mBinding.layoutWeeks.setVisibility(View.GONE);
            mBinding.layoutWeekdays.setVisibility((value) ? View.VISIBLE : View.GONE);
            mBinding.layoutWeekdaySecondRow.setVisibility((value) ? View.VISIBLE : View.GONE);

            mBinding.layoutMonthlyWeekdays.setVisibility(View.GONE);
            mBinding.layoutMonthlyWeekdaySecondRow.setVisibility(View.GONE);
            mBinding.layoutEffectiveStartDate.setVisibility(View.GONE);
        } else {
            mBinding.layoutWeeks.setVisibility(View.GONE);
            mBinding.layoutWeekdays.setVisibility(View.GONE);
            mBinding.layoutWeekdaySecondRow.setVisibility(View.GONE);
            mBinding.layoutMonthlyWeekdays.setVisibility(View.GONE);
            mBinding.layoutMonthlyWeekdaySecondRow.setVisibility(View.GONE);
            mBinding.layoutEffectiveStartDate.setVisibility(View.GONE);
        }

        LogUtil.debugLog(TAG, "Exit setVisibleWeekdays()");
    }

    /**
     * value is a 1-based week number, so 3 selects the third WeekNos_array label; 0 selects the
     * first label.
     */
    private void setSelectedWeeks(int value) {
        LogUtil.debugLog(TAG, "Enter setSelectedWeeks() [value]: " + value);

        if (value > 0) {
            mBinding.spnWeeks.setSelection(weekNos_adapter.getPosition(getResources().getStringArray(R.array.WeekNos_array)[(value - 1)]));
        } else {
            mBinding.spnWeeks.setSelection(weekNos_adapter.getPosition(getResources().getStringArray(R.array.WeekNos_array)[value]));
        }

        LogUtil.debugLog(TAG, "Exit setSelectedWeeks()");
    }

    /**
     * Reformats a dd/MM/yyyy display date as zero-padded yyyy-MM-dd, so day 5 of month 3 ends in
     * "-03-05". Empty input gives an empty string.
     */
    private String setDateforAPI(String d1) {
        LogUtil.debugLog(TAG, "Enter setDateforAPI() [date]: " + d1);

        if (!TextUtils.isEmpty(d1)) {
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTime(ConvertToDateTime(d1));
            d1 = (current_calendar.get(Calendar.YEAR)) + "-" + (String.valueOf(current_calendar.get(Calendar.MONTH) + 1).length() == 1 ? "0" + (current_calendar.get(Calendar.MONTH) + 1) : (String.valueOf(current_calendar.get(Calendar.MONTH) + 1))) +
                    "-" + (String.valueOf(current_calendar.get(Calendar.DATE)).length() == 1 ? "0" + current_calendar.get(Calendar.DATE) : String.valueOf(current_calendar.get(Calendar.DATE)));

            LogUtil.debugLog(TAG, "Exit setDateforAPI() returned: " + d1);
            return d1;
        } else {
            return "";
        }
    }

    /**
     * Same conversion as setDateforAPI, but it also records the end date's year and 1-based month
     * in To_Yr and To_Month, which getMeetingRecurrence uses as its scan bound.
     */
    private String setEndDateforAPI(String d1) {
        LogUtil.debugLog(TAG, "Enter setDateforAPI() [date]: " + d1);

        if (!TextUtils.isEmpty(d1)) {
            Calendar current_calendar = Calendar.getInstance();
            current_calendar.setTime(ConvertToDateTime(d1));
            d1 = (current_calendar.get(Calendar.YEAR)) + "-" + (String.valueOf(current_calendar.get(Calendar.MONTH) + 1).length() == 1 ? "0" + (current_calendar.get(Calendar.MONTH) + 1) : (String.valueOf(current_calendar.get(Calendar.MONTH) + 1))) +
                    "-" + (String.valueOf(current_calendar.get(Calendar.DATE)).length() == 1 ? "0" + current_calendar.get(Calendar.DATE) : String.valueOf(current_calendar.get(Calendar.DATE)));

            To_Yr = current_calendar.get(Calendar.YEAR);
            To_Month = current_calendar.get(Calendar.MONTH) + 1;
            @SuppressWarnings("unused")
            int To_Day = current_calendar.get(Calendar.DAY_OF_MONTH);
            LogUtil.debugLog(TAG, "Exit setDateforAPI() returned: " + d1);
            return d1;

        } else {
            return "";
        }
    }

    /**
     * Loads an edited meeting into the form; for a new meeting it only creates an empty
     * participant list. The recurrence code is applied before the saved dates are written, so the
     * end date derived from today's start is then replaced by the meeting's own dates.
     */
    private void fillUpdateScheduleMeetingData() {
        LogUtil.debugLog(TAG, "Enter fillUpdateScheduleMeetingData()");

        if (getArguments() != null && getArguments().getParcelable("meeting_detail") != null) {
            objMeetingData = getArguments().getParcelable("meeting_detail");
            edit_type = getArguments().getString("edit_type");
            LogUtil.debugLog(TAG, "fillUpdateScheduleMeetingData() [objMeetingData] " + objMeetingData);
            LogUtil.debugLog(TAG, "fillUpdateScheduleMeetingData() [edit_type] " + edit_type);
            if (objMeetingData != null) {
                mBinding.txtmeetingTitle.setText(objMeetingData.getTitle());
                mBinding.txtmeetingDesc.setText(objMeetingData.getDescription());

                repeatWeekNos = objMeetingData.getRecurrence_week();
                // The duration is "H:M" text. Each part is padded to two digits, so "1:5" becomes
                // "01" and "05", matching the spinner labels.
                String[] duration = objMeetingData.getDuration().split(":");

                String getSelectedDuration_hrs = duration[0].length() == 1 ? "0" + duration[0] : duration[0];
                String getSelectedDuration_mins = duration[1].length() == 1 ? "0" + duration[1] : duration[1];

                if (objMeetingData.getRecurrence_type() > 0) {
                    // recurrence_type values 1, 2 and 3 map to daily, weekly and monthly, the same
                    // codes setRecuringOptionValue uses.
                    repeatWeekDay = getRecurrenceDays(objMeetingData.getRecurrence_day());
                    if (objMeetingData.getRecurrence_type() == 1) {
                        repeatMeetingSelection = "1";
                        setRecuringOptionValue("1");
                    }
                    if (objMeetingData.getRecurrence_type() == 2) {
                        repeatMeetingSelection = "2";
                        setRecuringOptionValue("2");
                    }

                    if (objMeetingData.getRecurrence_type() == 3) {
                        repeatMeetingSelection = "3";
                        setRecuringOptionValue("3");
                    }
                    mBinding.imgRecurringCheckBox.setActivated(true);
                    mBinding.layoutRecurringCheckbox.setActivated(true);
                    mBinding.layoutRecurringMeetingShow.setVisibility(View.VISIBLE);
                } else {
                    repeatWeekDay = null;
                    repeatMeetingSelection = "0";
                    setRecuringOptionValue("0");
                    mBinding.imgRecurringCheckBox.setActivated(false);
                    mBinding.layoutRecurringCheckbox.setActivated(false);
                    mBinding.layoutRecurringMeetingShow.setVisibility(View.GONE);
                }


                mBinding.spnhrs.setSelection(hrs_adapter.getPosition(getSelectedDuration_hrs));
                mBinding.spnMins.setSelection(minutes_adapter.getPosition(getSelectedDuration_mins));

                mBinding.meetingLayout.clearCheck();

                // Layout "2" ticks grid view; any other value ticks speaker view.
                if (objMeetingData.getDefault_layout().equals("2")) {
                    mBinding.rdGridView.setChecked(true);
                } else {
                    mBinding.rdSpeakerView.setChecked(true);

                }
                // These images use activated to mean off, so a saved default of 0 activates them.
                mBinding.imgAudioOnOff.setActivated((objMeetingData.getDefault_audio().equals(0)));
                mBinding.imgVideoOnOff.setActivated((objMeetingData.getDefault_video().equals(0)));
                // The host setting is ticked when AVStateModifier is 0; sending negates the image
                // state again.
                mBinding.imgHostSettingOnOff.setActivated(objMeetingData.getAVStateModifier() == 0);

                if (objMeetingData.getRecurrence_type() > 0) {
                    // Editing one occurrence: the recurrence controls are cleared and disabled,
                    // the occurrence's own start and end dates are shown, the add-participant
                    // field is disabled, and the PIN options are disabled and dimmed to 40%
                    // opacity.
                    if (edit_type.equals("Single")) {
                        mBinding.layoutRecurringMeetingShow.setVisibility(View.GONE);
                        mBinding.imgRecurringCheckBox.setActivated(false);
                        mBinding.imgRecurringCheckBox.setEnabled(false);
                        mBinding.layoutRecurringCheckbox.setEnabled(false);
                        repeatMeetingSelection = "0";
                        setRecuringOptionValue("0");
                        resetWeekdays(false, null, "0");
                        mBinding.rdDaily.setChecked(false);
                        mBinding.rdWeekly.setChecked(false);
                        mBinding.rdMonthly.setChecked(false);
                        mBinding.txtStartdate.setText(UIUtil.getDateToDisplay(objMeetingData.getStart_date()));
                        mBinding.txtEndDate.setText(UIUtil.getDateToDisplay(objMeetingData.getEnd_date()));
                        endDateForApi = setEndDateforAPI(UIUtil.getDateToDisplay(objMeetingData.getEnd_date()));
                        mBinding.txtAddMoreParticipant.setEnabled(false);
                        repeatWeekDay = null;

                        mBinding.layoutUsePin.setEnabled(false);
                        isUsePinChecked(false);
                        mBinding.layoutInviteWithPin.setEnabled(false);
                        isIncludePinInviteMailChecked(false);
                        mBinding.layoutUsePin.setAlpha(.4f);
                        mBinding.layoutInviteWithPin.setAlpha(.4f);
                    } else {
                        // Editing the whole series shows the series start and end dates and keeps
                        // the PIN options enabled.
                        mBinding.txtStartdate.setText(UIUtil.getDateToDisplay(objMeetingData.getRecurrence_start_date()));
                        mBinding.txtEndDate.setText(UIUtil.getDateToDisplay(objMeetingData.getRecurrence_end_date()));
                        endDateForApi = setEndDateforAPI(UIUtil.getDateToDisplay(objMeetingData.getRecurrence_end_date()));
                        mBinding.layoutRecurring.setEnabled(true);

                        mBinding.layoutUsePin.setEnabled(true);
                        isUsePinChecked(true);
                        mBinding.layoutInviteWithPin.setEnabled(true);
                        isIncludePinInviteMailChecked(true);
                        mBinding.layoutUsePin.setAlpha(1f);
                        mBinding.layoutInviteWithPin.setAlpha(1f);
                    }
                } else {
                    mBinding.txtStartdate.setText(UIUtil.getDateToDisplay(objMeetingData.getStart_date()));
                    mBinding.txtEndDate.setText(UIUtil.getDateToDisplay(objMeetingData.getEnd_date()));
                    endDateForApi = setEndDateforAPI(UIUtil.getDateToDisplay(objMeetingData.getEnd_date()));

                    mBinding.layoutUsePin.setEnabled(true);
                    isUsePinChecked(true);
                    mBinding.layoutInviteWithPin.setEnabled(true);
                    isIncludePinInviteMailChecked(true);
                    mBinding.layoutUsePin.setAlpha(1f);
                    mBinding.layoutInviteWithPin.setAlpha(1f);
                }

                // generate_pin "1" ticks Use PIN and reveals the invite row; include_pin_in_mail
                // "1" ticks the invite row.
                mBinding.layoutUsePin.setActivated(objMeetingData.getGenerate_pin().equals("1"));
                if (objMeetingData.getGenerate_pin().equals("1")) {
                    mBinding.layoutInviteWithPin.setVisibility(View.VISIBLE);
                }
                mBinding.layoutInviteWithPin.setActivated(objMeetingData.getInclude_pin_in_mail().equals("1"));

                try {
                    // The saved start date and time are read as one UTC instant and shown as the
                    // local HH:mm slot. A ParseException leaves the spinner on the current-time
                    // slot chosen in init.
                    String time = convertToTime(objMeetingData.getStart_date(), objMeetingData.getStart_time());
                    mBinding.spnrStartTime.setSelection(startTime_adapter.getPosition(time));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (objMeetingData.getDialout_details() != null && objMeetingData.getDialout_details().size() > 0) {
                    // Saved dial-out entries are added to the list, and the label shows how many
                    // there are.
                    mDialOutDetailsList.addAll(objMeetingData.getDialout_details());
                    mBinding.lblViewIpAddress.setText("View IP Address (" + mDialOutDetailsList.size() + ") ");
                    mBinding.lblViewIpAddress.setVisibility(View.VISIBLE);
                }

                if (objMeetingData.getEmail_id() != null && objMeetingData.getEmail_id().length() > 0) {
                    // Saved participants arrive as one comma-separated string; two addresses give
                    // a list of two and the label "View Participants(2)".
                    add_participants = new ArrayList<>(Arrays.asList(objMeetingData.getEmail_id().split(",")));
                    mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
                    if (add_participants.size() > 0) {
                        mBinding.lblViewparticipants.setText("View Participants(" + add_participants.size() + ")");
                        mBinding.lblViewparticipants.setVisibility(View.VISIBLE);
                    } else {
                        mBinding.lblViewparticipants.setVisibility(View.GONE);
                    }
                } else {
                    add_participants = new ArrayList<>();
                    mBinding.lblViewparticipants.setVisibility(View.GONE);

                }
                isForUpdate = true;
            }
        } else {
            // A new meeting starts with an empty list so the add-participant icon can append to
            // it.
            add_participants = new ArrayList<>();
        }

        LogUtil.debugLog(TAG, "Exit fillUpdateScheduleMeetingData()");
    }

    /**
     * Null-checking counterpart of getRecurrenceDays: null text gives null, and any other text
     * gives a seven-entry list from getWeekDays.
     */
    private ArrayList<Boolean> getArrayOfRecuranceDays(String repeateWeekday) {
        LogUtil.debugLog(TAG, "Enter getRecuranceDays() [repeateWeekday]: " + repeateWeekday);


        ArrayList<Boolean> recuranceDays = null;
        if (repeateWeekday != null) {
            String[] weekday = repeateWeekday.split(",");
            Boolean[] weekdays = getWeekDays(weekday);

            recuranceDays = new ArrayList<>(Arrays.asList(weekdays));
        }

        LogUtil.debugLog(TAG, "Exit getRecuranceDays() returned: " + recuranceDays);
        return recuranceDays;
    }

    /**
     * Builds seven flags from the tokens. A token Boolean.valueOf reads as true gives TRUE, any
     * other token gives null, and positions after the last token are filled with false.
     * "false,true" gives [null, TRUE, false, false, false, false, false].
     */
    private Boolean[] getWeekDays(String[] strArrWeekdays) {
        LogUtil.debugLog(TAG, "Enter getWeekDays() [elements]: " + strArrWeekdays);

        int sizeOfElements = strArrWeekdays.length;
        LogUtil.debugLog(TAG, "getWeekDays(), elementsSize: " + sizeOfElements);

        Boolean[] arrWeekdays = new Boolean[7];
        int counter = 0;
        while (counter < sizeOfElements) {

            arrWeekdays[counter] = Boolean.valueOf(strArrWeekdays[counter])
                    .booleanValue() ? Boolean.valueOf(strArrWeekdays[counter])
                    : null;

            counter++;
        }
        if (counter < 7) {
            while (counter < 7) {
                arrWeekdays[counter] = false;
                counter++;
            }

        }
        LogUtil.debugLog(TAG, "Exit getWeekDays() returned: " + arrWeekdays);
        return arrWeekdays;
    }

    /**
     * Parses a dd/MM/yyyy display date to local midnight. The default lenient parser accepts
     * unpadded parts such as "5/3/" followed by a year. On failure it prints the exception and
     * returns null.
     */
    private Date ConvertToDateTime(String Date) {
        LogUtil.debugLog(TAG, "Enter ConvertToDateTime() [Date]: " + Date);

        SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy");
        Date date_ = null;
        try {
            date_ = formatter.parse(Date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtil.debugLog(TAG, "Exit ConvertToDateTime() returned: " + date_);

        return date_;
    }

    @Override
    public void onCreateMeetingSuccess(CreateMeetingResponseModel response) {
        LogUtil.debugLog(TAG, "Enter onCreateMeetingSuccess() [response]: " + response);

        // The popup gets the new meeting's ref id and PIN; its done button calls
        // onSuccessDoneClick.
        Bundle bundle = new Bundle();
        bundle.putString("meeting_url", response.getMeetingRfId());
        bundle.putString("meeting_pin", response.getPin());
        ShowSuccessPopup dialogFragment = new ShowSuccessPopup();
        dialogFragment.setSuccessPopUpListener(this);

        dialogFragment.setArguments(bundle);
        dialogFragment.show(mDrawerActivity.getSupportFragmentManager(), "dialog");
        dialogFragment.setCancelable(false);

        LogUtil.debugLog(TAG, "Exit onCreateMeetingSuccess()");
    }

    @Override
    public void onUpdateMeetingSuccess(String message, String pin) {
        LogUtil.debugLog(TAG, "Enter onUpdateMeetingSuccess() [message, pin]: " + message + ", " + pin);

        // Updates show the same popup as creation, with the returned PIN.
        showUpdateSuccessMessagePopup(pin);

        LogUtil.debugLog(TAG, "Exit onUpdateMeetingSuccess()");
    }

    @Override
    public void onCreateMeetingFailed(String response) {
        // The failure text is shown as a short toast.
        toastShort(response);
    }

    /**
     * Handled the same as a successful update, but without a returned pin.
     */
    @Override
    public void onExceptionalMessage(String response) {
        showUpdateSuccessMessagePopup(null);
    }

    /**
     * edit_type goes to the popup under "meeting_update", and the returned pin under
     * "meeting_pin". objMeetingData must not be null here.
     */
    private void showUpdateSuccessMessagePopup(String pin) {
        Bundle bundle = new Bundle();
        bundle.putString("meeting_update", edit_type);

        // The PIN is added only when non-empty, so the null passed by onExceptionalMessage leaves
        // it out.
        if (pin != null && !pin.isEmpty()) {
            bundle.putString("meeting_pin", pin);
        }

        // meeting_url is the edited meeting's ref id, added only when present.
        if (objMeetingData.getMeeting_refid() != null) {
            bundle.putString("meeting_url", objMeetingData.getMeeting_refid());
        }

        ShowSuccessPopup dialogFragment = new ShowSuccessPopup();
        dialogFragment.setSuccessPopUpListener(this);

        dialogFragment.setArguments(bundle);
        dialogFragment.show(mDrawerActivity.getSupportFragmentManager(), "dialog");
        // Back presses and outside taps do not dismiss the popup.
        dialogFragment.setCancelable(false);
    }

    @Override
    public void networkError() {
        // Network failures are shown as the no-internet toast.
        toastShort(getResources().getString(R.string.msg_internet_not_available));
    }

    /**
     * Items come from Utils.getScheduleMeetingTimeSlot. The rest of the class splits them on ":"
     * as "HH:mm".
     */
    private ArrayAdapter fillStartTimeDropdown() {
        LogUtil.debugLog(TAG, "Enter fillStartTimeDropdown()");

        ArrayAdapter adapter = new ArrayAdapter<>(mDrawerActivity, R.layout.spinner_item, Utils.getScheduleMeetingTimeSlot());
        adapter.setDropDownViewResource((R.layout.spinner_dropdown_layout));
        mBinding.spnrStartTime.setAdapter(adapter);

        LogUtil.debugLog(TAG, "Exit fillStartTimeDropdown() returned: " + adapter);
        return adapter;
    }

    /**
     * Hrs_array labels are compared as text elsewhere: "00" in validateDuration, and two-digit
     * values in fillUpdateScheduleMeetingData.
     */
    private ArrayAdapter fill_HoursDropdown() {
        LogUtil.debugLog(TAG, "Enter fill_HoursDropdown()");

        ArrayAdapter adapter = ArrayAdapter.createFromResource(mDrawerActivity,
                R.array.Hrs_array, R.layout.spinner_item);

        adapter.setDropDownViewResource((R.layout.spinner_dropdown_layout));

        mBinding.spnhrs.setAdapter(adapter);

        LogUtil.debugLog(TAG, "Exit fill_HoursDropdown() returned: " + adapter);
        return adapter;

    }

    /**
     * Labels are passed to getWeekNos, which matches "First Week" through "Fifth Week";
     * setSelectedWeeks indexes the same array.
     */
    private ArrayAdapter fill_WeeksDropdown() {
        LogUtil.debugLog(TAG, "Enter fill_WeeksDropdown()");
        ArrayAdapter adapter = ArrayAdapter.createFromResource(mDrawerActivity,
                R.array.WeekNos_array, R.layout.spinner_item);

        adapter.setDropDownViewResource((R.layout.spinner_dropdown_layout));

        mBinding.spnWeeks.setAdapter(adapter);

        LogUtil.debugLog(TAG, "Exit fill_WeeksDropdown() returned: " + adapter);
        return adapter;
    }

    private ArrayAdapter fill_videolayoutDropdown() {
        LogUtil.debugLog(TAG, "Enter fill_videolayoutDropdown()");

        LogUtil.debugLog(TAG, "Exit fill_videolayoutDropdown() returned: " + adapter);
        return adapter;
    }

    /**
     * Mins_array is looked up for "15" as the default and compared with "00" in the zero-duration
     * check.
     */
    private ArrayAdapter fill_MinutesDropdown() {
        LogUtil.debugLog(TAG, "Enter fill_MinutesDropdown()");

        ArrayAdapter adapter = ArrayAdapter.createFromResource(mDrawerActivity,
                R.array.Mins_array, R.layout.spinner_item);

        adapter.setDropDownViewResource((R.layout.spinner_dropdown_layout));

        mBinding.spnMins.setAdapter(adapter);

        LogUtil.debugLog(TAG, "Exit fill_MinutesDropdown() returned: " + adapter);
        return adapter;
    }

    /**
     * Writes the adapter field directly and returns it; this class does not install it on any
     * spinner.
     */
    private ArrayAdapter fill_ParticipantsDropdown() {
        LogUtil.debugLog(TAG, "Enter fill_ParticipantsDropdown()");

        adapter = ArrayAdapter.createFromResource(
                mDrawerActivity, R.array.participants_array,
                android.R.layout.simple_spinner_item);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

        LogUtil.debugLog(TAG, "Exit fill_ParticipantsDropdown() returned: " + adapter);
        return adapter;
    }

    /**
     * Seven false values, one per weekday.
     */
    private ArrayList prepareDefaultRecuringDaysList() {
        LogUtil.debugLog(TAG, "Enter prepareDefaultRecuringDaysList()");

        ArrayList arrList = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            arrList.add(false);
        }

        LogUtil.debugLog(TAG, "Exit prepareDefaultRecuringDaysList()");
        return arrList;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        LogUtil.debugLog(TAG, "Enter onCreateOptionsMenu()");

        super.onCreateOptionsMenu(menu, inflater);

        inflater.inflate(R.menu.menu_my_meetings, menu);

        LogUtil.debugLog(TAG, "Exit onCreateOptionsMenu()");
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        LogUtil.debugLog(TAG, "Enter onPrepareOptionsMenu()");

        // Hides the menu's schedule_meeting item on this screen before the base class handles the
        // menu.
        menu.findItem(R.id.schedule_meeting).setVisible(false);
        super.onPrepareOptionsMenu(menu);

        LogUtil.debugLog(TAG, "Exit onPrepareOptionsMenu()");
    }


    /**
     * The millisecond difference is truncated to whole days, so 36 hours gives 1 and minus 12
     * hours gives 0. Every caller passes local-midnight dates, so a daylight-saving day of 23
     * hours counts as 0.
     */
    public long getDaysBetweenDates(Date d1, Date d2) {
        LogUtil.debugLog(TAG, "Enter getDaysBetweenDates() [d1, d2]: " + d1 + "," + d2);

        long difference = TimeUnit.MILLISECONDS.toDays(d2.getTime() - d1.getTime());

        LogUtil.debugLog(TAG, "Exit getDaysBetweenDates() returned: " + difference);
        return difference;
    }

    /**
     * A negative span fails for every type. Never must stay within MAX_DAYS_NEVER days, while
     * daily, weekly and monthly must span at least their MIN_DAYS value. Each failure shows its
     * own toast; an unknown code passes.
     */
    private Boolean ValidateInputDates(String strRecurrOptn, Date startDate, Date endDate) {
        LogUtil.debugLog(TAG, "Enter ValidateInputDates() [recurringOptn, startDate, endDate]: " + strRecurrOptn + "," + startDate + "," + endDate);

        long between_dates = getDaysBetweenDates(startDate, endDate);

        if (between_dates < 0) {
            toastShort(getResources().getString(R.string.validation_endDate));
            LogUtil.debugLog(TAG, "Exit ValidateInputDates() returned: false");

            return false;
        }

        switch (strRecurrOptn) {
            case "0": // Never
                if (between_dates > UIConstants.MAX_DAYS_NEVER) {
                    toastShort(getResources().getString(R.string.days_validation_non_recurring_meeting));
                    LogUtil.debugLog(TAG, "Exit ValidateInputDates() returned: false");

                    return false;
                }
                break;
            case "1": //DAILY
                if (between_dates < UIConstants.MIN_DAYS_DAILY) {
                    toastShort(getResources().getString(R.string.days_validation_daily_meeting_selection));
                    LogUtil.debugLog(TAG, "Exit ValidateInputDates() returned: false");

                    return false;
                }
                break;
            case "2": //Weekly
                if (between_dates < UIConstants.MIN_DAYS_WEEKLY) {
                    toastShort(getResources().getString(R.string.days_validation_weekly_meeting_selection));
                    LogUtil.debugLog(TAG, "Exit ValidateInputDates() returned: false");

                    return false;
                }
                break;
            case "3": //Monthly
                if (between_dates < UIConstants.MIN_DAYS_MONTHLY) {
                    toastShort(getResources().getString(R.string.days_validation_monthly_meeting_selection));
                    LogUtil.debugLog(TAG, "Exit ValidateInputDates() returned: false");

                    return false;
                }
        }
        LogUtil.debugLog(TAG, "Exit ValidateInputDates() returned: " + true);

        return true;
    }

    /**
     * Only 00 hours with 00 minutes fails; "00" hours with "15" minutes passes.
     */
    private boolean validateDuration() {
        if (mBinding.spnhrs.getSelectedItem().toString().trim().equals("00") &&
                mBinding.spnMins.getSelectedItem().toString().trim().equals("00")) {
            mBinding.layoutdurationError.setVisibility(View.VISIBLE);
            mBinding.spnhrs.requestFocus();

            return false;
        }
        mBinding.layoutdurationError.setVisibility(View.GONE);
        return true;
    }


    /**
     * Fills the picker's minimum as strings with a 0-based month: today for "StartDate", the start
     * date for "EndDate". Any other type leaves args unchanged.
     */
    private Bundle setMinimumdate(Bundle args, String type) {
        LogUtil.debugLog(TAG, "Enter setMinimumdate() [args, dateType]: " + args + "," + type);

        final Calendar cal = Calendar.getInstance();
        if (type.equals("StartDate")) {
            args.putString("minSetDay", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));
            args.putString("minSetMonth", String.valueOf(cal.get(Calendar.MONTH)));
            args.putString("minSetYear", String.valueOf(cal.get(Calendar.YEAR)));

        }
        if (type.equals("EndDate")) {
            args.putString("minSetDay", String.valueOf(From_dd));
            args.putString("minSetMonth", String.valueOf(From_MM - 1));
            args.putString("minSetYear", String.valueOf(From_yr));

        }

        LogUtil.debugLog(TAG, "Exit setMinimumdate() returned: " + args);
        return args;
    }

    /**
     * Stores the three strings as given, so the caller decides the month base. If any is null,
     * today is used with a 0-based month.
     */
    private Bundle setSelectedDate(Bundle args, String selyear, String selmyOnth, String selDaymonth) {
        LogUtil.debugLog(TAG, "Enter setSelectedDate() [args, selYear, selMonth, selDayofMonth]: " + args + "," + selyear + "," + selmyOnth + "," + selDaymonth);

        final Calendar cal = Calendar.getInstance();
        if (selyear != null && selmyOnth != null && selDaymonth != null) {
            args.putString("year", selyear);
            args.putString("month", selmyOnth);
            args.putString("day", selDaymonth);

        } else {
            args.putString("year", String.valueOf(cal.get(Calendar.YEAR)));
            args.putString("month", String.valueOf(cal.get(Calendar.MONTH)));
            args.putString("day", String.valueOf(cal.get(Calendar.DAY_OF_MONTH)));

        }
        LogUtil.debugLog(TAG, "Exit setSelectedDate() returned: " + args);
        return args;
    }

    /**
     * Joins date and time and reads them as one UTC instant, so the date must be yyyy-MM-dd and
     * the time must start with "T" and end with "Z". A time of "T04:30:00Z" shows as "10:00" at
     * UTC+05:30.
     */
    private String convertToTime(String currentDate, String currentTime) throws ParseException {
        LogUtil.debugLog(TAG, "Enter convertToTime() [dates, time]: " + currentDate + "," + currentTime);

        String currentDateTime = currentDate + currentTime;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date d1 = sdf.parse(currentDateTime);
        Calendar cal = Calendar.getInstance();
        cal.setTimeZone(TimeZone.getDefault());
        cal.setTime(d1);
        SimpleDateFormat sdf2 = new SimpleDateFormat("HH:mm");
        LogUtil.debugLog(TAG, "Exit convertToTime() returned: " + sdf2.format(cal.getTime()));

        return sdf2.format(cal.getTime());
    }


    private void touchListeners() {
        LogUtil.debugLog(TAG, "Enter touchListeners()");

        // getCompoundDrawables() lists left, top, right and bottom, so index 2 is the right icon.
        // The touch counts when the finger lifts within that icon's width from the right edge.
        mBinding.txtAddMoreParticipant.setOnTouchListener((v, event) -> {
            // a tap on the trailing drawable adds the typed address
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (mBinding.txtAddMoreParticipant.getWidth() - mBinding.txtAddMoreParticipant.getCompoundDrawables()[2].getBounds().width())) {
                // Addresses are lowercased before the format check and the duplicate test, so
                // addresses differing only in case count as one participant.
                String emailAddress = mBinding.txtAddMoreParticipant.getText().toString().toLowerCase();
                if (!validateEmail(emailAddress)) {
                    LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + true);
                    Toast.makeText(mDrawerActivity, "Invalid email address.", Toast.LENGTH_SHORT).show();
                    // Returning true consumes the touch when the address is invalid.
                    return true;
                }
                if (!add_participants.contains(emailAddress)) {
                    add_participants.add(emailAddress);
                    mBinding.txtAddMoreParticipant.setText("");
                    UiUtils.dismissSoftKeyboard(mDrawerActivity);
                    if (add_participants.size() > 0) {
                        mBinding.lblViewparticipants.setText("View Participants(" + add_participants.size() + ")");
                        mBinding.lblViewparticipants.setVisibility(View.VISIBLE);
                        mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
                    } else {
                        mBinding.lblViewparticipants.setVisibility(View.GONE);
                    }
                } else {
                    Toast.makeText(mDrawerActivity, "Participant already added.", Toast.LENGTH_SHORT).show();
                }
            }
            LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + false);
            // Returning false lets the field handle the touch normally, whether or not an address
            // was added.
            return false;
        });

        LogUtil.debugLog(TAG, "Exit touchListeners()");
    }

    private void addIpSIPAddressListener() {
        LogUtil.debugLog(TAG, "Enter touchListeners()");
        mBinding.etAddIpAddress.setOnTouchListener((v, event) -> {
            // a tap on the trailing drawable adds the typed address
            if (event.getAction() == MotionEvent.ACTION_UP && event.getX() >= (mBinding.etAddIpAddress.getWidth() - mBinding.etAddIpAddress.getCompoundDrawables()[2].getBounds().width())) {
                // Dial-out addresses are lowercased too. Empty input and malformed input get
                // different error texts.
                String ipAddress = mBinding.etAddIpAddress.getText().toString().toLowerCase();
                if (!Utils.isValidIPAddress(ipAddress)) {
                    LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + true);
                    mBinding.txtIpAddressError.setVisibility(View.VISIBLE);
                    if (ipAddress.length() == 0) {
                        mBinding.txtIpAddressError.setText(getResources().getString(R.string.empty_ip_address_msg));
                    } else {
                        mBinding.txtIpAddressError.setText(getResources().getString(R.string.invalid_ip_address_msg));
                    }
                    return true;
                }
                mBinding.txtIpAddressError.setVisibility(View.GONE);
                // The entry pairs the address with the checked room-system type and the stored
                // user name. Duplicates are detected through DialOutDetails.equals.
                DialOutDetails dialOutDetails = new DialOutDetails(ipAddress, getSelectedRoomSystemType(), PreferenceImpl.getInstance().getUserName());
                if (!mDialOutDetailsList.contains(dialOutDetails)) {
                    mDialOutDetailsList.add(dialOutDetails);
                    mBinding.etAddIpAddress.setText("");
                    UiUtils.dismissSoftKeyboard(mDrawerActivity);
                    roomSystemViewHandling();
                } else {
                    Toast.makeText(mDrawerActivity, getResources().getString(R.string.already_added_ip_address), Toast.LENGTH_SHORT).show();
                }
            }
            LogUtil.debugLog(TAG, "Exit touchListeners() returned: " + false);
            return false;
        });
        mBinding.etAddIpAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                LogUtil.debugLog(TAG, "etIpAddress beforeTextChanged");
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                LogUtil.debugLog(TAG, "etIpAddress onTextChanged");
                // Clearing the field also clears the IP error.
                if (s.length() == 0) {
                    mBinding.txtIpAddressError.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtil.debugLog(TAG, "etIpAddress afterTextChanged");

            }
        });

        LogUtil.debugLog(TAG, "Exit touchListeners()");
    }

    private void roomSystemViewHandling() {
        LogUtil.debugLog(TAG, "Enter roomSystemViewHandling()");
        // The label shows the entry count; an empty list hides it.
        if (mDialOutDetailsList.size() > 0) {
            mBinding.lblViewIpAddress.setText("View IP Address (" + mDialOutDetailsList.size() + ") ");
            mBinding.lblViewIpAddress.setVisibility(View.VISIBLE);
        } else {
            mBinding.lblViewIpAddress.setVisibility(View.GONE);
        }

        LogUtil.debugLog(TAG, "Exit roomSystemViewHandling()");
    }

    /**
     * Copies the weekly ticks into arrWeekDay, Sunday first. fillMonthlyWeekdaysArray writes the
     * same array, so whichever runs last wins.
     */
    private Boolean[] fillWeekdaysArray() {
        LogUtil.debugLog(TAG, "Enter fillWeekdaysArray()");

        arrWeekDay[0] = mBinding.imgSundayChecked.isActivated() ? true : false;
        arrWeekDay[1] = mBinding.imgMondayChecked.isActivated() ? true : false;
        arrWeekDay[2] = mBinding.imgTuesdayChecked.isActivated() ? true : false;
        arrWeekDay[3] = mBinding.imgWednesdayChecked.isActivated() ? true : false;
        arrWeekDay[4] = mBinding.imgThursdayChecked.isActivated() ? true : false;
        arrWeekDay[5] = mBinding.imgFridayChecked.isActivated() ? true : false;
        arrWeekDay[6] = mBinding.imgSaturdayChecked.isActivated() ? true : false;

        LogUtil.debugLog(TAG, "Exit fillWeekdaysArray() returned: " + Arrays.toString(arrWeekDay));

        return arrWeekDay;
    }

    /**
     * Monthly counterpart of fillWeekdaysArray. At most one entry is true, because the monthly
     * ticks are a single choice.
     */
    private Boolean[] fillMonthlyWeekdaysArray() {
        LogUtil.debugLog(TAG, "Enter fillMonthlyWeekdaysArray()");

        arrWeekDay[0] = mBinding.imgMonthlySundayChecked.isActivated() ? true : false;
        arrWeekDay[1] = mBinding.imgMonthlyMondayChecked.isActivated() ? true : false;
        arrWeekDay[2] = mBinding.imgMonthlyTuesdayChecked.isActivated() ? true : false;
        arrWeekDay[3] = mBinding.imgMonthlyWednesdayChecked.isActivated() ? true : false;
        arrWeekDay[4] = mBinding.imgMonthlyThursdayChecked.isActivated() ? true : false;
        arrWeekDay[5] = mBinding.imgMonthlyFridayChecked.isActivated() ? true : false;
        arrWeekDay[6] = mBinding.imgMonthlySaturdayChecked.isActivated() ? true : false;

        LogUtil.debugLog(TAG, "Exit fillMonthlyWeekdaysArray() returned: " + arrWeekDay);

        return arrWeekDay;
    }

    /**
     * Ticks the weekly days marked true and sets arrWeekDay at the same index, so each DAY_INDEX_*
     * constant must equal its list position. Null and false entries are skipped, leaving that tick
     * and flag as they were.
     */
    private void setRec_weekdays(ArrayList<Boolean> rec_weekdays) {
        LogUtil.debugLog(TAG, "Enter setRec_weekdays() [rec_weekdays]: " + rec_weekdays);

        if (rec_weekdays != null) {

            for (int i = 0; i < rec_weekdays.size(); i++) {
                boolean val = (rec_weekdays.get(i) != null && rec_weekdays.get(i));
                switch (i) {
                    case UIConstants.DAY_INDEX_SUNDAY:
                        if (val) {
                            mBinding.imgSundayChecked.setActivated(true);
                            arrWeekDay[i] = true;
                        }
                        break;

                    case UIConstants.DAY_INDEX_MONDAY:
                        if (val) {
                            mBinding.imgMondayChecked.setActivated(true);
                            arrWeekDay[i] = true;
                        }
                        break;

                    case UIConstants.DAY_INDEX_TUESDAY:
                        if (val) {
                            mBinding.imgTuesdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;

                    case UIConstants.DAY_INDEX_WEDNESDAY:
                        if (val) {
                            mBinding.imgWednesdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    case UIConstants.DAY_INDEX_THURSDAY:
                        if (val) {
                            mBinding.imgThursdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    case UIConstants.DAY_INDEX_FRIDAY:
                        if (val) {
                            mBinding.imgFridayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    case UIConstants.DAY_INDEX_SATURDAY:
                        if (val) {
                            mBinding.imgSaturdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    default:
                        break;
                }
            }
        }

        LogUtil.debugLog(TAG, "Exit setRec_weekdays()");
    }


    /**
     * Monthly counterpart of setRec_weekdays, writing the same shared arrWeekDay.
     */
    private void setRec_Monthly_weekdays(ArrayList<Boolean> rec_weekdays) {
        LogUtil.debugLog(TAG, "Enter setRec_Monthly_weekdays() [rec_weekdays]: " + rec_weekdays);

        if (rec_weekdays != null) {

            for (int i = 0; i < rec_weekdays.size(); i++) {
                boolean val = (rec_weekdays.get(i) != null && rec_weekdays.get(i));
                switch (i) {
                    case UIConstants.DAY_INDEX_SUNDAY:
                        if (val) {
                            mBinding.imgMonthlySundayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;

                    case UIConstants.DAY_INDEX_MONDAY:
                        if (val) {
                            mBinding.imgMonthlyMondayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;

                    case UIConstants.DAY_INDEX_TUESDAY:
                        if (val) {
                            mBinding.imgMonthlyTuesdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;

                    case UIConstants.DAY_INDEX_WEDNESDAY:
                        if (val) {
                            mBinding.imgMonthlyWednesdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    case UIConstants.DAY_INDEX_THURSDAY:
                        if (val) {
                            mBinding.imgMonthlyThursdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    case UIConstants.DAY_INDEX_FRIDAY:
                        if (val) {
                            mBinding.imgMonthlyFridayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    case UIConstants.DAY_INDEX_SATURDAY:
                        if (val) {
                            mBinding.imgMonthlySaturdayChecked.setActivated(true);
                            arrWeekDay[i] = true;

                        }
                        break;
                    default:
                        break;
                }
            }
        }

        LogUtil.debugLog(TAG, "Exit setRec_Monthly_weekdays()");
    }

    /**
     * Colours the whole string with colorId, which is a colour value rather than a resource id.
     */
    public static Spannable getColoredString(String mString, int colorId) {
        LogUtil.debugLog(TAG, "Enter getColoredString() [mString, colorId]: " + mString + "," + colorId);

        Spannable spannable = new SpannableString(mString);
        spannable.setSpan(new ForegroundColorSpan(colorId), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        LogUtil.debugLog(TAG, "Exit getColoredString() returned: " + spannable);

        return spannable;
    }

    /**
     * Each required label gets its grey text followed by a red asterisk. append adds to whatever
     * the label already holds.
     */
    private void appendRequiredAstericOnText() {
        LogUtil.debugLog(TAG, "Enter appendRequiredAstericOnText()");

        mBinding.lblmeetingTitle.append(getColoredString(getString(R.string.scheduleMeeting_lblmeetingTitle_text), ContextCompat.getColor(mDrawerActivity, R.color.grey_color)));
        mBinding.lblmeetingTitle.append(getColoredString("*", Color.RED));

        mBinding.lblStartDate.append(getColoredString(getString(R.string.scheduleMeeting_lblStartDate_text), ContextCompat.getColor(mDrawerActivity, R.color.grey_color)));
        mBinding.lblStartDate.append(getColoredString("*", Color.RED));

        mBinding.lblStartTime.append(getColoredString(getString(R.string.scheduleMeeting_lblStartTime_text), ContextCompat.getColor(mDrawerActivity, R.color.grey_color)));
        mBinding.lblStartTime.append(getColoredString("*", Color.RED));

        mBinding.lblDuration.append(getColoredString(getString(R.string.scheduleMeeting_lblDuration_Text), ContextCompat.getColor(mDrawerActivity, R.color.grey_color)));
        mBinding.lblDuration.append(getColoredString("*", Color.RED));

        mBinding.lblParticipants.append(getColoredString(getString(R.string.scheduleMeeting_lblParticipants_text), ContextCompat.getColor(mDrawerActivity, R.color.grey_color)));
        mBinding.lblParticipants.append(getColoredString("*", Color.RED));

        LogUtil.debugLog(TAG, "Exit appendRequiredAstericOnText()");
    }

    /**
     * Finds the weekNo-th weekDayNo of the given 0-based month on a lenient Calendar, then accepts
     * it only if its day falls in that ordinal's window: week 1 in days 1–8, weeks 2 and 3 in
     * 8–16, weeks 3 and 4 in 16–24, weeks 4 and 5 in 24–31. A rejected date returns ""; only the
     * "startdate" caller also gets a toast.
     */
    public String getDateOnWeekSelection(int year, int month, int weekDayNo, int weekNo, String from) {
        LogUtil.debugLog(TAG, "Enter getDateOnWeekSelection() [year, month, weekDay, weekNos]: " + year + "," + month + "," + weekDayNo + "," + weekNo);

        Calendar cal = Calendar.getInstance();

        switch (weekDayNo) {
            case UIConstants.DAY_INDEX_SUNDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            case UIConstants.DAY_INDEX_MONDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case UIConstants.DAY_INDEX_TUESDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                break;
            case UIConstants.DAY_INDEX_WEDNESDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                break;
            case UIConstants.DAY_INDEX_THURSDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                break;
            case UIConstants.DAY_INDEX_FRIDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                break;
            case UIConstants.DAY_INDEX_SATURDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                break;
        }

        // With a month whose first day is Sunday, its Fridays fall on the 6th, 13th, 20th and
        // 27th. Asking for the fifth Friday rolls into the 4th of the next month, which fails the
        // week-5 window. Month 12 likewise rolls into January of the next year.
        cal.set(Calendar.DAY_OF_WEEK_IN_MONTH, weekNo);
        cal.set(Calendar.MONTH, month);
        cal.set(Calendar.YEAR, year);
        int selectedDate = cal.get(Calendar.DATE);
        String stringDate;
        if (selectedDate >= 1 && selectedDate <= 8 && weekNo == 1) {
            stringDate = getStringDate(cal);
            return stringDate;
        } else if (selectedDate >= 8 && selectedDate <= 16 && (weekNo == 2 || weekNo == 3)) {
            stringDate = getStringDate(cal);
            return stringDate;
        } else if (selectedDate >= 16 && selectedDate <= 24 && (weekNo == 3 || weekNo == 4)) {
            stringDate = getStringDate(cal);
            return stringDate;
        } else if (selectedDate >= 24 && selectedDate <= 31 && (weekNo == 4 || weekNo == 5)) {
            stringDate = getStringDate(cal);
            return stringDate;
        } else {
            if (from.equals("startdate")) {
                String numberth = getWeekNos(weekNo);
                String dayName = getWeekdayName(weekDayNo);
                toastShort(weekNo + numberth + " " + dayName + " is not exist in selected week, Please select another week");
                return "";
            }
            LogUtil.debugLog(TAG, "Exit getDateOnWeekSelection() returned: " + "");
            return "";
        }
    }

    /**
     * Counts monthly occurrences from the current month up to the end date. Unless the selection
     * is monthly it returns 0 without touching lstDates. Each candidate from getEffectiveStartDate
     * is kept if it is on or before txtEndDate and passes the same day window as
     * getDateOnWeekSelection; duplicates are then removed and the remaining count returned.
     * lstDates is not cleared here.
     */
    private int getMeetingRecurrence(int iweekday, int iweekno) {
        LogUtil.debugLog(TAG, "Enter getMeetingRecurrence(), weekDay: " + iweekday + ", weekNos: " + iweekno);

        int meetingRecurrenceCount = 0;
        if (!repeatMeetingSelection.equals("3")) {
            meetingRecurrenceCount = 0;
            return meetingRecurrenceCount;
        }

        Calendar cal = Calendar.getInstance();
        // 0-based current month. The loops below step it up to 12, which the lenient Calendar
        // reads as January of the next year.
        int month = cal.get(Calendar.MONTH);
        switch (iweekday) {
            case UIConstants.DAY_INDEX_SUNDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SUNDAY);
                break;
            case UIConstants.DAY_INDEX_MONDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                break;
            case UIConstants.DAY_INDEX_TUESDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.TUESDAY);
                break;
            case UIConstants.DAY_INDEX_WEDNESDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.WEDNESDAY);
                break;
            case UIConstants.DAY_INDEX_THURSDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.THURSDAY);
                break;
            case UIConstants.DAY_INDEX_FRIDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.FRIDAY);
                break;
            case UIConstants.DAY_INDEX_SATURDAY:
                cal.set(Calendar.DAY_OF_WEEK, Calendar.SATURDAY);
                break;
        }

        // If the end date is in the current year, only this year's remaining months are scanned.
        // Otherwise the rest of this year is scanned, then each following month up to To_Month of
        // the end year.
        if (year == To_Yr) {
            // When the end date falls in the starting year, every remaining month is still
            // generated; the end-date comparison drops those past it.
            for (; month <= 12; month++) {
                String effectiveStartDate = getEffectiveStartDate(year, month, iweekno, "recurrance");
                if (!TextUtils.isEmpty(effectiveStartDate)) {
                    int selectedetartDate = 0;
                    if (effectiveStartDate != null) {

                        String date[] = effectiveStartDate.split("/");
                        selectedetartDate = Integer.parseInt(date[0]);
                    }
                    if (getDaysBetweenDates(ConvertToDateTime(effectiveStartDate), ConvertToDateTime(mBinding.txtEndDate.getText().toString())) >= 0) {


                        if (selectedetartDate >= 1 && selectedetartDate <= 8 && iweekno == 1) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 8 && selectedetartDate <= 16 && (iweekno == 2 || iweekno == 3)) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 16 && selectedetartDate <= 24 && (iweekno == 3 || iweekno == 4)) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 24 && selectedetartDate <= 31 && (iweekno == 4 || iweekno == 5)) {
                            lstDates.add(effectiveStartDate);
                        }

                    }
                }
            }
        } else {
            // Same scan of the rest of the starting year, with month 12 covering the next January.
            for (; month <= 12; month++) {
                String effectiveStartDate = getEffectiveStartDate(year, month, iweekno, "recurrance");

                if (!TextUtils.isEmpty(effectiveStartDate)) {
                    int selectedetartDate = 0;
                    if (effectiveStartDate != null) {
                        String date[] = effectiveStartDate.split("/");
                        selectedetartDate = Integer.parseInt(date[0]);
                    }
                    if (getDaysBetweenDates(ConvertToDateTime(effectiveStartDate), ConvertToDateTime(mBinding.txtEndDate.getText().toString())) >= 0) {


                        if (selectedetartDate >= 1 && selectedetartDate <= 8 && iweekno == 1) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 8 && selectedetartDate <= 16 && (iweekno == 2 || iweekno == 3)) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 16 && selectedetartDate <= 24 && (iweekno == 3 || iweekno == 4)) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 24 && selectedetartDate <= 31 && (iweekno == 4 || iweekno == 5)) {
                            lstDates.add(effectiveStartDate);
                        }

                    }
                }
            }
            // Continues from month index 13, February of the following year, until just before
            // index (To_Yr − year)×12 + To_Month. For an end in March of the following year that
            // bound is 15, so indexes 13 and 14 add February and March.
            for (int i = 13; i < (To_Yr - year) * 12 + To_Month; i++) {
                String effectiveStartDate = getEffectiveStartDate(year + i / 12, i % 12, iweekno, "recurrance");

                if (!TextUtils.isEmpty(effectiveStartDate)) {
                    int selectedetartDate = 0;
                    if (effectiveStartDate != null) {
                        String date[] = effectiveStartDate.split("/");
                        selectedetartDate = Integer.parseInt(date[0]);
                    }
                    if (getDaysBetweenDates(ConvertToDateTime(effectiveStartDate), ConvertToDateTime(mBinding.txtEndDate.getText().toString())) >= 0) {
                        if (selectedetartDate >= 1 && selectedetartDate <= 8 && iweekno == 1) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 8 && selectedetartDate <= 16 && (iweekno == 2 || iweekno == 3)) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 16 && selectedetartDate <= 24 && (iweekno == 3 || iweekno == 4)) {
                            lstDates.add(effectiveStartDate);
                        } else if (selectedetartDate >= 24 && selectedetartDate <= 31 && (iweekno == 4 || iweekno == 5)) {
                            lstDates.add(effectiveStartDate);
                        }

                    }
                }
            }
        }
        // Reduces each repeated date to one copy: for every entry in the snapshot, a date still
        // present more than once loses its last copy.
        Object[] aryDates = lstDates.toArray();
        if (aryDates != null) {
            for (Object date : aryDates) {
                if (lstDates.indexOf(date) != lstDates.lastIndexOf(date)) {

                    lstDates.remove(lstDates.lastIndexOf(date));

                }
            }

        }
        meetingRecurrenceCount = lstDates.size();
        LogUtil.debugLog(TAG, "Exit getMeetingRecurrence(), meetingRecurrenceCount: " + meetingRecurrenceCount);

        return meetingRecurrenceCount;
    }

    /**
     * Uses the ticked monthly weekday rather than a parameter, and returns null when none is
     * ticked. A date earlier than mstart_date is replaced by the same weekday and week in the
     * following month, which can be empty if it fails that month's window. The parameters shadow
     * the From_yr and From_MM fields.
     */
    private String getEffectiveStartDate(int From_yr, int From_MM, int iweekno, String from) {
        LogUtil.debugLog(TAG, "Enter getEffectiveStartDate() [year, month, weekNos]: " + From_yr + "," + From_MM + "," + iweekno);
        String date1 = null;
        int weekday = getSelectedWeekDay();
        if (weekday != -1) {
            date1 = getDateOnWeekSelection(From_yr, From_MM, weekday, iweekno, from);
            if (!TextUtils.isEmpty(date1)) {
                long daylength = getDaysBetweenDates(ConvertToDateTime(mstart_date), ConvertToDateTime(date1));
                if (daylength < 0) {
                    date1 = getDateOnWeekSelection(From_yr, From_MM + 1, weekday, iweekno, from);
                }
            }

            LogUtil.debugLog(TAG, "Exit getEffectiveStartDate() returned: " + date1);
            return date1;
        }
        LogUtil.debugLog(TAG, "Exit getEffectiveStartDate() returned: " + date1);

        return date1;
    }

    /**
     * Returns the first ticked monthly day as 0 for Sunday through 6 for Saturday, or -1 when none
     * is ticked.
     */
    private int getSelectedWeekDay() {
        LogUtil.debugLog(TAG, "Enter getSelectedWeekDay()");

        if (mBinding.imgMonthlySundayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 0);
            return 0;

        } else if (mBinding.imgMonthlyMondayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 1);
            return 1;

        } else if (mBinding.imgMonthlyTuesdayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 2);
            return 2;

        } else if (mBinding.imgMonthlyWednesdayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 3);
            return 3;

        } else if (mBinding.imgMonthlyThursdayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 4);
            return 4;

        } else if (mBinding.imgMonthlyFridayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 5);
            return 5;

        } else if (mBinding.imgMonthlySaturdayChecked.isActivated()) {
            LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + 6);
            return 6;
        }

        LogUtil.debugLog(TAG, "Exit getSelectedWeekDay() returned: " + -1);

        return -1;
    }

    /**
     * Runs the occurrence scan and shows its first date in scan order as the effective start. With
     * no occurrences the label is left as it was. lstDates stays filled for setRecurranceText,
     * which each click handler calls straight after.
     */
    private void setEffectiveStartDate() {
        LogUtil.debugLog(TAG, "Enter setEffectiveStartDate()");

        int iweekno = getWeekNos(mBinding.spnWeeks.getSelectedItem().toString());
        getMeetingRecurrence(getSelectedWeekDay(), iweekno);
        if (lstDates != null && lstDates.size() > 0) {
            meffective_StartDate = lstDates.get(0);
            if (meffective_StartDate != null && mDrawerActivity != null) {
                mBinding.lblStartDateShow.setText(getResources().getString(R.string.Effective_start_date) + " " + meffective_StartDate);
            } else {
                mBinding.lblStartDateShow.setText("");
            }
        }
        LogUtil.debugLog(TAG, "Exit setEffectiveStartDate()");

    }

    private void setRecurranceText() {
        int iweekno = getWeekNos(mBinding.spnWeeks.getSelectedItem().toString());
        String numberth = getNumberOrdinal(iweekno);
        int iweekday = getSelectedWeekDay();
        String dayName = getWeekdayName(iweekday);
        getMeetingRecurrence(iweekday, iweekno);
        if (lstDates != null && lstDates.size() > 0) {
            // Builds a summary such as "Every 2nd Monday of the month until", followed by the
            // yyyy-MM-dd end date and the occurrence count. lstDates is cleared afterwards so the
            // next scan starts empty.
            mBinding.lblRecurranceCount.setText("Every " + numberth + " " + dayName + " of the month until " + endDateForApi + ", " + lstDates.size() + " occurrences");
        } else {
            mBinding.lblRecurranceCount.setText("");
        }
        lstDates.clear();
    }

    /**
     * On API 24 and later, ICU formats the ordinal for the default locale, for example 2 as "2nd".
     * Earlier versions append the suffix from getWeekNos(int), so 3 becomes "3rd" and a number
     * with no matching constant gets no suffix.
     */
    public String getNumberOrdinal(Number number) {

        if (number == null) {
            return "";
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                return MessageFormat.format("{0,ordinal}", number);
            } else {
                return number + getWeekNos(number.intValue());
            }
        }

    }

    /**
     * Formats the calendar's date as zero-padded dd/MM/yyyy with a 1-based month.
     */
    private String getStringDate(Calendar cal) {
        int selectedDate;
        String stringDate;
        selectedDate = cal.get(Calendar.DATE);
        int Format_MM = cal.get(Calendar.MONTH) + 1;
        int selectedYear = cal.get(Calendar.YEAR);

        stringDate = (String.valueOf(selectedDate).length() == 1 ? "0" + selectedDate : String.valueOf(selectedDate))
                + "/" + (String.valueOf(Format_MM).length() == 1 ? "0" + Format_MM : String.valueOf(Format_MM)) + "/" + selectedYear;
        return stringDate;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        LogUtil.debugLog(TAG, "Enter onActivityResult() : " + requestCode + "," + resultCode + "," + data);

        // Both dialogs are handled only with result code 0. The participant list is replaced by
        // the returned one; an empty list or a missing bundle hides the view link and shows the
        // participant error.
        if (requestCode == ADD_PARTICIPANT_FRAGMENT) {
            if (resultCode == 0) {

                Bundle bundle = data.getExtras();
                LogUtil.debugLog(TAG, "onActivityResult(), bundle: " + bundle);

                if (bundle != null) {
                    add_participants = bundle.getStringArrayList("participant_list");
                    LogUtil.debugLog(TAG, "onActivityResult(), add_participants: " + add_participants);

                    if (add_participants != null) {
                        if (add_participants.size() > 0) {
                            mBinding.txtDisplayInviteParticipantError.setVisibility(View.GONE);
                            mBinding.lblViewparticipants.setText("View Participants(" + add_participants.size() + ")");
                            mBinding.lblViewparticipants.setVisibility(View.VISIBLE);
                        } else {
                            mBinding.lblViewparticipants.setVisibility(View.GONE);
                            mBinding.txtDisplayInviteParticipantError.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mBinding.lblViewparticipants.setVisibility(View.GONE);
                    mBinding.txtDisplayInviteParticipantError.setVisibility(View.VISIBLE);
                }
            }
        } else if (requestCode == VIEW_ROOM_SYSTEM_FRAGMENT) {
            if (resultCode == 0) {

                Bundle bundle = data.getExtras();
                LogUtil.debugLog(TAG, "onActivityResult(), bundle: " + bundle);

                if (bundle != null) {
                    // The dial-out list is replaced by the dialog's version, then the count label
                    // is refreshed.
                    mDialOutDetailsList = bundle.getParcelableArrayList("popup_dial_out");
                    roomSystemViewHandling();
                }
            }
        }

        LogUtil.debugLog(TAG, "Exit onActivityResult()");
    }


    /**
     * Case-insensitive pattern: letters, digits and ._%+- before the @, then letters, digits, dots
     * and hyphens for the domain, then a dot and an ending of 2 to 6 letters. The ^ and $ anchors
     * make find() match only the whole string.
     */
    public final Pattern VALID_EMAIL_ADDRESS_REGEX = Pattern.compile("^[A-Z0-9._%+-]+@[A-Z0-9.-]+\\.[A-Z]{2,6}$", Pattern.CASE_INSENSITIVE);


    public boolean validateEmail(String emailStr) {
        Matcher matcher = VALID_EMAIL_ADDRESS_REGEX.matcher(emailStr);

        return matcher.find();
    }


    @Override
    public void invalidToken() {
        // A rejected token shows a toast, opens LoginActivity and finishes the host. Nothing
        // happens if the fragment is detached.
        LogUtil.debugLog(TAG, "Enter invalidToken(), mDrawerActivity: " + mDrawerActivity);

        if (mDrawerActivity != null) {
            Toast.makeText(mDrawerActivity, R.string.msg_token_expired, Toast.LENGTH_SHORT).show();
            Intent intent = new Intent(mDrawerActivity, LoginActivity.class);
            startActivity(intent);
            mDrawerActivity.finish();
        }

        LogUtil.debugLog(TAG, "Exit invalidToken()");
    }

    /**
     * The base-class hooks for model, container and progress bar all return null here.
     */
    @Override
    protected Parcelable instantiateFragmentModel() {
        return null;
    }

    @Override
    protected Class<?> getFragmentModelClass() {
        return null;
    }

    @Override
    protected ViewGroup getMainContentContainer() {
        return null;
    }

    @Override
    protected ProgressBar getInlineProgressBar() {
        return null;
    }

    /**
     * The PIN and private-room callbacks are left empty; only the consumed-time response is acted
     * on.
     */
    @Override
    public void regeneratePinResp(RegeneratePinBaseResponseModel resp) {

    }

    @Override
    public void getPrivateRoomResp(PrivateRoomDetailResp resp) {

    }

    @Override
    public void getConsumedMeetingTimeResp(ConsumedMeetingTimeResponseModel resp) {
        LogUtil.debugLog(TAG, "Enter getConsumedMeetingTimeResp(), resp: " + resp);

        if(resp != null) {
            // Remaining time is the per-seat maximum × licensed seats − consumed. With a maximum
            // of 600 and 5 seats the total is 3000, so 2950 consumed leaves 50, which is below 60,
            // and the alert replaces the info line.
            Long consumedMeetingTime = resp.getBody().getConsumedMeetingTime();
            LogUtil.debugLog(TAG, "getConsumedMeetingTimeResp(), consumedMeetingTime: " + consumedMeetingTime);
            if(consumedMeetingTime != null) {
                long maxCumulativeMeetingTime = Provider.getStorage().getMaxCumulativeMeetingTime();
                long purchasedLicensedSeats = Provider.getStorage().getLicensedUserInMeeting();
                long totalMeetingTime = maxCumulativeMeetingTime * purchasedLicensedSeats;
                long remainingMeetingTime = totalMeetingTime - consumedMeetingTime;
                LogUtil.debugLog(TAG, "getConsumedMeetingTimeResp(), totalMeetingTime: " + totalMeetingTime +
                        ", remainingMeetingTime: " + remainingMeetingTime);

                // With at least 60 units left, the remaining time and the period end are shown;
                // with less, the alert is shown instead. The schedule button is enabled in both
                // cases.
                if(60L <= remainingMeetingTime) {
                    String remainingMeetingTimeHrMin = UIUtil.convertTimeIntoHrMinFormat(remainingMeetingTime);
                    LogUtil.debugLog(TAG, "getConsumedMeetingTimeResp(), remainingMeetingTime(hr min): " + remainingMeetingTimeHrMin);

                    String cumulativeTimeExpiryDate = getCumulativeTimeExpiryDate();

                    Spannable bulletPoint = UIUtil.getColoredAndBoldString("", ContextCompat.getColor(mDrawerActivity, R.color.cumulative_time_alert_view_bg_color));
                    String alertText = "Remaining Meeting Time: " + remainingMeetingTimeHrMin + " until " + cumulativeTimeExpiryDate + ", 23:59";
                    // The bullet and the text are appended, so a second response would add to the
                    // existing text rather than replace it.
                    mBinding.fScheduleMeetingTvCumulativeTimeInfo.append(bulletPoint);
                    mBinding.fScheduleMeetingTvCumulativeTimeInfo.append(alertText);

                    mBinding.fScheduleMeetingTvCumulativeTimeInfo.setVisibility(View.VISIBLE);
                    mBinding.fScheduleMeetingTvCumulativeTimeAlert.setVisibility(View.GONE);
                    mBinding.fScheduleMeetingBtnSchedule.setEnabled(true);
                } else {
                    mBinding.fScheduleMeetingTvCumulativeTimeInfo.setVisibility(View.GONE);
                    mBinding.fScheduleMeetingTvCumulativeTimeAlert.setVisibility(View.VISIBLE);
                    mBinding.fScheduleMeetingBtnSchedule.setEnabled(true);
                }
            } else {
                // A response without consumed time is logged and reported with a generic toast; a
                // null response does nothing.
                LogUtil.errorLog(TAG, "getConsumedMeetingTimeResp(), consumedMeetingTime is coming null from API");
                Toast.makeText(mDrawerActivity, getString(R.string.api_error_generic), Toast.LENGTH_SHORT).show();
            }
        }

        LogUtil.debugLog(TAG, "Exit getConsumedMeetingTimeResp()");
    }

    /**
     * Returns the end of the current cumulative-time period as unpadded d/M/yyyy: the licence
     * expiry day when the licence expires this month, otherwise the last day of the current month,
     * for example "30/6/" followed by the year in June. An expiry that does not parse as
     * dd-MM-yyyy gives an empty string.
     */
    private String getCumulativeTimeExpiryDate() {
        LogUtil.debugLog(TAG, "Enter getCumulativeTimeExpiryDate()");

        String cumulativeTimeExpiryDate = "";
        String licenseExpiryDate = Provider.getStorage().getLicenseExpiryDate();
        LogUtil.debugLog(TAG, "getCumulativeTimeExpiryDate(), licenseExpiryDate: " + licenseExpiryDate);

        Date currentDate = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(currentDate);
        int currentMonth = calendar.get(Calendar.MONTH) + 1;
        int currentYear = calendar.get(Calendar.YEAR);

        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        try {
            Date licenseExpiryDateObj = formatter.parse(licenseExpiryDate);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(licenseExpiryDateObj);
            int licenseExpiryMonth = calendar1.get(Calendar.MONTH) + 1;
            int licenseExpiryYear = calendar1.get(Calendar.YEAR);
            LogUtil.debugLog(TAG, "getCumulativeTimeExpiryDate(), currentMonth: " + currentMonth + ", currentYear: " + currentYear +
                    ", licenseExpiryMonth: " + licenseExpiryMonth + ", licenseExpiryYear: " + licenseExpiryYear);

            if(currentYear == licenseExpiryYear && currentMonth == licenseExpiryMonth) {
                int licenseExpiryDay = calendar1.get(Calendar.DAY_OF_MONTH);
                LogUtil.debugLog(TAG, "getCumulativeTimeExpiryDate(), licenseExpiryDay: " + licenseExpiryDay);
                cumulativeTimeExpiryDate = licenseExpiryDay + "" + "/" + licenseExpiryMonth + "/" + licenseExpiryYear;
            } else {
                int maxDaysOfCurrentMonth = calendar.getActualMaximum(Calendar.DATE);
                LogUtil.debugLog(TAG, "getCumulativeTimeExpiryDate(), maxDaysInCurrentMonth: " + maxDaysOfCurrentMonth);
                cumulativeTimeExpiryDate = maxDaysOfCurrentMonth + "" + "/" + currentMonth + "/" + currentYear;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        LogUtil.debugLog(TAG, "Exit getCumulativeTimeExpiryDate(), cumulativeTimeExpiryDate: " + cumulativeTimeExpiryDate);

        return cumulativeTimeExpiryDate;
    }

    @Override
    public void onError(final String msg) {
        LogUtil.debugLog(TAG, "Enter onError(), error message: " + msg);

        // Presenter errors are shown as a short toast.
        Toast.makeText(mDrawerActivity, msg, Toast.LENGTH_SHORT).show();

        LogUtil.debugLog(TAG, "Exit onError()");
    }
    @Override
    public void onSuccessDoneClick() {
        LogUtil.debugLog(TAG, "Enter onSuccessDoneClick()");

        // Returns to the meetings list with the shared bundle and selects bottom tab 1.
        mDrawerActivity.replaceFragmentWithBackStackEntry(R.id.container, new MeetingsDataFragment(), MeetingsDataFragment.TAG, bundle);
        mDrawerActivity.selectBottomTabView(1);

        LogUtil.debugLog(TAG, "Exit onSuccessDoneClick()");
    }


    private void moreSettingOptionOnOFF() {
        LogUtil.debugLog(TAG, "Enter moreSettingOptionOnOFF()");

        // Activated means off here, as for audio and video, so a value of 0 activates the image.
        mBinding.imgRecordingOnOff.setActivated(isAutoRecordingOn == 0); //0 represents off


        // The email toggle uses the opposite convention: activated means on, and the text beside
        // it reads on or off to match.
        if (isEmailRecordingToParticipantOn) {
            mBinding.imgEmailRecordedMeetingOnOff.setActivated(true);
            mBinding.txtEmailRecordedMeetingOnOff.setText(getResources().getString(R.string.pr_on_txt));
        } else {
            mBinding.imgEmailRecordedMeetingOnOff.setActivated(false);
            mBinding.txtEmailRecordedMeetingOnOff.setText(getResources().getString(R.string.pr_off_txt));
        }

        LogUtil.debugLog(TAG, "Exit moreSettingOptionOnOFF()");
    }

    /**
     * Grid view gives "2"; speaker view or no selection gives "1", the values read back in
     * fillUpdateScheduleMeetingData.
     */
    private String getSelectedMeetingLayout() {
        LogUtil.debugLog(TAG, "Enter getSelectedMeetingLayout()");

        int selectedId = mBinding.meetingLayout.getCheckedRadioButtonId();
        String roomLayout = "1";
        if (mBinding.rdGridView.getId() == selectedId) {
            roomLayout = "2";
        }

        return roomLayout;
    }

    /**
     * Only recolours the Use PIN label; callers manage the layout's activated state.
     */
    private void isUsePinChecked(boolean b) {
        if (b) {
            mBinding.lblUsePin.setTextColor(ContextCompat.getColor(mDrawerActivity, R.color.Default_black_color));
        } else {
            mBinding.lblUsePin.setTextColor(ContextCompat.getColor(mDrawerActivity, R.color.grey_color));
        }
    }

    private void isIncludePinInviteMailChecked(boolean b) {
        if (b) {
            mBinding.lblUsePinToInvite.setTextColor(ContextCompat.getColor(mDrawerActivity, R.color.Default_black_color));
        } else {
            mBinding.lblUsePinToInvite.setTextColor(ContextCompat.getColor(mDrawerActivity, R.color.grey_color));
        }
    }

    /**
     * Returns "H323" when rbHigh is checked, otherwise "SIP", including when nothing is checked.
     */
    private String getSelectedRoomSystemType() {
        LogUtil.debugLog(TAG, "Enter getSelectedRoomSystemType()");
        int selectedId = mBinding.roomSystemRadioGroup.getCheckedRadioButtonId();

        String roomSystemType = "SIP";
        if (mBinding.rbHigh.getId() == selectedId) {
            roomSystemType = "H323";
        }
        return roomSystemType;
    }

    /**
     * Ordinal suffix for a week number: first "st", second "nd", third "rd", fourth and fifth
     * "th"; any other value gives an empty string.
     */
    private String getWeekNos(int position) {
        String temp = "";
        switch (position) {
            case UIConstants.WEEK_NO_FIRST_WEEK:
                temp = "st";
                break;
            case UIConstants.WEEK_NO_SECOND_WEEK:
                temp = "nd";
                break;
            case UIConstants.WEEK_NO_THIRD_WEEK:
                temp = "rd";
                break;
            case UIConstants.WEEK_NO_FOURTH_WEEK:
                temp = "th";
                break;
            case UIConstants.WEEK_NO_FIFTH_WEEK:
                temp = "th";
                break;
        }
        return temp;
    }

    /**
     * English weekday name for a DAY_INDEX_* value; any other value gives an empty string.
     */
    private String getWeekdayName(int position) {
        String temp = "";
        switch (position) {
            case UIConstants.DAY_INDEX_SUNDAY:
                temp = "Sunday";
                break;
            case UIConstants.DAY_INDEX_MONDAY:
                temp = "Monday";
                break;
            case UIConstants.DAY_INDEX_TUESDAY:
                temp = "Tuesday";
                break;
            case UIConstants.DAY_INDEX_WEDNESDAY:
                temp = "Wednesday";
                break;
            case UIConstants.DAY_INDEX_THURSDAY:
                temp = "Thursday";
                break;
            case UIConstants.DAY_INDEX_FRIDAY:
                temp = "Friday";
                break;
            case UIConstants.DAY_INDEX_SATURDAY:
                temp = "Saturday";
                break;
        }
        return temp;
    }

}
