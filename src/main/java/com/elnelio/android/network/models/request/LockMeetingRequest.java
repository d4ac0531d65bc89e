/*
 * Builds a "lockRoom" request that names a user and carries a boolean status. Values are collected
 * in a builder with a private constructor, and build() copies both onto a new request.
 */
package com.elnelio.android.network.models.request;

public class LockMeetingRequest implements IRequestModel {
    private String req;
    private String userId;
    /**
     * Starts false, so a builder on which setLockRoomStatus is never called produces a request
     * with status false.
     */
    private boolean status;

    public LockMeetingRequest() {
        req = "lockRoom";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setLockRoomStatus(boolean status) {
        this.status = status;
    }

    public static class LockMeetingRequestBuilder {
        /**
         * Package-private, so code in this package can assign these directly and skip the chained
         * setters.
         */
        String userId;
        boolean status;

        private LockMeetingRequestBuilder() {
        }

        public static LockMeetingRequestBuilder createLockMeetingRequestModel() {
            return new LockMeetingRequestBuilder();
        }

        public LockMeetingRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public LockMeetingRequestBuilder setLockRoomStatus(boolean status) {
            this.status = status;
            return this;
        }

        public LockMeetingRequest build() {
            LockMeetingRequest requestModel = new LockMeetingRequest();
            requestModel.setUserId(userId);
            requestModel.setLockRoomStatus(status);
            return requestModel;
        }
    }
}
