/*
 * Holds one poll entry with an id, a title and a question count. It is Serializable so it can be
 * stored or passed as a whole, and it has both getters and setters.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ListOfPollModel implements Serializable {

    @SerializedName("pollId")
    Integer pollId;
    @SerializedName("pollTitle")
    String pollTitle;
    @SerializedName("noOfQuestions")
    Integer noOfQuestions;

    public Integer getPollId() {
        return pollId;
    }

    public ListOfPollModel(Integer pollId, String pollTitle, Integer noOfQuestions) {
        this.pollId = pollId;
        this.pollTitle = pollTitle;
        this.noOfQuestions = noOfQuestions;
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
