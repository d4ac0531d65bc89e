/*
 * Creates messages whose rsp is fixed to "SELF_ICE_CONNECTED". Each of the two static factories
 * fills either a list of points or shared-screen details and leaves the other field null.
 */
package com.elnelio.android.network.models.request;

import android.graphics.PointF;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.elnelio.android.network.models.response.SharedScreenDetails;

import java.util.List;

public class PathRequest implements IRequestModel{
    @Expose
    @SerializedName("rsp")
    private final String rsp;
    private List<PointF> path;
    private SharedScreenDetails details;

    public PathRequest(){
        rsp = "SELF_ICE_CONNECTED";
    }

    public static PathRequest getPathRequest(List<PointF> path){
        PathRequest pathRequest = new PathRequest();
        // The list is stored by reference, so later edits to it by the caller show up in this
        // request.
        pathRequest.path = path;
        return pathRequest;
    }

    public static PathRequest getSharedScreenDetails(SharedScreenDetails sharedScreenDetails) {
        PathRequest pathRequest = new PathRequest();
        pathRequest.details = sharedScreenDetails;
        return pathRequest;
    }


}
