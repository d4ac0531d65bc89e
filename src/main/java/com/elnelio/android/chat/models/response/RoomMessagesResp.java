package com.elnelio.android.chat.models.response;

import com.google.gson.annotations.SerializedName;
import com.elnelio.android.chat.models.request.Attachment;

import java.util.List;

/**
 * A chat push or ack: a text or attachment message, a deleted message id, or a join result
 * (responseMsg). Absent keys stay null, 0 or false.
 */
public class RoomMessagesResp {

    private String text;
    private String uName;
    private String uId;
    private String tId;
    private long ts;
    private int msgId;
    private List<Attachment> attachment;
    private String responseMsg;

    @SerializedName("isPrivate")
    private boolean mPrivate;

    public String getText() {
        return text;
    }

    public String getuName() {
        return uName;
    }

    public String getuId() {
        return uId;
    }

    public String gettId() {
        return tId;
    }

    public long getTs() {
        return ts;
    }

    public int getMsgId() {
        return msgId;
    }

    public List<Attachment> getAttachment() {
        return attachment;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public boolean ismPrivate() {
        return mPrivate;
    }
}
