/*
 * Request with the fixed type raiseHand that carries a room name, a user id and a boolean status.
 * It is assembled through the nested builder, whose private constructor forces creation through
 * createRaiseHandRequestModel.
 */
package com.elnelio.android.network.models.request;

public class RaiseHandRequest implements IRequestModel {

    private String req = "raiseHand";
    private String roomName;
    private String userId;
    /**
     * Primitive, so a builder that never calls setStatus sends false.
     */
    private boolean status;

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public static class RaiseHandRequestBuilder {
        String roomName;
        String userId;
        boolean status;

        private RaiseHandRequestBuilder() {
        }

        public static RaiseHandRequestBuilder createRaiseHandRequestModel() {
            return new RaiseHandRequestBuilder();
        }

        /**
         * The builder's setters share their names with the outer class's setters but return the
         * builder for chaining instead of void.
         */
        public RaiseHandRequestBuilder setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public RaiseHandRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public RaiseHandRequestBuilder setStatus(boolean status) {
            this.status = status;
            return this;
        }

        /**
         * Copies all three values on every call, so nulls left in the builder pass straight
         * through to the request.
         */
        public RaiseHandRequest build() {
            RaiseHandRequest model = new RaiseHandRequest();
            model.setRoomName(roomName);
            model.setUserId(userId);
            model.setStatus(status);
            return model;
        }
    }
}
