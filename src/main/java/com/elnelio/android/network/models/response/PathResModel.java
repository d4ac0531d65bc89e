/*
 * Pairs the rsp value required by IResponseModel with a list of PointF points. No method here
 * assigns either field, and toString prints both.
 */
package com.elnelio.android.network.models.response;

import android.graphics.PointF;

import java.util.List;

public class PathResModel implements IResponseModel {

    private String rsp;

    private List<PointF> path;

    @Override
    public String getRsp() {
        return rsp;
    }

    public List<PointF> getPath() {
        return path;
    }

    @Override
    public String toString() {
        return "StopShareResModel{" +
                "rsp='" + rsp + '\'' +
                ", path='" + path + '\'' +
                '}';
    }
}
