/*
 * Binds one received file-share chat row: the file name, a sender line that says whether the
 * message was private or sent to everyone, an icon, a size/progress line and a button whose label
 * follows fileModel.status. A click on the button starts a DownloadAsync, cancels a running one,
 * or opens the finished file. Running downloads are kept in a companion map shared by every holder
 * of this class, so a Cancel tap can find the task even if a different holder started it. Opening
 * a file first checks that its name resolves inside the current chat room's file directory.
 */
package com.elnelio.android.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.elnelio.android.R
import com.elnelio.android.chat.DownloadAsync
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.ui.model.ChatFileShareModel
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.utils.Utils
import java.io.File
import java.util.IdentityHashMap

class ChatResponseFileVH(itemView: View, typeface: Typeface?, mTextSize: Int, val ctx: Context, val mChatAdapterListener: ChatAdapter.ChatAdapterListener) : BaseViewHolderChat(itemView) {

    private val TAG = ChatResponseFileVH::class.java.canonicalName
    private lateinit var chatSocket: ChatSocket
    /**
     * Last download started from this holder; it is assigned and then read back within the same
     * click.
     */
    private var downloadAsync: DownloadAsync? = null

    companion object {
        // Running downloads keyed by their row model, so a recycled holder cancels the right one.
        private val downloads = IdentityHashMap<ChatFileShareModel, DownloadAsync>()
    }

    init {
        // Styling is applied only when both a typeface and a nonzero size are given; otherwise the
        // layout's defaults stay. It runs once per holder, not on each bind.
        if (typeface != null && mTextSize != 0) {
            itemView.findViewById<TextView>(R.id.tv_filename).typeface = typeface
            itemView.findViewById<TextView>(R.id.tv_filename).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat())
        }
    }

    override fun onBindView(chatResponseModel: ChatResponseModel) {
        Log.d(TAG, "onBindView")
        // Refreshed on every bind; the Cancel branch below uses it, and it is always set before
        // that listener can run.
        chatSocket = ChatSocket.getInstance(ctx)
        // A null model passes this cast, but the !! on the next check then throws
        // NullPointerException.
        val fileModel = chatResponseModel.model as ChatFileShareModel?
        itemView.findViewById<TextView>(R.id.tv_filename).text = Utils.getHtmlText(fileModel?.fileName)
        if (fileModel!!.isPrivate) {
            itemView.findViewById<TextView>(R.id.tv_user_name).text = Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_received_private_msg), fileModel.userName))
        } else {
            itemView.findViewById<TextView>(R.id.tv_user_name).text = Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_received_everyone_msg), fileModel.userName))
        }

        // getting  icons as per extension
        if (fileModel.fileIcon != null) {
            itemView.findViewById<ImageView>(R.id.iv_file).setImageResource(fileModel.fileIcon!!)
        }
        // Status is matched as an exact string; any other value, null included, falls through to
        // the finished "Open" state.
        if (fileModel.status == "Download") {
            itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.tv_filesize).visibility = View.GONE
            itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_open).visibility = View.GONE
            itemView.findViewById<TextView>(R.id.btn_state).text = "Download"
        } else if (fileModel.status == "In progress") {
            itemView.findViewById<TextView>(R.id.btn_state).text = "Cancel"
            itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.VISIBLE
            itemView.findViewById<View>(R.id.divider).visibility = View.GONE
            itemView.findViewById<ImageView>(R.id.iv_open).visibility = View.GONE
            // A zero total skips the size text and progress so the percentage below never divides
            // by zero, while a null total throws here.
            if (fileModel.byteTotal!! != 0L) {
                itemView.findViewById<TextView>(R.id.tv_filesize).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.tv_filesize).text = Utils.getFileSize(fileModel.byteSend) + " of " + Utils.getFileSize(fileModel.byteTotal)
                // Multiplying before dividing keeps integer precision: 512000 sent of 2048000
                // gives 51200000 / 2048000 = 25%, whereas dividing first would give 0.
                itemView.findViewById<ProgressBar>(R.id.progress_bar).progress = ((fileModel.byteSend!! * 100) / fileModel.byteTotal!!).toInt()
            }
        } else {
            itemView.findViewById<ProgressBar>(R.id.progress_bar).visibility = View.GONE
            itemView.findViewById<View>(R.id.divider).visibility = View.VISIBLE
            itemView.findViewById<ImageView>(R.id.iv_open).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_filesize).visibility = View.VISIBLE
            itemView.findViewById<TextView>(R.id.tv_filesize).text = Utils.getFileSize(fileModel.byteTotal)
            itemView.findViewById<TextView>(R.id.btn_state).text = "Open"
            // A finished row drops its entry from the shared map.
            downloads.remove(fileModel)
        }

        // The listener is replaced on every bind and captures this bind's model. Download is
        // chosen from the status, but Open and Cancel are chosen from the label that was set
        // above.
        itemView.findViewById<TextView>(R.id.btn_state).setOnClickListener({
            if (fileModel.status == "Download") {
                // The adapter position is read at click time, not at bind time.
                downloadAsync = DownloadAsync(adapterPosition, ctx)
                downloads[fileModel] = downloadAsync!!
                downloadAsync!!.execute()
            } else if (itemView.findViewById<TextView>(R.id.btn_state).text == "Open") {
                try {
                    // The directory comes from the chat room id currently held in Provider
                    // storage, not from the message, and the file name comes from the message.
                    val file = resolveInChatDir(File(ChatUtils.getChatFileDir(ctx, Provider.getStorage().chatRoomId).toString()), fileModel.fileName)
                    mChatAdapterListener.openDownloadedFile(file)
                } catch (e: Exception) {
                    Log.d(TAG, e.toString())
                }
            } else if (itemView.findViewById<TextView>(R.id.btn_state).text == "Cancel") {
                // remove returns null when no download is recorded, so cancel is skipped. The
                // status is reset before the list refresh so the rebind shows Download again.
                downloads.remove(fileModel)?.cancel(true)
                fileModel.status = "Download"
                chatSocket.updateListFromUploader(adapterPosition)

            }
        })
        itemView.findViewById<TextView>(R.id.msg_time).text = ChatUtils.getTimeInHoursAndMinFormate(fileModel.time)
    }

    /**
     * Canonical paths resolve ".." segments and symlinks. For example, with dir /data/chat/5 and
     * name "../x", the file resolves to /data/chat/x, which does not start with "/data/chat/5/",
     * so this throws.
     */
    private fun resolveInChatDir(dir: File, fileName: String?): File {
        val file = File(dir, fileName)
        val dirPath = dir.canonicalPath
        // The trailing separator stops a sibling such as /data/chat/55 from passing the prefix
        // test for /data/chat/5. It is not appended when the path already ends with one, as the
        // root does.
        val base = if (dirPath.endsWith(File.separator)) dirPath else dirPath + File.separator
        if (!file.canonicalPath.startsWith(base)) {
            throw SecurityException("File is outside the chat directory: $fileName")
        }
        return file
    }
}
