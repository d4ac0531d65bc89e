/*
 * Shows a dialog confirming a meeting action, filled in from its arguments when it starts.
 * onCreateView inflates the layout with the copy-URL button visible. onStart then reads the
 * "meeting_update", "meeting_url" and "meeting_pin" arguments to set the message, the URL field
 * and the PIN row, and wires the Done and copy buttons. Tapping Done dismisses the dialog and
 * hands control back through the listener passed to setSuccessPopUpListener, which has to be set
 * before Done is tapped or the tap has no effect.
 */
package com.elnelio.android.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ShowSuccessPopupBinding;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.ui.activities.DrawerActivity;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.UIUtil;

public class ShowSuccessPopup extends DialogFragment {

    private static final String TAG = ShowSuccessPopup.class.getCanonicalName();

    private DrawerActivity mDrawerActivity;
    private ShowSuccessPopupBinding mBinding;

    private onSuccessPopUpListener mOnSuccessPopUpListener;

    /**
     * Callback the host registers to learn that the user has finished with the dialog; it is
     * called after the dialog has been dismissed.
     */
    interface onSuccessPopUpListener{
        void onSuccessDoneClick();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreateView()");

        mBinding = DataBindingUtil.inflate(inflater, R.layout.show_success_popup, container, false);
        mBinding.btncopyUrl.setVisibility(View.VISIBLE);
        LogUtil.debugLog(TAG, "Exit onCreateView()");
        return mBinding.getRoot();
    }

    public void setSuccessPopUpListener(onSuccessPopUpListener listener) {
        LogUtil.debugLog(TAG, "Enter setSuccessPopUpListener()");
        this.mOnSuccessPopUpListener = listener;
        LogUtil.debugLog(TAG, "Exit setSuccessPopUpListener()");
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        LogUtil.debugLog(TAG, "Enter onCreate()");
        super.onCreate(savedInstanceState);
        // Applies the custom dialog theme here, before the dialog is built, since setStyle only
        // takes effect when called before the dialog is created.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        LogUtil.debugLog(TAG, "Exit onCreate()");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG, "Enter onAttach(), context: " + context);
        // The cast ties this dialog to a DrawerActivity host; attaching it to any other activity
        // throws ClassCastException.
        mDrawerActivity = (DrawerActivity) context;
        LogUtil.debugLog(TAG, "Exit onAttach()");
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG, "Enter onStart()");
        super.onStart();
        // The argument checks run in order, so when both "meeting_update" and "meeting_url" are
        // present the URL branch runs last and makes the copy-URL button visible again.
        if (getArguments() != null) {
            if(getArguments().getString("meeting_update") != null){
                mBinding.txtMessage.setText("Meeting Updated");
                mBinding.btncopyUrl.setVisibility(View.GONE);
                mBinding.layoutMeetingurl.setVisibility(View.GONE);
            }
            if (getArguments().getString("meeting_url") != null) {
                // The field gets the base meeting address with the argument appended, and is
                // disabled so it can't be edited; its layout stays hidden, but the copy button
                // still copies this text.
                mBinding.edtMeetingUrl.setText(NetworkConstants.BASE_URL_TO_GENERATE_TRURING_MEETING_URL +
                        getArguments().getString("meeting_url"));
                mBinding.edtMeetingUrl.setEnabled(false);
                mBinding.layoutMeetingurl.setVisibility(View.GONE);
                mBinding.btncopyUrl.setVisibility(View.VISIBLE);
            }
            String pin = getArguments().getString("meeting_pin");
            // A null or empty PIN leaves the PIN text and its copy button untouched.
            if (pin != null && !pin.isEmpty()) {
                mBinding.btncopyPin.setVisibility(View.VISIBLE);
                mBinding.pin.setVisibility(View.VISIBLE);
                mBinding.pin.setText(String.format(getResources().getString(R.string.pin_value), pin));
                mBinding.btncopyPin.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Copies the raw PIN captured from the arguments, not the formatted
                        // pin_value text shown in the view.
                        UIUtil.setClipboard(getContext(), pin);
                        Toast.makeText(getContext(), getContext().getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }

        // Listeners are set again on every onStart, replacing those from an earlier start. With no
        // listener registered, tapping Done neither dismisses the dialog nor notifies anyone.
        mBinding.btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                {
                        if (mOnSuccessPopUpListener != null) {
                            getDialog().dismiss ();
                            Bundle bundle = new Bundle();
                            bundle.putString("Landing From", "ScheduleMeeting");
                            mOnSuccessPopUpListener.onSuccessDoneClick();
                        }
                    }
                }
        });

        mBinding.btncopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies whatever the URL field holds at tap time, which is the built meeting URL
                // when "meeting_url" was given.
                UIUtil.setClipboard(getContext(), mBinding.edtMeetingUrl.getText().toString());
                Toast.makeText(getContext(), getString(R.string.copied_to_clipboard), Toast.LENGTH_SHORT).show();
            }
        });

        LogUtil.debugLog(TAG, "Exit onStart()");
    }
}
