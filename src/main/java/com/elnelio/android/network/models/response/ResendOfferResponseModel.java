/*
 * Holds a response's rsp tag and a user id, both plain strings read and written through accessors
 * without checks.
 */
package com.elnelio.android.network.models.response;

public class ResendOfferResponseModel implements IResponseModel {
    private String rsp;
    private String userId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
