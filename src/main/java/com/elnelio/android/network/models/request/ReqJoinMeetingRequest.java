/*
 * Request of type reqJoinMeeting carrying the user's name, the meeting id and, when given, a
 * waiting-user id. The nested builder, reached only through createReqJoinMeetingRequestModel,
 * copies the name and meeting id every time and the waiting id only when it is non-null.
 */
package com.elnelio.android.network.models.request;

public class ReqJoinMeetingRequest implements IRequestModel {

    private String req = "reqJoinMeeting";

    /**
     * Stays null unless the builder was given a waiting id.
     */
    private String waitingUserId;
    private String userName;
    private String meetingId;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setWaitingUserId(String waitingUserId) {
        this.waitingUserId = waitingUserId;
    }


    public static class ReqJoinMeetingRequestBuilder {
        String userName;
        String meetingId;
        String waitingUserId;

        private ReqJoinMeetingRequestBuilder() {
        }

        public static ReqJoinMeetingRequestBuilder createReqJoinMeetingRequestModel() {
            return new ReqJoinMeetingRequestBuilder();
        }

        public ReqJoinMeetingRequestBuilder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public ReqJoinMeetingRequestBuilder setMeetingId(String meetingId) {
            this.meetingId = meetingId;
            return this;
        }

        public ReqJoinMeetingRequestBuilder setWaitingUserId(String waitingUserId) {
            this.waitingUserId = waitingUserId;
            return this;
        }

        public ReqJoinMeetingRequest build() {
            ReqJoinMeetingRequest model = new ReqJoinMeetingRequest();
            model.setUserName(userName);
            model.setMeetingId(meetingId);
            // When setWaitingUserId was never called on the builder, this field is left at its
            // null default.
            if (waitingUserId != null)
                model.setWaitingUserId(waitingUserId);
            return model;
        }
    }
}
