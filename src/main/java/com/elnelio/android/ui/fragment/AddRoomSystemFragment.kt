/*
 * Runs a dialog for dialing a room system by IP address, optionally prefilled from an earlier
 * failed dial passed in the arguments. Addresses the hosting ConferenceActivity has already stored
 * are offered in a popup opened from an arrow at the end of the IP field. The Done button stays
 * enabled only while the text passes Utils.isValidIPAddress. Tapping it records the address with
 * the activity and hands a DialRoomRequestModel to the activity's presenter. onAttach must set
 * mConferenceActivity before onViewCreated, because init and showPopUp dereference it with !!; the
 * touch listener, the dismiss listener and onMenuItemClick share popUpMenu and
 * isSuggestionBoxVisible.
 */
package com.elnelio.android.ui.fragment

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.elnelio.android.R
import com.elnelio.android.network.models.request.DialRoomRequestModel
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.model.IPAddress
import com.elnelio.android.ui.preferences.PreferenceImpl
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import com.elnelio.android.utils.Utils

class AddRoomSystemFragment : DialogFragment(), View.OnClickListener,
        PopupMenu.OnMenuItemClickListener {
    private var mViewRoot: View? = null
    private var mDialRoomRequestModel: DialRoomRequestModel? = null
    private lateinit var popUpMenu: PopupMenu
    /**
     * Lets a tap on the arrow toggle the popup; it is cleared by the dismiss listener and by
     * picking an item, so the next tap opens the popup again.
     */
    private var isSuggestionBoxVisible: Boolean = false

    private var mConferenceActivity: ConferenceActivity? = null

    companion object {
        val TAG: String = AddRoomSystemFragment::class.java.canonicalName

        /**
         * Stored with each IPAddress and shown in parentheses in popup items, where
         * onMenuItemClick parses them back.
         */
        private const val IP_TYPE_H323 = "H323"
        private const val IP_TYPE_SIP = "SIP"
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach(), context: $context")
        // A host that is not a ConferenceActivity makes this cast throw; the nullable target type
        // only lets a null through.
        mConferenceActivity = context as ConferenceActivity?
        LogUtil.debugLog(TAG, "Exit onAttach()")
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        LogUtil.debugLog(TAG, "Enter onCreateView()")
        mViewRoot = inflater.inflate(R.layout.fragment_add_room_system, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")

        // The layout is inflated without being attached, so rootView here is the inflated view
        // itself.
        return mViewRoot?.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // The style has to be set before the dialog is created, which is why it is set in
        // onCreate.
        this.setStyle(DialogFragment.STYLE_NORMAL, R.style.MyPopupDialogTheme)
        LogUtil.debugLog(TAG, "Exit onCreate()")

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debugLog(TAG, "Enter onViewCreated()")
        // Order matters: getBundle binds retry data and builds the popup, init decides whether the
        // arrow drawable appears, then the buttons are wired; each step needs the view, so none
        // can run before onCreateView.
        getBundle()
        init()
        initClickListeners()
        LogUtil.debugLog(TAG, "Exit onViewCreated()")

    }

    private fun getBundle() {
        LogUtil.debugLog(TAG, "Enter getBundle()")
        // Arguments are only present for a retry after a failed dial; without them the form keeps
        // its layout defaults.
        arguments?.let {
            mDialRoomRequestModel = it.getParcelable("dial_data")
            bindDialData(it.getString("error_msg"), mDialRoomRequestModel)
        }
        // The menu resource inflated below is replaced on every show, because showPopUp clears the
        // menu and refills it.
        popUpMenu = PopupMenu(activity, requireView().findViewById(R.id.etIpAddress))
        popUpMenu.setOnMenuItemClickListener(this)
        popUpMenu.setOnDismissListener { isSuggestionBoxVisible = false }
        val menuInflater: MenuInflater = popUpMenu.menuInflater
        menuInflater.inflate(R.menu.menu_dial_ip_dropdown, popUpMenu.menu)

        // Toggle the suggestion popup when the drop-down arrow at the end of the field is tapped
        requireView().findViewById<EditText>(R.id.etIpAddress).setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP && requireView().findViewById<EditText>(R.id.etIpAddress).compoundDrawables[2] != null && event.x >= (requireView().findViewById<EditText>(R.id.etIpAddress).width - requireView().findViewById<EditText>(R.id.etIpAddress).compoundDrawables[2].bounds.width())) {
                // The touch counts only on ACTION_UP, when the field has an end drawable and x
                // falls within that drawable's width of the right edge. For example, a field 600
                // wide with a 48-wide arrow reacts at x >= 552. Consuming the event here keeps
                // that tap from reaching the field; every other touch returns false and is handled
                // normally.
                if (isSuggestionBoxVisible) {
                    isSuggestionBoxVisible = false
                    popUpMenu.dismiss()
                } else {
                    isSuggestionBoxVisible = true
                    showPopUp()
                }
                return@setOnTouchListener true
            }
            false
        }
        requireView().findViewById<EditText>(R.id.etIpAddress).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                LogUtil.debugLog(TAG, "etIpAddress beforeTextChanged")
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                LogUtil.debugLog(TAG, "etIpAddress onTextChanged")
                // Checked on each edit, so Done turns off as soon as the text stops being a valid
                // address.
                requireView().findViewById<Button>(R.id.btnDone).isEnabled = Utils.isValidIPAddress(p0.toString())
            }

            override fun afterTextChanged(p0: Editable?) {
                LogUtil.debugLog(TAG, "etIpAddress afterTextChanged")
            }
        })
        LogUtil.debugLog(TAG, "Exit getBundle()")

    }

    /*set dial data during failure dial*/
    private fun bindDialData(errorMsg: String?, dialRoomRequestModel: DialRoomRequestModel?) {
        // Fills the form after a failed dial with the error text, the "DIAL AGAIN" label and the
        // previous IP.
        requireView().findViewById<TextView>(R.id.tv_error_msg).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_error_msg).text = errorMsg
        requireView().findViewById<Button>(R.id.btnDone).text = "DIAL AGAIN"
        // Forced on because the text watcher that re-checks validity is added only after this
        // call, so the setText below does not update the button.
        requireView().findViewById<Button>(R.id.btnDone).isEnabled = true
        requireView().findViewById<EditText>(R.id.etIpAddress).setText(dialRoomRequestModel?.codecIp.toString())
        // A null model or any call type that is not SIP falls through to the H.323 button.
        if (dialRoomRequestModel?.callType.equals(resources.getString(R.string.room_system_sip), ignoreCase = true)) {
            requireView().findViewById<RadioButton>(R.id.rb_sip).isChecked = true
        } else {
            requireView().findViewById<RadioButton>(R.id.rb_high).isChecked = true
        }

    }

    private fun showPopUp() {
        LogUtil.debugLog(TAG, "Enter showPopUp()")
        popUpMenu.menu.clear()
        mConferenceActivity!!.addedIPAddresses.forEach {
            popUpMenu.menu.add(it.value + " (" + it.type + ")")
        }
        popUpMenu.show()
        LogUtil.debugLog(TAG, "Exit showPopUp()")

    }

    override fun onMenuItemClick(item: MenuItem?): Boolean {
        LogUtil.debugLog(TAG, "onMenuItemClick() with item: ${item?.title}")
        item ?: return false
        val itemText = item.title.toString()
        requireView().findViewById<EditText>(R.id.etIpAddress).setText(itemText.substringBefore(' '))
        if (itemText.substringAfter('(').substringBefore(')') == IP_TYPE_H323) {
            requireView().findViewById<RadioButton>(R.id.rb_high).isChecked = true
        } else requireView().findViewById<RadioButton>(R.id.rb_sip).isChecked = true
        isSuggestionBoxVisible = false
        return true
    }

    private fun init() {
        LogUtil.debugLog(TAG, "Enter init()")
        // The arrow appears only when at least one address is stored; without it
        // compoundDrawables[2] is null and the touch listener never opens the popup.
        if (mConferenceActivity!!.addedIPAddresses.size > 0) {
            LogUtil.debugLog(TAG, "init: more than 0 ip address")
            requireView().findViewById<EditText>(R.id.etIpAddress).setCompoundDrawablesWithIntrinsicBounds(null, null, context!!.resources.getDrawable(R.drawable.ic_down_arrow), null)
        } else {
            LogUtil.debugLog(TAG, "init: 0 ip address")
            requireView().findViewById<EditText>(R.id.etIpAddress).setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
        }
        LogUtil.debugLog(TAG, "Exit init()")
    }

    override fun show(manager: FragmentManager, tag: String?) {
        LogUtil.debugLog(TAG, "Enter show()")
        super.show(manager, tag)
        LogUtil.debugLog(TAG, "Exit show()")
    }

    private fun initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")
        requireView().findViewById<Button>(R.id.btnDone).setOnClickListener(this)
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        LogUtil.debugLog(TAG, "Exit initClickListeners()")

    }

    override fun onClick(view: View?) {
        LogUtil.debugLog(TAG, "Enter onClick() [view]: $view")
        when (view?.id) {
            R.id.imgClose -> {
                dismiss()
            }

            R.id.btnDone -> {
                // Empty text gives a toast, valid text records the address and dials, and anything
                // else gives an invalid-address toast.
                if (requireView().findViewById<EditText>(R.id.etIpAddress).text.isNullOrEmpty()) {
                    Toast.makeText(activity, resources.getString(R.string.empty_ip_address_msg), Toast.LENGTH_SHORT).show()
                } else if (Utils.isValidIPAddress(requireView().findViewById<EditText>(R.id.etIpAddress).text.toString())) {
                    // Validation and storage use the untrimmed text, while the request below trims
                    // it.
                    mConferenceActivity?.addNewIPAddress(IPAddress(requireView().findViewById<EditText>(R.id.etIpAddress).text.toString(), getSelectedIPType()))
                    // The user name is sent as null when it is empty. The owner flag becomes 1 or
                    // 0 from the local candidate. The session ID is looked up for the current
                    // meeting ID.
                    val dial_model = DialRoomRequestModel(if (PreferenceImpl.getInstance().userName
                                    .isNullOrEmpty()
                    ) null else PreferenceImpl.getInstance().userName,
                            PreferenceImpl.getInstance().meetingId,
                            requireView().findViewById<EditText>(R.id.etIpAddress).text.toString().trim(),
                            getSelectedRoomSystemType(),
                            Provider.getStorage()
                                    .getUniqueSessionIdForMeeting(PreferenceImpl.getInstance().meetingId),
                            if (RemoteCandidatesInfo.getInstance().localCandidate.isOwner) 1 else 0)

                    // The saved codec type is the same lowercased string sent in the request.
                    PreferenceImpl.getInstance().saveCodecType(getSelectedRoomSystemType())
                    mConferenceActivity?.mConferencePresenter?.getRoomDial(dial_model)
                    dismiss()
                } else {
                    Toast.makeText(activity, resources.getString(R.string.invalid_ip_address_msg), Toast.LENGTH_SHORT).show()
                }
            }
        }
        LogUtil.debugLog(TAG, "Exit onClick()")

    }

    private fun getSelectedRoomSystemType(): String {
        LogUtil.debugLog(TAG, "Enter getSelectedRoomSystemType()")
        // When rb_high is not the checked button, including when no button is checked (id -1), the
        // SIP label is used.
        val radioButtonID = requireView().findViewById<RadioGroup>(R.id.room_system_radio_group).checkedRadioButtonId

        return if (requireView().findViewById<RadioButton>(R.id.rb_high).id == radioButtonID) {
            // Dots are stripped and the text lowercased, so a label such as "H.323" would become
            // "h323".
            requireView().findViewById<RadioButton>(R.id.rb_high).text.toString().replace(".", "").toLowerCase()
        } else {
            requireView().findViewById<RadioButton>(R.id.rb_sip).text.toString().toLowerCase()
        }
    }

    /**
     * Makes the same radio choice as getSelectedRoomSystemType but returns the fixed constants
     * that showPopUp prints and onMenuItemClick parses.
     */
    private fun getSelectedIPType(): String {
        LogUtil.debugLog(TAG, "Enter getSelectedIPType()")
        val radioButtonID =
                requireView().findViewById<RadioGroup>(R.id.room_system_radio_group).checkedRadioButtonId
        return if (requireView().findViewById<RadioButton>(R.id.rb_high).id == radioButtonID) {
            IP_TYPE_H323
        } else {
            IP_TYPE_SIP
        }
    }
}
