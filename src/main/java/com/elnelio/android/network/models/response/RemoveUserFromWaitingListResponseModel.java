package com.elnelio.android.network.models.response;

import java.util.List;

/**
 * Ids of users to drop from the waiting list. userIds stays null when the key is absent.
 */
public class RemoveUserFromWaitingListResponseModel implements IResponseModel {

    private String rsp;
    private List<String> userIds;

    @Override
    public String getRsp() {
        return rsp;
    }

    public List<String> getUserIds() {
        return userIds;
    }
}
