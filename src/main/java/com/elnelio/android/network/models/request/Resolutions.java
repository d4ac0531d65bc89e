package com.elnelio.android.network.models.request;

/**
 * Smallest and largest resolution seen, each sent as text such as "480 X 640".
 */
public class Resolutions {

    private String min;
    private String max;

    public void setMin(String min) {
        this.min = min;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
