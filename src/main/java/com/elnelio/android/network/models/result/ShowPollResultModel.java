package com.elnelio.android.network.models.result;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.network.models.request.PollQuestionInfo;

import java.io.Serializable;
import java.util.List;

/**
 * A poll as read from poll-read: id, title and questions. mCurrentQuestionPosition is not in the
 * payload; it remembers which question the user is on and starts at 0.
 */
public class ShowPollResultModel implements Serializable {

    @SerializedName("pollId")
    private Integer pollId;

    @SerializedName("pollTitle")
    private String pollTitle;

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("pollQuestionInfo")
    private List<PollQuestionInfo> pollQuestionInfo;

    private int mCurrentQuestionPosition;

    public Integer getPollId() {
        return pollId;
    }

    public String getPollTitle() {
        return pollTitle;
    }

    public List<PollQuestionInfo> getPollQuestionInfoList() {
        return pollQuestionInfo;
    }

    public int getmCurrentQuestionPosition() {
        return mCurrentQuestionPosition;
    }

    public void setmCurrentQuestionPosition(int mCurrentQuestionPosition) {
        this.mCurrentQuestionPosition = mCurrentQuestionPosition;
    }
}
