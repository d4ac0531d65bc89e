/*
 * A Gson-mapped poll question with its id, its text taken from the JSON key "ques", and a response
 * count. The count can come from JSON or setResponseCount, and incrementResponseCounter raises it
 * by one per call.
 */
package com.elnelio.android.network.models.result;

import com.google.gson.annotations.SerializedName;

public class PollQuestionModel {

    /**
     * A boxed Integer, so it stays null when the JSON has no "id".
     */
    @SerializedName("id")
    private Integer id;

    @SerializedName("responseCount")
    private int responseCount;

    public void setResponseCount(int responseCount) {
        this.responseCount = responseCount;
    }

    @SerializedName("ques")
    private String pollQues;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getPollQues() {
        return pollQues;
    }

    public void setPollQues(String pollQues) {
        this.pollQues = pollQues;
    }

    /**
     * Adds one to the current count. For example, 3 becomes 4.
     */
    public void incrementResponseCounter() {
        this.responseCount++;
    }

    public int getresponseCount() {
        return responseCount;
    }

}
