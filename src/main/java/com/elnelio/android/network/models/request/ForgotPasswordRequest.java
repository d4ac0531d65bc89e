/*
 * Carries the email address for a forgotten-password request. The builder takes the address
 * through withEmailId, and build() copies it over with setEmailid.
 */
package com.elnelio.android.network.models.request;

public class ForgotPasswordRequest {

    /**
     * The accessors use the name emailid, but they read and write this field, which is named
     * email.
     */
    private String email;

    public String getEmailid() {
        return email;
    }

    public void setEmailid(String email) {
        this.email = email;
    }

    public static final class ForgotPasswordRequestBuilder {
        private String email;

        public static ForgotPasswordRequestBuilder aForgotPasswordRequestModel() {
            return new ForgotPasswordRequestBuilder();
        }

        public ForgotPasswordRequestBuilder withEmailId(String emailId) {
            this.email = emailId;
            return this;
        }

        /**
         * With withEmailId never called, the built request's email is null.
         */
        public ForgotPasswordRequest build() {
            ForgotPasswordRequest forgotPasswordRequest = new ForgotPasswordRequest();
            forgotPasswordRequest.setEmailid(email);
            return forgotPasswordRequest;
        }
    }
}
