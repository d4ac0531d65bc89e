/*
 * Gathers the fields for a meeting validation request. The values collect in the nested builder,
 * and build() copies them in through the setters. After that, build() writes the finished object's
 * toString() to the debug log through LogUtil. The builder's pin is stored in pin_no, which has no
 * getter.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

@SuppressWarnings("CanBeFinal")
public class ValidateMeetingRequest {
    /**
     * One declaration holds two strings, the meeting reference and the email id.
     */
    private String meeting_refid, email_id;
    private boolean allowed;
    private String platform;
    /**
     * The field is named pin_no, but its setter is setPin.
     */
    private String pin_no;
    private String userSessionId;
    /**
     * getCanonicalName gives the nested-aware full class name, and it is used as the log tag in
     * build().
     */
    public final static String TAG = ValidateMeetingRequest.class.getCanonicalName();

    public ValidateMeetingRequest() {
    }

    public String getMeeting_refid() {
        return meeting_refid;
    }

    public void setMeeting_refid(String meeting_refid) {
        this.meeting_refid = meeting_refid;
    }

    public String getEmail_id() {
        return email_id;
    }

    public void setEmail_id(String email_id) {
        this.email_id = email_id;
    }

    public boolean isAllowed() {
        return allowed;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setPin(String pin_no) {
        this.pin_no = pin_no;
    }

    /**
     * The session id is the only field set and read through one-line accessors.
     */
    public void setUserSessionId(String userSessionId){this.userSessionId = userSessionId;}
    public String getUserSessionId(){return this.userSessionId;}
    /**
     * With no constructor declared, the builder has a public default one, so new works as well as
     * aValidateMeetingRequestModel().
     */
    public static final class ValidateMeetingRequestBuilder {
        private String meetingRefid, emailId, platform_name, pin;
        private boolean is_allowed;
        private String userSessionId;

        public static ValidateMeetingRequestBuilder aValidateMeetingRequestModel() {
            return new ValidateMeetingRequestBuilder();
        }

        public ValidateMeetingRequestBuilder withMeetingRefid(String meetingRefid) {
            this.meetingRefid = meetingRefid;
            return this;
        }

        public ValidateMeetingRequestBuilder withEmailid(String emailId) {
            this.emailId = emailId;
            return this;
        }

        /**
         * This stores the boolean used for allowed; it is false if never set.
         */
        public ValidateMeetingRequestBuilder withAllowed(boolean is_allowed) {
            this.is_allowed = is_allowed;
            return this;
        }

        public ValidateMeetingRequestBuilder withPlatform(String platform_name) {
            this.platform_name = platform_name;
            return this;
        }

        public ValidateMeetingRequestBuilder withPin(String pin){
            this.pin = pin;
            return this;
        }

        public ValidateMeetingRequestBuilder withUserSessionId(String userSessionId){
            this.userSessionId = userSessionId;
            return this;
        }

        /**
         * The log call comes after every setter, so the logged object is the finished request.
         * Fields never supplied stay null or false.
         */
        public ValidateMeetingRequest build() {
            ValidateMeetingRequest validateMeetingRequest = new ValidateMeetingRequest();
            validateMeetingRequest.setMeeting_refid(meetingRefid);
            validateMeetingRequest.setEmail_id(emailId);
            validateMeetingRequest.setAllowed(is_allowed);
            validateMeetingRequest.setPlatform(platform_name);
            validateMeetingRequest.setPin(pin);
            validateMeetingRequest.setUserSessionId(userSessionId);
            LogUtil.debugLog(TAG, validateMeetingRequest.toString());
            return validateMeetingRequest;
        }
    }
}
