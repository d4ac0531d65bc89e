/*
 * Request payload with a fixed req and one user id. The builder from the static factory takes the
 * id through withUserId. build copies the id into a new request, and it is null if withUserId was
 * never called.
 */
package com.elnelio.android.network.models.request;

public class AutoResendOfferRequest implements IRequestModel {
    private String req = "autoResendOffer";
    private String userId;

    public void setUserId(String userId) {
        this.userId = userId;
    }


    public static class AutoResendOfferBuilder {
        String userID;

        private AutoResendOfferBuilder() {

        }

        /**
         * Returns a new AutoResendOfferBuilder.
         */
        public static AutoResendOfferBuilder createAutoResendOfferRequestModel() {
            return new AutoResendOfferBuilder();
        }

        public AutoResendOfferBuilder withUserId(String userid) {
            this.userID = userid;
            return this;
        }

        /**
         * Each build returns a new request instance.
         */
        public AutoResendOfferRequest build() {
            AutoResendOfferRequest mModel = new AutoResendOfferRequest();
            mModel.setUserId(userID);
            return mModel;
        }
    }
}
