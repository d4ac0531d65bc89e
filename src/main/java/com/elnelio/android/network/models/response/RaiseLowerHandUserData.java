package com.elnelio.android.network.models.response;

/**
 * A user in the raise- or lower-hand lists of an activeUsr push.
 */
public class RaiseLowerHandUserData {

    private String userId;
    private String name;

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }
}
