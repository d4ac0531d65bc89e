/*
 * Request payload with a fixed req value and one audio-sharing flag. The builder's constructor is
 * private, so callers reach it only through its static factory. shareAudio records the flag, and
 * build copies it into a fresh request.
 */
package com.elnelio.android.network.models.request;

public class AllMuteAudioRequest implements IRequestModel {
    private String req = "muteAudioAll";
    private boolean share_aud;

    public void setShare_aud(boolean share_aud) {
        this.share_aud = share_aud;
    }


    public static class AllMuteAudioRequestBuilder {
        boolean share_aud;

        private AllMuteAudioRequestBuilder() {

        }

        public static AllMuteAudioRequestBuilder createAllMuteAudioRequestModel() {
            return new AllMuteAudioRequestBuilder();
        }

        public AllMuteAudioRequestBuilder shareAudio(boolean share_aud) {
            this.share_aud = share_aud;
            return this;
        }

        public AllMuteAudioRequest build() {
            AllMuteAudioRequest mModel = new AllMuteAudioRequest();
            mModel.setShare_aud(share_aud);
            return mModel;
        }
    }
}
