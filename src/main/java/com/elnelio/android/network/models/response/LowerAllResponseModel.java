/*
 * Holds a reply that lowers hands for many users at once: the rsp value, a list of user ids and a
 * room name. It has getters only.
 */
package com.elnelio.android.network.models.response;

import java.util.List;

public class LowerAllResponseModel implements IResponseModel {


    private String rsp;
    private List<String> userId;
    private String roomName;

        @Override
    public String getRsp() {
        return this.rsp;
    }

    public List<String> getUserId() {
        return this.userId;
    }

    public String getRoomName() {
        return this.roomName;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString inside quotes, for example userId='[a, b]'.
        // A null list prints as 'null'.
        return "LowerAllResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", userId='" + userId + '\'' +
                ", roomName='" + roomName + '\'' +
                '}';
    }
}
