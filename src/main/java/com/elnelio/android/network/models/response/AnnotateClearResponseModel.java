package com.elnelio.android.network.models.response;

/**
 * An annotate_clr or annotate_myclr event. allClear is not in the payload; the receiver sets it
 * to tell a clear of everyone's annotations from a clear of the sender's own.
 */
public class AnnotateClearResponseModel implements IResponseModel {

    private String rsp;
    private String userId;
    private boolean allClear;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getUserId() {
        return userId;
    }

    public boolean getAllClear() {
        return allClear;
    }

    public void setAllClear(boolean allClear) {
        this.allClear = allClear;
    }
}
