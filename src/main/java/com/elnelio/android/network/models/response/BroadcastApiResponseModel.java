/*
 * Models a broadcast message with a response tag, a user id and a nested payload. Gson annotations
 * map the JSON keys "userId", "rsp" and "payload". A nested builder makes instances with a user id
 * and payload. Two getter pairs expose the same rsp field under the names req and rsp.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcastApiResponseModel implements IResponseModel {

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("rsp")
    @Expose
    private String rsp;

    /**
     * The JSON key "payload" is lowercase, while the field is named payLoad.
     */
    @SerializedName("payload")
    @Expose
    private PayLoadResponseModel payLoad;

    /**
     * getReq and setReq read and write rsp, the same field that getRsp returns.
     */
    public String getReq() {
        return rsp;
    }

    public void setReq(String req) {
        this.rsp = req;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public PayLoadResponseModel getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(PayLoadResponseModel payLoad) {
        this.payLoad = payLoad;
    }

    public String getRsp() {
        return rsp;
    }

    /**
     * build copies only userId and payLoad into the new model, so the built model's rsp stays
     * null.
     */
    public static final class BroadcastApiResponseModelBuilder {
        private String req;
        private String userId;
        private PayLoadResponseModel payLoad;

        /**
         * Private constructor, so instances come only from aBroadcastApiResponseModel.
         */
        private BroadcastApiResponseModelBuilder() {
        }

        public static BroadcastApiResponseModelBuilder aBroadcastApiResponseModel() {
            return new BroadcastApiResponseModelBuilder();
        }

        public BroadcastApiResponseModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BroadcastApiResponseModelBuilder withPayLoad(PayLoadResponseModel payLoad) {
            this.payLoad = payLoad;
            return this;
        }

        public BroadcastApiResponseModel build() {
            BroadcastApiResponseModel broadcastApiResponseModel = new BroadcastApiResponseModel();
            broadcastApiResponseModel.setUserId(userId);
            broadcastApiResponseModel.setPayLoad(payLoad);
            return broadcastApiResponseModel;
        }
    }
}
