/*
 * Builds a themed date picker dialog from year, month and day strings passed as arguments,
 * optionally bounded by minimum and maximum dates. setArguments copies each string into a field,
 * and onCreateDialog parses them with Integer.parseInt, so every value that is set must be a
 * decimal integer. The chosen date goes to the listener given through setCallBack, which must be
 * set before the dialog is created because it is handed to the DatePickerDialog constructor.
 */
package com.elnelio.android.ui.dialogs;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.ui.utils.LogUtil;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment {
    private static final String TAG = DatePickerFragment.class.getCanonicalName();

    /**
     * Date parts are kept as strings; a key absent from the arguments leaves its field null.
     */
    String year, month, day, minSetYear, minSetMonth,
            minSetDay, maxSetYear, maxSetMonth, maxSetDay;
    DatePickerDialog.OnDateSetListener ondateSet;
    DatePickerDialog datePickerDialog;
    Calendar selectedCal;

    public void setCallBack(DatePickerDialog.OnDateSetListener ondate) {
        LogUtil.debugLog(TAG, "Enter setCallBack() [ondate]: " + ondate);
        ondateSet = ondate;
        LogUtil.debugLog(TAG, "Exit setCallBack()");
    }

    @Override
    public void setArguments(Bundle args) {
        LogUtil.debugLog(TAG, "Enter setArguments() [args]: " + args);
        super.setArguments(args);
        // args must be non-null, because getString is called on it directly.
        year = args.getString("year");
        month = args.getString("month");
        day = args.getString("day");
        minSetYear = args.getString("minSetYear");
        minSetMonth = args.getString("minSetMonth");
        minSetDay = args.getString("minSetDay");
        maxSetYear = args.getString("maxSetYear");
        maxSetMonth = args.getString("maxSetMonth");
        maxSetDay = args.getString("maxSetDay");
        LogUtil.debugLog(TAG, "Exit setArguments()");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateDialog()");
        // The month string goes to the constructor unchanged, while the updateDate call below
        // subtracts one from it.
        datePickerDialog =
                new DatePickerDialog(getActivity(), R.style.TimeAndDatePickerTheme, ondateSet,
                        Integer.parseInt(year), Integer.parseInt(month),
                        Integer.parseInt(day));
        selectedCal = Calendar.getInstance();
        if (year != null && month != null && day != null) {
            // Here the month is treated as one-based: a month of "3" selects March, since
            // DatePicker months count from zero.
            datePickerDialog.getDatePicker().updateDate(Integer.parseInt(year),
                    Integer.parseInt(month) - 1, Integer.parseInt(day));
            // current time shifted by seven hours
            long currentTime = System.currentTimeMillis() + (7 * 60 * 60 * 1000);
            selectedCal.setTimeInMillis(currentTime);
            // Clears hour, minute, second and millisecond to their minimums, so any bound taken
            // from this calendar falls at the start of a day.
            selectedCal.set(Calendar.HOUR_OF_DAY, selectedCal.getMinimum(Calendar.HOUR_OF_DAY));
            selectedCal.set(Calendar.MINUTE, selectedCal.getMinimum(Calendar.MINUTE));
            selectedCal.set(Calendar.SECOND, selectedCal.getMinimum(Calendar.SECOND));
            selectedCal.set(Calendar.MILLISECOND, selectedCal.getMinimum(Calendar.MILLISECOND));
            if (minSetYear != null && minSetMonth != null && minSetDay != null) {
                selectedCal.set(Calendar.YEAR, Integer.parseInt(minSetYear));
                // Calendar.MONTH counts from zero, so the minimum month is used as a zero-based
                // value, unlike the month passed to updateDate.
                selectedCal.set(Calendar.MONTH, Integer.parseInt(minSetMonth));
                selectedCal.set(Calendar.DAY_OF_MONTH, Integer.parseInt(minSetDay));
                long preMilis = selectedCal.getTimeInMillis();
                // The minimum date is only applied when year, month and day and all three
                // minimum values are set.
                datePickerDialog.getDatePicker().setMinDate(preMilis);
            }
        }
        // Sets the minimum date fields on the calendar again, including when year, month or day is
        // missing, but sets no picker bound here.
        if (minSetYear != null && minSetMonth != null && minSetDay != null)
            selectedCal.set(Integer.parseInt(minSetYear), Integer.parseInt(minSetMonth),
                    Integer.parseInt(minSetDay));
        if (maxSetYear != null && maxSetMonth != null && maxSetDay != null) {
            // Reuses the same calendar, so the maximum keeps its time of day: midnight when the
            // block above ran, otherwise the current clock time.
            selectedCal.set(Integer.parseInt(maxSetYear), Integer.parseInt(maxSetMonth),
                    Integer.parseInt(maxSetDay));
            long maxTime = selectedCal.getTimeInMillis();
            datePickerDialog.getDatePicker().setMaxDate(maxTime);
        }
        LogUtil.debugLog(TAG, "Exit onCreateDialog() returned: " + datePickerDialog);
        datePickerDialog.setTitle("");
        return datePickerDialog;
    }
}
