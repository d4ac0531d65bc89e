/*
 * Describes the users already in a session: a response tag, a user id, a participant count, a user
 * string and a list of UserResponseModel entries. Everything is read through getters.
 */
package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * A model class represents ExistingUserResponseModel response for existing user
 * */

public class ExistingUserResponseModel implements IResponseModel {

    // variables
    private String rsp;

    private String userId ;

    /**
     * A primitive int, so it reads 0 when absent.
     */
    private int totalParticipants ;

    private String user ;

    /**
     * Stays null when no data arrives, so callers must check for null before they iterate.
     */
    private List<UserResponseModel> data = null;

    // getters
    public String getUserId() {
        return userId;
    }
    public int getTotalParticipants() {
        return totalParticipants;
    }
    public String getUser() {
        return user;
    }
    public List<UserResponseModel> getData() {
        return data;
    }
    public String getRsp() {
        return rsp;
    }
}
