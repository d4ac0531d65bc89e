package com.elnelio.android.network.models.response;

/**
 * Whether participants may annotate the screen shared by userId. enable reads false when its key
 * is absent.
 */
public class AnnotateParticipantsRightsResponse implements IResponseModel {

    private String rsp;
    private String userId;
    private boolean enable;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isEnable() {
        return enable;
    }
}
