/*
 * Builds a "leaveRoomWithoutJoin" request that carries only a user id. The builder has a private
 * constructor and is obtained through createLeaveRoomWithoutJoinRequestModel; it stores the id,
 * and build() copies it onto a new request.
 */
package com.elnelio.android.network.models.request;

public class LeaveRoomWithoutJoinRequest implements IRequestModel {
    private String req;
    private String userId;

    public LeaveRoomWithoutJoinRequest() {
        req = "leaveRoomWithoutJoin";
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public static class LeaveRoomWithoutJoinRequestBuilder {
        /**
         * Package-private, so code in this package can assign it without the chained setter.
         */
        String userId;

        private LeaveRoomWithoutJoinRequestBuilder() {
        }

        public static LeaveRoomWithoutJoinRequestBuilder createLeaveRoomWithoutJoinRequestModel() {
            return new LeaveRoomWithoutJoinRequestBuilder();
        }

        public LeaveRoomWithoutJoinRequestBuilder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * A null id is passed through unchanged, because no check is made.
         */
        public LeaveRoomWithoutJoinRequest build() {
            LeaveRoomWithoutJoinRequest requestModel = new LeaveRoomWithoutJoinRequest();
            requestModel.setUserId(userId);
            return requestModel;
        }
    }
}
