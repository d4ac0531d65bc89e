/*
 * Callbacks for a participant joining, the socket closing, and chat list refreshes, either whole
 * or at one position.
 */
package com.elnelio.android.chat

interface ChatSocketImpl {

  fun participantJoined(message : String)

  fun chatSocketClosed()

  fun notifyDataOfListChanged()
  fun notifyDataOfListChangedWithPos(position : Int)

}
