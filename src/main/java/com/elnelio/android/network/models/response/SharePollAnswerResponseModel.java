/*
 * Read-only record of one poll answer: meeting id, poll, question and answer ids, the answering
 * user and the rsp tag. The ids are boxed Integers, so each getter can return null when the value
 * was never set. Unboxing such a null into an int throws NullPointerException.
 */
package com.elnelio.android.network.models.response;

public class SharePollAnswerResponseModel implements IResponseModel{

    private String rsp;
    private String meetingId;
    private Integer pollId;
    private String userId;
    private Integer questionId;
    private Integer answerId;

    @Override
    public String getRsp() {
        return rsp;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public Integer getPollId() {
        return pollId;
    }

    public String getUserId() {
        return userId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public Integer getAnswerId() {
        return answerId;
    }
}
