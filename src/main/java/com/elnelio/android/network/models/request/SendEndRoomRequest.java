/*
 * Produces an end-meeting request whose req string depends on whether other users remain in the
 * room. build() creates the model with req set to "endMeeting" and replaces it with "lastUsr"
 * unless setMoreUserAvailable(true) was called first. Entry and exit of build() are logged at
 * debug level.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class SendEndRoomRequest implements IRequestModel {

  private static final String TAG = SendEndRoomRequest.class.getCanonicalName();
  /**
   * Has no setter, so only the nested builder's build() can change it.
   */
  private String req = "endMeeting";

  public static final class EndRoomRequestModelBuilder {
    //This attribute is used to determine whether this model applies for other user left meeting or not
    boolean moreUserAvailable;

    public static EndRoomRequestModelBuilder getEndRoomRequestModelBuilder() {
      return new EndRoomRequestModelBuilder();
    }

    public SendEndRoomRequest build() {
      LogUtil.debugLog(TAG, "Enter build()");
      SendEndRoomRequest sendEndRoomRequest = new SendEndRoomRequest();
      // moreUserAvailable defaults to false, so a builder used without setMoreUserAvailable(true)
      // always yields "lastUsr".
      if (!moreUserAvailable) {
        sendEndRoomRequest.req = "lastUsr";
      }
      LogUtil.debugLog(TAG, "Exit build() returned: " + sendEndRoomRequest);
      return sendEndRoomRequest;
    }

    public EndRoomRequestModelBuilder setMoreUserAvailable(final boolean moreUserAvailable) {
      this.moreUserAvailable = moreUserAvailable;
      return this;
    }
  }
}
