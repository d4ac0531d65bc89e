/*
 * Builds a "lowerAll" request carrying a room name and a list of user ids; the builder holds both,
 * and build() hands them to a fresh request.
 */
package com.elnelio.android.network.models.request;

import java.util.List;

public class LowerHandRequest implements IRequestModel {
    private String req;
    private String roomName;
    /**
     * The list is stored by reference rather than copied, so changes the caller makes to it after
     * building show up in the request. Null and empty lists are accepted without checks.
     */
    private List<String> userId;

    public LowerHandRequest() {
        req = "lowerAll";
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUserId(List<String> userId) {
        this.userId = userId;
    }

    public static class LowerHandRequestBuilder {
        String roomName;
        List<String> userId;

        private LowerHandRequestBuilder() {
        }

        public static LowerHandRequestBuilder createLowerHandRequestModel() {
            return new LowerHandRequestBuilder();
        }

        public LowerHandRequestBuilder setRoomName(String roomName) {
            this.roomName = roomName;
            return this;
        }

        public LowerHandRequestBuilder setUserId(List<String> userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Each call makes a new request, but all requests built from one builder share the same
         * list object.
         */
        public LowerHandRequest build() {
            LowerHandRequest requestModel = new LowerHandRequest();
            requestModel.setRoomName(roomName);
            requestModel.setUserId(userId);
            return requestModel;
        }
    }
}
