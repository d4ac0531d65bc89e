package com.elnelio.android.ui.listeners

import com.elnelio.android.ui.model.Candidate

/** this interface using for update chat Fragment.
 *
 *  */

interface OnChatFragmentUpdateListener {
    /** this fun using for update chat fragment member list */
    fun onRemoveParticipant(candidate: Candidate)
}
