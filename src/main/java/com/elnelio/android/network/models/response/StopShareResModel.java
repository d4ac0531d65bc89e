/*
 * Read-only reply to stopping a share: the rsp tag, the user id and a post_action string. None of
 * these fields is assigned inside the class. toString prints all three for logging.
 */
package com.elnelio.android.network.models.response;

public class StopShareResModel implements IResponseModel {

    private String rsp, userId, post_action;

    @Override
    public String getRsp() {
        return rsp;
    }


    public String getUserId() {
        return userId;
    }

    public String getPost_action() {
        return post_action;
    }

    @Override
    public String toString() {
        return
                "StopShareResModel{" +
                        "rsp='" + rsp + '\'' +
                        ", userId='" + userId + '\'' +
                        ", post_action='" + post_action + '\'' +
                        "}";
    }
}
