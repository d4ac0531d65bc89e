/*
 * Shows a popup list of DialOutDetails entries that the user can prune, then hands the remaining
 * list back to the fragment that opened it. onViewCreated runs getBundle, init and
 * initClickListeners in that order. The list is read from the "popup_dial_out" argument and bound
 * to a RecyclerView through RoomSystemAdapter, whose callback removes a given position from
 * roomSystemList. Done and close both call closeDialog, which sends roomSystemList to the target
 * fragment under the same key and dismisses.
 */
package com.elnelio.android.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elnelio.android.R
import com.elnelio.android.ui.adapters.RoomSystemAdapter
import com.elnelio.android.ui.model.DialOutDetails
import com.elnelio.android.ui.utils.LogUtil

import java.util.ArrayList

class ViewRoomSystemFragment : DialogFragment(),
    View.OnClickListener {
    private var mViewRoot: View? = null
    private var mRoomSystemAdapter: RoomSystemAdapter? = null
    /**
     * Starts empty and is replaced by the argument list in getBundle; entries removed through the
     * adapter callback are missing from what closeDialog returns.
     */
    private var roomSystemList: ArrayList<DialOutDetails> = ArrayList()

    companion object {
        val TAG = ViewRoomSystemFragment::class.java.canonicalName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")
        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        mViewRoot = inflater.inflate(
            R.layout.fragment_view_room_system,
            container, false
        )
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        // The inflated view has no parent yet, since attachToRoot is false, so rootView is that
        // same view.
        return mViewRoot?.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyPopupDialogTheme)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debugLog(TAG, "Enter onViewCreated()")
        // getBundle has to run before init, because init passes roomSystemList to the adapter and
        // getBundle replaces that field.
        getBundle()
        init()
        initClickListeners()
        LogUtil.debugLog(TAG, "Exit onViewCreated()")
    }

    private fun getBundle() {
        LogUtil.debugLog(TAG, "Enter getBundle()")
        if (arguments != null) {
            // If arguments exist but hold no list under this key, !! throws NullPointerException;
            // with no arguments at all the empty list is kept.
            roomSystemList =
                arguments?.getParcelableArrayList("popup_dial_out")!!
        }
        LogUtil.debugLog(TAG, "Exit getBundle()")

    }

    private fun init() {
        LogUtil.debugLog(TAG, "Enter init()")
        // The callback receives an adapter position and removes that entry from roomSystemList,
        // then notifyDataSetChanged redraws every row; for example, with three entries, removing
        // position 1 leaves two and logs size 2.
        mRoomSystemAdapter = RoomSystemAdapter(
            activity as Context,
            roomSystemList
        ) { position ->
            roomSystemList.removeAt(position)
            mRoomSystemAdapter!!.notifyDataSetChanged()
            LogUtil.debugLog(
                TAG,
                "onViewCreated(), add_participants.size() :" + roomSystemList.size
            )
        }
        val recyclerView =
            requireView().findViewById<RecyclerView>(R.id.rv_room_system)
        recyclerView.layoutManager =
            LinearLayoutManager(activity as Context)
        recyclerView.adapter = mRoomSystemAdapter
        LogUtil.debugLog(TAG, "Exit init()")
    }

    /**
     * Adds only logging around the base show.
     */
    override fun show(manager: FragmentManager, tag: String?) {
        LogUtil.debugLog(TAG, "Enter show()")
        super.show(manager, tag)
        LogUtil.debugLog(TAG, "Exit show()")
    }

    private fun initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")
        val btnDone = requireView().findViewById<Button>(R.id.btnDone)
        btnDone.setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit initClickListeners()")
    }

    override fun onClick(view: View) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: $view")
        when (view.id) {
            // Both buttons end the same way, so the list is returned whether the user confirms or
            // closes.
            com.elnelio.android.R.id.btnDone, com.elnelio.android.R.id.imgClose -> closeDialog()
        }
        LogUtil.debugLog(TAG, "Exit onClick()")
    }

    private fun closeDialog() {
        val returnIntent = Intent()
        // Uses the same key the list arrived under, so the receiver reads it back the way it sent
        // it.
        returnIntent.putParcelableArrayListExtra(
            "popup_dial_out", roomSystemList
        )
        // The result code is RESULT_CANCELED for both buttons, so the receiver has to read the
        // list from the extra rather than rely on the code; with no target fragment nothing is
        // delivered, but the dialog still closes.
        targetFragment?.onActivityResult(
            targetRequestCode,
            Activity.RESULT_CANCELED, returnIntent
        )
        dismiss()
    }
}
