/*
 * Holds call media statistics: byte totals, per-second rates, packet loss, jitter, codecs and
 * frame data. Only five fields carry Gson annotations, under the keys totalSent, totalRecv,
 * sentPerSec, recvPerSec and packetLost. The rest is working state that callers read and write
 * between reports. The two display setters add each value into a per-report sum and a 30-second
 * sum, and these keep growing until a caller resets them through their plain setters. Three lock
 * objects guard the current and previous bitrate fields; every other field is read and written
 * without locking.
 */
package com.elnelio.android.network.models.request;

import android.util.Log;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BitrateModel {

    /**
     * Tag passed to Log.d by several setters; setReceivedBitrateToDisplay and
     * getRemoteCandidateTotalPacketLoss log under their own literal tags instead.
     */
    private String TAG = "BitrateModel";

    @SerializedName("totalSent")
    @Expose
    private long totalSent;

    @SerializedName("totalRecv")
    @Expose
    private long totalRecv;

    @SerializedName("sentPerSec")
    @Expose
    private String sentPerSec;

    @SerializedName("recvPerSec")
    @Expose
    private long recvPerSec;

    /**
     * The packetLost key is filled from this field. setRemoteCandidatePacketLossPerSecond also
     * overwrites it, so the report carries whichever of the two packet-loss setters ran last.
     */
    @SerializedName("packetLost")
    @Expose
    private long remoteCandidateTotalPacketLoss;

    private long receivedBitrateToDisplay;

    private long receivedBitrate;

    private long sentBitrate;

    /**
     * Sum of every value passed to setSendBitrateToDisplay since the last
     * setSendBitrateBeforeReport; it grows without bound until that setter resets it.
     */
    private long sendBitrateBeforeReport;

    /**
     * Receive-side counterpart, fed by setReceivedBitrateToDisplay and reset only through
     * setReceiveBitrateBeforeReport.
     */
    private long receiveBitrateBeforeReport;

    private long sendBitrateToDisplay;

    private long previousSendBitrate;

    private long previousReceivedBitrate;

    private long timeStampToHoldOneSecValues;

    private int frameCount;

    private String videoCodec;

    private String audioCodec;

    private String frameHeightSent;

    private String frameWidthSent;

    private long localCandidateAudioPacketLost;

    private long localCandidateVideoPacketLost;

    private long remoteCandiadatePacketLoss;

    private long remotePreviousPacketLoss;

    private long remoteCandidatePacketLossPerSecond;

    private ResolutionModel resolutionMin;

    private ResolutionModel resolutionMax;

    private long jitterMax;

    private long previousJitterMax;

    private long totalJitterMax;

    private long avgJitter;

    /**
     * Fed by setSendBitrateToDisplay alongside sendBitrateBeforeReport; only
     * setTotalSendBitrateFor30Sec replaces or resets it.
     */
    private long totalSendBitrateFor30Sec;

    private long totalReceiveBitrateFor30Sec;

    /**
     * Lock for receivedBitrate only.
     */
    private Object recMutex=new Object();
    /**
     * Lock for previousReceivedBitrate only.
     */
    private Object prevMutex=new Object();
    /**
     * Shared by sentBitrate and previousSendBitrate, so access to either one waits for access to
     * the other.
     */
    private Object sendMutex=new Object();

    @Override
    public String toString() {
        // Debug text of most fields, including the lock objects' default Object strings;
        // frameCount is printed inside quotes.
        return "BitrateModel{" +
                "totalSent=" + totalSent +
                ", totalRecv=" + totalRecv +
                ", sentPerSec=" + sentPerSec +
                ", recvPerSec=" + recvPerSec +
                ", remoteCandidateTotalPacketLoss=" + remoteCandidateTotalPacketLoss +
                ", receivedBitrateToDisplay=" + receivedBitrateToDisplay +
                ", receivedBitrate=" + receivedBitrate +
                ", sentBitrate=" + sentBitrate +
                ", sendBitrateBeforeReport=" + sendBitrateBeforeReport +
                ", receiveBitrateBeforeReport=" + receiveBitrateBeforeReport +
                ", sendBitrateToDisplay=" + sendBitrateToDisplay +
                ", previousSendBitrate=" + previousSendBitrate +
                ", previousReceivedBitrate=" + previousReceivedBitrate +
                ", timeStampToHoldOneSecValues=" + timeStampToHoldOneSecValues +
                ", frameCount='" + frameCount + '\'' +
                ", videoCodec='" + videoCodec + '\'' +
                ", frameHeightSent='" + frameHeightSent + '\'' +
                ", frameWidthSent='" + frameWidthSent + '\'' +
                ", localCandidateAudioPacketLost=" + localCandidateAudioPacketLost +
                ", localCandidateVideoPacketLost=" + localCandidateVideoPacketLost +
                ", remoteCandiadatePacketLoss=" + remoteCandiadatePacketLoss +
                ", remotePreviousPacketLoss=" + remotePreviousPacketLoss +
                ", remoteCandidatePacketLossPerSecond=" + remoteCandidatePacketLossPerSecond +
                ", resolutionMin=" + resolutionMin +
                ", resolutionMax=" + resolutionMax +
                ", jitterMax=" + jitterMax +
                ", previousJitterMax=" + previousJitterMax +
                ", totalJitterMax=" + totalJitterMax +
                ", avgJitter=" + avgJitter +
                ", totalSendBitrateFor30Sec=" + totalSendBitrateFor30Sec +
                ", totalReceiveBitrateFor30Sec=" + totalReceiveBitrateFor30Sec +
                ", recMutex=" + recMutex +
                ", prevMutex=" + prevMutex +
                '}';
    }

    public String getFrameHeightSent() {
        return frameHeightSent;
    }

    public void setFrameHeightSent(String frameHeightSent) {
        this.frameHeightSent = frameHeightSent;
    }

    public String getFrameWidthSent() {
        return frameWidthSent;
    }

    public void setFrameWidthSent(String frameWidthSent) {
        this.frameWidthSent = frameWidthSent;
    }

    public int getFrameCount() {
        return frameCount;
    }

    /**
     * Parses the count through Double so decimal text works. For example, "30" gives 30 and
     * "29.97" gives 29, because intValue truncates toward zero. Null gives 0. Non-numeric text
     * makes Double.valueOf throw NumberFormatException and leaves the old count in place. Values
     * beyond the int range clamp to Integer.MAX_VALUE or MIN_VALUE, and "NaN" yields 0.
     */
    public void setFrameCount(String frameCount) {

        if (frameCount == null) {
            this.frameCount = 0;
        } else {
            this.frameCount=Double.valueOf(frameCount).intValue();
        }

    }

    public long getReceivedBitrateToDisplay() {
        return receivedBitrateToDisplay;
    }

    /**
     * Besides keeping the latest value, adds it into both receive sums, so two calls with the same
     * value count it twice. The log multiplies the per-report sum by 8 and divides by 1024: a sum
     * of 2048 logs 16. The stored values stay unscaled.
     */
    public void setReceivedBitrateToDisplay(long receivedBitrateToDisplay) {
        totalReceiveBitrateFor30Sec += receivedBitrateToDisplay;
        receiveBitrateBeforeReport += receivedBitrateToDisplay;
        this.receivedBitrateToDisplay = receivedBitrateToDisplay;
        Log.d("totalSent1",""+(receiveBitrateBeforeReport *8)/1024);
    }

    /**
     * Reading under recMutex makes a value written by setReceivedBitrate on another thread visible
     * here.
     */
    public long getReceivedBitrate() {
        synchronized (recMutex){
            return receivedBitrate;
        }
    }

    public void setReceivedBitrate(long receivedBitrate) {
        synchronized (recMutex){
            this.receivedBitrate = receivedBitrate;
            Log.d(TAG, "receivedBitrate: ");
        }

    }

    public long getSendBitrateToDisplay() {
        return sendBitrateToDisplay;
    }

    /**
     * Send-side mirror of setReceivedBitrateToDisplay. Calls with 100 and then 150 leave 150 for
     * display and raise both send sums by 250.
     */
    public void setSendBitrateToDisplay(long sendBitrateToDisplay) {
        Log.d(TAG, "display: "+sendBitrateToDisplay);
        this.sendBitrateToDisplay = sendBitrateToDisplay;
        this.sendBitrateBeforeReport += sendBitrateToDisplay;
        this.totalSendBitrateFor30Sec += sendBitrateToDisplay;
    }

    public long getTotalSent() {
        return totalSent;
    }

    public void setTotalSent(long totalSent) {
        this.totalSent = totalSent;
    }

    public long getTotalRecv() {
        return totalRecv;
    }

    public void setTotalRecv(long totalRecv) {
        this.totalRecv = totalRecv;
    }

    public String getSentPerSec() {
        return sentPerSec;
    }

    public void setSentPerSec(String sentPerSec) {
        this.sentPerSec = sentPerSec;
    }

    public long getRecvPerSec() {
        return recvPerSec;
    }

    public void setRecvPerSec(long recvPerSec) {
        this.recvPerSec = recvPerSec;
    }

    public long getTimeStampToHoldOneSecValues() {
        return timeStampToHoldOneSecValues;
    }

    public void setTimeStampToHoldOneSecValues(long timeStampToHoldOneSecValues) {
        this.timeStampToHoldOneSecValues = timeStampToHoldOneSecValues;
    }

    public String getVideoCodec() {
        return videoCodec;
    }

    public void setVideoCodec(String videoCodec) {
        this.videoCodec = videoCodec;
    }

    /**
     * Uses the same sendMutex as getSentBitrate and setSentBitrate.
     */
    public long getPreviousSendBitrate() {
        synchronized (sendMutex){
            return previousSendBitrate;
        }

    }

    public void setPreviousSendBitrate(long previousSendBitrate) {
        synchronized (sendMutex){
            Log.d(TAG, "setPreviousSendBitrate: "+previousSendBitrate);
            this.previousSendBitrate = previousSendBitrate;
        }

    }

    /**
     * Guarded by prevMutex, a lock separate from recMutex, so the previous and current received
     * bitrates can be updated at the same time.
     */
    public long getPreviousReceivedBitrate() {
        synchronized (prevMutex){
            return previousReceivedBitrate;
        }

    }

    public void setPreviousReceivedBitrate(long previousReceivedBitrate) {
        synchronized (prevMutex){
            this.previousReceivedBitrate = previousReceivedBitrate;
            Log.d(TAG, "previous: "+previousReceivedBitrate);
        }

    }

    public long getRemoteCandiadatePacketLoss() {
        return remoteCandiadatePacketLoss;
    }

    public void setRemoteCandiadatePacketLoss(long remoteCandiadatePacketLoss) {
        this.remoteCandiadatePacketLoss = remoteCandiadatePacketLoss;
    }

    public long getRemotePreviousPacketLoss() {
        return remotePreviousPacketLoss;
    }

    public void setRemotePreviousPacketLoss(long remotePreviousPacketLoss) {
        this.remotePreviousPacketLoss = remotePreviousPacketLoss;
    }

    public long getRemoteCandidatePacketLossPerSecond() {
        return remoteCandidatePacketLossPerSecond;
    }

    /**
     * Also copies the value into remoteCandidateTotalPacketLoss, which is sent as packetLost. For
     * example, setRemoteCandidateTotalPacketLoss(40) followed by this call with 3 leaves both
     * fields at 3.
     */
    public void setRemoteCandidatePacketLossPerSecond(long remoteCandidatePacketLossPerSecond) {
        this.remoteCandidatePacketLossPerSecond = remoteCandidatePacketLossPerSecond;
        this.remoteCandidateTotalPacketLoss=remoteCandidatePacketLossPerSecond;
    }

    /**
     * Logs the value each time it is read.
     */
    public long getRemoteCandidateTotalPacketLoss() {
        Log.d("tester1: ",""+remoteCandidateTotalPacketLoss);
        return remoteCandidateTotalPacketLoss;
    }

    /**
     * setRemoteCandidatePacketLossPerSecond overwrites this field, so a value set here lasts only
     * until that setter runs again.
     */
    public void setRemoteCandidateTotalPacketLoss(long remoteCandidateTotalPacketLoss) {
        this.remoteCandidateTotalPacketLoss = remoteCandidateTotalPacketLoss;
    }

    public ResolutionModel getResolutionMin() {
        return resolutionMin;
    }

    public void setResolutionMin(ResolutionModel resolutionMin) {
        this.resolutionMin = resolutionMin;
    }

    public ResolutionModel getResolutionMax() {
        return resolutionMax;
    }

    public void setResolutionMax(ResolutionModel resolutionMax) {
        this.resolutionMax = resolutionMax;
    }

    public long getJitterMax() {
        return jitterMax;
    }

    public void setJitterMax(long jitterMax) {
        this.jitterMax = jitterMax;
    }

    public long getPreviousJitterMax() {
        return previousJitterMax;
    }

    public void setPreviousJitterMax(long previousJitterMax) {
        this.previousJitterMax = previousJitterMax;
    }

    public long getTotalJitterMax() {
        return totalJitterMax;
    }

    public void setTotalJitterMax(long totalJitterMax) {
        this.totalJitterMax = totalJitterMax;
    }

    public long getAvgJitter() {
        return avgJitter;
    }

    public void setAvgJitter(long avgJitter) {
        this.avgJitter = avgJitter;
    }

    public long getSentBitrate() {
        synchronized (sendMutex){
            return sentBitrate;
        }

    }

    public void setSentBitrate(long sentBitrate) {
        synchronized (sendMutex){
            Log.d(TAG, "setSentBitrate: "+sentBitrate);
            this.sentBitrate = sentBitrate;
        }

    }

    public long getTotalSendBitrateFor30Sec() {
        return totalSendBitrateFor30Sec;
    }

    /**
     * Resets the send sum fed by setSendBitrateToDisplay; pass 0 to start a new window.
     */
    public void setTotalSendBitrateFor30Sec(long totalSendBitrateFor30Sec) {
        this.totalSendBitrateFor30Sec = totalSendBitrateFor30Sec;
    }

    public long getTotalReceiveBitrateFor30Sec() {
        return totalReceiveBitrateFor30Sec;
    }

    public void setTotalReceiveBitrateFor30Sec(long totalReceiveBitrateFor30Sec) {
        this.totalReceiveBitrateFor30Sec = totalReceiveBitrateFor30Sec;
    }

    public long getSendBitrateBeforeReport() {
        return sendBitrateBeforeReport;
    }

    /**
     * Resets the per-report send sum; setReceiveBitrateBeforeReport does the same for the receive
     * side.
     */
    public void setSendBitrateBeforeReport(long sendBitrateBeforeReport) {
        this.sendBitrateBeforeReport = sendBitrateBeforeReport;
    }

    public long getReceiveBitrateBeforeReport() {
        return receiveBitrateBeforeReport;
    }

    public void setReceiveBitrateBeforeReport(long receiveBitrateBeforeReport) {
        this.receiveBitrateBeforeReport = receiveBitrateBeforeReport;
    }

    public String getAudioCodec() {
        return audioCodec;
    }

    public void setAudioCodec(String audioCodec) {
        this.audioCodec = audioCodec;
    }
}
