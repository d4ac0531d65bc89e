/*
 * Declares the callbacks a chat fragment uses to report a selected participant, its creation with
 * an optional update listener, and its detach.
 */
package com.elnelio.android.chat

import com.elnelio.android.ui.listeners.OnChatFragmentUpdateListener
import com.elnelio.android.ui.model.Candidate

interface ChatFragmentCommunicator {
  fun onSelectedChatParticipantUser(mSelectedChatParticipantUser: Candidate? = null)
  fun onChatFragmentCreated(chatFragmentUpdateListener : OnChatFragmentUpdateListener?)
  fun onChatFragmentDetach()
}
