/*
 * Holds an unpin request made up of the requesting user's id, the id of the participant to unpin
 * and the room name, with req fixed at "unPin". It has no builder, so every value is set through
 * its setters.
 */
package com.elnelio.android.network.models.request;

public class UnPinCandidateRequest {

  private String userId;
  private String unPinParticipantUserId;
  private String roomName;
  /**
   * Declared final with no setter, so every instance reports "unPin".
   */
  private final String req = "unPin";

  public String getUserId() {
    return userId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public String getUnPinParticipantUserId() {
    return unPinParticipantUserId;
  }

  public void setUnPinParticipantUserId(String unPinParticipantUserId) {
    this.unPinParticipantUserId = unPinParticipantUserId;
  }

  public String getRoomName() {
    return roomName;
  }

  public void setRoomName(String roomName) {
    this.roomName = roomName;
  }

}
