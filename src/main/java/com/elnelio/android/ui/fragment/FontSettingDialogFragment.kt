/*
 * Lets the user pick the chat text size and font family and stores both in the app's preferences.
 * Each onStart rebuilds both spinners, preselects the currently stored values, and attaches
 * listeners that copy every selection into mSelectedFontSize and mSelectedFontFamily. The Save
 * button writes those two fields to storage, notifies the optional listener and closes the dialog.
 * The close icon dismisses without saving.
 */
package com.elnelio.android.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

import com.elnelio.android.R
import com.elnelio.android.chat.utils.ChatUtils.Companion.getAllFontsForChatScreen
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil.debugLog

/*
        FontSettingDialogFragment opens the font setting window.
*/

class FontSettingDialogFragment : DialogFragment(), View.OnClickListener {

    private var mViewRoot: View? = null
    private var mFontSettingClickListener: OnFontSettingClickListener? = null
    /**
     * Stored font type chosen in the family spinner, looked up from its display name; null until
     * that spinner reports a selection.
     */
    var mSelectedFontFamily: Int? = null
    /**
     * Chosen text size, parsed back to an Int from the size spinner's label; null until that
     * spinner reports a selection.
     */
    var mSelectedFontSize: Int? = null

    companion object {
        val TAG: String = FontSettingDialogFragment::class.java.canonicalName
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        debugLog(
            TAG,
            "Enter onCreateView()"
        )
        mViewRoot = inflater.inflate(R.layout.fragment_font_setting, container, false)
        debugLog(
            TAG,
            "Exit onCreateView()"
        )
        // For a view inflated with attachToRoot false, rootView is the inflated view itself.
        return mViewRoot?.rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        debugLog(TAG, "Enter onCreate()")
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.MyPopupDialogTheme)
        debugLog(TAG, "Exit onCreate()")
    }

    private fun init() {
        debugLog(
            TAG,
            "Enter init()"
        )
        val textSizeList = ArrayList<Int>()
        // Keeps only even values, giving the ten sizes 10, 12, ..., 28.
        for (index in 10..28) {
            if (index % 2 == 0) {
                textSizeList.add(index)
            }
        }
        // Position of the stored size in that list. For example, 16 gives 3, while an odd size or
        // one outside 10..28 gives -1.
        val defaultPosition = textSizeList.indexOf(Provider.storage.chatTextSize)
        val fontSizeAdapter = ArrayAdapter(
            context!!,
            R.layout.layout_font_setting_spinner,
            R.id.textView_spinner,
            textSizeList
        )
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_size).adapter =
            fontSizeAdapter
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_size).setSelection(
            defaultPosition
        )
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_size).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    // Reads the label back from the spinner rather than using pos; both name the
                    // same item.
                    mSelectedFontSize =
                        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_size).selectedItem.toString()
                            .toInt()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Map from the display name shown in the spinner to the font type value that is stored.
        val fontFamilyList = getAllFontsForChatScreen()
        val fontMemberAdapter = ArrayAdapter(
            context!!,
            R.layout.layout_font_setting_spinner,
            R.id.textView_spinner,
            fontFamilyList.keys.toMutableList()
        )
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_name).adapter =
            fontMemberAdapter
        // Keys and values come from the same map, so position i in the values list matches item i
        // in the spinner. A stored type that is not in the map gives -1.
        val indexFontName = ArrayList(fontFamilyList.values).indexOf(Provider.storage.chatTextFontType)
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_name).setSelection(indexFontName)
        requireView().findViewById<AppCompatSpinner>(R.id.spinner_font_name).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
                    mSelectedFontFamily =
                        fontFamilyList[requireView()
                            .findViewById<AppCompatSpinner>(R.id.spinner_font_name).selectedItem]
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        debugLog(
            TAG,
            "Exit init()"
        )
    }

    override fun onStart() {
        debugLog(TAG, "Enter onStart()")
        super.onStart()
        // Running init here rather than in onViewCreated means the spinners, adapters and
        // listeners are rebuilt every time the dialog becomes visible again.
        init()
        initClickListeners()
        debugLog(
            TAG,
            "Exit onStart()"
        )
    }

    override fun show(manager: FragmentManager, tag: String?) {
        debugLog(TAG, "show")
        super.show(manager, tag)
    }


    private fun initClickListeners() {
        debugLog(
            TAG,
            "Enter initClickListeners()"
        )
        requireView().findViewById<ImageView>(R.id.imgClose).setOnClickListener(this)
        requireView().findViewById<Button>(R.id.save).setOnClickListener(this)
        debugLog(
            TAG,
            "Exit initClickListeners()"
        )
    }

    override fun onClick(view: View) {
        debugLog(
            TAG,
            "Enter onClick() [view]: $view"
        )
        when (view.id) {
            // Closing discards any selection made in the spinners; nothing is written to storage.
            R.id.imgClose -> dismiss()
            R.id.save -> saveFontSetting()

        }
        debugLog(
            TAG,
            "Exit onClick()"
        )
    }

    private fun saveFontSetting() {
        debugLog(
            TAG,
            "Enter saveFontSetting()"
        )
        // Nothing is saved, and the dialog stays open, until both spinners have reported a
        // selection through their listeners.
        if (mSelectedFontFamily != null && mSelectedFontSize != null) {
            Provider.storage.saveChatTextFontType(mSelectedFontFamily!!)
            Provider.storage.saveChatTextSize(mSelectedFontSize!!)
            if (mFontSettingClickListener != null) {
                // Called after both values are stored, so a listener reading Provider.storage sees
                // the new font.
                mFontSettingClickListener?.OnFontSettingSave()
            }
            dismiss()
        }
        debugLog(
            TAG,
            "Exit saveFontSetting()"
        )
    }


    interface OnFontSettingClickListener {
        fun OnFontSettingSave()
    }

    /**
     * Optional; without a listener, Save still stores the values and dismisses.
     */
    fun setOnFontSettingClickListener(fontSettingClickListener: OnFontSettingClickListener) {
        debugLog(
            TAG,
            "Enter setOnMeetingClickListener() [meetingClickListener]: $fontSettingClickListener"
        )
        mFontSettingClickListener = fontSettingClickListener
        debugLog(
            TAG,
            "Exit setOnMeetingClickListener()"
        )
    }
}
