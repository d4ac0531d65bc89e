/*
 * Carries a poll-creation request made of a meeting id, the user's session id, an int owner flag,
 * the creator's email and the poll itself as PollData. Every field has @Expose and an explicit
 * @SerializedName, which fixes the keys; for example, creatorEmail goes out as creator_email and
 * pollData as pollInfo. CreatepollRequestBuilder gathers the values through with... calls, and
 * build() copies them into a new model through the setters.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreatePollRequestModel {

    @SerializedName("meetingId")
    @Expose
    private String meetingId;
    @SerializedName("userSessionId")
    @Expose
    private String userSessionId;
    /**
     * An int rather than a boolean, passed through unchecked from the builder's withOwner.
     */
    @SerializedName("isOwner")
    @Expose
    private int isOwner;
    @SerializedName("creator_email")
    @Expose
    private String creatorEmail;
    @SerializedName("pollInfo")
    @Expose
    private PollData pollData;

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    public void setUserSessionId(String userSessionId) {
        this.userSessionId = userSessionId;
    }

    /**
     * Returns the stored int exactly as set; no 0-or-1 rule is enforced.
     */
    public int isOwner() {
        return isOwner;
    }

    public void setOwner(int owner) {
        isOwner = owner;
    }

    public String getCreatorEmail() {
        return creatorEmail;
    }

    public void setCreatorEmail(String creatorEmail) {
        this.creatorEmail = creatorEmail;
    }

    public PollData getPollData() {
        return pollData;
    }

    public void setPollData(PollData pollData) {
        this.pollData = pollData;
    }

    /**
     * Has no explicit constructor, so it can be created with new as well as through
     * aCreatePollRequestModel.
     */
    public static final class CreatepollRequestBuilder {
        private String meetingId;
        private String userSessionId;
        private int isOwner;
        private String creatorEmail;
        private PollData pollData;

        public static CreatepollRequestBuilder aCreatePollRequestModel() {
            return new CreatepollRequestBuilder();
        }

        public CreatepollRequestBuilder withMeetingId(String meetingId) {
            this.meetingId = meetingId;
            return this;
        }

        public CreatepollRequestBuilder withUserSessionId(String userSessionId) {
            this.userSessionId = userSessionId;
            return this;
        }

        public CreatepollRequestBuilder withOwner(int isOwner) {
            this.isOwner = isOwner;
            return this;
        }

        public CreatepollRequestBuilder withCreatorEmail(String creatorEmail) {
            this.creatorEmail = creatorEmail;
            return this;
        }

        public CreatepollRequestBuilder withPollData(PollData pollData) {
            this.pollData = pollData;
            return this;
        }

        /**
         * Copies the five builder fields into a new model each time it is called, and the PollData
         * object is shared rather than copied.
         */
        public CreatePollRequestModel build() {
            CreatePollRequestModel createPollRequestModel = new CreatePollRequestModel();
            createPollRequestModel.setMeetingId(meetingId);
            createPollRequestModel.setUserSessionId(userSessionId);
            createPollRequestModel.setOwner(isOwner);
            createPollRequestModel.setCreatorEmail(creatorEmail);
            createPollRequestModel.setPollData(pollData);
            return createPollRequestModel;
        }
    }
}
