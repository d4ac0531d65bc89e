/*
 * Carries a poll-update request whose fields are all marked @Expose and mapped to JSON keys by
 * @SerializedName, with pollData sent under the key pollInfo. An inner builder holds the same
 * values and copies them into a new model in build(), turning its int pollId into the model's
 * Integer.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdatePollRequestModel {

    @SerializedName("pollId")
    @Expose
    private Integer pollId;

    @SerializedName("pollTitle")
    @Expose
    private String pollTitle;

    @SerializedName("meetingId")
    @Expose
    private String meetingId;

    @SerializedName("userSessionId")
    @Expose
    private String userSessionId;

    /**
     * Kept as an int, not a boolean; isOwner() returns it and setOwner writes it.
     */
    @SerializedName("isOwner")
    @Expose
    private int isOwner;

    @SerializedName("creator_email")
    @Expose
    private String creatorEmail;

    /**
     * The JSON key pollInfo differs from the field name, so renaming the field keeps the key as
     * long as the annotation stays.
     */
    @SerializedName("pollInfo")
    @Expose
    private PollData pollData;

    public Integer getPollId() {
        return pollId;
    }

    public void setPollId(Integer pollId) {
        this.pollId = pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public void setPollTitle(String pollTitle) {
        this.pollTitle = pollTitle;
    }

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
     * Returns the stored int unchanged; it is not limited to 0 and 1.
     */
    public int isOwner() {
        return isOwner;
    }

    public void setOwner(int aOwner) {
        isOwner = aOwner;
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
     * Has no declared constructor, so the implicit public one works alongside
     * aUpdatePollRequestModel().
     */
    public static final class UpdatepollRequestBuilder {

        /**
         * Held as an int while the model uses Integer, so build() boxes it and the built pollId is
         * never null; it is 0 if withPollId is never called.
         */
        private int pollId;

        private String pollTitle;

        private String meetingId;


        private String userSessionId;


        private int isOwner;



        private String creatorEmail;


        private PollData pollData;


        public static UpdatepollRequestBuilder aUpdatePollRequestModel() {
            return new UpdatepollRequestBuilder();
        }

        public UpdatepollRequestBuilder withPollId(int pollId) {
            this.pollId = pollId;
            return this;
        }

        public UpdatepollRequestBuilder withPollTitle(String pollTitle) {
            this.pollTitle = pollTitle;
            return this;
        }

        public UpdatepollRequestBuilder withMeetingId(String meetingId) {
            this.meetingId = meetingId;
            return this;
        }

        public UpdatepollRequestBuilder withUserSessionId(String userSessionId) {
            this.userSessionId = userSessionId;
            return this;
        }

        public UpdatepollRequestBuilder withIsOwner(int isOwner) {
            this.isOwner = isOwner;
            return this;
        }


        public UpdatepollRequestBuilder withCreatorEmail(String creatorEmail) {
            this.creatorEmail = creatorEmail;
            return this;
        }

        public UpdatepollRequestBuilder withPollData(PollData pollData) {
            this.pollData = pollData;
            return this;
        }

        /**
         * Creates a new model on each call and copies each field through its setter; unset strings
         * and pollData arrive as null, while pollId and isOwner arrive as 0.
         */
        public UpdatePollRequestModel build() {
            UpdatePollRequestModel updatePollRequestModel = new UpdatePollRequestModel();
            updatePollRequestModel.setPollId(pollId);
            updatePollRequestModel.setPollTitle(pollTitle);
            updatePollRequestModel.setMeetingId(meetingId);
            updatePollRequestModel.setUserSessionId(userSessionId);
            updatePollRequestModel.setOwner(isOwner);
            updatePollRequestModel.setCreatorEmail(creatorEmail);
            updatePollRequestModel.setPollData(pollData);
            return updatePollRequestModel;
        }
    }
}
