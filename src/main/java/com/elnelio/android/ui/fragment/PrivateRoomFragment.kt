/*
 * Shows and edits the signed-in user's private meeting room: its meeting ID, PIN, open/closed
 * state, default audio and video, and web layout. onViewCreated asks PrivateRoomPresenter for the
 * room details, and the presenter answers through the IPrivateRoomView callbacks below.
 * getPrivateRoomResp fills mMeetingId and mPin and the widgets, and may start a second request for
 * consumed meeting time. The toolbar button sends the widget states back through
 * updatePrivateRoomDetails. The other buttons regenerate the PIN, open JoinMeetingFragment, or
 * copy an invitation text to the clipboard, using the ID and PIN held in this fragment's fields.
 */
package com.elnelio.android.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ProgressBar
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import basic.framework.ui.BaseFragmentParcelable
import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentPrivateRoomBinding
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.response.ConsumedMeetingTimeResponseModel
import com.elnelio.android.network.models.response.PrivateRoomDetailResp
import com.elnelio.android.network.models.response.RegeneratePinBaseResponseModel
import com.elnelio.android.ui.activities.DrawerActivity
import com.elnelio.android.ui.activities.LoginActivity
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.presenters.PrivateRoomPresenter
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.UIUtil
import com.elnelio.android.ui.views.IPrivateRoomView

/**
 * Acts as its own click listener and as the presenter's view. Every button is routed through one
 * onClick switch on the view id.
 */
class PrivateRoomFragment : BaseFragmentParcelable<Parcelable>(), View.OnClickListener, IPrivateRoomView {

    /**
     * Host activity, cast in onAttach. It is used for toasts, intents, the clipboard, fragment
     * transactions and as the presenter's context, so onAttach must run before onViewCreated
     * builds the presenter.
     */
    private lateinit var mActivity: DrawerActivity

    companion object {

        @JvmField
        var TAG: String = PrivateRoomFragment::class.java.canonicalName

        fun newInstance(): PrivateRoomFragment {
            return PrivateRoomFragment()
        }
    }

    private lateinit var mBinding: FragmentPrivateRoomBinding
    /**
     * Read from storage in onViewCreated. Save and PIN regeneration both require it to be
     * non-empty.
     */
    private lateinit var mUserId: String
    /**
     * Starts as "" and is replaced by the server's private room meeting ID. An empty value blocks
     * save, enter room and PIN regeneration.
     */
    private lateinit var mMeetingId: String
    /**
     * Starts as "" and is set from the room details or from a regenerated PIN. It is shown in the
     * PIN text view and copied into the URL-and-PIN invitation.
     */
    private lateinit var mPin: String
    /**
     * Built in fillWebLayoutDropdown. getPrivateRoomResp looks up "Grid View" and "Speaker View"
     * in it, so init() must have run before room details are applied.
     */
    private lateinit var mWebLayoutAdapter: ArrayAdapter<CharSequence>
    private lateinit var mPresenter: PrivateRoomPresenter


    /**
     * These four overrides give BaseFragmentParcelable no model, model class, content container or
     * inline progress bar. The room state lives in the fields above instead.
     */
    override fun instantiateFragmentModel(): Parcelable? {
        return null
    }

    override fun getFragmentModelClass(): Class<*>? {
        return null
    }

    override fun getMainContentContainer(): ViewGroup? {
        return null
    }

    override fun getInlineProgressBar(): ProgressBar? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach()")
        // Throws ClassCastException if the host is not a DrawerActivity.
        mActivity = context as DrawerActivity
        LogUtil.debugLog(TAG, "Exit onAttach(), mActivity: $context")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        // Inflated with attachToRoot false, because the fragment manager attaches the returned
        // root itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_private_room, container, false)
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debugLog(TAG, "Enter onViewCreated()")

        mUserId = Provider.storage.userId
        LogUtil.debugLog(TAG, "onViewCreated(), userId: $mUserId")

        // The lateinit fields get empty strings before any click can happen. Otherwise the isEmpty
        // guards in onClick and save would read an uninitialized lateinit and throw.
        mMeetingId = ""
        mPin = ""

        mPresenter = PrivateRoomPresenter(this, mActivity)
        // Room details arrive later through getPrivateRoomResp. Until then the ID and PIN stay
        // empty, and the actions that check them do nothing.
        mPresenter.getPrivateRoomDetails()

        init()
        initClickListeners()

        LogUtil.debugLog(TAG, "Exit onViewCreated()")
    }

    private fun init() {
        LogUtil.debugLog(TAG, "Enter init()")

        // The toolbar's generic text button is relabelled with the profile Save string. Its click
        // is handled as save() in onClick.
        mBinding.fPrivateRoomToolbar.toolbarTvTitle.text = getString(R.string.pr_title_text)
        mBinding.fPrivateRoomToolbar.toolbarTvButton.text = getText(R.string.updateProfile_bottomlayout_btnSave_text)

        fillWebLayoutDropdown()

        LogUtil.debugLog(TAG, "Exit init()")
    }

    private fun initClickListeners() {
        LogUtil.debugLog(TAG, "Enter initClickListeners()")

        mBinding.fPrivateRoomToolbar.toolbarIvBack.setOnClickListener(this)
        mBinding.fPrivateRoomToolbar.toolbarTvButton.setOnClickListener(this)
        mBinding.fPrivateRoomBtnRegeneratePin.setOnClickListener(this)
        mBinding.fPrivateRoomBtnEnterRoom.setOnClickListener(this)
        mBinding.fPrivateRoomBtnCopyUrl.setOnClickListener(this)
        mBinding.fPrivateRoomBtnCopyUrlAndPin.setOnClickListener(this)
        mBinding.fPrivateRoomIvRoomOpenClosed.setOnClickListener(this)
        mBinding.fPrivateRoomIvAudioOnOff.setOnClickListener(this)
        mBinding.fPrivateRoomIvVideoOnOff.setOnClickListener(this)

        LogUtil.debugLog(TAG, "Exit initClickListeners()")
    }

    /**
     * Called when the presenter reports an expired token. It shows a toast, opens LoginActivity
     * and finishes the drawer activity, so the user goes back through login.
     */
    override fun invalidToken() {
        LogUtil.debugLog(TAG, "Enter invalidToken(), mActivity: $mActivity")

        Toast.makeText(mActivity, R.string.msg_token_expired, Toast.LENGTH_SHORT).show()
        startActivity(Intent(mActivity, LoginActivity::class.java))
        mActivity.finish()

        LogUtil.debugLog(TAG, "Exit invalidToken()")
    }

    /**
     * v is nullable, so the when matches on v?.id. A null view falls to the else branch and is
     * only logged.
     */
    override fun onClick(v: View?) {
        when (v?.id) {

            R.id.toolbar_iv_back -> {
                LogUtil.debugLog(TAG, "onClick() - Back Key of Header, mActivity: $mActivity")
                mActivity.onBackPressed()
            }

            R.id.toolbar_tv_button -> {
                LogUtil.debugLog(TAG, "onClick() - Save")
                save()
            }

            R.id.f_private_room_btn_regenerate_pin -> {
                LogUtil.debugLog(TAG, "onClick() - Regenerate PIN, mMeetingId: $mMeetingId , mUserId: $mUserId")
                // The request needs the meeting ID, the PIN and the user ID to be non-empty. In
                // practice this means the room details have already loaded. The new PIN comes back
                // in regeneratePinResp.
                if (!TextUtils.isEmpty(mMeetingId)) {
                    if (!TextUtils.isEmpty(mPin)) {
                        if (!TextUtils.isEmpty(mUserId)) {
                            mPresenter.regeneratePrivateRoomPin(mUserId)
                        }
                    }
                }
            }

            R.id.f_private_room_btn_enter_room -> {
                LogUtil.debugLog(TAG, "onClick() - Enter Room, mMeetingId: $mMeetingId")

                if (!TextUtils.isEmpty(mMeetingId)) {
                    if (!TextUtils.isEmpty(mPin)) {
                        // JoinMeetingFragment receives the ID and PIN under the keys "meetingId"
                        // and "pin". It is added to R.id.container with a back-stack entry, so
                        // Back returns here.
                        Bundle().let {
                            it.putString("meetingId", mMeetingId)
                            it.putString("pin", mPin)
                            mActivity.addFragmentWithBackStackEntry(R.id.container, JoinMeetingFragment(), JoinMeetingFragment.TAG, it)
                        }
                    }
                }
            }

            R.id.f_private_room_btn_copy_url -> {
                LogUtil.debugLog(TAG, "onClick() - Copy URL")
                copyMeetingUrl()
            }

            R.id.f_private_room_btn_copy_url_and_pin -> {
                LogUtil.debugLog(TAG, "onClick() - Copy URL and PIN")
                copyMeetingUrlWithPin()
            }

            R.id.f_private_room_iv_room_open_closed -> {
                LogUtil.debugLog(TAG, "onClick() - Open Meeting Room")
                // These three icons only flip their activated state locally. Nothing is sent to
                // the server until save() reads the states.
                v!!.isActivated = !v.isActivated
            }

            R.id.f_private_room_iv_audio_on_off -> {
                LogUtil.debugLog(TAG, "onClick() - Meeting Audio On/Off")
                v!!.isActivated = !v.isActivated
            }

            R.id.f_private_room_iv_video_on_off -> {
                LogUtil.debugLog(TAG, "onClick() - Meeting Video On/Off")
                v!!.isActivated = !v.isActivated
            }

            else -> LogUtil.debugLog(TAG, "onClick() - Invalid option!")
        }
    }

    /**
     * Turns the widget states into the integer flags updatePrivateRoomDetails expects. It does
     * nothing unless the meeting ID, PIN and user ID are all present.
     */
    private fun save() {
        LogUtil.debugLog(TAG, "Enter save(), mMeetingId: $mMeetingId, mUserId: $mUserId")

        if (!TextUtils.isEmpty(mMeetingId)) {
            if (!TextUtils.isEmpty(mPin)) {
                if (!TextUtils.isEmpty(mUserId)) {

                    // An activated icon is sent as 0 and an inactive one as 1, the mirror of how
                    // getPrivateRoomResp sets them. For example, openMeetingRoom "0" activates the
                    // icon, and saving unchanged sends 0 again.
                    val isMeetingOpen = if (mBinding.fPrivateRoomIvRoomOpenClosed.isActivated) "0" else "1"
                    val audioOnOffString = if (mBinding.fPrivateRoomIvAudioOnOff.isActivated) "0" else "1"
                    val videoOnOffString = if (mBinding.fPrivateRoomIvVideoOnOff.isActivated) "0" else "1"
                    // Matches the spinner's displayed label. "Grid View" sends layout 2 and any
                    // other entry sends 1, the same codes getPrivateRoomResp reads from
                    // defaultLayout.
                    val webLayout = if ("Grid View" == mBinding.fPrivateRoomSpinnerWebLayout.selectedItem.toString()) "2" else "1"

                    mPresenter.updatePrivateRoomDetails(mUserId, isMeetingOpen.toInt(), audioOnOffString.toInt(),
                            videoOnOffString.toInt(), webLayout.toInt())
                }
            }
        }

        LogUtil.debugLog(TAG, "Exit save()")
    }

    /**
     * Builds the invitation without the PIN. There is no emptiness check here, so before details
     * load, the URL line holds only the base constant and the ID line is blank.
     */
    private fun copyMeetingUrl() {
        LogUtil.debugLog(TAG, "Enter copyMeetingUrl()")

        val meetingUrl = NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + mMeetingId
        LogUtil.debugLog(TAG, "copyMeetingUrl(), meetingUrl: $meetingUrl")
        // The creator line at the end comes from the stored user name, read when the button is
        // pressed.
        val message = ("      Online HDVC Wave Meeting\n\n" +
                "      Agenda: Private Room\n\n" +
                "      To join the meeting on a computer or mobile phone\n" +
                "      " + NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + "meeting_id\n\n" +
                "      Meeting URL: " + meetingUrl + "\n" +
                "      Meeting ID: " + mMeetingId + "\n" +
                "      \n" +
                "      Want to join from Desktop App?\n" +
                "        - Download Desktop App for\n" +
                "               Windows: " + NetworkConstants.WIN_DESKTOP_APP_PATH + "\n" +
                "               Linux: " + NetworkConstants.LINUX_DESKTOP_APP_PATH + "\n" +
                "               Mac: " + NetworkConstants.MAC_DESKTOP_APP_PATH + "\n" +
                "        - Login into the App\n" +
                "        - Enter meeting id and display name and join the meeting\n\n" +
                "      Want to dial from Room-Systems?\n" +
                "        - Go to Manual dial page in HDVC Device\n" +
                "        - Select SIP or H323\n" +
                "        - Enter 9876543212@203.0.113.10 and Dial\n\n" +
                "      Created By\n" +
                "      " + Provider.storage.userName)
        LogUtil.debugLog(TAG, "copyMeetingUrl(), message: $message")

        // Replaces the clipboard contents through UIUtil. The toast is only a confirmation and
        // does not depend on the result.
        UIUtil.setClipboard(mActivity, message)

        Toast.makeText(mActivity, getString(R.string.pr_copied_to_clipboard), Toast.LENGTH_SHORT).show()
        LogUtil.debugLog(TAG, "Exit copyMeetingUrl()")
    }

    /**
     * Same text as copyMeetingUrl, with one extra PIN line after the meeting ID. Edits to the
     * shared wording must be made in both methods.
     */
    private fun copyMeetingUrlWithPin() {
        LogUtil.debugLog(TAG, "Enter copyMeetingUrlWithPin()")

        val meetingUrl = NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + mMeetingId
        LogUtil.debugLog(TAG, "copyMeetingUrlWithPin(), meetingUrl: $meetingUrl")
        val message = ("      Online HDVC Wave Meeting\n\n" +
                "      Agenda: Private Room\n\n" +
                "      To join the meeting on a computer or mobile phone\n" +
                "      " + NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + "meeting_id\n\n" +
                "      Meeting URL: " + meetingUrl + "\n" +
                "      Meeting ID: " + mMeetingId + "\n" +
                "      PIN: " + mPin + "\n" +
                "      \n" +
                "      Want to join from Desktop App?\n" +
                "        - Download Desktop App for\n" +
                "               Windows: " + NetworkConstants.WIN_DESKTOP_APP_PATH + "\n" +
                "               Linux: " + NetworkConstants.LINUX_DESKTOP_APP_PATH + "\n" +
                "               Mac: " + NetworkConstants.MAC_DESKTOP_APP_PATH + "\n" +
                "        - Login into the App\n" +
                "        - Enter meeting id and display name and join the meeting\n\n" +
                "      Want to dial from Room-Systems?\n" +
                "        - Go to Manual dial page in HDVC Device\n" +
                "        - Select SIP or H323\n" +
                "        - Enter 9876543212@203.0.113.10 and Dial\n\n" +
                "      Created By\n" +
                "      " + Provider.storage.userName)

        UIUtil.setClipboard(mActivity, message)

        Toast.makeText(mActivity, getString(R.string.pr_copied_to_clipboard), Toast.LENGTH_SHORT).show()
        LogUtil.debugLog(TAG, "Exit copyMeetingUrlWithPin()")
    }

    /**
     * Loads the layout choices from R.array.video_layout_array into the web layout spinner. The
     * returned adapter is the same one stored in mWebLayoutAdapter.
     */
    private fun fillWebLayoutDropdown(): ArrayAdapter<*> {
        LogUtil.debugLog(TAG, "Enter fillWebLayoutDropdown()")

        // The spinner shows rows with spinner_item_dark and opens its list with
        // spinner_dropdown_layout.
        mWebLayoutAdapter = ArrayAdapter.createFromResource(mActivity, R.array.video_layout_array, R.layout.spinner_item_dark)
        mWebLayoutAdapter.setDropDownViewResource(R.layout.spinner_dropdown_layout)
        mBinding.fPrivateRoomSpinnerWebLayout.adapter = mWebLayoutAdapter

        LogUtil.debugLog(TAG, "Exit fillWebLayoutDropdown(), returned: $mWebLayoutAdapter")
        return mWebLayoutAdapter
    }

    /**
     * Handles the follow-up request from getPrivateRoomResp. It enables or disables entering the
     * room based on the remaining cumulative time. A null response is ignored without a message.
     */
    override fun getConsumedMeetingTimeResp(resp: ConsumedMeetingTimeResponseModel?) {
        LogUtil.debugLog(TAG, "Enter getConsumedMeetingTimeResp(), response: $resp")

        resp?.let {
            val consumedMeetingTime = it.body?.consumedMeetingTime
            LogUtil.debugLog(TAG, "getConsumedMeetingTimeResp(), consumedMeetingTime: $consumedMeetingTime")

            if (null != consumedMeetingTime) {
                // The allowance is the stored per-user maximum times the licensed user count. For
                // example, 600 × 2 = 1200, and consumed 1150 leaves 50.
                val totalMeetingTime = Provider.storage.maxCumulativeMeetingTime * Provider.storage.licensedUserInMeeting
                val remainingMeetingTime = totalMeetingTime - consumedMeetingTime
                LogUtil.debugLog(ScheduleMeetingFragment.TAG, "getConsumedMeetingTimeResp(), totalMeetingTime: $totalMeetingTime, " +
                        "remainingMeetingTime: $remainingMeetingTime")
                // At least 60 must remain to hide the alert and allow entry. With 50 left, the
                // alert shows and the Enter Room button is disabled.
                if (60L <= remainingMeetingTime) {
                    mBinding.fPrivateRoomTvCumulativeTimeAlert.visibility = View.GONE
                    mBinding.fPrivateRoomBtnEnterRoom.isEnabled = true
                }
                else {
                    mBinding.fPrivateRoomTvCumulativeTimeAlert.visibility = View.VISIBLE
                    mBinding.fPrivateRoomBtnEnterRoom.isEnabled = false
                }
            }
            else {
                LogUtil.errorLog(TAG, "getConsumedMeetingTimeResp(), consumedMeetingTime is coming null from API")
                Toast.makeText(mActivity, getString(R.string.api_error_generic), Toast.LENGTH_SHORT).show()
            }
        }

        LogUtil.debugLog(TAG, "Exit getConsumedMeetingTimeResp()")
    }

    /**
     * Applies the room details to the fields and widgets. A null response changes nothing, so the
     * ID and PIN stay empty and the guarded actions stay blocked.
     */
    override fun getPrivateRoomResp(resp: PrivateRoomDetailResp?) {
        LogUtil.debugLog(TAG, "Enter getPrivateRoomResp(), response: $resp")

        resp?.let {
            val isMultiplePlanOfLicenseFeatureEnabled = Provider.storage.cumulativeMeetingTimeOnOff

            LogUtil.debugLog(TAG, "getPrivateRoomResp(), isMultiplePlanOfLicenseFeatureEnabled: true, "
                    + "cumulativeMeetingTimeOn: $isMultiplePlanOfLicenseFeatureEnabled")
            // When cumulative meeting time is on, a consumed-time request is made. It needs both
            // the customer ID and the license lot ID to be non-empty, and its answer arrives in
            // getConsumedMeetingTimeResp.
            if (isMultiplePlanOfLicenseFeatureEnabled) {
                val enterpriseId = Provider.storage.customerId
                val licenseLotId = Provider.storage.licenseLotId
                LogUtil.debugLog(TAG, "getPrivateRoomResp(), calling getConsumedMeetingTimeDetailsAPI with "
                        + "enterpriseId: $enterpriseId, licenseLotId: $licenseLotId")
                if (!TextUtils.isEmpty(enterpriseId) && !TextUtils.isEmpty(licenseLotId)) {
                    mPresenter.getConsumedMeetingTimeDetails(enterpriseId, licenseLotId)
                }
            }

            // A null ID or PIN from the server becomes "". The isEmpty guards in onClick and save
            // then treat the room as not loaded.
            mMeetingId = it.privateRoomMeetingId ?: ""
            mPin = it.pin ?: ""

            mBinding.fPrivateRoomTvMeetingId.text = mMeetingId
            mBinding.fPrivateRoomTvPin.text = mPin

            // Layout "2" selects the "Grid View" entry and anything else selects "Speaker View".
            // Both labels must exist in the array resource for getPosition to find them.
            if ("2" == it.defaultLayout)
                mBinding.fPrivateRoomSpinnerWebLayout.setSelection(mWebLayoutAdapter.getPosition("Grid View"))
            else
                mBinding.fPrivateRoomSpinnerWebLayout.setSelection(mWebLayoutAdapter.getPosition("Speaker View"))

            // The string "0" from the server means activated. Any other value, including null,
            // leaves the icon inactive.
            mBinding.fPrivateRoomIvRoomOpenClosed.isActivated = ("0" == it.openMeetingRoom)
            mBinding.fPrivateRoomIvAudioOnOff.isActivated = ("0" == it.defaultAudio)
            mBinding.fPrivateRoomIvVideoOnOff.isActivated = ("0" == it.defaultVideo)
        }

        LogUtil.debugLog(TAG, "Exit getPrivateRoomResp()")
    }

    /**
     * Handles the answer to a PIN regeneration. A non-null result replaces both the stored and the
     * displayed PIN. The server message is shown whenever it is non-empty, whether or not a result
     * came back.
     */
    override fun regeneratePinResp(responseBase: RegeneratePinBaseResponseModel?) {
        LogUtil.debugLog(TAG, "Enter regeneratePinResp(), responseBase: $responseBase")

        responseBase?.let {
            val response = it.result
            val message = it.message
            LogUtil.debugLog(TAG, "regeneratePinResp(), response: $response, message: $message")

            response?.let {
                mPin = response.pin
                mBinding.fPrivateRoomTvPin.text = mPin
            }

            if (!TextUtils.isEmpty(message))
                Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        }

        LogUtil.debugLog(TAG, "Exit regeneratePinResp()")
    }

    /**
     * The presenter's error text is shown as given, as a short toast on the host activity.
     */
    override fun onError(message: String?) {
        LogUtil.debugLog(TAG, "Enter onError(), error message: $message")
        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show()
        LogUtil.debugLog(TAG, "Exit onError()")
    }
}
