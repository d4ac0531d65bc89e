/*
 * Shows a non-cancelable network error dialog with Retry and Close buttons and reports each
 * outcome to the hosting activity. onCreate fetches the logger and checks that the activity
 * implements NetworkRetryButtonOnClickListener, and the click handlers and onDismiss cast
 * getActivity() to that interface. A button tap dismisses the dialog and then calls its own
 * callback, and the dismissal also reaches onNetworkErrorDialogDismissed through onDismiss.
 */
package com.elnelio.android.ui.dialogs;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.elnelio.android.R;

public class NetworkErrorDialogFragment  extends AppCompatDialogFragment {

    public static final String TAG = NetworkErrorDialogFragment.class.getCanonicalName();
    /**
     * Assigned in onCreate; dLog depends on it, so no method here may log before onCreate has run.
     */
    private AppLogger logger;

    public interface NetworkRetryButtonOnClickListener {

        /**
         * Invoked when a NetworkErrorDialogFragment instance has been dismissed for any reason.
         */
        void onNetworkErrorDialogDismissed();

        /**
         * Invoked after the retry button has been clicked.
         */
        void onNetworkRetryButtonClicked();

        /**
         * Invoked after the close button has been clicked.
         */
        void onNetworkRetryDialogClosedButtonClicked();
    }

    void onRetryClicked() {
        dLog("entering onRetryClicked");
        dismiss();
        ((NetworkErrorDialogFragment.NetworkRetryButtonOnClickListener) getActivity()).onNetworkRetryButtonClicked();
        dLog("exiting onRetryClicked");
    }

    void onCloseButtonClicked() {
        dLog("entering onCloseButtonClicked");
        dismiss();
        ((NetworkErrorDialogFragment.NetworkRetryButtonOnClickListener) getActivity()).onNetworkRetryDialogClosedButtonClicked();
        dLog("exiting onCloseButtonClicked");
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        dLog("entering onDismiss");
        super.onDismiss(dialog);
        ((NetworkErrorDialogFragment.NetworkRetryButtonOnClickListener) getActivity()).onNetworkErrorDialogDismissed();
        dLog("exiting onDismiss");

    }

    private final void dLog(String message) {
        logger.log(LogLevel.DEBUG, TAG, message);
    }
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        logger = SingletonProvider.getLogger();
        dLog("entering onCreate");
        // Checked at creation so a host that lacks the interface fails here with
        // IllegalStateException rather than at the first cast in a click or dismiss handler.
        if (!(getActivity() instanceof NetworkErrorDialogFragment.NetworkRetryButtonOnClickListener)) {
            throw new IllegalStateException(
                    "Calling activity should implement NetworkErrorDialogFragment.NetworkRetryButtonOnClickListener");
        }
        // Back presses and outside touches do not close the dialog, leaving Retry and Close as its
        // only buttons out.
        setCancelable(false);
        dLog("exiting onCreate");
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dLog("entering onCreateDialog");
        // Inflated without a parent, so the layout's root view gets no layout parameters from a
        // container.
        View networkErrorDialogLayout = getActivity().getLayoutInflater().inflate(R.layout.dialog_network_error, null);
        networkErrorDialogLayout.findViewById(R.id.btn_retry).setOnClickListener(view -> onRetryClicked());
        networkErrorDialogLayout.findViewById(R.id.btn_close).setOnClickListener(view -> onCloseButtonClicked());

        final Dialog networkErrorDialog = new AlertDialog.Builder(getActivity()).setView(networkErrorDialogLayout).setOnDismissListener(this).create();
        ((AlertDialog) networkErrorDialog).getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dLog("exiting onCreateDialog with dialog = " + networkErrorDialog);
        return networkErrorDialog;
    }
}
