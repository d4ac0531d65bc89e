package com.elnelio.android.network.models.response;

/**
 * A model class represents autoresendoffer message response
 * */

public class AUTORESENDOFFER implements IResponseModel {
    /**
     * Fields are filled only by deserialization, because the class has no setters or constructor.
     */
    private String rsp;

    private String userId;

    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }
}
