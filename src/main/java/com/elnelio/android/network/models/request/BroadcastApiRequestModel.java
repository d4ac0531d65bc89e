/*
 * Wraps another request model as the payload of a broadcast message. req defaults to "broadcast"
 * and is serialized with userId and payLoad under their annotated keys. The builder's constructor
 * is private, so it is obtained through aBroadcastApiRequestModel; it sets the user id and payload
 * and leaves req at its default.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BroadcastApiRequestModel implements IRequestModel {
    @SerializedName("req")
    @Expose
    private String req = "broadcast";

    @SerializedName("userId")
    @Expose
    private String userId;

    @SerializedName("payLoad")
    @Expose
    private IRequestModel payLoad;

    public String getReq() {
        return req;
    }

    public void setReq(String req) {
        this.req = req;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public IRequestModel getPayLoad() {
        return payLoad;
    }

    public void setPayLoad(IRequestModel payLoad) {
        this.payLoad = payLoad;
    }

    public static final class BroadcastApiRequestModelBuilder {
        private String userId;
        private IRequestModel payLoad;

        private BroadcastApiRequestModelBuilder() {
        }

        public static BroadcastApiRequestModelBuilder aBroadcastApiRequestModel() {
            return new BroadcastApiRequestModelBuilder();
        }

        public BroadcastApiRequestModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public BroadcastApiRequestModelBuilder withPayLoad(IRequestModel payLoad) {
            this.payLoad = payLoad;
            return this;
        }

        /**
         * req is not set here, so built models start with "broadcast"; only setReq changes it
         * afterwards.
         */
        public BroadcastApiRequestModel build() {
            BroadcastApiRequestModel broadcastApiRequestModel = new BroadcastApiRequestModel();
            broadcastApiRequestModel.setUserId(userId);
            broadcastApiRequestModel.setPayLoad(payLoad);
            return broadcastApiRequestModel;
        }
    }
}
