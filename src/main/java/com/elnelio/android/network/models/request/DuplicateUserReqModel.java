/*
 * Request model for the duplicateUsr request, carrying one user id.
 * DuplicateUserReqModelModelBuilder has a private constructor, so it comes only from
 * aDuplicateUserReqModel. It takes the user id, and build() copies it into a new model.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DuplicateUserReqModel implements IRequestModel {
    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * Starts as "duplicateUsr", the name its response comes back under. The builder never changes
     * it, so only a later setReq call sends a different value.
     */
    @SerializedName("req")
    @Expose
    private String req = "duplicateUsr";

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

    public static final class DuplicateUserReqModelModelBuilder {
        private String userId;

        private DuplicateUserReqModelModelBuilder() {
        }

        public static DuplicateUserReqModelModelBuilder aDuplicateUserReqModel() {
            return new DuplicateUserReqModelModelBuilder();
        }

        public DuplicateUserReqModelModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * The model's req keeps its initial value here, because build() calls only setUserId.
         */
        public DuplicateUserReqModel build() {
            DuplicateUserReqModel duplicateUserReqModel = new DuplicateUserReqModel();
            duplicateUserReqModel.setUserId(userId);
            return duplicateUserReqModel;
        }
    }
}
