package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A poll question. A missing "id" leaves id null; a missing "responseCount" leaves the count at
 * 0.
 */
public class PollQuestion {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("ques")
    @Expose
    private String ques;

    @SerializedName("responseCount")
    @Expose
    private int responseCount;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getQues() {
        return ques;
    }

    public void setQues(String ques) {
        this.ques = ques;
    }

    public int getresponseCount() {
        return responseCount;
    }

    /**
     * Adds one to the local count only.
     */
    public void incrementResponseCounter() {
        this.responseCount++;
    }
}
