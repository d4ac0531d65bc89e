/*
 * Bottom sheet offering four chat actions: font settings, save history, share history and mute or
 * unmute notifications. Each tap forwards to the ChatSettingDialogListener given through
 * setChatSettingDialogListener and then dismisses the sheet. The mute row follows
 * ChatSocket.isChatNotificationWillVisible: while notifications will show, it offers mute and asks
 * the listener to open the mute dialog; otherwise it offers unmute, clears the settings and shows
 * a toast. The socket is fetched in onCreate, the views are bound in onViewCreated, and the sheet
 * opens fully expanded.
 */
package com.elnelio.android.chat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.R
import com.elnelio.android.chat.socket.ChatSocket
import com.elnelio.android.ui.utils.LogUtil

/**
 * Fragment class to show chat settings
 *
 */
class ChatSettingBottomSheet : BottomSheetDialogFragment(), View.OnClickListener {

    /**
     * Every callback is invoked just before the sheet dismisses itself, so implementers should not
     * expect the sheet to still be showing.
     */
    interface ChatSettingDialogListener {

        /**
         * Callback to save chat history
         */
        fun onSaveChatHistory()

        /**
         * Callback to share chat history
         */
        fun onShareChatHistory()

        /**
         * Callback to open mute notification dialog
         */
        fun onMuteNotificationDialogOpen()

        /**
         * Callback to open font settings
         */
        fun onFontSettings()

    }

    /**
     * Each showing is a new sheet. The two view fields are cleared in onDestroyView.
     */
    private var chatSettingView: View? = null
    /**
     * It is optional, and if it is never set, taps only dismiss the sheet. A plain field is not
     * restored when the system recreates the fragment, so it has to be set again on the new
     * instance.
     */
    private var mDialogListener: ChatSettingDialogListener? = null
    private var mMuteNotificationTextView: TextView? = null
    /**
     * It is fetched in onCreate; the non-null assertions in setMuteAndUnMuteNotificationText and
     * onClick throw if getInstance returned null.
     */
    private var mChatSocket: ChatSocket? = null

    companion object {
        val TAG: String? = ChatSettingBottomSheet::class.java.canonicalName
    }

    /**
     * Call this before the sheet is shown; otherwise taps reach no listener.
     */
    fun setChatSettingDialogListener(listener: ChatSettingDialogListener) {
        LogUtil.debugLog(TAG, "Enter setChatSettingDialogListener(), listener: $listener")
        mDialogListener = listener
        LogUtil.debugLog(TAG, "Exit setChatSettingDialogListener()")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")

        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which happens after
        // onCreate.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        mChatSocket = ChatSocket.getInstance(context)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    /**
     * Method to set mute/unmute text and drawable based on current notification mode
     */
    private fun setMuteAndUnMuteNotificationText() {
        LogUtil.debugLog(TAG, "Enter setMuteAndUnMuteNotificationText()")
        // Example: while notifications will show, the row reads mute with the mute icon; once they
        // are off, it reads unmute with the unmute icon.
        if (mChatSocket?.isChatNotificationWillVisible()!!) {
            mMuteNotificationTextView?.text =
                resources.getString(R.string.mute_notification)
            mMuteNotificationTextView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_mute_notification,
                0,
                0,
                0
            )
        } else {
            mMuteNotificationTextView?.text =
                resources.getString(R.string.un_mute_notification)
            mMuteNotificationTextView?.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_unmute_notification,
                0,
                0,
                0
            )
        }
        LogUtil.debugLog(TAG, "Exit setMuteAndUnMuteNotificationText()")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.debugLog(TAG, "Enter onDetach()")
        LogUtil.debugLog(TAG, "Exit onDetach()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is kept in a field so onViewCreated can look up the rows and mute text through
        // it.
        chatSettingView = inflater.inflate(
            R.layout.layout_chat_setting,
            container, false
        )
        return chatSettingView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onViewCreated(), view: $view")
        super.onViewCreated(view, savedInstanceState)
        val dialog = dialog
        LogUtil.debugLog(TAG, "onViewCreated(), dialog: $dialog")
        // The listener runs each time the dialog shows. It finds the internal bottom sheet
        // container and sets it to STATE_EXPANDED, so the whole menu is visible instead of a
        // partly collapsed sheet.
        dialog?.setOnShowListener { dialog1 ->
            val bottomSheetInternal: View? =
                (dialog1 as BottomSheetDialog).findViewById(R.id.design_bottom_sheet)
            LogUtil.debugLog(TAG, "onViewCreated(), bottomSheetInternal: $bottomSheetInternal")
            if (bottomSheetInternal != null) {
                BottomSheetBehavior.from(bottomSheetInternal).state =
                    BottomSheetBehavior.STATE_EXPANDED
            }
        }
        chatSettingView?.findViewById<TextView>(R.id.tv_font_setting)?.setOnClickListener(this)
        chatSettingView?.findViewById<TextView>(R.id.tv_save_chat_history)?.setOnClickListener(this)
        chatSettingView?.findViewById<TextView>(R.id.tv_share_chat_history)?.setOnClickListener(this)
        // The mute row is kept in a field so setMuteAndUnMuteNotificationText can change its text
        // and icon.
        mMuteNotificationTextView =
            chatSettingView?.findViewById(R.id.tv_mute_nototification)
        mMuteNotificationTextView?.setOnClickListener(this)

        //set mute notification text and drawable icon
        setMuteAndUnMuteNotificationText()

        LogUtil.debugLog(TAG, "Exit onCreateView()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        chatSettingView = null
        mMuteNotificationTextView = null
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_font_setting -> {
                mDialogListener?.onFontSettings()
                dismiss()
            }
            R.id.tv_mute_nototification -> {
                // The same check decides the label shown. If the row reads mute, the listener
                // opens the mute dialog; if it reads unmute, the settings are cleared right here.
                if (mChatSocket?.isChatNotificationWillVisible()!!) {
                    mDialogListener?.onMuteNotificationDialogOpen()
                } else {
                    // This passes null to the socket's notification settings and then confirms
                    // with a long toast.
                    mChatSocket?.setNotificationSettings(null)
                    Toast.makeText(
                        context, resources.getString(R.string.reset_notification_msg),
                        Toast.LENGTH_LONG
                    ).show()
                }
                // The sheet dismisses in both branches, so the label is never updated while the
                // sheet is still showing.
                dismiss()
            }
            R.id.tv_save_chat_history -> {
                mDialogListener?.onSaveChatHistory()
                dismiss()
            }
            R.id.tv_share_chat_history -> {
                mDialogListener?.onShareChatHistory()
                dismiss()
            }
        }
    }
}
