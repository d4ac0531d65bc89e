/*
 * Serializable poll list entry that Gson fills from pollId, pollTitle, noOfQuestions and status.
 * The boxed Integer fields are null when their keys are missing.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PollItemModel implements Serializable {

    @SerializedName("pollId")
    Integer pollId;
    @SerializedName("pollTitle")
    String pollTitle;
    @SerializedName("noOfQuestions")
    Integer noOfQuestions;
    @SerializedName("status")
    String status;
    /**
     * pollAnswerSerial has no JSON annotation and is set only through setPollAnswerSerial. Like
     * the other fields it is package-private and therefore reachable from this package.
     */
    int pollAnswerSerial;

    public int getPollAnswerSerial() {
        return pollAnswerSerial;
    }

    public void setPollAnswerSerial(int serail) {
        this.pollAnswerSerial = serail;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }


    public Integer getPollId() {
        return pollId;
    }

    public void setPollId(Integer pollId) {
        this.pollId = pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public void setPollTitle(String pollTitle) {
        this.pollTitle = pollTitle;
    }

    public Integer getNoOfQuestions() {
        return noOfQuestions;
    }

    public void setNoOfQuestions(Integer noOfQuestions) {
        this.noOfQuestions = noOfQuestions;
    }
}
