/*
 * Wraps the FileUploadDetail returned under the fileUpload field.
 */
package com.elnelio.android.chat.models.response

data class FileUploadRsp(
    val fileUpload: FileUploadDetail
)
