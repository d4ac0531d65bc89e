/*
 * Renders one row per DialOutDetails entry, titled with the device IP followed by the call type in
 * parentheses. The adapter never edits the list itself: tapping a row's cross button only reports
 * an index to the IAddParticipant listener, which decides what to do. The list must be non-null by
 * the time RecyclerView counts or binds rows, since getItemCount and onBindViewHolder both force
 * it.
 */
package com.elnelio.android.ui.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elnelio.android.R
import com.elnelio.android.ui.model.DialOutDetails
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.IAddParticipant

class RoomSystemAdapter (var c: Context?, internal var roomSystemlist: ArrayList<DialOutDetails>?, var onItemClickListener: IAddParticipant) : RecyclerView.Adapter<RoomSystemViewholder>() {

    companion object {
        private val TAG = RoomSystemAdapter::class.java.canonicalName
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomSystemViewholder {
        LogUtil.debugLog(TAG,"Enter onCreateViewHolder() [parent, viewType]: $parent,$viewType")
        val view = LayoutInflater.from(c).inflate(R.layout.room_system_layout, parent, false)
        val viewholder = RoomSystemViewholder(view)
        LogUtil.debugLog(TAG,"Exit onCreateViewHolder() returned: $viewholder")
        return viewholder
    }

    override fun onBindViewHolder(holder: RoomSystemViewholder, position: Int) {
        LogUtil.debugLog(TAG,"Enter onBindViewHolder() [holder, position]: $holder,$position")
        val details = roomSystemlist!![position]
        holder.txtTitle.text = details.deviceIp.toString() + " ("+details.callType+")"

        holder.btnCross.setOnClickListener {
            if (onItemClickListener != null) {
                // The position is the one captured at bind time, and indexOf returns the first
                // equal element, so with duplicate entries the reported index is that of the
                // earliest equal item.
                onItemClickListener.onItemClick(roomSystemlist!!.indexOf(roomSystemlist!!.get(position)))
            }
        }
        LogUtil.debugLog(TAG,"Exit onBindViewHolder()")
    }

    override fun getItemCount(): Int {
        LogUtil.debugLog(TAG,"Enter getItemCount()")
        val integer = roomSystemlist?.size
        LogUtil.debugLog(TAG,"Exit getItemCount() returned: $integer")
        return integer!!
    }
}
