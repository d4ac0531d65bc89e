/*
 * Holds a meeting's start hour and its format as two unparsed strings. Both start null, each
 * getter returns whatever was last set, and the class does not implement IRequestModel.
 */
package com.elnelio.android.network.models.request;

public class MeetingStartTimeFormat {
    private String meetingStartHour;
    private String meetingStartHourFormat;

    public String getMeetingStartHour() {
        return meetingStartHour;
    }

    public void setMeetingStartHour(String meetingStartHour) {
        this.meetingStartHour = meetingStartHour;
    }

    public String getMeetingStartHourFormat() {
        return meetingStartHourFormat;
    }

    public void setMeetingStartHourFormat(String meetingStartHourFormat) {
        this.meetingStartHourFormat = meetingStartHourFormat;
    }

}
