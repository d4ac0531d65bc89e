/*
 * Request payload with a fixed req value and one video-sharing flag. Callers get the nested
 * builder from its static factory, and shareVideo records the flag. build copies the flag into a
 * new request and leaves it false if shareVideo was never called.
 */
package com.elnelio.android.network.models.request;

public class AllVideoOffOnRequest implements IRequestModel {
    private String req = "muteVideoAll";
    private boolean share_vid;

    public void setShare_vid(boolean share_vid) {
        this.share_vid = share_vid;
    }


    public static class AllMuteVideoRequestBuilder {
        boolean share_vid;

        private AllMuteVideoRequestBuilder() {

        }

        public static AllMuteVideoRequestBuilder createAllMuteVideoRequestModel() {
            return new AllMuteVideoRequestBuilder();
        }

        public AllMuteVideoRequestBuilder shareVideo(boolean share_video) {
            this.share_vid = share_video;
            return this;
        }

        public AllVideoOffOnRequest build() {
            AllVideoOffOnRequest mModel = new AllVideoOffOnRequest();
            mModel.setShare_vid(share_vid);
            return mModel;
        }
    }
}
