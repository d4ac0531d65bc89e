/*
 * Carries the meeting reference id for a cancel request. The builder takes it through
 * withMeetingRefid and build copies it into meeting_refid; that field has no annotation, so its
 * underscore name is the serialized key.
 */
package com.elnelio.android.network.models.request;

public class CancelMeetingRequest {

    private String meeting_refid;

    public String getMeeting_refid() {
        return meeting_refid;
    }

    public void setMeeting_refid(String meeting_refid) {
        this.meeting_refid = meeting_refid;
    }

    public static final class CancelMeetingRequestBuilder {
        private String meetingRefid;

        public static CancelMeetingRequestBuilder aCancelMeetingRequestModel() {
            return new CancelMeetingRequestBuilder();
        }

        public CancelMeetingRequestBuilder withMeetingRefid(String meetingRefid) {
            this.meetingRefid = meetingRefid;
            return this;
        }

        /**
         * If withMeetingRefid was never called, the built request carries a null id.
         */
        public CancelMeetingRequest build() {
            CancelMeetingRequest cancelMeetingRequestModel = new CancelMeetingRequest();
            cancelMeetingRequestModel.setMeeting_refid(meetingRefid);
            return cancelMeetingRequestModel;
        }
    }
}
