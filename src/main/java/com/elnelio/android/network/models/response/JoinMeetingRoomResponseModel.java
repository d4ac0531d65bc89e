/*
 * Holds the reply after joining a meeting room: the rsp value, user id, co-host marker, pstr,
 * raise-hand and status flags, and the participant count. An empty constructor leaves the defaults
 * of null, 0 and false until a deserializer fills them.
 */
package com.elnelio.android.network.models.response;

public class JoinMeetingRoomResponseModel implements IResponseModel{


    private String rsp;
    private String userId;
    /**
     * Stored as an int, not a boolean. The getter isCoHost returns this int unchanged, so callers
     * must compare numbers.
     */
    private int isCoHost;
    private boolean pstr,raiseHand,status;
    private int totalParticipants;

    public JoinMeetingRoomResponseModel()
    {

    }
    @Override
    public String getRsp()
    {
        return rsp;
    }

    public String getUserId()
    {
        return userId;
    }


    public boolean isPstr()
    {
        return pstr;
    }

    public boolean getStatus()
    {
        return status;
    }



    public int getTotalParticipants()
    {
        return totalParticipants;
    }

    public int  isCoHost() {
        return isCoHost;
    }

    public boolean isRaiseHand()
    {
        return raiseHand;
    }
}
