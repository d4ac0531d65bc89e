/*
 * Describes a disconnectVideo request holding two ids. DisconnectVideoRequestSenderBuilder
 * collects them, withUserId for the sender and toUserId for the remote user, and build() moves
 * them onto a new model through its setters. The model has no getters.
 */
package com.elnelio.android.network.models.request;

public class DisconnectVideoRequest implements IRequestModel {

    /**
     * Fixed at disconnectVideo, and no setter changes it.
     */
    private String req="disconnectVideo";
    private String userId;
    private String remoteUserId;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Stores remoteUserId. build() calls it with the builder's remoteUserId.
     */
    public void setReremoteUserId(String remoteUserId) {
        this.remoteUserId = remoteUserId;
    }

    public static class DisconnectVideoRequestSenderBuilder {

        private String senderId;
        private String remoteUserId;

        public static DisconnectVideoRequestSenderBuilder createDisconnectVideoReqSenderBuilder() {
            return new DisconnectVideoRequestSenderBuilder();
        }

        /**
         * The sender id stored here ends up in the model's userId field.
         */
        public DisconnectVideoRequestSenderBuilder withUserId(String senderId) {
            this.senderId = senderId;
            return this;
        }

        public DisconnectVideoRequestSenderBuilder toUserId(String remoteUserId) {
            this.remoteUserId = remoteUserId;
            return this;
        }

        public DisconnectVideoRequest build() {
            DisconnectVideoRequest disconnectVideoRequest = new DisconnectVideoRequest();
            disconnectVideoRequest.setUserId(this.senderId);
            disconnectVideoRequest.setReremoteUserId(this.remoteUserId);
            return disconnectVideoRequest;
        }
    }
}
