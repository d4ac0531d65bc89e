/*
 * Holds a recording notification as both a Recording and an IResponseModel. It carries the rsp
 * tag, recording state, type, duration, user id and name, per-kind recording counts and a consent
 * message. The state starts as the STARTED name from RecordingState until setState replaces it.
 * Host and owner identity are not kept: getHostUid and getRecordingOwnerName return empty strings
 * and their setters ignore their input. toString lists the fields for logging but leaves out
 * consentMsg.
 */
package com.elnelio.android.network.models.response;

import com.elnelio.android.ui.utils.recording.Recording;
import com.elnelio.android.ui.utils.recording.RecordingState;

public class RecordingNotifyResponseModel extends Recording implements IResponseModel {
    private String rsp;
    /**
     * Stored as the enum constant's name, not the enum itself, so code that compares it should
     * compare against RecordingState names.
     */
    private String state = RecordingState.STARTED.name();
    int recordingType;
    private long duration;
    /**
     * Final and empty, so getHost and toString always report "" for the host.
     */
    private final String host = "";
    String userId = "";
    String user = "";
    /**
     * Both start at 0 and change only through their setters in this class.
     */
    int cloudRecordingCount, localRecordingCount;
    String consentMsg;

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

    public long getDuration() {
        return duration;
    }

    public String getConsentMsg() {
        return consentMsg;
    }

    @Override
    public String toString() {
        return
                "RecordingNotifyResponseModel{" +
                        "rsp='" + rsp + '\'' +
                        ", state='" + state + '\'' +
                        ", duration=" + duration +
                        ", host='" + host + '\'' +
                        ", userId='" + userId + '\'' +
                        ", user='" + user + '\'' +
                        ", cloudRecordingCount=" + cloudRecordingCount +
                        ", localRecordingCount=" + localRecordingCount +
                        ", recordingType=" + recordingType +
                        "}";
    }

    public void setState(String s) {
        this.state = s;
    }

    public int getRecordingType() {
        return recordingType;
    }

    public void setRecordingType(int recordingType) {
        this.recordingType = recordingType;
    }

    @Override
    public String getHostUid() {
        return "";
    }

    /**
     * Drops the argument; getHostUid keeps returning "" whatever is passed here.
     */
    @Override
    public void setHostUid(String hostUid) {

    }
    public String getUserId() {
        return userId;
    }

    @Override
    public String getRecordingOwnerName() {
        return "";
    }

    /**
     * Drops the name; getRecordingOwnerName keeps returning "".
     */
    @Override
    public void setRecordingOwnerName(String user) {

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
    public String getHost() {
        return host;
    }
}
