/*
 * Shows chat messages in a RecyclerView and picks a layout and view holder for each message from
 * the viewType stored on its ChatResponseModel. getItemViewType reads that number,
 * onCreateViewHolder maps it to a holder, and onBindViewHolder passes the model to the holder's
 * onBindView. A shared typeface and text size are given to most holders. File and image holders
 * also get the listener, so taps can open files or a full image.
 */
package com.elnelio.android.ui.adapters

import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnelio.android.R
import com.elnelio.android.network.models.response.ChatResponseModel
import java.io.File
import java.util.ArrayList

/**
 * Chat Adapter
 * */
class ChatAdapter(
    private val chatResponseObjects: ArrayList<ChatResponseModel>,
    private val ctx: Context,
    val mChatAdapterListener: ChatAdapterListener
) :
    RecyclerView.Adapter<BaseViewHolderChat>() {
    /**
     * Stays null until setTextSizeAndFontStyle is called, so earlier holders get a null typeface.
     */
    private var mTypeface: Typeface? = null
    /**
     * Starts at 0 and is passed on unchecked.
     */
    private var mTextSize: Int = 0

    /**
     * For example, a model with viewType 4 inflates chat_response_file_layout and gets a
     * ChatResponseFileVH, the only holder that also receives the context.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolderChat {
        val inflater: LayoutInflater = LayoutInflater.from(parent.context)

        // View types: 1 own text, 2 response text, 3 own file, 4 response file,
        // 5 own image, 6 response image
        return when (viewType) {
            1 -> {
                val chatInputVH =
                    inflater.inflate(R.layout.chat_input_layout, parent, false)
                ChatInputVH(chatInputVH, mTypeface, mTextSize)
            }
            2 -> {
                val chatResponseVHFileUpload =
                    inflater.inflate(R.layout.chat_response_layout, parent, false)
                ChatResponseVH(chatResponseVHFileUpload, mTypeface, mTextSize)
            }
            3 -> {
                val chatInputVHFileUpload =
                    inflater.inflate(R.layout.chat_input_file_layout, parent, false)
                ChatInputFileVH(chatInputVHFileUpload, mTypeface, mTextSize, mChatAdapterListener)
            }
            4 -> {
                val chatResponseVHFileUpload =
                    inflater.inflate(R.layout.chat_response_file_layout, parent, false)
                ChatResponseFileVH(
                    chatResponseVHFileUpload,
                    mTypeface,
                    mTextSize,
                    ctx,
                    mChatAdapterListener
                )
            }
            5 -> {
                val chatInputVHImageUpload =
                    inflater.inflate(R.layout.chat_input_image_layout, parent, false)
                ChatInputImageVH(chatInputVHImageUpload, mTypeface, mTextSize, mChatAdapterListener)
            }
            6 -> {
                val chatResponseVHFileUpload =
                    inflater.inflate(
                        R.layout.chat_response_image_layout,
                        parent,
                        false
                    )
                // Image responses get only the view and the listener, so typeface and text size
                // settings never reach them.
                ChatResponseImageVH(
                    chatResponseVHFileUpload,
                    mChatAdapterListener
                )
            }
            else -> {
                // Any other viewType, such as 0 or 7, falls back to the response text layout and
                // does not throw.
                val chatResponseVH =
                    inflater.inflate(R.layout.chat_response_layout, parent, false)
                ChatResponseVH(chatResponseVH, mTypeface, mTextSize)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolderChat, position: Int) {
        holder.onBindView(chatResponseObjects[position])
    }

    override fun getItemViewType(position: Int): Int {
        // The type comes straight from the model, so a model must carry 1 to 6 to get its own
        // layout.
        return chatResponseObjects[position].viewType
    }

    override fun getItemCount(): Int {
        return chatResponseObjects.size
    }

    /**
     * Method to update text size and font style and redraw the list */
    fun setTextSizeAndFontStyle(textTypeface: Typeface?, textSize: Int) {
        mTypeface = textTypeface
        mTextSize = textSize
        // Redraws every row, because the new style applies to all messages and not to one
        // position.
        notifyDataSetChanged()
    }

    /**
     * Listener to open full image and files
     * */
    interface ChatAdapterListener {
        fun openUploadedFile(fileUri: Uri, fileName: String)
        fun openDownloadedFile(file: File)
        fun openFullImageScreen(bundle: Bundle)
    }
}
