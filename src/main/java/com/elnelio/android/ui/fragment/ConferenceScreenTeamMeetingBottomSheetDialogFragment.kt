/*
 * Shows the in-call options bottom sheet for a team meeting and turns taps on its rows into calls
 * on a host-supplied TeamMeetingDialogListener. onCreate reads flags from the arguments bundle.
 * onViewCreated wires the rows to the one onClick, then sets each row's visibility and state from
 * the arguments, the shared RemoteCandidatesInfo singleton, stored preferences and
 * KurentoConnectionManager's lock flag. While the view exists, an app event bus subscription
 * refreshes the host-settings and recording rows when participants join or leave, and updates the
 * lock icon when the room lock changes; onDestroyView disposes it. setTeamMeetingDialogListener
 * must be called before any row is tapped, because the listener field is lateinit.
 */
package com.elnelio.android.ui.fragment

import android.content.DialogInterface
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.App
import com.elnelio.android.R
import com.elnelio.android.kurento.connection.KurentoConnectionManager
import com.elnelio.android.kurento.service.KurentoForegroundService
import com.elnelio.android.kurento.util.CallbackConstants
import com.elnelio.android.network.models.response.ValidateMeetingResponse
import com.elnelio.android.ui.UIConstants
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.preferences.PreferenceUtil
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import com.elnelio.android.ui.utils.recording.RecordingState

import gr.escsoft.michaelprimez.revealedittext.tools.UITools

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * Acts as the click listener for every row, so a single onClick dispatches on the tapped view's
 * id.
 */
class ConferenceScreenTeamMeetingBottomSheetDialogFragment : BottomSheetDialogFragment(),
    View.OnClickListener {


    /**
     * Subscription made in onViewCreated and disposed in onDestroyView; its handler calls
     * requireView, so it must not outlive the view.
     */
    private var mDisposable: Disposable? = null
    /**
     * Filled from "KEY_SIMULCAST_ENABLE" in onCreate; when true the bandwidth row is hidden. It
     * stays false when there are no arguments or the key is absent.
     */
    private var hideBandwidthOption: Boolean = false
    /**
     * Reading this before setTeamMeetingDialogListener has run throws
     * UninitializedPropertyAccessException, so any click before that would crash.
     */
    private lateinit var teamMeetingDialogListenerObject: TeamMeetingDialogListener

    /**
     * Extends RecordingDialogListener, which supplies the onStopRecording, onResumeRecording and
     * onPauseRecording calls that onClick makes for the recording controls.
     */
    interface TeamMeetingDialogListener: RecordingDialogFragment.RecordingDialogListener {
        fun onSwitchCamera()
        fun onVirtualBackground()
        fun onHostSettings()
        fun onBandWidthLimit()
        fun onRecording()
        fun onshareMeetingUrl()
        fun onStatistics()
        /**
         * Receives the annotation state as it is after the toggle, which is also the value just
         * saved to preferences.
         */
        fun onParticipantAnnotatiion(enable : Boolean)
        /**
         * Receives UIConstants.GALLERY_VIEW or UIConstants.SPEAKER_VIEW, always the opposite of
         * the current layoutType.
         */
        fun switchConferenceLayout(layoutType:Int)
        /**
         * Receives the lock icon's new activated state after the tap has flipped it.
         */
        fun onLockMeetingStatusChanged(shouldLock : Boolean)
        fun onViewParticipants()
    }

    /**
     * Stores the listener, replacing any earlier one; it is the only way the field gets a value.
     */
    fun setTeamMeetingDialogListener(teamMeetingDialogListener : TeamMeetingDialogListener) {
        LogUtil.debugLog(TAG,"Enter setTeamMeetingDialogListener(), listener: $teamMeetingDialogListener")
        this.teamMeetingDialogListenerObject = teamMeetingDialogListener
        LogUtil.debugLog(TAG,"Exit setTeamMeetingDialogListener()")
    }


    companion object {
        /**
         * Canonical class name, used as the tag for this class's debug logs.
         */
        val TAG = ConferenceScreenTeamMeetingBottomSheetDialogFragment::class.java.canonicalName
    }

    /**
     * The style has to be set here, before the dialog is built, so the sheet uses
     * MyBottomSheetDialogTheme.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        arguments?.let {
            // Same bundle as the let receiver; a missing key yields false, so the bandwidth row
            // stays visible.
            hideBandwidthOption = arguments!!.getBoolean("KEY_SIMULCAST_ENABLE",false)
        }
    }

    /**
     * Registers the show listener on the dialog before returning the inflated content view.
     */
    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        LogUtil.debugLog(TAG, "Enter onCreateView()")

        // Open the sheet fully expanded once it is shown
        dialog?.setOnShowListener { dialogInterface: DialogInterface ->
            val bottomSheetDialog = dialogInterface as BottomSheetDialog
            // design_bottom_sheet is the Material container that wraps this fragment's view inside
            // BottomSheetDialog; forcing STATE_EXPANDED makes the sheet open at full height
            // instead of its peek height.
            val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            BottomSheetBehavior.from(bottomSheet!!)
                    .state = BottomSheetBehavior.STATE_EXPANDED
        }

        LogUtil.debugLog(TAG, "Exit onCreateView()")
        // attachToRoot is false because the dialog fragment attaches the view itself.
        return inflater.inflate(R.layout.conference_bottom_sheet_layout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        LogUtil.debugLog(TAG, "Enter onViewCreated()")

        // Subscribes first, so join, leave and lock events that arrive while the rows are being
        // set up still update them.
        subscribeEvents()
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutSwitchCamera)
                .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutViewParticipants).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutVirtualBackground).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetStatistics).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutHostMeetings)
                .setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutBandwidth).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutShareMeetingUrl).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.text_cancel_btn).setOnClickListener(this)
        setRecordingVisibility()
        requireView().findViewById<LinearLayout>(R.id.ll_recording).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.ll_switch_layout).setOnClickListener(this)
        // The pause, resume and stop controls sit inside the included recording_option layout, so
        // they are looked up through that view.
        requireView().findViewById<View>(R.id.recording_option)
                .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_pause_recording)
                .setOnClickListener(this)
        requireView().findViewById<View>(R.id.recording_option)
                .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_resume_recording)
                .setOnClickListener(this)

        requireView().findViewById<View>(R.id.recording_option)
                .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_stop_recording)
                .setOnClickListener(this)

        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayout_enable_disable_annotation)
                .setOnClickListener(this)

        requireView().findViewById<ImageView>(R.id.imgLockMeetingRoom)
                .setOnClickListener(this)

        // The local user is found by connection id; if no candidate matches, the screen-share,
        // lock-room and virtual-background adjustments below are skipped and those rows keep their
        // layout defaults.
        val userId: String = Provider.getStorage().userConnectionId
        val localCandidate =
                RemoteCandidatesInfo.getInstance().getCandidateForUserId(
                        userId
                )

        LogUtil.debugLog(TAG, "onViewCreated(), localCandidate: $localCandidate")
        if(hideBandwidthOption)
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutBandwidth).setVisibility(
                View.GONE
            )
        else
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutBandwidth).setVisibility(
                View.VISIBLE
            )

        // The row offers the layout the tap will switch to: in speaker view it shows the gallery
        // icon and text, otherwise the speaker ones. This matches the ll_switch_layout case in
        // onClick.
        if (RemoteCandidatesInfo.getInstance().layoutType == UIConstants.SPEAKER_VIEW) {
            requireView().findViewById<ImageView>(R.id.iv_switch_layout).setImageResource(R.drawable.ic_switch_gallery)
            requireView().findViewById<TextView>(R.id.tv_switch_layout)
                .setText(getString(R.string.myMeeting_bottomsheet_textview_switch_gallery_text))
        } else {
            requireView().findViewById<ImageView>(R.id.iv_switch_layout).setImageResource(R.drawable.ic_speaker)
            requireView().findViewById<TextView>(R.id.tv_switch_layout)
                .setText(getString(R.string.myMeeting_bottomsheet_textview_switch_speaker_text))
        }

        if (localCandidate != null) {
            val isScreenShared = localCandidate.isShareScreen
            LogUtil.debugLog(TAG, "onViewCreated(), isShareScreen: $isScreenShared")

            // While the local user shares the screen, the bandwidth row is greyed and disabled, so
            // taps on it no longer reach onClick.
            if (isScreenShared) {
                requireView().findViewById<TextView>(R.id.txtvwBandwidth).setTextColor(
                    ContextCompat.getColor(
                        context!!,
                        R.color.share_dialog_text_disabled_color
                    )
                )
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutBandwidth).setEnabled(false)
            }

            // The annotation toggle is shown only during a screen share.
            setAnnotationRightUI(isScreenShared)

            // Only an owner or co-host sees the lock row. The icon starts from
            // KurentoConnectionManager.mIsRoomLocked and later follows IS_ROOM_LOCKED bus events.
            if(localCandidate.isOwner || localCandidate.isCoHost) {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutLockMeetingRoom)
                    .visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.imgLockMeetingRoom)
                    .isActivated = KurentoConnectionManager.mIsRoomLocked
            } else {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutLockMeetingRoom)
                    .visibility = View.GONE
            }

            // The virtual background row is hidden while the local camera is muted.
            if(localCandidate.isVideoMute)
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutVirtualBackground).setVisibility(
                        View.GONE
                )
            else
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutVirtualBackground).setVisibility(
                        View.VISIBLE
                )

        }

        // Requires an arguments bundle, since the !! throws when there is none. When "rsp" is
        // present the header shows its meetingId through the meeting_id format string; otherwise
        // the header keeps its layout text.
        arguments!!.let {
            if (it.getParcelable<ValidateMeetingResponse>("rsp") != null) {
                requireView().findViewById<TextView>(R.id.txtHeaderMeeting_title).text = String.format(
                    resources.getString(R.string.meeting_id),
                    arguments!!.getParcelable<ValidateMeetingResponse>("rsp")?.meetingId
                )
            }
        }
        // A missing "KEY_IS_CAMERA_ENABLED" reads as false. For example, false leaves the
        // switch-camera row disabled, not clickable and drawn at alpha 0.5; true gives full
        // opacity.
        arguments?.let { it ->
            val isEnabled = it.getBoolean("KEY_IS_CAMERA_ENABLED")
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutSwitchCamera).isEnabled = isEnabled
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutSwitchCamera).isClickable = isEnabled
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutSwitchCamera).alpha = (if (isEnabled) 1.0 else 0.5).toFloat()
        }

        // Runs after the per-user rows are set, then sizes the scroll area for the current
        // orientation.
        populateViewParticipantsAndHostSettingsData()
        setScrollHeight()

        LogUtil.debugLog(TAG, "Exit onViewCreated()")
    }

    /**
     * Called from onViewCreated and again after each annotation toggle. The label names the action
     * the next tap performs, so a stored true shows the disable text and a stored false shows the
     * enable text.
     */
    fun setAnnotationRightUI( isScreenShared : Boolean)
    {
        if (isScreenShared) {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayout_enable_disable_annotation).setVisibility(
                View.VISIBLE
            )
            if (PreferenceUtil.getParticipantAnnotationState(context)) {
                requireView().findViewById<TextView>(R.id.enable_disable_annotation_text)
                    .setText(R.string.disable_participants_annotation)
            } else {
                requireView().findViewById<TextView>(R.id.enable_disable_annotation_text)
                    .setText(R.string.enable_participants_annotation)
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayout_enable_disable_annotation).setVisibility(
                View.GONE
            )
        }
    }
    /**
     * In portrait the container wraps its content and the scrollbar has zero size. In landscape
     * the container is capped at screen height minus 100dp and a 4dp scrollbar is shown, so the
     * rows scroll. For example, 1080 px of height at density 2 gives 1080 − 200 = 880 px.
     */
    private fun setScrollHeight() {

        val layoutParams: LinearLayout.LayoutParams =
                requireView().findViewById<FrameLayout>(R.id.fl_scroll_container).getLayoutParams() as LinearLayout.LayoutParams
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
            requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view).setScrollBarSize(
                0
            )
        } else {
            layoutParams.height =
                    (resources.displayMetrics.heightPixels - UITools.dpToPx(activity, 100f))
            requireView().findViewById<NestedScrollView>(R.id.nested_scroll_view).setScrollBarSize(
                UITools.dpToPx(
                    context,
                    4f
                )
            )
        }
        // The params are applied again so that the height change takes effect in the next layout
        // pass.
        requireView().findViewById<FrameLayout>(R.id.fl_scroll_container).setLayoutParams(layoutParams)

    }

    /**
     * Disposes the bus subscription so later events do not call requireView on a view that no
     * longer exists.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        LogUtil.debugLog(TAG, "Enter onDestroyView()")

        unSubscribeEvents()

        LogUtil.debugLog(TAG, "Exit onDestroyView()")
    }

    /**
     * Most rows call the listener and then dismiss. Share URL, host settings, bandwidth and
     * statistics dismiss first and then call. The annotation and lock rows keep the sheet open and
     * update it in place, and cancel only dismisses.
     */
    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.bottom_sheetlayoutViewParticipants -> {
                teamMeetingDialogListenerObject.onViewParticipants()
                dismiss()
            }
            R.id.bottom_sheetlayoutShareMeetingUrl -> {
                dismiss()
                teamMeetingDialogListenerObject.onshareMeetingUrl()
            }
            R.id.bottom_sheetlayoutSwitchCamera -> {
                teamMeetingDialogListenerObject.onSwitchCamera()
                dismiss()
            }
            R.id.bottom_sheetlayoutVirtualBackground -> {
                teamMeetingDialogListenerObject.onVirtualBackground()
                dismiss()
            }
            R.id.bottom_sheetlayoutHostMeetings -> {
                dismiss()
                teamMeetingDialogListenerObject.onHostSettings()
            }
            R.id.text_cancel_btn -> dismiss()
            // The sheet is dismissed before the check. The local candidate comes from
            // RemoteCandidatesInfo.localCandidate here, not from the id lookup; when it is null
            // nothing further happens, and with the camera muted a toast replaces the listener
            // call.
            R.id.bottom_sheetlayoutBandwidth -> {
                dismiss()
                val localCandidate =
                        RemoteCandidatesInfo.getInstance().localCandidate
                if (localCandidate != null) {
                    if (localCandidate.isVideoMute) {
                        Toast.makeText(
                            requireActivity(),
                            "Please turn on camera",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        teamMeetingDialogListenerObject.onBandWidthLimit()
                    }

                }
            }

            // The stop, resume and pause controls are visible only through setOptionVisibility,
            // that is only to the user who hosts the current recording.
            R.id.bottom_sheetlayout_stop_recording -> {

                LogUtil.debugLog(TAG, "onClick() - stop : , mDialogListener: $teamMeetingDialogListenerObject")

                teamMeetingDialogListenerObject.onStopRecording()
                dismiss()
            }

            R.id.bottom_sheetlayout_resume_recording -> {

                LogUtil.debugLog(TAG, "onClick() - resume : , mDialogListener: $teamMeetingDialogListenerObject")

                teamMeetingDialogListenerObject.onResumeRecording()
                dismiss()
            }
            R.id.bottom_sheetlayout_pause_recording -> {

                LogUtil.debugLog(ChatAndRecodingBottomSheet.TAG, "onClick() - pause : , mDialogListener: $teamMeetingDialogListenerObject")

                teamMeetingDialogListenerObject.onPauseRecording()
                dismiss()
            }

            R.id.ll_recording -> {
                teamMeetingDialogListenerObject.onRecording()
                dismiss()
            }

            // The fragment does not change layoutType itself; it only asks the listener for the
            // opposite layout.
            R.id.ll_switch_layout -> {
                teamMeetingDialogListenerObject.switchConferenceLayout(
                    if (RemoteCandidatesInfo.getInstance().layoutType == UIConstants.SPEAKER_VIEW) {
                        UIConstants.GALLERY_VIEW
                    } else {
                        UIConstants.SPEAKER_VIEW
                    })
                dismiss()
            }

            // Reads the stored state, saves its inverse, reports the new value and relabels the
            // row. For example, stored false is saved as true, the listener gets true, and the
            // label switches to the disable text. true is passed because this row is shown only
            // during a screen share.
            R.id.bottom_sheetlayout_enable_disable_annotation -> {
                val isAnnotationEnabled: Boolean =
                        PreferenceUtil.getParticipantAnnotationState(context)
                PreferenceUtil.saveParticipantAnnotationState(
                    context,
                    !isAnnotationEnabled
                )

                teamMeetingDialogListenerObject.onParticipantAnnotatiion(!isAnnotationEnabled)
                setAnnotationRightUI(true)
            }

            R.id.bottom_sheetStatistics -> {
                dismiss()
                teamMeetingDialogListenerObject.onStatistics()
            }

            // Flips the icon and reports the new state. mIsRoomLocked is not changed here, and a
            // later IS_ROOM_LOCKED event overwrites the icon with the value it carries.
            R.id.imgLockMeetingRoom -> {
                requireView().findViewById<ImageView>(
                    R.id.imgLockMeetingRoom)
                    .isActivated = !requireView().findViewById<ImageView>(R.id.imgLockMeetingRoom).isActivated
                teamMeetingDialogListenerObject.onLockMeetingStatusChanged(requireView().findViewById<ImageView>(R.id.imgLockMeetingRoom).isActivated)
            }

        }
    }

    /**
     * Listens on the app-wide bus for BaseData events. A participant joining or leaving re-runs
     * the host-settings and recording visibility logic, IS_ROOM_LOCKED sets the lock icon from its
     * payload, and every other event type is ignored.
     */
    private fun subscribeEvents() {
        LogUtil.debugLog(TAG, "Enter subscribeEvents()")

        mDisposable = App.getInstance().bus()
                .toObservable()
                .subscribe(Consumer { data: KurentoForegroundService.BaseData<*> ->
                    when (data.dataType) {
                        CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED, CallbackConstants.REMOTE_CANDIDATE_LEFT -> {
                            LogUtil.debugLog(TAG, "subscribeEvents(), event: " + data.dataType)
                            populateViewParticipantsAndHostSettingsData()
                            setRecordingVisibility()
                        }

                        CallbackConstants.IS_ROOM_LOCKED -> {

                            val imgLockMeetingRoom: ImageView =
                                requireView().findViewById<ImageView>(R.id.imgLockMeetingRoom)

                            // The payload of IS_ROOM_LOCKED must be a Boolean; any other type
                            // throws ClassCastException in the handler.
                            imgLockMeetingRoom.isActivated = data.data as Boolean

                        }

                        else -> {}
                    }
                })

    }

    /**
     * The safe call makes this a no-op when no subscription was made.
     */
    private fun unSubscribeEvents() {
        LogUtil.debugLog(ConferenceActivity.TAG, "Enter unSubscribeEvents(), mDisposable: $mDisposable")
        mDisposable?.dispose()
        LogUtil.debugLog(ConferenceActivity.TAG, "Exit unSubscribeEvents()")
    }

    /**
     * Counts the participants, then sets the host-settings row. The row is hidden when "rsp" says
     * is_owner is 0. For an owner, the row's visibility is set after logging
     * remoteParticipantCount. Without "rsp" the row keeps its current visibility.
     */
    private fun populateViewParticipantsAndHostSettingsData() {
        LogUtil.debugLog(TAG, "Enter populateViewParticipantsAndHostSettingsData()")

        val remoteCandidatesInfo = RemoteCandidatesInfo.getInstance()

        // Count participants, leaving out the screen-share pseudo users
        var noOfRemoteCandidates = 0

        // Entries whose name equals either screen-share constant are skipped. For example, two
        // users plus one screen-share entry count as 2.
        for (entry: Map.Entry<String, Candidate> in remoteCandidatesInfo.entrySet()) {
            val candidate = entry.value
            if(candidate.getmName()!= Candidate.SCREEN_SHARED_USER && candidate.getmName()!=
                Candidate.SCREEN_SHARED_WEB_USER) {
                noOfRemoteCandidates++
            }
        }

        // Requires an arguments bundle, since the !! throws when there is none.
        arguments!!.let {

            if (it.getParcelable<ValidateMeetingResponse>("rsp") != null) {

                if (it.getParcelable<ValidateMeetingResponse>("rsp")?.is_owner == 0) {
                    requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutHostMeetings).visibility = View.GONE
                } else {
                    val totalRemoteUsersCount =
                        RemoteCandidatesInfo.getInstance().remoteParticipantCount
                    LogUtil.debugLog(
                        TAG,
                        "populateViewParticipantsAndHostSettingsData(), noOfRemoteCandidates: {" + totalRemoteUsersCount + "}"
                    )
                    if (totalRemoteUsersCount > 0) {
                        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutHostMeetings).visibility = View.GONE
                    } else
                        requireView().findViewById<LinearLayout>(R.id.bottom_sheetlayoutHostMeetings).visibility = View.GONE
                }

            }
        }
        LogUtil.debugLog(TAG, "Exit populateViewParticipantsAndHostSettingsData()")
    }

    /**
     * Runs at view creation and on every join or leave. Nothing changes without "rsp". A non-owner
     * whose local candidate exists and is not a co-host loses the recording row. Everyone else
     * then goes through the KEY_ENABLE_RECORDING flag and the state of the current recording.
     */
    fun setRecordingVisibility() {
        arguments!!.let {

            if (it.getParcelable<ValidateMeetingResponse>("rsp") != null) {

                if (it.getParcelable<ValidateMeetingResponse>("rsp")?.is_owner == 0
                        && RemoteCandidatesInfo.getInstance().localCandidate!=null && !RemoteCandidatesInfo.getInstance().localCandidate.isCoHost)      {
                    requireView().findViewById<LinearLayout>(R.id.ll_recording)
                            .setVisibility(View.GONE)
                } else {
                    LogUtil.debugLog(
                        ChatAndRecodingBottomSheet.TAG,
                        "onViewCreated(), "
                    )

                    // A missing key reads as false, which hides the recording row.
                    val isRecordingEnabled = arguments?.getBoolean("KEY_ENABLE_RECORDING")!!

                    if (isRecordingEnabled) {
                        val recording = RemoteCandidatesInfo.getInstance().recording

                        // With no recording in progress, the start row is shown and the pause,
                        // resume and stop controls are hidden.
                        if (recording == null) {
                            requireView().findViewById<LinearLayout>(R.id.ll_recording)
                                    .setVisibility(View.VISIBLE)
                            requireView().findViewById<View>(R.id.recording_option)
                                    .setVisibility(View.GONE)
                        } else if (recording.hostUid.equals(
                                PreferenceUtil.getUserConnectionId(
                                    activity
                                )
                            )
                        ) {
                            // The local user hosts the recording, matched by comparing hostUid
                            // with the stored connection id, so the controls are shown. The start
                            // row keeps whatever visibility it already had.
                            requireView().findViewById<View>(R.id.recording_option)
                                    .setVisibility(View.VISIBLE)
                            setOptionVisibility()
                        } else {
                            // The recording was started by someone else; the row's visibility
                            // depends on recordingType.
                            if(recording.recordingType == 1)
                                requireView().findViewById<LinearLayout>(R.id.ll_recording)
                                    .setVisibility(View.GONE)
                            else
                                requireView().findViewById<LinearLayout>(R.id.ll_recording)
                                    .setVisibility(View.VISIBLE)
                        }
                    } else {
                        requireView().findViewById<LinearLayout>(R.id.ll_recording).setVisibility(View.GONE)
                    }
                }
            }

        }
    }
    /**
     * The recording state string is compared with the PAUSED enum's name. When paused, resume is
     * shown and pause hidden; any other state shows pause and hides resume. The stop control is
     * not touched here, and a null recording is only logged.
     */
    private fun setOptionVisibility() {
        val recording = RemoteCandidatesInfo.getInstance().recording

        if (recording != null) {
            if (recording.state == RecordingState.PAUSED.name) {
                requireView().findViewById<View>(R.id.recording_option)
                    .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_resume_recording)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.recording_option)
                    .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_pause_recording)
                    .setVisibility(View.GONE)
            } else {
                requireView().findViewById<View>(R.id.recording_option)
                    .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_pause_recording)
                    .setVisibility(View.VISIBLE)
                requireView().findViewById<View>(R.id.recording_option)
                    .findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_resume_recording)
                    .setVisibility(View.GONE)
            }
        } else {
            LogUtil.debugLog(TAG, "Recording not available")
        }
    }
}
