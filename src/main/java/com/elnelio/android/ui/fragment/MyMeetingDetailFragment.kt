/*
 * Shows the details of one meeting passed in through the fragment arguments and handles the
 * actions the user can take on it: join, edit, delete, view participants and share or copy the
 * invitation. The arguments are read in onCreate, and onViewCreated then wires the click
 * listeners, fills the views and builds the recurrence line. The join button's label and enabled
 * state depend on the meeting type and on how long remains before the start, and a delayed Handler
 * callback enables it when the join window opens. Editing, deleting, the participant list and
 * sharing each open a dialog or bottom sheet, and this fragment registers itself as the listener
 * for the delete dialog and the share sheet. Cancellation requests go through
 * MyMeetingActivityPresenter, which talks back through the IMyMeetingFragmentView callbacks.
 */
package com.elnelio.android.ui.fragment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil

import basic.framework.ui.BaseFragmentParcelable

import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentMyMeetingDetailBinding
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.response.MyMeetingData
import com.elnelio.android.ui.UIConstants
import com.elnelio.android.ui.activities.DrawerActivity
import com.elnelio.android.ui.activities.LoginActivity
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.presenters.MyMeetingActivityPresenter
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.UIUtil
import com.elnelio.android.ui.views.IMyMeetingFragmentView
import com.elnelio.android.ui.views.IViewMeetingType
import com.elnelio.android.utils.Utils

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone

/**
 * Needs a DrawerActivity host, and arguments built by getArgsBundle that carry a non-null
 * MyMeetingData with meeting_refid and recurring_meeting set, because several methods dereference
 * those with !!.
 */
class MyMeetingDetailFragment : BaseFragmentParcelable<Parcelable?>(), View.OnClickListener,
    IMyMeetingFragmentView, DeleteMeetingDialogFragment.CancelMeetingCallBack,
    ShareMeetingInviteBottomSheet.ShareMeetingInviteDialogListener {

    private lateinit var mBinding: FragmentMyMeetingDetailBinding
    private lateinit var mActivity: DrawerActivity
    /**
     * Read once from the arguments in onCreate and never replaced, so every method sees the same
     * meeting.
     */
    private var mMyMeetingData: MyMeetingData? = null
    /**
     * Compared against IViewMeetingType.ITEM_TYPE_UPCOMING and ITEM_TYPE_PAST; it is null only
     * when the fragment has no arguments, and Bundle.getInt gives 0 when the key is missing.
     */
    private var mMeetingDataType: Int? = null
    private var mMeetingPresenter: MyMeetingActivityPresenter? = null
    private var mDeleteMeetingDialogFragment: DeleteMeetingDialogFragment? = null
    /**
     * Runs the delayed "enable join" callback on the looper of the thread that created the
     * fragment; onDestroyView clears it.
     */
    private val mJoinHandler = Handler()

    companion object {
        @JvmField
        var TAG: String = MyMeetingDetailFragment::class.java.canonicalName

        // The two keys written here must match the ones onCreate reads back.
        @JvmStatic
        fun getArgsBundle(myMeetingData: MyMeetingData, meetingDataType: Int): Bundle {
            val data = Bundle().apply {
                putParcelable("MyMeetingData", myMeetingData)
                putInt("MEETING_DATA_TYPE", meetingDataType)
            }
            return data
        }

        // Usual way to create the fragment, so that its arguments come back after the system
        // recreates it.
        @JvmStatic
        fun newInstance(
            myMeetingData: MyMeetingData,
            meetingDataType: Int
        ) = MyMeetingDetailFragment().apply {
            arguments = getArgsBundle(myMeetingData, meetingDataType)
        }
    }

    /**
     * This and the next three base-class hooks return null because the fragment has no fragment
     * model, no inline progress bar and no main content container of its own.
     */
    protected override fun getFragmentModelClass(): Class<*>? {
        return null
    }

    protected override fun instantiateFragmentModel(): Parcelable? {
        return null
    }

    protected override fun getInlineProgressBar(): ProgressBar? {
        return null
    }

    protected override fun getMainContentContainer(): android.view.ViewGroup? {
        return null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(TAG, "Enter onAttach()")
        // A host that is not a DrawerActivity fails this cast; joinMeeting, invalidToken and
        // onBackPress all depend on DrawerActivity methods.
        mActivity = context as DrawerActivity
        LogUtil.debugLog(TAG, "Exit onAttach(), mActivity: ${mActivity}")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mMyMeetingData = arguments?.getParcelable("MyMeetingData")
        mMeetingDataType = arguments?.getInt("MEETING_DATA_TYPE")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        LogUtil.debugLog(TAG, "Enter onCreateView()")
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        mBinding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_my_meeting_detail,
            container,
            false
        )
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debugLog(TAG, "Enter onViewCreated()")
        // init must run first: it creates the presenter and sets the join button state, and it
        // calls requireView, which only works once the view exists.
        init()
        bindUiData()
        setMeetingType()
        LogUtil.debugLog(TAG, "Exit onViewCreated()")
    }

    override fun onDestroyView() {
        // Removes the pending join callback so it cannot call requireView after the view is
        // destroyed, which would throw.
        mJoinHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    private fun init() {
        LogUtil.debugLog(TAG, "Enter init()")
        // The presenter reports results back through the IMyMeetingFragmentView methods this class
        // implements.
        mMeetingPresenter = MyMeetingActivityPresenter(this, activity)
        with(mBinding) {
            ivDelete.setOnClickListener(this@MyMeetingDetailFragment)
            ivEdit.setOnClickListener(this@MyMeetingDetailFragment)
            btnYetToStart.setOnClickListener(this@MyMeetingDetailFragment)
            txtShareMeeting.setOnClickListener(this@MyMeetingDetailFragment)
            tvViewParticipant.setOnClickListener(this@MyMeetingDetailFragment)
            tvViewParticipantForPastMeeting.setOnClickListener(this@MyMeetingDetailFragment)
            tvCopyInvitation.setOnClickListener(this@MyMeetingDetailFragment)
            ivBack.setOnClickListener(this@MyMeetingDetailFragment)
            ivCopyPin.setOnClickListener(this@MyMeetingDetailFragment)
        }
        setButtonTextWithMeetingType()
        LogUtil.debugLog(TAG, "Exit init()")
    }

    /**
     * Sets the join button and the past-meeting controls from the meeting type, then shows the
     * duration and PIN rows only when those fields are present.
     */
    private fun setButtonTextWithMeetingType() {
        LogUtil.debugLog(TAG, "Enter setButtonTextWithMeetingType()")

        if (mMeetingDataType == IViewMeetingType.ITEM_TYPE_UPCOMING) {
            val timeRemaining = Utils.getTimeDiffrence(mMyMeetingData?.start_date , mMyMeetingData?.start_time)
            // The difference is treated as milliseconds and integer division truncates, so
            // 1,830,000 ms gives 30 minutes.
            val minLeft = timeRemaining / 1000 / 60
            // Exactly the countdown value still counts as open, so with C as the countdown a
            // meeting C minutes away gets an enabled "Join Meeting" button at once.
            if (minLeft > UIConstants.MEETING_START_COUNTDOWN) {
                setJoinMeetingText( "Yet To Start", false)

            } else {
                setJoinMeetingText( "Join Meeting", true)

            }

            // Joining opens 15 minutes before the start time
            if((timeRemaining - (UIConstants.MEETING_START_COUNTDOWN * 60 * 1000)) >= 0){
                // The delay is the time left until the join window opens; with 60 minutes
                // (3,600,000 ms) left and a countdown of C minutes, the button turns on after (60
                // − C) minutes. A negative delay means the window is already open, so nothing is
                // posted.
                mJoinHandler.postDelayed({
                    setJoinMeetingText( "Join Meeting", true)
                }, (timeRemaining - (UIConstants.MEETING_START_COUNTDOWN * 60 * 1000)))
            }
        } else if (mMeetingDataType == IViewMeetingType.ITEM_TYPE_PAST) {
            // Past meetings can no longer be joined, edited, deleted or shown through the normal
            // participant link; the past-only participant link becomes visible, and the
            // upcoming-only views are hidden as a group.
            val simpleMsg = getString(R.string.meeting_expired_msg)
            setJoinMeetingText(simpleMsg, false)
            requireView().findViewById<ImageView>(R.id.iv_delete).isEnabled = false
            requireView().findViewById<ImageView>(R.id.iv_edit).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_view_participant).isEnabled = false
            requireView().findViewById<TextView>(R.id.tv_view_participant_for_past_meeting).visibility = View.VISIBLE
            requireView().findViewById<Group>(R.id.upcomming_meeting_group).visibility=View.GONE
        }
        if (mMyMeetingData?.duration != null) {
            mBinding.txtDuration.visibility = View.VISIBLE
            mBinding.tvDuration.visibility = View.VISIBLE
            mBinding.ivDuration.visibility=View.VISIBLE
            mBinding.tvDuration.setText(resources.getString(R.string.duration))
            val hours = resources.getString(R.string.hours)
            // The hours resource is a format string whose placeholder receives the raw duration
            // value.
            val duration = String.format(hours,mMyMeetingData?.duration)
            mBinding.txtDuration.setText(duration)
        }
        if (mMyMeetingData?.pin != null) {
            mBinding.txtPin.visibility = View.VISIBLE
            mBinding.tvPin.visibility = View.VISIBLE
            mBinding.ivCopyPin.visibility = View.VISIBLE
            mBinding.tvPin.setText(resources.getString(R.string.pr_label_private_pin))
            // ivCopyPin becomes visible together with the PIN; its click handler copies whatever
            // text txtPin holds.
            mBinding.txtPin.setText(mMyMeetingData?.pin)
        }
        LogUtil.debugLog(TAG, "Exit setButtonTextWithMeetingType()")
    }

    /**
     * Sets the label, the enabled state and a half-transparent alpha for the disabled state on the
     * same button, so the user can see it cannot be pressed.
     */
    private fun setJoinMeetingText(text: String, enable: Boolean) {
        val tv=requireView().findViewById<Button>(R.id.btn_yet_to_start)
        if(tv != null) tv.text = text
        val btn=requireView().findViewById<Button>(R.id.btn_yet_to_start)
        if(btn != null) btn.isEnabled = enable
        val btnAlpha=requireView().findViewById<Button>(R.id.btn_yet_to_start)
        if(btnAlpha != null) btnAlpha.alpha = if (enable) 1f else 0.5f
    }

    private fun bindUiData() {
        LogUtil.debugLog(TAG, "Enter bindUiData()")
        with(mBinding) {
            // The !! means a meeting without meeting_refid stops the view from being built; the
            // owner check below has the same requirement for mMyMeetingData itself.
            tvMeetingId.text = mMyMeetingData?.meeting_refid!!
            if (mMyMeetingData!!.is_owner) {
                // Only owners get a label here, so other users see whatever tvUserType holds in
                // the layout.
                tvUserType.text = resources.getString(R.string.host)
            }
            tvMeetingTitle.text = mMyMeetingData?.title

            // The nested apply blocks act only as null guards: the time line is filled only when
            // both start_date and start_time are present.
            mMyMeetingData?.start_date?.apply {
                mMyMeetingData?.start_time?.apply {
                    val meetingStartTime =
                        Utils.convertToDateTime(mMyMeetingData?.start_date, mMyMeetingData?.start_time, "hh:mm a")

                    val meetingEndTime = Utils.convertDurationToEndTime(
                        mMyMeetingData?.start_date, mMyMeetingData?.start_time,
                        mMyMeetingData?.duration ,"hh:mm a"
                    )

                    // The string resource is a format string with two placeholders, filled in
                    // order with the start and end times in "hh:mm a" form.
                    val time = resources.getString(R.string.ist_time)

                    var display_time_and_date = String.format(
                        time,
                        meetingStartTime, meetingEndTime
                    )

                    tvMeetingTime.text = display_time_and_date
                }
            }

            // A null or empty description hides the view entirely, so no blank line is left.
            if (mMyMeetingData?.description.isNullOrEmpty()) {
                tvMeetingDesc.visibility = View.GONE
            } else {
                tvMeetingDesc.text = mMyMeetingData?.description
            }
        }
        LogUtil.debugLog(TAG, "Exit bindUiData()")
    }

    /**
     * On an expired token the user is told, sent to LoginActivity, and the DrawerActivity is
     * finished so back does not return to the meeting screens.
     */
    override fun invalidToken() {
        LogUtil.debugLog(TAG, "Enter invalidToken(), mActivity: $mActivity")
        Toast.makeText(mActivity, R.string.msg_token_expired, Toast.LENGTH_SHORT).show()
        startActivity(Intent(mActivity, LoginActivity::class.java))
        mActivity.finish()
        LogUtil.debugLog(TAG, "Exit invalidToken()")
    }

    override fun networkError() {
    }

    override fun meetingsList(data: MutableList<MyMeetingData>?, meetingType: Int) {}

    override fun onClick(view: View?) {
        when (view?.id) {
            // The cases compare the clicked view's id against the ids of the app's R.
            com.elnelio.android.R.id.iv_edit -> {
                onMeetingEdit(null)
            }
            com.elnelio.android.R.id.iv_delete -> {
                onMeetingDelete(null)
            }
            com.elnelio.android.R.id.btn_yet_to_start -> {
                joinMeeting()
            }
            R.id.txt_share_meeting -> {
                shareMeetingInvite()
            }
            com.elnelio.android.R.id.tv_view_participant,
            com.elnelio.android.R.id.tv_view_participant_for_past_meeting -> {
                openViewParticipantDialog()
            }
            R.id.tv_copy_invitation -> {
                copyMeetingInvitation()
            }
            R.id.iv_back -> {
                onBackPress()
            }
            // Copies the PIN as it is shown on screen, not read again from the meeting data.
            R.id.iv_copy_pin -> {
                UIUtil.setClipboard(context, mBinding.txtPin.text.toString())
                Toast.makeText(
                    context, context!!.getString(R.string.copied_to_clipboard),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Puts the full invitation text, with the time zone ID appended to the start time, on the
     * clipboard; the share sheet's copy option reuses this method.
     */
    private fun copyMeetingInvitation() {
        LogUtil.debugLog(TAG, "Enter copyMeetingInvitation()")
        UIUtil.setClipboard(context, getMeetingInvitationText())
        Toast.makeText(
            context, context!!.getString(R.string.copied_to_clipboard),
            Toast.LENGTH_SHORT
        ).show()
        LogUtil.debugLog(TAG, "Exit copyMeetingInvitation()")
    }

    /**
     * Shows the participant list as a non-cancelable dialog, passing the meeting's email_id field
     * split on commas.
     */
    private fun openViewParticipantDialog() {
        LogUtil.debugLog(TAG, "Enter openViewParticipantDialog()")
        val dialog = Fragment_ViewMeetingParticipantList()
        dialog.show(activity!!.supportFragmentManager, Fragment_ViewMeetingParticipantList.TAG)
        val data = Bundle()
        // A null email_id gives a null array, so the dialog then receives a null "meetingDataList"
        // entry.
        val arrayList = mMyMeetingData?.email_id?.split(",")?.toTypedArray()
        data.putStringArray("meetingDataList", arrayList)
        // Arguments and cancelability are set just after show(); show commits its transaction
        // asynchronously, so they are in place before the dialog's own lifecycle begins.
        dialog.arguments = data
        dialog.isCancelable = false
        LogUtil.debugLog(TAG, "Exit openViewParticipantDialog()")
    }

    override fun onViewParticipantList(participantListArray: Bundle?) {
    }

    /**
     * Hands the meeting reference ID and PIN to JoinMeetingFragment, which replaces this fragment
     * in R.id.container; the back-stack entry lets back return here.
     */
    private fun joinMeeting() {
        LogUtil.debugLog(TAG, "Enter joinMeeting()")
        val data = Bundle().apply {
            putString("meetingId", mMyMeetingData?.meeting_refid)
            putString("pin", mMyMeetingData?.pin)
        }
        mActivity.replaceFragmentWithBackStackEntry(
            R.id.container,
            JoinMeetingFragment(),
            JoinMeetingFragment.TAG,
            data
        )
        LogUtil.debugLog(TAG, "Exit joinMeeting()")
    }

    override fun onMeetingDelete(data: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onMeetingDelete()")

        val deleteData = Bundle().apply {
            // Any recurring_meeting above 0 is sent as the string "true" and 0 or less as "false";
            // cancelMeetingCall later compares it as text, ignoring case.
            putString("isRecurring", if (mMyMeetingData?.recurring_meeting!! > 0) "true" else "false")
            putString("MeetingID", mMyMeetingData?.meeting_id)
            putString("Meeting_Ref_id", mMyMeetingData?.meeting_refid)
        }
        mDeleteMeetingDialogFragment = DeleteMeetingDialogFragment()
        mDeleteMeetingDialogFragment!!.show(activity!!.supportFragmentManager, "dialog")
        mDeleteMeetingDialogFragment!!.isCancelable = false
        mDeleteMeetingDialogFragment!!.arguments = deleteData
        // Registering this fragment lets the dialog report the user's choice through
        // cancelMeetingCall.
        mDeleteMeetingDialogFragment!!.setCallBackReference(this)
        LogUtil.debugLog(TAG, "Exit onMeetingDelete()")
    }

    /**
     * Opens the edit dialog as non-cancelable, passing the whole MyMeetingData parcelable under
     * "meetingDataList".
     */
    override fun onMeetingEdit(data: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onMeetingEdit()")
        val updateData = Bundle().apply {
            putParcelable("meetingDataList", mMyMeetingData)
        }
        val dialog = EditMeetingDialogFragment()
        dialog.show(mActivity.supportFragmentManager, EditMeetingDialogFragment.TAG)
        dialog.isCancelable = false
        dialog.arguments = updateData
        LogUtil.debugLog(TAG, "Exit onMeetingEdit()")
    }

    /**
     * Safe to call when no delete dialog was ever opened, thanks to the safe call.
     */
    override fun dismissDeleteMeetingDialog() {
        LogUtil.debugLog(TAG, "Enter dismissDeleteMeetingDialog()")
        mDeleteMeetingDialogFragment?.dismiss()
        LogUtil.debugLog(TAG, "Exit dismissDeleteMeetingDialog()")
    }

    /**
     * After a delete, this screen is left by going back rather than being refreshed.
     */
    override fun onDeleteUpdateMeetingList() {
        onBackPress()
    }

    override fun onMeetingCancelSuccess() {
    }

    /**
     * Chooses which identifier the presenter gets: one occurrence of a recurring series goes by
     * meetingId, a one-off meeting by its reference ID, and cancelling the whole series goes by
     * the reference ID through cancelMeetingAll.
     */
    override fun cancelMeetingCall(
        meetingId: String?,
        meetingRef_Id: String?,
        isRecurring: String?,
        isSingleMeeting: Boolean
    ) {
        LogUtil.debugLog(
            TAG,
            "Enter cancelMeetingCall() [meetingID, isRecurring]: $meetingId,$meetingRef_Id,$isRecurring,$isSingleMeeting"
        )
        if (isSingleMeeting) {
            if (isRecurring.equals("true", true))
                mMeetingPresenter!!.cancelMeeting(
                    Provider.getStorage().userName,
                    meetingId, isRecurring
                )
            else
                mMeetingPresenter!!.cancelMeeting(
                    Provider.getStorage().userName,
                    meetingRef_Id, isRecurring
                )
        } else {
            // The !! assumes init has already created the presenter, which holds once the view has
            // been created.
            mMeetingPresenter!!.cancelMeetingAll(Provider.getStorage().userName, meetingRef_Id)
        }

        LogUtil.debugLog(TAG, "Exit cancelMeetingCall()")
    }

    private fun onBackPress() {
        LogUtil.debugLog(TAG, "Enter onBackPress()")
        mActivity.onBackPressed()
        LogUtil.debugLog(TAG, "Exit onBackPress()")
    }

    private fun shareMeetingInvite() {
        LogUtil.debugLog(TAG, "Enter shareMeetingInvite()")
        val shareBottomSheet = ShareMeetingInviteBottomSheet()
        shareBottomSheet.isCancelable = true
        shareBottomSheet.setShareDialogListener(this)
        // Uses the child fragment manager so the sheet belongs to this fragment; its choices
        // arrive through onSendMessage, onSendEmail and onCopyToClipboard.
        shareBottomSheet.show(childFragmentManager, ShareMeetingInviteBottomSheet.TAG)
        LogUtil.debugLog(TAG, "Exit shareMeetingInvite()")
    }

    /**
     * Builds a short text invitation and sends it through the system share chooser as plain text.
     */
    override fun onSendMessage() {
        LogUtil.debugLog(TAG, "Enter onSendMessage()")
        var startDate = mMyMeetingData!!.start_date
        val startTime = mMyMeetingData!!.start_time
        val meetingStartTime =
            convertToDateTime(startDate, startTime, "EEE, d MMM yyyy HH:mm", false)
        // The meeting link is the base URL with meeting_refid appended; the start time is in the
        // device's zone with no zone ID, and a missing PIN is shown as "NA".
        val messageText = getString(
            R.string.invitation_msg_body,
            NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + mMyMeetingData?.meeting_refid,
            meetingStartTime,
            mMyMeetingData?.meeting_refid,
            if (mMyMeetingData?.pin != null) mMyMeetingData?.pin else "NA"
        )
        val shareIntent = Intent()
        shareIntent.action = Intent.ACTION_SEND
        shareIntent.putExtra(Intent.EXTRA_TEXT, messageText)
        shareIntent.type = "text/plain"
        startActivity(Intent.createChooser(shareIntent, "Send invitation"))
        LogUtil.debugLog(TAG, "Exit onSendMessage()")
    }

    /**
     * Builds the longer invitation used for email and the clipboard, naming the signed-in user's
     * full name as the sender.
     */
    private fun getMeetingInvitationText(): String {
        LogUtil.debugLog(TAG, "Enter getMeetingInvitationText()")
        val meetingStartDate = mMyMeetingData!!.start_date
        val meetingStartTime = mMyMeetingData!!.start_time
        // Unlike the share message, this start time ends with a time zone ID, because isTimeZoneID
        // is true.
        val startDateTime =
            convertToDateTime(meetingStartDate, meetingStartTime, "EEE, d MMM yyyy HH:mm", true)

        LogUtil.debugLog(TAG, "Exit getMeetingInvitationText()")
        return getString(
            R.string.invitation_email_body,
            Provider.getStorage().fullName,
            mMyMeetingData?.title,
            startDateTime,
            NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL + mMyMeetingData?.meeting_refid,
            mMyMeetingData?.meeting_refid,
            if (mMyMeetingData?.pin != null) mMyMeetingData?.pin else "NA"
        )
    }

    override fun onSendEmail() {
        LogUtil.debugLog(TAG, "Enter onSendEmail()")
        val email = Intent(Intent.ACTION_SENDTO)
        email.data = Uri.parse("mailto:") // only email apps should handle this
        // The whole email_id string goes in as a single recipient entry, so a comma-separated
        // value stays as one entry; with no email_id the recipient extra is null.
        email.putExtra(Intent.EXTRA_EMAIL, if (mMyMeetingData?.email_id != null) arrayOf(mMyMeetingData?.email_id) else null)
        email.putExtra(
            Intent.EXTRA_SUBJECT,
            getString(R.string.invitation_email_subject, mMyMeetingData?.title)
        )
        email.putExtra(Intent.EXTRA_TEXT, getMeetingInvitationText())
        // A missing email app is caught and only its stack trace is printed, so the user gets no
        // message.
        try {
            startActivity(Intent.createChooser(email, "Choose to Email"))
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
        }
        LogUtil.debugLog(TAG, "Exit onSendEmail()")
    }

    override fun onCopyToClipboard() {
        LogUtil.debugLog(TAG, "Enter onCopyToClipboard()")

        copyMeetingInvitation()

        LogUtil.debugLog(TAG, "Exit onCopyToClipboard()")
    }

    /**
     * Turns a UTC start date and time into text in the device's time zone, optionally followed by
     * a time zone ID.
     */
    @SuppressLint("SimpleDateFormat")
    private fun convertToDateTime(
        meetingStartDate: String,
        meetingStartTime: String,
        outputFormat: String,
        isTimeZoneID: Boolean
    ): String {
        // The parts are joined with no separator, so together they must match the pattern below
        // exactly, with the literal T and Z supplied by one of the two strings.
        val dateToFormat = "$meetingStartDate$meetingStartTime"
        val utcFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'") // ISO8601 pattern
        // Input is given in UTC
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        // Parsing in UTC and formatting in the default zone moves the clock time; a device two
        // hours ahead of UTC shows 10:00 UTC as 12:00.
        val occurDate = utcFormat.parse(dateToFormat)

        // Calendar in the device time zone
        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getDefault()
        calendar.time = occurDate
        val outputFormat1: SimpleDateFormat = SimpleDateFormat(outputFormat)

        val sdf = SimpleDateFormat(outputFormat)
        // A new SimpleDateFormat uses the device's default zone, and rawOffset leaves out daylight
        // saving, so this is the device's standard offset from UTC.
        val rawOffsetMillis = sdf.timeZone.rawOffset
        // getAvailableIDs lists every zone ID with that raw offset, and the first entry is used,
        // which need not be the device's own zone ID.
        val zoneIdsForOffset = TimeZone.getAvailableIDs(rawOffsetMillis)

        return if (isTimeZoneID) {
            outputFormat1.format(calendar.time) + " " + zoneIdsForOffset[0]
        } else {
            outputFormat1.format(calendar.time)
        }
    }

    /**
     * Builds the recurrence line ("Daily until …", "Weekly on … until …", "Monthly on … until …")
     * only for recurring meetings; recurrence_type 1, 2 and 3 select daily, weekly and monthly.
     */
    private fun setMeetingType() {

        // The !! requires recurring_meeting to be present; 0 or less leaves tvTimeUntil in its
        // layout state.
        if (mMyMeetingData?.recurring_meeting!! > 0) {
            mBinding.tvTimeUntil.visibility=View.VISIBLE

            var spanStartWith: String? = null
            var fullTimeUntil: String? = null

            if (mMyMeetingData?.recurrence_type == 1) {
                spanStartWith = "Daily until"
                fullTimeUntil =
                    "Daily until ${Utils.getDateforTitleText(mMyMeetingData?.recurrence_end_date)}"
            }

            // Weekly recurrence passes null as the week to Utils.getRecuringDay, while monthly
            // also passes recurrence_week.
            if (mMyMeetingData?.recurrence_type == 2) {
                spanStartWith =
                    "Weekly on ${Utils.getRecuringDay(mMyMeetingData?.recurrence_day, null)} until"
                fullTimeUntil =
                    "$spanStartWith ${Utils.getDateforTitleText(mMyMeetingData?.recurrence_end_date)}"
            }

            if (mMyMeetingData?.recurrence_type == 3) {
                spanStartWith =
                    "Monthly on ${Utils.getRecuringDay(mMyMeetingData?.recurrence_day,
                        mMyMeetingData?.recurrence_week)} until"

                fullTimeUntil =
                    "$spanStartWith ${Utils.getDateforTitleText(mMyMeetingData?.recurrence_end_date)}"
            }

            val spannable = SpannableStringBuilder()

            val str1 = fullTimeUntil
            // fullTimeUntil always starts with spanStartWith, so spanStart is 0; for "Daily until"
            // spanEnd is 11, the length of that prefix.
            val spanStart = str1!!.indexOf("${spanStartWith!!.trim()}")
            val spanEnd = spanStart + "${spanStartWith.trim()}".length
            val s1 = SpannableString(str1)

            // From spanEnd to the end, which is the space and the end date, the text gets the
            // typeface style flag of the bold-italic font resource; only that style flag is
            // applied, not the font itself.
            s1.setSpan(
                StyleSpan(ResourcesCompat.getFont(mActivity, R.font.helvetica_neue_bold_italic)!!.style),
                spanEnd,
                str1.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The prefix up to and including "until" is coloured grey, so the date stands out from
            // it.
            s1.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(mActivity,R.color.grey_color)),
                spanStart,
                spanEnd,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )

            spannable.append(s1)

            mBinding.tvTimeUntil.setText(spannable, TextView.BufferType.SPANNABLE)
        }
    }
}
