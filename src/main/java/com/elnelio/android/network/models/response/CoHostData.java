/*
 * Pairs a co-host id with a display name, one element of the co-host list in
 * CoHostNotificationResponseModel.
 */
package com.elnelio.android.network.models.response;

public class CoHostData {

    private String coHostId ;

    private String coHostName ;


    public String getCoHostId() {
        return coHostId;
    }

    public String getCoHostName() {
        return coHostName;
    }

    /**
     * Prints the name before the id.
     */
    @Override
    public String toString() {
        return "CoHostData{" +
                "coHostName='" + coHostName + '\'' +
                ", coHostId='" + coHostId + '\'' +
                '}';
    }
}
