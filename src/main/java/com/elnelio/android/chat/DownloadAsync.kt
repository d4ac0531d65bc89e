/*
 * Downloads a chat attachment in the background into the chat room's file directory and reports
 * progress through the shared chat list. The constructor takes the file model at the given
 * position from the ChatSocket singleton. doInBackground passes the model's URL to downloadFile.
 * downloadFile streams the body in chunks of up to 1024 bytes into a file named by the model.
 * After each chunk it stores byte counts and status on the model and asks ChatSocket to refresh
 * that row. On an I/O error the row falls back to DOWNLOAD.
 */
package com.elnelio.android.chat

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import com.elnelio.android.chat.models.response.ChatFileType
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.ui.preferences.Provider

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.PrintStream
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLConnection

class DownloadAsync(val position: Int, val ctx: Context) :
  AsyncTask<Void, Int, Void>() {

  private val chatSocket: ChatSocket = ChatSocket.getInstance(ctx)

  /**
   * This runs at construction, so position must index a row whose model is a ChatFileType, or the
   * cast throws here.
   */
  val model = (chatSocket.chatList[position].model as ChatFileType)

  override fun doInBackground(vararg params: Void): Void? {
    // A null URL skips the download and leaves the model untouched.
    if (model.fileUrl != null)
      downloadFile(model.fileUrl!!)
    return null
  }

  override fun onProgressUpdate(vararg values: Int?) {
    super.onProgressUpdate(*values)
    val ByteSend = model.byteSend
    val byteTotal = model.byteTotal
  }

  fun downloadFile(url: String): File? {
    val dir = ChatUtils.getChatFileDir(ctx, Provider.getStorage().chatRoomId)
    val total = 0
    var fos: FileOutputStream? = null
    var inputStream: BufferedInputStream? = null
    var conection: URLConnection? = null
    try {
      // A file name that resolves outside dir throws IOException here, and the catch turns that
      // into DOWNLOAD status.
      val file = fileInsideDir(dir, model.fileName)
      file.createNewFile()
      fos = FileOutputStream(file, false)
      val url = URL(url)
      conection = url.openConnection()
      conection.connect()
      // contentLength is -1 when the server sends no length, and that value is stored as
      // byteTotal.
      val fileLength = conection.contentLength
       inputStream = BufferedInputStream(url.openStream(), 8192)
      var total = 0.toLong()
      val data = ByteArray(1024)
      var count:Int
      count = inputStream.read(data)

      while (count != -1) {
         total += count.toLong()

        fos.write(data, 0, count)
        model.byteTotal = fileLength.toLong()
        model.byteSend = total
        model.status = FILE_STATUS.IN_PROGRESS
        // Every chunk triggers a row refresh, so a 1 MB file gives at least 1024 refreshes, since
        // a read never returns more than the 1024-byte buffer.
        chatSocket.updateListFromUploader(position)
        count = inputStream.read(data)
      }

      model.status = FILE_STATUS.COMPLETED
      fos.flush()
      fos.close()
      inputStream.close()
      chatSocket.updateListFromUploader(position)
      return file
    } catch (e: IOException) {
      Log.e("Exception", "File write failed: $e")
      // As after the user's Cancel, the row offers the download again.
      model.status = FILE_STATUS.DOWNLOAD
      chatSocket.updateListFromUploader(position)
      return null
    } finally {
      // Closing again after the explicit closes does nothing harmful; this covers the exception
      // path.
      try { inputStream?.close() } catch (e: IOException) { }
      try { fos?.close() } catch (e: IOException) { }
      (conection as? HttpURLConnection)?.disconnect()
    }

  }

  /**
   * Canonicalizes both paths and requires the file to lie strictly below the directory. For
   * example, the name "../x" under /data/chat resolves to /data/x, which lacks the "/data/chat/"
   * prefix and is rejected. A name that resolves to the directory itself also fails.
   */
  private fun fileInsideDir(dir: File?, name: String?): File {
    val base = (dir ?: File("")).canonicalFile
    val file = File(dir, name).canonicalFile
    if (!file.path.startsWith(base.path + File.separator)) {
      throw IOException("File name outside of directory: $name")
    }
    return file
  }

  private fun writeToFile(data: StringBuilder, context: Context) {
    val f = fileInsideDir(context.getExternalFilesDir(null), model.fileName)
    val fileOutputStream = FileOutputStream(f)
    val pw = PrintStream(fileOutputStream)
    pw.print(data)
    pw.close()
  }
}
