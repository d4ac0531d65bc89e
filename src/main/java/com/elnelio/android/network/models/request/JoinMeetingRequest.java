/*
 * Holds the parameters a client sends to join a meeting room, with req set to "joinMeetingRoom"
 * unless setReq replaces it. JoinMeetingRequestBuilder collects the values through chained
 * setters, and build() moves them one by one onto a new request. Several names change on the way:
 * userName becomes user, layoutNo becomes layout, isOwner becomes is_owner, and setAudio/setVideo
 * fill share_aud/share_vid. setMeetingFeatures is private and setRoomId is package-private, so
 * from other packages the room id and features can be set only through the builder.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.network.models.response.MeetingFeatures;

/**
 * Every field starts at Java's default (null, 0 or false) until a setter or the builder assigns
 * it.
 */
public class JoinMeetingRequest implements IRequestModel {
    private String req;
    private String roomID;
    private String user;
    /**
     * layout and is_owner are plain ints with no range check, so whatever the builder received is
     * stored, and an unset value is 0.
     */
    private int layout;
    private int is_owner;
    private String kip;
    private String jip;
    private String clientId;
    private String user_type;
    private String connection_mode;
    private String screen_share_initiator_id;
    private String screen_share_initiator_name;
    /**
     * Stored by reference, so later changes to the MeetingFeatures object passed in are visible
     * through this request.
     */
    private MeetingFeatures features;
    private String waitingUserId;
    private String email;
    private String userSessionId;
    private int lockAfter;
    private String scheduleStartTime;
    private boolean share_vid;
    private boolean share_aud;

    public JoinMeetingRequest() {
        // req is the only field given a value here; the builder never calls setReq, so built
        // requests always keep this name.
        req = "joinMeetingRoom";
    }

    public void setReq(String req) {
        this.req = req;
    }

    void setRoomId(String roomID) {
        this.roomID = roomID;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public void setLayout(int layout) {
        this.layout = layout;
    }

    public void setOwner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setKip(String kip) {
        this.kip = kip;
    }

    public void setJip(String jip) {
        this.jip = jip;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setUser_type(String user_type) {
        this.user_type = user_type;
    }

    public void setConnection_mode(String connection_mode) {
        this.connection_mode = connection_mode;
    }

    public void setScreenInitiatorName(String screen_share_initiator_name) {
        this.screen_share_initiator_name = screen_share_initiator_name;
    }

    public void setScreenInitiatorId(String screen_share_initiator_id) {
        this.screen_share_initiator_id = screen_share_initiator_id;
    }

    /**
     * Private, so only this class and its nested builder can call it.
     */
    private void setMeetingFeatures(MeetingFeatures features) {
        this.features = features;
    }

    public void setWaitingUserId(String waitingUserId) {
        this.waitingUserId = waitingUserId;
    }

    public void setLockAfter(int lockAfter) {
        this.lockAfter = lockAfter;
    }

    public void setScheduleStartTime(String scheduleStartTime) {
        this.scheduleStartTime = scheduleStartTime;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    public void setShare_aud(boolean share_aud) {
        this.share_aud = share_aud;
    }

    public void setShare_vid(boolean share_vid) {
        this.share_vid = share_vid;
    }

    /**
     * Mirrors the request's fields, so unset ints stay 0 and booleans stay false, and build()
     * copies them as they are.
     */
    public static class JoinMeetingRequestBuilder {
        private String roomId;
        private String userName;
        private int layoutNo;
        private int isOwner;
        private String kip;
        private String jip;
        private String clientId;
        private String userType;
        private String connectionMode;
        private String screen_share_initiator_id;
        private String screen_share_initiator_name;
        private MeetingFeatures features;
        private String waitingUserId;
        private int lockAfter;
        private String scheduleStartTime;
        private String email;
        private String userSessionId;
        private boolean share_aud;
        private boolean share_vid;

        /**
         * The private constructor forces callers to start from createJoinMeetingReqBuilder.
         */
        private JoinMeetingRequestBuilder() {
        }

        public static JoinMeetingRequestBuilder createJoinMeetingReqBuilder() {
            return new JoinMeetingRequestBuilder();
        }

        public JoinMeetingRequestBuilder setRoomId(String roomId) {
            this.roomId = roomId;
            return this;
        }

        public JoinMeetingRequestBuilder setUser(String userName) {
            this.userName = userName;
            return this;
        }

        public JoinMeetingRequestBuilder setLayout(int layoutNo) {
            this.layoutNo = layoutNo;
            return this;
        }

        public JoinMeetingRequestBuilder setOwner(int isOwner) {
            this.isOwner = isOwner;
            return this;
        }

        public JoinMeetingRequestBuilder setKip(String kip) {
            this.kip = kip;
            return this;
        }

        public JoinMeetingRequestBuilder setJip(String jip) {
            this.jip = jip;
            return this;
        }

        public JoinMeetingRequestBuilder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public JoinMeetingRequestBuilder setConnectionMode(String connection_mode) {
            this.connectionMode = connection_mode;
            return this;
        }

        public JoinMeetingRequestBuilder setUserType(String user_type) {
            this.userType = user_type;
            return this;
        }

        public JoinMeetingRequestBuilder setScreenInitiatorName(String screen_share_initiator_name) {
            this.screen_share_initiator_name = screen_share_initiator_name;
            return this;
        }

        public JoinMeetingRequestBuilder setScreenInitiatorId(String screen_share_initiator_id) {
            this.screen_share_initiator_id = screen_share_initiator_id;
            return this;
        }

        public JoinMeetingRequestBuilder setMeetingFeatures(MeetingFeatures features) {
            this.features = features;
            return this;
        }

        public JoinMeetingRequestBuilder setWaitingUserId(String waitingUserId) {
            this.waitingUserId = waitingUserId;
            return this;
        }

        public JoinMeetingRequestBuilder setLockAfter(int lockAfter) {
            this.lockAfter = lockAfter;
            return this;
        }

        public JoinMeetingRequestBuilder setScheduleStartTime(String scheduleStartTime) {
            this.scheduleStartTime = scheduleStartTime;
            return this;
        }

        public JoinMeetingRequestBuilder setEmail(String email) {
            this.email = email;
            return this;
        }

        public JoinMeetingRequestBuilder setUserSessionId(String userSessionId) {
            this.userSessionId = userSessionId;
            return this;
        }

        /**
         * The flag stored here becomes share_aud in build(), and setVideo's flag becomes
         * share_vid.
         */
        public JoinMeetingRequestBuilder setAudio(boolean share_aud) {
            this.share_aud = share_aud;
            return this;
        }

        public JoinMeetingRequestBuilder setVideo(boolean share_vid) {
            this.share_vid = share_vid;
            return this;
        }

        /**
         * Creates a new request on each call, so one builder can produce several requests. Later
         * calls to the builder's setters do not alter requests already built, except through the
         * shared MeetingFeatures object.
         */
        public JoinMeetingRequest build() {
            JoinMeetingRequest joinMeetingRequest = new JoinMeetingRequest();
            joinMeetingRequest.setRoomId(roomId);
            joinMeetingRequest.setUser(userName);
            joinMeetingRequest.setLayout(layoutNo);
            joinMeetingRequest.setOwner(isOwner);
            joinMeetingRequest.setKip(kip);
            joinMeetingRequest.setJip(jip);
            joinMeetingRequest.setClientId(clientId);
            joinMeetingRequest.setConnection_mode(connectionMode);
            joinMeetingRequest.setUser_type(userType);
            joinMeetingRequest.setScreenInitiatorId(screen_share_initiator_id);
            joinMeetingRequest.setScreenInitiatorName(screen_share_initiator_name);
            // features is passed on without a null check, so a builder that never received one
            // yields null.
            joinMeetingRequest.setMeetingFeatures(features);
            // When waitingUserId is null the setter is skipped, and the request's field keeps its
            // default null; email and userSessionId below follow the same rule.
            if (waitingUserId != null)
                joinMeetingRequest.setWaitingUserId(waitingUserId);
            // lockAfter is copied even when it is 0, and scheduleStartTime is passed on as an
            // unparsed string.
            joinMeetingRequest.setLockAfter(lockAfter);
            joinMeetingRequest.setScheduleStartTime(scheduleStartTime);
            if (email != null)
                joinMeetingRequest.setEmail(email);

            if (userSessionId != null)
                joinMeetingRequest.setUserSessionId(userSessionId);

            // Both media flags default to false when setAudio or setVideo was never called.
            joinMeetingRequest.setShare_aud(share_aud);
            joinMeetingRequest.setShare_vid(share_vid);

            return joinMeetingRequest;
        }
    }
}
