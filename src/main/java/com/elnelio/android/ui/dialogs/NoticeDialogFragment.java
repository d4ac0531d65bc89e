package com.elnelio.android.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;

import com.elnelio.android.R;

/**
 * <p>
 * Generic notice dialog which can show a title, a message or a list of items,
 * and optional OK and Cancel buttons.
 * </p>
 */
public class NoticeDialogFragment extends AppCompatDialogFragment {
    public final static String TAG = NoticeDialogFragment.class.getCanonicalName();

    /**
     * Initialised at construction, so the logger is usable in every lifecycle method.
     */
    protected final AppLogger logger = SingletonProvider.getLogger();
    private NoticeDialogListener mListener;
    private int mDialogId;

    /**
     * Only buttonOneType == BUTTON_OK shows the positive button, and only buttonTwoType ==
     * BUTTON_CANCEL shows the negative one. Any other value, such as BUTTON_NOT_REQUIRED or 0,
     * hides that button.
     */
    public static final int BUTTON_CANCEL = 2;
    public static final int BUTTON_OK = 1;
    public static final int BUTTON_NOT_REQUIRED = -1;

    /**
     * <p> new instance of Notice dialog </p>
     *
     * @param listener the call back listener to get the user action events from the dialog.
     * @return {@link NoticeDialogFragment}
     * to access the instance in client code.
     */
    public static NoticeDialogFragment newInstance(NoticeDialogListener listener) {
        // No arguments are set, so onCreateDialog shows no title, message, list or buttons, and
        // mDialogId stays 0.
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setButtonClickListener(listener);
        return fragment;
    }

    /**
     * <p> new instance of Notice dialog </p>
     *
     * @param listener   the call back listener to get the user action events from the dialog.
     * @param cancelable whether the dialog is cancelable.
     * @return {@link NoticeDialogFragment}
     * to access the instance in client code.
     */
    public static NoticeDialogFragment newInstance(NoticeDialogListener listener, boolean cancelable) {
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setButtonClickListener(listener);
        // Stored on the fragment; onCreateDialog copies it to the AlertDialog.
        fragment.setCancelable(cancelable);
        return fragment;
    }

    /**
     * <p> new instance of Notice dialog </p>
     *
     * @param listener the call back listener to get the user action events from the dialog.
     * @param arguments Bundle to share the required data into the Notice dialog {@link android.os.Bundle}.
     * @return {@link NoticeDialogFragment}
     * to access the instance in client code.
     */
    public static NoticeDialogFragment newInstance(NoticeDialogListener listener, Bundle arguments) {
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        // The Bundle must use the same keys that onCreateDialog reads, for example "message" and
        // "buttonOneType".
        fragment.setArguments(arguments);
        fragment.setButtonClickListener(listener);
        return fragment;
    }

    /**
     * <p> new instance of Notice dialog </p>
     *
     * @param listener   the call back listener to get the user action events from the dialog.
     * @param dialogId   an integer passed back to the listener on every click callback.
     * @param titleMessage the text to show as title of the dialog.
     * @param errorMessage the message to show in the dialog.
     * @param buttonOneType if equal to {@link NoticeDialogFragment#BUTTON_OK}, show the positive button.
     * @param buttonTwoType if equal to {@link NoticeDialogFragment#BUTTON_CANCEL}, show the negative button.
     * @param isTitleRequired if true, show the given title on the dialog.
     * @param isListRequired if true, populate list from given values and send index of selected value on {@link NoticeDialogListener#onDialogListItemClick(DialogFragment, int, int)}.
     * @param listOfItems the string array of values to show in list dialog.
     * @param cancelable whether the dialog is cancelable.
     * @return {@link NoticeDialogFragment}
     * to access the instance in client code.
     */
    public static NoticeDialogFragment newInstance(NoticeDialogListener listener,
                                                   int dialogId,
                                                   String titleMessage,
                                                   String errorMessage,
                                                   int buttonOneType,
                                                   int buttonTwoType,
                                                   boolean isTitleRequired,
                                                   boolean isListRequired,
                                                   String[] listOfItems, boolean cancelable)
    {
        // These keys must match the ones read in onCreateDialog.
        Bundle bundle = new Bundle();
        bundle.putInt("dialogId", dialogId);
        bundle.putString("message", errorMessage);
        bundle.putString("titleMessage", titleMessage);
        bundle.putInt("buttonOneType", buttonOneType);
        bundle.putInt("buttonTwoType", buttonTwoType);
        bundle.putBoolean("isTitleRequired", isTitleRequired);
        bundle.putBoolean("isListRequired", isListRequired);
        bundle.putStringArray("listOfItems", listOfItems);
        NoticeDialogFragment fragment = new NoticeDialogFragment();
        fragment.setCancelable(cancelable);
        fragment.setButtonClickListener(listener);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Use to get the user action from the Notice dialog fragment.
     *
     * @param buttonClickListener the listener notified of user actions, or null to remove it.
     */
    public void setButtonClickListener(NoticeDialogListener buttonClickListener) {
        // The listener is not kept in saved state. A re-created fragment has none, and the click
        // handlers then skip the callback.
        mListener = buttonClickListener;
    }

    /**
     * Removes clickListener called by the User from this dialog fragment.
     */
    public void removeButtonClickListerner() {
        setButtonClickListener(null);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Keeps the default behaviour; all content comes from onCreateDialog.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        logger.log(LogLevel.DEBUG, TAG, "Entering onCreateDialog");
        String errorMessage = null;
        // A default of -1 equals BUTTON_NOT_REQUIRED, so without arguments no button is shown.
        int positiveButtonType = -1;
        int negativeButtonType = -1;
        String[] listOfItems = null;
        String titleMessage = null;
        boolean isTitleRequired = false;
        boolean isListRequired = false;
        Bundle bundle = getArguments();
        if (null != bundle) {
            // A missing dialogId becomes -1. With no Bundle at all, mDialogId keeps its previous
            // value, which starts at 0.
            mDialogId = bundle.getInt("dialogId", -1);
            errorMessage = bundle.getString("message");
            titleMessage = bundle.getString("titleMessage");
            // getInt without a default returns 0 for a missing key, which matches neither button
            // constant.
            positiveButtonType = bundle.getInt("buttonOneType");
            negativeButtonType = bundle.getInt("buttonTwoType");
            isTitleRequired = bundle.getBoolean("isTitleRequired");
            isListRequired = bundle.getBoolean("isListRequired");
            listOfItems = bundle.getStringArray("listOfItems");
        }
        logger.log(LogLevel.DEBUG, TAG, "onCreateDialog, mDialogId: " + mDialogId + ", mTitleMessage: " + titleMessage + ", mButtonNegativeType: " +
                negativeButtonType + ", mButtonPositiveType: " + positiveButtonType + ", mTitleRequired: " + isTitleRequired +
                ", mListRequired: " + isListRequired + ", mListOfItems: " + listOfItems);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // The title needs both the flag and non-empty text.
        if (isTitleRequired && !TextUtils.isEmpty(titleMessage)) {
            builder.setTitle(titleMessage);
        }
        // A list takes precedence over the message, which is then not shown. A null or empty list
        // falls back to the message.
        if (isListRequired && listOfItems != null && listOfItems.length > 0) {
            logger.log(LogLevel.DEBUG, TAG, "onCreateDialog, mListOfItems.length: " + listOfItems.length);
            builder.setItems(listOfItems, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int which) {
                    if (null != mListener) {
                        dialogInterface.dismiss();
                        mListener.onDialogListItemClick(NoticeDialogFragment.this, which, mDialogId);
                        // Clearing the listener means at most one click is reported until a new
                        // listener is set.
                        mListener = null;
                    }
                }
            });
        } else if (!TextUtils.isEmpty(errorMessage)) {
            builder.setMessage(errorMessage);
        }

        if (BUTTON_OK == positiveButtonType) {
            builder.setPositiveButton(R.string.dialog_ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mListener) {
                        dialog.dismiss();
                        mListener.onDialogPositiveButtonClick(NoticeDialogFragment.this, mDialogId);
                        // Cleared after the first report so repeated taps reach the listener only
                        // once.
                        mListener = null;
                    }
                }
            });
        }

        if (BUTTON_CANCEL == negativeButtonType) {
            builder.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int id) {
                    if (null != mListener) {
                        dialog.dismiss();
                        mListener.onDialogNegativeButtonClick(NoticeDialogFragment.this, mDialogId);
                        // Cleared after the first report so repeated taps reach the listener only
                        // once.
                        mListener = null;
                    }
                }
            });
        }
        logger.log(LogLevel.DEBUG, TAG, "Exiting onCreateDialog");

        AlertDialog alert = builder.create();
        // Copies the fragment's cancelable flag, as set by the newInstance overloads, onto the
        // AlertDialog.
        alert.setCancelable(isCancelable());
        return alert;
    }

    /**
     * <p>Useful interface to pass the user action data into the client code of the Notice dialog.</p>
     */
    public interface NoticeDialogListener {

        /**
         * Will triggered once the Ok button clicked by the user and also will pass the data required
         * to handle the click action into client code of below params.
         *
         * @param dialog the dialog
         * @param dialogId the resource Integer which is passed from {@link NoticeDialogFragment#newInstance(NoticeDialogListener, int, String, String, int, int, boolean, boolean, String[], boolean)}.
         */
        void onDialogPositiveButtonClick(DialogFragment dialog, int dialogId);

        /**
         * Will triggered once the Cancel button clicked by the user and also will pass the data required
         * to handle the click action into client code of below params.
         *
         * @param dialog     the dialog
         * @param dialogId the resource Integer which is passed from {@link NoticeDialogFragment#newInstance(NoticeDialogListener, int, String, String, int, int, boolean, boolean, String[], boolean)}.
         */
        void onDialogNegativeButtonClick(DialogFragment dialog, int dialogId);

        /**
         * Will triggered once a list item is selected by the user and also will pass the data required
         * to handle the click action into client code of below params.
         *
         * @param dialog       the dialog
         * @param listItemIndex index of the selected item from the list.
         * @param dialogId the resource Integer which is passed from {@link NoticeDialogFragment#newInstance(NoticeDialogListener, int, String, String, int, int, boolean, boolean, String[], boolean)}.
         */
        void onDialogListItemClick(DialogFragment dialog, int listItemIndex, int dialogId);
    }
}
