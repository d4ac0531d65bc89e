/*
 * Holds one meeting entry that Gson fills from the JSON keys named in the @SerializedName
 * annotations, and lets that entry be passed between Android components as a Parcelable.
 * writeToParcel writes the fields in a fixed sequence, and the Parcel constructor reads them back
 * in the same sequence, so any field added or moved must change in both places together.
 * getIs_owner turns the integer owner flag into a boolean and caches it in isPresenter. That cache
 * is never parceled. The dial-out and auto-lock lists travel as parcel lists, after all scalar
 * fields.
 */
package com.elnelio.android.network.models.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.ui.model.AutoLockDetails;
import com.elnelio.android.ui.model.DialOutDetails;

import java.util.ArrayList;
import java.util.List;

public class MyMeetingData implements Parcelable {

    /**
     * Android looks up this static field to rebuild instances from a Parcel; newArray only
     * allocates an empty array of the requested size.
     */
    public static final Creator<MyMeetingData> CREATOR = new Creator<MyMeetingData>() {
        @Override
        public MyMeetingData createFromParcel(Parcel in) {
            return new MyMeetingData(in);
        }

        @Override
        public MyMeetingData[] newArray(int size) {
            return new MyMeetingData[size];
        }
    };
    /**
     * pin, include_pin_in_mail, generate_pin and stateModifier are final and have no setters. In
     * this class they are assigned only in the Parcel constructor; otherwise their values come
     * from JSON decoding.
     */
    @SerializedName("pin")
    private final String pin;
    @SerializedName("include_pin_in_mail")
    private final String include_pin_in_mail;
    @SerializedName("generate_pin")
    private final String generate_pin;
    /**
     * The JSON key "reset_host_settings" lands in stateModifier, which is read through
     * getAVStateModifier.
     */
    @SerializedName("reset_host_settings")
    private final int stateModifier;
    @SerializedName("is_owner")
    private int is_owner;
    @SerializedName("onGoingMeeting")
    private int onGoingMeeting;
    @SerializedName("meeting_refid")
    private String meeting_refid;
    @SerializedName("meeting_id")
    private String meeting_id;
    @SerializedName("title")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("start_date")
    private String start_date;
    @SerializedName("start_time")
    private String start_time;
    @SerializedName("end_date")
    private String end_date;
    @SerializedName("end_time")
    private String end_time;
    @SerializedName("duration")
    private String duration;
    @SerializedName("participant_number")
    private int participant_number;
    @SerializedName("recurrence_type")
    private int recurrence_type;
    @SerializedName("recurring_meeting")
    private int recurring_meeting;
    @SerializedName("recurrence_week")
    private String recurrence_week;
    @SerializedName("recurrence_day")
    private String recurrence_day;
    @SerializedName("recmt")
    private int recmt;
    @SerializedName("recmdetail")
    private String recmdetail;
    @SerializedName("participant_email_id")
    private String email_id;
    /**
     * isPresenter has no JSON annotation and is not parceled. Only getIs_owner writes it, so after
     * unparcelling it stays false until getIs_owner is called.
     */
    private boolean isPresenter;
    @SerializedName("recurrence_start_date")
    private String recurrence_start_date;
    @SerializedName("recurrence_end_date")
    private String recurrence_end_date;
    @SerializedName("default_audio")
    private String default_audio;
    @SerializedName("default_video")
    private String default_video;
    @SerializedName("default_layout")
    private String default_layout;
    @SerializedName("automatic_recording")
    private int automaticRecording;
    @SerializedName("email_recording_to_participants")
    private boolean emailRecordingToParticipants;
    private boolean isHeader;
    @SerializedName("dialout_details")
    private List<DialOutDetails> dialOutDetails;
    @SerializedName("autoLock")
    private List<AutoLockDetails> autoLockDetails;

    /**
     * Each read must match the type and position of the corresponding write in writeToParcel.
     * Reading an int where a string was written would shift every later field.
     */
    protected MyMeetingData(Parcel in) {
        is_owner = in.readInt();
        onGoingMeeting = in.readInt();
        meeting_refid = in.readString();
        meeting_id = in.readString();
        title = in.readString();
        description = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        participant_number = in.readInt();
        recmt = in.readInt();
        recmdetail = in.readString();
        recurrence_day = in.readString();
        recurrence_week = in.readString();
        recurrence_type = in.readInt();
        recurring_meeting = in.readInt();
        email_id = in.readString();
        // Booleans are stored as bytes: 0 reads back as false and any other value as true,
        // matching the 1/0 written at the other end.
        isHeader = in.readByte() != 0;
        recurrence_start_date = in.readString();
        recurrence_end_date = in.readString();
        default_audio = in.readString();
        default_video = in.readString();
        default_layout = in.readString();
        pin = in.readString();
        include_pin_in_mail = in.readString();
        generate_pin = in.readString();
        stateModifier = in.readInt();
        automaticRecording = in.readInt();
        emailRecordingToParticipants = in.readByte() != 0;
        start_time = in.readString();
        end_time = in.readString();
        duration = in.readString();
        // readList fills an existing list, so the targets must not be null
        autoLockDetails = new ArrayList<>();
        dialOutDetails = new ArrayList<>();
        // The auto-lock list is read before the dial-out list because writeToParcel writes them in
        // that sequence. Each element is decoded with its own class's loader.
        in.readList(autoLockDetails, AutoLockDetails.class.getClassLoader());
        in.readList(dialOutDetails, DialOutDetails.class.getClassLoader());
    }

    /**
     * Any nonzero is_owner counts as owner: 0 gives false, while 1 or 2 give true. The result is
     * also stored in isPresenter, so toString shows it only after this has been called.
     */
    public boolean getIs_owner() {
        isPresenter = is_owner != 0;
        return isPresenter;
    }

    public String getRecurrence_start_date() {
        return recurrence_start_date;
    }

    public void setRecurrence_start_date(String recurrence_start_date) {
        this.recurrence_start_date = recurrence_start_date;
    }

    public String getRecurrence_end_date() {
        return recurrence_end_date;
    }

    public void setRecurrence_end_date(String recurrence_end_date) {
        this.recurrence_end_date = recurrence_end_date;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public String getMeeting_refid() {
        return meeting_refid;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getRecurrence_type() {
        return recurrence_type;
    }

    public void setRecurrence_type(int recurrence_type) {
        this.recurrence_type = recurrence_type;
    }

    public int getRecurring_meeting() {
        return recurring_meeting;
    }

    public void setRecurring_meeting(int recurring_meeting) {
        this.recurring_meeting = recurring_meeting;
    }

    public String getRecurrence_week() {
        return recurrence_week;
    }

    public void setRecurrence_week(String recurrence_week) {
        this.recurrence_week = recurrence_week;
    }

    public String getRecurrence_day() {
        return recurrence_day;
    }

    public void setRecurrence_day(String recurrence_day) {
        this.recurrence_day = recurrence_day;
    }

    public void setMeeting_refid(String meeting_refid) {
        this.meeting_refid = meeting_refid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * These accessors read and write the same start_date field as getStart_date and setStart_date,
     * so the two pairs are interchangeable.
     */
    public String getStart_datetime() {
        return start_date;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_date = start_datetime;
    }

    /**
     * Likewise, this pair works on end_date, the same field used by getEnd_date and setEnd_date.
     */
    public String getEnd_datetime() {
        return end_date;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_date = end_datetime;
    }

    public int getParticipant_number() {
        return participant_number;
    }

    public void setParticipant_number(int participant_number) {
        this.participant_number = participant_number;
    }

    public int getRecmt() {
        return recmt;
    }

    public void setRecmt(int recmt) {
        this.recmt = recmt;
    }

    public String getRecmdetail() {
        return recmdetail;
    }

    public void setRecmdetail(String recmdetail) {
        this.recmdetail = recmdetail;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public boolean isHeader() {
        return isHeader;
    }

    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getDefault_audio() {
        return default_audio;
    }

    public void setDefault_audio(String default_audio) {
        this.default_audio = default_audio;
    }

    public String getDefault_video() {
        return default_video;
    }

    public void setDefault_video(String default_video) {
        this.default_video = default_video;
    }

    public String getDefault_layout() {
        return default_layout;
    }

    public void setDefault_layout(String default_layout) {
        this.default_layout = default_layout;
    }

    public String getPin() {
        return pin;
    }

    public String getGenerate_pin() {
        return generate_pin;
    }

    public String getInclude_pin_in_mail() {
        return include_pin_in_mail;
    }

    public int getAVStateModifier() {
        return stateModifier;
    }

    /**
     * Despite the is-prefix, this returns the raw integer from "automatic_recording", not a
     * boolean.
     */
    public int isAutomaticRecording() {
        return automaticRecording;
    }

    public void setAutomaticRecording(int automaticRecording) {
        this.automaticRecording = automaticRecording;
    }

    public boolean isEmailRecordingToParticipants() {
        return emailRecordingToParticipants;
    }

    public void setEmailRecordingToParticipants(boolean emailRecordingToParticipants) {
        this.emailRecordingToParticipants = emailRecordingToParticipants;
    }

    /**
     * The list is returned as held, so changes made through it change this object. It is empty,
     * not null, after unparcelling.
     */
    public List<DialOutDetails> getDialout_details() {
        return dialOutDetails;
    }

    public int getOnGoingMeeting() {
        return onGoingMeeting;
    }

    public void setOnGoingMeeting(int onGoingMeeting) {
        this.onGoingMeeting = onGoingMeeting;
    }

    public void setDialout_details(List<DialOutDetails> dialOutDetails) {
        this.dialOutDetails = dialOutDetails;
    }

    public void setAutoLockDetails(List<AutoLockDetails> autoLockDetails) {
        this.autoLockDetails = autoLockDetails;
    }

    public List<AutoLockDetails> getAutoLockDetails() {
        return autoLockDetails;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written into the parcel, so no content flags are reported.
        return 0;
    }

    /**
     * The write sequence here is the contract the Parcel constructor depends on. start_time,
     * end_time and duration come after the recording fields, and the two lists come last.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(is_owner);
        dest.writeInt(onGoingMeeting);
        dest.writeString(meeting_refid);
        dest.writeString(meeting_id);
        dest.writeString(title);
        dest.writeString(description);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeInt(participant_number);
        dest.writeInt(recmt);
        dest.writeString(recmdetail);
        dest.writeString(recurrence_day);
        dest.writeString(recurrence_week);
        dest.writeInt(recurrence_type);
        dest.writeInt(recurring_meeting);
        dest.writeString(email_id);
        // isHeader is encoded as 1 or 0 and decoded as a nonzero test, so true round-trips as
        // true.
        dest.writeByte((byte) (isHeader ? 1 : 0));
        dest.writeString(recurrence_start_date);
        dest.writeString(recurrence_end_date);
        dest.writeString(default_audio);
        dest.writeString(default_video);
        dest.writeString(default_layout);
        dest.writeString(pin);
        dest.writeString(include_pin_in_mail);
        dest.writeString(generate_pin);
        dest.writeInt(stateModifier);
        dest.writeInt(automaticRecording);
        dest.writeByte((byte) (emailRecordingToParticipants ? 1 : 0));
        dest.writeString(start_time);
        dest.writeString(end_time);
        dest.writeString(duration);
        dest.writeList(autoLockDetails);
        dest.writeList(dialOutDetails);
    }

    @Override
    public String toString() {
        // Lists every field, including pin and isPresenter. isPresenter reflects only the last
        // getIs_owner call.
        return "MyMeetingData{" +
                "is_owner=" + is_owner +
                ", onGoingMeeting=" + onGoingMeeting +
                ", meeting_refid='" + meeting_refid + '\'' +
                ", meeting_id='" + meeting_id + '\'' +
                ", title='" + title + '\'' +
                ", description='" + description + '\'' +
                ", start_date='" + start_date + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_date='" + end_date + '\'' +
                ", end_time='" + end_time + '\'' +
                ", duration='" + duration + '\'' +
                ", participant_number=" + participant_number +
                ", recurrence_type=" + recurrence_type +
                ", recurring_meeting=" + recurring_meeting +
                ", recurrence_week='" + recurrence_week + '\'' +
                ", recurrence_day='" + recurrence_day + '\'' +
                ", recmt=" + recmt +
                ", recmdetail='" + recmdetail + '\'' +
                ", email_id='" + email_id + '\'' +
                ", isPresenter=" + isPresenter +
                ", recurrence_start_date='" + recurrence_start_date + '\'' +
                ", recurrence_end_date='" + recurrence_end_date + '\'' +
                ", default_audio='" + default_audio + '\'' +
                ", default_video='" + default_video + '\'' +
                ", default_layout='" + default_layout + '\'' +
                ", pin='" + pin + '\'' +
                ", generate_pin='" + generate_pin + '\'' +
                ", include_pin_in_mail='" + include_pin_in_mail + '\'' +
                ", stateModifier=" + stateModifier +
                ", automaticRecording=" + automaticRecording +
                ", emailRecordingToParticipants=" + emailRecordingToParticipants +
                ", dialOutDetails=" + dialOutDetails +
                ", autoLockDetails=" + autoLockDetails +
                ", isHeader=" + isHeader +
                '}';
    }
}
