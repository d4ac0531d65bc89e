/*
 * Shows a bottom sheet on the conference screen with a text chat row, a start recording row and
 * pause, resume and stop controls, and decides which of them to show from its arguments and the
 * shared recording state. onViewCreated reads the arguments, forces the sheet open as expanded,
 * wires the click handlers and subscribes to the app event bus. Every click is passed to the
 * ChatAndRecordingDialogListener, after which the sheet closes, so setShareDialogListener must be
 * called before the user can tap anything. When a remote candidate joins or leaves, the bus
 * subscription recomputes the recording rows, and onDestroyView disposes of that subscription.
 */
package com.elnelio.android.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.App
import com.elnelio.android.R
import com.elnelio.android.databinding.FragmentChatRecordingBinding
import com.elnelio.android.kurento.service.KurentoForegroundService
import com.elnelio.android.kurento.util.CallbackConstants
import com.elnelio.android.network.models.response.ValidateMeetingResponse
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.preferences.PreferenceUtil
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import com.elnelio.android.ui.utils.recording.Recording
import com.elnelio.android.ui.utils.recording.RecordingState
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class ChatAndRecodingBottomSheet : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Declared lateinit, so a click that reaches this listener before setShareDialogListener has
     * run throws UninitializedPropertyAccessException.
     */
    private lateinit var mDialogListener: ChatAndRecordingDialogListener
    private lateinit var mBinding: FragmentChatRecordingBinding
    /**
     * Set in onAttach and cleared in onDetach, so it is null whenever the fragment is detached;
     * the chat click checks for that.
     */
    private var mActivity: ConferenceActivity? = null
    /**
     * Copied from the arguments in onViewCreated so that onClick can reuse it without reading the
     * Bundle again.
     */
    private var enableTextChat: Boolean = false
    /**
     * Holds the bus subscription made in subscribeEvents; it stays null until onViewCreated runs.
     */
    private var mDisposable: Disposable? = null

    companion object {
        var TAG: String = ChatAndRecodingBottomSheet::class.java.canonicalName
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Enter onAttach(), context: $context")
        // The cast throws ClassCastException if the hosting context is not a ConferenceActivity.
        mActivity = context as ConferenceActivity
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Exit onAttach()")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Enter onDetach()")
        mActivity = null
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Exit onDetach()")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToParent is false because the dialog fragment attaches the returned root view
        // itself.
        mBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_chat_recording, container, false)

        return mBinding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        LogUtil.debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, for the theme to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
        LogUtil.debugLog(TAG, "Exit onCreate()")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        var dialog = getDialog()
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "onViewCreated(), dialog: $dialog")


        // Bundle.getInt returns 0 for a missing key and getBoolean returns false, so the !!
        // operators below throw only when there are no arguments at all.
        var unreadMsgCount = arguments?.getInt("KEY_NO_OF_UNREAD_MSG")
        enableTextChat = arguments?.getBoolean("KEY_ENABLE_TEXT_CHAT")!!

        // The badge needs both conditions: 3 unread messages with chat disabled keeps the badge
        // hidden, and 0 unread with chat enabled hides it too.
        if (unreadMsgCount!! > 0 && enableTextChat) {
            mBinding.unreadMsgIcon.setVisibility(View.VISIBLE)
            mBinding.tvUnreadMsg.setVisibility(View.VISIBLE)
            mBinding.tvUnreadMsg.setText(String.format(getResources().getString(R.string.unread_msg),unreadMsgCount))
        }


        if (dialog != null) {
            // bottom-sheet will be expanded after creation
            dialog.setOnShowListener() {

                    dialog ->
                val bottomSheetDialog = dialog as BottomSheetDialog
                // design_bottom_sheet is the id that the Material BottomSheetDialog gives the
                // container it wraps around the content.
                val bottomSheetInternal = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
                LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "onViewCreated(), bottomSheetInternal: $bottomSheetInternal")
                if (bottomSheetInternal != null) {
                    BottomSheetBehavior.from(bottomSheetInternal).state =
                        BottomSheetBehavior.STATE_EXPANDED
                }
            }
        }

        if (enableTextChat) {
            mBinding.llChat.setVisibility(View.VISIBLE)

        } else {
            mBinding.llChat.setVisibility(View.GONE)
        }

        setRecordingVisibility()

        mBinding.llChat.setOnClickListener(this)
        mBinding.llRecording.setOnClickListener(this)
        mBinding.recordingOption.bottomSheetlayoutPauseRecording.setOnClickListener(this)
        mBinding.recordingOption.bottomSheetlayoutResumeRecording.setOnClickListener(this)
        mBinding.recordingOption.bottomSheetlayoutStopRecording.setOnClickListener(this)
        subscribeEvents()
    }

   /**
    * This method does nothing when no "rsp" response was passed. isOwner is true only when
    * getIs_owner() returns 0; any other value, for example 1, enters the recording branch. That
    * branch then hides the start row when KEY_ENABLE_RECORDING is false. If no recording exists,
    * the start row is shown and the options are hidden. If a recording exists, the start row is
    * hidden and the options are shown only for the user whose connection id matches the host.
    */
   public fun setRecordingVisibility() {
       if(arguments!!.getParcelable<ValidateMeetingResponse>("rsp") != null) {
           val isOwner = arguments!!.getParcelable<ValidateMeetingResponse>("rsp")
                   ?.getIs_owner() == 0
           if (!isOwner) {
               LogUtil.debugLog(TAG, "onViewCreated(), ")
               var isEnableRecording = arguments?.getBoolean("KEY_ENABLE_RECORDING")
               if (isEnableRecording!!) {
                   // The recording comes from the shared RemoteCandidatesInfo singleton, so
                   // rerunning this method after a bus event picks up changes made elsewhere.
                   val mRecording = RemoteCandidatesInfo.getInstance().getRecording()

                   if (mRecording == null) {
                       mBinding.llRecording.setVisibility(View.VISIBLE)
                       mBinding.recordingOption.root.setVisibility(View.GONE)
                   } else {
                       mBinding.llRecording.setVisibility(View.GONE)
                       val isCurrentlyRecording: Boolean =
                           mRecording.hostUid.equals(PreferenceUtil.getUserConnectionId(
                               activity as Context?
                           ))
                       // For a user who is not the host, the options panel keeps whatever
                       // visibility it already had.
                       if (isCurrentlyRecording) {
                           // only host can modify the state of recording
                           mBinding.recordingOption.root.setVisibility(View.VISIBLE)
                           setOptionVisibility()
                       }
                   }
               }else{
                   mBinding.llRecording.setVisibility(View.GONE)
               }
           } else {
               mBinding.llRecording.setVisibility(View.GONE)
           }
       }
    }

    /**
     * Compares the stored state string with RecordingState.PAUSED.name. A paused recording shows
     * resume and hides pause, and any other state shows pause and hides resume. The stop control
     * is not touched here.
     */
    private fun setOptionVisibility() {
        val mRecording: Recording? = RemoteCandidatesInfo.getInstance().getRecording()
        if (mRecording != null) {
            val isPaused = mRecording.state == RecordingState.PAUSED.name
            if (isPaused) {
                mBinding.recordingOption.bottomSheetlayoutResumeRecording
                    .setVisibility(View.VISIBLE)
                mBinding.recordingOption.bottomSheetlayoutPauseRecording.setVisibility(View.GONE)
            } else {
                mBinding.recordingOption.bottomSheetlayoutPauseRecording
                    .setVisibility(View.VISIBLE)
                mBinding.recordingOption.bottomSheetlayoutResumeRecording.setVisibility(View.GONE)
            }
        } else {
            LogUtil.debugLog(RecordingDialogFragment.TAG, "Recording not available")
        }
    }

    override fun onClick(p0: View?) {

        // A null view would throw here. Every branch ends with dismiss(), so each tap closes the
        // sheet once it has been handled.
        when (p0!!.getId()) {
            R.id.ll_chat -> {

                // Chat needs a chat room id, chat being enabled, an attached activity and a
                // selected participant. If the participant is null, nothing is sent, but the sheet
                // still closes.
                if (Provider.getStorage().getChatRoomId() != null) {

                    if (enableTextChat) {

                        if (mActivity != null) {
                            val selectedChatParticipantUser = mActivity!!.getSelectedChatParticipantUser()
                            if (selectedChatParticipantUser != null) {
                            mDialogListener.onChat(selectedChatParticipantUser)
                            }
                        }
                    } else
                        Toast.makeText(mActivity, "Text chat is not available", Toast.LENGTH_LONG)
                            .show()
                } else {
                    Toast.makeText(mActivity, "Room Id is empty", Toast.LENGTH_LONG).show()
                }
                dismiss()
            }

            R.id.ll_recording -> {

                // Starting a recording is left to the listener; this sheet only reports the tap.
                mDialogListener.onRecording()
                dismiss()
            }

            R.id.bottom_sheetlayout_pause_recording -> {
                LogUtil.debugLog(TAG, "onClick() - pause : , mDialogListener: " + mDialogListener)
                mDialogListener.onPauseRecording()
                dismiss()
            }

            R.id.bottom_sheetlayout_resume_recording -> {
                LogUtil.debugLog(TAG, "onClick() - resume : , mDialogListener: " + mDialogListener)
                mDialogListener.onResumeRecording()
                dismiss()
            }

            R.id.bottom_sheetlayout_stop_recording -> {
                LogUtil.debugLog(TAG, "onClick() - stop : , mDialogListener: " + mDialogListener)
                mDialogListener.onStopRecording()
                dismiss()
            }

        }
    }

    /**
     * Must be called before the sheet can receive clicks, because every click branch except chat
     * uses the listener without a check.
     */
    fun setShareDialogListener(listener: ChatAndRecordingDialogListener) {
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Enter setShareDialogListener(), listener: $listener")
        this.mDialogListener = listener
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Exit setShareDialogListener()")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        LogUtil.debugLog(ConferenceScreenTeamMeetingBottomSheetDialogFragment.TAG, "Enter onDestroyView()")
        // Stopping the subscription here keeps bus events from calling setRecordingVisibility,
        // which touches mBinding, after the view has been destroyed.
        unSubscribeEvents()
        LogUtil.debugLog(ConferenceScreenTeamMeetingBottomSheetDialogFragment.TAG, "Exit onDestroyView()")
    }

    /**
     * The pause, resume and stop callbacks that onClick calls are inherited from
     * RecordingDialogFragment.RecordingDialogListener; this interface adds only chat and start
     * recording.
     */
    interface ChatAndRecordingDialogListener : RecordingDialogFragment.RecordingDialogListener {
        fun onChat(selectedChatUser : Candidate)
        fun onRecording()
    }

    private fun subscribeEvents() {
        LogUtil.debugLog(ConferenceScreenTeamMeetingBottomSheetDialogFragment.TAG, "Enter subscribeEvents()")
        // Each call replaces mDisposable; the method runs once per onViewCreated, and
        // onDestroyView disposes of the result. Only REMOTE_NEW_CANDIDATE_ADDED and
        // REMOTE_CANDIDATE_LEFT lead to a recompute, and all other event types are ignored.
        mDisposable = App.getInstance().bus()
            .toObservable().subscribe(Consumer { data: KurentoForegroundService.BaseData<*> ->
                when (data.getDataType()) {

                    CallbackConstants.REMOTE_NEW_CANDIDATE_ADDED,
                    CallbackConstants.REMOTE_CANDIDATE_LEFT-> {
                        LogUtil.debugLog(TAG, "subscribeEvents(), event: " + data.getDataType())
                        setRecordingVisibility()
                    }
                    else -> {}
                }
            })
    }

    private fun unSubscribeEvents() {
        LogUtil.debugLog(ConferenceActivity.TAG, "Enter unSubscribeEvents(), mDisposable: $mDisposable")
        // The check covers the case where the view was destroyed before subscribeEvents ever set
        // the disposable.
        if (mDisposable != null) {
            mDisposable!!.dispose()
        }
        LogUtil.debugLog(ConferenceActivity.TAG, "Exit unSubscribeEvents()")
    }
}
