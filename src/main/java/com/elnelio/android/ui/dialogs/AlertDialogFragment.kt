/*
 * Shows the fragment_alert_dialog layout as a MyPopupDialogTheme dialog and forwards OK and Cancel
 * taps to optional DialogInterface listeners before dismissing. Callers set positiveButtonListener
 * or negativeButtonListener, directly or through the setters, and then call show. Button listeners
 * are attached in onStart, which runs after onCreateView has produced the view, so the lookup
 * there relies on that order. Because onStart can run again when the dialog returns to the
 * foreground, the same buttons simply get their listener set again.
 */
package com.elnelio.android.ui.dialogs

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.elnelio.android.R
import com.elnelio.android.ui.utils.LogUtil

class AlertDialogFragment : DialogFragment(), View.OnClickListener {

    private var mViewRoot: View? = null
    var positiveButtonListener: DialogInterface.OnClickListener? = null
    var negativeButtonListener: DialogInterface.OnClickListener? = null

    companion object {
        val TAG = AlertDialogFragment::class.java.canonicalName
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")
        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        mViewRoot = inflater.inflate(R.layout.fragment_alert_dialog, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        // A view inflated without attaching has itself as rootView, so this returns the inflated
        // layout.
        return mViewRoot?.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog object is created later in the
        // lifecycle, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.MyPopupDialogTheme)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    override fun onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()")
        super.onStart()
        init()
        initClickListeners()
        LogUtil.debugLog(TAG, "Exit onStart()")
    }

    private fun init() {
        LogUtil.debugLog(TAG, "Enter init()")
        LogUtil.debugLog(TAG, "Exit init()")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        LogUtil.debugLog(TAG, "Enter show()")
        // Call super class show method to show the dialog
        super.show(manager, tag)
        LogUtil.debugLog(TAG, "Exit show()")
    }

    private fun initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")
        // The view is non-null only once onCreateView has returned one, which holds by the time
        // onStart runs.
        val btnCancel = view!!.findViewById<Button>(R.id.btnCancel)
        btnCancel?.setOnClickListener(this)

        val btnOk = view!!.findViewById<Button>(R.id.btnOk)
        btnOk?.setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit initClickListeners()")
    }

    override fun onClick(view: View) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: $view")
        when (view.id) {
            R.id.btnCancel -> {
                if (null != negativeButtonListener) {
                    // Both buttons pass 1 as the which argument, so a listener can only tell them
                    // apart by which slot it was registered in.
                    negativeButtonListener?.onClick(dialog, 1)
                }
                dismiss()
            }

            R.id.btnOk -> {
                if (null != positiveButtonListener) {
                    positiveButtonListener?.onClick(dialog, 1)
                }
                dismiss()
            }
        }
        LogUtil.debugLog(TAG, "Exit onClick()")
    }

    fun setPositiveButton(onClickListener: DialogInterface.OnClickListener) {
        this.positiveButtonListener = onClickListener
    }

    fun setNegativeButton(onClickListener: DialogInterface.OnClickListener) {
        this.negativeButtonListener = onClickListener
    }
}
