/*
 * Carries profile details (country code, full name and mobile number) as plain fields with getters
 * and setters. It is usually filled through the nested ProfileRequestBuilder, which copies its
 * three values into a new instance and logs entry and exit.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class ProfileRequest {

    /**
     * Canonical class name, used by the builder as its log tag.
     */
    private static final String TAG = ProfileRequest.class.getCanonicalName();

    private String countryCode;
    private String fullName;
    private String mobile;

    public ProfileRequest() {

    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    /**
     * Each with call stores one value and returns the same builder, so calls can be chained. Any
     * value left unset reaches the request as null.
     */
    public static final class ProfileRequestBuilder {
        private String countryCode;
        private String fullName;
        private String mobile;

        public static ProfileRequestBuilder aProfileRequestRequestModel() {
            return new ProfileRequestBuilder();
        }

        public ProfileRequestBuilder withcountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public ProfileRequestBuilder withfullName(String fullName) {
            this.fullName = fullName;
            return this;
        }

        public ProfileRequestBuilder withmobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * Creates a fresh ProfileRequest on every call, so one builder can produce several
         * separate requests with the same values.
         */
        public ProfileRequest profileRequestbuild() {
            LogUtil.debugLog(TAG, "Enter profileRequestbuild()");
            ProfileRequest profileRequestModel = new ProfileRequest();
            profileRequestModel.setCountryCode(countryCode);
            profileRequestModel.setFullName(fullName);
            profileRequestModel.setMobile(mobile);
            // The concatenation calls the request's toString, which this class does not override,
            // so the log shows the default class name and hash, not the field values.
            LogUtil.debugLog(TAG, "Exit profileRequestbuild() returned: " + profileRequestModel);
            return profileRequestModel;
        }
    }
}
