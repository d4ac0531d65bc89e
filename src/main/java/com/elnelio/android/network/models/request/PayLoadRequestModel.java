/*
 * Carries a message with an rsp type, the local and remote user's ids and names, video and audio
 * sharing flags, a reason and a timestamp, each mapped by Gson to an explicit key. All setters
 * except setRsp and setUserId are private, so the other fields can be filled only through
 * PayLoadRequestModelBuilder. Its build() copies every collected value and stamps the current
 * time. Getters exist only for rsp, userId and the two sharing flags.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PayLoadRequestModel implements IRequestModel {
    /**
     * A primitive long, so unlike the other fields it can never be null. build() sets it to
     * System.currentTimeMillis(), and the builder offers no way to choose it.
     */
    @Expose
    @SerializedName("timeStamp")
    private long timeStamp;
    /**
     * Boxed Boolean, so an unset flag stays null rather than false. getShareVid and getShareAud
     * can therefore return null, and unboxing that result into a boolean throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("share_vid")
    private Boolean shareVid;
    @Expose
    @SerializedName("share_aud")
    private Boolean shareAud;
    @Expose
    @SerializedName("rsp")
    private String rsp;
    @Expose
    @SerializedName("userId")
    private String userId;
    @Expose
    @SerializedName("remoteId")
    private String remoteId;
    @Expose
    @SerializedName("userName")
    private String userName;
    /**
     * Written under the key "remotePeerName", filled from the builder's remoteUserName through
     * setRemoteUserName.
     */
    @Expose
    @SerializedName("remotePeerName")
    private String remotePeerName;

    /**
     * Filled from the builder's leaveReason, which withReason sets.
     */
    @Expose
    @SerializedName("reason")
    private String reason;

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

    public Boolean getShareVid() {
        return shareVid;
    }

    private void setShareVid(Boolean shareVid) {
        this.shareVid = shareVid;
    }

    public Boolean getShareAud() {
        return shareAud;
    }

    private void setShareAud(Boolean shareAud) {
        this.shareAud = shareAud;
    }

    private void setRemoteId(String remoteId) {
        this.remoteId = remoteId;
    }

    private void setUserName(String userName) {
        this.userName = userName;
    }

    private void setRemoteUserName(String remotePeerName) {
        this.remotePeerName = remotePeerName;
    }

    private void setReason(String reason) {
        this.reason = reason;
    }

    private void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public static final class PayLoadRequestModelBuilder {
        private String userId;
        private String userName;
        private String remoteUserId;
        private String remoteUserName;
        private Boolean shareVid;
        private Boolean shareAud;
        private String rsp;
        private String leaveReason;

        /**
         * The private constructor forces callers to start from aPayLoadRequestModel.
         */
        private PayLoadRequestModelBuilder() {
        }

        public static PayLoadRequestModelBuilder aPayLoadRequestModel() {
            return new PayLoadRequestModelBuilder();
        }

        public PayLoadRequestModelBuilder withRsp(String rsp) {
            this.rsp = rsp;
            return this;
        }

        public PayLoadRequestModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public PayLoadRequestModelBuilder withRemoteUserId(String remoteUserId) {
            this.remoteUserId = remoteUserId;
            return this;
        }

        public PayLoadRequestModelBuilder withUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public PayLoadRequestModelBuilder withShareVid(Boolean shareVid) {
            this.shareVid = shareVid;
            return this;
        }

        public PayLoadRequestModelBuilder withShareAud(Boolean shareAud) {
            this.shareAud = shareAud;
            return this;
        }

        public PayLoadRequestModelBuilder withReason(String leaveReason) {
            this.leaveReason = leaveReason;
            return this;
        }

        public PayLoadRequestModelBuilder withRemoteUserName(String remoteUserName) {
            this.remoteUserName = remoteUserName;
            return this;
        }

        /**
         * Each call creates a new model and takes a fresh timestamp, so two builds from the same
         * builder differ only in timeStamp. For example, builds 5 ms apart carry values 5 apart.
         */
        public PayLoadRequestModel build() {
            PayLoadRequestModel payLoadRequestModel = new PayLoadRequestModel();
            payLoadRequestModel.setRsp(rsp);
            payLoadRequestModel.setUserId(userId);
            payLoadRequestModel.setRemoteId(remoteUserId);
            payLoadRequestModel.setShareVid(shareVid);
            payLoadRequestModel.setShareAud(shareAud);
            payLoadRequestModel.setUserName(userName);
            payLoadRequestModel.setRemoteUserName(remoteUserName);
            payLoadRequestModel.setReason(leaveReason);
            // Stamped last, so the value marks when build() ran, not when the message is sent.
            payLoadRequestModel.setTimeStamp(System.currentTimeMillis());
            return payLoadRequestModel;
        }
    }
}
