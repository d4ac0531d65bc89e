/*
 * Carries two nullable Long values, self and remoteUsers, which Gson maps to keys of the same
 * names. An unset value stays null rather than becoming 0.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PacketLostModel {
    @SerializedName("self")
    @Expose
    private Long self;
    @SerializedName("remoteUsers")
    @Expose
    private Long remoteUsers;

    public Long getSelf() {
        return self;
    }

    public void setSelf(Long self) {
        this.self = self;
    }

    public Long getRemoteUsers() {
        return remoteUsers;
    }

    public void setRemoteUsers(Long remoteUsers) {
        this.remoteUsers = remoteUsers;
    }
}
