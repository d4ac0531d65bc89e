package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One option of a poll question. checked is the local selection only and is neither sent nor
 * read.
 */
public class PollOptions {

    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("option")
    @Expose
    private String option;

    @SerializedName("noOfVotes")
    @Expose
    private int noOfVotes;

    private transient boolean checked;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getOption() {
        return option;
    }

    public void setOption(String option) {
        this.option = option;
    }

    public int getNoOfVotes() {
        return noOfVotes;
    }

    /**
     * Adds one to the local vote count only.
     */
    public void incrementCounter() {
        this.noOfVotes++;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
