/*
 * Wraps a poll lookup reply: a numeric code, a status text and a ShowPollResultModel result, with
 * JSON keys mapped by Gson's @SerializedName. It does not implement IResponseModel and has no rsp
 * tag. The result can come from deserialization, from setResult, or from setResponse, which parses
 * an embedded literal.
 */
package com.elnelio.android.network.models.response;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.elnelio.android.network.models.result.ShowPollResultModel;

public class ShowPollResponseModel {

    @SerializedName("code")
    private Integer code;
    @SerializedName("status")
    private String message;
    @SerializedName("result")
    private ShowPollResultModel result;

    public ShowPollResultModel getResult() {
        return result;
    }

    public void setResult(ShowPollResultModel result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Creates a new Gson and parses the embedded JSON literal into a ShowPollResultModel.
     * setResult then replaces any existing result. Nothing is read from the network here.
     */
    public void setResponse() {
        String response = "{'meetingId':231233441,pollInfo:{'pollTitle':'Today Meeting poll','pollQuestionInfo':[{'pollQuestion':'At what time meeting should be started?','pollOptions':['09:00 AM','10:00 AM','11:00 AM','12:00 PM','01:00 PM']},{'pollQuestion':'what should be the meeting time?','pollOptions':['09:00 AM','10:00 AM','11:00 AM','12:00 PM','01:00 PM']},]}}";
        Gson gson = new Gson();
        ShowPollResultModel model = gson.fromJson(response, ShowPollResultModel.class);
        setResult(model);
    }
}
