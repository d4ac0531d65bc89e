/*
 * Binds one received text message: the HTML-formatted, emoji-capable message body, a sender line
 * that says whether it was private or sent to everyone, and the hour-and-minute time. An optional
 * typeface and text size are applied to the body once, when the holder is created.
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

class ChatResponseVH(itemView: View, typeface: Typeface?, mTextSize: Int) : BaseViewHolderChat(itemView) {

    init {
        // Styling needs both a typeface and a nonzero size; otherwise the layout's defaults remain
        // for the holder's whole life.
        if (typeface != null && mTextSize != 0) {
            itemView.findViewById<EmojiTextView>(R.id.tv_response_text).typeface = typeface
            itemView.findViewById<EmojiTextView>(R.id.tv_response_text).setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize.toFloat())
        }
    }

    override fun onBindView(chatResponseModel: ChatResponseModel) {
        // A null model gets through this cast, so the body is set from null first, and the !!
        // below then throws.
        val textModel = chatResponseModel.model as ChatTextModel?
        itemView.findViewById<EmojiTextView>(R.id.tv_response_text).text = Utils.getHtmlText(textModel?.textMsg)
        if (textModel!!.isPrivate) {
            itemView.findViewById<TextView>(R.id.tv_user_name).text = Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_received_private_msg), textModel.userName))
        } else {
            itemView.findViewById<TextView>(R.id.tv_user_name).text = Utils.getHtmlText(String.format(itemView.context.getString(R.string.chat_received_everyone_msg), textModel.userName))
        }

        itemView.findViewById<TextView>(R.id.tv_msg_time).text = ChatUtils.getTimeInHoursAndMinFormate(textModel.time)
    }
}
