/*
 * Holds the values of a recurring-meeting update as a plain object, and uses Gson @SerializedName
 * to fix a few of its JSON keys. A caller fills the nested builder with with* calls, and build()
 * copies every value across through the request's setters. Some fields have different names on
 * each side: email_id becomes participant_email_id, and customerid becomes customer_id. The two
 * pin flags are booleans in the builder, and build() turns them into 0 or 1 ints. Any value the
 * builder never receives stays null, 0 or false in the built request.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.ui.model.AutoLockDetails;
import com.elnelio.android.ui.model.DialOutDetails;

import java.util.List;

/**
 * The Lint check CanBeFinal is turned off because fields such as reset_host_settings are written
 * only once, by build().
 */
@SuppressWarnings("CanBeFinal")
public class UpdateRecurringMeetingRequest {
    private String meeting_refid;
    private String description;
    /**
     * The builder fills this list from its email_id field, and the list reference is passed on as
     * it is.
     */
    private List<String> participant_email_id;
    private MeetingStartTimeFormat meetingStartTime;
    private MeetingEndTime meetingEndTime;
    /**
     * One declaration holds three separate date and time strings; the code does no parsing or
     * format checking on them.
     */
    private String start_date, start_time, end_date;
    private String title;
    private Recuring recurring;
    private String creator_meeting_emailid;
    private int participant_number;
    private String duration;
    /**
     * These are ints, not booleans, so whatever number the builder is given is stored unchanged.
     */
    private int default_audio, default_video;
    private String default_layout;
    private int customer_id;
    private String customer_name;
    /**
     * The JSON key host_name is fixed here, so renaming the Java field does not change the key.
     */
    @SerializedName("host_name")
    private String hostName;
    private int tzoffset;
    private String pin;
    private List<AutoLockDetails> autoLock;
    /**
     * Only the private setAudioVideoStateModifier writes this field, and build() is its only
     * caller, so from outside it is set only by the builder's withAudioVideoStateModifier.
     */
    private boolean reset_host_settings;
    /**
     * Holds 1 or 0 as set by setGeneratePin; it has no getter.
     */
    private int generate_pin;
    private int Include_pin_in_mail;
    /**
     * The Java name licenseLotId is written to and read from the key lot_id.
     */
    @SerializedName("lot_id")
    private String licenseLotId;
    /**
     * This is an int flag stored as given; the builder passes it unchanged.
     */
    @SerializedName("automatic_recording")
    private int automaticRecording;
    @SerializedName("email_recording_to_participants")
    private boolean emailRecordingToParticipants;

    /**
     * The list of dial-out entries is stored by reference, as the builder passes it.
     */
    @SerializedName("dialout_details")
    private List<DialOutDetails> dialOutDetails;

    /**
     * A no-argument constructor lets the request be created empty, which build() needs before it
     * calls each setter.
     */
    public UpdateRecurringMeetingRequest() {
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

    public MeetingStartTimeFormat getMeetingStartTime() {
        return meetingStartTime;
    }

    public void setMeetingStartTime(MeetingStartTimeFormat meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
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

    /**
     * This is private and uses a name unlike its field, yet it sets reset_host_settings; the
     * nested builder can call it because nested classes can reach private members.
     */
    private void setAudioVideoStateModifier(boolean default_audio_modifier) {
        this.reset_host_settings = default_audio_modifier;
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

    public List<AutoLockDetails> getAutoLock() {
        return autoLock;
    }

    public void setAutoLock(List<AutoLockDetails> autoLock) {
        this.autoLock = autoLock;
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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getMeeting_refid() {
        return meeting_refid;
    }

    public void setMeeting_refid(String meeting_refid) {
        this.meeting_refid = meeting_refid;
    }

    public int getTzoffset() {
        return tzoffset;
    }

    public void setTzoffset(int tzoffset) {
        this.tzoffset = tzoffset;
    }


    /**
     * Stores the pin string as given, with no check; there is no matching getter.
     */
    public void setPin(String pin) {
        this.pin = pin;
    }

    /**
     * Maps the boolean to an int: true stores 1 and false stores 0. Until this is called the field
     * stays at the default 0.
     */
    public void setGeneratePin(boolean generatePin) {
        if (generatePin) generate_pin = 1;
        else generate_pin = 0;
    }

    /**
     * Same mapping as setGeneratePin: setIncludePinInMail(true) leaves Include_pin_in_mail at 1,
     * and false leaves it at 0.
     */
    public void setIncludePinInMail(boolean includePinInMail) {
        if (includePinInMail)
            Include_pin_in_mail = 1;
        else Include_pin_in_mail = 0;
    }

    /**
     * Stored under the lot_id key; there is no getter.
     */
    public void setLicenseLotId(String licenseLotId) {
        this.licenseLotId = licenseLotId;
    }

    public int getAutomaticRecording() {
        return automaticRecording;
    }

    public void setAutomaticRecording(int automaticRecording) {
        this.automaticRecording = automaticRecording;
    }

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
     * Collects the update values one at a time, then turns them into a request with build(). Each
     * with* call returns the same builder, so calls can be chained in any order, and a later call
     * for the same field overwrites the earlier value.
     */
    public static final class UpdateRecurringMeetingRequestModelBuilder {
        private String meeting_refid;
        private String description;
        /**
         * The name differs from the request's participant_email_id; build() moves it across.
         */
        private List<String> email_id;
        private MeetingStartTimeFormat meetingStartTime;
        private MeetingEndTime meetingEndTime;
        private String start_date, start_time, end_date;
        private String title;
        private Recuring recurring;
        private String creator_meeting_emailid;
        private int participant_number;
        private String duration;
        private int default_audio, default_video;
        private String default_layout;
        /**
         * build() copies customerid and customername into customer_id and customer_name.
         */
        private int customerid;
        private String customername;
        @SerializedName("host_name")
        private String hostName;
        /**
         * The request stores this under the same name, but its setter is called
         * setAudioVideoStateModifier.
         */
        private boolean reset_host_settings;
        private int tzoffset;
        private String pin;
        private List<AutoLockDetails> autoLock;
        /**
         * These two flags are booleans here and are stored as 0 or 1 ints on the request.
         */
        private boolean generate_pin;
        private boolean include_pin_in_mail;

        @SerializedName("lot_id")
        private String licenseLotId;
        private int automaticRecording;

        @SerializedName("email_recording_to_participants")
        private boolean emailRecordingToParticipants;

        @SerializedName("dialout_details")
        private List<DialOutDetails> dialOutDetails;
        /**
         * The constructor is private, so a builder can only come from
         * aUpdateRecurringMeetingRequestModel().
         */
        private UpdateRecurringMeetingRequestModelBuilder() {
        }

        public static UpdateRecurringMeetingRequestModelBuilder aUpdateRecurringMeetingRequestModel() {
            return new UpdateRecurringMeetingRequestModelBuilder();
        }

        /**
         * Sets reset_host_settings despite the method name; this is the only path shown that gives
         * the request that flag.
         */
        public UpdateRecurringMeetingRequestModelBuilder withAudioVideoStateModifier(boolean resetHostSettings) {
            this.reset_host_settings = resetHostSettings;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withMeeting_refid(String meeting_refid) {
            this.meeting_refid = meeting_refid;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withDescription(String description) {
            this.description = description;
            return this;
        }

        /**
         * The list goes to the request as setParticipant_email_id, by the same reference.
         */
        public UpdateRecurringMeetingRequestModelBuilder withEmailId(List<String> email_id) {
            this.email_id = email_id;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withMeetingStartTime(MeetingStartTimeFormat meetingStartTime) {
            this.meetingStartTime = meetingStartTime;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withStart_Date(String start_date) {
            this.start_date = start_date;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withStart_Time(String start_time) {
            this.start_time = start_time;
            return this;
        }

        /**
         * The name doubles "meeting"; it sets meetingEndTime.
         */
        public UpdateRecurringMeetingRequestModelBuilder withMeetingmeetingEndTime(MeetingEndTime meetingEndTime) {
            this.meetingEndTime = meetingEndTime;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withEnd_date(String end_date) {
            this.end_date = end_date;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withTitle(String title) {
            this.title = title;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withRecurring(Recuring recurring) {
            this.recurring = recurring;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withCreatorEmailId(String creator_meeting_emailid) {
            this.creator_meeting_emailid = creator_meeting_emailid;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withParticipantNumber(int participant_number) {
            this.participant_number = participant_number;
            return this;
        }

        /**
         * Duration is kept as a string, and no unit or format is checked.
         */
        public UpdateRecurringMeetingRequestModelBuilder withduration(String duration) {
            this.duration = duration;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withDefaultAudio(int default_audio) {
            this.default_audio = default_audio;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withDefaultVideo(int default_video) {
            this.default_video = default_video;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withDefaultLayout(String default_layout) {
            this.default_layout = default_layout;
            return this;
        }

        /**
         * Lowercase without an underscore here; build() passes it to setCustomer_id.
         */
        public UpdateRecurringMeetingRequestModelBuilder withcustomerid(int customerid) {
            this.customerid = customerid;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withcustomername(String customername) {
            this.customername = customername;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withHostName(String hostName) {
            this.hostName = hostName;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withAutoLock(List<AutoLockDetails> autolock) {
            this.autoLock = autolock;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withTzoffset(int tzoffset) {
            this.tzoffset = tzoffset;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withPin(String pin) {
            this.pin = pin;
            return this;
        }

        /**
         * Only the boolean is kept here; build() turns it into 1 or 0.
         */
        public UpdateRecurringMeetingRequestModelBuilder withGeneratePin(boolean generatePin) {
            this.generate_pin = generatePin;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withIncludePinInMail(boolean include_pin_in_mail) {
            this.include_pin_in_mail = include_pin_in_mail;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withLicenseLotId(String licenseLotId) {
            this.licenseLotId = licenseLotId;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withAutomaticRecording(int automaticRecording) {
            this.automaticRecording = automaticRecording;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withEmailRecordingToParticipants(boolean emailRecordingToParticipants) {
            this.emailRecordingToParticipants = emailRecordingToParticipants;
            return this;
        }

        public UpdateRecurringMeetingRequestModelBuilder withDialOutDetails(List<DialOutDetails> dialOutDetails) {
            this.dialOutDetails = dialOutDetails;
            return this;
        }

        /**
         * Makes a new request on each call and sets every field once; the setters are independent,
         * so their order does not matter. Lists are handed over by reference, so two calls to
         * build() on one builder share the same list objects. For example, withGeneratePin(true)
         * with withIncludePinInMail unset gives generate_pin 1 and Include_pin_in_mail 0.
         */
        public UpdateRecurringMeetingRequest build() {
            UpdateRecurringMeetingRequest updateRecurringMeetingRequestModel = new UpdateRecurringMeetingRequest();
            updateRecurringMeetingRequestModel.setMeeting_refid(meeting_refid);
            updateRecurringMeetingRequestModel.setDescription(description);
            updateRecurringMeetingRequestModel.setParticipant_email_id(email_id);
            updateRecurringMeetingRequestModel.setMeetingStartTime(meetingStartTime);
            updateRecurringMeetingRequestModel.setMeetingEndTime(meetingEndTime);
            updateRecurringMeetingRequestModel.setStart_date(start_date);
            updateRecurringMeetingRequestModel.setStart_time(start_time);
            updateRecurringMeetingRequestModel.setEnd_date(end_date);
            updateRecurringMeetingRequestModel.setTitle(title);
            updateRecurringMeetingRequestModel.setRecurring(recurring);
            updateRecurringMeetingRequestModel.setCreator_meeting_emailid(creator_meeting_emailid);
            updateRecurringMeetingRequestModel.setParticipant_number(participant_number);
            updateRecurringMeetingRequestModel.setDuration(duration);
            updateRecurringMeetingRequestModel.setDefault_audio(default_audio);
            updateRecurringMeetingRequestModel.setDefault_video(default_video);
            updateRecurringMeetingRequestModel.setDefault_layout(default_layout);
            updateRecurringMeetingRequestModel.setCustomer_id(customerid);
            updateRecurringMeetingRequestModel.setCustomer_name(customername);
            updateRecurringMeetingRequestModel.setHostName(hostName);
            updateRecurringMeetingRequestModel.setTzoffset(tzoffset);
            updateRecurringMeetingRequestModel.setPin(pin);
            updateRecurringMeetingRequestModel.setAutoLock(autoLock);
            // This private setter is reachable only because the builder is nested in the request
            // class.
            updateRecurringMeetingRequestModel.setAudioVideoStateModifier(reset_host_settings);
            // Passes the builder's boolean flags through the 0 or 1 mappings of the public
            // setters.
            updateRecurringMeetingRequestModel.setGeneratePin(generate_pin);
            updateRecurringMeetingRequestModel.setIncludePinInMail(include_pin_in_mail);
            updateRecurringMeetingRequestModel.setLicenseLotId(licenseLotId);
            updateRecurringMeetingRequestModel.setAutomaticRecording(automaticRecording);
            updateRecurringMeetingRequestModel.setEmailRecordingToParticipants(emailRecordingToParticipants);
            updateRecurringMeetingRequestModel.setDialOutDetails(dialOutDetails);
            return updateRecurringMeetingRequestModel;
        }
    }
}
