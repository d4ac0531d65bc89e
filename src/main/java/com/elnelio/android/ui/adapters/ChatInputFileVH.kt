/*
 * Binds a file-share chat row sent by the local user: file name, recipient label, bytes sent of
 * total, file icon, upload progress, a status button and the time. onBindView casts the model to
 * ChatFileShareModel, fills the texts, then runs setUpProgressUpdate, setUpStatus and
 * setTimeFormat in that order, so setUpStatus can overwrite the size text set just before it. The
 * button label that setUpStatus writes from the model's status steers what a tap does: "Open"
 * opens the uploaded file through the adapter listener, while a "Cancel" status cancels the upload
 * work and drops the row from ChatSocket's shared list.
 */
package com.elnelio.android.ui.adapters

import android.graphics.Typeface
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.work.WorkManager
import com.elnelio.android.R
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.ui.adapters.ChatAdapter.ChatAdapterListener
import com.elnelio.android.ui.model.ChatFileShareModel
import com.elnelio.android.utils.Utils

/**
 * View holder for a file message sent by the local user, showing its upload progress and status.
 */
public class ChatInputFileVH internal constructor(
    itemView: View,
    typeface: Typeface?,
    mTextSize: Int,
    val mChatAdapterListener: ChatAdapterListener
) : BaseViewHolderChat(itemView) {
    companion object {
        /**
         * Tag for the progress percentages logged in setUpProgressUpdate.
         */
        val TAG = ChatInputFileVH::class.java.canonicalName
    }

    /**
     * Reassigned on every bind; the status button's cancel path reads its chatList, so it must be
     * set before any tap.
     */
    private lateinit var chatSocket: ChatSocket

    init {
        // Font and size apply only when both are given, and only once, at creation; a size of 0
        // keeps the layout's own styling.
        if (typeface != null && mTextSize != 0) {
            itemView.findViewById<TextView>(R.id.tv_filename).setTypeface(typeface)
            itemView.findViewById<TextView>(R.id.tv_filename).setTextSize(TypedValue.COMPLEX_UNIT_SP, (mTextSize).toFloat())
        }
    }

    override fun onBindView(chatResponseModel: ChatResponseModel) {

        // The model must be a ChatFileShareModel; a null one throws at the isPrivate check below.
        val obj: ChatFileShareModel? = chatResponseModel.model as ChatFileShareModel?
        itemView.findViewById<TextView>(R.id.tv_filename).setText(Utils.getHtmlText(obj?.fileName))
        chatSocket = ChatSocket.getInstance(itemView.context)
        if (obj!!.isPrivate) {
            itemView.findViewById<TextView>(R.id.tv_user_name).setText(Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_private_msg), obj.userName)))
        }else {
            itemView.findViewById<TextView>(R.id.tv_user_name).setText(Utils.getHtmlText(itemView.resources.getString(R.string.me_to_everyone)))
        }
        // Shows the formatted sent bytes, then "of", then the model's fileSize text; a completed
        // upload gets the fileSize text alone from setUpStatus.
        itemView.findViewById<TextView>(R.id.tv_filesize).setText(Utils.getFileSize(obj.byteSend) + " " + "of" + " " + obj.fileSize)
        // With no icon, the ImageView keeps whatever an earlier bind of this recycled holder put
        // there.
        if (null != obj.fileIcon) {
            itemView.findViewById<ImageView>(R.id.iv_file).setImageResource(obj.fileIcon!!)
        }
        setUpProgressUpdate(obj)
        setUpStatus(obj)
        setTimeFormat(obj)
        // Both listeners are replaced on each bind and capture this bind's model, whose status is
        // read at tap time; deletion is asked only for completed uploads.
        itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener { view: View? ->
            if (obj.status == "Completed") {
                ChatSocket.getInstance(itemView.context).deleteFileRequest(obj.msgId)
            }
        }
        itemView.findViewById<TextView>(R.id.btnState).setOnClickListener {
            // A "Try again" label makes the tap do nothing here.
            if (itemView.findViewById<TextView>(R.id.btnState).text != "Try again") {
                if (obj.status == "Completed" && itemView.findViewById<TextView>(R.id.btnState).text.equals("Open")) {
                    // Both fileUri and fileName must be non-null for a completed upload, or this
                    // throws.
                    mChatAdapterListener.openUploadedFile(obj.fileUri!!, obj.fileName!!)
                } else if (obj.status == "Cancel") {
                    // Cancels only this row's upload, queued by ChatSocket under its list position.
                    WorkManager.getInstance(itemView.getContext()).cancelUniqueWork("UploadAsync" + adapterPosition)
                    // The row goes, and the whole list is drawn again, as the rows after it move up.
                    chatSocket.chatList.removeAt(adapterPosition)
                    chatSocket.updateList()
                }
            }
        }
    }

    /**
     * Percent is byteSend * 100 / byteTotal in Long integer division, e.g. 300 of 1200 bytes gives
     * 25. A byteTotal of 0 is skipped and the bar keeps its previous value; a null byteSend or
     * byteTotal throws.
     */
    private fun setUpProgressUpdate(chatObject: ChatFileShareModel?) {
        if (chatObject!!.byteTotal!! != 0L) {
            val fileProgressValue = (chatObject.byteSend!! * 100 / chatObject.byteTotal!!).toInt()
            Log.e(TAG, fileProgressValue.toString())
            itemView.findViewById<ProgressBar>(R.id.progressBar).setProgress(fileProgressValue)
        }
    }

    private fun setTimeFormat(chatObject: ChatFileShareModel?) {
        itemView.findViewById<TextView>(R.id.tv_msg_time).setText(ChatUtils.getTimeInHoursAndMinFormate(chatObject!!.time))
    }

    /**
     * For "Completed", the bar turns INVISIBLE but keeps its space, the label becomes "Open" and
     * the open icon and divider show. For any other status, the raw status text becomes the label,
     * which is what the click handler compares against.
     */
    private fun setUpStatus(chatObject: ChatFileShareModel?) {
        if (chatObject?.status == "Completed") {
            itemView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.INVISIBLE)
            itemView.findViewById<TextView>(R.id.btnState).setText("Open")
            itemView.findViewById<TextView>(R.id.tv_filesize).setText(chatObject.fileSize)
            itemView.findViewById<ImageView>(R.id.iv_open).setVisibility(View.VISIBLE)
            itemView.findViewById<View>(R.id.divider).setVisibility(View.VISIBLE)
        } else {
            itemView.findViewById<TextView>(R.id.btnState).setVisibility(View.VISIBLE)
            itemView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.VISIBLE)
            itemView.findViewById<View>(R.id.divider).setVisibility(View.GONE)
            itemView.findViewById<TextView>(R.id.btnState).setText(chatObject?.status)
            itemView.findViewById<ImageView>(R.id.iv_open).setVisibility(View.GONE)
        }
    }
}
