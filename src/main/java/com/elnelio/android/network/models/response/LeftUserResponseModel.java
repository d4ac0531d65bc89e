/*
 * Holds a notice that a user left: who left, the rsp value, whether to notify, the remaining
 * participant count, the screen initiator's id and name, and the self_exit and raiseHand flags.
 * Each field has a getter and nothing here sets any of them.
 */
package com.elnelio.android.network.models.response;

public class LeftUserResponseModel implements IResponseModel{

    private String userId;
    private String user;

    private String rsp;
    private boolean notification;
    private int totalParticipants;
    /**
     * The getters keep the snake_case of these fields, for example getScreen_initiator_user_id, so
     * renaming a field means renaming its getter too.
     */
    private String screen_initiator_user_id;
    private String screen_initiator_user_name;
    private boolean self_exit,raiseHand;

    public LeftUserResponseModel()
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

    public boolean isNotification() {
        return notification;
    }

    public int getTotalParticipants()
    {
        return totalParticipants;
    }

    public String getScreen_initiator_user_id() {
        return screen_initiator_user_id;
    }

    public String getScreen_initiator_user_name() {
        return screen_initiator_user_name;
    }

    public boolean isSelf_exit() {
        return self_exit;
    }

    public boolean isRaiseHand()
    {
        return raiseHand;
    }
}
