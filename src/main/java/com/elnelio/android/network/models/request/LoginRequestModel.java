/*
 * Holds a username, password and remember-me flag; each build call copies the builder's values
 * into a new model, so one builder can make several models.
 */
package com.elnelio.android.network.models.request;

/**
 * Login credentials. Built only through LoginRequestBuilder; unset values stay null or false.
 */
public class LoginRequestModel {

    private String username;
    private String password;
    private boolean rememberMe;

    public static final class LoginRequestBuilder {
        private String username;
        private String password;
        private boolean rememberMe;

        private LoginRequestBuilder() {
        }

        /**
         * The private constructor makes this static factory the only way to obtain a builder.
         */
        public static LoginRequestBuilder aLoginMeetingRequestModel() {
            return new LoginRequestBuilder();
        }

        public LoginRequestBuilder withUsername(String username) {
            this.username = username;
            return this;
        }

        public LoginRequestBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        /**
         * rememberMe is a primitive, so a builder that never calls this yields false.
         */
        public LoginRequestBuilder withRememberMe(boolean rememberMe) {
            this.rememberMe = rememberMe;
            return this;
        }

        /**
         * Values are copied at this call, so later with-calls do not reach models already built.
         */
        public LoginRequestModel build() {
            LoginRequestModel loginRequestModel = new LoginRequestModel();
            loginRequestModel.username = username;
            loginRequestModel.password = password;
            loginRequestModel.rememberMe = rememberMe;
            return loginRequestModel;
        }
    }
}
