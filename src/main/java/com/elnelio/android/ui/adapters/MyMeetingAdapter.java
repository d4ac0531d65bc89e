/*
 * Binds a list of meeting records to rows in a RecyclerView, and a row shows a date header when
 * its local start day differs from the row above. Each bind reads the adapter's current tab type.
 * Upcoming rows get a join button that becomes enabled near the start time and an options button
 * that opens a bottom sheet; past rows get a participant-list button instead. One bottom-sheet
 * view from the caller is reused for every row: tapping options rebuilds the three bundles and the
 * share URL for that row, and the sheet's buttons pass those bundles to the fragment view
 * callbacks. Most displayed times come from helpers that parse UTC timestamps, built by joining a
 * date string with a 'T…Z' time string, and format them in the device time zone.
 */
package com.elnelio.android.ui.adapters;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.elnelio.android.R;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.MyMeetingData;
import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.activities.HDVCBaseActivity;
import com.elnelio.android.ui.fragment.JoinMeetingFragment;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.UIUtil;
import com.elnelio.android.ui.views.IMyMeetingFragmentView;
import com.elnelio.android.ui.views.IViewMeetingType;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every row uses one holder type. The list, the tab type and the bottom-sheet state below are
 * shared by all rows, so the bundles and URL belong to whichever row last had its options opened.
 */
public class MyMeetingAdapter extends RecyclerView.Adapter<GenericViewHolder> {
    private static final String TAG = MyMeetingAdapter.class.getCanonicalName();
    /**
     * Backing list. updateList replaces it as a whole, and every bind and click handler indexes it
     * directly by adapter position.
     */
    private List<MyMeetingData> meetingDataList;
    /**
     * A new dialog is created on each options tap; the sheet's buttons dismiss whichever dialog is
     * stored here at that moment.
     */
    private BottomSheetDialog dialog;
    /**
     * These three bundles are built by initializeBundleValues for the tapped row.
     * resetBundleValues first sets all three to null, so they hold usable data only after that
     * rebuild.
     */
    private Bundle bundleParticipantView = new Bundle();
    private Bundle bundleEditMeeting = new Bundle();
    private Bundle bundleDeleteMeeting = new Bundle();
    /**
     * Also cast to HDVCBaseActivity when joining a meeting, so it must be that activity type.
     */
    private Context context;
    /**
     * Receives the participant, edit and delete actions from the bottom sheet and from the
     * past-meeting button.
     */
    private IMyMeetingFragmentView view;
    /**
     * A single bottom-sheet view serves as the content of every options dialog. Its click handlers
     * are set again on each upcoming bind, and its texts are rewritten for each tapped row.
     */
    private View mBottomsheet;
    /**
     * Output pattern for convertToCurrentTimeZone, which keeps only the text before the space as
     * the local date.
     */
    static final String DATE_FORMAT = "yyyy-MM-dd HH:mm:ss";
    /**
     * Share link of the row whose options were last opened; it is empty until
     * initializeBundleValues fills it.
     */
    private String meetingURL;
    /**
     * Tab type that decides which bind branch runs. updateList sets it even when it is given null
     * data.
     */
    private int meetingDataType = IViewMeetingType.ITEM_TYPE_UPCOMING;
    private ItemClickListener itemClickListener;

    /**
     * Stores the given references as they are; nothing is bound until the RecyclerView asks for
     * rows.
     */
    public MyMeetingAdapter(Context context, List<MyMeetingData> meetingDataList, IMyMeetingFragmentView view, View mBottomsheet,
                            ItemClickListener itemClickListener) {
        LogUtil.debugLog(TAG, "Enter MyMeetingAdapter() [context, meetingDataList, view]: " + context + "," + meetingDataList + ",," + view);
        this.meetingDataList = meetingDataList;
        this.context = context;
        this.view = view;
        this.mBottomsheet = mBottomsheet;
        this.itemClickListener = itemClickListener;
        LogUtil.debugLog(TAG, "Exit MyMeetingAdapter()");
    }

    @Override
    public GenericViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument does not affect inflation: every row comes from the same header
        // layout, and whether the header shows is decided at bind time.
        View view = LayoutInflater.from(context).inflate(R.layout.my_meeting_header_layout, parent, false);
        LogUtil.debugLog(TAG, "onCreateViewHolder : Initializing viewHolder based on Item Type = " + viewType);

        return new HeaderViewHolder(view);
    }

    /**
     * Binds one meeting in this order: wires the tab-specific buttons, fills the header, icons and
     * texts, then arms the join-button timer for upcoming meetings. A ParseException from the date
     * helpers ends the rest of the bind.
     */
    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position1) {
        try {
            final HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
            // Runs first so that a delayed enable, armed for the meeting this recycled holder
            // showed before, cannot change this row's button.
            viewHolder.enableHandler.removeCallbacksAndMessages(null);
            // The handlers below capture this position and the pin, so a click acts on the meeting
            // bound at that time.
            final int position = viewHolder.getAdapterPosition();
            final String pinNo = meetingDataList.get(position).getPin();
            if (meetingDataType == IViewMeetingType.ITEM_TYPE_UPCOMING) {
                // Opens the join screen with this row's reference id and pin.
                viewHolder.btnStartMeeting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        moveToJoinMeetingFragment(position);
                    }
                });
                // A row tap passes the meeting and the current tab type to the caller's listener.
                viewHolder.layoutCollapse.setOnClickListener(view -> itemClickListener.onItemClick(meetingDataList.get(position), meetingDataType));
                // Expansion is read from the holder's current view state. An expanded row also
                // shows the options button and lets the title wrap; a collapsed row hides both and
                // keeps the title on one line.
                if (viewHolder.expandableLayout.getVisibility() == View.VISIBLE) {
                    viewHolder.expandableLayout.setVisibility(View.VISIBLE);
                    viewHolder.layoutshowOption.setVisibility(View.VISIBLE);
                    viewHolder.titleTxt.setSingleLine(false);
                } else {
                    viewHolder.expandableLayout.setVisibility(View.GONE);
                    viewHolder.layoutshowOption.setVisibility(View.GONE);
                    viewHolder.titleTxt.setSingleLine(true);
                }
                // Copies the meetingURL field as it is at tap time, which is the link of the last
                // row whose options were opened.
                mBottomsheet.findViewById(com.elnelio.android.R.id.bottom_sheetlayoutShareMeetingUrl).setOnClickListener(view -> {
                    UIUtil.setClipboard(context, meetingURL);
                    Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                });

                viewHolder.layoutshowOption.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Detaches the shared sheet from any earlier dialog before setContentView
                        // adds it to the new one. An Android view can have only one parent, so
                        // without this the second tap would throw.
                        resetBundleValues();
                        dialog = new BottomSheetDialog(context);
                        dialog.setContentView(mBottomsheet);
                        if (mBottomsheet != null) {
                            // The copy-pin row appears only for a non-empty pin, and its handler
                            // copies the pin captured for this row.
                            if (pinNo != null && !pinNo.isEmpty()) {
                                mBottomsheet.findViewById(R.id.bottom_sheetlayoutCopyPin).setVisibility(View.VISIBLE);
                                mBottomsheet.findViewById(R.id.bottom_sheetlayoutCopyPin).setOnClickListener(view1 -> {
                                    UIUtil.setClipboard(context, pinNo);
                                    Toast.makeText(context, context.getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                                });
                            } else {
                                mBottomsheet.findViewById(R.id.bottom_sheetlayoutCopyPin).setVisibility(View.GONE);
                            }
                        }
                        // Edit and delete are shown only when the user owns the meeting.
                        if (meetingDataList.get(position).getIs_owner()) {
                            mBottomsheet.findViewById(R.id.bottom_sheetlayoutEditMeetings).setVisibility(View.VISIBLE);
                            mBottomsheet.findViewById(R.id.bottom_sheetlayoutDeleteMeetings).setVisibility(View.VISIBLE);
                        } else {
                            mBottomsheet.findViewById(R.id.bottom_sheetlayoutEditMeetings).setVisibility(View.GONE);
                            mBottomsheet.findViewById(R.id.bottom_sheetlayoutDeleteMeetings).setVisibility(View.GONE);
                        }
                        dialog.show();
                        // Fills the bundles, share URL and sheet header for this row. Between the
                        // reset above and this call, the bundles are null and the URL is empty.
                        initializeBundleValues(position);
                    }
                });

                // These sheet handlers read adapter fields rather than the row, so whichever bind
                // set them last, they act on the row whose options were opened. Each one forwards
                // the current bundle and closes the current dialog.
                mBottomsheet.findViewById(com.elnelio.android.R.id.bottom_sheetlayoutViewParticipants).setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                MyMeetingAdapter.this.view.onViewParticipantList(bundleParticipantView);
                                dialog.dismiss();
                            }
                        }
                );
                mBottomsheet.findViewById(R.id.bottom_sheetlayoutEditMeetings).setOnClickListener(
                        view -> {
                            MyMeetingAdapter.this.view.onMeetingEdit(bundleEditMeeting);
                            dialog.dismiss();
                        }
                );

                mBottomsheet.findViewById(R.id.bottom_sheetlayoutDeleteMeetings).setOnClickListener(
                        view -> {
                            MyMeetingAdapter.this.view.onMeetingDelete(bundleDeleteMeeting);
                            dialog.dismiss();
                        }
                );
            } else if (meetingDataType == IViewMeetingType.ITEM_TYPE_PAST) {
                // Past meetings reuse the start button as a participant-list button and always
                // enable it, which undoes any disabled look an upcoming row left in this holder.
                viewHolder.btnStartMeeting.setText(R.string.View_Participant);
                viewHolder.btnStartMeeting.setEnabled(true);
                viewHolder.btnStartMeeting.setAlpha(1.0f);
                viewHolder.layoutshowOption.setVisibility(View.GONE);
                viewHolder.btnStartMeeting.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The bundles are built here because past rows open no options sheet.
                        initializeBundleValues(position);
                        MyMeetingAdapter.this.view.onViewParticipantList(bundleParticipantView);
                    }
                });
                viewHolder.layoutCollapse.setOnClickListener(view -> itemClickListener.onItemClick(meetingDataList.get(position), meetingDataType));
            }


            try {
                // Checking position 0 first keeps isHeader from reading index -1. Any other row
                // gets a header only when its local start day differs from the row above.
                if (position == 0 || isHeader(position)) {
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    // The concatenated string must match the 'Z' pattern in convertToCurrentTimeZone.
                    // On failure that method returns "", convertDateMonthYear throws ParseException,
                    // and the header is hidden.
                    String dateMonthYearText = convertDateMonthYear(convertToCurrentTimeZone(meetingDataList.get(position).getStart_datetime() + meetingDataList.get(position).getStart_time()));
                    viewHolder.headerTitle.setText(dateMonthYearText);
                } else {
                    viewHolder.headerLayout.setVisibility(View.GONE);
                }
            } catch (ParseException e) {
                e.printStackTrace();
                // A date that cannot be parsed hides the header instead of ending the bind.
                viewHolder.headerLayout.setVisibility(View.GONE);
            }
            // Recurring meetings show the sync icon.
            if (meetingDataList.get(position).getRecurring_meeting() > 0) {
                viewHolder.img_sync.setVisibility(View.VISIBLE);
            } else {
                viewHolder.img_sync.setVisibility(View.GONE);
            }
            if (meetingDataList.get(position).getIs_owner()) {
                // The role label comes from the ownership flag, the same flag that shows edit and
                // delete in the sheet.
                viewHolder.txtUserType.setText(context.getResources().getString(R.string.host));
            } else {
                viewHolder.txtUserType.setText(context.getResources().getString(R.string.participant));
            }
            viewHolder.titleTxt.setText(meetingDataList.get(position).getTitle());
            DecimalFormat format = new DecimalFormat("###,###,###");
            // Groups the numeric reference id in threes. For example, 1234567 becomes 1,234,567,
            // then 1 234 567, and padding to 11 characters gives 001 234 567. A nine-digit id
            // already fills 11 characters and is left as is.
            String pinTextPin = format.format(Long.parseLong(meetingDataList.get(position).getMeeting_refid())).replaceAll(",", " ");
            pinTextPin = FixedMeetingIdToNineDigit(pinTextPin, 11);
            // Shows the ungrouped reference id through the meeting_id format string.
            viewHolder.txtMeetingId.setText(String.format((viewHolder.txtMeetingId.getResources().getString(R.string.meeting_id)),
                    meetingDataList.get(position).getMeeting_refid()));
            if (pinNo != null && !pinNo.isEmpty()) {
                viewHolder.tvPin.setVisibility(View.VISIBLE);
                viewHolder.tvPin.setText(String.format((viewHolder.tvPin.getResources().getString(R.string.meeting_pin)),
                        meetingDataList.get(position).getPin()));
            } else {
                viewHolder.tvPin.setVisibility(View.GONE);
            }
            // The description row appears only for non-empty text.
            if (meetingDataList.get(position).getDescription().length() > 0) {
                viewHolder.txtMeetingDesc.setVisibility(View.VISIBLE);
                viewHolder.txtMeetingDesc.setText(meetingDataList.get(position).getDescription());
            } else {
                viewHolder.txtMeetingDesc.setVisibility(View.GONE);
            }

            // Both parts are required because the helpers parse their concatenation. The result
            // reads like '09:00 AM - 10:30 AM' in device time.
            if (meetingDataList.get(position).getStart_date() != null && meetingDataList.get(position).getStart_time() != null) {
                String startDateTime = convertToDateTime(meetingDataList.get(position).getStart_date(), meetingDataList.get(position).getStart_time(), "hh:mm a");
                String endateTime = ConvertDurationToEndTime(meetingDataList.get(position).getStart_date(), meetingDataList.get(position).getStart_time(),
                        meetingDataList.get(position).getDuration(), "hh:mm a");
                viewHolder.txtMeetingtime.setText(startDateTime + " - " + endateTime);
                viewHolder.txtduration.setText(meetingDataList.get(position).getDuration());
            }

            // The timing logic below applies only to upcoming rows; past rows keep the enabled
            // participant button set earlier.
            if (meetingDataType == IViewMeetingType.ITEM_TYPE_UPCOMING) {

                String currentTime = new SimpleDateFormat("HH:mm", Locale.getDefault()).format(Calendar.getInstance().getTime());

                //Find out time left until the meeting starts
                long diff = getTimeDiffrence(meetingDataList.get(position).getStart_date(), meetingDataList.get(position).getStart_time());

                LogUtil.debugLog(TAG, "onBindViewHolder(), diff: " + diff);

                //get minutes
                long diffMinutes = diff / (1000) / 60;
                LogUtil.debugLog(TAG, "onBindViewHolder(), diffMinutes: " + diffMinutes + " meeting Id" + pinTextPin);
                // diffMinutes truncates toward zero, so 1,830,000 ms gives 30. A meeting more than
                // MEETING_START_COUNTDOWN minutes away gets a disabled, half-transparent button. A
                // nearer meeting, one already started, or one whose time lookup failed (diff 0)
                // can be joined.
                if (diffMinutes > UIConstants.MEETING_START_COUNTDOWN) {
                    viewHolder.btnStartMeeting.setText("Yet To Start");
                    viewHolder.btnStartMeeting.setEnabled(false);
                    viewHolder.btnStartMeeting.setAlpha(0.5f);
                } else {
                    viewHolder.btnStartMeeting.setText("Join Meeting");
                    viewHolder.btnStartMeeting.setEnabled(true);
                    viewHolder.btnStartMeeting.setAlpha(1.0f);
                }

                // finalDiff is the wait until the meeting enters the join window. When it is zero
                // or more, the handler enables the button after exactly that delay, so a row left
                // on screen becomes joinable without another bind.
                long finalDiff = diff - UIConstants.MEETING_START_COUNTDOWN * 60 * 1000;
                LogUtil.debugLog(TAG, "onBindViewHolder(), finalDiff: " + finalDiff + " meeting Id" + pinTextPin);
                //Enable joining 15 minutes before the start time
                if (finalDiff >= 0) {
                    // The holder's handler is bound to the looper of the thread that created the holder.
                    // Its pending runnables are removed whenever the holder is bound again.
                    viewHolder.enableHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            viewHolder.btnStartMeeting.setText("Join Meeting");
                            viewHolder.btnStartMeeting.setEnabled(true);
                            viewHolder.btnStartMeeting.setAlpha(1.0f);
                        }
                    }, finalDiff);
                }
            }
            //Show the recurrence summary for recurring meetings
            if (meetingDataList.get(position).getRecurring_meeting() > 0) {
                // Stays empty for any recurrence type other than 1 to 3, but the title view is
                // still shown.
                String recurringTitle = "";
                if (meetingDataList.get(position).getRecurrence_type() == 1) {//If type is daily
                    recurringTitle = "Daily until " + getDateforTitleText(meetingDataList.get(position).getRecurrence_end_date());
                }
                if (meetingDataList.get(position).getRecurrence_type() == 2) {//If type is weekly
                    // Weekly passes no week, so the days alone form the text, e.g. 'Weekly on Mon,
                    // Wed until ...'.
                    recurringTitle = "Weekly on " + getRecuringDay(meetingDataList.get(position).getRecurrence_day(), null) +
                            " until " + getDateforTitleText(meetingDataList.get(position).getRecurrence_end_date());
                }
                if (meetingDataList.get(position).getRecurrence_type() == 3) {//If type is monthly
                    // Monthly puts the week ordinal first: week 2 with only Tuesday set gives
                    // 'Monthly on Second Tue until ...'.
                    recurringTitle = "Monthly on " + getRecuringDay(meetingDataList.get(position).getRecurrence_day(),
                            meetingDataList.get(position).getRecurrence_week()) +
                            " until " + getDateforTitleText(meetingDataList.get(position).getRecurrence_end_date());
                }
                viewHolder.txtRecurringTitle.setVisibility(View.VISIBLE);
                viewHolder.txtRecurringTitle.setText(recurringTitle);
            } else {
                viewHolder.txtRecurringTitle.setVisibility(View.GONE);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds '0' on the left until the length reaches maxTexLength. Strings already that long or
     * longer come back unchanged, and an empty string becomes all zeros.
     */
    private static String FixedMeetingIdToNineDigit(String meetingId, int maxTexLength) {
        String tempID = meetingId;
        while (tempID.length() < maxTexLength) {
            tempID = "0" + tempID;
        }
        return tempID;
    }

    /**
     * Clears the per-row sheet state before a new dialog is built. It must run before
     * setContentView because of the parent removal below.
     */
    private void resetBundleValues() {
        LogUtil.debugLog(TAG, "Enter resetBundleValues()");
        if (mBottomsheet.getParent() != null) {
            ((ViewGroup) mBottomsheet.getParent()).removeView(mBottomsheet);
        }
        // The bundles stay null until initializeBundleValues creates new ones.
        bundleParticipantView = null;
        bundleDeleteMeeting = null;
        bundleEditMeeting = null;
        meetingURL = "";
        // Blanks the sheet header so no earlier meeting's title or time stays visible.
        TextView txtHeaderTitle = mBottomsheet.findViewById(R.id.txtHeaderMeeting_desc);
        TextView txtHeaderMeetingTime = mBottomsheet.findViewById(R.id.txtHeaderMeeting_time);
        txtHeaderTitle.setText("");
        txtHeaderMeetingTime.setText("");
        LogUtil.debugLog(TAG, "Exit resetBundleValues()");
    }

    /**
     * Builds the three action bundles, the share URL and the sheet header texts for one row. Every
     * read indexes meetingDataList directly, so position must be in range.
     */
    private void initializeBundleValues(int position) {
        try {
            LogUtil.debugLog(TAG, "Enter initializeBundleValues() with parameter: " + position);
            bundleParticipantView = new Bundle();
            bundleDeleteMeeting = new Bundle();
            bundleEditMeeting = new Bundle();
            meetingURL = "";
            // Participants come from the comma-separated email field: 'a,b,c' gives three entries,
            // shown as 'View Participants(3)', and the array is stored for the participant screen.
            // String.split drops trailing empty parts, so 'a,b,' counts two.
            if (meetingDataList != null && meetingDataList.get(position) != null && meetingDataList.get(position).getEmail_id() != null) {
                int myMeetingListSize = meetingDataList.get(position).getEmail_id().split(",").length;
                TextView txtvwViewParticipants = mBottomsheet.findViewById(R.id.txtvwViewParticipants);
                txtvwViewParticipants.setText("View Participants(" + myMeetingListSize + ")");
                bundleParticipantView.putStringArray("meetingDataList", meetingDataList.get(position).getEmail_id().split(","));
            } else {
                TextView txtvwViewParticipants = mBottomsheet.findViewById(R.id.txtvwViewParticipants);
                txtvwViewParticipants.setText("View Participants");
            }
            // Recurrence is passed as the text 'true' or 'false', not as a boolean.
            bundleDeleteMeeting.putString("isRecurring", (meetingDataList.get(position).getRecurring_meeting() > 0) ? "true" : "false");
            bundleDeleteMeeting.putString("MeetingID", meetingDataList.get(position).getMeeting_id());
            bundleDeleteMeeting.putString("Meeting_Ref_id", meetingDataList.get(position).getMeeting_refid());

            bundleEditMeeting.putString("isRecurring", (meetingDataList.get(position).getRecurring_meeting() > 0) ? "true" : "false");
            // Edit receives the whole meeting as a parcelable, under the same key the participant
            // bundle uses for its array.
            bundleEditMeeting.putParcelable("meetingDataList", meetingDataList.get(position));

            // The share link is the constant base followed by the reference id; the share handler
            // reads it later.
            meetingURL = NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + meetingDataList.get(position).getMeeting_refid();
            TextView txtHeaderTitle = mBottomsheet.findViewById(R.id.txtHeaderMeeting_desc);
            txtHeaderTitle.setText(meetingDataList.get(position).getTitle());
            // Times are written only when both parts exist. A ParseException skips the rest of
            // this method but keeps the values already put.
            if (meetingDataList.get(position).getStart_date() != null && meetingDataList.get(position).getStart_time() != null) {
                String start_date_time = convertToDateTime(meetingDataList.get(position).getStart_date(), meetingDataList.get(position).getStart_time(), "hh:mm a");
                String time = ConvertDurationToEndTime(meetingDataList.get(position).getStart_date(), meetingDataList.get(position).getStart_time(),
                        meetingDataList.get(position).getDuration(), "hh:mm a");
                TextView txtHeaderMeetingTime = mBottomsheet.findViewById(R.id.txtHeaderMeeting_time);
                txtHeaderMeetingTime.setText(start_date_time + " - " + time);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        LogUtil.debugLog(TAG, "Exit initializeBundleValues() ");
    }

    //this function converts yyyy-mm-dd into Thursday, Nov 12, 2020
    private String getDateforTitleText(String mDate) {
        LogUtil.debugLog(TAG, "Enter getDateforTitleText() [Date]: " + mDate);
        try {
            // These formatters use the device zone and locale and parse leniently by default. Text
            // that cannot be parsed is logged and gives an empty string.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("EEEE, MMM dd, yyyy");
            return sdf1.format(sdf.parse(mDate));
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "Exit getDateforTitleText() returned: " + "");
        }
        return "";
    }

    @Override
    public int getItemCount() {
        LogUtil.debugLog(TAG, "Enter getItemCount()");
        LogUtil.debugLog(TAG, "Exit getItemCount() returned: " + meetingDataList.size());
        // Counts every meeting; headers are part of each row rather than separate items.
        return meetingDataList.size();
    }

    /**
     * Compares the local calendar day of the previous and the current meeting, so headers group
     * days only when the list is ordered by start. For example, days A, A, B give headers on rows
     * 0 and 2. Position must be at least 1.
     */
    private boolean isHeader(int position) throws ParseException {
        LogUtil.debugLog(TAG, "Enter isHeader() [pos]: " + position);
        if (convertToDateTime(meetingDataList.get(position - 1).getStart_date(), meetingDataList.get(position - 1).getStart_time(), "yyyy-MM-dd")
                .equals(convertToDateTime(meetingDataList.get(position).getStart_date(), meetingDataList.get(position).getStart_time(), "yyyy-MM-dd"))) {
            LogUtil.debugLog(TAG, "Exit isHeader() returned: false");
            return false;
        }
        LogUtil.debugLog(TAG, "Exit isHeader() returned: true");
        return true;
    }


    /**
     * Parses the joined date and time as UTC, then formats the same instant with the given pattern
     * in the device default zone. 'yyyy-MM-dd' yields the local day, and 'hh:mm a' the local clock
     * time.
     */
    private String convertToDateTime(String dates, String time, String format) throws ParseException {
        LogUtil.debugLog(TAG, "Enter convertToDateTime() [dates, time]: " + dates + "," + time);
        String inputString1 = dates + time;
        // 'T' and 'Z' are quoted literals, so the time part must carry them, e.g. 'T09:00:00Z'.
        // The Z is matched only as text, and UTC comes from setTimeZone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        Date myDate = dateFormat.parse(inputString1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeZone(TimeZone.getDefault());
        calendar1.setTime(myDate);
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        LogUtil.debugLog(TAG, "Exit convertToDateTime() returned: " + sdf.format(calendar1.getTime()));

        return sdf.format(calendar1.getTime());
    }

    /**
     * Unlike convertToDateTime, this sets no zone on the parser, so the UTC wall-clock text is
     * read as device-local time. getUTCdatetimeAsDate reads the current UTC time the same way, so
     * getTimeDiffrence subtracts two values parsed on the same basis.
     */
    private Date convertToDateWithTime(String dates, String time) throws ParseException {
        LogUtil.debugLog(TAG, "Enter convertToDateTime() [dates, time]: " + dates + "," + time);
        String inputString1 = dates + time;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
        Date myDate = dateFormat.parse(inputString1);
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar1.setTime(myDate);
        Date dateStart = calendar1.getTime();
        // The formatted text only goes to standard output; it does not change the returned Date.
        DateFormat outputFormat = new SimpleDateFormat("MMM dd, yyy h:mm a zz");
        String outputText = outputFormat.format(dateStart);
        System.out.println(outputText);
        return dateStart;
    }


    //this function converts a yyyy-MM-dd date into "Today", "Tomorrow" or e.g. "Tuesday, May 18 2021"
    private String convertDateMonthYear(String toLocalDate) throws ParseException {
        // Labels a local yyyy-MM-dd date. Midnight of that day is compared with midnight today and
        // midnight tomorrow, both rebuilt as dd/MM/yyyy text and parsed in the device zone. Any
        // other day gets the long weekday and month form.
        LogUtil.debugLog(TAG, "Enter convertDateMonthYear() [dateAndTime]: " + toLocalDate);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        SimpleDateFormat sdfForDateComaparison = new SimpleDateFormat("dd-MM-yyyy");
        sdfForDateComaparison.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));
        Date mDate = sdf.parse(toLocalDate);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mDate);

        Calendar currentDate = Calendar.getInstance();
        // Pads day and month to two digits, so day 5 of month 3 gives '05/03/' followed by the
        // year.
        String date = String.valueOf(currentDate.get(Calendar.DATE)).length() == 1 ? "0" + String.valueOf(currentDate.get(Calendar.DATE)) : String.valueOf(currentDate.get(Calendar.DATE));
        String month = String.valueOf((currentDate.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + String.valueOf((currentDate.get(Calendar.MONTH) + 1)) : String.valueOf((currentDate.get(Calendar.MONTH) + 1));
        String year = String.valueOf(currentDate.get(Calendar.YEAR));
        String tempCurrentDate = date + "/" + month + "/" + year;
        Date currDate = ConvertToDateTime(tempCurrentDate);
        // Tomorrow is today's day number plus one. Lenient parsing rolls an overflowing day such
        // as 32 into the next month, so month ends still resolve.
        date = String.valueOf(currentDate.get(Calendar.DATE) + 1).length() == 1 ? "0" + String.valueOf(currentDate.get((Calendar.DATE)) + 1) : String.valueOf(currentDate.get(Calendar.DATE) + 1);
        month = String.valueOf((currentDate.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + String.valueOf((currentDate.get(Calendar.MONTH) + 1)) : String.valueOf((currentDate.get(Calendar.MONTH) + 1));
        year = String.valueOf(currentDate.get(Calendar.YEAR));
        tempCurrentDate = date + "/" + month + "/" + year;
        Date nextDate = ConvertToDateTime(tempCurrentDate);
        // Yesterday uses the day number minus one; with the same leniency, a day of 0 rolls back
        // to the last day of the previous month.
        date = String.valueOf(currentDate.get(Calendar.DATE) - 1).length() == 1 ? "0" + String.valueOf(currentDate.get((Calendar.DATE)) - 1) : String.valueOf(currentDate.get(Calendar.DATE) - 1);
        month = String.valueOf((currentDate.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + String.valueOf((currentDate.get(Calendar.MONTH) + 1)) : String.valueOf((currentDate.get(Calendar.MONTH) + 1));
        year = String.valueOf(currentDate.get(Calendar.YEAR));
        tempCurrentDate = date + "/" + month + "/" + year;
        Date previousDate = ConvertToDateTime(tempCurrentDate);

        String dateMonthYear = "";
        // Date.equals compares exact milliseconds. The match works because both sides are midnight
        // in the same default zone.
        if (mDate.equals(currDate)) {
            dateMonthYear = "Today";
            LogUtil.debugLog(TAG, "Exit convertDateMonthYear() returned: " + dateMonthYear);
            return dateMonthYear;
        } else if (mDate.equals(nextDate)) {
            dateMonthYear = "Tomorrow";
            LogUtil.debugLog(TAG, "Exit convertDateMonthYear() returned: " + dateMonthYear);
            return dateMonthYear;
        } else {
            // Month Name & Weekdays Name
            dateMonthYear = calendar.getDisplayName(Calendar.DAY_OF_WEEK, Calendar.LONG, Locale.getDefault()) + ", " +
                    calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault()) +
                    " " + calendar.get(Calendar.DAY_OF_MONTH) + " " + calendar.get(Calendar.YEAR);
            LogUtil.debugLog(TAG, "Exit convertDateMonthYear() returned: " + dateMonthYear);
            return dateMonthYear;
        }
    }

    /**
     * Parses dd/MM/yyyy text to local midnight; on a mismatch it logs and returns null.
     */
    private Date ConvertToDateTime(String toLocalDate) {
        LogUtil.debugLog(TAG, "Enter ConvertToDateTime() [Date]: " + toLocalDate);
        Date mDate = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
            mDate = sdf.parse(toLocalDate);
        } catch (ParseException e) {
            LogUtil.errorLog(TAG, "ConvertToDateTime(), exception: " + e.getMessage());
            e.printStackTrace();
        }

        LogUtil.debugLog(TAG, "Exit ConvertToDateTime(), returned date: " + mDate);
        return mDate;
    }

    /**
     * Parses 'HH:mm' into a Date on the epoch day in the device zone, and returns null on a
     * mismatch.
     */
    private Date ConvertToTime(String toLocalTime) {
        LogUtil.debugLog(TAG, "Enter ConvertToDateTime() [Date]: " + toLocalTime);
        SimpleDateFormat sdf = null;
        Date mDate = null;
        try {
            sdf = new SimpleDateFormat("HH:mm");
            mDate = sdf.parse(toLocalTime);
        } catch (ParseException e) {
            e.printStackTrace();
            LogUtil.debugLog(TAG, "Exit ConvertToDateTime() returned: " + mDate);
            return null;
        }
        return mDate;
    }

    /**
     * Replaces the rows and sets the tab type; null data changes only the type and triggers no
     * refresh. Past lists are reversed in place, so the caller's list object is reordered too, and
     * the adapter keeps that same list object.
     */
    public void updateList(ArrayList<MyMeetingData> data, int typeofMeeting) {
        LogUtil.debugLog(TAG, "Enter updateList() [data, pageCount]: " + data + "," + typeofMeeting);
        meetingDataType = typeofMeeting;
        if (data == null) {
            return;
        }
        if (typeofMeeting == IViewMeetingType.ITEM_TYPE_PAST) {
            Collections.reverse(data);
        }
        meetingDataList = data;
        LogUtil.debugLog(TAG, "updateList() [data, meetingType]: " + data + "," + typeofMeeting);
        // Full refresh: each visible row binds again, which clears and re-arms its holder's enable
        // timer.
        notifyDataSetChanged();
        LogUtil.debugLog(TAG, "Exit updateList()");
    }

    /**
     * Builds a bundle with the meeting's reference id and pin, then opens the join fragment in the
     * activity's container with a back-stack entry, so Back returns to the list. An out-of-range
     * position or a null meeting still opens the fragment, with an empty bundle.
     */
    private void moveToJoinMeetingFragment(int adapterPosition) {
        LogUtil.debugLog(TAG, "Enter moveToJoinMeetingFragment() [pos]: " + adapterPosition);
        Bundle bundle = new Bundle();
        int meetingDataListSize = meetingDataList.size();
        LogUtil.debugLog(TAG, "moveToJoinMeetingFragment(), meetingDataListSize: " + meetingDataListSize);
        if (meetingDataListSize > adapterPosition) {
            MyMeetingData meetingData = meetingDataList.get(adapterPosition);
            LogUtil.debugLog(TAG, "moveToJoinMeetingFragment(), meetingData: " + meetingData);
            String meetingId = "";
            String pin = "";
            if (meetingData != null) {
                meetingId = meetingData.getMeeting_refid();
                pin = meetingData.getPin();

                bundle.putString("meetingId", meetingId);
                bundle.putString("pin", pin);
            }
        }
        //Load Join meeting
        HDVCBaseActivity hdvcBaseActivity = (HDVCBaseActivity) context;
        hdvcBaseActivity.replaceFragmentWithBackStackEntry(
                R.id.container,
                new JoinMeetingFragment(),
                JoinMeetingFragment.TAG,
                bundle);

        LogUtil.debugLog(TAG, "Exit moveToJoinMeetingFragment()");
    }

    /**
     * Payloads get no separate handling: the base implementation falls through to the two-argument
     * bind, so every update is a full rebind.
     */
    @Override
    public void onBindViewHolder(GenericViewHolder holder, int position, List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    /**
     * Holds the row's views, looked up once when the row layout is inflated, plus a handler for
     * the delayed join enable.
     */
    public class HeaderViewHolder extends GenericViewHolder {
        private final String TAG = HeaderViewHolder.class.getCanonicalName();
        private TextView titleTxt;
        private TextView txtUserType;
        private TextView txtMeetingtime;
        private TextView txtduration;
        private LinearLayout itemRow;
        private LinearLayout layoutshowOption;
        private TextView txtPin;
        private LinearLayout layoutCollapse;
        private LinearLayout expandableLayout;
        private LinearLayout pinLayout;
        private LinearLayout copyPinLayout;
        private TextView headerTitle;
        private LinearLayout headerLayout;
        private TextView txtMeetingDesc;
        private ImageView img_graph;
        private ImageView imgCancel;
        private ImageView viewparticipants;
        private ImageView imgEdit;
        private ImageView img_sync;
        private RelativeLayout relLayoutExpandable;
        private RelativeLayout layout_list_meeting_row;
        private RelativeLayout meeting_details;
        private TextView txtRecurringTitle;
        private TextView txtMeetingId;
        private TextView tvPin;
        private TextView txtMe;
        private Button btnStartMeeting;
        /**
         * Each holder has its own handler, so clearing its queue in bind affects only this row's
         * timer.
         */
        private final Handler enableHandler = new Handler();

        public HeaderViewHolder(View view) {
            super(view);
            titleTxt = (TextView) view.findViewById(R.id.txtMeeting_desc);
            txtUserType = (TextView) view.findViewById(R.id.tv_user_type);
            txtMeetingtime = view.findViewById(R.id.txtMeeting_time);
            txtduration = view.findViewById(R.id.txtduration);
            txtMeetingId = (TextView) view.findViewById(R.id.tv_meeting_id);
            tvPin = (TextView) view.findViewById(R.id.tv_pin);
            itemRow = (LinearLayout) view.findViewById(R.id.parent_item_row);
            layoutshowOption = (LinearLayout) view.findViewById(R.id.layoutshowOption);
            expandableLayout = (LinearLayout) view.findViewById(R.id.my_meeting_expandable_layout);
            pinLayout = (LinearLayout) view.findViewById(R.id.layoutpinoption);
            copyPinLayout = (LinearLayout) view.findViewById(R.id.copy_pin);
            txtPin = (TextView) view.findViewById(R.id.lbl_pin_code);
            headerTitle = view.findViewById(R.id.lbl_meetingSchedule_on);
            headerLayout = view.findViewById(R.id.layoutMeetingDateCal);
            txtMeetingDesc = (TextView) view.findViewById(R.id.tv_meeting_description);
            img_graph = (ImageView) view.findViewById(R.id.img_graph);
            img_sync = (ImageView) view.findViewById(R.id.img_sync);
            relLayoutExpandable = (RelativeLayout) view.findViewById(R.id.relLayoutExpandable);
            layout_list_meeting_row = view.findViewById(R.id.layout_list_meeting_row);
            meeting_details = view.findViewById(R.id.meeting_details);
            txtRecurringTitle = (TextView) view.findViewById(R.id.txtRecurringTitle);
            layoutCollapse = (LinearLayout) view.findViewById(R.id.layoutCollapse);
            btnStartMeeting = view.findViewById(R.id.btnStartMeeting);
        }
    }

    /**
     * Callback for row taps; tabSelected receives the value of meetingDataType at tap time.
     */
    public interface ItemClickListener {
        public void onItemClick(MyMeetingData meetingData, int tabSelected);
    }

    //builds the recurrence text from the optional week number (1-5) and the comma separated Sun..Sat flags

    private String getRecuringDay(String mDays, String mWeek) {
        LogUtil.debugLog(TAG, "Enter getRecuringDay() [recuringDays]: " + mDays);
        String day = "";
        // Removing 'Week' leaves a trailing space after the ordinal, e.g. week 3 gives 'Third ',
        // ready for a day name. Week numbers outside 1 to 5 leave the text empty.
        if (mWeek != null) {
            int week = Integer.parseInt(mWeek);
            if (week == 1) {
                day = "First Week";
                day = day.replace("Week", "");
            }
            if (week == 2) {
                day = "Second Week";
                day = day.replace("Week", "");
            }
            if (week == 3) {
                day = "Third Week";
                day = day.replace("Week", "");
            }
            if (week == 4) {
                day = "Fourth Week";
                day = day.replace("Week", "");
            }
            if (week == 5) {
                day = "Fifth Week";
                day = day.replace("Week", "");
            }
        }
        // Flags are read by position, index 0 for Sunday through 6 for Saturday; only the exact
        // text 'true' counts, and indexes past 6 are ignored. Each chosen day is added with ', '
        // after it, except the first day when a week was given but produced no ordinal.
        if (mDays != null) {
            String[] dayDetailsValue = mDays.split(",");
            if (dayDetailsValue.length > 0) {
                for (int i = 0; i < dayDetailsValue.length; i++) {
                    if (i == 0) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Sun" : "Sun, ");
                        }
                    }
                    if (i == 1) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Mon" : "Mon, ");
                        }
                    }
                    if (i == 2) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Tue" : "Tue, ");
                        }
                    }
                    if (i == 3) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Wed" : "Wed, ");
                        }
                    }
                    if (i == 4) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Thu" : "Thu, ");
                        }
                    }
                    if (i == 5) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Fri" : "Fri, ");
                        }
                    }
                    if (i == 6) {
                        if (dayDetailsValue[i].equals("true")) {
                            day = day + ((day.equals("") && mWeek != null) ? "Sat" : "Sat, ");
                        }
                    }
                }
            }
        }
        // Strips the separator after the last day: flags 'false,true,false,true,false,false,false'
        // build 'Mon, Wed, ' and return 'Mon, Wed'.
        if (day.endsWith(", ")) {
            day = day.substring(0, day.length() - 2);
        }
        LogUtil.debugLog(TAG, "Exit getRecuringDay() returned: " + day);
        return day;
    }

    /**
     * Returns the meeting's end time in the device zone, formatted with outputFormat. A parse
     * failure of the start gives an empty string.
     */
    private String ConvertDurationToEndTime(String date, String tempTime, String duration, String outputFormat) {
        LogUtil.debugLog(TAG, "Enter ConvertDurationToEndTime() [dates, time, duration]: " + date + "," + tempTime + "," + duration);
        try {
            //split duration into hour and min from 01:00 format then convert to minutes add to them and returns the end time
            int durationHour = Integer.parseInt(duration.split(":")[0]);
            int durationMin = Integer.parseInt(duration.split(":")[1]);
            // A duration of '01:30' gives 60 + 30 = 90 minutes, so a 'T22:00:00Z' start ends at
            // 23:30 UTC, shown in local time.
            int durationInMin = (durationHour * 60) + durationMin;

            String inputString1 = date + tempTime;
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date myDate = dateFormat.parse(inputString1);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTimeZone(TimeZone.getDefault());
            calendar1.setTime(myDate);
            // Calendar.add carries past midnight, so a meeting that crosses into the next day
            // still gets the right clock time.
            calendar1.add(Calendar.MINUTE, (durationInMin));
            SimpleDateFormat sdf = new SimpleDateFormat(outputFormat);
            LogUtil.debugLog(TAG, "Exit ConvertDurationToEndTime() returned: " + sdf.format(calendar1.getTime()));
            return sdf.format(calendar1.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * For example, '01:30' gives 90 minutes, which is 5,400,000 ms. Both parts must be integers
     * separated by a colon.
     */
    private int ConvertDurationToMilisecond(String duration) {
        //split duration into hour and min from 01:00 format and return the total in milliseconds
        int durationHour = Integer.parseInt(duration.split(":")[0]);
        int durationMin = Integer.parseInt(duration.split(":")[1]);
        int durationInMin = (durationHour * 60) + durationMin;
        // The math uses int, so the result stays in range only up to 35,791 minutes, about 596
        // hours.
        return durationInMin * 60 * 1000;
    }

    /**
     * Milliseconds from now until the meeting start: positive before it, negative after. Any
     * exception is caught and gives 0, which the bind treats as starting now.
     */
    private long getTimeDiffrence(String meetingStartDate, String meetingStartTime) throws ParseException {
        try {
            String startDate = meetingStartDate;
            String startTime = meetingStartTime;
            Date currentDate = getUTCdatetimeAsDate();
            Date date1 = convertToDateWithTime(startDate, startTime);

            // Both dates carry the same device-offset shift from their parsing, so the shift
            // cancels in this subtraction except across a zone-offset change.
            long diff = date1.getTime() - currentDate.getTime();

            long seconds = diff / 1000;
            long minutes = seconds / 60;
            long hours = minutes / 60;
            long days = hours / 24;

            seconds %= 60;
            diff = date1.getTime() - currentDate.getTime();
            LogUtil.debugLog(TAG, "Enter getTimeDiffrence() diff" + diff);
            return diff;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Also reached after any exception above.
        return 0;
    }


    /**
     * Compares only the two parsed HH:mm values. It returns true when the end is the same as or
     * later than the start, and false for a range that wraps past midnight, such as 22:00 to
     * 02:00.
     */
    public boolean isTimeBetweenTwoTime(String mStartTime, String mEndTime) throws ParseException {

        String currentTime = "" + Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + ":" + Calendar.getInstance().get(Calendar.MINUTE);

        Date time1 = parseTime(mStartTime);
        Date time2 = parseTime(mEndTime);
        Date current;
        current = parseTime(currentTime);

        if (time2.after(time1) || time2.equals(time1)) {
            return true;
        }

        return false;
    }

    /**
     * True when the current clock time, parsed as HH:mm on the epoch day, is the same as or later
     * than mEndTime.
     */
    public boolean isEndTimeLessThanCurrentTime(String mEndTime, String mStartTime) throws ParseException {

        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Hour and minute are not zero-padded, e.g. '9:5'; SimpleDateFormat parsing still reads
        // this as 09:05.
        String currentTime = "" + hour + ":" + min;

        Date current;
        current = parseTime(currentTime);
        Date time2 = parseTime(mEndTime);

        //check if the current time is at or after the end time
        if (current.after(time2) || current.equals(time2)) {
            return true;
        }
        return false;
    }

    /**
     * Locale.US makes parsing independent of the device locale. Text that cannot be parsed gives
     * the epoch Date(0) instead of null.
     */
    private Date parseTime(String time) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm", Locale.US);

        try {
            return sdf.parse(time);
        } catch (ParseException e) {
            return new Date(0);
        }
    }

    /**
     * True only when the dd/MM/yyyy date falls on a later day than today; today itself gives
     * false. Both sides are midnight in the device zone.
     */
    private boolean isDateAfterCurrentDate(String mDate) {
        LogUtil.debugLog(TAG, "Enter isStartDateEqualsToCurrentDate() [date]: " + mDate);
        boolean equalToCurrentDate = false;
        Date currDate = ConvertToDateTime(mDate);
        Calendar currentDate = Calendar.getInstance();
        String date = String.valueOf(currentDate.get(Calendar.DATE)).length() == 1 ? "0" + String.valueOf(currentDate.get(Calendar.DATE)) : String.valueOf(currentDate.get(Calendar.DATE));
        String month = String.valueOf((currentDate.get(Calendar.MONTH) + 1)).length() == 1 ? "0" + String.valueOf((currentDate.get(Calendar.MONTH) + 1)) : String.valueOf((currentDate.get(Calendar.MONTH) + 1));
        String year = String.valueOf(currentDate.get(Calendar.YEAR));
        String tempCurrentDate = date + "/" + month + "/" + year;
        Date currDateFinal = ConvertToDateTime(tempCurrentDate);
        if (currDate.after(currDateFinal))
            equalToCurrentDate = true;

        LogUtil.debugLog(TAG, "Exit isStartDateEqualsToCurrentDate() returned: " + equalToCurrentDate);
        return equalToCurrentDate;
    }

    /**
     * Gives the device-local calendar date of a UTC timestamp: 'T23:30:00Z' seen in a UTC+02:00
     * zone falls on the next day. On any failure it returns the empty string.
     */
    public String convertToCurrentTimeZone(String date) {
        String converted_date = "";
        try {
            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'");
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            Date date1 = utcFormat.parse(date);
            DateFormat currentTFormat = new SimpleDateFormat(DATE_FORMAT);
            currentTFormat.setTimeZone(TimeZone.getTimeZone(getCurrentTimeZone()));
            // DATE_FORMAT separates date and time with a space, so element 0 is the yyyy-MM-dd
            // part.
            String[] dateTimeArray = currentTFormat.format(date1).split(" ");
            converted_date = dateTimeArray[0];

        } catch (Exception e) {
            e.printStackTrace();
        }
        return converted_date;
    }

    /**
     * ID of the device default zone, used to format and compare dates in device time.
     */
    public String getCurrentTimeZone() {
        TimeZone timezone = Calendar.getInstance().getTimeZone();
        return timezone.getID();
    }

    /**
     * Gives the current UTC wall-clock time read back as device-local time, so it is shifted from
     * the true instant by the device offset. This matches how convertToDateWithTime parses meeting
     * starts.
     */
    public static Date getUTCdatetimeAsDate() {
        // note: doesn't check for null
        return stringDateToDate(getUTCdatetimeAsString());
    }

    /**
     * The current instant as 'yyyy-MM-dd HH:mm:ss' text in UTC.
     */
    public static String getUTCdatetimeAsString() {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        return sdf.format(new Date());
    }

    /**
     * Parses that pattern in the device default zone. Text that does not match prints a stack
     * trace and gives null.
     */
    public static Date stringDateToDate(String StrDate) {
        Date dateToReturn = null;
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        try {
            dateToReturn = (Date) dateFormat.parse(StrDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return dateToReturn;
    }
}
