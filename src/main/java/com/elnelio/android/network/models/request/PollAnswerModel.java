/*
 * Holds one answer as a pair of ids: a poll question id and the chosen answer id. Gson maps them
 * to the JSON keys shown.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.SerializedName;

public class PollAnswerModel {

    /**
     * Boxed Integer, so an id that was never set stays null instead of 0, and Gson's default
     * serialization leaves null fields out.
     */
    @SerializedName("pollQuestionId")
    private Integer pollQuestionId;

    @SerializedName("pollAnswerId")
    private Integer pollAnswerId;

    public Integer getPollQuestionId() {
        return pollQuestionId;
    }

    public void setPollQuestionId(Integer pollQuestionId) {
        this.pollQuestionId = pollQuestionId;
    }

    public Integer getPollAnswerId() {
        return pollAnswerId;
    }

    public void setPollAnswerId(Integer pollAnswerId) {
        this.pollAnswerId = pollAnswerId;
    }
}
