/*
 * Modal dialog that asks whether to record audio only and passes the choice as a boolean to the
 * listener given at construction.
 */
package com.elnelio.android.ui.dialogs

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.RadioGroup
import android.widget.TextView
import com.elnelio.android.R

class RecordingOptionsDialog(
    context: Context,
    private val listener: OnRecordingOptionSelectedListener
) : Dialog(context, R.style.CustomDialog) {

    init {
        setContentView(R.layout.dialog_recording_options)
        // Back presses and outside taps cannot close it; only the two text buttons dismiss it.
        setCancelable(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        findViewById<TextView>(R.id.tv_start_recording).setOnClickListener {
            val selectedOption = findViewById<RadioGroup>(R.id.rg_recording).checkedRadioButtonId
            // With no radio button checked the id is -1, so the listener gets false, the same as
            // for any choice other than rb_audio_only.
            listener.onRecordingOptionSelected(selectedOption == R.id.rb_audio_only)
            dismiss()
        }

        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
        }
    }

    interface OnRecordingOptionSelectedListener {
        fun onRecordingOptionSelected(isAudioOnly: Boolean)
    }
}
