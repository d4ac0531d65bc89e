package com.elnelio.android.network.models.response;

/**
 * Sent for both roomFull and meeting_time_exceeded; msg is the text to show.
 */
public class RoomFullResponseModel implements IResponseModel {

    private String rsp;
    private String msg;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getMsg() {
        return msg;
    }
}
