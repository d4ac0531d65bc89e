/*
 * Reports whether one owner id has audio sharing on, with the response tag, through plain getters
 * and setters.
 */
package com.elnelio.android.network.models.response;

public class AllUserAudioShareResponseModel implements IResponseModel{
    private String rsp;

    private String owner_id ;

    /**
     * It is a primitive, so it reads false when never set.
     */
    private boolean share_aud;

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

    public boolean isShare_aud() {
        return share_aud;
    }

    public void setShare_aud(boolean share_aud) {
        this.share_aud = share_aud;
    }
}
