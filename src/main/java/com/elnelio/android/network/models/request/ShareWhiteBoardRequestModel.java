/*
 * Models a whiteboard-share message with a user id, a share flag, the whiteboard data and a fixed
 * req. The Gson @SerializedName values fix the JSON keys, so shareWhiteBoard goes out as
 * "share_wboard" and whiteBoardData as "white_board_data". There is no builder, so callers fill it
 * through its setters.
 */
package com.elnelio.android.network.models.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnelio.android.network.models.response.WhiteBoardData;

public class ShareWhiteBoardRequestModel implements IRequestModel {

    @SerializedName("userId")
    @Expose
    private String userId;
    /**
     * A boxed Boolean, so it is null until setShareWhiteBoard runs. Gson by default leaves null
     * fields out of the output.
     */
    @SerializedName("share_wboard")
    @Expose
    private Boolean shareWhiteBoard;
    @SerializedName("white_board_data")
    @Expose
    private WhiteBoardData whiteBoardData;
    /**
     * Has no setter, so every instance reports "shareWhiteBoard".
     */
    @SerializedName("req")
    @Expose
    private String req = "shareWhiteBoard";

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public Boolean getShareWhiteBoard() {
        return shareWhiteBoard;
    }

    public void setShareWhiteBoard(Boolean shareWhiteBoard) {
        this.shareWhiteBoard = shareWhiteBoard;
    }

    public WhiteBoardData getWhiteBoardData() {
        return whiteBoardData;
    }

    public void setWhiteBoardData(WhiteBoardData whiteBoardData) {
        this.whiteBoardData = whiteBoardData;
    }

}
