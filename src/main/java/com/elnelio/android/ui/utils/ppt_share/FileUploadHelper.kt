/*
 * Uploads a local file, named by a content URI string, to a target URL with an HTTP PUT on the IO
 * dispatcher, then reports the outcome through FileUploadListener on the main thread. The URI is
 * resolved to a filesystem path first. A null URL or a path that cannot be resolved fails at once
 * on the caller's thread. The file is deleted once a response code is read, whatever that code is.
 */
package com.elnelio.android.ui.utils.ppt_share

import android.content.Context
import android.net.Uri
import android.util.Log
import com.elnelio.android.utils.FileUtils
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FileUploadHelper {

    /**
     * After a background upload these run on Dispatchers.Main; early failures call
     * onFileUploadError directly on the caller's thread.
     */
    interface FileUploadListener {
        fun onFileUploadSuccess()
        fun onFileUploadError()
    }

    companion object {
        private const val TAG = "FileUploadHelper"

        @JvmStatic
        fun uploadFile(context: Context, targetUrl: String?, filePathUri: String, fileUploadListener: FileUploadListener?) {
            if (targetUrl == null) {
                fileUploadListener?.onFileUploadError()
                return
            }
            val filePath = FileUtils.getPath(
                Uri.parse(filePathUri),
                context
            )
            if (filePath == null) {
                fileUploadListener?.onFileUploadError()
                return
            }
            val fileToUpload = File(filePath)
            // GlobalScope ties the upload to no lifecycle, so it keeps running after the caller is
            // gone.
            GlobalScope.launch(Dispatchers.IO) {
                var bis: BufferedInputStream? = null
                try {
                    val url = URL(targetUrl)
                    val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
                    connection.setDoOutput(true)
                    connection.setRequestMethod("PUT")
                    bis = BufferedInputStream(FileInputStream(fileToUpload))
                    val buffer = ByteArray(1024)
                    var bytesRead: Int
                    var uploaded = 0
                    // Streams in 1 KB chunks; read returns -1 at end of file, which ends the loop.
                    while (bis.read(buffer).also { bytesRead = it } > 0) {
                        connection.getOutputStream().write(buffer, 0, bytesRead)
                        uploaded += bytesRead
                        // Logs the percentage sent so far; for example, 512 of 2048 bytes logs 25.
                        Log.e(TAG, ((uploaded * 100 / fileToUpload.length()).toString()))
                    }
                    Log.d(TAG, "fileUploadUrl finish")
                    connection.getOutputStream().close()
                    // Reading the response code sends the request and waits for the server's
                    // reply.
                    val response = connection.getResponseCode()
                    Log.d(TAG, "fileUploadUrl: " + response)
                    fileToUpload.delete()
                    withContext(Dispatchers.Main) {
                        // Only status 200 counts as success; any other status, such as 201 or 204,
                        // reports an error.
                        if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                            fileUploadListener?.onFileUploadSuccess()
                        } else {
                            fileUploadListener?.onFileUploadError()
                        }
                    }
                } catch (e: Exception) {
                    Log.e(TAG, "fileUploadUrl: $e")
                    withContext(Dispatchers.Main) {
                        fileUploadListener?.onFileUploadError()
                    }
                } finally {
                    bis?.close()
                }
            }
        }
    }
}
