/*
 * Shows a message dialog. The message and user id come from the fragment arguments. Callers set
 * the heading, buttons and listeners through setters before the dialog starts. Each onStart
 * rebinds every view from those fields, so a setter called after the dialog starts only shows up
 * on the next start. showDialog holds back a show requested between onPause and onResume, and
 * onResume then replays it with the stored FragmentManager.
 */
package com.elnelio.android.ui.dialogs

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import com.elnelio.android.R
import com.elnelio.android.ui.utils.LogUtil
import io.reactivex.disposables.Disposable

class MessageDialogFragment : NotifyHostDialogFragment(), View.OnClickListener {

    /**
     * Public; it is filled from the USER_ID argument in onAttach and stays null if that key is
     * absent.
     */
    var mUserId: String? = null
    private var mHeadingTitle: String? = null

    private lateinit var mFragmentManager: FragmentManager

    private var mViewRoot: View? = null

    private var mListener: OnDismissListener? = null

    private var mMessage: String? = null
    private var mShowHeading = true
    private var messageButtonListener: MessageButtonListeners? = null;
    /**
     * This is true from onPause until the next onResume, and showDialog checks it to decide
     * whether to show now or defer.
     */
    private var mIsStateAlreadySave = false
    /**
     * Set only by showDialog while the state flag is true, and used once by onResume, which clears
     * it before showing.
     */
    private var mPendingShowDialog = false
    private var alertDialog = true;
    /**
     * An empty string hides the positive button, and any non-empty text shows it with that label;
     * the same rule applies to negativeButtonText.
     */
    private var positiveButtonText = ""
    private var negativeButtonText = ""
    private var mDisposable: Disposable? = null

    /**
     * Public flag that onStart reads to show or hide imgClose.
     */
    var mShouldShowCloseButton = true


    fun setDismissListener(listener: OnDismissListener)
    {
        mListener = listener
    }
    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")
        // The arguments bundle must be set before attach, because arguments!! throws otherwise; a
        // missing "pop_up_message" key leaves the message null.
        mMessage = arguments!!.getString("pop_up_message")
        mUserId = arguments!!.getString(USER_ID)
        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        mViewRoot = inflater.inflate(R.layout.fragment_message_dialog, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return mViewRoot?.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // Applies the NoTitlePopupTheme style; setStyle has to run in onCreate, before the dialog
        // is built.
        setStyle(STYLE_NORMAL, R.style.NoTitlePopupTheme)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    override fun onStart()
    {
        LogUtil.debugLog(TAG, "Enter onStart()")
        super.onStart()
        // Both calls need the view inflated in onCreateView, and they run again on every start, so
        // the views always match the current setter values.
        init()
        initClickListeners()
        LogUtil.debugLog(TAG, "Exit onStart()")
    }

    override fun onResume() {
        super.onResume()
        mIsStateAlreadySave = false
        // Show the dialog that was requested while the state was saved
        if(mPendingShowDialog){
            mPendingShowDialog = false
            // mFragmentManager is lateinit, but showDialog assigns it before it sets the pending
            // flag, so it is already set when this runs.
            showDialog(mFragmentManager)
        }
    }

    private fun init()
    {
        LogUtil.debugLog(TAG, "Enter init()")
        requireView().findViewById<TextView>(R.id.tv_message).text = mMessage
        if(mShowHeading) {
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.VISIBLE

            // A null or empty title keeps the text that the layout gives tv_title.
            if(mHeadingTitle?.isNotEmpty() == true)
            requireView().findViewById<TextView>(R.id.tv_title).text = mHeadingTitle
        } else {
            requireView().findViewById<TextView>(R.id.tv_title).visibility = View.GONE
        }
        if(alertDialog)
        {
            requireView().findViewById<Button>(R.id.btnDone).visibility = View.VISIBLE
        }
        else
        {
            requireView().findViewById<Button>(R.id.btnDone).visibility = View.GONE
        }
        if(positiveButtonText.isNotEmpty())
        {
            requireView().findViewById<Button>(R.id.btnPositive).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnPositive).text = positiveButtonText
            // The positive and negative buttons only notify the listener and do not dismiss the
            // dialog; with no listener set, a click does nothing.
            requireView().findViewById<Button>(R.id.btnPositive).setOnClickListener {
                messageButtonListener?.onPositiveButtonClicked()
            }
        }
        else
        {
            requireView().findViewById<Button>(R.id.btnPositive).visibility = View.GONE
        }
        if(negativeButtonText.isNotEmpty())
        {
            requireView().findViewById<Button>(R.id.btnNegative).visibility = View.VISIBLE
            requireView().findViewById<Button>(R.id.btnNegative).text = negativeButtonText
            requireView().findViewById<Button>(R.id.btnNegative).setOnClickListener {
                messageButtonListener?.onNegativeButtonClicked()
            }
        }
        else
        {
            requireView().findViewById<Button>(R.id.btnNegative).visibility = View.GONE
        }
        if (mShouldShowCloseButton) {
            requireView().findViewById<ImageView>(R.id.imgClose).visibility = View.VISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.imgClose).visibility = View.GONE
        }
        LogUtil.debugLog(TAG, "Exit init()")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        LogUtil.debugLog(TAG, "Enter show()")
        // commitAllowingStateLoss lets the add commit even after the host state is saved, where a
        // plain commit would throw.
        manager.beginTransaction().add(this, tag)
            .commitAllowingStateLoss()
        LogUtil.debugLog(TAG, "Exit show()")
    }
    /**
     * For example, if this is called after onPause, it only records fm and sets the pending flag,
     * and the following onResume calls show(fm, TAG).
     */
    fun showDialog(fm: FragmentManager) {
        mFragmentManager = fm
        if(mIsStateAlreadySave){
            mPendingShowDialog = true
        } else{
            show(fm, TAG)
        }
    }

        override fun onPause()
    {
        super.onPause()
        mIsStateAlreadySave = true
    }

    private fun initClickListeners()
    {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")

        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit initClickListeners()")
    }
    override fun onClick(view: View)
    {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: $view")
        when (view.id)
        {
            R.id.btnDone, R.id.imgClose ->
            {
                // Dismisses first, then notifies the listener if one is set, so the listener runs
                // after dismissal has been requested.
                dismiss()
                mListener?.onMessageDialogDismissed()
            }
        }
        LogUtil.debugLog(TAG, "Exit onClick()")
    }

    interface OnDismissListener
    {
        fun onMessageDialogDismissed()
    }

    fun setheading(show : Boolean)
    {
        mShowHeading = show
    }

    fun setHeadingTitle(title : String)
    {
        mHeadingTitle = title
    }

    fun setItAlert(alert : Boolean)
    {
        alertDialog = alert
    }

    fun setMessageButtonListener(messageButtonListener: MessageButtonListeners)
    {
        this.messageButtonListener = messageButtonListener
    }

    fun setPositiveButton(positiveButtonText: String)
    {
        this.positiveButtonText = positiveButtonText
    }

    fun setNegativeButton(negativeButtonText: String)
    {
        this.negativeButtonText = negativeButtonText
    }

    interface MessageButtonListeners{
        fun onPositiveButtonClicked()
        fun onNegativeButtonClicked()
    }

    companion object {
        const val USER_ID = "user_id"
        /**
         * canonicalName serves both as the log tag and as the fragment tag that showDialog passes
         * to show.
         */
        val TAG: String? = MessageDialogFragment::class.java.canonicalName
    }
}
