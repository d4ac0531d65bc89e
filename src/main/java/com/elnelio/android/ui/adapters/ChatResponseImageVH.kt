/*
 * Binds one received image message: the sender line (private or to everyone), the time, and the
 * image, which Glide loads from the model's URL. A tap on the image passes that URL and the
 * sender's name in a Bundle to the adapter listener, which opens it full screen.
 */
package com.elnelio.android.ui.adapters

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elnelio.android.R
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.ui.model.ChatImageModel
import com.elnelio.android.utils.Utils

class ChatResponseImageVH(itemView: View, val mChatAdapterListener: ChatAdapter.ChatAdapterListener?) : BaseViewHolderChat(itemView) {

    override fun onBindView(chatResponseModel: ChatResponseModel) {
        // A model of any other type, or a null one, makes this cast throw.
        var fileModel: ChatImageModel = chatResponseModel.model as ChatImageModel

        if (fileModel.isPrivate) {
            itemView.findViewById<TextView>(R.id.tv_user_name).text = Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_received_private_msg), fileModel.userName))
        } else {
            itemView.findViewById<TextView>(R.id.tv_user_name).text = Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_received_everyone_msg), fileModel.userName))
        }

        itemView.findViewById<TextView>(R.id.tv_msg_time).text = ChatUtils.getTimeInHoursAndMinFormate(fileModel.time)
        // With a null fileUrl a null load is started, which cancels any earlier request and
        // clears the ImageView.
        if (fileModel.fileUrl != null) {
            Glide.with(itemView.context).load(fileModel.fileUrl).into(itemView.findViewById<ImageView>(R.id.selected_image))
        } else {
            Glide.with(itemView.context).load(null as String?).into(itemView.findViewById<ImageView>(R.id.selected_image))
        }

        // The listener is replaced on each bind and captures this bind's model, so a tap always
        // opens the image currently shown; the bundled URL may be null.
        itemView.findViewById<ImageView>(R.id.selected_image).setOnClickListener({
            var bundle = Bundle()
            bundle.putString(ChatUtils.IMAGE_PATH, fileModel.fileUrl)
            bundle.putString(ChatUtils.IMAGE_TITLE, fileModel.userName)
            // With no listener the tap does nothing.
            mChatAdapterListener?.openFullImageScreen(bundle)
        })
    }
}
