/*
 * Carries no data. getRsp always returns null for a heartbeat.
 */
package com.elnelio.android.network.models.response;

public class HeartBeatResponseModel implements IResponseModel {


    @Override
    public String getRsp() {
        return null;
    }
}
