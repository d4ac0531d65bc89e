/*
 * Gson model for a payload with user ids, audio and video share flags, a post action, a point path
 * and shared-screen details. The @Expose marks matter when Gson is set to skip fields without it.
 * The nested builder sets only rsp, userId, remoteId and the two share flags; post_action, path
 * and details have no setters and stay null on built objects.
 */
package com.elnelio.android.network.models.response;

import android.graphics.PointF;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.elnelio.android.utils.BooleanJsonDeserializer;

import java.util.List;

public class PayLoadResponseModel implements IResponseModel {


    @Expose
    @SerializedName("rsp")
    private String rsp;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("remoteId")
    private String remoteId;
    /**
     * share_vid and share_aud are converted by BooleanJsonDeserializer instead of Gson's default
     * handling. They are boxed Booleans, so they can be null when the key is absent, and callers
     * must check before unboxing.
     */
    @Expose
    @SerializedName("share_vid")
    @JsonAdapter(BooleanJsonDeserializer.class)
    private Boolean shareVid;
    @Expose
    @SerializedName("share_aud")
    @JsonAdapter(BooleanJsonDeserializer.class)
    private Boolean shareAud;


    @Expose
    @SerializedName("post_action")
    private String post_action;

    @Expose
    @SerializedName("path")
    private List<PointF> path;

    /**
     * The JSON key "details" is read through getSharedScreenDetails, not a getter named after the
     * field.
     */
    @Expose
    @SerializedName("details")
    private SharedScreenDetails details;


    @Override
    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRemoteId() {
        return remoteId;
    }

    public void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    public Boolean getShareVid() {
        return shareVid;
    }

    public void setShareVid(Boolean shareVid) {
        this.shareVid = shareVid;
    }

    public Boolean getShareAud() {
        return shareAud;
    }

    public void setShareAud(Boolean shareAud) {
        this.shareAud = shareAud;
    }

    public String getPost_action() {
        return post_action;
    }

    public List<PointF> getPath() {
        return path;
    }

    public SharedScreenDetails getSharedScreenDetails() {
        return details;
    }

    /**
     * Builder for locally created payloads, started only through aPayLoadResponseModel because the
     * constructor is private.
     */
    public static final class PayLoadResponseModelBuilder {
        private String rsp;
        private String userId;
        private String remoteId;
        private Boolean shareVid;
        private Boolean shareAud;

        private PayLoadResponseModelBuilder() {
        }

        public static PayLoadResponseModelBuilder aPayLoadResponseModel() {
            return new PayLoadResponseModelBuilder();
        }

        public PayLoadResponseModelBuilder withRsp(String rsp) {
            this.rsp = rsp;
            return this;
        }

        public PayLoadResponseModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public PayLoadResponseModelBuilder withRemoteId(String remoteId) {
            this.remoteId = remoteId;
            return this;
        }

        public PayLoadResponseModelBuilder withShareVid(Boolean shareVid) {
            this.shareVid = shareVid;
            return this;
        }

        public PayLoadResponseModelBuilder withShareAud(Boolean shareAud) {
            this.shareAud = shareAud;
            return this;
        }

        /**
         * Each call creates a fresh model from the builder's current values, so one builder can
         * produce several independent objects.
         */
        public PayLoadResponseModel build() {
            PayLoadResponseModel payLoadResponseModel = new PayLoadResponseModel();
            payLoadResponseModel.setRsp(rsp);
            payLoadResponseModel.setUserId(userId);
            payLoadResponseModel.setRemoteId(remoteId);
            payLoadResponseModel.setShareVid(shareVid);
            payLoadResponseModel.setShareAud(shareAud);
            return payLoadResponseModel;
        }
    }
}
