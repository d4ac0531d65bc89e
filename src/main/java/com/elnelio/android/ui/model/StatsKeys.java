/*
 * Holds ten string keys, one for each kind of WebRTC statistics entry its field names refer to:
 * inbound and outbound RTP audio and video, outbound audio and video codecs, audio and video
 * sources, remote inbound video and the ICE candidate pair. Candidate keeps one instance through
 * setStatsKeys and getStatsKeys. Every key starts as null and is stored and returned unchanged;
 * nothing is checked or derived.
 */
package com.elnelio.android.ui.model;

public class StatsKeys {
    /**
     * These eight keys are package-private, so other classes in this package can read or write
     * them without going through the accessors.
     */
    String rtcInboundRTPAudioStreamKey;
    String rtcAudioSourceKey;
    String rtcCodecAudioOutboundKey;
    String rtcOutboundRTPAudioStreamKey;
    String rtcInboundRTPVideoStreamKey;
    String rtcCodecVideoOutboundKey;
    String rtcOutboundRTPVideoStreamKey;
    String rtcVideoSourceKey;
    /**
     * This key and rtcIceCandidatePairKey are private and reachable only through their accessors.
     */
    private String rTCRemoteInboundRtpVideoStreamKey;
    private String rtcIceCandidatePairKey;

    /**
     * Each accessor pair below stores or returns a key as it is, so a getter returns null until
     * its setter has been called.
     */
    public String getRtcVideoSourceKey() {
        return rtcVideoSourceKey;
    }

    public void setRtcVideoSourceKey(String rtcVideoSourceKey) {
        this.rtcVideoSourceKey = rtcVideoSourceKey;
    }

    public String getRtcCodecVideoOutboundKey() {
        return rtcCodecVideoOutboundKey;
    }

    public void setRtcCodecVideoOutboundKey(String rtcCodecVideoOutboundKey) {
        this.rtcCodecVideoOutboundKey = rtcCodecVideoOutboundKey;
    }

    public String getRtcCodecAudioOutboundKey() {
        return rtcCodecAudioOutboundKey;
    }

    public void setRtcCodecAudioOutboundKey(String rtcCodecAudioOutboundKey) {
        this.rtcCodecAudioOutboundKey = rtcCodecAudioOutboundKey;
    }

    public String getRtcAudioSourceKey() {
        return rtcAudioSourceKey;
    }

    public void setRtcAudioSourceKey(String rtcAudioSourceKey) {
        this.rtcAudioSourceKey = rtcAudioSourceKey;
    }

    public String getRtcOutboundRTPVideoStreamKey() {
        return rtcOutboundRTPVideoStreamKey;
    }

    public void setRtcOutboundRTPVideoStreamKey(String rtcOutboundRTPVideoStreamKey) {
        this.rtcOutboundRTPVideoStreamKey = rtcOutboundRTPVideoStreamKey;
    }

    public String getRTCRemoteInboundRtpVideoStreamKey() {
        return rTCRemoteInboundRtpVideoStreamKey;
    }

    public void setRTCRemoteInboundRtpVideoStreamKey(String rTCRemoteInboundRtpVideoStreamKey) {
        this.rTCRemoteInboundRtpVideoStreamKey = rTCRemoteInboundRtpVideoStreamKey;
    }

    public String getRtcOutboundRTPAudioStreamKey() {
        return rtcOutboundRTPAudioStreamKey;
    }

    public void setRtcOutboundRTPAudioStreamKey(String rtcOutboundRTPAudioStreamKey) {
        this.rtcOutboundRTPAudioStreamKey = rtcOutboundRTPAudioStreamKey;
    }

    public String getRtcInboundRTPAudioStreamKey() {
        return rtcInboundRTPAudioStreamKey;
    }

    public void setRtcInboundRTPAudioStreamKey(String rtcInboundRTPAudioStreamKey) {
        this.rtcInboundRTPAudioStreamKey = rtcInboundRTPAudioStreamKey;
    }

    public String getRtcInboundRTPVideoStreamKey() {
        return rtcInboundRTPVideoStreamKey;
    }

    public void setRtcInboundRTPVideoStreamKey(String rtcInboundRTPVideoStreamKey) {
        this.rtcInboundRTPVideoStreamKey = rtcInboundRTPVideoStreamKey;
    }

    /**
     * Unlike the others this pair is written setter first, but it behaves the same way.
     */
    public void setRtcIceCandidatePairKey(String rtcIceCandidatePairKey) {
        this.rtcIceCandidatePairKey = rtcIceCandidatePairKey;
    }

    public String getRtcIceCandidatePairKey() {
        return rtcIceCandidatePairKey;
    }
}
