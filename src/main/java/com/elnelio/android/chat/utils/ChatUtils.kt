/*
 * Holds the chat screen's shared helpers as companion members, so callers use them without an
 * instance and share one mutable visibility flag. Typed text is turned into HTML by replacing
 * paired asterisk, underscore and hyphen markers with bold, italic and underline tags, in that
 * order. Epoch milliseconds are formatted into display strings, and folders and files for each
 * meeting are created under the app's external files directory, or deleted recursively. File names
 * are mapped through their extension to a sending or receiving drawable icon, and a fixed, ordered
 * font table is offered for the chat screen.
 */
package com.elnelio.android.chat.utils

import android.content.Context
import com.elnelio.android.R
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.chat.fragment.ChatFragment
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import java.io.File
import java.io.IOException
import java.sql.Timestamp
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

class ChatUtils {
    companion object {
        var TAG = ChatUtils::class.java.canonicalName

        /**
         * Mutable and kept in the companion object, so one value is shared by every reader in the
         * process; this class only declares it and never sets or reads it.
         */
        var IS_CHAT_SCREEN_VISIBLE : Boolean = false
        val IMAGE_PATH: String = "IMAGE_PATH"
        val IMAGE_TITLE: String = "IMAGE_TITLE"
        val IMAGE_TYPE: String = "image"
        val FILE_TYPE: String = "file"
        val MAX_CHAT_SHOW_ON_NOTIFICATION_SIZE : Int = 3
        val APP_ID: String = "ANDROID"
        val OPEN_CHAT_SCREEN: String = "OPEN_CHAT_SCREEN"

        /**
         * The three passes run in a fixed order, each scanning the previous pass's output. For
         * example, "*hi* _yo_" becomes "<b>hi</b> _yo_" and then "<b>hi</b> <i>yo</i>". The !!
         * cannot fail because getTextFormattingData always returns a builder.
         */
        fun getInputChatDataWithFormatting(inputChatData: String): String {
            LogUtil.debugLog(TAG, "Enter getInputChatDataWithFormatting()")
            var chatFormattingData: StringBuilder? = getTextFormattingData(inputChatData, "*")
            chatFormattingData = getTextFormattingData(chatFormattingData!!, "_")
            chatFormattingData = getTextFormattingData(chatFormattingData!!, "-")
            LogUtil.debugLog(TAG, "Exit getInputChatDataWithFormatting()")
            return chatFormattingData.toString()
        }

        // Replaces each pair of markers with the matching HTML tags; the offset
        // tracks how much the text has grown from earlier replacements.
        fun getTextFormattingData(
            text: CharSequence,
            textFormattingType: String
        ): StringBuilder? {
            LogUtil.debugLog(TAG, "Enter getTextFormattingData()")
            // The marker is quoted so it matches literally, and the lazy group pairs each marker
            // with the nearest following one. Because "." does not match a line break, a pair must
            // sit on one line. An empty pair such as "**" still matches and becomes "<b></b>", and
            // an odd trailing marker is left unchanged.
            val pattern: Pattern = Pattern
                .compile(Pattern.quote(textFormattingType) + "(.*?)" + Pattern.quote(textFormattingType))
            var replacedChatData: StringBuilder = StringBuilder(text)
            if (pattern != null) {
                val matcher: Matcher = pattern.matcher(text)
                var replaceInitialSize = 0
                while (matcher.find()) {
                    // The matcher scans the original text, so its indices are shifted by the
                    // growth from earlier replacements. endSpitChar points at the closing marker
                    // itself, not just past it.
                    val startSpitChar = matcher.start() + replaceInitialSize
                    val endSpitChar = matcher.end() + replaceInitialSize - 1
                    if (textFormattingType == "*") {
                        LogUtil.debugLog(
                            TAG,
                            "BoldFormatting startSpitChar=" + replacedChatData.get(startSpitChar) +
                                    " endSpitChar=" + replacedChatData.get(endSpitChar)
                        )
                        // StringBuilder.replace changes the builder in place and returns it, so
                        // the reassignment keeps the same object.
                        replacedChatData = replacedChatData.replace(
                            startSpitChar,
                            startSpitChar + 1, "<b>"
                        )
                        // Replacing the one-character opening marker with a three-character tag
                        // shifts the closing marker right by 2. For "a*b*c", the match is 1 to 4
                        // and endSpitChar is 3. After "<b>" is inserted, the text is "a<b>b*c" and
                        // the closing marker is at 5, which is the range replaced here.
                        replacedChatData = replacedChatData.replace(
                            endSpitChar + 3 - 1,
                            endSpitChar + 3, "</b>"
                        )
                    } else if (textFormattingType == "_") {
                        LogUtil.debugLog(
                            TAG,
                            "ItlicFormatting startSpitChar=" + replacedChatData.get(startSpitChar) +
                                    " endSpitChar=" + replacedChatData.get(endSpitChar)
                        )
                        replacedChatData = replacedChatData.replace(
                            startSpitChar,
                            startSpitChar + 1, "<i>"
                        )
                        replacedChatData = replacedChatData.replace(
                            endSpitChar + 3 - 1,
                            endSpitChar + 3, "</i>"
                        )
                    } else if (textFormattingType == "-") {
                        LogUtil.debugLog(
                            TAG,
                            "UnderlineFormatting startSpitChar=" + replacedChatData.get(startSpitChar) +
                                    " endSpitChar=" + replacedChatData.get(endSpitChar)
                        )
                        replacedChatData = replacedChatData.replace(
                            startSpitChar,
                            startSpitChar + 1, "<u>"
                        )
                        replacedChatData = replacedChatData.replace(
                            endSpitChar + 3 - 1,
                            endSpitChar + 3, "</u>"
                        )
                    }
                    // Every pair adds 5 characters: 2 from the opening tag and 3 from the closing
                    // tag. After "a*b*c" becomes "a<b>b</b>c", the length is 10 against 5, so the
                    // next match is shifted by 5.
                    replaceInitialSize = replacedChatData.length - text.length
                }
            }
            LogUtil.debugLog(TAG, "Exit getTextFormattingData()")
            return replacedChatData
        }

        /**
         * Only formatTime decides the output, and it uses the device's default time zone and
         * locale, not UTC. With a UTC default zone and an English locale, 0 gives "12:00 AM".
         */
        fun getTimeInHoursAndMinFormate(time: Long): String {
            val sdfGMTtIME = SimpleDateFormat("HH:mm:ss", Locale.US)
            sdfGMTtIME.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(time)
            val formatTime = SimpleDateFormat("hh:mm a")
            return formatTime.format(date)
        }

        /**
         * Like the time-only variant, the result comes from formatTime in the default time zone
         * and locale, for example "01-01-1970 12:00:00 AM" for 0 under UTC.
         */
        fun getDateTimeInHoursAndMinFormate(time: Long): String {
            val sdfGMTtIME = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
            sdfGMTtIME.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(time)
            val formatTime = SimpleDateFormat("dd-MM-yyyy hh:mm:ss a")
            return formatTime.format(date)
        }

        /**
         * The month name and the AM/PM marker come from the default locale, so they are localized.
         */
        fun getStartChatDateTimeFormate(time: Long): String {
            val sdfGMTtIME = SimpleDateFormat("dd/MM/yyyy HH:mm:ss", Locale.US)
            sdfGMTtIME.timeZone = TimeZone.getTimeZone("UTC")
            val date = Date(time)
            val formatTime = SimpleDateFormat("MMM dd, yyyy hh:mm:ss a")
            return formatTime.format(date)
        }

        /**
         * The getter runs on every access, so it returns whatever the singleton holds at that
         * moment rather than a cached value.
         */
        val localCandidate: Candidate?
            get() {
                return RemoteCandidatesInfo.getInstance().getLocalCandidate()
            }

        fun getChatFileDir(context: Context, meetingId: String): File? {
            // The directory is named "HDVC_" followed by the meeting id. If external storage is
            // unavailable the call yields null, and the !! on the next line then throws.
            val file: File? = context.getExternalFilesDir("HDVC_$meetingId")
            if (!file!!.exists()) {
                file.mkdirs()
            }
            return file
        }

        /**
         * Deletes depth-first: files directly, subdirectories through recursion, and then the path
         * itself. The results of deleting children are ignored.
         */
        fun deleteDirectory(path: File): Boolean {
            LogUtil.debugLog(TAG, "Enter deleteDirectory()")
            if (path.exists()) {
                // A null listing, such as for a plain file, returns true at once without deleting
                // anything.
                val files: Array<File> = path.listFiles() ?: return true
                for (i in files.indices) {
                    if (files.get(i).isDirectory) {
                        deleteDirectory(files[i])
                    } else {
                        files[i].delete()
                    }
                }
            }
            LogUtil.debugLog(TAG, "Exit deleteDirectory()")
            // The result reflects only the deletion of path itself. A path that does not exist
            // reaches this point and yields false.
            return path.delete()
        }

        @Throws(IOException::class)
        fun getChatHistoryFilePath(context: Context, meetingId: String): File? {
            // The folder name uses Timestamp's string form, which includes fractional seconds, so
            // calls made in different milliseconds get separate folders.
            val timeStamp: Timestamp = Timestamp(System.currentTimeMillis())
            val currentDateTime: String = SimpleDateFormat("dd-MM-yyyy_hh:mm:ss a").format(Date())
            // Returns null when external storage is unavailable.
            val file = context.getExternalFilesDir(meetingId + "_" + timeStamp) ?: return null
            if (!file.exists()) {
                file.mkdirs()
            }
            // The name uses the default time zone and locale. Its colons and the space before the
            // AM/PM marker become part of the file name.
            val chatHistoryFile: File? = File(file, meetingId + "_" + currentDateTime + ".txt")
            // createNewFile leaves an existing file untouched and throws IOException on failure,
            // which is why this method declares it.
            chatHistoryFile?.createNewFile()
            return chatHistoryFile
        }

        fun getFileExtension(fileNameWithExtension: String): String? {
            val fileName: String = fileNameWithExtension
            // Takes everything from the last dot, dot included: "a.tar.gz" gives ".gz", "notes."
            // gives ".", ".bashrc" gives ".bashrc", and "readme" gives null.
            val i = fileName.lastIndexOf(".")
            var extension: String? = null
            if (i == -1) {
                extension = null
            } else {
                extension = fileName.substring(i)
            }
            return extension
        }

        /**
         * Extracts the extension the same way as getFileExtension and delegates to getFileIcon, so
         * the result is never null despite the nullable type.
         */
        fun getFileIconFromExtension(fileNameWithExtension: String, isReceivedTypeFile: Boolean): Int? {
            val fileName: String = fileNameWithExtension
            val i = fileName.lastIndexOf(".")
            var extension: String? = null
            if (i == -1) {
                extension = null
            } else {
                extension = fileName.substring(i)
            }
            return getFileIcon(extension, isReceivedTypeFile)
        }

        fun getFileIcon(fileExtensionName: String?, isReceivedTypeFile: Boolean): Int {
            val fileIcon: Int
            // Matching is exact and case-sensitive, dot included, so ".PDF" or a null extension
            // falls to the unknown-file icon. Each group picks its receiving drawable when
            // isReceivedTypeFile is true and its sending drawable otherwise.
            when (fileExtensionName) {
                ".c", ".h", ".cs", ".sh", ".vb", ".cpp", ".php", ".java", ".class", ".swift" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_program_file_receiving
                    else R.drawable.ic_program_file_sending
                }

                ".z", ".7z", ".arj", ".deb", ".pkg", ".rar", ".rpm", ".tar", ".zip" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_compressed_file_receiving
                    else R.drawable.ic_compressed_file_sending
                }

                ".ai", ".ps", ".3dm", ".3ds", ".bmp", ".gif", ".ico", ".jpg", ".max",
                ".obj", ".png", ".psd", ".svg", ".tif", ".tiff", ".jpeg" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_image_file_receiving
                    else R.drawable.ic_image_file_sending
                }

                ".db", ".csv", ".dat", ".dbf", ".log", ".mdb", ".pdb", ".sav",
                ".sql", ".accdb" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_db_file_receiving
                    else R.drawable.ic_db_file_sending
                }

                ".js", ".pl", ".asp", ".cer", ".cfm", ".css", ".htm", ".jsp", ".rss",
                ".aspx", ".html", ".part", ".xhtml" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_web_file_receiving
                    else R.drawable.ic_web_file_sending
                }

                ".rm", ".3g2", ".3gp", ".avi", ".flv", ".m4v", ".mkv", ".mp4",
                ".mov", ".mpg", ".swf", ".vob", ".wmv", ".h264", ".mpeg" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_video_file_receiving
                    else R.drawable.ic_video_filesending
                }

                ".aif", ".cda", ".iff", ".mid", ".mp3", ".mpa", ".wav", ".wma", ".wpl",
                ".midi" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_audio_file_receiving
                    else R.drawable.ic_audio_file_sending
                }

                ".bak", ".cab", ".cfg", ".cpl", ".cur", ".dll", ".dmp", ".drv",
                ".ini", ".lnk", ".msi", ".sys", ".tmp", ".icns" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_system_file_receiving
                    else R.drawable.ic_system_file_sending
                }

                ".dmg", ".iso", ".vcd", ".toast" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_disc_media_file_receiving
                    else R.drawable.ic_disc_media_file_sending
                }

                ".doc", ".docx" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_word_file_receiving
                    else R.drawable.ic_word_file_sending
                }

                ".eml", ".msg", ".oft", ".ost", ".pst", ".vcf", ".emlx", ".email" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_email_file_receiving
                    else R.drawable.ic_email_file_sending
                }

                ".fnt", ".fon", ".otf", ".ttf" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_font_file_receiving
                    else R.drawable.ic_font_file_sending
                }

                ".key", ".odp", ".pps", ".ppt", ".pptx" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_presentation_file_receiving
                    else R.drawable.ic_presentation_file_sending
                }

                ".ods", ".xls", ".xlsm", ".xlsx" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_spreadsheet_file_receiving
                    else R.drawable.ic_spreadsheet_file_sending
                }

                ".odt", ".rtf", ".tex", ".txt", ".wks", ".wpd", ".wps" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_text_file_receiving
                    else R.drawable.ic_text_file_sending
                }

                ".apk" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_apk_receiving
                    else R.drawable.ic_apk_sending
                }

                ".pdf" -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_pdf_file_receiving
                    else R.drawable.ic_pdf_file_sending
                }
                else -> {
                    fileIcon = if (isReceivedTypeFile) R.drawable.ic_inkown_file_receiving
                    else R.drawable.ic_unkown_file_sending
                }
            }
            return fileIcon
        }

        fun getDefaultSelectedChatParticipantUser(): Candidate? {
            // The Everyone sentinel itself, which the participant list finds among its rows.
            return ChatFragment.EVERYONE_CHAT_USER
        }

        fun getAllFontsForChatScreen(): LinkedHashMap<String, Int> {
            // A new map is built on every call, so callers can change it freely. LinkedHashMap
            // keeps insertion order, so fonts are listed in the order they are put here.
            val fontHashMap: LinkedHashMap<String, Int> = LinkedHashMap<String, Int>()
            fontHashMap.put("Arial", R.font.arial)
            fontHashMap.put("Courier", R.font.courier)
            fontHashMap.put("Georgia", R.font.georgia)
            fontHashMap.put("Helvetica Neue", R.font.helvetica_neue)
            fontHashMap.put("Times New Roman", R.font.times_new_roman)
            fontHashMap.put("Verdana", R.font.verdana)
            return fontHashMap
        }
    }
}
