/*
 * Collects seven text fields for trial sign-up: the user's e-mail, country code and mobile, the
 * PIN, and the partner's e-mail, mobile and country code. The outer class has no getters or
 * setters, so only its nested builder, which can reach the private fields, fills them. Each
 * with-method stores one value and returns the same builder for chaining, and build copies all
 * seven into a new request.
 */
package com.elnelio.android.network.models.request;

/**
 * Trial registration: the user's and the partner's contact details and the PIN. Unset values stay
 * null.
 */
public class TrialuserRequest {

    private String email;
    private String countryCode;
    private String mobile;
    private String pin;
    private String partnerEmail;
    private String partnerMobile;
    private String partnerCountryCode;

    public static final class TrialuserRequestBuilder {
        private String email;
        private String countryCode;
        private String mobile;
        private String pin;
        private String partnerEmail;
        private String partnerMobile;
        private String partnerCountryCode;

        private TrialuserRequestBuilder() {
        }

        /**
         * The builder's constructor is private, so this factory is the only way to obtain one.
         */
        public static TrialuserRequestBuilder aTrialuserRequestModel() {
            return new TrialuserRequestBuilder();
        }

        /**
         * Several with-methods start in lower case after with; callers must use the names exactly
         * as written.
         */
        public TrialuserRequestBuilder withemail(String email) {
            this.email = email;
            return this;
        }

        public TrialuserRequestBuilder withcountryCode(String countryCode) {
            this.countryCode = countryCode;
            return this;
        }

        public TrialuserRequestBuilder withmobile(String mobile) {
            this.mobile = mobile;
            return this;
        }

        /**
         * No check is made on the PIN, so any string, empty or null, is stored.
         */
        public TrialuserRequestBuilder withPin(String pin) {
            this.pin = pin;
            return this;
        }

        public TrialuserRequestBuilder withpartnerEmail(String partnerEmail) {
            this.partnerEmail = partnerEmail;
            return this;
        }

        public TrialuserRequestBuilder withpartnerMobile(String partnerMobile) {
            this.partnerMobile = partnerMobile;
            return this;
        }

        public TrialuserRequestBuilder withpartnerCountryCode(String partnerCountryCode) {
            this.partnerCountryCode = partnerCountryCode;
            return this;
        }

        /**
         * Copies all seven values at this moment; a value set again afterwards only reaches
         * requests built later, and any value never set stays null.
         */
        public TrialuserRequest build() {
            TrialuserRequest trialuserRequest = new TrialuserRequest();
            trialuserRequest.email = email;
            trialuserRequest.countryCode = countryCode;
            trialuserRequest.mobile = mobile;
            trialuserRequest.pin = pin;
            trialuserRequest.partnerEmail = partnerEmail;
            trialuserRequest.partnerMobile = partnerMobile;
            trialuserRequest.partnerCountryCode = partnerCountryCode;
            return trialuserRequest;
        }
    }
}
