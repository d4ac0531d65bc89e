/*
 * Shows a non-cancelable alert for a failed server request and reports button presses on the
 * RxBus. newInstance packs the api ids, an optional message and the button flags into the
 * arguments. onCreateDialog reads them back into fields, preferring a saved instance state, which
 * onSaveInstanceState fills from the same fields under the same keys. A positive button with
 * caller-supplied text posts event code 1, and a retry negative button posts code 2, both carrying
 * the api ids. With neither flag set, only an OK button appears, and it just dismisses.
 */
package basic.framework.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import basic.framework.R;
import basic.framework.SingletonProvider;
import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.hwangjr.rxbus.RxBus;

public class ServerErrorDialogFragment extends AppCompatDialogFragment {

    public static final String TAG = ServerErrorDialogFragment.class.getCanonicalName();

    /**
     * Set in onCreate from SingletonProvider; every dLog call needs it to be set first.
     */
    private AppLogger mLogger;

    /**
     * Passed back unchanged in every ServerErrorDialogButtonClickedEvent posted by the buttons.
     */
    private int[] mApiIds;

    /**
     * When null, onCreateDialog falls back to a string resource chosen by mShowRetry.
     */
    private String mServerErrorMessage;

    private boolean mShowRetry;

    private boolean mShowNonRetryButton;

    private String mNonRetryButtonText;

    private static final String EXTRA_API_IDS = "EXTRA_API_IDS";
    private static final String EXTRA_SHOW_RETRY_BUTTON = "EXTRA_SHOW_RETRY_BUTTON";
    private static final String EXTRA_SHOW_NON_RETRY_BUTTON = "EXTRA_SHOW_NON_RETRY_BUTTON";
    private static final String EXTRA_NO_NETWORK_MESSAGE = "EXTRA_NO_NETWORK_MESSAGE";
    private static final String EXTRA_NON_RETRY_BUTTON_TEXT = "EXTRA_NON_RETRY_BUTTON_TEXT";

    /**
     * Keeps every value in the arguments bundle rather than in fields, because the framework
     * re-creates fragments through the no-argument constructor and only the arguments carry over.
     */
    public static ServerErrorDialogFragment newInstance(int[] apiIds, String serverErrorMessage, boolean showRetry,
                                                   boolean showNonRetryButton, String nonRetryButtonText) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(EXTRA_SHOW_RETRY_BUTTON, showRetry);
        arguments.putString(EXTRA_NO_NETWORK_MESSAGE, serverErrorMessage);
        arguments.putIntArray(EXTRA_API_IDS, apiIds);
        arguments.putBoolean(EXTRA_SHOW_NON_RETRY_BUTTON, showNonRetryButton);
        arguments.putString(EXTRA_NON_RETRY_BUTTON_TEXT, nonRetryButtonText);

        ServerErrorDialogFragment fragment = new ServerErrorDialogFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private void dLog(String message) {
        mLogger.log(LogLevel.DEBUG, TAG, message);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mLogger = SingletonProvider.getLogger();
    }

    public int[] getApiIds() {
        dLog("getDialogId, returning " + mApiIds);
        return mApiIds;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Uses the same keys as newInstance, so onCreateDialog reads either bundle with one set of
        // keys.
        outState.putIntArray(EXTRA_API_IDS, mApiIds);
        outState.putString(EXTRA_NO_NETWORK_MESSAGE, mServerErrorMessage);
        outState.putBoolean(EXTRA_SHOW_RETRY_BUTTON, mShowRetry);
        outState.putBoolean(EXTRA_SHOW_NON_RETRY_BUTTON, mShowNonRetryButton);
        outState.putString(EXTRA_NON_RETRY_BUTTON_TEXT, mNonRetryButtonText);
        super.onSaveInstanceState(outState);
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Saved state wins over arguments. If both are null, the fields keep their defaults (null
        // ids and message, false flags), which gives the generic server_error_message with only an
        // OK button.
        if (null != savedInstanceState) {
            dLog("savedInstanceState != null is true");
            mApiIds = savedInstanceState.getIntArray(EXTRA_API_IDS);
            mServerErrorMessage = savedInstanceState.getString(EXTRA_NO_NETWORK_MESSAGE, null);
            mShowRetry = savedInstanceState.getBoolean(EXTRA_SHOW_RETRY_BUTTON, false);
            mShowNonRetryButton = savedInstanceState.getBoolean(EXTRA_SHOW_NON_RETRY_BUTTON, false);
            mNonRetryButtonText = savedInstanceState.getString(EXTRA_NON_RETRY_BUTTON_TEXT);
        } else if (null != getArguments()) {
            dLog("getArguments() != null is true");
            mApiIds = getArguments().getIntArray(EXTRA_API_IDS);
            mServerErrorMessage = getArguments().getString(EXTRA_NO_NETWORK_MESSAGE, null);
            mShowRetry = getArguments().getBoolean(EXTRA_SHOW_RETRY_BUTTON, false);
            mShowNonRetryButton = getArguments().getBoolean(EXTRA_SHOW_NON_RETRY_BUTTON, false);
            mNonRetryButtonText = getArguments().getString(EXTRA_NON_RETRY_BUTTON_TEXT);
        }
        dLog("mApiIds=" + mApiIds + ",mShowRetry=" + mShowRetry + ",mServerErrorMessage=" + mServerErrorMessage);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        String message = mServerErrorMessage;
        // Example: a null message with mShowRetry true gives
        // server_error_message_with_retry_message; with mShowRetry false it gives
        // server_error_message.
        if (null == message) {
            message = mShowRetry ? getString(R.string.server_error_message_with_retry_message) : getString(R.string.server_error_message);
        }
        builder.setMessage(message)
                .setCancelable(false);
        if (mShowNonRetryButton) {
            // Dismisses before posting code 1, so subscribers get the event after the dialog has
            // been asked to close.
            builder.setPositiveButton(mNonRetryButtonText, (dialog, which) -> {
                dismiss();
                RxBus.get().post(new ServerErrorDialogButtonClickedEvent(1, mApiIds));
            });
        }
        if (mShowRetry) {
            // Retry uses the negative slot, so it can appear alongside the positive non-retry
            // button; it posts code 2 with the same api ids.
            builder.setNegativeButton(R.string.retry, (dialog, which) -> {
                dismiss();
                RxBus.get().post(new ServerErrorDialogButtonClickedEvent(2, mApiIds));
            });
        }
        if (!mShowNonRetryButton && !mShowRetry) // neither retry nor non-retry => show only the OK button
            builder.setPositiveButton(android.R.string.ok, (dialog, which) -> dismiss());
        return builder.create();
    }
}
