/*
 * Holds the title text and cross image of one row, looked up once at construction so
 * RoomSystemAdapter can bind them on every reuse without searching the view again.
 */
package com.elnelio.android.ui.adapters

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elnelio.android.R

class RoomSystemViewholder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var txtTitle: TextView
    var btnCross: ImageView

    init {
        txtTitle = itemView.findViewById<View>(R.id.txtTitle) as TextView
        btnCross = itemView.findViewById<View>(R.id.btnCross) as ImageView
    }
}
