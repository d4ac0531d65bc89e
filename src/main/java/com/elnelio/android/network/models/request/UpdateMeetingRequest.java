/*
 * Holds the fields of a meeting-update request as a Gson-mapped object, with an inner builder that
 * gathers values in its own fields and copies them across in build(). The builder turns the two
 * PIN booleans into 1/0 ints, and it is the only route to the PIN and to the host-settings reset
 * flag, because their setters on the request are private. Most other fields have plain getters and
 * setters that store the given value or reference as is. start_datetime, end_datetime, recmdetail
 * and recmt are not covered by the builder, so they must be set on the built object if they are
 * needed. Under Gson's default naming each field name is its JSON key unless @SerializedName gives
 * another.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.ui.model.AutoLockDetails;
import com.elnelio.android.ui.model.DialOutDetails;

import java.util.List;

/**
 * Has only the implicit no-argument constructor, so any field nobody sets stays 0 for ints, false
 * for booleans and null for references; a request built with no builder calls carries meeting_id 0
 * and generate_pin 0.
 */
public class UpdateMeetingRequest
{

    /**
     * Kept as an int flag, not a boolean: setGeneratePin stores 1 for true and 0 for false, and no
     * getter reads it back.
     */
    private int generate_pin;

    /**
     * Uses the same 1/0 encoding as generate_pin, written by setIncludePinInMail; under default
     * naming the capitalised field name is the key exactly as spelled.
     */
    private int Include_pin_in_mail;

    /**
     * Written only through the private setPin, which build() calls, so outside code can set it
     * only through the builder's withPin; there is no getter.
     */
    private String pin;

    /**
     * Set only by the private setAudioVideoStateModifier from build(), so the value passed to the
     * builder's withAudioVideoStateModifier ends up here; no getter reads it back.
     */
    private boolean reset_host_settings;

    private Recuring recurring;
    /**
     * recmdetail and recmt, like start_datetime and end_datetime, are never set by the builder;
     * they stay null and 0 unless their public setters are called on the built request.
     */
    private String recmdetail;
    private int recmt;

    private String meeting_refid;

    /**
     * The start is carried both as this structured object and as the separate start_date and
     * start_time strings; each is set on its own and nothing here keeps them in step.
     */
    private MeetingStartTimeFormat meetingStartTime;
    private String start_date;
    private String start_time;
    private String duration;

    /**
     * As with the start, the end exists as an object plus end_date and end_datetime strings, each
     * set independently.
     */
    private MeetingEndTime meetingEndTime;
    private String end_date;
    private String end_datetime;

    /**
     * The numeric id and the string meeting_refid are separate values; build() copies both, and
     * neither is derived from the other.
     */
    private int meeting_id;

    private String start_datetime;

    private String description;

    private String title;

    private String creator_meeting_emailid;

    private int participant_number;

    /**
     * The setter stores the caller's list reference, so later changes to that list show up in this
     * request.
     */
    private List<String> participant_email_id;

    private int default_audio;
    private int default_video;

    private String default_layout;
    private int customer_id;

    private String customer_name;

    @SerializedName("host_name")
    private String hostName;

    private int tzoffset;

    /**
     * Written only through setLicenseLotId, with no getter, and serialized under lot_id.
     */
    @SerializedName("lot_id")
    private String licenseLotId;

    /**
     * Serialized under dialout_details; the setter keeps the caller's list reference.
     */
    @SerializedName("dialout_details")
    private List<DialOutDetails> dialOutDetails;

    /**
     * Private, so only this class and its nested builder can call it; build() uses it to copy the
     * builder's flag into reset_host_settings.
     */
    private void setAudioVideoStateModifier(boolean audioVideoStateModifier) {
        this.reset_host_settings = audioVideoStateModifier;
    }

    public int getCustomer_id() {
        return customer_id;
    }

    public void setCustomer_id(int customer_id) {
        this.customer_id = customer_id;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }
    public String getHostName() {
        return hostName;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public String getMeeting_refid() {
        return meeting_refid;
    }

    public void setMeeting_refid(String meeting_refid) {
        this.meeting_refid = meeting_refid;
    }

    public int getDefault_audio() {
        return default_audio;
    }

    public void setDefault_audio(int default_audio) {
        this.default_audio = default_audio;
    }

    public int getDefault_video() {
        return default_video;
    }

    public void setDefault_video(int default_video) {
        this.default_video = default_video;
    }

    public String getDefault_layout() {
        return default_layout;
    }

    public void setDefault_layout(String default_layout) {
        this.default_layout = default_layout;
    }

    public MeetingStartTimeFormat getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(MeetingStartTimeFormat meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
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

    public MeetingEndTime getMeetingEndTime() {
        return meetingEndTime;
    }

    public void setMeetingEndTime(MeetingEndTime meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public Recuring getRecurring() {
        return recurring;
    }

    public void setRecurring(Recuring recurring) {
        this.recurring = recurring;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(int meeting_id) {
        this.meeting_id = meeting_id;
    }

    public int getRecmt() {
        return recmt;
    }

    public void setRecmt(int recmt) {
        this.recmt = recmt;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getStart_datetime() {
        return start_datetime;
    }

    public void setStart_datetime(String start_datetime) {
        this.start_datetime = start_datetime;
    }

    public String getEnd_datetime() {
        return end_datetime;
    }

    public void setEnd_datetime(String end_datetime) {
        this.end_datetime = end_datetime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRecmdetail() {
        return recmdetail;
    }

    public void setRecmdetail(String recmdetail) {
        this.recmdetail = recmdetail;
    }

    public String getCreator_meeting_emailid() {
        return creator_meeting_emailid;
    }

    public void setCreator_meeting_emailid(String creator_meeting_emailid) {
        this.creator_meeting_emailid = creator_meeting_emailid;
    }

    public int getParticipant_number() {
        return participant_number;
    }

    public void setParticipant_number(int participant_number) {
        this.participant_number = participant_number;
    }

    public List<String> getParticipant_email_id() {
        return participant_email_id;
    }

    public void setParticipant_email_id(List<String> participant_email_id) {
        this.participant_email_id = participant_email_id;
    }

    public int getTzoffset() {
        return tzoffset;
    }

    public void setTzoffset(int tzoffset) {
        this.tzoffset = tzoffset;
    }

    /**
     * Private for the same reason as setAudioVideoStateModifier: the pin can be set only by
     * build().
     */
    private void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Maps the boolean to the int flag, so withGeneratePin(true) followed by build() leaves
     * generate_pin equal to 1, and false or never calling it leaves 0.
     */
    public void setGeneratePin(boolean generate_pin) {
        if (generate_pin)
            this.generate_pin = 1;
        else
            this.generate_pin = 0;
    }

    /**
     * Same mapping as setGeneratePin: true gives Include_pin_in_mail 1, false gives 0.
     */
    public void setIncludePinInMail(boolean includePinInMail) {
        if (includePinInMail)
            this.Include_pin_in_mail = 1;
        else
            this.Include_pin_in_mail = 0;
    }

    public void setLicenseLotId(String licenseLotId) {
        this.licenseLotId = licenseLotId;
    }

    /**
     * Serialized under automatic_recording; the int is stored as given, with no range check.
     */
    @SerializedName("automatic_recording")
    private int automaticRecording;

    public int getAutomaticRecording() {
        return automaticRecording;
    }

    public void setAutomaticRecording(int automaticRecording) {
        this.automaticRecording = automaticRecording;
    }

    private List<AutoLockDetails> autoLock;

    public void setAutoLock(List<AutoLockDetails> autoLock) {
        this.autoLock = autoLock;
    }

    public List<AutoLockDetails> getAutoLock() {
        return autoLock;
    }

    /**
     * Serialized under email_recording_to_participants; the getter uses the get prefix although
     * the type is boolean.
     */
    @SerializedName("email_recording_to_participants")
    private boolean emailRecordingToParticipants;

    public boolean getEmailRecordingToParticipants() {
        return emailRecordingToParticipants;
    }

    public void setEmailRecordingToParticipants(boolean emailRecordingToParticipants) {
        this.emailRecordingToParticipants = emailRecordingToParticipants;
    }

    public List<DialOutDetails> getDialOutDetails() {
        return dialOutDetails;
    }

    public void setDialOutDetails(List<DialOutDetails> dialOutDetails) {
        this.dialOutDetails = dialOutDetails;
    }

    /**
     * Collects values in its own fields, and each with method returns this for chaining. The PIN
     * flags stay booleans here, and the customer values sit in customerid and customername, which
     * build() passes to setCustomer_id and setCustomer_name.
     */
    public static final class UpdateMeetingRequestModelBuilder
    {

        private boolean reset_host_settings;

        private boolean generate_pin;

        private boolean include_pin_in_mail;

        private String pin;

        private Recuring recurring;
        private String meeting_refid;
        private MeetingStartTimeFormat meetingStartTime;
        private String start_date;
        private String start_time;
        private String duration;
        private MeetingEndTime meetingEndTime;
        private String end_date;
        private int meeting_id;
        private String description;
        private String title;
        private String creator_meeting_emailid;
        private int participant_number;
        private List<String> participant_email_id;
        private int default_audio;
        private int default_video;
        private String default_layout;
        private int customerid;
        private String customername;
        /**
         * These annotations are on builder fields whose values build() copies through setters, so
         * the request's JSON keys come from the annotations on UpdateMeetingRequest's own fields.
         */
        @SerializedName("host_name")
        private String hostName;
        private int tzoffset;

        @SerializedName("lot_id")
        private String licenseLotId;

        private int automaticRecording;

        @SerializedName("email_recording_to_participants")
        private boolean emailRecordingToParticipants;

        private List<AutoLockDetails> autoLock;

        @SerializedName("dialout_details")
        private List<DialOutDetails> dialOutDetails;

        /**
         * Private, so instances come only from aUpdateMeetingRequestModel().
         */
        private UpdateMeetingRequestModelBuilder() {
        }

        public static UpdateMeetingRequestModelBuilder aUpdateMeetingRequestModel() {
            return new UpdateMeetingRequestModelBuilder();
        }

        /**
         * Stores the flag that build() passes to setAudioVideoStateModifier, which becomes
         * reset_host_settings on the request.
         */
        public UpdateMeetingRequestModelBuilder withAudioVideoStateModifier(boolean withAudioVideoStateModifier) {
            this.reset_host_settings = withAudioVideoStateModifier;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withMeeting_id(int meeting_id) {
            this.meeting_id = meeting_id;
            return this;
        }
        public UpdateMeetingRequestModelBuilder withMeeting_refid(String meeting_refid) {
            this.meeting_refid = meeting_refid;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * Fills participant_email_id; the list reference itself is passed on to the request.
         */
        public UpdateMeetingRequestModelBuilder withEmailId(List<String> participant_email_id) {
            this.participant_email_id = participant_email_id;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withMeetingStartTime(MeetingStartTimeFormat meetingStartTime) {
            this.meetingStartTime = meetingStartTime;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withStart_Date(String start_date) {
            this.start_date = start_date;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withStart_Time(String start_time) {
            this.start_time = start_time;
            return this;
        }

        /**
         * Sets meetingEndTime, which build() copies with setMeetingEndTime.
         */
        public UpdateMeetingRequestModelBuilder withMeetingmeetingEndTime(MeetingEndTime meetingEndTime) {
            this.meetingEndTime = meetingEndTime;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withEnd_date(String end_date) {
            this.end_date = end_date;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withRecurring(Recuring recurring) {
            this.recurring = recurring;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withCreatorEmailId(String creator_meeting_emailid) {
            this.creator_meeting_emailid = creator_meeting_emailid;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withParticipantNumber(int participant_number) {
            this.participant_number = participant_number;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withduration(String duration) {
            this.duration = duration;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withDefaultAudio(int default_audio) {
            this.default_audio = default_audio;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withDefaultVideo(int default_video) {
            this.default_video = default_video;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withDefaultLayout(String default_layout) {
            this.default_layout = default_layout;
            return this;
        }

        /**
         * Kept in customerid and copied to the request's customer_id by build().
         */
        public UpdateMeetingRequestModelBuilder withcustomerid(int customerid) {
            this.customerid = customerid;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withcustomername(String customername) {
            this.customername = customername;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withTzoffset(int tzoffset) {
            this.tzoffset = tzoffset;
            return this;
        }

        /**
         * The only way to give the request a pin, since setPin is private.
         */
        public UpdateMeetingRequestModelBuilder withPin(String pin) {
            this.pin = pin;
            return this;
        }

        /**
         * Kept as a boolean here; build() turns it into 1 or 0 through setGeneratePin.
         */
        public UpdateMeetingRequestModelBuilder withGeneratePin(boolean generate_pin) {
            this.generate_pin = generate_pin;
            return this;
        }

        /**
         * Turned into 1 or 0 for Include_pin_in_mail when build() calls setIncludePinInMail.
         */
        public UpdateMeetingRequestModelBuilder withIncludePinInMail(boolean include_pin_in_mail) {
            this.include_pin_in_mail = include_pin_in_mail;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withLicenseLotId(String licenseLotId) {
            this.licenseLotId = licenseLotId;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withAutomaticRecording(int automaticRecording) {
            this.automaticRecording = automaticRecording;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withAutoLock(List<AutoLockDetails> autoLock) {
            this.autoLock = autoLock;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withEmailRecordingToParticipants(boolean emailRecordingToParticipants) {
            this.emailRecordingToParticipants = emailRecordingToParticipants;
            return this;
        }

        public UpdateMeetingRequestModelBuilder withDialOutDetails(List<DialOutDetails> dialOutDetails) {
            this.dialOutDetails = dialOutDetails;
            return this;
        }

        /**
         * Creates a fresh request on every call and copies each builder field through the
         * request's setters, including the private setAudioVideoStateModifier and setPin, which it
         * can reach as a nested class. Two build() calls give two objects that share the same list
         * references. Fields never set arrive as 0, false or null, so a builder with no
         * withGeneratePin call yields generate_pin 0.
         */
        public UpdateMeetingRequest build() {
            UpdateMeetingRequest UpdateMeetingRequestModel1 = new UpdateMeetingRequest();
            UpdateMeetingRequestModel1.setMeeting_id(meeting_id);
            UpdateMeetingRequestModel1.setMeeting_refid(meeting_refid);
            UpdateMeetingRequestModel1.setDescription(description);
            UpdateMeetingRequestModel1.setParticipant_email_id(participant_email_id);
            UpdateMeetingRequestModel1.setMeetingStartTime(meetingStartTime);
            UpdateMeetingRequestModel1.setMeetingEndTime(meetingEndTime);
            UpdateMeetingRequestModel1.setStart_date(start_date);
            UpdateMeetingRequestModel1.setStart_time(start_time);
            UpdateMeetingRequestModel1.setEnd_date(end_date);
            UpdateMeetingRequestModel1.setTitle(title);
            UpdateMeetingRequestModel1.setRecurring(recurring);
            UpdateMeetingRequestModel1.setCreator_meeting_emailid(creator_meeting_emailid);
            UpdateMeetingRequestModel1.setParticipant_number(participant_number);
            UpdateMeetingRequestModel1.setDuration(duration);
            UpdateMeetingRequestModel1.setDefault_audio(default_audio);
            UpdateMeetingRequestModel1.setDefault_video(default_video);
            UpdateMeetingRequestModel1.setDefault_layout(default_layout);
            UpdateMeetingRequestModel1.setCustomer_id(customerid);
            UpdateMeetingRequestModel1.setCustomer_name(customername);
            UpdateMeetingRequestModel1.setHostName(hostName);
            UpdateMeetingRequestModel1.setTzoffset(tzoffset);
            UpdateMeetingRequestModel1.setAudioVideoStateModifier(reset_host_settings);
            UpdateMeetingRequestModel1.setPin(pin);
            // The boolean-to-int conversion for both PIN flags happens in these two setters.
            UpdateMeetingRequestModel1.setGeneratePin(generate_pin);
            UpdateMeetingRequestModel1.setIncludePinInMail(include_pin_in_mail);
            UpdateMeetingRequestModel1.setLicenseLotId(licenseLotId);
            UpdateMeetingRequestModel1.setAutomaticRecording(automaticRecording);
            UpdateMeetingRequestModel1.setAutoLock(autoLock);
            UpdateMeetingRequestModel1.setEmailRecordingToParticipants(emailRecordingToParticipants);
            UpdateMeetingRequestModel1.setDialOutDetails(dialOutDetails);
            return UpdateMeetingRequestModel1;
        }
    }
}
