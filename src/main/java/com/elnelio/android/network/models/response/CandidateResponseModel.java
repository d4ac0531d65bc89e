/*
 * Holds a candidate string with its sdpMid and sdpMLineIndex, the three values a WebRTC ICE
 * candidate is built from. Fields are read through getters only.
 */
package com.elnelio.android.network.models.response;

public class CandidateResponseModel {

    private String candidate ;

    private String sdpMid ;

    /**
     * A primitive int, so it reads 0 when absent.
     */
    private int sdpMLineIndex ;

    public String getSdpMid() {
        return sdpMid;
    }

    public String getCandidate() {
        return candidate;
    }

    public int getSdpMLineIndex() {
        return sdpMLineIndex;
    }
}
