/*
 * Describes a whiteboard share: which user, whether sharing is on, and the WhiteBoardData payload,
 * plus the rsp tag. Gson @SerializedName maps the snake-case keys share_wboard and
 * white_board_data onto the camel-case fields, and @Expose marks all four fields. Getters and
 * setters pass values through unchanged. toString prints all four fields, with whiteBoardData
 * shown by its own toString, or as "null".
 */
package com.elnelio.android.network.models.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ShareWhiteBoardResponseModel implements IResponseModel{

    @SerializedName("rsp")
    @Expose
    private String rsp;
    @SerializedName("userId")
    @Expose
    private String userId;
    @SerializedName("share_wboard")
    @Expose
    private Boolean shareWhiteBoard;
    @SerializedName("white_board_data")
    @Expose
    private WhiteBoardData whiteBoardData;

    @Override
    public String getRsp() {
        return rsp;
    }

    public void setRsp(String rsp) {
        this.rsp = rsp;
    }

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

    @Override
    public String toString() {
        return "ShareWhiteBoardResponseModel{" +
                "rsp='" + rsp + '\'' +
                ", userId='" + userId + '\'' +
                ", shareWhiteBoard=" + shareWhiteBoard +
                ", whiteBoardData=" + whiteBoardData +
                '}';
    }
}
