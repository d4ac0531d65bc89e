/*
 * Immutable pair of username and password, set once by the constructor and exposed as public final
 * fields.
 */
package com.elnelio.android.network.models.request;

public class AuthenticationRequestModel implements IRequestModel {

    public final String username;
    public final String password;

    public AuthenticationRequestModel(String username, String password) {
        this.username = username;
        this.password = password;
    }
}
