/*
 * Request of type changeBandwidth carrying a user id and an int type. It is built through the
 * nested builder, whose private constructor forces use of createReqChangeBandwidthModel.
 */
package com.elnelio.android.network.models.request;

public class ReqChangeBandwidth implements IRequestModel {

    private String req = "changeBandwidth";
    private String userID;
    private String waitingUserId;
    /**
     * Primitive int, so a builder without a setType call sends 0.
     */
    private int type;

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public void setType(int type) {
        this.type = type;
    }

    public static class ReqChangeBandwidthBuilder {
        String userID;
        int type;

        private ReqChangeBandwidthBuilder() {
        }

        public static ReqChangeBandwidthBuilder createReqChangeBandwidthModel() {
            return new ReqChangeBandwidthBuilder();
        }

        public ReqChangeBandwidthBuilder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public ReqChangeBandwidthBuilder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * Copies only userID and type, and returns a new instance on every call.
         */
        public ReqChangeBandwidth build() {
            ReqChangeBandwidth model = new ReqChangeBandwidth();
            model.setUserID(userID);
            model.setType(type);
            return model;
        }
    }
}
