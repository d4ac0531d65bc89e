/*
 * Packages one ICE candidate for a user into a request whose req is fixed to "onIceCandidate" by
 * the constructor. Callers fill the nested builder with a user id and the candidate's three
 * strings, and build() copies them onto a fresh request.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class IceCandidateRequest implements IRequestModel {
    private static final String TAG = IceCandidateRequest.class.getCanonicalName();
    private String req;
    private String userId;
    /**
     * Holds the candidate string, its media id and its media line index, all kept as strings.
     */
    private Offer candidate;

    public IceCandidateRequest() {
        req = "onIceCandidate";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setCandidate(Offer candidate) {
        this.candidate = candidate;
    }

    /**
     * Its three fields are set only by the constructor, and no method here changes them
     * afterwards.
     */
    private static class Offer {
        private String candidate;
        private String sdpMid;
        private String sdpMLineIndex;

        public Offer(String candidate, String sdpMid, String sdpMLineIndex) {
            this.candidate = candidate;
            this.sdpMid = sdpMid;
            this.sdpMLineIndex = sdpMLineIndex;
        }
    }

    public static class IceCandidateRequestModelBuilder {
        public String userID;
        public Offer objOffer;

        public static IceCandidateRequestModelBuilder iceCandidateRequestModelBuilder() {
            return new IceCandidateRequestModelBuilder();
        }

        public IceCandidateRequestModelBuilder withUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public IceCandidateRequestModelBuilder withCandidate(String candidate, String sdpMid, String sdpMLineIndex) {

            // Each call replaces any earlier candidate, and sdpMLineIndex stays a string rather
            // than a number.
            objOffer = new Offer(candidate, sdpMid, sdpMLineIndex);
            return this;
        }

        /**
         * Fields never set stay null on the request. Each call yields a new request, but all
         * requests from one builder share the same Offer object.
         */
        public IceCandidateRequest build() {
            IceCandidateRequest iceCandidateRequest = new IceCandidateRequest();
            iceCandidateRequest.setCandidate(objOffer);
            iceCandidateRequest.setUserId(userID);
            LogUtil.debugLog(TAG, "Exit build() returned: " + iceCandidateRequest);
            return iceCandidateRequest;
        }
    }
}
