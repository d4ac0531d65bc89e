/*
 * Holds a reply that allows a waiting user to join: the rsp value, message, user name and waiting
 * user id. It has only getters and no setters, so values come from a deserializer. toString lists
 * every field quoted.
 */
package com.elnelio.android.network.models.response;

public class JoinMeetingAllowResponseModel implements IResponseModel{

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
        return "JoinMeetingAllowResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", msg='" + msg + '\'' +
                ", userName='" + userName + '\'' +
                ", waitingUserId='" + waitingUserId + '\'' +
                '}';
    }
}
