/*
 * Holds a reply that denies a waiting user's join request, with the same four fields as the allow
 * reply. It has only getters and no setters, so values arrive through deserialization. toString
 * quotes each field.
 */
package com.elnelio.android.network.models.response;

public class JoinMeetingDenyResponseModel implements IResponseModel{

    private String  rsp;
    private String msg;
    private String userName;
    private String waitingUserId;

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

    public String getWaitingUserId() {
        return waitingUserId;
    }

    @Override
    public String toString() {
        return "JoinMeetingDenyResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", msg='" + msg + '\'' +
                ", userName='" + userName + '\'' +
                ", waitingUserId='" + waitingUserId + '\'' +
                '}';
    }
}
