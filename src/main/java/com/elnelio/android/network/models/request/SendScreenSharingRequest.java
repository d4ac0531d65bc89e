/*
 * Builds a media change offer for screen sharing that holds a user id and a share flag, with req
 * fixed at "mediaChangeOffer". The builder's build() copies only the user id and the flag into a
 * new model. android_screen_share keeps its preset string unless setSdpOffer is called on the
 * model itself.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class SendScreenSharingRequest implements IRequestModel {

  private static final String TAG = SendScreenSharingRequest.class.getCanonicalName();
  private String req = "mediaChangeOffer";
  private String userId;
  /**
   * Starts as this literal, and only the model's setSdpOffer replaces it.
   */
  private String android_screen_share = "android_screen_share";
  private boolean share_scr;

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setSdpOffer(String android_screen_share) {
    this.android_screen_share = android_screen_share;
  }

  public void setShare_scr(boolean share_scr) {
    this.share_scr = share_scr;
  }

  /**
   * Has no private constructor, so it can be made with new as well as through the static factory.
   */
  public static class SendScreenSharingRequestModelBuilder {

    String userID;
    boolean shareScreen;
    String sdpOffer;

    public SendScreenSharingRequestModelBuilder withUserID(String userID) {
      this.userID = userID;
      return this;
    }

    public SendScreenSharingRequestModelBuilder withShareScreen(boolean shareScreen) {
      this.shareScreen = shareScreen;
      return this;
    }

    public static SendScreenSharingRequestModelBuilder sendScreenSharingRequestModelBuilder() {
      return new SendScreenSharingRequestModelBuilder();
    }

    /**
     * shareScreen is false unless withShareScreen(true) was called, and userID is null unless
     * withUserID was called.
     */
    public SendScreenSharingRequest build() {
      SendScreenSharingRequest sendScreenSharingRequest = new SendScreenSharingRequest();
      sendScreenSharingRequest.setUserId(userID);
      sendScreenSharingRequest.setShare_scr(shareScreen);
      LogUtil.debugLog(TAG, "Exit build() returned: " + sendScreenSharingRequest);
      return sendScreenSharingRequest;
    }
  }
}
