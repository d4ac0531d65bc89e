/*
 * Carries the two passwords in private fields that have no getters or setters, so only the nested
 * builder, which can reach them, fills them.
 */
package com.elnelio.android.network.models.request;

/**
 * Old and new password, both as given to the builder. Unset values stay null.
 */
public class ChangePasswordRequest {

    private String newPassword;
    private String oldPassword;

    public static final class ChangePasswordRequestBuilder {
        private String newPassword;
        private String oldPassword;

        private ChangePasswordRequestBuilder() {
        }

        /**
         * The constructor is private, so this factory is the only way to get a builder.
         */
        public static ChangePasswordRequestBuilder aChangePasswordRequestModel() {
            return new ChangePasswordRequestBuilder();
        }

        public ChangePasswordRequestBuilder withNewPassword(String newPassword) {
            this.newPassword = newPassword;
            return this;
        }

        public ChangePasswordRequestBuilder withOldPassword(String oldPassword) {
            this.oldPassword = oldPassword;
            return this;
        }

        /**
         * Copies the current values into a new request, so later with-calls on the same builder
         * leave requests already built unchanged.
         */
        public ChangePasswordRequest build() {
            ChangePasswordRequest changePasswordRequest = new ChangePasswordRequest();
            changePasswordRequest.newPassword = newPassword;
            changePasswordRequest.oldPassword = oldPassword;
            return changePasswordRequest;
        }
    }
}
