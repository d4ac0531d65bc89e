/*
 * Annotation request with a fixed req plus a user id and event supplied by the caller. The builder
 * from the static factory gathers both strings, and build copies them into a new model; either one
 * stays null if its setter was skipped.
 */
package com.elnelio.android.network.models.request;

public class AnnotateClearRequestModel implements IRequestModel {
    private String req = "annotate";
    private String userId;
    private String event;

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public static class AnnotateClearRequestBuilder {
        String userId;
        String event;

        private AnnotateClearRequestBuilder() {
        }

        public static AnnotateClearRequestBuilder createAnnotateClearRequestModel() {
            return new AnnotateClearRequestBuilder();
        }

        public AnnotateClearRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AnnotateClearRequestBuilder setEvent(String event) {
            this.event = event;
            return this;
        }

        /**
         * Each call returns a separate model, so one builder can produce several requests with the
         * same values.
         */
        public AnnotateClearRequestModel build() {
            AnnotateClearRequestModel mModel = new AnnotateClearRequestModel();
            mModel.setUserId(userId);
            mModel.setEvent(event);
            return mModel;
        }
    }
}
