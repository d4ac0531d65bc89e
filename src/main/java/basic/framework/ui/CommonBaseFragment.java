/*
 * Base fragment that implements the IView contract by handing most calls to its host activity.
 * Dialog, toast, success and error calls go through getIViewOfActivity, while spinner,
 * network-check, confirmation and server-error calls go through getBaseActivity, which throws if
 * the host is not a BaseActivityParcelable. Its own state follows the fragment lifecycle. A
 * CompositeDisposable is created in onViewCreated and disposed in onDestroyView. Four RxBus
 * listener objects are registered in onStart and unregistered in onStop, and each forwards one
 * dialog-button event to an overridable hook that does nothing by default. Subclasses supply the
 * model class and, optionally, an inline progress bar and content container.
 */
package basic.framework.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import basic.framework.busevents.AlertDialogFragmentOkButtonClickedEvent;
import basic.framework.busevents.ConfirmationDialogEvent;
import basic.framework.busevents.NoNetworkDialogButtonsClickedEvent;
import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.models.ErrorModel;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import io.reactivex.disposables.CompositeDisposable;

public abstract class CommonBaseFragment extends Fragment implements IView {
    /**
     * Tag for the base class's own log lines; it is the canonical name of CommonBaseFragment
     * rather than of the subclass, so baseLog appends toString() to tell instances apart.
     */
    private final String BASE_TAG = CommonBaseFragment.class.getCanonicalName();

    /**
     * Logger used by baseLog and dLog; baseLog checks it for null before use.
     */
    protected AppLogger mLogger;

    /**
     * Holds the subscriptions of the current view; it is null until the first onViewCreated,
     * replaced on every onViewCreated and disposed in onDestroyView.
     */
    private CompositeDisposable compositeDisposable;

    private Object mNoNetworkDialogButtonsClickedListener;
    private Object mConfirmationDialogPositiveButtonClickedListener;
    private Object mAlertDialogOkButtonClickedListener;
    private Object mServerErrorDialogButtonsClickedListener;

    /**
     * override this method and return true if the fragment should not save its state
     * */
    protected boolean dontSaveInstanceState() {
        return false;
    }

    /**
     * Should return model class for this fragment, otherwise return null.
     * */
    protected abstract Class<?> getFragmentModelClass();

    /**
     * return the ProgressBar used for inline loading
     * */
    protected abstract ProgressBar getInlineProgressBar();

    /**
     * returns the container ViewGroup which is hidden while inline loading is active
     * and shown again when the spinner is stopped.
     * */
    protected abstract ViewGroup getMainContentContainer();

    /**
     * inline loading is used when both the inline progress bar and the main content container are supplied
     * */
    protected boolean isInlineSpinnerUsed() {
        // Both views must be non-null; if either getter returns null, startSpinner and stopSpinner
        // fall back to the activity's spinner.
        return getInlineProgressBar() != null && getMainContentContainer() != null;
    }

    protected void baseLog(String message) {
        if (mLogger != null) {
            mLogger.log(LogLevel.DEBUG, BASE_TAG, message + " - " + this.toString());
        }
    }

    public void dLog(String tag, String message) {
        mLogger.log(LogLevel.DEBUG, tag, message);
    }

    /**
     *
     * @return {@link IView} obtained from the activity in which this fragment is attached
     * */
    protected IView getIViewOfActivity() {
        // Returns null while the fragment is not attached to an activity, which is why callers
        // check for null. An attached host that is not an IView throws IllegalStateException.
        FragmentActivity activity = getActivity();

        IView iView = null;

        if (activity != null) {
            if (activity instanceof IView) {
                iView = (IView) activity;
            } else {
                throw new IllegalStateException("Activity should extend BaseActivityParcelable, activity=" + activity);
            }
        }

        return iView;
    }

    protected BaseActivityParcelable getBaseActivity() {
        FragmentActivity activity = getActivity();

        // Same rule as getIViewOfActivity but for BaseActivityParcelable: null when detached, an
        // exception for any other host type. Callers such as startSpinner and the network checks
        // dereference the result directly, so they need the fragment to be attached.
        BaseActivityParcelable baseActivityParcelable = null;
        if (activity != null) {
            if (activity instanceof BaseActivityParcelable) {
                baseActivityParcelable = (BaseActivityParcelable) activity;
            } else {
                throw new IllegalStateException("Activity should extend BaseActivityParcelable, activity=" + activity);
            }
        }

        return baseActivityParcelable;
    }

    public void showHideView(View view, boolean show) {
        getBaseActivity().showHideView(view, show);
    }

    /**
     * starts the spinner by showing either inline spinner or default spinner
     * */
    @Override
    public void startSpinner(boolean cancellable) {
        // Example: with both getInlineProgressBar and getMainContentContainer non-null, the bar
        // becomes VISIBLE and the content GONE, and cancellable is ignored. It only matters on the
        // activity path.
        if (isInlineSpinnerUsed()) {
            getInlineProgressBar().setVisibility(View.VISIBLE);
            getMainContentContainer().setVisibility(View.GONE);
        } else {
            getBaseActivity().startSpinner(cancellable);
        }
    }

    /**
     * stops the spinner either by hiding the progress bar used for inline or dialog spinner
     * */
    @Override
    public void stopSpinner() {
        // isInlineSpinnerUsed is evaluated again here, so the getters must return the same views
        // as when the spinner was started; otherwise the other kind of spinner is stopped.
        if (isInlineSpinnerUsed()) {
            getInlineProgressBar().setVisibility(View.GONE);
            getMainContentContainer().setVisibility(View.VISIBLE);
        } else {
            getBaseActivity().stopSpinner();
        }
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(String title, String message) {
        baseLog("entering showAlertDialogFragment with title=" + title + ",message=" + message);
        // Resolves the host twice; when the fragment is detached it returns null and no dialog is
        // shown.
        return getIViewOfActivity() == null ? null : getIViewOfActivity().showAlertDialogFragment(title, message);
    }

    @Override
    public AlertDialogFragment showAlertDialogFragment(int dialogId, String title, String message) {
        baseLog("entering showAlertDialogFragment with dialogId=" + dialogId + ",title=" + title + ",message=" + message);
        return getIViewOfActivity() == null ? null : getIViewOfActivity().showAlertDialogFragment(dialogId, title, message);
    }

    @Deprecated
    @Override
    public AppCompatDialogFragment showAppCompatDialogFragment(String tag, boolean isCancellable, AppCompatDialogFragment newFragment, boolean addToBackStack) {
        baseLog("entering showAlertDialogFragment with tag=" + tag + ",isCancellable=" + isCancellable + ",newFragment=" + newFragment + ",addToBackStack=" + addToBackStack);
        return getIViewOfActivity() == null ? null : getIViewOfActivity().showAppCompatDialogFragment(tag, isCancellable, newFragment, addToBackStack);
    }

    protected <D extends ViewDataBinding> D inflateLayoutAndGetViewDataBinding(@LayoutRes int layoutResId, LayoutInflater inflater, ViewGroup container) {
        baseLog("onCreateView ###### called");

        // Passes false for attachToParent, so the binding's root is not added to container; as
        // with any fragment, the framework attaches the view returned from onCreateView.
        return DataBindingUtil.inflate(inflater, layoutResId, container, false);
    }

    /**
     * default implementation.
     *
     * It passes the call to {@link IView#onSuccess()} of the activity.
     * */
    @CallSuper
    @Override
    public void onSuccess() {
        baseLog("entering onSuccess()");

        // Forwards to the host only while attached; overrides must call super (CallSuper) to keep
        // this forwarding.
        if (getIViewOfActivity() != null) {
            getIViewOfActivity().onSuccess();
        }
    }

    /**
     * default implementation of {@link ErrorModel} callback.
     *
     * It passes the call to {@link IView#onError(ErrorModel)} of the activity.
     * */
    @CallSuper
    @Override
    public void onError(ErrorModel errorModel) {
        baseLog("entering onError() with errorModel = " + errorModel);
        // While detached, the error goes no further than the log line above.
        if (getIViewOfActivity() != null) {
            getIViewOfActivity().onError(errorModel);
        }
    }

    /**
     * @return {@link CompositeDisposable} to which subscription needs to be added.
     * */
    @Override
    public CompositeDisposable getCompositeDisposable() {
        // Null before the first onViewCreated. After onDestroyView the container is disposed, and
        // RxJava disposes anything added to a disposed CompositeDisposable at once, so
        // subscriptions belong between onViewCreated and onDestroyView.
        return compositeDisposable;
    }

    /**
     * @return true when the activity of this fragment is running and this fragment is not being removed
     * */
    @Override
    public boolean isActivityRunning() {
        // Short-circuits: a detached fragment reports false without asking the activity, and an
        // attached one still reports false while it is being removed.
        return getIViewOfActivity() != null && getIViewOfActivity().isActivityRunning() && !isRemoving();
    }

    /**
     * displays toast with given message
     * */
    @Override
    public void toastShort(String msg) {
        // All four toast overloads forward to the host and do nothing while detached.
        if (getIViewOfActivity() != null) {
            getIViewOfActivity().toastShort(msg);
        }
    }

    @Override
    public void toastLong(String msg) {
        if (getIViewOfActivity() != null) {
            getIViewOfActivity().toastLong(msg);
        }
    }

    @Override
    public void toastShort(@StringRes int msgResId) {
        if (getIViewOfActivity() != null) {
            getIViewOfActivity().toastShort(msgResId);
        }
    }

    @Override
    public void toastLong(@StringRes int msgResId) {
        if (getIViewOfActivity() != null) {
            getIViewOfActivity().toastLong(msgResId);
        }
    }

    /**
     * override this method to handle behavior of clicks of Try Again/OK in Server errors Dialog
     *
     * By default this method does nothing.
     * */
    @Override
    public void onServerErrorDialogOkButtonClicked(final ServerErrorDialogButtonClickedEvent event) {
        // do nothing
    }

    /**
     * override this method to take some actions on click of the no network dialog buttons
     *
     * By default this method does nothing.
     * */
    public void onNoNetworkDialogButtonsClicked(final NoNetworkDialogButtonsClickedEvent e) {
        // do nothing
    }

    /**
     * override this method to take some actions on click of the confirmation dialog's positive button
     *
     * By default this method does nothing.
     * */
    protected void onConfirmationPositiveButtonClicked(ConfirmationDialogEvent e) {
        // do nothing
    }

    /**
     * Hook for AlertDialogFragmentOkButtonClickedEvent, called on the main thread by the listener
     * registered in onStart; by default it does nothing.
     */
    protected void onAlertDialogOkButtonClicked(AlertDialogFragmentOkButtonClickedEvent e) {
        // do nothing
    }

    @Override
    public void onStart() {
        super.onStart();
        baseLog("onStart ########### called");

        // Each listener is a separate object whose @Subscribe method delegates through
        // CommonBaseFragment.this, so subclass overrides of the hook receive the event. Every
        // onStart creates fresh objects, replacing the ones unregistered in the previous onStop.
        mNoNetworkDialogButtonsClickedListener = new Object() {
            // MAIN_THREAD delivery lets the hooks touch views whatever thread posted the event.
            @Subscribe(thread = EventThread.MAIN_THREAD)
            public void onNoNetworkDialogButtonsClicked(final NoNetworkDialogButtonsClickedEvent e) {
                dLog(BASE_TAG, "onNoNetworkDialogButtonsClicked with e = " + e);
                CommonBaseFragment.this.onNoNetworkDialogButtonsClicked(e);
            }
        };
        // RxBus delivers a posted event to every registered subscriber of its type, so all started
        // fragments of this class receive it. The events built by the shown dialogs carry a dialog
        // id for telling them apart.
        RxBus.get().register(mNoNetworkDialogButtonsClickedListener);

        mConfirmationDialogPositiveButtonClickedListener = new Object() {
            @Subscribe(thread = EventThread.MAIN_THREAD)
            public void onConfirmationPositiveButtonClicked(final ConfirmationDialogEvent e) {
                dLog(BASE_TAG, "onConfirmationPositiveButtonClicked " + e);
                CommonBaseFragment.this.onConfirmationPositiveButtonClicked(e);
            }
        };
        RxBus.get().register(mConfirmationDialogPositiveButtonClickedListener);

        mAlertDialogOkButtonClickedListener = new Object() {
            @Subscribe(thread = EventThread.MAIN_THREAD)
            public void onAlertDialogOkButtonClicked(final AlertDialogFragmentOkButtonClickedEvent e) {
                dLog(BASE_TAG, "onAlertDialogOkButtonClicked with e = " + e);
                CommonBaseFragment.this.onAlertDialogOkButtonClicked(e);
            }
        };
        RxBus.get().register(mAlertDialogOkButtonClickedListener);

        mServerErrorDialogButtonsClickedListener = new Object() {
            @Subscribe(thread = EventThread.MAIN_THREAD)
            public void onServerErrorDialogOkButtonClicked(final ServerErrorDialogButtonClickedEvent e) {
                dLog(BASE_TAG, "onServerErrorDialogOkButtonClicked with e = " + e);
                CommonBaseFragment.this.onServerErrorDialogOkButtonClicked(e);
            }
        };
        RxBus.get().register(mServerErrorDialogButtonsClickedListener);
    }

    /**
     * A disposed CompositeDisposable cannot be reused, so a view recreated after onDestroyView
     * needs the new instance made here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // a fresh composite Disposable for every view; it is disposed in onDestroyView
        compositeDisposable = new CompositeDisposable();

        super.onViewCreated(view, savedInstanceState);
        baseLog("onViewCreated ##### called");
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        baseLog("onViewStateRestored # called");
    }

    @Override
    public void onResume() {
        super.onResume();
        baseLog("onResume ########## called");
    }

    @Override
    public void onPause() {
        baseLog("onPause ########### called");
        super.onPause();
    }

    @Override
    public void onStop() {
        baseLog("onStop ############ called");

        // All four are unregistered before super.onStop, so no dialog events reach a stopped
        // fragment. The null checks skip any listener that was never created.
        if (mNoNetworkDialogButtonsClickedListener != null) {
            RxBus.get().unregister(mNoNetworkDialogButtonsClickedListener);
        }

        if (mConfirmationDialogPositiveButtonClickedListener != null) {
            RxBus.get().unregister(mConfirmationDialogPositiveButtonClickedListener);
        }

        if (mAlertDialogOkButtonClickedListener != null) {
            RxBus.get().unregister(mAlertDialogOkButtonClickedListener);
        }

        if (mServerErrorDialogButtonsClickedListener != null) {
            RxBus.get().unregister(mServerErrorDialogButtonsClickedListener);
        }

        super.onStop();
    }

    @Override
    public void onDestroyView() {
        baseLog("onDestroyView ##### called");

        // common place to safely dispose all the subscriptions added
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            // Disposing cancels every subscription added through getCompositeDisposable for this
            // view; the field keeps the disposed container until the next onViewCreated.
            compositeDisposable.dispose();
        }

        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        baseLog("onDestroy ######### called");
        super.onDestroy();
    }

    /**
     * @return boolean indicating whether network connectivity is available
     * */
    @Override
    public boolean isNetworkAvailable() {
        boolean networkAvailable = getBaseActivity().isNetworkAvailable();
        baseLog("isNetworkAvailableWithToast() ? " + networkAvailable);
        return networkAvailable;
    }

    /**
     * checks network connectivity through the activity, which is given the error string to show in a toast
     *
     * @param errorString The error string to be displayed in toast
     * @return boolean indicating whether network connectivity is available
     * */
    @Override
    public boolean isNetworkAvailableWithToast(String errorString) {
        baseLog("isNetworkAvailableWithToast() if not the show this error = " + errorString);
        // Whether a toast appears is decided by the activity; this method only logs and passes the
        // result through.
        boolean networkAvailableWithToast = getBaseActivity().isNetworkAvailableWithToast(errorString);
        baseLog("isNetworkAvailableWithToast ? " + networkAvailableWithToast);
        return networkAvailableWithToast;
    }

    @Override
    public boolean isNetworkAvailableWithToast(@StringRes int errorResId) {
        baseLog("isNetworkAvailableWithToast ? if not the show this errorResId = " + errorResId);

        boolean networkAvailableWithToast = getBaseActivity().isNetworkAvailableWithToast(errorResId);
        baseLog("isNetworkAvailableWithToast() ? " + networkAvailableWithToast);
        return networkAvailableWithToast;
    }

    @Override
    public boolean isNetworkAvailableWithDialog(int dialogId, String errorMessage, boolean showRetry) {
        baseLog("isNetworkAvailableWithDialog() with dialogId=" + dialogId + "errorMessage=" + errorMessage + ",showRetry=" + showRetry);
        // If the activity shows a NoNetworkDialogFragment for this call, its retry click is posted
        // on RxBus with this dialogId and reaches onNoNetworkDialogButtonsClicked through the
        // listener registered in onStart.
        boolean networkAvailableWithDialog = getBaseActivity().isNetworkAvailableWithDialog(dialogId, errorMessage, showRetry);
        baseLog("isNetworkAvailableWithToast() ? " + networkAvailableWithDialog);
        return networkAvailableWithDialog;
    }

    @Deprecated
    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int dialogId, String confirmationMessage, Parcelable payload) {
        baseLog("entering showConfirmationDialog with dialogId=" + dialogId + ",confirmationMessage=" + confirmationMessage + ",payload=" + payload);
        // When the activity builds the dialog with ConfirmationDialogFragment.newInstance, the
        // payload rides in its arguments and returns in the ConfirmationDialogEvent delivered to
        // onConfirmationPositiveButtonClicked.
        return getBaseActivity().showConfirmationDialog(dialogId, confirmationMessage, payload);
    }

    @Override
    public ConfirmationDialogFragment showConfirmationDialog(int dialogId, String confirmationMessage) {
        baseLog("entering showConfirmationDialog with dialogId=" + dialogId + ",confirmationMessage=" + confirmationMessage);
        return getBaseActivity().showConfirmationDialog(dialogId, confirmationMessage);
    }

    @Override
    public void showServerErrorDialog(final int[] apiIds, String message, boolean showRetry) {
        getBaseActivity().showServerErrorDialog(apiIds, message, showRetry);
    }

    @Override
    public void showServerErrorDialog(int[] apiIds, String positiveButtonText, boolean showRetry, boolean showNonRetry, String nonRetryButtonText) {
        getBaseActivity().showServerErrorDialog(apiIds, positiveButtonText, showRetry, showNonRetry, nonRetryButtonText);
    }

    @Override
    public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
        baseLog("entering isErrorModelHandledByBaseScreen with errorModel=" + errorModel);
        // Returns the activity's verdict unchanged; on false the caller still has the error to
        // deal with.
        final boolean errorModelHandledByBaseScreen = getBaseActivity().isErrorModelHandledByBaseScreen(errorModel);
        baseLog("exiting isErrorModelHandledByBaseScreen; returning " + errorModelHandledByBaseScreen);

        return errorModelHandledByBaseScreen;
    }

    @Override
    public String getStringFromResId(int stringResId) {
        // Fragment.getString needs an attached context and throws IllegalStateException otherwise.
        return getString(stringResId);
    }
}
