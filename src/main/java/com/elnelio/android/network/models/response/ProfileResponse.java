package com.elnelio.android.network.models.response;

/**
 * Profile reply of the user server; the profile itself is the result.
 */
public class ProfileResponse extends UserServerBase<ProfileResponse.UserProfile> {

    /**
     * Strings stay null and the flag false when their keys are absent.
     */
    public static class UserProfile {

        private String email;
        private String fullName;
        private String mobile;
        private String countryCode;
        private String profileImage;
        private boolean isDefaultImageSet;

        public String getEmail() {
            return email;
        }

        public String getFullName() {
            return fullName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCountryCode() {
            return countryCode;
        }

        public String getProfileImage() {
            return profileImage;
        }

        public boolean isDefaultImageSet() {
            return isDefaultImageSet;
        }
    }
}
