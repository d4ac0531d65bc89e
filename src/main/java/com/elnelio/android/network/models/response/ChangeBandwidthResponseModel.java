/*
 * Carries a bandwidth change message: a response tag, a user id and an int type, exposed through
 * getters only.
 */
package com.elnelio.android.network.models.response;

public class ChangeBandwidthResponseModel implements IResponseModel {


    private String rsp ;


    private String userID;

    /**
     * The int code is passed on as it is. This class gives it no meaning.
     */
    private int type ;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserID() {
        return userID;
    }

    public int getType() {
        return type;
    }

    @Override
    public String toString() {
        return "ChangeBandwidthResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", userID='" + userID + '\'' +
                ", type=" + type +
                '}';
    }
}
