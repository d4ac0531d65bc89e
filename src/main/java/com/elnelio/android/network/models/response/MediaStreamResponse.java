/*
 * Holds a media stream reply: the rsp value, a pNo count and a pInfo list of UserResponseModel
 * entries. pNo and pInfo can be set directly, and nothing here keeps pNo equal to the list's size.
 */
package com.elnelio.android.network.models.response;

import java.util.List;

public class MediaStreamResponse  implements IResponseModel
{
    private String rsp;
    private int pNo;
    private List<UserResponseModel> pInfo;

    public int getpNo() {
        return pNo;
    }

    public void setpNo(int pNo) {
        this.pNo = pNo;
    }

    public List<UserResponseModel> getpInfo() {
        return pInfo;
    }

    public void setpInfo(List<UserResponseModel> pInfo) {
        this.pInfo = pInfo;
    }

    @Override
    public String getRsp() {
        return rsp;
    }
}
