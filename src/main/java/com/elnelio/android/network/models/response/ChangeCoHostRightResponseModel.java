/*
 * Carries the result of changing co-host rights: a response tag, int state and status code, a
 * message, and the user, user type, host and co-host ids. All values are read through getters.
 */
package com.elnelio.android.network.models.response;

public class ChangeCoHostRightResponseModel implements IResponseModel {


    private String rsp ;


    /**
     * state and statusCode are primitives and read 0 when absent.
     */
    private int state;

    private int statusCode ;

    private String msg ;

    private String userId ;

    private String userType ;

    private String hostId;

    private String coHostId;


    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public String getMsg() {
        return msg;
    }

    public String getUserType() {
        return userType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getHostId() {
        return hostId;
    }

    public int getState() {
        return state;
    }

    public String getCoHostId() {
        return coHostId;
    }

    /**
     * Prints all eight fields in an order that differs from their declaration order.
     */
    @Override
    public String toString() {
        return "ChangeCoHostRightResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", statusCode=" + statusCode +
                ", msg='" + msg + '\'' +
                ", userId='" + userId + '\'' +
                ", userType='" + userType + '\'' +
                ", hostId='" + hostId + '\'' +
                ", state=" + state +
                ", coHostId='" + coHostId + '\'' +
                '}';
    }
}
