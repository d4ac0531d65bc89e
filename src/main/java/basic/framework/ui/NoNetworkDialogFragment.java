package basic.framework.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import basic.framework.R;
import basic.framework.SingletonProvider;
import basic.framework.busevents.NoNetworkDialogButtonsClickedEvent;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.hwangjr.rxbus.RxBus;

/**
 * Non-cancellable no-network dialog. Its only possible button is retry, which dismisses the dialog
 * and posts a NoNetworkDialogButtonsClickedEvent carrying the dialog id.
 */
public class NoNetworkDialogFragment extends AppCompatDialogFragment {
    public final static String TAG = NoNetworkDialogFragment.class.getCanonicalName();

    private String mNoNetworkMessage;
    private boolean mShowRetry;
    private int mDialogId;
    private AppLogger mLogger;

    private void dLog(String message) {
        mLogger.log(LogLevel.DEBUG, TAG, message);
    }

    /**
     * Use this method to get instance of fragment with appropriate params
     * @param dialogId used this dialogId to show different dialogs for different purposes from same dialog class
     * @param noNetworkMessage The message to be displayed when network is not available
     * @param showRetry boolean indicating whether retry button should be shown in {@link NoNetworkDialogFragment}
     * */
    public static NoNetworkDialogFragment newInstance(final int dialogId, final String noNetworkMessage, final boolean showRetry) {

        Bundle bundle = new Bundle();
        bundle.putBoolean(Extras.EXTRA_SHOW_RETRY_BUTTON, showRetry);
        bundle.putString(Extras.EXTRA_NO_NETWORK_MESSAGE, noNetworkMessage);
        bundle.putInt(Extras.EXTRA_DIALOG_ID, dialogId);

        NoNetworkDialogFragment newInstance = new NoNetworkDialogFragment();
        newInstance.setArguments(bundle);

        return newInstance;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogger = SingletonProvider.getLogger();
    }

    /**
     * @return mDialogId, set from #{@link NoNetworkDialogFragment#newInstance(int, String, boolean)}
     * */
    public int getDialogId() {
        // Returns 0 before onCreateDialog runs, and -1 when the id was missing from state or
        // arguments.
        dLog("getDialogId, returning " + mDialogId);
        return mDialogId;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Saves the fields under the keys onCreateDialog reads, so after recreation the dialog
        // rebuilds with the same id, message and retry state.
        outState.putInt(Extras.EXTRA_DIALOG_ID, mDialogId);
        outState.putString(Extras.EXTRA_NO_NETWORK_MESSAGE, mNoNetworkMessage);
        outState.putBoolean(Extras.EXTRA_SHOW_RETRY_BUTTON, mShowRetry);
        super.onSaveInstanceState(outState);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // restore from saved state when recreated, otherwise read the arguments
        if (savedInstanceState != null) {
            dLog("savedInstanceState != null is true");

            mDialogId = savedInstanceState.getInt(Extras.EXTRA_DIALOG_ID, -1);
            mNoNetworkMessage = savedInstanceState.getString(Extras.EXTRA_NO_NETWORK_MESSAGE, null);
            mShowRetry = savedInstanceState.getBoolean(Extras.EXTRA_SHOW_RETRY_BUTTON, false);

        } else if (getArguments() != null) {
            dLog("getArguments() != null is true");

            mDialogId = getArguments().getInt(Extras.EXTRA_DIALOG_ID, -1);
            mNoNetworkMessage = getArguments().getString(Extras.EXTRA_NO_NETWORK_MESSAGE, null);
            mShowRetry = getArguments().getBoolean(Extras.EXTRA_SHOW_RETRY_BUTTON, false);
        }

        // With neither saved state nor arguments, the fields keep 0, null and false, so the plain
        // network_not_available message is shown with no button.
        dLog("mDialogId=" + mDialogId + ",mShowRetry=" + mShowRetry + ",mNoNetworkMessage=" + mNoNetworkMessage);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity());

        // when no message was supplied, the default message depends on whether retry is shown
        String message = mNoNetworkMessage;
        if (mNoNetworkMessage == null) {
            message = mShowRetry ? getString(R.string.network_not_available_with_retry_message) : getString(R.string.network_not_available);
        }

        // Back presses and outside touches do nothing. Without retry the dialog has no button, so
        // only code can dismiss it.
        alertDialogBuilder.setMessage(message)
                .setCancelable(false);

        if (mShowRetry) {
            // The null listener is a placeholder; the real click handler is attached in the
            // OnShowListener below.
            alertDialogBuilder.setNegativeButton(R.string.retry, null);
        }

        final AlertDialog alertDialog = alertDialogBuilder.create();

        if (mShowRetry) {
            // The button exists only once the dialog is shown, so its listener is set here. A
            // listener set directly on the button replaces AlertDialog's own click handling, which
            // is why dismiss() is called explicitly.
            alertDialog.setOnShowListener(dialog -> {
                Button negativeButton = ((AlertDialog) dialog).getButton(AlertDialog.BUTTON_NEGATIVE);

                // the retry button dismisses the dialog and posts the click event
                negativeButton.setOnClickListener(view -> {
                    dismiss();
                    RxBus.get().post(new NoNetworkDialogButtonsClickedEvent(2, mDialogId));
                });
            });
        }

        return alertDialog;
    }
}
