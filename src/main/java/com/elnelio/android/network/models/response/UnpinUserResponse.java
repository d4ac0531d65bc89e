package com.elnelio.android.network.models.response;

/**
 * The user that was unpinned; null when the key is absent.
 */
public class UnpinUserResponse implements IResponseModel {

    private String rsp;
    private String unPinParticipantUserId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUnPinParticipantUserId() {
        return unPinParticipantUserId;
    }
}
