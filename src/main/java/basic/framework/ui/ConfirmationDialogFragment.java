/*
 * Yes/no confirmation dialog. newInstance puts its id, message and optional Parcelable payload
 * into the arguments; onCreateDialog reads them back, or reads the saved state when the dialog is
 * recreated, and onSaveInstanceState writes them out again. Pressing yes dismisses the dialog and
 * posts a ConfirmationDialogEvent carrying the id and payload on RxBus. Pressing no or cancelling
 * posts nothing.
 */
package basic.framework.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import basic.framework.SingletonProvider;
import basic.framework.busevents.ConfirmationDialogEvent;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.hwangjr.rxbus.RxBus;

public class ConfirmationDialogFragment extends AppCompatDialogFragment {
    public final static String TAG = ConfirmationDialogFragment.class.getCanonicalName();

    /**
     * Becomes -1 when no dialog id was stored in the bundle it is read from.
     */
    private int mDialogId;
    private String mConfirmationMessage;
    private Parcelable mPayload;

    private AppLogger mLogger;

    /**
     * Get new instance of {@link ConfirmationDialogFragment}
     * */
    public static ConfirmationDialogFragment newInstance(final int dialogId, final String confirmationMessage, final Parcelable payload) {

        Bundle bundle = new Bundle();
        // The message is stored under EXTRA_NO_NETWORK_MESSAGE; onCreateDialog and
        // onSaveInstanceState use the same key, so all three must change together.
        bundle.putString(Extras.EXTRA_NO_NETWORK_MESSAGE, confirmationMessage);
        bundle.putInt(Extras.EXTRA_DIALOG_ID, dialogId);
        // A null payload is allowed and reaches the event as null.
        bundle.putParcelable(Extras.EXTRA_PAYLOAD, payload);

        ConfirmationDialogFragment newInstance = new ConfirmationDialogFragment();
        newInstance.setArguments(bundle);

        return newInstance;
    }

    private void dLog(String message) {
        // mLogger is set in onCreate, so dLog, and getDialogId with it, must not run before
        // onCreate.
        mLogger.log(LogLevel.DEBUG, TAG, message);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogger = SingletonProvider.getLogger();
    }

    public int getDialogId() {
        dLog("getDialogId, returning " + mDialogId);
        return mDialogId;
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {

        // restore from saved state when recreated, otherwise read the arguments
        if (savedInstanceState != null) {
            dLog("savedInstanceState != null is true");

            mDialogId = savedInstanceState.getInt(Extras.EXTRA_DIALOG_ID, -1);
            mConfirmationMessage = savedInstanceState.getString(Extras.EXTRA_NO_NETWORK_MESSAGE, null);
            mPayload = savedInstanceState.getParcelable(Extras.EXTRA_PAYLOAD);

        } else {
            // getArguments() is used without a null check, so instances must be created through
            // newInstance.
            mDialogId = getArguments().getInt(Extras.EXTRA_DIALOG_ID, -1);
            mConfirmationMessage = getArguments().getString(Extras.EXTRA_NO_NETWORK_MESSAGE, null);
            mPayload = getArguments().getParcelable(Extras.EXTRA_PAYLOAD);
        }

        dLog("mDialogId=" + mDialogId + ",mConfirmationMessage=" + mConfirmationMessage);

        final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getActivity())
                .setMessage(mConfirmationMessage)
                .setCancelable(true);


        // With a null listener the negative button only dismisses the dialog.
        alertDialogBuilder.setNegativeButton(android.R.string.no, null);
        alertDialogBuilder.setPositiveButton(android.R.string.yes, (dialog, which) -> {
            dismiss();
            // The event carries the id, so a receiver can tell which confirmation was accepted,
            // along with the payload the dialog was shown with.
            RxBus.get().post(new ConfirmationDialogEvent(mDialogId, mPayload));
        });

        return alertDialogBuilder.create();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        // Writes the same keys onCreateDialog reads, so a recreated dialog shows the same message
        // and posts the same id and payload.
        outState.putInt(Extras.EXTRA_DIALOG_ID, mDialogId);
        outState.putString(Extras.EXTRA_NO_NETWORK_MESSAGE, mConfirmationMessage);
        outState.putParcelable(Extras.EXTRA_PAYLOAD, mPayload);

        super.onSaveInstanceState(outState);
    }
}
