package basic.framework.ui;

import android.os.Parcelable;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;

import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.models.ErrorModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * contract for views (Activity and Fragment)
 * */
public interface IView {
    /**
     * Contract shared by activities and fragments. CommonBaseFragment is abstract, passes most of
     * these calls to its host activity, and leaves invalidToken to its subclasses.
     */
    void invalidToken();
    /**
     * In fragments this is reached through the RxBus listener registered in onStart, so it only
     * fires while the fragment is started.
     */
    void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent serverErrorDialogButtonClickedEvent);
    void onSuccess();
    void onError(ErrorModel errorModel);
    void startSpinner(boolean cancellable);
    void stopSpinner();
    /**
     * Holds subscriptions tied to the view. A fragment's instance exists only between
     * onViewCreated and onDestroyView.
     */
    CompositeDisposable getCompositeDisposable();
    boolean isActivityRunning();
    void toastShort(String msg);
    void toastLong(String msg);
    void toastShort(@StringRes int msgResId);
    void toastLong(@StringRes int msgResId);

    boolean isNetworkAvailable();
    boolean isNetworkAvailableWithToast(String errorString);
    boolean isNetworkAvailableWithToast(@StringRes int errorResId);
    boolean isNetworkAvailableWithDialog(final int dialogId, String errorMessage, boolean showRetry);
    @Deprecated
    ConfirmationDialogFragment showConfirmationDialog(final int dialogId, final String confirmationMessage, final Parcelable payload);
    /**
     * The returned dialog reports a yes answer by posting a ConfirmationDialogEvent on RxBus, not
     * through its return value.
     */
    ConfirmationDialogFragment showConfirmationDialog(final int dialogId, final String confirmationMessage);

    AlertDialogFragment showAlertDialogFragment(String title, String message);
    AlertDialogFragment showAlertDialogFragment(int dialogId, String title, String message);
    AppCompatDialogFragment showAppCompatDialogFragment(String tag, final boolean isCancellable, AppCompatDialogFragment newFragment, final boolean addToBackStack);

    void showServerErrorDialog(final int[] apiIds, String message, boolean showRetry);

    /**
     *
     * @param apiIds The int[] of apiIds, which are supposed to be shown in the dialog
     * @param positiveButtonText The string to be shown in positive button
     * @param showRetry boolean indicating whether the retry button should be shown
     * @param showNonRetry boolean indicating whether the non-retry button should be shown
     * @param nonRetryButtonText The string to be shown in non-retry button
     * */
    void showServerErrorDialog(final int[] apiIds, String positiveButtonText, boolean showRetry, boolean showNonRetry, String nonRetryButtonText);

    boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel);
    String getStringFromResId(@StringRes int stringResId);
}
