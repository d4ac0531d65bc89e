/*
 * Presents a bottom sheet where the user picks how call audio is routed (headset, speaker off or
 * speaker on) or cancels. The host passes the current choice and whether a wired headset is
 * plugged in through the arguments. onViewCreated reads them and lets setState mark the current
 * row with a check and choose which rows show. It then wires every row to onClick, which reports
 * the picked SpeakerEnum to the listener given to setSpeakerStateChangeListener and dismisses the
 * sheet, so that listener must be set before the sheet can be tapped.
 */
package com.elnelio.android.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.elnelio.android.R
import com.elnelio.android.ui.activities.ConferenceActivity
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.widget.SpeakerActionButton.SpeakerEnum

class SpeakerBottomSheetDialogFragment : BottomSheetDialogFragment(),
    View.OnClickListener {

    /**
     * Assigned in onAttach; the cast there means the host must be a ConferenceActivity.
     */
    var mActivity: ConferenceActivity? = null
    /**
     * lateinit: a row tap before setSpeakerStateChangeListener throws
     * UninitializedPropertyAccessException, since onClick calls it without a check.
     */
    private lateinit var mDialogListener: SpeakerStateChangeListener
    /**
     * Null until onViewCreated finds arguments; with no arguments setState gets null and leaves
     * the layout as inflated.
     */
    var currentState: SpeakerEnum? = null
    /**
     * Only matters in the SPEAKER_ON case of setState, where it decides between showing the
     * headphones row and the speaker-off row.
     */
    private var isWiredHeadsetOn = false

    companion object {
        val TAG = SpeakerBottomSheetDialogFragment::class.java.canonicalName

        /**
         * Returns an instance with no arguments; a caller that wants a preselected state has to
         * set arguments itself before showing it.
         */
        fun getInstance(): SpeakerBottomSheetDialogFragment {
            return SpeakerBottomSheetDialogFragment()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the custom theme to the dialog; setStyle has to run before the dialog is built,
        // which is why it sits in onCreate.
        setStyle(STYLE_NORMAL, R.style.MyBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        LogUtil.debugLog(TAG, "Enter onCreateView()")
        // Show the sheet fully expanded as soon as the dialog appears
        dialog?.setOnShowListener {
            // The DialogInterface passed here is the BottomSheetDialog this fragment built, and
            // design_bottom_sheet is the Material container holding the inflated layout; forcing
            // its behavior to STATE_EXPANDED skips the collapsed peek height, and !! throws if
            // that container is missing.
            val bottomSheetDialog = it as BottomSheetDialog
            val bottomSheet =
                bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet)
            val behavior =
                BottomSheetBehavior.from(bottomSheet!!)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        Provider.storage.speakerState
        LogUtil.debugLog(TAG,"Exit onCreateView()")

        // attachToRoot is false because the dialog adds the returned view itself.
        return inflater.inflate(
            R.layout.conference_speaker_bottom_sheet_layout,
            container, false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments != null) {
            // The int is an ordinal: getInt falls back to 0 when the key is absent, selecting the
            // first SpeakerEnum constant, 2 selects the third declared constant, and a value
            // outside 0 until values().size throws ArrayIndexOutOfBoundsException.
            val state = arguments!!.getInt("key_speaker_state")
            currentState = SpeakerEnum.values()[state]
            // getBoolean falls back to false when the key is absent.
            isWiredHeadsetOn = arguments!!.getBoolean("key_headset_state")
        }
        // Runs only now because setState looks up views through requireView, which throws before
        // the view exists.
        setState(currentState,isWiredHeadsetOn)
        // Each of these four ids matches one branch of onClick.
        requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_headphones).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_speaker_off).setOnClickListener(this)
        requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_speaker_on).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.text_cancel_btn).setOnClickListener(this)
    }

    /**
     * Shows the check only beside the row matching currentState and hides the other two checks,
     * and toggles the headphones and speaker-off rows so at most one of them is visible; the
     * speaker-on row's visibility is never changed. Being public, it can also refresh a sheet
     * already on screen, as long as its view exists.
     */
    fun setState(currentState: SpeakerEnum?, isWiredHeadsetOn: Boolean) {
        this.isWiredHeadsetOn = isWiredHeadsetOn
        when (currentState) {
            // Headset chosen: the headphones row stays visible and the speaker-off row is hidden.
            SpeakerEnum.HEADSET -> {
                requireView().findViewById<ImageView>(R.id.img_headphones_on_check).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_speaker_off_check).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_speaker_on_check_).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_speaker_off).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_headphones).visibility = View.VISIBLE
            }
            SpeakerEnum.SPEAKER_OFF -> {
                requireView().findViewById<ImageView>(R.id.img_speaker_off_check).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_headphones_on_check).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_speaker_on_check_).visibility = View.GONE
                requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_speaker_off).visibility = View.VISIBLE
                requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_headphones).visibility = View.GONE
            }
            SpeakerEnum.SPEAKER_ON -> {
                requireView().findViewById<ImageView>(R.id.img_speaker_on_check_).visibility = View.VISIBLE
                requireView().findViewById<ImageView>(R.id.img_headphones_on_check).visibility = View.GONE
                requireView().findViewById<ImageView>(R.id.img_speaker_off_check).visibility = View.GONE
                // Example: SPEAKER_ON with a headset plugged in shows the headphones row and hides
                // speaker off; with none plugged in it does the reverse.
                if (!isWiredHeadsetOn) {
                    requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_headphones).visibility = View.GONE
                    requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_speaker_off).visibility = View.VISIBLE
                }else{
                    requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_headphones).visibility = View.VISIBLE
                    requireView().findViewById<ConstraintLayout>(R.id.bottom_sheetlayout_speaker_off).visibility = View.GONE
                }
            }
            else -> {}
        }
    }

    /**
     * Implemented by whoever opens the sheet; it gets one call per row tap and none on cancel.
     */
    interface SpeakerStateChangeListener {
        fun onStateChangedTo(speakerState: SpeakerEnum)
    }

    /**
     * Each row reports its own state before dismissing, cancel only dismisses, and a view with any
     * other id is ignored.
     */
    override fun onClick(p0: View?) {
        when (p0?.id) {
            com.elnelio.android.R.id.bottom_sheetlayout_headphones -> {
                mDialogListener.onStateChangedTo(SpeakerEnum.HEADSET)
                dismiss()
            }
            com.elnelio.android.R.id.bottom_sheetlayout_speaker_off -> {
                mDialogListener.onStateChangedTo(SpeakerEnum.SPEAKER_OFF)
                dismiss()
            }
            com.elnelio.android.R.id.bottom_sheetlayout_speaker_on -> {
                mDialogListener.onStateChangedTo(SpeakerEnum.SPEAKER_ON)
                dismiss()
            }
            com.elnelio.android.R.id.text_cancel_btn -> {
                dismiss()
            }
        }
    }

    /**
     * The cast throws ClassCastException if the hosting activity is not a ConferenceActivity.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Enter onAttach(), context: $context")
        mActivity = context as ConferenceActivity
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Exit onAttach()")
    }

    override fun onDetach() {
        super.onDetach()
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Enter onDetach()")
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Exit onDetach()")
    }

    /**
     * Must be called before the user can tap a row, as mDialogListener is lateinit; a later call
     * replaces the earlier listener.
     */
    fun setSpeakerStateChangeListener(listener: SpeakerStateChangeListener) {
        LogUtil.debugLog(
            ShareBottomSheetDialogFragment.TAG,
            "Enter setShareDialogListener(), listener: $listener"
        )
        mDialogListener = listener
        LogUtil.debugLog(ShareBottomSheetDialogFragment.TAG, "Exit setShareDialogListener()")
    }
}
