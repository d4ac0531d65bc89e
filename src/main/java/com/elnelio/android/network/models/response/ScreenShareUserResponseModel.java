/*
 * Records whether a given user is sharing the screen, together with the rsp tag. Gson's
 * @SerializedName maps the JSON keys rsp, userId and share_scr onto the fields, and @Expose marks
 * each field. The accessors pass values through unchanged. toString prints all three fields for
 * logging.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenShareUserResponseModel implements IResponseModel {
    @SerializedName("rsp")
    @Expose
    private String rsp;
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * A primitive boolean, so it stays false until something sets it.
     */
    @SerializedName("share_scr")
    @Expose
    private boolean share_scr;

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

    public boolean isShare_scr() {
        return share_scr;
    }

    public void setShare_scr(boolean share_scr) {
        this.share_scr = share_scr;
    }

    @Override
    public String toString() {
        return "ScreenShareUserResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", userId='" + userId + '\'' +
                ", share_scr=" + share_scr +
                '}';
    }
}
