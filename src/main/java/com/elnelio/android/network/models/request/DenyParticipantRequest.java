/*
 * Request model that carries the joinMeetingDeny request name and the list of user ids to deny.
 * There are no getters, so its fields are read only by whatever serializes the object. The
 * builder's build() hands the caller's list straight to setUserIds without copying it.
 */
package com.elnelio.android.network.models.request;

import java.util.ArrayList;

public class DenyParticipantRequest implements IRequestModel {

    /**
     * Fixed at joinMeetingDeny with no setter, so every instance carries that value.
     */
    private String req = "joinMeetingDeny";
    private ArrayList<String> userIds;


    public void setUserIds(ArrayList<String> userIds) {
        this.userIds = userIds;
    }

    public static class DenyParticipantRequestBuilder {
        ArrayList<String> userIds;
        boolean status;

        private DenyParticipantRequestBuilder( ) {   }

        public static DenyParticipantRequestBuilder createDenyParticipantRequestModel(){
            return new DenyParticipantRequestBuilder();
        }

        /**
         * Despite the singular name, it takes the whole id list, and it returns the builder so
         * calls can chain.
         */
        public DenyParticipantRequestBuilder setUserId(ArrayList<String> userIds) {
            this.userIds = userIds;
            return this;
        }

        public DenyParticipantRequest build() {
            DenyParticipantRequest request = new DenyParticipantRequest();
            request.setUserIds(this.userIds);
            return request;
        }
    }
}
