/*
 * Abstract base for a recording's details: subclasses supply state, owner, host, type and cloud
 * and local counts, while elapsed time is kept here and formatted for display.
 */
package com.elnelio.android.ui.utils.recording

abstract class Recording {

    /**
     * Elapsed time in milliseconds, since getDurationToDisplay divides it by 1000 before splitting
     * it.
     */
    var recordingDuration: Long = 0L

    abstract var state: String?
    abstract var recordingOwnerName: String?
    abstract var hostUid: String?
    abstract var recordingType: Int
    abstract var cloudRecordingCount: Int
    abstract var localRecordingCount: Int

    /**
     * Hours appear only when nonzero and are taken modulo 24; for example 3725000 ms gives 3725 s,
     * hence "1:02:05", while 125000 ms gives "02:05".
     */
    open fun getDurationToDisplay(): String {
        val durationInSeconds = recordingDuration / 1000
        val seconds = durationInSeconds % 60
        val minutes = durationInSeconds / 60 % 60
        val hour = durationInSeconds / 3600 % 24

        return if (hour > 0) {
            String.format("%d:%02d:%02d", hour, minutes, seconds)
        } else {
            String.format("%02d:%02d", minutes, seconds)
        }
    }

    override fun toString(): String {
        return "Recording(" +
                "state='$state', " +
                "recordingDuration=$recordingDuration, " +
                "recordingOwnerName='$recordingOwnerName', " +
                "hostUid='$hostUid', " +
                "recordingType=$recordingType, " +
                "cloudRecordingCount=$cloudRecordingCount, " +
                "localRecordingCount=$localRecordingCount" +
                ")"
    }
}
