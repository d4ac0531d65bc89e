/*
 * Asks the user to confirm deleting the account in the delete_account_dialog layout with the
 * CustomDialog theme. Tapping yes calls the registered DeleteAccountListener's
 * performDeleteAccountAction and then dismisses, while cancel only dismisses. Since the listener
 * is read at tap time, setListener may be called before or after show; without one, yes just
 * closes the dialog.
 */
package com.elnelio.android.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import com.elnelio.android.R
import com.elnelio.android.ui.utils.LogUtil

class DeleteAccountDialog(context: Context) : Dialog(context,R.style.CustomDialog),View.OnClickListener
{

    companion object
    {
        private const val TAG = "DeleteAccountDialog"
    }
    private var cancelBtn: Button? =null
    private var yesBtn: Button? =null
    private var mDeleteListener:DeleteAccountDialog.DeleteAccountListener? =null

    // Implemented by the caller to carry out the deletion, since the dialog itself does nothing
    // beyond closing.
    interface DeleteAccountListener
    {
        fun performDeleteAccountAction()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.delete_account_dialog)
        // The buttons exist only after setContentView, so their listeners are wired here rather
        // than in the constructor.
        initClickListeners()
    }

    private fun initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")
        cancelBtn = findViewById<View>(R.id.btn_cancel_delete) as Button?
        yesBtn = findViewById<View>(R.id.btn_yes_delete) as Button?
        if (cancelBtn != null)
            cancelBtn!!.setOnClickListener(this)
        if (yesBtn != null)
            yesBtn!!.setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit initClickListeners()")
    }

    override fun onClick(view: View?) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: $view")
        when (view?.id) {
            R.id.btn_cancel_delete -> {
                    dismiss()
            }
            R.id.btn_yes_delete -> {
                if (null != mDeleteListener) {
                    mDeleteListener!!.performDeleteAccountAction()
                }
                dismiss()
            }
        }
    }

    fun setListener(onDeleteAccountListener: DeleteAccountListener) {
        mDeleteListener = onDeleteAccountListener
    }
}
