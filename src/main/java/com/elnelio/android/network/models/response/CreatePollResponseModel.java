/*
 * Create-poll reply; only its "status" text is read, into message.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;

public class CreatePollResponseModel {

    /**
     * Stays null when the "status" key is absent.
     */
    @SerializedName("status")
    private String message;

    public String getMessage() {
        return message;
    }
}
