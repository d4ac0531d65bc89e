package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * Users waiting to be let in. users stays null when the key is absent.
 */
public class ReqJoinMeetingResponseModel implements IResponseModel {

    private String rsp;
    private List<UserData> users;

    @Override
    public String getRsp() {
        return rsp;
    }

    public List<UserData> getUsers() {
        return users;
    }
}
