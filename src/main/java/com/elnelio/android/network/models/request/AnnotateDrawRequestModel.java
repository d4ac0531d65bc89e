/*
 * Request payload for one drawn annotation: owner, event, spot flag, color, id, stroke width and
 * path points, under a fixed req value. It also implements IAnnotationData, so the same object can
 * be read back through that interface. Values reach it through the nested builder, whose build
 * copies every collected field into a fresh model.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.network.models.IAnnotationData;

import java.util.List;

public class AnnotateDrawRequestModel implements IRequestModel, IAnnotationData {
    private final String req = "annotate";
    private String userId;
    private String event;
    private boolean showSpot;
    /**
     * This default color only lasts for direct construction; build always calls setColor, so a
     * builder without setColorCode writes null over it.
     */
    private String color = "#00D504";
    private String annotationid;
    private int strokeWidth;
    private List<CoordinateData> path;

    public AnnotateDrawRequestModel() {
    }

    public void setPath(List<CoordinateData> path) {
        this.path = path;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setShowSpot(boolean showSpot) {
        this.showSpot = showSpot;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAnnotationid(String annotationid) {
        this.annotationid = annotationid;
    }

    @Override
    public List<CoordinateData> getPath() {
        return path;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getEvent() {
        return event;
    }

    @Override
    public boolean isShowSpot() {
        return showSpot;
    }

    @Override
    public String getColor() {
        return color;
    }

    @Override
    public String getAnnotationid() {
        return annotationid;
    }

    /**
     * This interface mutator writes the same field as setUserId, which lets holders of
     * IAnnotationData reassign the owner.
     */
    @Override
    public void updateUserId(String userId) {
        this.userId = userId;
    }

    @Override
    public int getStrokeWidth() {
        // Zero is treated as unset, so the first read stores 2 and returns it. For example, a
        // builder without withStrokWidth gives 0, and this getter then returns 2. Negative widths
        // pass through unchanged.
        if(strokeWidth == 0)
            strokeWidth = 2;
        return strokeWidth;
    }
    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    /**
     * Drawings carry no text, so the font size is always 0 and getText always returns null.
     */
    @Override
    public int getFontSize() {
        return 0;
    }

    @Override
    public String getText() {
        return null;
    }

    public static class AnnotateDrawRequestBuilder {
        String userId;
        String event;
        boolean showSpot;
        String color;
        String annotationid;
        List<CoordinateData> path;
        /**
         * This stays 0 unless withStrokWidth is called, and the model's getter later turns 0 into
         * 2.
         */
        int strokeWidth;

        private AnnotateDrawRequestBuilder() {
        }

        public static AnnotateDrawRequestBuilder createAnnotateDrawRequestModel() {
            return new AnnotateDrawRequestBuilder();
        }

        public AnnotateDrawRequestBuilder setPath(List<CoordinateData> path) {
            this.path = path;
            return this;
        }

        public AnnotateDrawRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public AnnotateDrawRequestBuilder setEvent(String event) {
            this.event = event;
            return this;
        }

        public AnnotateDrawRequestBuilder shouldShowSpot(boolean showSpot) {
            this.showSpot = showSpot;
            return this;
        }

        public AnnotateDrawRequestBuilder setColorCode(String color) {
            this.color = color;
            return this;
        }

        public AnnotateDrawRequestBuilder setAnnotationId(String annotationid) {
            this.annotationid = annotationid;
            return this;
        }

        public AnnotateDrawRequestBuilder withStrokWidth(int strokeWidth) {
            this.strokeWidth = strokeWidth;
            return this;
        }

        /**
         * All seven builder values are copied, defaults included: false for showSpot, 0 for
         * strokeWidth, and null for the strings and path. The path list is shared by reference.
         */
        public AnnotateDrawRequestModel build() {
            AnnotateDrawRequestModel mModel = new AnnotateDrawRequestModel();
            mModel.setPath(path);
            mModel.setUserId(userId);
            mModel.setEvent(event);
            mModel.setShowSpot(showSpot);
            mModel.setColor(color);
            mModel.setAnnotationid(annotationid);
            mModel.setStrokeWidth(strokeWidth);
            return mModel;
        }
    }
}
