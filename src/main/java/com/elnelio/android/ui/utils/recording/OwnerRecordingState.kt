/*
 * Four lowercase constants naming recording actions: start, stop, pause, resume.
 */
package com.elnelio.android.ui.utils.recording

enum class OwnerRecordingState {
    start,
    stop,
    pause,
    resume
}
