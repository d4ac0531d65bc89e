/*
 * Carries one annotation stroke for sending: a list of coordinates, the user, tool, colour,
 * annotation id and a show-spot flag, exposed read-only through ISendAllAnnotationData. Callers
 * fill the nested builder, and build() copies each stored value into a new model through the
 * model's own setters. Any value the builder never received stays null, and showSpot stays false.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.network.models.ISendAllAnnotationData;

import java.util.List;

public class SendAllAnnotationRequestModel implements IRequestModel, ISendAllAnnotationData {

  /**
   * Stays null until setPath runs. Only the list reference is stored, so later changes to the
   * caller's list are seen through getPath().
   */
  private List<CoordinateData> path = null;
  private String userId;
  private String tool;
  private boolean showSpot;
  private String color;
  private String annotationid;

  public void setPath(List<CoordinateData> path) {
    this.path = path;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setTool(String tool) {
    this.tool = tool;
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
  public String getTool() {
    return tool;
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
   * Collects the same six values as the model and produces the model only in build().
   */
  public static class SendAllAnnotationRequestBuilder {


    List<CoordinateData> path = null;
    String userId;
    String tool;
    boolean showSpot;
    String color;
    String annotationid;

    /**
     * The private constructor means the builder can only be obtained through
     * createSendAllAnnotationRequestModel().
     */
    private SendAllAnnotationRequestBuilder() {
    }

    public static SendAllAnnotationRequestBuilder createSendAllAnnotationRequestModel() {
      return new SendAllAnnotationRequestBuilder();
    }


    public SendAllAnnotationRequestBuilder setPath(List<CoordinateData> path) {
      this.path = path;
      return this;
    }

    public SendAllAnnotationRequestBuilder setUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public SendAllAnnotationRequestBuilder setTool(String tool) {
      this.tool = tool;
      return this;
    }

    /**
     * Named shouldShowSpot, but it fills the value that build() passes to the model's setShowSpot.
     */
    public SendAllAnnotationRequestBuilder shouldShowSpot(boolean showSpot) {
      this.showSpot = showSpot;
      return this;
    }

    public SendAllAnnotationRequestBuilder setColorCode(String color) {
      this.color = color;
      return this;
    }

    public SendAllAnnotationRequestBuilder setAnnotationId(String annotationid) {
      this.annotationid = annotationid;
      return this;
    }

    /**
     * Each call makes a fresh model, so one builder can produce several models holding the same
     * values.
     */
    public SendAllAnnotationRequestModel build() {
      SendAllAnnotationRequestModel sendAllAnnotationRequestModel = new SendAllAnnotationRequestModel();
      sendAllAnnotationRequestModel.setPath(path);
      sendAllAnnotationRequestModel.setUserId(userId);
      sendAllAnnotationRequestModel.setTool(tool);
      sendAllAnnotationRequestModel.setShowSpot(showSpot);
      sendAllAnnotationRequestModel.setColor(color);
      sendAllAnnotationRequestModel.setAnnotationid(annotationid);
      return sendAllAnnotationRequestModel;
    }
  }

}
