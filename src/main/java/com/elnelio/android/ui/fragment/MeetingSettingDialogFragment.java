/*
 * Dialog, styled as a bottom sheet, in which the user sets audio and video before joining a
 * meeting. It reads a ValidateMeetingResponse from the "response" argument, sets the two switches
 * from its default flags, and locks them unless state changes are allowed or the user is the
 * owner. Continue, Cancel and the virtual-background area each report to the target fragment
 * through onActivityResult with MEETING_SETTING_RESULT_CODE, then dismiss. Continue and virtual
 * background write the switch states back into the same response object before sending it.
 */
package com.elnelio.android.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.MeetingDialogFragmentBinding;
import com.elnelio.android.network.models.response.ValidateMeetingResponse;
import com.elnelio.android.ui.utils.LogUtil;

public class MeetingSettingDialogFragment extends DialogFragment implements CompoundButton.OnCheckedChangeListener {
    public static final String TAG = MeetingSettingDialogFragment.class.getCanonicalName();
    /**
     * Sent as the resultCode for all three actions; the target tells them apart by the extras in
     * the Intent.
     */
    public static final int MEETING_SETTING_RESULT_CODE = 10;

    private MeetingDialogFragmentBinding mBinding;
    /**
     * Read from the arguments in onViewCreated; the Continue and virtual-background handlers
     * update its audio and video flags and return it.
     */
    private ValidateMeetingResponse mMeetingResponse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NORMAL, R.style.MyBottomSheetDialogTheme);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(
                inflater, R.layout.meeting_dialog_fragment, container, false);

        LogUtil.debugLog(TAG, "Exit onCreateView()");

        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        LogUtil.debugLog(TAG, "onViewCreated(), arguments: " + bundle);

        if (bundle != null) {
            mMeetingResponse = (ValidateMeetingResponse) bundle.get("response");
            // A flag value of 1 means on; any other value leaves the switch off.
            mBinding.switchAudio.setChecked(mMeetingResponse.getDefault_audio() == 1);
            mBinding.switchVideo.setChecked(mMeetingResponse.getDefault_video() == 1);
            // The virtual-background area is visible only while video is on.
            mBinding.vbContainer.setVisibility(mBinding.switchVideo.isChecked() ? View.VISIBLE : View.GONE);
            mBinding.txtSwitchAudio.setText(mBinding.switchAudio.isChecked() ? "ON" : "OFF");
            mBinding.txtSwitchVideo.setText(mBinding.switchVideo.isChecked() ? "ON" : "OFF");

            // In each switch label, a checked switch inserts "Off" and an unchecked one inserts
            // "On".
            setSwitchText();
            // Lock the switches unless the state may be modified or the user is the owner
            if (mMeetingResponse.getDefault_audioVideo_stateModifier() != 1 && mMeetingResponse.getIs_owner() != 1) {
                mBinding.switchVideo.setEnabled(false);
                mBinding.switchAudio.setEnabled(false);
                mBinding.switchVideo.setAlpha(0.4f);
                mBinding.switchAudio.setAlpha(0.4f);
                mBinding.txtSwitchVideo.setAlpha(0.4f);
                mBinding.txtSwitchAudio.setAlpha(0.4f);
            } else {
                mBinding.switchVideo.setEnabled(true);
                mBinding.switchAudio.setEnabled(true);
                mBinding.switchVideo.setAlpha(1.0f);
                mBinding.switchAudio.setAlpha(1.0f);
                mBinding.txtSwitchVideo.setAlpha(1.0f);
                mBinding.txtSwitchAudio.setAlpha(1.0f);
                // Listeners are attached after the initial setChecked calls, so setting up the
                // dialog does not trigger onCheckedChanged.
                mBinding.switchAudio.setOnCheckedChangeListener(this);
                mBinding.switchVideo.setOnCheckedChangeListener(this);
            }
        }

        mBinding.tvContinue.setOnClickListener(v -> {
            // Stores the switch states as 1 or 0, matching the encoding read in onViewCreated.
            mMeetingResponse.setDefault_video(mBinding.switchVideo.isChecked() ? 1 : 0);
            mMeetingResponse.setDefault_audio(mBinding.switchAudio.isChecked() ? 1 : 0);
            Intent intent = new Intent();
            intent.putExtra("response", mMeetingResponse);
            // Without a target fragment, the result is dropped, but the dialog still closes.
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), MEETING_SETTING_RESULT_CODE, intent);
            }
            dismiss();
        });


        mBinding.tvCancel.setOnClickListener(v -> {

            // Cancel leaves the response unchanged; the target receives only "responseCancel" set
            // to 1.
            if (getTargetFragment() != null) {
                Intent intent = new Intent();
                intent.putExtra("responseCancel", 1);
                getTargetFragment().onActivityResult(getTargetRequestCode(), MEETING_SETTING_RESULT_CODE, intent);
            }
            dismiss();
        });

        mBinding.vbContainer.setOnClickListener(v -> {
            mMeetingResponse.setDefault_video(mBinding.switchVideo.isChecked() ? 1 : 0);
            mMeetingResponse.setDefault_audio(mBinding.switchAudio.isChecked() ? 1 : 0);
            Intent intent = new Intent();
            intent.putExtra("response", mMeetingResponse);
            // Carries the same data as Continue, plus "responseVirtualBackground" set to 1, so the
            // target can open virtual-background selection.
            intent.putExtra("responseVirtualBackground", 1);
            if (getTargetFragment() != null) {
                getTargetFragment().onActivityResult(getTargetRequestCode(), MEETING_SETTING_RESULT_CODE, intent);
            }

            dismiss();
        });
    }

    //set switch text according to switch on and off
    private void setSwitchText() {
        mBinding.switchAudio.setText(String.format(getResources().getString(R.string.join_option_turn_off_my_audio), (mBinding.switchAudio.isChecked() ? "Off" : "On")));
        mBinding.switchVideo.setText(String.format(getResources().getString(R.string.join_option_turn_off_my_video), (mBinding.switchVideo.isChecked() ? "Off" : "On")));
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both cases refresh both switch labels through setSwitchText, then update the ON/OFF text
        // of the switch that changed.
        switch (buttonView.getId()) {
            case R.id.switch_audio:
                setSwitchText();
                mBinding.txtSwitchAudio.setText(mBinding.switchAudio.isChecked() ? "ON" : "OFF");
                break;
            case R.id.switch_video:
                setSwitchText();
                mBinding.txtSwitchVideo.setText(mBinding.switchVideo.isChecked() ? "ON" : "OFF");
                // Turning video off hides the virtual-background area; turning it on shows the
                // area again.
                mBinding.vbContainer.setVisibility(mBinding.switchVideo.isChecked() ? View.VISIBLE : View.GONE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
