/*
 * Describes one answer to a poll question, made up of the meeting, poll, question and answer ids
 * and the answering user. The builder collects these values and build() copies each one into a new
 * model. req starts as "sharePollAnswer". The model's setReq can overwrite it, but the builder
 * never calls setReq.
 */
package com.elnelio.android.network.models.request;

public class SharePollAnswerRequestModel implements IRequestModel {

  private String req = "sharePollAnswer";
  private String meetingId;
  /**
   * Boxed Integer ids stay null when unset, rather than becoming 0.
   */
  private Integer pollId;
  private String userId;
  private Integer questionId;
  private Integer answerId;

  /**
   * The only way to change req from its default. It is not reached through the builder.
   */
  public void setReq(String req) {
    this.req = req;
  }

  public void setMeetingId(String meetingId) {
    this.meetingId = meetingId;
  }

  public void setPollId(Integer pollId) {
    this.pollId = pollId;
  }

  public void setUserId(String userId) {
    this.userId = userId;
  }

  public void setQuestionId(Integer questionId) {
    this.questionId = questionId;
  }

  public void setAnswerId(Integer answerId) {
    this.answerId = answerId;
  }

  public static class SharePollAnswerRequestModelBuilder {

    String meetingId;
    Integer pollId;
    String userId;
    Integer questionId;
    Integer answerId;

    public static SharePollAnswerRequestModelBuilder createSharePollAnswerRequestModel() {
      return new SharePollAnswerRequestModelBuilder();
    }

    public SharePollAnswerRequestModelBuilder withMeetingId(String meetingId) {
      this.meetingId = meetingId;
      return this;
    }

    public SharePollAnswerRequestModelBuilder withUserId(String userId) {
      this.userId = userId;
      return this;
    }

    /**
     * Lower-case p in the name, but it fills pollId like the other with-methods.
     */
    public SharePollAnswerRequestModelBuilder withpollId(Integer pollId) {
      this.pollId = pollId;
      return this;
    }

    public SharePollAnswerRequestModelBuilder withQuestionId(Integer questionId) {
      this.questionId = questionId;
      return this;
    }

    public SharePollAnswerRequestModelBuilder withAnswerId(Integer answerId) {
      this.answerId = answerId;
      return this;
    }

    /**
     * The setter order has no effect, because each setter writes only its own field. Any id never
     * passed to the builder reaches the model as null.
     */
    public SharePollAnswerRequestModel build() {
      SharePollAnswerRequestModel sharePollAnswerRequestModel = new SharePollAnswerRequestModel();
      sharePollAnswerRequestModel.setMeetingId(meetingId);
      sharePollAnswerRequestModel.setAnswerId(answerId);
      sharePollAnswerRequestModel.setQuestionId(questionId);
      sharePollAnswerRequestModel.setUserId(userId);
      sharePollAnswerRequestModel.setPollId(pollId);
      return sharePollAnswerRequestModel;
    }
  }
}
