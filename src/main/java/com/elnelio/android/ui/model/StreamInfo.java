/*
 * Tracks one media stream for a candidate: a list of user ids without duplicates, a counter
 * checked against a retry limit that starts at 10 and can double, and the last received bitrate.
 */
package com.elnelio.android.ui.model;

import java.util.ArrayList;
import java.util.List;

public class StreamInfo {
    ArrayList<String> activeUserIds;
    int streamType;
    private int counter;
    private long receivedBitrate;
    private int retryCounter = 10;

    /**
     * Package-private, so only code in this package, such as Candidate, can create one.
     */
    StreamInfo(int type) {
        activeUserIds=new ArrayList<>();
        counter=0;
        this.streamType=type;
    }

    public void incCounter() {
        counter++;
    }

    public int getCounter() {
        return counter;
    }

    /**
     * Skips ids already present, including repeats inside arr itself.
     */
    public void addActiveUserIds(List<String> arr) {
        for(String userid : arr) {
            if(!activeUserIds.contains(userid))
                activeUserIds.add(userid);
        }
    }

    public boolean doesExistsInList(String userId) {
        return activeUserIds.contains(userId);
    }

    public void resetIds() {
        activeUserIds.clear();
    }

    public void resetCounter() {
        counter=0;
    }

    public long getReceivedBitrate() {
        return receivedBitrate;
    }

    public void setReceivedBitrate(long totalBitrate) {
        this.receivedBitrate = totalBitrate;
    }

    /**
     * True only when counter equals the limit exactly; a counter past it returns false.
     * incRetryCounter moves the limit 10 → 20 → 40.
     */
    public boolean hasReachedLimit() {
        return counter==retryCounter;
    }

    public void incRetryCounter() {
        retryCounter = 2 * retryCounter;
    }

    public void resetRetryCounter() {
        retryCounter = 10;
    }
}
