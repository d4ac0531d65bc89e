/*
 * Models a stop-sharing request for a user in a named room, with req fixed at "stop_sharing". The
 * builder's shareType becomes the model's post_action, and build() copies it along with the user
 * id and room name.
 */
package com.elnelio.android.network.models.request;

public class StopPresentationSharingReqModel implements IRequestModel {

  private String userId;
  /**
   * Has no getter. It is filled only through setPost_action, which build() feeds from shareType.
   */
  private String post_action;
  private String req = "stop_sharing";
  private String roomName;

  public String getRoomName() {
    return roomName;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public void setPost_action(String post_action) {
    this.post_action = post_action;
  }

  public static class StopPresentationRequestBuilder {

    private String userId;
    private String shareType;
    private String roomName;

    /**
     * The private constructor means the builder is only obtained through its static factory.
     */
    private StopPresentationRequestBuilder() {
    }

    public static StopPresentationRequestBuilder createstopScreenshareBuilder() {
      return new StopPresentationRequestBuilder();
    }

    public StopPresentationRequestBuilder withUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public StopPresentationRequestBuilder withShareType(String shareType) {
      this.shareType = shareType;
      return this;
    }

    public StopPresentationRequestBuilder withRoomName(String roomName) {
      this.roomName = roomName;
      return this;
    }

    /**
     * Any value never passed to the builder reaches the model as null.
     */
    public StopPresentationSharingReqModel build() {
      StopPresentationSharingReqModel model = new StopPresentationSharingReqModel();
      model.setUserId(userId);
      model.setPost_action(shareType);
      model.setRoomName(roomName);
      return model;
    }
  }
}
