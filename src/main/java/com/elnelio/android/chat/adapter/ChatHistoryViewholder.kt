/*
 * Holds the two views of a chat history share row, the title text and the cross image, looked up
 * once when the holder is built.
 */
package com.elnelio.android.chat.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.elnelio.android.R

/**
 * Viewholder class for chat history share rows
 *
 */
class ChatHistoryViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    var nameTxt: TextView = itemView.findViewById(R.id.txtTitle)
    var btnCross: ImageView = itemView.findViewById(R.id.btnCross)


}
