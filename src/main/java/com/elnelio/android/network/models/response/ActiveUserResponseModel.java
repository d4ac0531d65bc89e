/*
 * Holds one server message about session participants: a response tag, two user ids, a float level
 * and a name for the first user, and groups of user ids by audio mute state, video start or stop
 * and raised or lowered hand. Only rsp and the two user ids can be set through methods here. The
 * other fields are read through getters alone.
 */
package com.elnelio.android.network.models.response;

import java.util.List;

public class ActiveUserResponseModel implements IResponseModel {

    private String rsp ;
    private String userId1 ;
    private float level1 ;
    private String name1 ;
    private String userId2 ;
    /**
     * Each array getter returns this field itself, not a copy, so a caller that changes an element
     * also changes the model.
     */
    private String[] topUsers;
    private String[] mute_audio_users;
    private String[] unmute_audio_users;
    private String[] start_video_users;
    private String[] stop_video_users;
    private List<RaiseLowerHandUserData> raiseHandUsers;
    private List<RaiseLowerHandUserData> lowerHandUsers;

    @Override
    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

    public String getUserId1() {
        return userId1;
    }

    public void setUserId1(String userId1) {
        this.userId1 = userId1;
    }

    public String getUserId2() {
        return userId2;
    }

    public void setUserId2(String userId2) {
        this.userId2 = userId2;
    }

    public String[] getTopUsers() {
        return topUsers;
    }

    public String[] getMute_audio_users() {
       return mute_audio_users;
    }

    /**
     * Callers must use this spelling as it stands; it returns the unmute_audio_users array.
     */
    public String[] getUnumte_audio_users() {
        return unmute_audio_users;
    }

    public String[] getStart_video_users() {
        return start_video_users;
    }

    public String[] getStop_video_users() {
        return stop_video_users;
    }

    public List<RaiseLowerHandUserData> getRaiseHandUsers() {
        return raiseHandUsers;
    }

    public List<RaiseLowerHandUserData> getLowerHandUsers() {
        return lowerHandUsers;
    }
}
