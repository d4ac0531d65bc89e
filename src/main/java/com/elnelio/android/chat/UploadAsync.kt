/*
 * Uploads a chat attachment as a WorkManager job by streaming the local file in an HTTP PUT to the
 * URL given in the input data. doWork reads the row position and URL and then calls setUPAmazon.
 * setUPAmazon writes the file in 1024-byte blocks, updating the row's byte counters and status
 * through ChatSocket after each block. On an OK reply it posts a chat message carrying the
 * attachment. Any other outcome marks the row TRY_AGAIN and asks WorkManager to retry the job with
 * the same input.
 */
package com.elnelio.android.chat

import android.content.Context
import android.util.Log

import androidx.work.Worker
import androidx.work.WorkerParameters

import basic.framework.network.NetworkConstants.HttpStatusCodes

import com.elnelio.android.chat.models.request.Attachment
import com.elnelio.android.chat.models.response.ChatFileType
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import com.elnelio.android.utils.FileUtils

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL

class UploadAsync(val context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {

    companion object {
        val TAG = UploadAsync::class.java.canonicalName
    }

    /**
     * The row model captured in doWork, used only to set the final status; setUPAmazon reads the
     * row again on its own.
     */
    private var item: ChatFileType? = null
    private var mListPosition: Int = 0
    private var preSignedUrl: String? = null
    private val chatSocket = ChatSocket.getInstance(context)
    private val mLocalCandidate = RemoteCandidatesInfo.getInstance().localCandidate


    /**
     * Returns success only when the server answers HttpStatusCodes.OK. A null path gives failure.
     * A non-OK code or any exception, including a row whose model isn't a file, also gives
     * failure.
     */
    private fun setUPAmazon(): Result {
        val type = chatSocket?.chatList?.get(mListPosition)?.model as ChatFileType?
        val path = FileUtils.getPath(type?.fileUri, context) ?: return Result.failure()
        val mUploadFile = File(path)
        try {
            val urlConnection = URL(preSignedUrl).openConnection() as HttpURLConnection
            urlConnection.doOutput = true
            urlConnection.requestMethod = "PUT"
            val buffer = ByteArray(1024)
            var numberBloc: Int

            val inputStream = BufferedInputStream(FileInputStream(mUploadFile))
            var sendSize = 0
            try {
                // The loop stops on the first read that returns 0 or -1, and each block written is
                // followed by a row refresh.
                while ((inputStream.read(buffer)).also { numberBloc = it } > 0) {
                    sendSize += numberBloc
                    urlConnection.outputStream.write(buffer, 0, numberBloc)
                    type!!.byteSend = sendSize.toLong()
                    type.byteTotal = mUploadFile.length()
                    // CANCEL is the status the row holds while bytes are still being sent.
                    type.status = FILE_STATUS.CANCEL
                    // Integer percentage for the log: 512 bytes sent of 2048 gives 512 * 100 /
                    // 2048 = 25.
                    val f = sendSize * 100 / mUploadFile.length()
                    Log.e(TAG, f.toString())
                    chatSocket.updateListFromUploader(mListPosition)
                }
            } finally {
                inputStream.close()
            }
            Log.d(TAG, "fileUploadUrl finish")
            urlConnection.outputStream.close()
            // Reading responseCode completes the request and waits for the server's reply.
            urlConnection.responseCode
            Log.d(TAG, "fileUploadUrl: ${urlConnection.responseCode}")
            mUploadFile.delete()
            return if (urlConnection.responseCode == HttpStatusCodes.OK) {
                val attachment = Attachment()
                attachment.fileName = type!!.fileName
                attachment.type = type.type
                val attachmentList = ArrayList<Attachment>()
                attachmentList.add(attachment)

                type.status = FILE_STATUS.COMPLETED
                chatSocket.updateListFromUploader(mListPosition)
                // The message is sent only after the row shows COMPLETED, and it carries the
                // member, the tId and the uploaded file.
                chatSocket?.sendMessageRequest(null, type.memberId, attachmentList, type.tId, mUploadFile)
                Result.success()
              } else {
                Result.failure()
              }
    } catch (e: Exception) {
      Log.e(TAG, "fileUploadUrl: $e")
      return Result.failure()
    }
  }

        override fun doWork(): Result {
       // A missing "position" defaults to row 0.
       mListPosition = inputData.getInt("position", 0)
       preSignedUrl = inputData.getString("url")
        // With no socket or an empty chat list, the job reports success without uploading
        // anything.
        if (chatSocket != null && chatSocket?.chatList != null && chatSocket.chatList.size > 0) {
            item = chatSocket.chatList?.get(mListPosition)?.model as ChatFileType?
            if (setUPAmazon() != Result.success()) {
                item?.status = FILE_STATUS.TRY_AGAIN
                chatSocket.updateListFromUploader(mListPosition)
                return Result.retry()
            }
            // This repeats the COMPLETED status already set inside setUPAmazon, followed by one
            // more row refresh.
            item?.status = FILE_STATUS.COMPLETED
            chatSocket.updateListFromUploader(mListPosition)
        }
        return Result.success()
    }
}
