/*
 * Request payload that names a list of user ids under a fixed req value. The builder has a private
 * constructor, so callers create it with the static factory. setUserId takes the whole list, and
 * build passes that same list reference to a new request.
 */
package com.elnelio.android.network.models.request;

import java.util.ArrayList;

public class AllowParticipantRequest implements IRequestModel {
    private String req = "joinMeetingAllow";
    private ArrayList<String> userIds;

    public void setUserIds(ArrayList<String> userIds) {
        this.userIds = userIds;
    }

    public static class AllowParticipantRequestBuilder {
        ArrayList<String> userIds;
        boolean status;

        private AllowParticipantRequestBuilder() {

        }

        public static AllowParticipantRequestBuilder createAllowParticipantRequestModel() {
            return new AllowParticipantRequestBuilder();
        }

        public AllowParticipantRequestBuilder setUserId(ArrayList<String> userIds) {
            this.userIds = userIds;
            return this;
        }

        /**
         * userIds is null here if setUserId was never called.
         */
        public AllowParticipantRequest build() {
            AllowParticipantRequest mModel = new AllowParticipantRequest();
            mModel.setUserIds(userIds);
            return mModel;
        }
    }
}
