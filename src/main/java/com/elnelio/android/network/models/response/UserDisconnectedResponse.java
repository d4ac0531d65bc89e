package com.elnelio.android.network.models.response;

/**
 * A forced disconnect. statusCode reads 0 when its key is absent.
 */
public class UserDisconnectedResponse implements IResponseModel {

    private String rsp;
    private String userId;
    private int statusCode;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
