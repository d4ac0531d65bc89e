/*
 * Read-only view of an SDP answer reply: the answer string, the user id and name it concerns, and
 * a message, a code and a status flag. There are no setters, so the class never assigns these
 * fields itself.
 */
package com.elnelio.android.network.models.response;

public class SDPAnswerResponseModel implements IResponseModel{

    private String rsp,answer,userId,user,msg,code;
    /**
     * A primitive that defaults to false, so isStatus cannot tell an explicit false from a missing
     * value.
     */
    private boolean status;

    public String getUserId() {
        return userId;
    }

    public String getUser() {
        return user;
    }

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getAnswer() {
        return answer;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public boolean isStatus() {
        return status;
    }
}
