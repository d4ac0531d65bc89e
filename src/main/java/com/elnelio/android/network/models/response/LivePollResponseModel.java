/*
 * Keeps the poll read from a reply; getResult returns that same ShowPollResultModel object.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.network.models.result.ShowPollResultModel;

public class LivePollResponseModel {

    /**
     * Stays null when the key is absent.
     */
    @SerializedName("result")
    private ShowPollResultModel result;

    public ShowPollResultModel getResult() {
        return result;
    }
}
