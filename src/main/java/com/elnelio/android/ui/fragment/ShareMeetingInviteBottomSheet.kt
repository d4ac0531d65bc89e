/*
 * Presents a bottom sheet offering send message, send email and copy to clipboard, plus a cancel
 * row. onCreate applies the sheet theme, onCreateView inflates the layout into shareView, and
 * onViewCreated wires the rows and forces the sheet fully open when it shows. A caller registers a
 * ShareMeetingInviteDialogListener through setShareDialogListener. Each action row calls its
 * listener method and then dismisses the sheet, while cancel only dismisses.
 */
package com.elnelio.android.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.R
import com.elnelio.android.ui.utils.LogUtil

class ShareMeetingInviteBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {
    private var shareView: View? = null
    /**
     * When this is null, tapping an action only dismisses the sheet. The listener is held in a
     * plain field and is not saved in the fragment's state.
     */
    private var mDialogListener: ShareMeetingInviteDialogListener? = null

    fun setShareDialogListener(listener: ShareMeetingInviteDialogListener) {
        LogUtil.debugLog(TAG, "Enter setShareDialogListener(), listener: $listener")
        this.mDialogListener = listener
        LogUtil.debugLog(TAG, "Exit setShareDialogListener()")
    }

    /**
     * Each method is called at most once per tap, just before the sheet is dismissed.
     */
    interface ShareMeetingInviteDialogListener {
        fun onSendMessage()
        fun onSendEmail()
        fun onCopyToClipboard()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")
        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.debugLog(TAG, "Enter onDetach()")
        LogUtil.debugLog(TAG, "Exit onDetach()")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        shareView = inflater.inflate(R.layout.layout_share_meeting_invite, container, false)
        return shareView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: $view")
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        LogUtil.debugLog(TAG, "onViewCreated(), dialog: $dialog")
        // When shown, the Material container with id design_bottom_sheet is set to STATE_EXPANDED,
        // so the sheet opens at full height rather than at its peek height.
        dialog?.setOnShowListener { dialoginter ->
            val dialog = dialoginter as BottomSheetDialog
            val bottomSheetInternal = dialog.findViewById<View>(R.id.design_bottom_sheet)
            LogUtil.debugLog(TAG, "onViewCreated(), bottomSheetInternal: $bottomSheetInternal")
            bottomSheetInternal?.let {
                val behavior: BottomSheetBehavior<*> = BottomSheetBehavior.from(it)
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        // Lookups are safe-called, so a row missing from the layout is simply left unwired.
        shareView?.findViewById<TextView>(R.id.tv_send_msg)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.tv_send_email)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.tv_copy_to_clipboard)?.setOnClickListener(this)
        shareView?.findViewById<TextView>(R.id.tv_cancel)?.setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is created, so the theme applies to it.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onClick(v: View) {
        // Dispatch is by view id. The listener runs before dismiss, while the fragment is still
        // attached.
        when (v.id) {
            R.id.tv_send_msg -> {
                mDialogListener?.onSendMessage()
                dismiss()
            }

            R.id.tv_send_email -> {
                mDialogListener?.onSendEmail()
                dismiss()
            }

            R.id.tv_copy_to_clipboard -> {
                mDialogListener?.onCopyToClipboard()
                dismiss()
            }

            R.id.tv_cancel -> dismiss()
        }
    }

    companion object {
        val TAG: String = ShareMeetingInviteBottomSheet::class.java.canonicalName
    }
}
