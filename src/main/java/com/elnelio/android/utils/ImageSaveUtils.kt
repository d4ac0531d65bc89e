/*
 * Writes a bitmap as JPEG at quality 60 into the shared Pictures folder, through MediaStore from
 * Android 10 or as a plain file before, then toasts on the main thread once it succeeds.
 */
package com.elnelio.android.utils

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.widget.Toast

import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream

fun saveImageToStorage(context: Context, bitmap: Bitmap, fileName: String) {
    val outputStream: OutputStream?

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        val contentResolver = context.contentResolver

        // Null when there is no resolver, no inserted URI or no opened stream; then nothing is
        // written and no toast appears.
        outputStream = contentResolver?.let {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpg")
                // RELATIVE_PATH exists only from Android 10, which is why this branch is
                // version-gated.
                put(
                    MediaStore.MediaColumns.RELATIVE_PATH,
                    Environment.DIRECTORY_PICTURES
                )
            }

            val imageUri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                contentValues
            )

            imageUri?.let { contentResolver.openOutputStream(it) }
        }
    } else {
        // below android 10 the file is written directly into the public Pictures directory
        val imagesDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)

        val image = File(imagesDirectory, fileName)

        outputStream = FileOutputStream(image)
    }

    // use closes the stream either way; a null stream makes the comparison false, so the function
    // returns quietly.
    val saved = outputStream?.use {
        bitmap.compress(Bitmap.CompressFormat.JPEG, 60, it)
    } == true
    if (!saved) return

    // Posting to the main looper lets callers run this off the UI thread.
    val handler = Handler(Looper.getMainLooper())
    handler.post {
        Toast.makeText(context, "File Saved Successfully.", Toast.LENGTH_SHORT).show()
    }
}
