/*
 * Poll-list reply: the "status" text lands in message, and the polls come from the "result" key.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ListofPollResponseModel {

    /**
     * Read from the "status" key, not "message"; null when that key is absent.
     */
    @SerializedName("status")
    private String message;

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("result")
    private List<PollItemModel> result;

    public String getMessage() {
        return message;
    }

    public List<PollItemModel> getResult() {
        return result;
    }
}
