/*
 * Gson model of one screen-share session: who started it and its start and end times, mapped to
 * the short JSON keys by, st and et. Instances come either from JSON or from the nested builder,
 * which copies its three values into a new object.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ScreenShareInfo {
    @SerializedName("by")
    @Expose
    private String startedBy;
    /**
     * Held as a long, so an st or et missing from the JSON, or never set on the builder, reads as
     * 0.
     */
    @SerializedName("st")
    @Expose
    private long startTime;
    @SerializedName("et")
    @Expose
    private long endTime;

    public String getStartedBy() {
        return startedBy;
    }

    public void setStartedBy(String startedBy) {
        this.startedBy = startedBy;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    @Override
    public String toString() {
        // Puts a newline before each field, so the output shows one field per line.
        return "ScreenShareInfo{" +
                "\nstartedBy=" + startedBy +
                "\n" + ", startTime=" + startTime +
                "\n" + ", endTime=" + endTime +
                "'\n}";
    }

    public static final class ScreenShareInfoBuilder {
        private String startedBy;
        private long startTime;
        private long endTime;

        /**
         * Private constructor forces creation through aScreenShareInfo.
         */
        private ScreenShareInfoBuilder() {
        }

        public static ScreenShareInfoBuilder aScreenShareInfo() {
            return new ScreenShareInfoBuilder();
        }

        public ScreenShareInfoBuilder withStartedBy(String startedBy) {
            this.startedBy = startedBy;
            return this;
        }

        public ScreenShareInfoBuilder withStartTime(long startTime) {
            this.startTime = startTime;
            return this;
        }

        public ScreenShareInfoBuilder withEndTime(long endTime) {
            this.endTime = endTime;
            return this;
        }

        /**
         * Copies the values without checks, so an endTime of 0, or one earlier than startTime,
         * passes through unchanged.
         */
        public ScreenShareInfo build() {
            ScreenShareInfo screenShareInfo = new ScreenShareInfo();
            screenShareInfo.setStartedBy(startedBy);
            screenShareInfo.setStartTime(startTime);
            screenShareInfo.setEndTime(endTime);
            return screenShareInfo;
        }
    }
}
