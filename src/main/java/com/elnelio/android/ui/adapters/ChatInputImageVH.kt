/*
 * Binds an image chat row sent by the local user: recipient label, upload progress, time, the
 * picture loaded by Glide, and a progress bar shown until the status is "Completed". Only after
 * completion does tapping the picture open it full screen, passing its URL and user name in a
 * Bundle, and does the close icon ask ChatSocket to delete the file; before that, both taps do
 * nothing.
 */
package com.elnelio.android.ui.adapters

import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elnelio.android.R
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.ui.adapters.ChatAdapter.ChatAdapterListener
import com.elnelio.android.ui.model.ChatImageModel
import com.elnelio.android.utils.Utils

/**
 * A null listener makes the full-image tap do nothing.
 */
public class ChatInputImageVH internal constructor(itemView: View, typeface: Typeface?, mTextSize: Int, val mChatAdapterListener: ChatAdapterListener?) : BaseViewHolderChat(itemView) {
    override fun onBindView(chatResponseModel: ChatResponseModel) {
        val obj: ChatImageModel? = chatResponseModel.model as ChatImageModel?
        if (obj!!.isPrivate) {
            itemView.findViewById<TextView>(R.id.tv_user_name).setText(Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_private_msg), obj.userName)))
        }else {
            itemView.findViewById<TextView>(R.id.tv_user_name).setText(Utils.getHtmlText(itemView.resources.getString(R.string.me_to_everyone)))
        }
        // Percent is byteSend * 100 / byteTotal in integer division, e.g. 50 of 200 bytes gives
        // 25; a byteTotal of 0 leaves the bar as it was.
        if (obj.byteTotal!! != 0L) {
            itemView.findViewById<ProgressBar>(R.id.progressBar).setProgress((obj.byteSend!! * 100 / obj.byteTotal!!).toInt())
        }
        itemView.findViewById<TextView>(R.id.tv_msg_time).setText(ChatUtils.getTimeInHoursAndMinFormate(obj.time))
        // With no fileUrl, no load is started and any earlier load and picture are cleared.
        if (obj.fileUrl != null) {
            Glide.with(itemView.context)
                .load(obj.fileUrl)
                .into(itemView.findViewById<ImageView>(R.id.selected_image))
        } else {
            Glide.with(itemView.context).clear(itemView.findViewById<ImageView>(R.id.selected_image))
        }
        if (obj.status == "Completed") {
            // GONE frees the bar's space, unlike the file row, which keeps it with INVISIBLE.
            itemView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.GONE)
        } else {
            itemView.findViewById<ProgressBar>(R.id.progressBar).setVisibility(View.VISIBLE)
        }
        // Status is read at tap time from the model captured at this bind, so a tap before
        // completion is ignored.
        itemView.findViewById<ImageView>(R.id.selected_image).setOnClickListener(View.OnClickListener { v: View? ->
            if (obj.status == "Completed") {
                val bundle = Bundle()
                bundle.putString(ChatUtils.IMAGE_PATH, obj.fileUrl)
                bundle.putString(ChatUtils.IMAGE_TITLE, obj.userName)
                mChatAdapterListener?.openFullImageScreen(bundle)
            }
        })
        itemView.findViewById<ImageView>(R.id.iv_close).setOnClickListener(View.OnClickListener { view: View? ->
            if (obj.status == "Completed") {
                ChatSocket.getInstance(itemView.context).deleteFileRequest(obj.msgId)
            }
        })
    }
}
