/*
 * Pairs a timestamp with a bandwidth value, both set through the constructor and serialized by
 * Gson under the keys t and b.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.SerializedName;

public class SelectedBitrate {
    @SerializedName("t")
    long timeStamp;

    @SerializedName("b")
    int bandwidth;

    public SelectedBitrate(long timeStamp, int bandwidth) {
        this.timeStamp = timeStamp;
        this.bandwidth = bandwidth;
    }

    public int getBandwidth() {
        return bandwidth;
    }

    @Override
    public String toString() {
        return "SelectedBitrate{" +
                "timeStamp=" + timeStamp +
                ", bandwidth=" + bandwidth +
                '}';
    }
}
