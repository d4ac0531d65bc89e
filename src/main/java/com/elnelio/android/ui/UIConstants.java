/*
 * Shared constants for the UI layer: video layout and audio/video state codes, date and time
 * patterns for formatting and parsing, recurrence codes and scheduling limits, intent and bundle
 * keys, dialog argument keys, poll statuses and user roles. As fields of an interface, every value
 * is implicitly public, static and final, so callers read them as UIConstants.NAME or inherit them
 * by implementing the interface. Several groups encode numbers as strings ("0", "1", "2"), so they
 * must be compared with equals rather than ==.
 */
package com.elnelio.android.ui;

public interface UIConstants {

    /**
     * Gallery is 2 and speaker is 1, the same numbers that VIDEO_LAYOUT_GRID_VIEW_VALUE and
     * VIDEO_LAYOUT_SPEAKER_VIEW_VALUE hold as strings.
     */
    int GALLERY_VIEW = 2;

    int SPEAKER_VIEW = 1;

    int IS_VIDEO_ON = 1;

    int IS_VIDEO_OFF = 0;

    int IS_AUDIO_ON = 1;

    int IS_AUDIO_OFF = 0;

    /**
     * Aliases GALLERY_VIEW, so it is 2 now and follows any change to that constant.
     */
    int DEFAULT_VIEW = GALLERY_VIEW;
    int MEETING_START_COUNTDOWN = 15;

    /**
     * T and Z are quoted literals, so Z is not parsed as a zone; the zone comes from the
     * formatter's own time zone setting, such as UTC_TIME_ZONE.
     */
    String INPUT_DATE_FORMAT_ZULU = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    String ZULU_TIME_FORMAT = "'T'HH:mm:ss'Z'";
    String TIME_FORMAT_SECOND = "HH:mm:ss";
    String TIME_DATE_ZONE_ZULU = "EEE, d MMM yyyy HH:mm";
    String DEFAULT_MINUTES_SELECTION = "15";
    String UTC_TIME_ZONE = "UTC";
    /**
     * hh is the 12-hour clock with an AM/PM marker, unlike TIME_FORMAT's 24-hour HH: 14:05 prints
     * as "02:05 PM" here and as "14:05" there.
     */
    String TIME_FORMAT_AM_PM = "hh:mm a";
    String TIME_FORMAT = "HH:mm";
    String DATE_FORMAT_WITH_HYPHEN = "dd-MM-yyyy";
    String INPUT_DATE_FORMAT_WITH_HYPHEN = "yyyy-MM-dd";
    String DATE_FORMAT = "dd/MM/yyyy";
    String DATE_TIME_FORMAT = "dd/MM/yyyy HH:mm";
    String DATE_TIME_FORMAT_WITH_HYPHEN = "yyyy-MM-dd HH:mm:ss";

    String API_DATE_FORMAT = "yyyy-MM-dd";
    String DATE_FORMAT_WITH_WEEK_DAY = "EEEE, MMM dd, yyyy";

    long MIN_CUMULATIVE_MEETING_TIME_REQUIRED = 60;

    String KEY_RECURRING_TYPE = "recurring_type";
    /**
     * Recurrence codes are the strings "0" to "3" stored under KEY_RECURRING_TYPE.
     */
    String REC_NEVER = "0";
    String REC_DAILY = "1";
    String REC_WEEKLY = "2";
    String REC_MONTHLY = "3";

    String VIDEO_LAYOUT_GRID_VIEW = "Grid View";
    String VIDEO_LAYOUT_SPEAKER_VIEW = "Speaker View";
    String VIDEO_LAYOUT_GRID_VIEW_VALUE = "2";
    String VIDEO_LAYOUT_SPEAKER_VIEW_VALUE = "1";

    String KEY_REPEAT_WEEKDAY = "repeateWeekDays";
    String WEEK_NAME_FIRST_WEEK = "First Week";
    String WEEK_NAME_SECOND_WEEK = "Second Week";
    String WEEK_NAME_THIRD_WEEK = "Third Week";
    String WEEK_NAME_FOURTH_WEEK = "Fourth Week";
    String WEEK_NAME_FIFTH_WEEK = "Fifth Week";

    /**
     * Week numbers 1 to 5 line up with the WEEK_NAME_* labels and the FIRST to FIFTH pattern
     * labels below.
     */
    int WEEK_NO_FIRST_WEEK = 1;
    int WEEK_NO_SECOND_WEEK = 2;
    int WEEK_NO_THIRD_WEEK = 3;
    int WEEK_NO_FOURTH_WEEK = 4;
    int WEEK_NO_FIFTH_WEEK = 5;

    //Day indexes
    int DAY_INDEX_SUNDAY = 0;
    /**
     * Indexes are 0-based with Sunday as 0 (just above) through Saturday as 6.
     */
    int DAY_INDEX_MONDAY = 1;
    int DAY_INDEX_TUESDAY = 2;
    int DAY_INDEX_WEDNESDAY = 3;
    int DAY_INDEX_THURSDAY = 4;
    int DAY_INDEX_FRIDAY = 5;
    int DAY_INDEX_SATURDAY = 6;

    //Weekday names
    String WEEKDAY_MONDAY = "Monday";
    String WEEKDAY_TUESDAY = "Tuesday";
    String WEEKDAY_WEDNESDAY = "Wednesday";
    String WEEKDAY_THURSDAY = "Thursday";
    String WEEKDAY_FRIDAY = "Friday";
    String WEEKDAY_SATURDAY = "Saturday";
    String WEEKDAY_SUNDAY = "Sunday";

    //Recurring pattern number
    String FIRST = "Every First";
    String SECOND = "Every Second";
    String THIRD = "Every Third";
    String FOURTH = "Every Fourth";
    String FIFTH = "Every Fifth";

    String YET_TO_START = "Yet To Start";
    String MEETING_EXPIRED = "Meeting Expired";
    String MEETING_OWNER = "Meeting Owner";
    String MEETING_HOST = "Meeting Host";
    String MEETING_USER = "Meeting User";

    //Poll statuses
    String POLLS_ACTIVE = "created";
    /**
     * The names differ from the values they hold: an active poll is "created", an inactive one
     * "closed".
     */
    String POLLS_INACTIVE = "closed";
    String POLLS_PUBLISHED = "published";

    //Meeting Edit Type
    String MEETING_EDIT_TYPE = "edit_type";
    String MEETING_EDIT_SINGLE = "Single";
    String MEETING_EDIT_ALL = "All";

    /**
     * Limits per recurrence type; MAX_MONTH_MONTHLY counts months, while every other value here
     * counts days.
     */
    int MAX_MONTH_MONTHLY = 6;
    int MAX_DAYS_DAILY = 7;
    int MAX_DAYS_NEVER = 1;
    int MAX_DAYS_WEEKLY = 30;
    int MIN_DAYS_DAILY = 2;
    int MIN_DAYS_WEEKLY = 15;
    int MIN_DAYS_MONTHLY = 60;
    int MIN_DAYS_NEVER = 0;

    /**
     * Boxed Integer rather than int, so compare with equals or unbox first.
     */
    Integer THREE_TILES_FOR_PARTICIPANTS = 3;
    Integer FOUR_TILES_FOR_PARTICIPANTS = 4;

    String JOIN_MEETING = "Join Meeting";

    String PARTICIPANTS_LIST_IN_JOIN_REQUEST = "participants_list_in_join_request";
    String POPUP_DIAL_OUT = "popup_dial_out";

    String DIAL_REQUEST_TYPE = "dialOut";
    String DIAL_H_323 = "H323";
    String DIAL_SIP = "SIP";
    String DIAL_DATA = "dial_data";
    String POP_UP_MESSAGE = "pop_up_message";
    String POP_UP_WITH_ERROR = "pop_up_with_error";
    String ERROR_MSG = "error_msg";

    String RSP_EXTRAS = "rsp";

    /**
     * A DecimalFormat grouping pattern: 123456789 formats as "123,456,789".
     */
    String MEETING_ID_FORMAT = "###,###,###";

    String KEY_MEETING_ID = "Meeting_Id";

    String IS_DIAL_ROOM_PROCESS_END = "is_dial_room_process_end";

    String IS_POLL_EDIT_MODE = "Poll_Edit_mode";
    String KEY_POLL_ID = "Poll_Id";

    //host key
    String IS_HOST_SETTING_OFF = "0";
    /**
     * Host settings use "0" for off and "1" for on as strings.
     */
    String IS_HOST_SETTING_ON = "1";


    /**
     * Zero means the splash screen adds no delay.
     */
    long SPLASH_SCREEN_DURATION_IN_MILLIS = 0;

    /**
     * The role of logged in user
     */
    String ROLE_USER = "USER";
    /**
     * Role names are compared as these exact upper-case strings.
     */
    String ROLE_CUSTOMER_ADMIN = "CUSTOMER_ADMIN";
    String ROLE_TRIAL_USER = "TRIAL_USER";

    /**
     * The following constants are the keys used to render dialogs
     */
    String DIALOG_KEY_ID = "dialogId";
    /**
     * Argument keys that a dialog reads to decide its title, message, sub message, button types
     * and optional list of items.
     */
    String DIALOG_KEY_MESSAGE_TITLE = "titleMessage";
    String DIALOG_KEY_MESSAGE = "message";
    String DIALOG_KEY_SUB_MESSAGE = "subMessage";
    String DIALOG_KEY_BUTTON_POSITIVE_TYPE = "buttonOneType";
    String DIALOG_KEY_BUTTON_NEGATIVE_TYPE = "buttonTwoType";
    String DIALOG_KEY_IS_TITLE_REQUIRED = "isTitleRequired";
    String DIALOG_KEY_IS_SUB_MESSAGE_REQUIRED = "isSubMessageRequired";
    String DIALOG_KEY_IS_LIST_OF_ITEMS_REQUIRED = "isListRequired";
    String DIALOG_KEY_LIST_OF_ITEMS = "listOfItems";

    String KEY_IS_VALID_LICENSE = "IsValidLicence";
    String KEY_DEEP_LINK_HOST = "host";
    String MEETING_PIN = "pin";
    String MEETING_ID = "meetingId";
    /**
     * Private room state uses "0" for closed and "1" for open as strings.
     */
    String IS_PRIVATE_ROOM_CLOSED = "0";
    String IS_PRIVATE_ROOM_OPEN = "1";

    String CHAT_HISTORY_PATH = "chat_history_path";
}
