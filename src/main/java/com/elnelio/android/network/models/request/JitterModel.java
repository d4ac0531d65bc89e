package com.elnelio.android.network.models.request;

/**
 * Maximum and average jitter, sent as text.
 */
public class JitterModel {

    private String max;
    private String avg;

    public void setMax(String max) {
        this.max = max;
    }

    public void setAvg(String avg) {
        this.avg = avg;
    }
}
