/*
 * Holds a meeting lock reply with the rsp value, user id and a status flag. Unlike most reply
 * models here, it has setters, so callers can build or change one directly.
 */
package com.elnelio.android.network.models.response;

public class LockMeetingResponseModel implements IResponseModel {
    private String rsp;
    private String userId;
    private boolean status;

    @Override
    public String getRsp() {
        return this.rsp;
    }

    public void setRsp(String rsp){
        this.rsp=rsp;
    }


    /**
     * The accessor is spelled getUserid while the field is userId, so name-based bean tools see
     * the property as userid.
     */
    public String getUserid() {
        return this.userId;
    }

    public void setUserid(String userId){
        this.userId=userId;
    }

    public boolean getStatus() {
        return this.status;
    }

    public void setStatus(boolean status){
        this.status=status;
    }

    @Override
    public String toString() {
        // status is printed inside quotes even though it is a boolean, for example status='true'.
        return "LockMeetingResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", userId='" + userId + '\'' +
                ", status='" + status + '\'' +
                '}';
    }
}
