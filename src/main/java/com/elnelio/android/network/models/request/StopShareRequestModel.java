/*
 * Models a stop-sharing request holding a user id and a post_action, with req fixed at
 * "stop_sharing". The builder's shareType is what build() places in post_action.
 */
package com.elnelio.android.network.models.request;

public class StopShareRequestModel implements IRequestModel {

  private String userId;
  private String post_action;
  /**
   * Uses the same req string as StopPresentationSharingReqModel. This model has no room name.
   */
  private String req = "stop_sharing";

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUserId() {
    return userId;
  }

  public void setPost_action(String post_action) {
    this.post_action = post_action;
  }

  public static class StopScreenShareRequestBuilder {

    private String userId;
    private String shareType;

    /**
     * The private constructor means the builder is only obtained through
     * createstopScreenshareBuilder().
     */
    private StopScreenShareRequestBuilder() {
    }

    public static StopScreenShareRequestBuilder createstopScreenshareBuilder() {
      return new StopScreenShareRequestBuilder();
    }

    public StopScreenShareRequestBuilder withUserId(String userId) {
      this.userId = userId;
      return this;
    }

    public StopScreenShareRequestBuilder withShareType(String shareType) {
      this.shareType = shareType;
      return this;
    }

    /**
     * shareType is passed to setPost_action, and it stays null if withShareType was never called.
     */
    public StopShareRequestModel build() {
      StopShareRequestModel stopScreenShareRequestModel = new StopShareRequestModel();
      stopScreenShareRequestModel.setUserId(userId);
      stopScreenShareRequestModel.setPost_action(shareType);
      return stopScreenShareRequestModel;
    }
  }
}
