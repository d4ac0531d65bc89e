/*
 * Holds a reply carrying an ICE candidate: user id, user, rsp value, a status flag and a nested
 * CandidateResponseModel. The constructor takes no arguments, so the fields stay null or false
 * until a deserializer sets them.
 */
package com.elnelio.android.network.models.response;

public class ICECandidateResponseModel implements IResponseModel{

    private String userId;
    private String user;

    private String rsp;
    private boolean status;
    private CandidateResponseModel candidate;

    public ICECandidateResponseModel()
    {

    }
    public String getUserId() {
        return userId;
    }

    public String getUser() {
        return user;
    }

    @Override
    public String getRsp() {
        return rsp;
    }

    public boolean isStatus() {
        return status;
    }

    public CandidateResponseModel getCandidate() {
        return candidate;
    }

}
