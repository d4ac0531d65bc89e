package basic.framework.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * Static helpers for soft keyboard and focus handling.
 */
public class UiUtils {

    /**
     * Shows popup android keyboard for the supplied view, parented on the supplied activity.
     *
     * @param currentlyFocussedView The View which is to be focussed. Cannot be <code>null</code>
     * @param activity              The activity on which to show keyboard. Cannot be <code>null</code>
     */
    public static void showSoftKeyboard(android.view.View currentlyFocussedView, final android.app.Activity activity) {
        // Only the view is checked here. A null activity fails later at getSystemService.
        if (currentlyFocussedView == null) {
            throw new IllegalArgumentException("currentlyFocussedView cannot be null");
        }
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        //Force the keyboard to open.
        inputMethodManager.showSoftInput(currentlyFocussedView, InputMethodManager.SHOW_FORCED, null);
    }

    /**
     * Dismisses the soft keyboard, if any, from the view.
     *
     * @param activity The activity on the view which has current focus. Can be <code>null</code>, in which case nothing is done and method returns
     */
    public static void dismissSoftKeyboard(final Activity activity) {
        if (activity == null) {
            return;
        }
        // When nothing has focus, the decor view's window token is used instead, so the keyboard
        // can still be hidden. With no window, nothing is done.
        View view = activity.getCurrentFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(android.content.Context.INPUT_METHOD_SERVICE);
        if (view != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } else if(activity.getWindow() != null && activity.getWindow().getDecorView() != null) {
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * Posts a run for request focus on the supplied edit text and show soft keyboard for the supplied edit text.
     *
     * @param currentlyFocussedEditText The EditText to be focused. If this is <code>null</code>, nothing is done and method returns
     * @param activity                  The activity of the supplied edit text. Cannot be <code>null</code>
     */
    public static void postDelayedRequestFocusOnEditTextAndShowKeyboard(final EditText currentlyFocussedEditText, final Activity activity) {
        if (null != currentlyFocussedEditText) {
            // Runs 200 ms later on the view's thread, and the keyboard is shown only if
            // requestFocus returns true. An unfocusable or hidden view therefore gets no keyboard.
            // The posted runnable holds the activity until it runs.
            currentlyFocussedEditText.postDelayed(() -> {
                if (currentlyFocussedEditText.requestFocus()) {
                    showSoftKeyboard(currentlyFocussedEditText, activity);
                }
            }, 200);
        }
    }

    /**
     * Posts a run for request focus on the supplied edit text and dismiss soft keyboard for the supplied edit text.
     *
     * @param currentlyFocussedEditText The EditText to be focused. If this is <code>null</code>, nothing is done and method returns
     * @param activity                  The activity of the supplied edit text. Cannot be <code>null</code>
     */
    public static void postDelayedRequestFocusOnEditTextAndDismissKeyboard(final EditText currentlyFocussedEditText, final Activity activity) {
        if (null != currentlyFocussedEditText) {
            // Same 200 ms delay and focus check as above. Dismissal happens only if the edit text
            // actually took focus.
            currentlyFocussedEditText.postDelayed(() -> {
                if (currentlyFocussedEditText.requestFocus()) {
                    dismissSoftKeyboard(activity);
                }
            }, 200);
        }
    }

    /**
     * Posts a run for request focus on the supplied view and dismiss soft keyboard for the supplied view.
     *
     * @param currentlyFocussedEditText The view to be focused. If this is <code>null</code>, nothing is done and method returns
     * @param activity                  The activity of the supplied view. Cannot be <code>null</code>
     */
    public static void postDelayedRequestFocusOnViewAndDismissKeyboard(final View currentlyFocussedEditText, final Activity activity) {
        if (null != currentlyFocussedEditText) {
            // Same as the EditText variant but for any View. The keyboard is dismissed only when
            // focus was granted.
            currentlyFocussedEditText.postDelayed(() -> {
                if (currentlyFocussedEditText.requestFocus()) {
                    dismissSoftKeyboard(activity);
                }
            }, 200);
        }
    }
}
