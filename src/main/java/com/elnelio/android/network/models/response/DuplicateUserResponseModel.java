/*
 * Models a duplicate-user message holding a response tag and a user id. Gson annotations map the
 * JSON keys "rsp" and "userId". It can be built directly, through setters, or with the nested
 * builder.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A model class represents DuplicateUserResponseModel
 * */

public class DuplicateUserResponseModel implements IResponseModel {
    // variables
    @SerializedName("rsp")
    @Expose
    private String rsp;

    /**
     * The JSON key is "userId"; setUserId takes the value under the parameter name user_id.
     */
    @SerializedName("userId")
    @Expose
    private String userId ;

    // getters and setters
    public String getRsp() {
        return rsp;
    }
    public void setRsp(String rsp) {
        this.rsp = rsp;
    }
    public String getUserId() {
        return userId;
    }
    public void setUserId(String user_id) {
        this.userId = user_id;
    }

    /**
     * Public no-argument constructor that the builder's build method uses.
     */
    public DuplicateUserResponseModel() {
    }

    /**
     * A fluent builder. Start with aDuplicateUserResponseModel, chain withRsp and withUserId, then
     * call build. Values left unset stay null.
     */
    public static final class DuplicateUserResponseModelBuilder {
        private String rsp;
        private String userId;

        private DuplicateUserResponseModelBuilder() {
        }

        /**
         * Returns a new DuplicateUserResponseModelBuilder.
         */
        public static DuplicateUserResponseModelBuilder aDuplicateUserResponseModel() {
            return new DuplicateUserResponseModelBuilder();
        }

        public DuplicateUserResponseModelBuilder withRsp(String rsp) {
            this.rsp = rsp;
            return this;
        }

        public DuplicateUserResponseModelBuilder withUserId(String userId) {
            this.userId = userId;
            return this;
        }

        /**
         * Each call makes a new model from the builder's current values, so one builder can
         * produce several separate models.
         */
        public DuplicateUserResponseModel build() {
            DuplicateUserResponseModel duplicateUserResponseModel = new DuplicateUserResponseModel();
            duplicateUserResponseModel.setRsp(rsp);
            duplicateUserResponseModel.setUserId(userId);
            return duplicateUserResponseModel;
        }
    }
}
