/*
 * Annotation request with a fixed req that carries a user id, an event and a flag that enables
 * participants' rights. Callers get the nested builder from its static factory. setUserId,
 * setEvent and enableParticipantsRights can be chained in any order, and build copies all three
 * into a new request.
 */
package com.elnelio.android.network.models.request;

public class AnnotateParticipantsRightsRequest  implements IRequestModel {
    private String req = "annotate";
    private String userId;
    private String event;
    /**
     * This is false unless enableParticipantsRights(true) reached it, because boolean fields
     * default to false.
     */
    private boolean enable;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setEnableParticipantsRights(boolean enable) {
        this.enable = enable;
    }

    public static class AnnotateParticipantsRightsRequestBuilder{
        String userId;
        String event;
        boolean enable;

        private AnnotateParticipantsRightsRequestBuilder() {
        }

        public static AnnotateParticipantsRightsRequestBuilder createAnnotateParticipantsRightsRequestModel() {
            return new AnnotateParticipantsRightsRequestBuilder();
        }

        public AnnotateParticipantsRightsRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AnnotateParticipantsRightsRequestBuilder setEvent(String event) {
            this.event = event;
            return this;
        }

        public AnnotateParticipantsRightsRequestBuilder enableParticipantsRights(boolean enable) {
            this.enable = enable;
            return this;
        }

        /**
         * Builder setters that were skipped leave null strings and a false flag in the built
         * request.
         */
        public AnnotateParticipantsRightsRequest build() {
            AnnotateParticipantsRightsRequest mModel = new AnnotateParticipantsRightsRequest();
            mModel.setUserId(userId);
            mModel.setEvent(event);
            mModel.setEnableParticipantsRights(enable);
            return mModel;
        }
    }
}
