/*
 * Groups the values for starting a poll: the poll id, user session id, meeting id and an integer
 * owner value. The nested builder collects them and build() copies each one into a new model
 * through its setters.
 */
package com.elnelio.android.network.models.request;

public class StartPollRequestModel {

  /**
   * A boxed Integer, so it stays null when unset. isOwner, an int, defaults to 0 instead.
   */
  Integer pollId;
  String userSessionId;
  String meetingId;
  int isOwner;

  public Integer getPollId() {
    return pollId;
  }

  public void setPollId(Integer pollId) {
    this.pollId = pollId;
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
   * Despite the is-prefix, this returns the int owner value rather than a boolean.
   */
  public int isOwner() {
    return isOwner;
  }

  public void setOwner(int owner) {
    isOwner = owner;
  }

  public static final class StartPollRequestBuilder {

    private Integer poll_id;
    private String userSessionId;
    private String meetingId;
    private int isOwner;

    public static StartPollRequestBuilder aStartPollRequestModel() {
      return new StartPollRequestBuilder();
    }

    public StartPollRequestBuilder withPollId(Integer poll_id) {
      this.poll_id = poll_id;
      return this;
    }

    public StartPollRequestBuilder withUserSessionId(String userSessionId) {
      this.userSessionId = userSessionId;
      return this;
    }

    public StartPollRequestBuilder withMeetingId(String meetingId) {
      this.meetingId = meetingId;
      return this;
    }

    public StartPollRequestBuilder withOwner(int isOwner) {
      this.isOwner = isOwner;
      return this;
    }

    /**
     * Every field is copied, so an unset builder gives null ids and an owner value of 0.
     */
    public StartPollRequestModel build() {
      StartPollRequestModel startPollRequest = new StartPollRequestModel();
      startPollRequest.setPollId(poll_id);
      startPollRequest.setMeetingId(meetingId);
      startPollRequest.setUserSessionId(userSessionId);
      startPollRequest.setOwner(isOwner);
      return startPollRequest;
    }
  }

}
