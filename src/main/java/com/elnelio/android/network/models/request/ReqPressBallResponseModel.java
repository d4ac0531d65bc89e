/*
 * Read-only response model exposing the rsp value required by IResponseModel and a user id. It has
 * no setters, so both stay null unless filled by reflection.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.network.models.response.IResponseModel;

public class ReqPressBallResponseModel implements IResponseModel {
    private String rsp;
    private String userId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }
}
