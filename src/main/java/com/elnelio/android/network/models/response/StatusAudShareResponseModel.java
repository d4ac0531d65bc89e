package com.elnelio.android.network.models.response;

/**
 * Audio share state of one user. share_aud reads false when its key is absent.
 */
public class StatusAudShareResponseModel implements IResponseModel {

    private String rsp;
    private String userId;
    private boolean share_aud;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isShare_aud() {
        return share_aud;
    }
}
