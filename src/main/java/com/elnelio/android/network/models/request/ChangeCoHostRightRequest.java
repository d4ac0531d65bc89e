/*
 * Request naming a room, a co-host id and an int state, with req fixed to "changeCoHostRight". It
 * has setters only and no annotations, so serialization by reflection uses the Java field names.
 * The builder is created through createChangeCoHostRightRequestModel and chains its setters; build
 * copies all three values in, and an unset state stays 0.
 */
package com.elnelio.android.network.models.request;

public class ChangeCoHostRightRequest implements IRequestModel {

    private String roomName;
    private String coHostId;
    private int state;

    /**
     * No setter and no builder step writes this field, so every instance carries this value.
     */
    private String req="changeCoHostRight";

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setCoHostId(String coHostId) {
        this.coHostId = coHostId;
    }

    public void setState(int state) {
        this.state = state;
    }

    public static class ChangeCoHostRightRequestBuilder {
        String roomName;
        String coHostId;
        int state;

        private ChangeCoHostRightRequestBuilder() {
        }

        public static ChangeCoHostRightRequestBuilder createChangeCoHostRightRequestModel() {
            return new ChangeCoHostRightRequestBuilder();
        }

        public ChangeCoHostRightRequestBuilder setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public ChangeCoHostRightRequestBuilder setCoHostId(String coHostId) {
            this.coHostId = coHostId;
            return this;
        }

        public ChangeCoHostRightRequestBuilder setState(int state) {
            this.state = state;
            return this;
        }

        public ChangeCoHostRightRequest build() {
            ChangeCoHostRightRequest changeCoHostRightRequest = new ChangeCoHostRightRequest();
            changeCoHostRightRequest.setRoomName(roomName);
            changeCoHostRightRequest.setCoHostId(coHostId);
            changeCoHostRightRequest.setState(state);
            return changeCoHostRightRequest;
        }
    }
}
