/*
 * Holds the fields of a meeting-creation request as a plain object. A few fields carry Gson
 * @SerializedName keys that differ from their Java names, and the rest are keyed by their field
 * names, such as participant_email_id or start_date. Callers fill it either through the public
 * setters or through the nested CreateMeetingRequestModelBuilder, whose build() copies each
 * builder field into a new instance through those setters. The two PIN options come in as booleans
 * but are stored as the ints 1 or 0. Nothing is validated, so a field never set stays null, 0 or
 * false.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.ui.model.AutoLockDetails;
import com.elnelio.android.ui.model.DialOutDetails;

import java.util.List;

public class CreateMeetingRequest {

    /**
     * Sent under the key host_name and set from the builder's withHostName.
     */
    @SerializedName("host_name")
    private String hostName;
    private String description;
    private List<String> participant_email_id;
    /**
     * Sent under the key dialout_details. As with the other lists here, the setter keeps the
     * caller's list object.
     */
    @SerializedName("dialout_details")
    private List<DialOutDetails> dialOutDetails;
    /**
     * Kept apart from the string start_date, end_date and start_time fields, and nothing in this
     * class keeps the structured and string forms in step.
     */
    private MeetingStartTimeFormat meetingStartTime;
    private MeetingEndTime meetingEndTime;
    private String start_date;
    private String end_date;
    private String title;
    private Recuring recurring;
    private String creator_meeting_emailid;
    /**
     * An int count passed through unchecked, so it is 0 when the builder never calls
     * withParticipantNumber.
     */
    private int participant_number;
    private String duration;
    private String start_time;
    private String meeting_id;
    private String meeting_ref_id;
    /**
     * default_audio and default_video are ints copied straight from the builder, and no range is
     * enforced on either.
     */
    private int default_audio;
    private int default_video;
    /**
     * Has only a private setter and no getter, so it is filled by the builder's
     * withAudioVideoStateModifier and read back only when the object is serialized.
     */
    private boolean reset_host_settings;
    private String default_layout;
    private int customer_id;
    private String customer_name;
    /**
     * Stored as given; no unit or range is checked here.
     */
    private int tzoffset;

    /**
     * Holds 1 or 0 after setGeneratePin runs. build() always calls setGeneratePin, so a builder
     * that never called withPin passes false, which is stored as 0.
     */
    private int generate_pin;
    private int Include_pin_in_mail;
    /**
     * Sent under the key lot_id. There is no getter, so the value is only observable in the
     * serialized form.
     */
    @SerializedName("lot_id")
    private String licenseLotId;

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

    public String getMeeting_ref_id() {
        return meeting_ref_id;
    }

    public void setMeeting_ref_id(String meeting_ref_id) {
        this.meeting_ref_id = meeting_ref_id;
    }

    public String getMeeting_id() {
        return meeting_id;
    }

    public void setMeeting_id(String meeting_id) {
        this.meeting_id = meeting_id;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public List<String> getParticipant_email_id() {
        return participant_email_id;
    }

    public void setParticipant_email_id(List<String> participant_email_id) {
        this.participant_email_id = participant_email_id;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Sent as automatic_recording, as an int passed through without a range check.
     */
    @SerializedName("automatic_recording")
    private int automaticRecording;
    private List<AutoLockDetails> autoLock;
    /**
     * Sent as email_recording_to_participants, again an unchecked int.
     */
    @SerializedName("email_recording_to_participants")
    private int emailRecordingToParticipants;

    public int getAutomaticRecording() {
        return automaticRecording;
    }

    public void setAutomaticRecording(int automaticRecording) {
        this.automaticRecording = automaticRecording;
    }

    public void setAutoLock(List<AutoLockDetails> autoLock) {
        this.autoLock = autoLock;
    }

    public List<AutoLockDetails> getAutoLock() {
        return autoLock;
    }

    public int getEmailRecordingToParticipants() {
        return emailRecordingToParticipants;
    }

    public void setEmailRecordingToParticipants(int emailRecordingToParticipants) {
        this.emailRecordingToParticipants = emailRecordingToParticipants;
    }




    /**
     * Maps the flag to the int the request carries: true gives generate_pin 1 and false gives 0.
     * No getter reads it back.
     */
    public void setGeneratePin(boolean generatePin) {
        if (generatePin){
            generate_pin =1;
        }else {
            generate_pin=0;
        }
    }

    /**
     * Applies the same mapping to Include_pin_in_mail, so for example withPinInEmail(true)
     * followed by build() stores 1.
     */
    public void setIncludePinInMail(boolean includePinInMail) {

        if (includePinInMail){
            Include_pin_in_mail = 1;
        }else {
            Include_pin_in_mail = 0;
        }
    }

    /**
     * A setter only; the value is read back just through serialization under lot_id.
     */
    public void setLicenseLotId(String licenseLotId) {
        this.licenseLotId = licenseLotId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Recuring getRecurring() {
        return recurring;
    }

    public void setRecurring(Recuring recurring) {
        this.recurring = recurring;
    }

    public String getCreator_meeting_emailid() {
        return creator_meeting_emailid;
    }

    public void setCreator_meeting_emailid(String creator_meeting_emailid) {
        this.creator_meeting_emailid = creator_meeting_emailid;
    }

    public MeetingEndTime getMeetingEndTime() {
        return meetingEndTime;
    }

    public String getStart_time() {
        return start_time;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setMeetingEndTime(MeetingEndTime meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    public MeetingStartTimeFormat getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(MeetingStartTimeFormat meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public String getDuration() {
        return duration;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public int getParticipant_number() {
        return participant_number;
    }

    public void setParticipant_number(int participant_number) {
        this.participant_number = participant_number;
    }

    public int getTzoffset() {
        return tzoffset;
    }

    public void setTzoffset(int tzoffset) {
        this.tzoffset = tzoffset;
    }

    /**
     * Private, but still reachable from the nested builder's build(), because Java lets a nested
     * class call its enclosing class's private members. No other shown code calls it.
     */
    private void setResetHostSettings(boolean reset_host_settings) {
        this.reset_host_settings = reset_host_settings;
    }

    public List<DialOutDetails> getDialOutDetails() {
        return dialOutDetails;
    }

    public void setDialOutDetails(List<DialOutDetails> dialOutDetails) {
        this.dialOutDetails = dialOutDetails;
    }

    /**
     * Each with... call stores one value and returns the same builder so calls can chain, and
     * build() then copies everything over. Its constructor is private, so instances come only from
     * aCreateMeetingRequestModel. build() copies values, not annotations, so a built request
     * carries the outer class's keys, such as lot_id.
     */
    public static final class CreateMeetingRequestModelBuilder {
        private String description;
        private List<String> participant_email_id;
        private MeetingStartTimeFormat meetingStartTime;
        private MeetingEndTime meetingEndTime;
        private String title;
        private Recuring recurring;
        private String creator_meeting_emailid;
        private int participant_number;
        private String duration;
        private String start_date;
        private String end_date;
        private String start_time;
        private String meeting_id;
        private String meeting_refid;
        private int default_audio;
        private int default_video;
        private boolean reset_host_settings;
        private String default_layout;
        private int customerid;
        private String customername;
        private String hostName;
        private int tzoffset;
        /**
         * These two booleans are stored as plain flags here and become the ints 1 or 0 only when
         * build() passes them through setGeneratePin and setIncludePinInMail.
         */
        private boolean generate_pin;
        private boolean include_pin_in_mail;

        @SerializedName("automatic_recording")
        private int automaticRecording;

        private List<AutoLockDetails> autoLock;

        @SerializedName("email_recording_to_participants")
        private int emailRecordingToParticipants;

        @SerializedName("dialout_details")
        private List<DialOutDetails> dialOutDetails;

        @SerializedName("lotId")
        private String licenseLotId;

        private CreateMeetingRequestModelBuilder() {
        }

        public static CreateMeetingRequestModelBuilder aCreateMeetingRequestModel() {
            return new CreateMeetingRequestModelBuilder();
        }

        public CreateMeetingRequestModelBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        public CreateMeetingRequestModelBuilder withEmailId(List<String> participant_email_id) {
            this.participant_email_id = participant_email_id;
            return this;
        }

        /**
         * withStartTime has two overloads. This one fills meetingStartTime, while the String
         * overload further down fills start_time. Passing a bare null literal is ambiguous between
         * them and fails to compile unless it is cast.
         */
        public CreateMeetingRequestModelBuilder withStartTime(MeetingStartTimeFormat meetingStartTime) {
            this.meetingStartTime = meetingStartTime;
            return this;
        }

        public CreateMeetingRequestModelBuilder withEndTime(MeetingEndTime meetingEndTime) {
            this.meetingEndTime = meetingEndTime;
            return this;
        }

        public CreateMeetingRequestModelBuilder withStartDate(String startDate) {
            this.start_date = startDate;
            return this;
        }

        public CreateMeetingRequestModelBuilder withEndDate(String enddate) {
            this.end_date = enddate;
            return this;
        }

        public CreateMeetingRequestModelBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public CreateMeetingRequestModelBuilder withRecurring(Recuring recurring) {
            this.recurring = recurring;
            return this;
        }

        public CreateMeetingRequestModelBuilder withCreatorEmailId(String creator_meeting_emailid) {
            this.creator_meeting_emailid = creator_meeting_emailid;
            return this;
        }

        public CreateMeetingRequestModelBuilder withParticipantNumber(int participant_number) {
            this.participant_number = participant_number;
            return this;
        }

        public CreateMeetingRequestModelBuilder withDuration(String duration) {
            this.duration = duration;
            return this;
        }

        /**
         * Fills the string start_time, not meetingStartTime.
         */
        public CreateMeetingRequestModelBuilder withStartTime(String start_time) {
            this.start_time = start_time;
            return this;
        }

        public CreateMeetingRequestModelBuilder withMeetingId(String meeting_id) {
            this.meeting_id = meeting_id;
            return this;
        }

        /**
         * Stored as meeting_refid and copied by build() into the request's meeting_ref_id.
         */
        public CreateMeetingRequestModelBuilder withMeeting_refId(String meeting_refid) {
            this.meeting_refid = meeting_refid;
            return this;
        }

        public CreateMeetingRequestModelBuilder withDefaultAudio(int default_audio) {
            this.default_audio = default_audio;
            return this;
        }

        public CreateMeetingRequestModelBuilder withDefaultVideo(int default_video) {
            this.default_video = default_video;
            return this;
        }

        /**
         * Sets reset_host_settings, which build() then hands to the request's private
         * setResetHostSettings.
         */
        public CreateMeetingRequestModelBuilder withAudioVideoStateModifier(boolean reset_host_settings) {
            this.reset_host_settings = reset_host_settings;
            return this;
        }

        public CreateMeetingRequestModelBuilder withDefaultLayout(String default_layout) {
            this.default_layout = default_layout;
            return this;
        }

        /**
         * The userid argument becomes customer_id on the built request.
         */
        public CreateMeetingRequestModelBuilder withcustomerid(int userid) {
            this.customerid = userid;
            return this;
        }

        public CreateMeetingRequestModelBuilder withcustomername(String username) {
            this.customername = username;
            return this;
        }

        /**
         * The username argument becomes the request's hostName, sent as host_name.
         */
        public CreateMeetingRequestModelBuilder withHostName(String username) {
            this.hostName = username;
            return this;
        }

        public CreateMeetingRequestModelBuilder withTzoffset(int TzOFF) {
            this.tzoffset = TzOFF;
            return this;
        }


        /**
         * Kept as a boolean until build(). For example, withPin(true) produces generate_pin 1 on
         * the request.
         */
        public CreateMeetingRequestModelBuilder withPin(boolean generatepin) {
            this.generate_pin = generatepin;
            return this;
        }

        public CreateMeetingRequestModelBuilder withPinInEmail(boolean includepin) {
            this.include_pin_in_mail = includepin;
            return this;
        }

        /**
         * Reaches the request through setLicenseLotId, which sends it as lot_id.
         */
        public CreateMeetingRequestModelBuilder withLicenseLotId(String licenseLotId) {
            this.licenseLotId = licenseLotId;
            return this;
        }

        public CreateMeetingRequestModelBuilder withAutomaticRecording(int automaticRecording) {
            this.automaticRecording = automaticRecording;
            return this;
        }

        public CreateMeetingRequestModelBuilder withAutoLock(List<AutoLockDetails> autoLock) {
            this.autoLock = autoLock;
            return this;
        }

        public CreateMeetingRequestModelBuilder withEmailRecordingToParticipants(int emailRecordingToParticipants) {
            this.emailRecordingToParticipants = emailRecordingToParticipants;
            return this;
        }


        public CreateMeetingRequestModelBuilder withDialOutDetails(List<DialOutDetails> dialOutDetails) {
            this.dialOutDetails = dialOutDetails;
            return this;
        }

        /**
         * Makes a new request on every call, so one builder can produce several. Those requests
         * share whatever list objects the builder holds (participant emails, auto-lock and
         * dial-out entries) rather than copies of them. Fields never set arrive as null, 0 or
         * false.
         */
        public CreateMeetingRequest build() {
            CreateMeetingRequest createMeetingRequest = new CreateMeetingRequest();
            createMeetingRequest.setDescription(description);
            createMeetingRequest.setParticipant_email_id(participant_email_id);
            createMeetingRequest.setMeetingStartTime(meetingStartTime);
            createMeetingRequest.setMeetingEndTime(meetingEndTime);
            createMeetingRequest.setStart_date(start_date);
            createMeetingRequest.setEnd_date(end_date);
            createMeetingRequest.setTitle(title);
            createMeetingRequest.setRecurring(recurring);
            createMeetingRequest.setCreator_meeting_emailid(creator_meeting_emailid);
            createMeetingRequest.setParticipant_number(participant_number);
            createMeetingRequest.setDuration(duration);
            createMeetingRequest.setStart_time(start_time);
            createMeetingRequest.setMeeting_id(meeting_id);
            createMeetingRequest.setMeeting_ref_id(meeting_refid);
            createMeetingRequest.setDefault_audio(default_audio);
            createMeetingRequest.setDefault_video(default_video);
            createMeetingRequest.setDefault_layout(default_layout);
            // Calls the private setter, which is the only path shown that sets
            // reset_host_settings.
            createMeetingRequest.setResetHostSettings(reset_host_settings);
            createMeetingRequest.setCustomer_id(customerid);
            createMeetingRequest.setCustomer_name(customername);
            createMeetingRequest.setHostName(hostName);
            createMeetingRequest.setTzoffset(tzoffset);
            // Here each boolean becomes 1 or 0. With neither withPin nor withPinInEmail called,
            // both fields end up as 0.
            createMeetingRequest.setGeneratePin(generate_pin);
            createMeetingRequest.setIncludePinInMail(include_pin_in_mail);
            createMeetingRequest.setLicenseLotId(licenseLotId);
            createMeetingRequest.setAutomaticRecording(automaticRecording);
            createMeetingRequest.setAutoLock(autoLock);
            createMeetingRequest.setEmailRecordingToParticipants(emailRecordingToParticipants);
            createMeetingRequest.setDialOutDetails(dialOutDetails);
            return createMeetingRequest;
        }
    }
}
