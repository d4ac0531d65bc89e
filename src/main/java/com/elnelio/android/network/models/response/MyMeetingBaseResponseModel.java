package com.elnelio.android.network.models.response;

/**
 * Meeting-list reply of the meeting server: the meetings are in body.data. body stays null when
 * the key is absent.
 */
public class MyMeetingBaseResponseModel {

    private MyMeetingsResponse body;

    public MyMeetingsResponse getBody() {
        return body;
    }
}
