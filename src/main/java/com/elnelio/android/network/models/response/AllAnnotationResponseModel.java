/*
 * Carries an annotation message as a response tag, a user id, an event and a list of strings, with
 * getters and setters under names that differ from the fields.
 */
package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * A model class represents AllAnnotationResponseModel
 * */

public class AllAnnotationResponseModel implements IResponseModel {

    private String rsp ;

    private String userId;

    private String event;

    private List<String> path;

    /**
     * getUser_id and setUser_id read and write the userId field.
     */
    public String getUser_id() {
        return userId;
    }

    public void setUser_id(String user_id) {
        this.userId = user_id;
    }

    /**
     * Returns the path field, a list of plain strings rather than parsed annotation objects.
     */
    public List<String> getAllAnnotationModelList() {
        return path;
    }

    public void setAllAnnotationModelList(List<String> allannotationModelResponseArrayList) {
        this.path = allannotationModelResponseArrayList;
    }

    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }
}
