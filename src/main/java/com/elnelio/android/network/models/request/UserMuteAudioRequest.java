/*
 * Builds a per-user audio message: the builder holds a user id and a share_aud flag, and build()
 * copies both into a new request. The req string is fixed when the object is created and has no
 * setter, so it is the same on every instance.
 */
package com.elnelio.android.network.models.request;

public class UserMuteAudioRequest implements IRequestModel {
    /**
     * This is set from the builder's shareAudio, and it defaults to false when that is never
     * called.
     */
    private boolean share_aud;
    private String userId;
    private String req = "muteAudioUser";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setShare_aud(boolean share_aud) {
        this.share_aud = share_aud;
    }

    /**
     * The builder fields are package-private, so code in this package can also read or set them
     * directly.
     */
    public static class UserMuteAudioRequestBuilder {
        boolean share_aud;
        String userId;
        private UserMuteAudioRequestBuilder() {
        }

        public static UserMuteAudioRequestBuilder createUserMuteAudioRequestModel() {
            return new UserMuteAudioRequestBuilder();
        }

        public UserMuteAudioRequestBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * The flag's name is shareAudio, not a with* prefix, and true or false is stored as given.
         */
        public UserMuteAudioRequestBuilder shareAudio(boolean share_aud) {
            this.share_aud = share_aud;
            return this;
        }

        /**
         * Each call returns a new request; an unset flag gives share_aud false, and an unset id
         * gives null.
         */
        public UserMuteAudioRequest build() {
            UserMuteAudioRequest userMuteAudioRequest = new UserMuteAudioRequest();
            userMuteAudioRequest.setShare_aud(share_aud);
            userMuteAudioRequest.setUserId(userId);
            return userMuteAudioRequest;
        }
    }
}
