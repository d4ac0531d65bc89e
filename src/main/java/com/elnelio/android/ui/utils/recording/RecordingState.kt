/*
 * Six uppercase recording states, with automatic start kept separate from STARTED.
 */
package com.elnelio.android.ui.utils.recording

enum class RecordingState {
    STARTED,
    STOPPED,
    NOTSTARTED,
    PAUSED,
    RESUMED,
    AUTOSTARTED
}
