/*
 * Plain holder for a meeting's recurrence settings: whether it recurs, a type and a week number as
 * ints, and a list of per-day flags.
 */
package com.elnelio.android.network.models.request;

import java.util.List;

public class Recuring {
    private boolean recurring_meeting;
    /**
     * Both ints read 0 until their setters are called.
     */
    private int recurrence_type;
    private int recurrence_week;
    /**
     * List of boxed Boolean, null until set. Its elements can themselves be null, so code that
     * unboxes them needs a null check.
     */
    private List<Boolean> recurrence_day;

    public boolean isRecurring_meeting() {
        return recurring_meeting;
    }

    public void setRecurring_meeting(boolean recurring_meeting) {
        this.recurring_meeting = recurring_meeting;
    }

    public int getRecurrence_type() {
        return recurrence_type;
    }

    public void setRecurrence_type(int recurrence_type) {
        this.recurrence_type = recurrence_type;
    }

    public int getRecurrence_week() {
        return recurrence_week;
    }

    public void setRecurrence_week(int recurrence_week) {
        this.recurrence_week = recurrence_week;
    }

    public List<Boolean> getRecurrence_day() {
        return recurrence_day;
    }

    public void setRecurrence_day(List<Boolean> recurrence_day) {
        this.recurrence_day = recurrence_day;
    }
}
