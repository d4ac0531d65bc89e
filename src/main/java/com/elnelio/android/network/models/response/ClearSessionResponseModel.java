/*
 * Carries only a response tag for a clear-session message.
 */
package com.elnelio.android.network.models.response;

/**
 * A model class represents ClearSessionResponseModel
 * */

public class ClearSessionResponseModel implements IResponseModel {
    private String rsp;

    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }
}
