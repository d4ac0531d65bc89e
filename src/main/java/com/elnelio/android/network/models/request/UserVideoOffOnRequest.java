/*
 * Builds a per-user video message: the builder holds a user id and a share_vid flag, and build()
 * copies both into a new request. The req string is set when the object is created and is not
 * changed by any code here.
 */
package com.elnelio.android.network.models.request;

public class UserVideoOffOnRequest implements IRequestModel {
    /**
     * This is set from the builder's shareVideo, and it defaults to false when that is never
     * called.
     */
    private boolean share_vid;
    private String userId;
    private String req = "muteVideoUser";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShare_vid(boolean share_vid) {
        this.share_vid = share_vid;
    }

    /**
     * The builder's name says Mute Video, but build() returns a UserVideoOffOnRequest.
     */
    public static class UserMuteVideoRequestBuilder {
        boolean share_vid;
        String userId;
        private UserMuteVideoRequestBuilder() {
        }

        public static UserMuteVideoRequestBuilder createUserMuteVideoRequestModel() {
            return new UserMuteVideoRequestBuilder();
        }

        public UserMuteVideoRequestBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public UserMuteVideoRequestBuilder shareVideo(boolean share_vid) {
            this.share_vid = share_vid;
            return this;
        }

        /**
         * Each call makes a new request, with share_vid false and userId null when they were never
         * set.
         */
        public UserVideoOffOnRequest build() {
            UserVideoOffOnRequest userMuteVideoRequest = new UserVideoOffOnRequest();
            userMuteVideoRequest.setShare_vid(share_vid);
            userMuteVideoRequest.setUserId(userId);
            return userMuteVideoRequest;
        }
    }
}
