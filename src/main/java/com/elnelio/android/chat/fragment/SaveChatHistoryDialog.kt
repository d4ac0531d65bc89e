/*
 * Asks whether to open a saved chat history file and forwards the file path to a listener. The
 * caller must put the path in the fragment's arguments under "chat_history_path" before showing
 * the dialog. Open reads that path, passes it to the listener and dismisses, while Cancel only
 * dismisses.
 */
package com.elnelio.android.chat.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment

import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentSaveChatHistoryDialogBinding
import com.elnelio.android.ui.utils.LogUtil

class SaveChatHistoryDialog(mOpenChatHistoryDialogListener: OpenChatHistoryDialogListener? = null) :
    DialogFragment() {
    /**
     * Null until onCreateView inflates the data-bound layout, which is why onStart uses safe calls
     * on it.
     */
    private var mBinding: FragmentSaveChatHistoryDialogBinding? = null
    private var chatHistoryFilePath: String? = null
    /**
     * Comes only from the constructor, so a dialog that the system recreates has no listener and
     * Open just dismisses.
     */
    val mOpenChatHistoryDialogListener: OpenChatHistoryDialogListener?

    companion object {
        val TAG = SaveChatHistoryDialog::class.java.canonicalName
    }

    init {
        this.mOpenChatHistoryDialogListener = mOpenChatHistoryDialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_save_chat_history_dialog,
            container,
            false
        )
        return mBinding?.root
    }

    interface OpenChatHistoryDialogListener {
        fun openChatHistoryFile(filePath: String)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the dialog is created, so the custom dialog style takes effect.
        setStyle(STYLE_NORMAL, R.style.CustomDialog)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")
        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()")
        super.onStart()
        // Handlers are bound here because the binding already exists once onStart runs.
        mBinding?.cancel?.setOnClickListener {
            dismiss()
        }
        mBinding?.open?.setOnClickListener { view: View? ->
            if (arguments != null) arguments?.getString("chat_history_path")?.let {
                mOpenChatHistoryDialogListener?.openChatHistoryFile(it)
            }
            dismiss()
        }
        LogUtil.debugLog(TAG, "Exit onStart()")
    }
}
