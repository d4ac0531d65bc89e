/*
 * Participant event model with only getters over its fields. No method here assigns a field, so
 * each one keeps its Java default (null, false or 0) unless filled from outside, for example by a
 * decoder matching the field names. getRsp satisfies IResponseModel.
 */
package com.elnelio.android.network.models.response;

public class NewParticipantUserResponseModel implements IResponseModel {


    private String rsp;
    private String userId;
    private String user;
    private boolean pstr;
    /**
     * Ownership and co-host status are integers here, not booleans, so callers must choose their
     * own test, such as comparing with zero.
     */
    private int is_owner;
    private boolean share_aud;
    private boolean share_vid;
    private String user_type;

    /**
     * connection_mode and prevUserId are plain strings whose allowed values are not checked in
     * this class.
     */
    private String connection_mode;
    private String prevUserId;
    private boolean notification;
    private int totalParticipants;
    private int isCoHost;
    private boolean raiseHand;
    private String screen_share_initiator_id;
    private String screen_share_initiator_name;
    private boolean muteProhibition;
    private boolean local_recording;
    private boolean cloud_recording;
    /**
     * The getter for this field has the same name as the field itself: isLocalRecordingAllowed.
     */
    private boolean isLocalRecordingAllowed;

    /**
     * Explicit no-argument constructor that leaves every field at its default.
     */
    public NewParticipantUserResponseModel() {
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

    public boolean isPstr() {
        return pstr;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public boolean isShare_aud() {
        return share_aud;
    }

    public boolean isShare_vid() {
        return share_vid;
    }

    public String getUser_type() {
        return user_type;
    }

    public String getConnection_mode() {
        return connection_mode;
    }

    public String getPrevUserId() {
        return prevUserId;
    }

    public boolean isNotification() {
        return notification;
    }


    public int getTotalParticipants() {
        return totalParticipants;
    }

    public int getIsCoHost() {
        return isCoHost;
    }

    public boolean isRaiseHand() {
        return raiseHand;
    }

    public String getScreen_share_initiator_id() {
        return screen_share_initiator_id;
    }

    public String getScreen_share_initiator_name() {
        return screen_share_initiator_name;
    }

    public boolean isMuteProhibition() {
        return muteProhibition;
    }

    public boolean isLocal_recording() {
        return local_recording;
    }

    public boolean isCloud_recording() {
        return cloud_recording;
    }

    public boolean isLocalRecordingAllowed() {
        return isLocalRecordingAllowed;
    }
}
