/*
 * Immutable value object for a recording request. The constructor fixes all four fields (an
 * audio-only flag, the meeting id, the user session id and an int owner flag), and only getters
 * follow. Nothing is checked, so null ids pass through.
 */
package com.elnelio.android.network.models.request;

public class EnableRecordingRequest {
    private final boolean audioOnly;
    private final String meetingId;
    private final String userSessionId;
    private final int isOwner;

    public EnableRecordingRequest(boolean audioOnly, String meetingId, String userSessionId,
                                  int isOwner) {
        this.audioOnly = audioOnly;
        this.meetingId = meetingId;
        this.userSessionId = userSessionId;
        this.isOwner = isOwner;
    }

    public boolean isAudioOnly() {
        return audioOnly;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getUserSessionId() {
        return userSessionId;
    }

    /**
     * Returns the int exactly as it was given to the constructor.
     */
    public int isOwner() {
        return isOwner;
    }
}
