package com.elnelio.android.network.models.response;

/**
 * One user in a localRecordingRequest push. Both fields stay null when their keys are absent.
 */
public class ReqToRecordingResponse {

    private String userId;
    private String userName;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
