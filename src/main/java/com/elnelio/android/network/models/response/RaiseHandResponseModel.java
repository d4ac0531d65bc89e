/*
 * Raise-hand event with rsp, a boolean status, userId, roomName and userName, exposed through
 * getters only. In toString, status is printed under the label statusCode and userName under
 * userType.
 */
package com.elnelio.android.network.models.response;

public class RaiseHandResponseModel implements IResponseModel {

    private String rsp;
    private boolean status;
    private String userId;
    private String roomName;
    private String userName;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public boolean getStatus() {
        return status;
    }

    public String getRoomName() {
        return roomName;
    }

    @Override
    public String toString() {
        return "RaiseHandResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", statusCode=" + status +
                ", userId='" + userId + '\'' +
                ", roomName='" + roomName + '\'' +
                ", userType='" + userName + '\'' +
                '}';
    }
}
