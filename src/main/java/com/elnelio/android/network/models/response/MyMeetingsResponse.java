/*
 * Envelope that Gson fills for a list of meetings: "data" holds MyMeetingData entries, "message"
 * carries text, and "total_records" carries a count. data is null if the key is missing.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyMeetingsResponse {

    @SerializedName("data")
    private List<MyMeetingData> data;
    @SerializedName("message")
    private String message;
    /**
     * This count comes from the payload and is not derived from the size of data.
     */
    @SerializedName("total_records")
    private int total_records;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<MyMeetingData> getData() {
        return data;
    }

    public void setData(List<MyMeetingData> data) {
        this.data = data;
    }

    public int getTotal_records() {
        return total_records;
    }

    public void setTotal_records(int total_records) {
        this.total_records = total_records;
    }


}
