/*
 * Carries a co-host notification: a response tag, an int state and status code, and the list of
 * current co-hosts as CoHostData entries.
 */
package com.elnelio.android.network.models.response;

import java.util.List;

public class CoHostNotificationResponseModel implements IResponseModel {


    private String rsp ;


    private int state;

    private int statusCode ;

    /**
     * The list is returned as it is; it is null when the message had no co-host list.
     */
    private List<CoHostData> coHosts ;

    @Override
    public String getRsp() {
        return rsp;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public int getState() {
        return state;
    }

    public List<CoHostData> getCoHosts() {
        return coHosts;
    }

    /**
     * The co-host list is printed through the list's own toString, inside quotes, with the label
     * ChangeCoHostRightResponseModel.
     */
    @Override
    public String toString() {
        return "ChangeCoHostRightResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", statusCode=" + statusCode +
                ", coHosts='" + coHosts + '\'' +
                ", state=" + state +
                '}';
    }
}
