/*
 * Shows a bottom sheet of actions for one conference participant: pin, chat, disconnect, co-host
 * toggle and local recording permission. Each row is hidden or relabelled from the roles of the
 * local and selected candidates. The caller must set mLocalCandidate, selectedCandidate,
 * showOnlyPinOption and the listener before the view is created, because onViewCreated reads both
 * candidates with !!. While the view exists, the sheet listens on the app bus: when the selected
 * candidate leaves, the sheet dismisses itself, and when its recording access changes, the
 * recording row is re-evaluated. Every click is passed to the listener and then closes the sheet.
 */
package com.elnelio.android.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.App
import com.elnelio.android.R
import com.elnelio.android.kurento.service.KurentoForegroundService
import com.elnelio.android.kurento.util.CallbackConstants
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.model.Candidate
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.utils.RemoteCandidatesInfo
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class SingleParticipantMenuBottomSheetDialogFragment : BottomSheetDialogFragment(), View.OnClickListener
{
    // Set in onAttach and cleared in onDetach, so it is null outside attachment; the role and pin
    // checks treat null as "no host flags".
    private var mConferenceActivity: ConferenceActivity? = null
    // Holds the bus subscription from onViewCreated until onDestroyView.
    private var mDisposable: Disposable? = null
    // Compared with selectedCandidate by ==, which is Candidate.equals, to detect that the user
    // opened the menu on themself.
    var mLocalCandidate: Candidate? = null
    var selectedCandidate: Candidate? = null
    // When true, onViewCreated hides every row except pin after all other rules run, and
    // recording-access events no longer touch the recording row.
    var showOnlyPinOption: Boolean = false


    // lateinit: a click before setParticipantMenuClickListener throws
    // UninitializedPropertyAccessException.
    private lateinit var mListener: ParticipantMenuClickListener

    fun setParticipantMenuClickListener(listener: ParticipantMenuClickListener) {
        mListener = listener
    }

    companion object
    {
        val TAG: String = SingleParticipantMenuBottomSheetDialogFragment::class.java.canonicalName
    }

    override fun onAttach(context: Context)
    {
        super.onAttach(context)
        // The cast throws ClassCastException if the host context is not a ConferenceActivity.
        mConferenceActivity = context as ConferenceActivity?
    }

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        // The style must be set here, before the dialog is built, to take effect.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View?
    {
        LogUtil.debugLog(TAG, "Enter onCreateView()")

        // The show listener is registered before the sheet is displayed, so the expanded state
        // applies on its first appearance.
        val dialog: Dialog? = dialog
        if (dialog != null)
        {
            // Open the sheet fully expanded
            dialog.setOnShowListener { dialogInterface ->
                val bottomSheet =
                    (dialogInterface as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet)
                // design_bottom_sheet is the Material container view inside a BottomSheetDialog;
                // forcing STATE_EXPANDED skips the half-open peek state.
                BottomSheetBehavior.from(bottomSheet!!).state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        LogUtil.debugLog(TAG, "Exit onCreateView()")
        return inflater.inflate(
            R.layout.single_participant_menu_layout,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)
        LogUtil.debugLog(TAG, "Enter onViewCreated()")


        subscribeEvents()

        setLocalRecordingPrivilages()
        // Examples: an owner sees Disconnect for everyone, including themself; a co-host viewing
        // another co-host sees no Disconnect; an ordinary participant sees it only on their own
        // entry.
        if (mLocalCandidate!!.isOwner || (mLocalCandidate!!.isCoHost))
            /*Note : The owner can disconnect any client; a co-host only clients that are
            neither owner nor co-host*/
        {
            if (mLocalCandidate!!.isCoHost && (selectedCandidate!!.isCoHost || selectedCandidate!!.isOwner))
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetDisconnect).visibility =
                    View.GONE
            } else
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetDisconnect).visibility =
                    View.VISIBLE
            }
        } else
        {
            if (mLocalCandidate == selectedCandidate)
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetDisconnect).visibility =
                    View.VISIBLE
            } else
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheetDisconnect).visibility =
                    View.GONE
            }
        }

        // Chat is offered only for other participants, never for oneself.
        if (mLocalCandidate == selectedCandidate)
        {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetChat).visibility = View.GONE
        } else
        {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetChat).visibility =
                View.VISIBLE
        }

        // The co-host row shows only when the local user is owner and the target is neither owner
        // nor a CODEC candidate; its label switches between revoke and make based on the target's
        // current co-host flag.
        if (selectedCandidate!!.isOwner)
        {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_make_co_host).visibility =
                View.GONE
        } else
        {
            if (mLocalCandidate!!.isOwner && selectedCandidate!!.getmCandidateType() != Candidate.CandidateType.CODEC)
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheet_make_co_host).visibility =
                    View.VISIBLE
                if (selectedCandidate!!.isCoHost)
                {
                    requireView().findViewById<TextView>(R.id.tv_make_co_host).text =
                        getString(R.string.revoke_co_host_permission)
                } else
                {
                    requireView().findViewById<TextView>(R.id.tv_make_co_host).text =
                        getString(R.string.make_co_host)
                }
            } else
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheet_make_co_host).visibility =
                    View.GONE
            }
        }

        // Pin is hidden only when an attached host reports isHighlyActive; with no host attached,
        // it stays visible.
        if (mConferenceActivity != null)
        {
            if(mConferenceActivity!!.isHighlyActive)
            {
                requireView().findViewById<LinearLayout>(R.id.bottom_sheet_pin_participant).visibility =
                    View.GONE
            }

            else
                requireView().findViewById<LinearLayout>(R.id.bottom_sheet_pin_participant).visibility =
                    View.VISIBLE
        }
        else
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_pin_participant).visibility =
                View.VISIBLE

        // The label depends on the global pinned candidate, matched by user id. With nothing
        // pinned, it reads add. If the pinned user id equals the selected one, it reads remove. If
        // another user is pinned, it reads add.
        if (RemoteCandidatesInfo.getInstance().pinnedCandidate == null)
        {
            requireView().findViewById<ImageView>(R.id.iv_pin_participant).setImageResource(R.drawable.ic_add_pin)
            requireView().findViewById<TextView>(R.id.tv_pin_participant).text =
                getString(R.string.lbl_add_pin)
        } else
        {
            if (RemoteCandidatesInfo.getInstance().pinnedCandidate?.getmUserId() == selectedCandidate?.getmUserId())
            {
                requireView().findViewById<ImageView>(R.id.iv_pin_participant).setImageResource(R.drawable.ic_remove_pin)
                requireView().findViewById<TextView>(R.id.tv_pin_participant).text =
                    getString(R.string.lbl_remove_pin)
            } else
            {
                requireView().findViewById<ImageView>(R.id.iv_pin_participant).setImageResource(R.drawable.ic_add_pin)
                requireView().findViewById<TextView>(R.id.tv_pin_participant).text =
                    getString(R.string.lbl_add_pin)
            }
        }

        // Runs last, so it overrides the visibility chosen above, including the recording row set
        // by setLocalRecordingPrivilages.
        if (showOnlyPinOption)
        {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetChat).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_allowRecord).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.bottom_sheetDisconnect).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_make_co_host).visibility = View.GONE
        }

        // Listeners are attached even to rows set to GONE; gone views receive no clicks, so only
        // visible rows can fire.
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetChat).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_allowRecord).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheetDisconnect).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_pin_participant).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.text_cancel_btn).setOnClickListener(this)
        requireView().findViewById<LinearLayout>(R.id.bottom_sheet_make_co_host).setOnClickListener(this)
    }

    // The row appears only when all of these hold: local recording is enabled, the target is a
    // DESKTOP non-owner, and the local user is owner or co-host. It is also re-run when a
    // LOCAL_RECORDING_ACCESS event arrives for the selected candidate, unless only the pin
    // option is shown.
    private fun setLocalRecordingPrivilages()
    {
        // Example: with recording enabled, a co-host opening the menu on a DESKTOP participant
        // sees the row. The same co-host viewing the owner, or a non-DESKTOP candidate, does not.
        if (mConferenceActivity != null && mConferenceActivity!!.isLocalRecordingEnabled && selectedCandidate!!.getmCandidateType()== Candidate.CandidateType.DESKTOP &&
            (!selectedCandidate!!.isOwner && (mLocalCandidate!!.isOwner || mLocalCandidate!!.isCoHost))) {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_allowRecord).visibility = View.VISIBLE
            // The label names the action a click performs: forbid when recording is currently
            // allowed, allow otherwise.
            if (selectedCandidate != null && selectedCandidate!!.isLocalRecordingAllowed) {
                requireView().findViewById<TextView>(R.id.r_text_allow_record).text =  getString(R.string.text_forbid_record)
            } else {
                requireView().findViewById<TextView>(R.id.r_text_allow_record).text = getString(R.string.text_allow_record)
            }
        } else
        {
            requireView().findViewById<LinearLayout>(R.id.bottom_sheet_allowRecord).visibility = View.GONE
        }
    }

    override fun onDestroyView()
    {
        super.onDestroyView()
        LogUtil.debugLog(TAG, "Enter onDestroyView()")

        // Disposing here, paired with subscribing in onViewCreated, stops bus callbacks that call
        // requireView from running after the view is gone.
        unSubscribeEvents()

        LogUtil.debugLog(TAG, "Exit onDestroyView()")
    }

    private fun subscribeEvents()
    {
        LogUtil.debugLog(TAG, "Enter subscribeEvents()")
        mDisposable = App.getInstance().bus()
            .toObservable()
            .subscribe(Consumer { o: KurentoForegroundService.BaseData<*> ->
                when (o.dataType)
                {
                    CallbackConstants.REMOTE_CANDIDATE_LEFT ->
                    {
                        LogUtil.debugLog(TAG, "subscribeEvents(), event: ${o.dataType}")
                        // These two event types are cast to Candidate; a different payload would
                        // throw ClassCastException inside the subscriber.
                        val candidate = o.data as Candidate
                        if (selectedCandidate == candidate)
                        {
                            // Closes the menu so no action can target a participant who has left.
                            dismiss()
                        }
                    }
                    CallbackConstants.LOCAL_RECORDING_ACCESS ->
                    {
                        val candidate = o.data as Candidate

                        if (selectedCandidate == candidate && !showOnlyPinOption) {
                            setLocalRecordingPrivilages()
                        }
                    }
                    else -> {}
                }
            })
    }

    private fun unSubscribeEvents()
    {
        LogUtil.debugLog(TAG, "Enter unSubscribeEvents(), mDisposable: $mDisposable")
        // Still null if onViewCreated never ran.
        if (mDisposable != null)
        {
            mDisposable!!.dispose()
        }
        LogUtil.debugLog(TAG, "Exit unSubscribeEvents()")
    }

    override fun onClick(v: View)
    {
        val id = v.id
        when (id)
        {
            R.id.bottom_sheet_pin_participant -> mListener.onPinParticipant()
            R.id.bottom_sheetChat -> mListener.onChatClicked()
            R.id.bottom_sheetDisconnect -> mListener.onDisconnectClicked()
            R.id.bottom_sheet_make_co_host -> mListener.onMakeCoHost()
            R.id.bottom_sheet_allowRecord -> {
                // role is the current permission; the listener receives its inverse. For example,
                // if recording is allowed (true), it gets onLocalPermissionChanged(false),
                // matching the forbid label.
                val role = selectedCandidate != null && selectedCandidate!!.isLocalRecordingAllowed
                mListener.onLocalPermissionChanged(!role)
            }
        }
        // Runs for every click, including the cancel text, which has no branch of its own.
        dismiss()
    }

    override fun onDetach()
    {
        super.onDetach()
        // Dropping the reference means later host checks, such as setLocalRecordingPrivilages, see
        // no activity.
        mConferenceActivity = null
    }

    // Implemented by the host screen; each method corresponds to one menu row, and the sheet
    // dismisses itself after calling it.
    interface ParticipantMenuClickListener
    {
        fun onChatClicked()

        fun onDisconnectClicked()

        fun onLocalPermissionChanged(allowed: Boolean)

        fun onMakeCoHost()

        fun onPinParticipant()
    }

}
