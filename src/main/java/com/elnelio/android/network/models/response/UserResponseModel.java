/*
 * Snapshot of one user's state: id and name, owner and co-host values, audio, video, screen and
 * whiteboard sharing, raised hand, recording flags, mute prohibition, user type, connection mode
 * and screen share initiator. Only getters exist, so every value is set from outside the class.
 * getRsp returns null because the class has no rsp field.
 */
package com.elnelio.android.network.models.response;

public class UserResponseModel implements IResponseModel {

    private String userId,name;
    private boolean muteProhibition;
    /**
     * These are ints, not booleans; the getters return the raw number and leave it to callers to
     * decide which values count as set. Both start at 0.
     */
    private int is_owner,isCoHost;
    /**
     * Primitive booleans default to false, so an unset flag reads the same as an explicit false.
     */
    private boolean pstr,share_scr,share_aud,share_vid,raiseHand,whiteboard_share, local_recording,cloud_recording,isLocalRecordingAllowed;
    private WhiteBoardData whiteboard_data;

    private String user_type,connection_mode,screen_share_initiator_id,screen_share_initiator_name;
    @Override
    public String getRsp() {
        return null;
    }

    public String getName() {
        return name;
    }

    public String getUserId() {
        return userId;
    }
     /**
      * Returns the same name field as getName.
      */
     public String getUser() {
        return name;
    }
    public boolean isPstr() {
        return pstr;
    }

    public boolean isShare_scr() {
        return share_scr;
    }

    public boolean isShare_aud() {
        return share_aud;
    }

    public boolean isShare_vid() {
        return share_vid;
    }

    public int getIs_owner() {
        return is_owner;
    }

    public int getIsCoHost() {
        return isCoHost;
    }
    public boolean isRaiseHand() {
        return raiseHand;
    }

    /**
     * The getter's name differs from the field it reads, whiteboard_share.
     */
    public boolean isWhiteboard_shared() {
        return whiteboard_share;
    }

    public WhiteBoardData getWhiteboard_data() {
        return whiteboard_data;
    }


    public String getUser_type() {
        return user_type;
    }

    public String getConnection_mode() {
        return connection_mode;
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
