/*
 * A Gson-mapped summary of a poll that holds its title, the participant total and a list of
 * PollQuestionInfo entries. StopPollRequestModel carries it as pollSummary. It has no builder and
 * is filled through its setters.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Summary {

  @SerializedName("pollTitle")
  @Expose
  private String pollTitle;
  @SerializedName("totalParticipant")
  @Expose
  private Integer totalParticipant;
  @SerializedName("pollQuestionInfo")
  @Expose
  private List<PollQuestionInfo> pollQuestionInfo = null;

  public String getPollTitle() {
    return pollTitle;
  }

  public void setPollTitle(String pollTitle) {
    this.pollTitle = pollTitle;
  }

  public Integer getTotalParticipant() {
    return totalParticipant;
  }

  public void setTotalParticipant(Integer totalParticipant) {
    this.totalParticipant = totalParticipant;
  }

  public List<PollQuestionInfo> getPollQuestionInfo() {
    return pollQuestionInfo;
  }

  public void setPollQuestionInfo(List<PollQuestionInfo> pollQuestionInfo) {
    this.pollQuestionInfo = pollQuestionInfo;
  }

}
