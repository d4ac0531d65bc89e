/*
 * Request of type recvAudioOnly carrying a user id and a flag for whether video is stopped. Both
 * setters are private, so the nested builder is the only way to fill an instance.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class RecieveOnlyAudioReq implements IRequestModel {

    private static final String TAG = RecieveOnlyAudioReq.class.getCanonicalName();

    private String req = "recvAudioOnly";
    private String userId;
    /**
     * Defaults to false unless the builder's withVideoOff was called with true.
     */
    private boolean vid_stopped;

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setVideoStop(boolean vid_stopped) {
        this.vid_stopped = vid_stopped;
    }

    public static class RecieveOnlyAudioReqModelBuilder {
        String userID;
        boolean vid_stopped;

        public static RecieveOnlyAudioReqModelBuilder getRecieveOnlyAudioReqModelBuilder() {
            return new RecieveOnlyAudioReqModelBuilder();
        }

        public RecieveOnlyAudioReqModelBuilder withUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public RecieveOnlyAudioReqModelBuilder withVideoOff(boolean vid_stopped) {
            this.vid_stopped = vid_stopped;
            return this;
        }

        /**
         * Logs entry only, then copies userID into userId and the video flag. A builder with no
         * withUserID call yields a null user id.
         */
        public RecieveOnlyAudioReq build() {
            LogUtil.debugLog(TAG, "Enter build()");
            RecieveOnlyAudioReq request = new RecieveOnlyAudioReq();
            request.setUserId(userID);
            request.setVideoStop(vid_stopped);
            return request;
        }
    }
}
