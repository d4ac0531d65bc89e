/*
 * Holds a host-left message: the rsp value, message text, user name and waiting user id. Nothing
 * in this class assigns the fields, so each getter returns null unless a deserializer fills them.
 * toString prints all four fields, each quoted, for logging.
 */
package com.elnelio.android.network.models.response;

public class HostLeftResponseModel implements IResponseModel {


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
        return "HostLeftResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", msg='" + msg + '\'' +
                ", userName='" + userName + '\'' +
                ", waitingUserId='" + waitingUserId + '\'' +
                '}';
    }
}
