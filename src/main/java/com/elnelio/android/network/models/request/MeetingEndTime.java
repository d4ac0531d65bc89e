/*
 * Holds a meeting's end hour and its format as two unparsed strings. Both start null, and the
 * format's getter and setter read and write meetingEndHourFormat.
 */
package com.elnelio.android.network.models.request;

public class MeetingEndTime {
    private String meetingEndHour;
    private String meetingEndHourFormat;

    public String getMeetingEndHour() {
        return meetingEndHour;
    }

    public void setMeetingEndHour(String meetingEndHour) {
        this.meetingEndHour = meetingEndHour;
    }

    public String getMeetingEndtHourFormat() {
        return meetingEndHourFormat;
    }

    public void setMeetingEndtHourFormat(String meetingEndHourFormat) {
        this.meetingEndHourFormat = meetingEndHourFormat;
    }


}
