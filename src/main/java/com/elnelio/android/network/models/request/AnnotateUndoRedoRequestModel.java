/*
 * Annotation request that identifies one annotation by id, together with the acting user and an
 * event, under a fixed req. The nested builder, created through its static factory, gathers these
 * three strings. build writes them into a new model in one step.
 */
package com.elnelio.android.network.models.request;

public class AnnotateUndoRedoRequestModel implements IRequestModel {
    /**
     * This field is not final, but no method here changes it after initialization.
     */
    private String req = "annotate";
    private String event;
    private String annotationid;
    private String userId;


    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setAnnotationId(String annotationId) {
        this.annotationid = annotationId;
    }

    public static class AnnotateUndoRedoRequestBuilder {
        String event;
        String userId;
        String annotationid;

        private AnnotateUndoRedoRequestBuilder() {
        }

        public static AnnotateUndoRedoRequestBuilder createAnnotateUndoRedoRequestModel() {
            return new AnnotateUndoRedoRequestBuilder();
        }

        public AnnotateUndoRedoRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AnnotateUndoRedoRequestBuilder setEvent(String event) {
            this.event = event;
            return this;
        }

        public AnnotateUndoRedoRequestBuilder setAnnotationId(String annotationId) {
            this.annotationid = annotationId;
            return this;
        }

        /**
         * A skipped setter leaves that field null; annotationid passes through setAnnotationId on
         * both the builder and the model.
         */
        public AnnotateUndoRedoRequestModel build() {
            AnnotateUndoRedoRequestModel mModel = new AnnotateUndoRedoRequestModel();
            mModel.setUserId(userId);
            mModel.setEvent(event);
            mModel.setAnnotationId(annotationid);
            return mModel;
        }
    }
}
