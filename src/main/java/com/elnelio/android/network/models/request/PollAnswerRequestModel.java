/*
 * Bundles a user's answers to one poll. It holds the poll id, the user id and a list of
 * PollAnswerModel entries, each pairing a question id with the chosen answer id.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollAnswerRequestModel {

    @SerializedName("pollId")
    private Integer pollId;

    @SerializedName("userId")
    private String userId;

    /**
     * Uses the same key, pollQuestionInfo, as PollData's question list, but each element here
     * carries only the two ids, not full question and option objects.
     */
    @SerializedName("pollQuestionInfo")
    private List<PollAnswerModel> pollQuestionInfo;

    public Integer getPollId() {
        return pollId;
    }

    public void setPollId(Integer pollId) {
        this.pollId = pollId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public List<PollAnswerModel> getPollQuestionInfo() {
        return pollQuestionInfo;
    }

    public void setPollQuestionInfo(List<PollAnswerModel> pollQuestionInfo) {
        this.pollQuestionInfo = pollQuestionInfo;
    }
}
