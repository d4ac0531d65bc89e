package com.elnelio.android.network.models.response;

/**
 * The user whose local recording was denied.
 */
public class LocalRecordingDeniedRes implements IResponseModel {

    private String rsp;
    private String userId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }
}
