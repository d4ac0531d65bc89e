/*
 * Receive-only audio event carrying rsp, userId and a vid_stopped flag. Only userId has a setter,
 * and vid_stopped is false unless filled from outside.
 */
package com.elnelio.android.network.models.response;

public class RecieveOnlyAudioResponseModel implements IResponseModel {

    private String rsp;
    private String userId;
    private boolean vid_stopped;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public boolean isVid_stopped() {
        return vid_stopped;
    }

    @Override
    public String getRsp() {
        return rsp;
    }
}
