/*
 * Status strings that the download and upload code stores on a chat file model's status.
 */
package com.elnelio.android.chat

object FILE_STATUS {
  const val OPEN = "Open"
  const val IN_PROGRESS = "In progress"
  const val COMPLETED = "Completed"
  const val DOWNLOAD = "Download"
  const val CANCEL = "Cancel"
  const val TRY_AGAIN = "Try again"
  const val CANCELLED = "Cancelled"
}
