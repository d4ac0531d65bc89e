package com.elnelio.android.network.models.response;

/**
 * Video share state of one user. share_vid reads false when its key is absent.
 */
public class StatusVideoShareResponseModel implements IResponseModel {

    private String rsp;
    private String userId;
    private boolean share_vid;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isShare_Vid() {
        return share_vid;
    }
}
