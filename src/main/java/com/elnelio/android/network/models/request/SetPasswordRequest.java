/*
 * Pairs a new password with an e-mail token; both are set only through the nested builder, whose
 * values are copied at build time.
 */
package com.elnelio.android.network.models.request;

/**
 * A new password with the e-mail token that authorises setting it. Unset values stay null.
 */
public class SetPasswordRequest {

    private String password;
    private String emailToken;

    public static final class SetPasswordRequestBuilder {
        private String password;
        private String emailToken;

        private SetPasswordRequestBuilder() {
        }

        /**
         * The private constructor leaves this static factory as the only way to get a builder.
         */
        public static SetPasswordRequestBuilder aSetPasswordRequestModel() {
            return new SetPasswordRequestBuilder();
        }

        public SetPasswordRequestBuilder withPassword(String password) {
            this.password = password;
            return this;
        }

        public SetPasswordRequestBuilder withEmailToken(String emailToken) {
            this.emailToken = emailToken;
            return this;
        }

        /**
         * Each call makes a new request, so the builder can be reused without changing earlier
         * ones.
         */
        public SetPasswordRequest build() {
            SetPasswordRequest setPasswordRequest = new SetPasswordRequest();
            setPasswordRequest.password = password;
            setPasswordRequest.emailToken = emailToken;
            return setPasswordRequest;
        }
    }
}
