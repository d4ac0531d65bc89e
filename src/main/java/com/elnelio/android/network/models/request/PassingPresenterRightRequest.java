/*
 * Builds a "reqPresBall" request for one user id. The builder stores the id, and build() sets it
 * on a new request and logs the result.
 */
package com.elnelio.android.network.models.request;

import com.elnelio.android.ui.utils.LogUtil;

public class PassingPresenterRightRequest implements IRequestModel {
    private static final String TAG = PassingPresenterRightRequest.class.getCanonicalName();
    /**
     * Set by a field initializer instead of a constructor, and no setter changes it.
     */
    private String req = "reqPresBall";
    private String userId;

    /**
     * The builder fills userId only through this setter, whose name ends in lowercase "id".
     */
    public void setUserid(String userId) {
        this.userId = userId;
    }

    public static final class PassingPresenterRightRequestModelBuilder {
        private String userID;

        public static PassingPresenterRightRequestModelBuilder getPassingPresenterRightRequestModelBuilder() {
            return new PassingPresenterRightRequestModelBuilder();
        }

        public PassingPresenterRightRequestModelBuilder withUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public PassingPresenterRightRequest build() {
            PassingPresenterRightRequest build = new PassingPresenterRightRequest();
            build.setUserid(userID);
            LogUtil.debugLog(TAG, "Exit build() returned: " + build);
            return build;
        }
    }
}
