/*
 * Builds a forced-disconnect message for one user: the builder takes the user id and build()
 * copies it into a new request. The req value is fixed when the object is created and has no
 * setter, so every instance carries the same req string.
 */
package com.elnelio.android.network.models.request;

public class UserDisconnectOnRequest implements IRequestModel {
    private String userId;
    /**
     * Initialized at construction and never reassigned in this class.
     */
    private String req = "forced_disconnect";

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class UserDisconnectOnRequestBuilder {
    String userId;
    /**
     * The private constructor means builders come only from createUserDiscconnectRequestModel().
     */
    private UserDisconnectOnRequestBuilder() {
    }

    public static UserDisconnectOnRequestBuilder createUserDiscconnectRequestModel() {
        return new UserDisconnectOnRequestBuilder();
    }

    public UserDisconnectOnRequestBuilder withUserId(String userId) {
        this.userId = userId;
        return this;
    }

    /**
     * If withUserId was never called, the request gets a null userId.
     */
    public UserDisconnectOnRequest build() {
        UserDisconnectOnRequest userDisconnectOnRequest = new UserDisconnectOnRequest();
        userDisconnectOnRequest.setUserId(userId);
        return userDisconnectOnRequest;
    }
}
}
