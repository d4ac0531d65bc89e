/*
 * Binds a text chat row sent by the local user: the message is passed through Utils.getHtmlText
 * into an EmojiTextView, the header names either the private recipient or everyone, and the time
 * is shown in hours and minutes.
 */
package com.elnelio.android.ui.adapters

import android.graphics.Typeface
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import com.elnelio.android.R
import com.elnelio.android.chat.utils.ChatUtils
import com.elnelio.android.network.models.response.ChatResponseModel
import com.elnelio.android.ui.model.ChatTextModel
import com.elnelio.android.utils.Utils
import com.vanniktech.emoji.EmojiTextView

/**
 * View holder for a text message sent by the local user.
 */
public class ChatInputVH internal constructor(itemView: View, typeface: Typeface?, mTextSize: Int) : BaseViewHolderChat(itemView) {
    init {
        // Custom font and size apply once at creation, only when both are given.
        if (typeface != null && mTextSize != 0) {
            itemView.findViewById<EmojiTextView>(R.id.tv_input_text).setTypeface(typeface)
            itemView.findViewById<EmojiTextView>(R.id.tv_input_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, (mTextSize).toFloat())
        }
    }

    override fun onBindView(chatResponseModel: ChatResponseModel) {
        val obj: ChatTextModel? = chatResponseModel.model as ChatTextModel?
        itemView.findViewById<EmojiTextView>(R.id.tv_input_text).setText(Utils.getHtmlText(obj?.textMsg))
        // Private messages fill chat_private_msg with the recipient's name; all others use the
        // fixed "me to everyone" text.
        if (obj!!.isPrivate) {
            itemView.findViewById<TextView>(R.id.tv_user_name).setText(Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_private_msg), obj.userName)))
        }else {
            itemView.findViewById<TextView>(R.id.tv_user_name).setText(Utils.getHtmlText(itemView.resources.getString(R.string.me_to_everyone)))
        }
        itemView.findViewById<TextView>(R.id.tv_msg_time).setText(ChatUtils.getTimeInHoursAndMinFormate(obj.time))
    }
}
