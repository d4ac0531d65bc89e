/*
 * Request that sets a recording state. It carries the state string, an owner flag held as an int,
 * a meeting reference, the host's name and email, an audio-only flag and a recording type. The
 * nested builder fills every field except req and derives two of them instead of taking them from
 * the caller: roomName is copied from the meeting reference, and recordingType is always 1. req
 * stays setRecordingState unless setReq is called on the built object.
 */
package com.elnelio.android.network.models.request;

public class RecordingRequest implements IRequestModel {

    /**
     * The public setReq lets a caller change the request type after build; the builder never
     * touches it.
     */
    private String req = "setRecordingState";

    private String state;
    /**
     * Held as an int, not a boolean. The builder passes through whatever value it was given, or 0
     * if withIs_owner was never called.
     */
    private int is_owner;
    private String meeting_refid;
    private String host_name;
    private String roomName;
    private String host_email;
    private boolean audioOnly;
    /**
     * No builder method sets this; build fixes it at 1.
     */
    private int recordingType;

    public void setReq(String req) {
        this.req = req;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setIs_owner(int is_owner) {
        this.is_owner = is_owner;
    }

    public void setMeeting_refid(String meeting_refid) {
        this.meeting_refid = meeting_refid;
    }

    public void setHost_name(String host_name) {
        this.host_name = host_name;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setHost_email(String host_email) {
        this.host_email = host_email;
    }

    public void setAudioOnly(boolean audioOnly) {
        this.audioOnly = audioOnly;
    }

    public void setRecordingType(int recordingType) {
        this.recordingType = recordingType;
    }


    /**
     * Private constructor forces creation through aRecordingRequest. The builder has no room name
     * or recording type field because build derives both.
     */
    public static final class RecordingRequestBuilder {
        private String state;
        private int is_owner;
        private String meeting_refid;
        private String host_name;
        private String host_email;
        private boolean audioOnly;

        private RecordingRequestBuilder() {
        }

        public static RecordingRequestBuilder aRecordingRequest() {
            return new RecordingRequestBuilder();
        }

        public RecordingRequestBuilder withState(String state) {
            this.state = state;
            return this;
        }

        public RecordingRequestBuilder withIs_owner(int is_owner) {
            this.is_owner = is_owner;
            return this;
        }

        public RecordingRequestBuilder withMeeting_refid(String meeting_refid) {
            this.meeting_refid = meeting_refid;
            return this;
        }

        public RecordingRequestBuilder withHost_name(String host_name) {
            this.host_name = host_name;
            return this;
        }

        public RecordingRequestBuilder withHost_email(String host_email) {
            this.host_email = host_email;
            return this;
        }

        public RecordingRequestBuilder withAudioOnly(boolean audioOnly) {
            this.audioOnly = audioOnly;
            return this;
        }


        public RecordingRequest build() {
            RecordingRequest recordingRequest = new RecordingRequest();
            recordingRequest.setState(state);
            recordingRequest.setIs_owner(is_owner);
            recordingRequest.setMeeting_refid(meeting_refid);
            recordingRequest.setHost_name(host_name);
            // roomName reuses the meeting reference, so a builder given meeting_refid abc produces
            // a request whose meeting_refid and roomName are both abc.
            recordingRequest.setRoomName(meeting_refid);
            recordingRequest.setHost_email(host_email);
            recordingRequest.setAudioOnly(audioOnly);
            // Hard-coded, so every built request reports recording type 1 unless setRecordingType
            // is called on it afterwards.
            recordingRequest.setRecordingType(1);
            return recordingRequest;
        }
    }
}
