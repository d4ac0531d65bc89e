/*
 * Serializable poll event carrying rsp, userId, a boxed pollId (which may be null) and pollStatus.
 * Only rsp has a setter here.
 */
package com.elnelio.android.network.models.response;

import java.io.Serializable;

public class PollResponseModel implements IResponseModel, Serializable {

    private String rsp;
    private String userId;
    private Integer pollId;
    private String pollStatus;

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

    public Integer getPollId() {
        return pollId;
    }

    public String getPollStatus() {
        return pollStatus;
    }

}
