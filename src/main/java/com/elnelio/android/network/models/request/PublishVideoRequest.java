/*
 * Request that sends a user's offer string. Its req defaults to offer, but the builder can replace
 * it with another request type through offerType. The req setter is private, so after construction
 * only the nested builder can change it.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class PublishVideoRequest implements IRequestModel {

    private static final String TAG = PublishVideoRequest.class.getCanonicalName();

    /**
     * Default request type, kept whenever the builder's req is null.
     */
    private String req = "offer";

    private String userId;
    private String offer;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    /**
     * Private, but the nested builder can still call it because nested classes share access to
     * private members.
     */
    private void setReq(String req) {
        this.req = req;
    }

    public static class PublishVideoRequestModelBuilder {
        String userID;
        String offer;
        String req;

        public static PublishVideoRequestModelBuilder getPublishVideoRequestModelBuilder() {
            return new PublishVideoRequestModelBuilder();
        }

        public PublishVideoRequestModelBuilder withUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public PublishVideoRequestModelBuilder withOffer(String offer) {
            this.offer = offer;
            return this;
        }

        public PublishVideoRequestModelBuilder offerType(String req) {
            this.req = req;
            return this;
        }

        public PublishVideoRequest build() {
            LogUtil.debugLog(TAG, "Enter build()");
            PublishVideoRequest request = new PublishVideoRequest();
            request.setUserId(userID);
            request.setOffer(offer);
            // Only a non-null offerType replaces the default. Leaving it unset yields req offer,
            // while any other string passed to offerType replaces it as given.
            if (req != null) {
                request.setReq(req);
            }
            LogUtil.debugLog(TAG, "Exit build() returned: " + request);
            return request;
        }
    }
}
