package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;

/**
 * Adds pin and a top-level errorMessage to a MeetingServerBase whose body is a BodyModel. Both
 * stay null when their keys are absent.
 */
public class UpdateMeetingBaseResponseModel extends MeetingServerBase<BodyModel> {

    @SerializedName("pin")
    private String pin;

    private String errorMessage;

    public String getPin() {
        return pin;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
