/*
 * Carries the start or stop of an annotation session: a response tag, the user id, the event, and
 * the shared screen's width and height as floats. Setters take int values, which Java widens to
 * float.
 */
package com.elnelio.android.network.models.response;

/**
 * A model class represents AnnotateStartStopResponseModel
 * */
public class AnnotateStartStopResponseModel implements IResponseModel {

    private String rsp ;

    private String userId;

    /**
     * Width and height are floats, but their setters accept only whole numbers. Fractional values
     * can arrive only through means other than these setters.
     */
    private float shared_screen_width ;

    private float shared_screen_height ;

    private String event ;


    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    /**
     * Both getUserid and setUserid act on the userId field.
     */
    public String getUserid() {
        return userId;
    }

    public void setUserid(String user_id) {
        this.userId = user_id;
    }

    public float getShared_screen_width() {
        return shared_screen_width;
    }

    public void setShared_screen_width(int shared_screen_width) {
        this.shared_screen_width = shared_screen_width;
    }

    /**
     * The getter and setter name uses "share_screen_height", but they read and write
     * shared_screen_height.
     */
    public float getShare_screen_height() {
        return shared_screen_height;
    }

    public void setShare_screen_height(int share_screen_height) {
        this.shared_screen_height = share_screen_height;
    }

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }

    /**
     * Lists every field, so it can be used for logging the whole message.
     */
    @Override
    public String toString() {
        return "AnnotateStartStopResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", userId='" + userId + '\'' +
                ", shared_screen_width=" + shared_screen_width +
                ", shared_screen_height=" + shared_screen_height +
                ", event='" + event + '\'' +
                '}';
    }
}
