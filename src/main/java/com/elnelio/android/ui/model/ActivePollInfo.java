/*
 * Serializable record of one poll as a participant sees it: who owns it, whether it has started,
 * its numeric id and the last result model. Each field has a plain getter and setter with no
 * checks, so unset values stay null, false or zero.
 */
package com.elnelio.android.ui.model;

import com.elnelio.android.network.models.result.ShowPollResultModel;

import java.io.Serializable;

public class ActivePollInfo implements Serializable{
    private String mOwnerId;
    private boolean mStarted;
    private int mPollId;
    private ShowPollResultModel mPollResultModel;

    public String getmOwnerId() {
        return mOwnerId;
    }

    public void setmOwnerId(String mOwnerId) {
        this.mOwnerId = mOwnerId;
    }

    public boolean ismStarted() {
        return mStarted;
    }

    public void setmStarted(boolean mStarted) {
        this.mStarted = mStarted;
    }

    public int getmPollId() {
        return mPollId;
    }

    public void setmPollId(int mPollId) {
        this.mPollId = mPollId;
    }

    public void setShowPollResultModel(ShowPollResultModel model) {
        this.mPollResultModel = model;
    }

    public ShowPollResultModel getmPollResultModel() {
        return mPollResultModel;
    }
}
