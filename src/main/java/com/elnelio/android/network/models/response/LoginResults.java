package com.elnelio.android.network.models.response;

/**
 * The result part of a login reply: the signed-in user, the token for later requests and the
 * server's message. Any of them may be null.
 */
public class LoginResults {

    private LoginUser user;
    private String token;
    private String message;

    public LoginUser getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public String getMessage() {
        return message;
    }
}
