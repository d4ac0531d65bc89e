/*
 * Annotation request that carries an event, a user id and the shared screen's width and height,
 * under a fixed req. Callers fill the nested builder from its static factory and call build, which
 * maps the builder's fields onto the model's setters. The model has no getters, so this class only
 * sets its values and never reads them.
 */
package com.elnelio.android.network.models.request;

public class AnnotateStartStopRequestModel implements IRequestModel {
    private final String req = "annotate";
    private String event;
    private String userId;
    private int shared_screen_width;
    private int shared_screen_height;

    public AnnotateStartStopRequestModel() {
    }

    /**
     * The setter name uses lowercase "id" while the field is userId; build calls it with the
     * builder's userid.
     */
    public void setUserid(String userId) {
        this.userId = userId;
    }

    public void setShared_screen_width(int shared_screen_width) {
        this.shared_screen_width = shared_screen_width;
    }

    /**
     * build uses this setter, setShare_screen_height, to fill shared_screen_height.
     */
    public void setShare_screen_height(int shared_screen_height) {
        this.shared_screen_height = shared_screen_height;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public static class AnnotateStartStopRequestBuilder {
        String userid;
        int shared_screen_width;
        int shared_screen_height;
        String event;

        private AnnotateStartStopRequestBuilder() {
        }

        public static AnnotateStartStopRequestBuilder createAnnotateStartStopRequestModel() {
            return new AnnotateStartStopRequestBuilder();
        }

        public AnnotateStartStopRequestBuilder setUserId(String userid) {
            this.userid = userid;
            return this;
        }

        public AnnotateStartStopRequestBuilder setSharedScreenWidth(int shared_screen_width) {
            this.shared_screen_width = shared_screen_width;
            return this;
        }

        public AnnotateStartStopRequestBuilder setSharedScreenHeight(int shared_screen_height) {
            this.shared_screen_height = shared_screen_height;
            return this;
        }

        public AnnotateStartStopRequestBuilder setEvent(String event) {
            this.event = event;
            return this;
        }

        /**
         * Width and height default to 0 if their setters were skipped. For example, a build with
         * only setEvent yields a 0 by 0 screen and a null user id.
         */
        public AnnotateStartStopRequestModel build() {
            AnnotateStartStopRequestModel mModel = new AnnotateStartStopRequestModel();
            mModel.setUserid(userid);
            mModel.setShared_screen_width(shared_screen_width);
            mModel.setShare_screen_height(shared_screen_height);
            mModel.setEvent(event);
            return mModel;
        }
    }
}
