/*
 * Describes one drawing stroke or annotation on a shared screen: a path of coordinates, the
 * author's user id, an event name, colour, stroke width, text and font size. It serves as an
 * IAnnotationData source. Two getters rewrite their field on read: getEvent turns short event
 * names into full event names, and getStrokeWidth replaces a zero width with 2. Repeated reads are
 * stable, because the rewritten value is stored back.
 */
package com.elnelio.android.network.models.response;

import com.elnelio.android.network.models.IAnnotationData;
import com.elnelio.android.network.models.request.CoordinateData;
import com.elnelio.android.ui.utils.AnnotateEvents;

import java.util.List;

/**
 * A object class represents Annotation Details for Annotation Request
 * */

public class AnnotateDrawResponseModel implements IResponseModel, IAnnotationData {

    private String rsp ;

    private List<CoordinateData> path;

    private String userId;

    private String event; // draw, erase, stop, start, text

    private boolean showSpot;

    private String annotationid;

    /**
     * Default used when no colour is supplied. The six-argument constructor always overwrites it,
     * even with null.
     */
    private String color = "#00D504";

    private int strokeWidth;

    private String text;

    private int fontSize;

    @Override
    public String getRsp() {
        return rsp;
    }
    @Override
    public List<CoordinateData> getPath() {
        return path;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * Turns a short event name into its full form and stores the result, so later calls return it
     * unchanged. For example, "draw" becomes "annotate_draw" and "erase" becomes "annotate_erase".
     * "highlighter" and "text" take their values from AnnotateEvents. Any other value passes
     * through as it is. The event must be non-null, because equals is called on it.
     */
    @Override
    public String getEvent() {
        if(event.equals("draw")){
            event = "annotate_draw";
        }
        if (event.equals("erase")){
            event = "annotate_erase";
        }if(event.equals("highlighter")){
            event = AnnotateEvents.ANNOTATE_HIGHLIGHTER.getAnnotateEvent();
        }if (event.equals("text")){
            event = AnnotateEvents.ANNOTATE_TEXT.getAnnotateEvent();
        }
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
     * A width of 0, which is also the value when the width was never set, becomes 2 and is stored.
     * Any other value, negative ones included, is returned unchanged.
     */
    @Override
    public int getStrokeWidth() {
        if (strokeWidth==0){
            strokeWidth = 2;
        }
        return strokeWidth;
    }

    @Override
    public String getText() {
        return text;
    }

    @Override
    public int getFontSize() {
        return fontSize;
    }

    /**
     * Has the same effect as setUserId and is the IAnnotationData way to re-attribute a stroke to
     * another user.
     */
    @Override
    public void updateUserId(String user_id) {
        userId = user_id;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public void setPath(List<CoordinateData> path) {
        this.path = path;
    }

    public void setUserId(String user_id) {
        this.userId = user_id;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    public void setShowSpot(boolean showSpot) {
        this.showSpot = showSpot;
    }

    /**
     * strokeWidth, text and fontSize keep their defaults here. A model built this way therefore
     * reports a stroke width of 2 and a font size of 0.
     */
    public AnnotateDrawResponseModel(List<CoordinateData> path, String user_id, String event, boolean showSpot, String color, String annotationid) {
        this.path = path;
        this.userId = user_id;
        this.event = event;
        this.showSpot = showSpot;
        this.color = color;
        this.annotationid = annotationid;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setAnnotationid(String annotationid) {
        this.annotationid = annotationid;
    }


}
