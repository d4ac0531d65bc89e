/*
 * Poll summary result: a pollId, a Summary object from the request package, and a text plus
 * integer code. The Summary is nested under "summary".
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnelio.android.network.models.request.Summary;

public class PollSummaryResponseModel {

    @Expose
    @SerializedName("pollId")
    private int pollId;
    @Expose
    @SerializedName("summary")
    private Summary pollSummary;
    /**
     * The JSON key "status" is stored in the field named message and returned by getMessage. Code
     * readers looking for a status getter will not find one.
     */
    @SerializedName("status")
    private String message;
    @SerializedName("code")
    private int code;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }


    public int getPollId() {
        return pollId;
    }

    public void setPollId(int pollId) {
        this.pollId = pollId;
    }

    public Summary getPollSummary() {
        return pollSummary;
    }

    public void setPollSummary(Summary pollSummary) {
        this.pollSummary = pollSummary;
    }
}
