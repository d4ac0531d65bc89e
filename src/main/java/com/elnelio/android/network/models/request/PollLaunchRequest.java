/*
 * Request that starts or ends a poll. It carries a fixed req value of sharePollStatus with a user
 * id, a poll id, an optional email and a status string. Callers fill it through the nested
 * builder, which turns a boolean into the status text.
 */
package com.elnelio.android.network.models.request;

public class PollLaunchRequest implements IRequestModel {

    /**
     * Fixed request-type tag with no setter, so every instance carries sharePollStatus.
     */
    private String req = "sharePollStatus";

    private String userId;
    private Integer pollId;
    private String email;
    private String pollStatus;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPollId(Integer pollId) {
        this.pollId = pollId;
    }

    public void setPollStatus(String pollStatus) {
        this.pollStatus = pollStatus;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public static class PollLaunchRequestBuilder {
        String userId;
        Integer pollId;
        String email;
        /**
         * Defaults to false, so a builder whose startPoll is never called produces a request with
         * status end.
         */
        boolean startPoll;

        public static PollLaunchRequestBuilder createPollRequestBuilder() {
            return new PollLaunchRequestBuilder();
        }

        public PollLaunchRequestBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public PollLaunchRequestBuilder withPollId(Integer pollId) {
            this.pollId = pollId;
            return this;
        }

        public PollLaunchRequestBuilder startPoll(boolean startPoll) {
            this.startPoll = startPoll;
            return this;
        }

        public PollLaunchRequestBuilder withEmail(String email) {
            this.email = email;
            return this;
        }

        public PollLaunchRequest build() {
            PollLaunchRequest request = new PollLaunchRequest();
            request.setPollId(pollId);
            request.setUserId(userId);
            // Maps the flag to the status text: true gives start and false gives end. No other
            // status value is produced here.
            if (startPoll)
                request.setPollStatus("start");
            else
                request.setPollStatus("end");
            // When no email was given, the request's email keeps its default of null.
            if (email != null)
                request.setEmail(email);
            return request;
        }
    }
}
