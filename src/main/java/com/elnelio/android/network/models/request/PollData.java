/*
 * Gson model of a poll: a title plus a list of PollQuestionInfo entries, each one question with
 * its options.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollData {
    @SerializedName("pollTitle")
    @Expose
    private String pollTitle;
    /**
     * The accessors are named getPollQuestionInfoList and setPollQuestionInfoList, but Gson reads
     * the field and its annotation, not the accessors. The list stays null when the JSON has no
     * such key.
     */
    @SerializedName("pollQuestionInfo")
    @Expose
    private List<PollQuestionInfo> pollQuestionInfo = null;

    public String getPollTitle() {
        return pollTitle;
    }

    public void setPollTitle(String pollTitle) {
        this.pollTitle = pollTitle;
    }

    public List<PollQuestionInfo> getPollQuestionInfoList() {
        return pollQuestionInfo;
    }

    public void setPollQuestionInfoList(List<PollQuestionInfo> pollQuestionInfo) {
        this.pollQuestionInfo = pollQuestionInfo;
    }
}
