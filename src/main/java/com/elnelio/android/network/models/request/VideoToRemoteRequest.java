/*
 * Builds a message to connect or stop a user's video to a remote user. The builder keeps a sender
 * id, a remote id and a disconnect flag. In build(), the flag picks which of two req strings the
 * request gets.
 */
package com.elnelio.android.network.models.request;

public class VideoToRemoteRequest implements IRequestModel {
    /**
     * No default value is set here; build() always sets it to one of the builder's two strings.
     */
    private String req;
    private String userId;
    private String remoteId;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * The odd method name sets remoteId.
     */
    public void setReremoteUserId(String remoteId) {
        this.remoteId = remoteId;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public static class VideoToRemoteRequestBuilder {
        /**
         * These are instance fields holding the two possible req values; build() picks one of
         * them.
         */
        private String CONNECT = "connectVideoToRemote";
        private String DISCONNECT = "disconnectVideoToRemote";
        /**
         * This defaults to false, so a builder without disconnectVideo(true) yields the connect
         * request.
         */
        private boolean disconnect;
        private String senderId;
        private String remoteUserId;
        private VideoToRemoteRequestBuilder() {
        }

        public static VideoToRemoteRequestBuilder createVideoToRemoteRequestBuilder() {
            return new VideoToRemoteRequestBuilder();
        }

        /**
         * The id is stored as senderId in the builder and becomes userId on the request.
         */
        public VideoToRemoteRequestBuilder withUserId(String userId) {
            this.senderId = userId;
            return this;
        }


        public VideoToRemoteRequestBuilder toRemoteUserId (String userId) {
            this.remoteUserId = userId;
            return this;
        }

        public VideoToRemoteRequestBuilder disconnectVideo (boolean disconnect) {
            this.disconnect = disconnect;
            return this;
        }

        /**
         * If disconnect is true, req is set to DISCONNECT; otherwise it is set to CONNECT. For
         * example, disconnectVideo(false), or no call at all, gives connectVideoToRemote. The ids
         * are copied afterward and may be null if they were never set.
         */
        public VideoToRemoteRequest build() {
            VideoToRemoteRequest videoToRemoteRequest = new VideoToRemoteRequest();
            if (disconnect) {
                videoToRemoteRequest.setReq(DISCONNECT);
            } else {
                videoToRemoteRequest.setReq(CONNECT);
            }
            videoToRemoteRequest.setUserId(senderId);
            videoToRemoteRequest.setReremoteUserId(remoteUserId);
            return videoToRemoteRequest;

        }
    }
}
