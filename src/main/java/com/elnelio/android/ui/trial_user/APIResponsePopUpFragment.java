/*
 * Shows a dialog holding a message and one action button, set up from fragment arguments. onAttach
 * reads the arguments and onCreateView applies them to the inflated layout. onStart wires the
 * button: a click notifies an optional listener and then dismisses the dialog.
 */
package com.elnelio.android.ui.trial_user;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.DialogFragment;

import com.elnelio.android.R;
import com.elnelio.android.databinding.ShowApiResponsePopupBinding;
import com.elnelio.android.ui.utils.LogUtil;

public class APIResponsePopUpFragment extends DialogFragment {

    public static final String TAG = APIResponsePopUpFragment.class.getCanonicalName();

    private ShowApiResponsePopupBinding mBinding;

    private String message;
    private boolean isError;

    /**
     * The listener is optional and stays null unless setActionListener is called.
     */
    private IPopUpActionListener mActionListener;

    public APIResponsePopUpFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        LogUtil.debugLog(TAG,"Enter onAttach(), context: " + context);
        // The arguments are read here so they are ready before onCreateView. Without arguments,
        // message stays null and isError stays false.
        if(getArguments() != null) {
            message = getArguments().getString("pop_up_message");
            isError = getArguments().getBoolean("pop_up_with_error", false);
        }
        LogUtil.debugLog(TAG,"Exit onAttach()");
    }

    public void setActionListener(IPopUpActionListener actionListener){
        this.mActionListener = actionListener;
    }

    @Override
    public void onDetach() {
        LogUtil.debugLog(TAG,"Enter onDetach()");
        super.onDetach();
        LogUtil.debugLog(TAG,"Exit onDetach()");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mBinding = DataBindingUtil.inflate(inflater, R.layout.show_api_response_popup, container, false);
        mBinding.txtMessage.setText(message);
        // Error mode hides the symbol and labels the action "OK". Otherwise the layout's own
        // symbol and label are kept.
        if (isError){
            mBinding.symbol.setVisibility(View.GONE);
            mBinding.txtAction.setText("OK");
        }
        return mBinding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NORMAL with the CustomDialog theme is applied in onCreate, before the view is
        // created.
        setStyle(DialogFragment.STYLE_NORMAL,R.style.CustomDialog);
    }

    @Override
    public void onStart() {
        LogUtil.debugLog(TAG,"Enter onStart()");
        super.onStart();
        // The click handler is set in onStart because mBinding exists only after onCreateView.
        // Each start sets it again, replacing the previous handler.
        mBinding.txtAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing listener only skips the notification; the dialog is still dismissed.
                if (mActionListener != null){
                    mActionListener.onActionClick();
                }

                getDialog().dismiss();
            }
        });
        LogUtil.debugLog(TAG,"Exit onStart()");
    }

    public interface IPopUpActionListener {
        void onActionClick();
    }
}
