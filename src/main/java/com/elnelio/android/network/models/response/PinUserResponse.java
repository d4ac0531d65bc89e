package com.elnelio.android.network.models.response;

/**
 * The user that was pinned; null when the key is absent.
 */
public class PinUserResponse implements IResponseModel {

    private String rsp;
    private String pinParticipantUserId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getPinParticipantUserId() {
        return pinParticipantUserId;
    }
}
