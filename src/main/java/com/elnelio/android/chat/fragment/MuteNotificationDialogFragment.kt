/*
 * Shows a mute-period chooser as a themed dialog and hands the choice to a caller-supplied
 * listener as a ChatNotificationSettingModel. The layout is inflated in onCreateView and kept in
 * mViewRoot, and the Apply and close handlers are attached in onStart, when the view already
 * exists. Pressing Apply reads the radio group's checked id, fills a fresh model with the current
 * time and either a minute count or the mute flag, notifies the listener and dismisses. Pressing
 * close dismisses without notifying.
 */
package com.elnelio.android.chat.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.elnelio.android.R
import com.elnelio.android.chat.models.response.ChatNotificationSettingModel
import com.elnelio.android.ui.utils.LogUtil

/**
 * Dialog offering mute periods of 5, 10, 15 or 25 minutes, or an open-ended mute. The choice goes
 * to the listener passed in here; a dialog the system makes anew (after a rotation) has none.
 */
class MuteNotificationDialogFragment(mOnMuteNotificationDialogListener: OnMuteNotificationDialogListener? = null) : DialogFragment(), View.OnClickListener {

    /**
     * Inflated layout root, kept so onClick can look up the checked RadioButton by its id.
     */
    private var mViewRoot: View? = null
    /**
     * Set only from the constructor. When it is null, Apply still dismisses the dialog but the
     * selection is dropped.
     */
    val mOnMuteNotificationDialogListener: OnMuteNotificationDialogListener?
    lateinit var radioButton: RadioButton

    companion object {
        val TAG = MuteNotificationDialogFragment::class.java.canonicalName
    }

    interface OnMuteNotificationDialogListener {
        fun onMuteNotificationSelection(mModel: ChatNotificationSettingModel)
    }

    init {
        this.mOnMuteNotificationDialogListener = mOnMuteNotificationDialogListener
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        mViewRoot = inflater.inflate(R.layout.fragment_mute_notification, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        // The layout is inflated with attachToRoot false, so it has no parent yet and its rootView
        // is the inflated view itself.
        return mViewRoot?.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // This must run in onCreate, before the dialog and its view are built, so that the popup
        // theme applies to them.
        setStyle(STYLE_NORMAL, R.style.MyPopupDialogTheme)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    override fun onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()")
        super.onStart()
        // Both calls run on every onStart. Calling setOnClickListener again replaces the old
        // listener, so repeated starts do not stack handlers.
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
        super.show(manager, tag)
        LogUtil.debugLog(TAG, "Exit show()")
    }

    /**
     * Initialise the click listeners
     */
    private fun initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")
        // The non-null assertion depends on onCreateView having returned a view, which is done by
        // the time onStart runs.
        view!!.findViewById<TextView>(R.id.btnApply).setOnClickListener(this)
        view!!.findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit initClickListeners()")
    }

    override fun onClick(view: View) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: $view")
        when (view.id) {
            com.elnelio.android.R.id.btnApply -> {
                // RadioGroup reports -1 when no button is checked. In that case the listener is
                // skipped and the dialog is simply dismissed.
                val selectedId: Int =
                    this.view!!.findViewById<RadioGroup>(R.id.radio_group_mute_notification).checkedRadioButtonId
                if (selectedId != -1) {
                    radioButton =
                        mViewRoot?.findViewById<RadioButton>(selectedId)!!
                    val model = ChatNotificationSettingModel()
                    // Records the time of the Apply press beside the duration. For example, 10
                    // minutes picked at time t pairs t with a span of 600000 ms.
                    model.muteNotificationCurrentTimeInMillSec = System.currentTimeMillis()
                    when (radioButton.id) {
                        R.id.radio_option_one -> {
                            model.muteNotificationTimeInMinute = 5
                            mOnMuteNotificationDialogListener?.onMuteNotificationSelection(model)
                        }
                        R.id.radio_option_three -> {
                            model.muteNotificationTimeInMinute = 15
                            mOnMuteNotificationDialogListener?.onMuteNotificationSelection(model)
                        }
                        R.id.radio_option_four -> {
                            model.muteNotificationTimeInMinute = 25
                            mOnMuteNotificationDialogListener?.onMuteNotificationSelection(model)
                        }
                        R.id.radio_option_five -> {
                            // The open-ended choice sets only the flag and leaves
                            // muteNotificationTimeInMinute at the model's default.
                            model.isMuteNotification = true
                            mOnMuteNotificationDialogListener?.onMuteNotificationSelection(model)
                        }
                        R.id.radio_option_two -> {
                            model.muteNotificationTimeInMinute = 10
                            mOnMuteNotificationDialogListener?.onMuteNotificationSelection(model)
                        }
                        // Unknown option: leave the dialog open
                        else -> return
                    }
                }
                // Reached after a known option has been delivered, or when nothing was checked.
                dismiss()
            }
            // Closing sends nothing to the listener.
            com.elnelio.android.R.id.iv_close -> dismiss()
        }
        LogUtil.debugLog(TAG, "Exit onClick()")
    }
}
