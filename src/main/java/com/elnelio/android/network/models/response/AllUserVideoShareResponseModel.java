/*
 * Reports whether one owner id has video sharing on, with the response tag, through plain getters
 * and setters.
 */
package com.elnelio.android.network.models.response;

public class AllUserVideoShareResponseModel implements IResponseModel{
    private String rsp;

    private String owner_id ;

    /**
     * It is a primitive, so it reads false when never set.
     */
    private boolean share_vid;

    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public String getOwner_id() {
        return owner_id;
    }

    public void setOwner_id(String owner_id) {
        this.owner_id = owner_id;
    }

    public boolean isShare_vid() {
        return share_vid;
    }

    public void setShare_vid(boolean share_vid) {
        this.share_vid = share_vid;
    }
}
