/*
 * Request of type reconnectRemoteStream carrying a user id and a remote id. Its setters are
 * private, so instances are filled only through the nested builder.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class ReconnectRemoteStreamReq implements IRequestModel {

    private static final String TAG = ReconnectRemoteStreamReq.class.getCanonicalName();

    private String req = "reconnectRemoteStream";
    private String userId;
    private String remoteId;

    private void setUserId(String userId) {
        this.userId = userId;
    }

    private void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public static class ReconnectRemoteStreamReqModelBuilder {
        String userID;
        String remoteId;

        public static ReconnectRemoteStreamReqModelBuilder getReconnectRemoteStreamReqModelBuilder() {
            return new ReconnectRemoteStreamReqModelBuilder();
        }

        public ReconnectRemoteStreamReqModelBuilder withUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public ReconnectRemoteStreamReqModelBuilder withRemoteId(String remoteId) {
            this.remoteId = remoteId;
            return this;
        }

        /**
         * Creates a new request on each call and copies both ids as given, nulls included. Only
         * entry is logged.
         */
        public ReconnectRemoteStreamReq build() {
            LogUtil.debugLog(TAG, "Enter build()");
            ReconnectRemoteStreamReq request = new ReconnectRemoteStreamReq();
            request.setUserId(userID);
            request.setRemoteId(remoteId);
            return request;
        }
    }
}
