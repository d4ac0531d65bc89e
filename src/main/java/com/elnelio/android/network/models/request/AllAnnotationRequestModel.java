/*
 * Request payload that carries a user id and a list of path strings, with fixed req and event
 * values. Callers get the builder from its static factory, chain setUserId and
 * setAllAnnotationData, then call build, which copies both values into a new model.
 */
package com.elnelio.android.network.models.request;

import java.util.List;

public class AllAnnotationRequestModel implements IRequestModel {
    /**
     * Both constants are final and set at construction, so every instance carries the same req and
     * event.
     */
    private final String req = "annotate";
    private final String event = "annotate_alldrawing";
    String userId;
    private List<String> path;

    public AllAnnotationRequestModel() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<String> getPath() {
        return path;
    }

    public void setAllAnnotationRequestModels(List<String> allAnnotationRequestModels) {
        this.path = allAnnotationRequestModels;
    }

    public static class AllAnnotationRequestBuilder {
        String userId;
        private List<String> sendAllAnnotationRequestModels;

        private AllAnnotationRequestBuilder() {
        }

        public static AllAnnotationRequestBuilder createAllAnnotationRequestModel() {
            return new AllAnnotationRequestBuilder();
        }

        public AllAnnotationRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AllAnnotationRequestBuilder setAllAnnotationData(List<String> allAnnotationData) {
            this.sendAllAnnotationRequestModels = allAnnotationData;
            return this;
        }

        /**
         * Unset builder fields pass through as null, and build hands over the list reference
         * without copying it.
         */
        public AllAnnotationRequestModel build() {
            AllAnnotationRequestModel mModel = new AllAnnotationRequestModel();
            mModel.setAllAnnotationRequestModels(sendAllAnnotationRequestModels);
            mModel.setUserId(userId);
            return mModel;
        }
    }
}
