/*
 * Holds a recording reply as both a Recording and an IResponseModel. Beyond the state, type,
 * duration and counts it adds a status code, a message, a host uid and a consent message. Unlike
 * the notify model, the host uid is stored and returned. The owner name is read live from
 * RemoteCandidatesInfo on each call rather than kept in the object. toString prints every field.
 */
package com.elnelio.android.network.models.response;

import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.utils.recording.Recording;

public class RecordingResponseModel extends Recording implements IResponseModel {
    private String rsp;
        /**
         * No default, so getState returns null until setState or deserialization assigns it.
         */
        String state;
    private int statusCode;
    private String msg;
    private long duration;
     String hostUid,userId, consentMsg;
    /**
     * Only recordingType gets an initializer (1); cloudRecordingCount and localRecordingCount
     * start at 0.
     */
    int recordingType=1,cloudRecordingCount, localRecordingCount;


    @Override
    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public String getState() {
        return state;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getMsg() {
        return msg;
    }

    public long getDuration() {
        return duration;
    }

    @Override
    public String toString() {
        return
                "RecordingResponseModel{" +
                        "rsp='" + rsp + '\'' +
                        ", state='" + state + '\'' +
                        ", statusCode=" + statusCode +
                        ", msg='" + msg + '\'' +
                        ", duration=" + duration +
                        ", hostUid='" + hostUid + '\'' +
                        ", userId='" + userId + '\'' +
                        ", cloudRecordingCount=" + cloudRecordingCount +
                        ", localRecordingCount=" + localRecordingCount +
                        ", recordingType=" + recordingType +
                        ", consentMsg=" + consentMsg +
                        "}";
    }

    @Override
    public void setHostUid(String hostUid) {
        this.hostUid = hostUid;
    }

    @Override
    public String getHostUid() {
        return hostUid;
    }

    @Override
    public void setState(String s) {
        this.state = s;
    }
    /**
     * Ignores this object's fields and asks the RemoteCandidatesInfo singleton for its local
     * candidate's name, so the result follows that singleton. If getLocalCandidate() returns null,
     * this call throws NullPointerException.
     */
    @Override
    public String getRecordingOwnerName() {
        return RemoteCandidatesInfo.getInstance().getLocalCandidate().getmName();
    }

    /**
     * Drops the name, because getRecordingOwnerName never reads a stored value.
     */
    @Override
    public void setRecordingOwnerName(String user) {

    }

    public int getRecordingType() {
        return recordingType;
    }

    public void setRecordingType(int recordingType) {
        this.recordingType = recordingType;
    }

    public int getCloudRecordingCount() {
        return cloudRecordingCount;
    }

    public void setCloudRecordingCount(int cloudRecordingCount) {
        this.cloudRecordingCount = cloudRecordingCount;
    }

    public int getLocalRecordingCount() {
        return localRecordingCount;
    }

    public void setLocalRecordingCount(int localRecordingCount) {
        this.localRecordingCount = localRecordingCount;
    }

    public String getConsentMsg() {
        return consentMsg;
    }
}
