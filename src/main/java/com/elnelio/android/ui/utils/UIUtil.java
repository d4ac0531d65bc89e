/*
 * Static helpers for the UI layer: screen size lookup, a dialog that closes its activity, date and
 * time string conversions built on SimpleDateFormat, span styling, fragment transactions,
 * clipboard copy, participant tile counts, a license expiry check, name initials and the name
 * shown for the active candidate. The only field state is the public static gallery flag, and
 * every formatter is built per call, so the methods can be called in any order. Most date helpers
 * catch ParseException, print the stack trace and return an empty or partial string instead of
 * throwing.
 */
package com.elnelio.android.ui.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.elnelio.android.ui.UIConstants;
import com.elnelio.android.ui.model.Candidate;
import com.elnelio.android.ui.preferences.Provider;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Holds the common functions used for User Interface related
 */

public class UIUtil {

    private static final String TAG = "UIUtil";

    /**
     * Process-wide mutable flag, false until some caller sets it; being public and static, any
     * class can change it, and the change is seen by every later reader.
     */
    public static boolean GALLERY_LANDSCAPE_VIEWPAGER_INDICATOR_VISIBLE;

    /**
     * To get device screen width
     *
     * @return returns screen width in pixels
     */
    public static int getDeviceScreenWidth(Activity activity) {
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);
        return displayMetrics.widthPixels;
    }

    /**
     * To get device screen height
     *
     * @return returns screen height in pixels
     */
    public static int getDeviceScreenheight(Activity activity) {
        DisplayMetrics displayMetrics = getDisplayMetrics(activity);
        return displayMetrics.heightPixels;
    }

    /**
     * Fills a fresh DisplayMetrics from the activity's default display; the values follow the
     * current orientation, so width and height swap when the device rotates.
     */
    private static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics;
    }

    /**
     * Shows an alert whose OK button finishes the given activity. The builder keeps its default
     * cancelable setting, so dismissing with back closes only the dialog and leaves the activity
     * running.
     */
    public static void showFinishingError(Activity act, String title, String message) {
        new AlertDialog.Builder(act).setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        act.finish();
                    }
                })
                .setIcon(android.R.drawable.ic_dialog_alert).show();

    }

    // Need to convert the time in 24 hour from via global format
    public static String convertTo24HourDate(String pDate, String pTime) {
        String inputPattern = "HH:mm";
        String outputPattern = "HH:mm";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

        Date date = null;
        String str = null;

        try {
            // pTime is read as hours and minutes in the device's default zone, pinned to the epoch
            // day; an unparseable time leaves date null.
            date = inputFormat.parse(pTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        @SuppressLint("SimpleDateFormat") SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        // Formatting in UTC shifts the clock by the device's offset: on a device at UTC+2, "10:30"
        // parses as 10:30 local and comes out as "08:30"; at UTC itself the time is unchanged.
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        str = date != null ? outputFormat.format(date) : "";

        // Slashes in the date become dashes and the time is appended after one space; a failed
        // parse leaves a trailing space with no time.
        return pDate.replace("/", "-") + " " + str;
    }

    // Same functionality as that of "convertTo24HourDate" but keeps the date as given, without replacing slashes (/)
    public static String convertTo24HourDateForApi(String pDate, String pTime) {
        String inputPattern = "HH:mm";
        String outputPattern = "HH:mm";
        @SuppressLint("SimpleDateFormat") SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(pTime);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        @SuppressLint("SimpleDateFormat") SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);
        outputFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        str = date != null ? outputFormat.format(date) : "";

        // Same zone shift as above; pDate is passed through unchanged, and a failed parse again
        // leaves only the date and a trailing space.
        return pDate + " " + str;
    }

    /**
     * Reorders a yyyy-MM-dd date into dd/MM/yyyy, reading and writing in the device zone so the
     * day does not move. The output has no space, so the split keeps the whole string; on a parse
     * failure the result is the empty string.
     */
    public static String getDateToDisplay(String dateString) {
        SimpleDateFormat dateinputFormatter = new SimpleDateFormat("yyyy-MM-dd"); //current format

        SimpleDateFormat dateoutputFormatter = new SimpleDateFormat("dd/MM/yyyy");//required format
        Date resultDate = null;
        String strDateResult = "";

        try {
            resultDate = dateinputFormatter.parse(dateString);
            strDateResult = dateoutputFormatter.format(resultDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDateResult.split(" ")[0];
    }

    /**
     * Parses an ISO-style timestamp whose trailing Z is matched as a literal, so the instant is
     * read in the device zone, not UTC. The output pattern is "yyyy-MM-dd HH:mm_a", and splitting
     * on the space keeps only the date part, dropping the time and marker; a parse failure returns
     * the empty string.
     */
    public static String getDateForApi(String dateString) {
        SimpleDateFormat dateinputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"); //2015-11-04T09:08:20.866Z, current format

        SimpleDateFormat dateoutputFormatter = new SimpleDateFormat("yyyy-MM-dd HH:mm_a");//required format
        Date resultDate = null;
        String strDateResult = "";

        try {
            resultDate = dateinputFormatter.parse(dateString);
            strDateResult = dateoutputFormatter.format(resultDate);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return strDateResult.split(" ")[0];
    }

    public static String convertTimeIntoHrMinFormat(long seconds) {
        LogUtil.debugLog(TAG, "Enter convertTimeIntoHrMinFormat(), timeInSeconds: " + seconds);
        String timeInHrMins = "";

        // Integer division truncates: 3725 seconds gives hr 1 and min 2 (3725 % 3600 = 125, 125 /
        // 60 = 2), so "1 hr 2 min", with the leftover 5 seconds dropped. Negative input keeps its
        // sign in both parts, as Java's % does.
        long hr = seconds / 3600;
        long min = seconds % 3600 / 60;

        timeInHrMins = hr + " hr " + min + " min";
        LogUtil.debugLog(TAG, "Exit convertTimeIntoHrMinFormat(), returning time: " + timeInHrMins);

        return timeInHrMins;
    }

    public static Spannable getColoredAndBoldString(CharSequence text, int color) {
        LogUtil.debugLog(TAG, "Enter getColoredAndBoldString(), text: " + text + ", color: " + color);

        // Both spans cover the whole text; EXCLUSIVE_EXCLUSIVE means text later inserted at either
        // edge of a mutable copy does not take the bold or the color.
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(new StyleSpan(Typeface.BOLD), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new ForegroundColorSpan(color), 0, spannable.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        LogUtil.debugLog(TAG, "Exit getColoredAndBoldString()");
        return spannable;
    }

    /**
     * Replaces whatever sits in frameId and records the transaction on the back stack under tag,
     * so back restores the previous fragment. commit() throws IllegalStateException if the
     * activity has already saved its state.
     */
    public static void replaceFragment(int frameId, Fragment fragmentClass, String tag, AppCompatActivity currentActivity) {
        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(frameId, fragmentClass, tag);
        fragmentTransaction.addToBackStack(tag);
        fragmentTransaction.commit();
    }

    /**
     * Adds on top of the container's content rather than replacing it. Only when isAnimate is true
     * does the add go on the back stack, so otherwise back does not remove it.
     * commitAllowingStateLoss lets the call run after state is saved, at the cost of the change
     * being lost if the activity is restored.
     */
    public static void addFragment(int frameId, Fragment fragmentClass, String tag, AppCompatActivity currentActivity, boolean isAnimate) {
        FragmentManager fragmentManager = currentActivity.getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        fragmentTransaction.add(frameId, fragmentClass, tag);

        if (isAnimate) {
            fragmentTransaction.addToBackStack(tag);
        }

        fragmentTransaction.commitAllowingStateLoss();
    }

    //This function is for getting the TIME ONLY from date in 12 or 24 hour format

    public static String getTime_FromDate(String dateString, String time_Format) {
        // The input is UTC and the output is in the device's zone. Output depends on time_Format.
        // In UTC, with "24", "2015-11-04T21:05:00Z" gives "21:05". With "12" it gives "09:05 PM",
        // with a locale-dependent marker. Any other value gives the whole "dd/MM/yyyy HH:mm" string.
        // A parse failure gives "".
        SimpleDateFormat dateinputFormatter = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'"); //current format
        dateinputFormatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        SimpleDateFormat dateoutputFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm");//required format
        // The 24 pattern is the same as the default; the 12 pattern switches to a two-digit
        // 12-hour clock and adds the AM/PM marker.
        if (time_Format.equals("24")) {
            dateoutputFormatter = new SimpleDateFormat("dd/MM/yyyy HH:mm"); //required 24 hour format
        }
        if (time_Format.equals("12")) {
            dateoutputFormatter = new SimpleDateFormat("dd/MM/yyyy hh:mm a"); //required 12 hour format
        }
        Date resultDate = null;
        String strDateResult = "";
        String time_to_display = "";
        try {
            resultDate = dateinputFormatter.parse(dateString);
            strDateResult = dateoutputFormatter.format(resultDate);
            // any other format returns the whole formatted date
            time_to_display = strDateResult;

            // With "12" the pieces are date, time and marker, so indexes 1 and 2 hold the clock
            // and the marker; with "24" index 1 alone is the "HH:mm" time.
            String[] date_time = strDateResult.split(" ");

            if (time_Format.equals("24")) {
                time_to_display = date_time[1];
                time_to_display = time_to_display.replace("_", " ");

            }
            if (time_Format.equals("12")) {
                time_to_display = date_time[1] + " " + date_time[2];         // appending time and AM/PM
                time_to_display = time_to_display.replace("_", " ");

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }


        return time_to_display;
    }

    /**
     * Copies the provided text to clipboard
     *
     * @param context Android Activity context
     * @param text    Text need to be copied at clipboard
     */
    public static void setClipboard(Context context, String text) {
        LogUtil.debugLog(TAG, "Enter setClipboard(), text: " + text);

        // The clip is labelled "Copied Text" and replaces whatever the primary clip held before.
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("Copied Text", text);
        clipboard.setPrimaryClip(clip);

        LogUtil.debugLog(TAG, "Exit setClipboard()");
    }

    /**
     * Called for adjusting participant tiles
     *
     * @return Number of participant tiles
     */
    public static int getNoOfParticipantTiles(int layoutType, Context context) {
        LogUtil.debugLog(TAG, "getNoOfParticipantTiles: layoutType: " + layoutType);
        Configuration configuration;
        int currentOrientation;

        // A null context is treated as portrait, so a non-gallery layout then gets four tiles.
        if (context != null) {
            configuration = context.getResources().getConfiguration();
            currentOrientation = configuration.orientation;
        } else {
            currentOrientation = Configuration.ORIENTATION_PORTRAIT;
        }

        int noOfTilesRequired;
        // Gallery view always gets three tiles, whatever the orientation. Otherwise landscape gets
        // three and portrait gets four.
        if (layoutType == UIConstants.GALLERY_VIEW) {
            noOfTilesRequired = UIConstants.THREE_TILES_FOR_PARTICIPANTS;
        } else {
            if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                noOfTilesRequired = UIConstants.THREE_TILES_FOR_PARTICIPANTS;
            } else {
                noOfTilesRequired = UIConstants.FOUR_TILES_FOR_PARTICIPANTS;
            }
        }
        LogUtil.debugLog(TAG, "Exit getNoOfParticipantTiles(), noOfTilesRequired: " + noOfTilesRequired);
        return noOfTilesRequired;
    }

    // Checks whether the stored license expiry date has passed.
    public static boolean isLicenseExpired() {
        LogUtil.debugLog(TAG, "Enter isLicenseExpired()");

        // Stays false when no expiry date is stored or when it cannot be parsed as dd-MM-yyyy.
        boolean isLicenseExpired = false;
        String licenseExpiryDate = Provider.getStorage().getLicenseExpiryDate();
        if (licenseExpiryDate == null) {
            return isLicenseExpired;
        }

        LogUtil.debugLog(TAG, "isLicenseExpired(), licenseExpiryDate: " + licenseExpiryDate);

        // Calendar MONTH is zero-based, hence the +1 on both sides; both calendars use the device
        // zone and locale.
        Date currentDate = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(currentDate);
        int currentMonth = cal.get(Calendar.MONTH) + 1;
        int currentYear = cal.get(Calendar.YEAR);
        int currentDay = cal.get(Calendar.DATE);

        // SimpleDateFormat is lenient by default, so an out-of-range day such as 32 rolls into the
        // next month instead of failing.
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MM-yyyy");
        int licenseExpiryMonth = 0;
        int licenseExpiryYear = 0;
        int licenseExpiryDay = 0;
        try {
            Date licenseExpiryObj = formatter.parse(licenseExpiryDate);
            Calendar calObj = Calendar.getInstance();
            calObj.setTime(licenseExpiryObj);
            licenseExpiryMonth = calObj.get(Calendar.MONTH) + 1;
            licenseExpiryYear = calObj.get(Calendar.YEAR);
            LogUtil.debugLog(TAG, "getCumulativeTimeExpiryDate(), " + "currentMonth: " + currentMonth + ", currentYear: " + currentYear + ", licenseExpiryMonth: " + licenseExpiryMonth + ", licenseExpiryYear: " + licenseExpiryYear);


            // Fields are compared from year down to day, so the license counts as expired only
            // once today is strictly after the expiry day: on the expiry day itself the result is
            // false, and on the next day true. A later month in the same year is expired without
            // checking days.
            if (currentYear > licenseExpiryYear) {
                isLicenseExpired = true;
            } else if ((currentYear == licenseExpiryYear) && (currentMonth >= licenseExpiryMonth)) {
                licenseExpiryDay = calObj.get(Calendar.DATE);
                LogUtil.debugLog(TAG, "getCumulativeTimeExpiryDate(), licenseExpiryDay: " + licenseExpiryDay);
                if (currentMonth > licenseExpiryMonth) {
                    isLicenseExpired = true;
                } else {
                    if (currentDay > licenseExpiryDay) {
                        isLicenseExpired = true;
                    }
                }

            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        LogUtil.debugLog(TAG, "Exit getCumulativeTimeExpiryDate(), cumulativeTimeExpiryDate: ");

        return isLicenseExpired;

    }

    // need to get the start of the next two words that are separated by blank space.
    public static String getInitialWord(String pUserName) {
        // Splitting on single spaces gives empty tokens for runs of spaces; those are skipped and
        // not counted, so "ab  cd ef" yields "ac".
        String[] subStrings = pUserName.split(" ");
        String initial_letter = "";
        int count = 0;
        for (String curr_word : subStrings) {
            // Checked at the start of each token, so at most two non-empty words contribute.
            if (count > 1) {
                return initial_letter;
            }

            curr_word = curr_word.trim();
            if ((curr_word.length() > 0)) {
                char first_char = curr_word.charAt(0);
                // A first char in the range 32 to 127 is taken alone; any other first char takes
                // two chars, which keeps both halves of a surrogate pair. A one-char word outside
                // that range adds nothing but still counts as one of the two words.
                if ((first_char >= 32) && (first_char <= 127))     // checking whether the char is a readable
                {
                    initial_letter = initial_letter + first_char;
                } else if (curr_word.length() > 1)        // otherwise take the first two chars
                {
                    initial_letter = initial_letter + curr_word.substring(0, 2);
                }

                count++;
            }
        }

        return initial_letter;
    }//end of getInitialWord

    /**
     * Returns the candidate's own name unless it is a screen-share entry, in which case it returns
     * the initiator name of the current presenter from the RemoteCandidatesInfo singleton. The
     * result is null when the candidate or the presenter is null, and both cases are logged as
     * errors.
     */
    public static String getActiveCandidateName(Candidate mActiveCandidate){
        String activeCandidateName = null;

        if (mActiveCandidate != null) {
            if (!mActiveCandidate.isShareScreen())
            { activeCandidateName = mActiveCandidate.getmName();}
            else
            {
                Candidate presenter=    RemoteCandidatesInfo.getInstance().getCurrentScreenSharedUser();

                if(presenter != null)
                    activeCandidateName = presenter.getScreenShareInitiatorName();
                else
                    LogUtil.errorLog(TAG, "while sharing screen, presenter was found null ");

            }
        } else {
            LogUtil.errorLog(TAG, "setActiveCandidate: activeCandidate = null");
        }

        return activeCandidateName;
    }
}
