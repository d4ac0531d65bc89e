/*
 * Produces a leave-room request that carries a message and a req string chosen by whether other
 * users remain. The builder stores the message and the flag, and build() sets msge from the
 * message and switches req from "leaveMeetingRoom" to "lastUsr" when the flag is false. Entry and
 * exit of build() are logged at debug level.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class SendLeaveRoomRequest implements IRequestModel {

  private static final String TAG = SendLeaveRoomRequest.class.getCanonicalName();
  private String msge;
  /**
   * Has no setter, so only build() can change it.
   */
  private String req = "leaveMeetingRoom";

  public String getMsge() {
    return msge;
  }

  public void setMsge(final String msge) {
    this.msge = msge;
  }

  public static final class LeaveRoomRequestModelBuilder {
    /**
     * Copied into the model's msge by build().
     */
    private String message;
    //This attribute is used to determine whether this model applies for other user left meeting or not
    private boolean moreUserAvailable;

    public static LeaveRoomRequestModelBuilder getLeaveRoomRequestModelBuilder() {
      return new LeaveRoomRequestModelBuilder();
    }

    public LeaveRoomRequestModelBuilder withMessage(String message) {
      this.message = message;
      return this;
    }

    public SendLeaveRoomRequest build() {
      LogUtil.debugLog(TAG, "Enter build()");
      SendLeaveRoomRequest sendLeaveRoomRequest = new SendLeaveRoomRequest();
      // With the flag at its default of false, req becomes "lastUsr". After
      // setMoreUserAvailable(true), req keeps "leaveMeetingRoom".
      if (!moreUserAvailable) {
        sendLeaveRoomRequest.req = "lastUsr";
      }
      // Stays null if withMessage was never called.
      sendLeaveRoomRequest.setMsge(message);
      LogUtil.debugLog(TAG, "Exit build() returned: " + sendLeaveRoomRequest);
      return sendLeaveRoomRequest;
    }

    public LeaveRoomRequestModelBuilder setMoreUserAvailable(final boolean moreUserAvailable) {
      this.moreUserAvailable = moreUserAvailable;
      return this;
    }
  }
}
