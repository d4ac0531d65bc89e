/*
 * Forms a "pin" request with a user id, a pinParticipantUserId and a room name. req is final and
 * set in the constructor. The other three fields are plain getter/setter pairs with no builder and
 * no null checks.
 */
package com.elnelio.android.network.models.request;

public class PinCandidateRequest implements IRequestModel {
    private final String req;
    private String userId;
    private String pinParticipantUserId;
    private String roomName;

    public PinCandidateRequest() {
        req = "pin";
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getPinParticipantUserId() {
        return pinParticipantUserId;
    }

    public void setPinParticipantUserId(String pinParticipantUserId) {
        this.pinParticipantUserId = pinParticipantUserId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }
}
