/*
 * Gson model of one poll question with its list of options. It also has a selectedOptionId field,
 * with no JSON annotations, that holds the option picked for this question.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollQuestionInfo {
    @SerializedName("pollQuestion")
    @Expose
    private PollQuestion pollQuestion;
    @SerializedName("pollOptions")
    @Expose
    private List<PollOptions> pollOptions = null;

    private int selectedOptionId;

    public PollQuestion getPollQuestion() {
        return pollQuestion;
    }

    public void setPollQuestion(PollQuestion pollQuestion) {
        this.pollQuestion = pollQuestion;
    }

    public List<PollOptions> getPollOptionsList() {
        return pollOptions;
    }

    public void setPollOptionsList(List<PollOptions> pollOptions) {
        this.pollOptions = pollOptions;
    }

    public int getSelectedOptionId() {
        return selectedOptionId;
    }

    public void setSelectedOptionId(int selectedOptionId) {
        this.selectedOptionId = selectedOptionId;
    }
}
