/*
 * Getter and setter pairs for a poll result: a numeric id, the question as a list of strings, and
 * the option list.
 */
package com.elnelio.android.network.models.Interfaces;

import com.elnelio.android.network.models.request.PollOptions;

import java.util.List;

public interface ILivePollQuestionResultInfo {
    Integer getPollId();

    void setPollId(Integer pollId);

    List<String> getQuestion();

    void setQuestion(List<String> question);

    List<PollOptions> getOptionList();

    void setOptionList(List<PollOptions> optionList);
}
