/*
 * Models a stop-poll request with Gson-annotated fields for the meeting id, owner value, user
 * session id, poll id and a Summary of the poll's results. The nested builder collects these
 * values and build() copies each into a new model. The summary is written under the key
 * "pollSummary" but read back through getSummary().
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StopPollRequestModel {

  @SerializedName("meetingId")
  @Expose
  private String meetingId;
  @SerializedName("isOwner")
  @Expose
  private int isOwner;
  @SerializedName("userSessionId")
  @Expose
  private String userSessionId;
  /**
   * A boxed Integer on the model, but the builder holds an int poll_id. A model made through
   * build() therefore always has a number here, 0 when never set, and never null.
   */
  @SerializedName("pollId")
  @Expose
  private Integer pollId;
  /**
   * Serialized as the nested Summary object's own fields.
   */
  @SerializedName("pollSummary")
  @Expose
  private Summary pollSummary;

  public Integer getPollId() {
    return pollId;
  }

  public void setPollId(Integer pollId) {
    this.pollId = pollId;
  }

  public Summary getSummary() {
    return pollSummary;
  }

  public void setPollSummary(Summary pollSummary) {
    this.pollSummary = pollSummary;
  }

  public String getUserSessionId() {
    return userSessionId;
  }

  public void setUserSessionId(String userSessionId) {
    this.userSessionId = userSessionId;
  }

  public String getMeetingId() {
    return meetingId;
  }

  public void setMeetingId(String meetingId) {
    this.meetingId = meetingId;
  }

  /**
   * Returns the int owner value, not a boolean.
   */
  public int isOwner() {
    return isOwner;
  }

  public void setOwner(int owner) {
    isOwner = owner;
  }

  public static final class StopPollRequestBuilder {

    private String meetingId;
    private int isOwner;
    private String userSessionId;
    /**
     * A primitive int, so it defaults to 0.
     */
    private int poll_id;
    private Summary pollSummary;

    public static StopPollRequestBuilder aStopPollRequestModel() {
      return new StopPollRequestBuilder();
    }

    public StopPollRequestBuilder withPollId(int poll_id) {
      this.poll_id = poll_id;
      return this;
    }

    public StopPollRequestBuilder withPollSummary(Summary pollSummary) {
      this.pollSummary = pollSummary;
      return this;
    }

    public StopPollRequestBuilder withUserSessionId(String userSessionId) {
      this.userSessionId = userSessionId;
      return this;
    }

    public StopPollRequestBuilder withMeetingId(String meetingId) {
      this.meetingId = meetingId;
      return this;
    }

    public StopPollRequestBuilder withOwner(int isOwner) {
      this.isOwner = isOwner;
      return this;
    }

    /**
     * Copies all five builder values. pollSummary stays null unless withPollSummary was called.
     */
    public StopPollRequestModel build() {
      StopPollRequestModel stopPollRequestModel = new StopPollRequestModel();
      stopPollRequestModel.setPollId(poll_id);
      stopPollRequestModel.setPollSummary(pollSummary);
      stopPollRequestModel.setUserSessionId(userSessionId);
      stopPollRequestModel.setMeetingId(meetingId);
      stopPollRequestModel.setOwner(isOwner);
      return stopPollRequestModel;
    }
  }

}
