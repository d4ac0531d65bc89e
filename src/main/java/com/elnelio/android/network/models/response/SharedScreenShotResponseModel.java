/*
 * Holds a remote user id, a data URL string, and a chunk number with a total chunk count, all
 * read-only.
 */
package com.elnelio.android.network.models.response;

public class SharedScreenShotResponseModel implements IResponseModel {

    private final String rsp = "annotationBackground";
    private String remoteUserId;
    private String dataURL;
    private int chunkNum, totalChunks;

    public String getRemoteUserId() {
        return remoteUserId;
    }

    public String getDataURL() {
        return dataURL;
    }

    public int getChunkNum() {
        return chunkNum;
    }

    public int getTotalChunks() {
        return totalChunks;
    }

    @Override
    public String getRsp() {
        return null;
    }
}
