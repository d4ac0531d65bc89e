/*
 * Holds a reply telling a user the meeting has not started, with the rsp value, message and user
 * name. It has getters only, and toString quotes all three fields.
 */
package com.elnelio.android.network.models.response;

public class MeetingNotStartedResponseModel implements IResponseModel{

    private String  rsp;
    private String msg;
    private String userName;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserName() {
        return userName;
    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toString() {
        return "MeetingNotStartedResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", msg='" + msg + '\'' +
                ", userName='" + userName + '\'' +
                '}';
    }
}
