/*
 * Wraps a user id, an offer string and a screen-share flag in a "mediaChangeOffer" request. The
 * nested builder gathers the three values, and build() copies them onto a new request, writing a
 * debug log line before and after.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class MediaChangeOfferRequest implements IRequestModel {
    /**
     * Log entries from this class appear under its own canonical name.
     */
    private static final String TAG = MediaChangeOfferRequest.class.getCanonicalName();
    private String req;
    private String userId;
    private String offer;
    /**
     * Stays false unless withScreenShareStatus(true) is called on the builder.
     */
    private boolean share_scr;

    public MediaChangeOfferRequest() {
        req = "mediaChangeOffer";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setShare_scr(boolean share_scr) {
        this.share_scr = share_scr;
    }

    /**
     * The builder has the implicit public constructor, so new can create it directly.
     * getPublishVideoRequestModelBuilder is an instance method that returns another fresh builder
     * and leaves the one it was called on untouched.
     */
    public static class MediaChangeOfferRequestModelBuilder {
        String userID;
        String offer;
        boolean share_scr;

        public MediaChangeOfferRequestModelBuilder getPublishVideoRequestModelBuilder() {
            return new MediaChangeOfferRequestModelBuilder();
        }

        public MediaChangeOfferRequestModelBuilder withUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public MediaChangeOfferRequestModelBuilder withOffer(String offer) {
            this.offer = offer;
            return this;
        }

        public MediaChangeOfferRequestModelBuilder withScreenShareStatus(boolean share_scr) {
            this.share_scr = share_scr;
            return this;
        }

        /**
         * Both log calls go through LogUtil.debugLog under TAG; the exit line adds the request by
         * string concatenation, which calls its toString().
         */
        public MediaChangeOfferRequest build() {
            LogUtil.debugLog(TAG, "Enter build()");
            MediaChangeOfferRequest mediaChangeOfferRequest = new MediaChangeOfferRequest();
            mediaChangeOfferRequest.setUserId(userID);
            mediaChangeOfferRequest.setOffer(offer);
            mediaChangeOfferRequest.setShare_scr(share_scr);
            LogUtil.debugLog(TAG, "Exit build() returned: " + mediaChangeOfferRequest);

            return mediaChangeOfferRequest;
        }
    }
}
