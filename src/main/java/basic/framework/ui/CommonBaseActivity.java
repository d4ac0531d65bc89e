/*
 * Base activity that subclasses extend to get shared screen behaviour: logging helpers, toasts,
 * network checks, progress spinners, and alert, confirmation, server-error and no-network dialogs.
 * All dialogs, and the progress dialog, go through showAppCompatDialogFragment, which first
 * removes any fragment already showing under the same tag. onStart creates a fresh
 * CompositeDisposable, marks the activity active, clears any spinner, registers a connectivity
 * receiver and four RxBus subscribers. Those subscribers forward dialog button events on the main
 * thread to overridable hooks. onStop undoes each of these steps, so events and subscriptions only
 * live between onStart and onStop.
 */
package basic.framework.ui;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.legacy.app.ActionBarDrawerToggle;

import basic.framework.R;
import basic.framework.busevents.AlertDialogFragmentOkButtonClickedEvent;
import basic.framework.busevents.ConfirmationDialogEvent;
import basic.framework.busevents.NoNetworkDialogButtonsClickedEvent;
import basic.framework.busevents.ServerErrorDialogButtonClickedEvent;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.models.ErrorModel;
import basic.framework.receivers.NetworkConnectivityReceiver;

import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.thread.EventThread;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Date;

/**
 * Subclasses must supply the inline progress bar, the main content container, the model class, the
 * content-view setup and the toolbar.
 */
public abstract class CommonBaseActivity extends AppCompatActivity implements IView {
	protected final String LIFE_CYCLE_TAG = "activitylifecycle";
	protected final String IS_RUNNING_TAG = "isrunning";
	/**
	 * Set true in onStart and onResume and false in onStop; isActivityRunning combines it with
	 * isFinishing().
	 */
	protected boolean mActive;
	/**
	 * The anonymous subscriber objects are kept in fields so onStop can unregister the very
	 * instances that onStart registered with RxBus.
	 */
	private Object mAlertDialogOkButtonClickedListener;
	private Object mConfirmationDialogPositiveButtonClickedListener;
	private ActionBarDrawerToggle mDrawerToggle;
	/**
	 * Recreated on every onStart and disposed in onStop and onDestroy, so it is null before the
	 * first onStart; getCompositeDisposable hands it to callers.
	 */
	private CompositeDisposable compositeDisposable;
	protected AppLogger mLogger;
	protected boolean mIsPhone;
	/**
	 * isNetworkAvailable dereferences this, so it must be assigned before any network check;
	 * onDestroy sets it to null.
	 */
	protected ConnectivityManager mConnectivityManager;
	/**
	 * Created and registered in onStart and unregistered in onStop, so a new receiver instance
	 * exists for each start.
	 */
	private NetworkConnectivityReceiver mNetworkConnectivityReceiver;
	private AlertDialog mPd;
	private final String TAG = CommonBaseActivity.class.getCanonicalName();
	private boolean mIsRestarted = false;
	private Object mNoNetworkDialogButtonsClickedListener;

	private Object mServerErrorDialogButtonsClickedListener;

	private int mLayoutResId;

	/**
	 * Logs under the caller's tag; unlike the one-argument overload it calls mLogger directly, so
	 * mLogger must be set before this is used.
	 */
	public void dLog(String tag, String msg) {
		mLogger.log(LogLevel.DEBUG, tag, msg);
	}

	/**
	 * Logs under this class's canonical name and does nothing while mLogger is null.
	 */
	protected void dLog(final String MESSAGE) {
		if (mLogger != null) {
			mLogger.log(LogLevel.DEBUG, TAG, MESSAGE);
		}
	}

	protected void log(LogLevel l, final String MESSAGE) {
		if (mLogger != null) {
			mLogger.log(l, TAG, MESSAGE);
		}
	}

	public void setActionBarTitle(String title) {
		getSupportActionBar().setTitle(title);
	}

	public void setActionBarTitle(int titleResourceId) {
		String title = getString(titleResourceId);
		setActionBarTitle(title);
	}

	/**
	 * Integer division rounds down, e.g. a width of 1081 pixels gives 540.
	 */
	public int getScreenWidthBy2() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels / 2;
	}

	public int getScreenWidth() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.widthPixels;
	}

	public int getScreenHeight() {
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		return metrics.heightPixels;
	}

	/**
	 * Default hook reached through the RxBus subscriber registered in onStart; subclasses override
	 * it to react to the dialogId carried by the event.
	 */
	protected void onAlertDialogOkButtonClicked(AlertDialogFragmentOkButtonClickedEvent e) {
		if(e != null) {
			int dialogId = e.dialogId;
		}
	}

	/**
	 * Reached on the main thread through the RxBus subscriber registered in onStart, so it only
	 * fires between onStart and onStop.
	 */
	protected void onConfirmationPositiveButtonClicked(ConfirmationDialogEvent e) {
		//Subclasses would override
	}

	/**
	 * Always hides the title; only the logo follows the flag. Does nothing when the activity has
	 * no support action bar.
	 */
	protected void toggleActionBarLogo(boolean show) {
		ActionBar ab = getSupportActionBar();
		if (ab != null) {
			ab.setDisplayShowTitleEnabled(false);
			ab.setDisplayUseLogoEnabled(show);
		}
	}

	/**
	 * GONE rather than INVISIBLE, so a hidden view also gives up its layout space.
	 */
	public void showHideView(View v, boolean show) {
		if (show)
			v.setVisibility(View.VISIBLE);
		else
			v.setVisibility(View.GONE);
	}

	@Override
	@Deprecated
	public ConfirmationDialogFragment showConfirmationDialog(int dialogId, String message, Parcelable obj) {
		dLog("entering showConfirmationDialog" + dialogId + message);
		ConfirmationDialogFragment newFragment = ConfirmationDialogFragment.newInstance(dialogId, message, obj);

		boolean addToBackStack = true;
		boolean isCancellable = true;

		newFragment = (ConfirmationDialogFragment) showAppCompatDialogFragment(ConfirmationDialogFragment.TAG, isCancellable, newFragment, addToBackStack);

		return newFragment;
	}

	@Override
	public ConfirmationDialogFragment showConfirmationDialog(int dialogId, String msg) {
		dLog("entering showConfirmationDialog" + dialogId + msg);
		ConfirmationDialogFragment newFragment = ConfirmationDialogFragment.newInstance(dialogId, msg, null);

		boolean addToBackStack = true;
		boolean isCancellable = true;

		newFragment = (ConfirmationDialogFragment) showAppCompatDialogFragment(ConfirmationDialogFragment.TAG, isCancellable, newFragment, addToBackStack);

		return newFragment;
	}

	/**
	 * Null or "" clears the text and hides the view; any other string, including " ", is set and
	 * shown.
	 */
	public void setTextOnTextViewIfTextNotEmpty(TextView textView, String text) {
		if (text != null && text.isEmpty() == false) {
			textView.setText(text);
			textView.setVisibility(View.VISIBLE);
		} else {
			textView.setText(null);
			textView.setVisibility(View.GONE);
		}
	}

	@Override
	public AlertDialogFragment showAlertDialogFragment(int dialogId, String title, String message) {
		dLog("entering showAlertDialogFragment with dialogId=" + dialogId + ",title=" + title + ",message=" + message);

		AlertDialogFragment newFragment = AlertDialogFragment.newInstance(dialogId, title, message);

		boolean addToBackStack = true;
		boolean isCancellable = true;

		// The tag ends in the current time in milliseconds, so each alert gets its own tag and
		// earlier alerts are not removed; two alerts created in the same millisecond share a tag,
		// and the second replaces the first.
		newFragment = (AlertDialogFragment) showAppCompatDialogFragment(AlertDialogFragment.TAG + (new Date()).getTime(), isCancellable, newFragment, addToBackStack);

		return newFragment;
	}

	@Override
	public AlertDialogFragment showAlertDialogFragment(String title, String message) {
		dLog("entering showAlertDialogFragment with title=" + title + ",message=" + message);

		AlertDialogFragment newFragment = AlertDialogFragment.newInstance(title, message);

		boolean addToBackStack = true;
		boolean isCancellable = true;

		newFragment = (AlertDialogFragment) showAppCompatDialogFragment(AlertDialogFragment.TAG + (new Date()).getTime(), isCancellable, newFragment, addToBackStack);

		return newFragment;
	}

	@Override
	public void showServerErrorDialog(int[] errorCodes, String errorMsg, boolean showRetry) {
		showServerErrorDialog(errorCodes, errorMsg, showRetry, false, null);
	}

	@Override
	public void showServerErrorDialog(int[] errorCodes, String errorMsg, boolean showRetry, boolean isRetryMessageAddendumAdded, String retryMessageAddendum) {
		ServerErrorDialogFragment newFragment = ServerErrorDialogFragment.newInstance(errorCodes, errorMsg, showRetry, isRetryMessageAddendumAdded, retryMessageAddendum);
		boolean addToStack = false;
		showAppCompatDialogFragment(ServerErrorDialogFragment.TAG, false, newFragment, addToStack);
	}

	/**
	 * Returning null from either method makes the spinner methods fall back to a progress dialog
	 * fragment.
	 */
	public abstract ProgressBar getInlineProgressBar();
	public abstract ViewGroup getMainContentContainer();

	/*
	* The inline spinner is used when the activity provides both a progress bar and a
	* main content container; otherwise a progress dialog fragment is shown instead.
	* */
	protected boolean isInlineSpinnerUsed() {
		return getInlineProgressBar() != null && getMainContentContainer() != null;
	}

	@Override
	public void startSpinner(boolean cancellable) {
		dLog("entering startSpinner with isCancellable = " + cancellable);

		if(isInlineSpinnerUsed()) {
			getInlineProgressBar().setVisibility(View.VISIBLE);
			getMainContentContainer().setVisibility(View.GONE);
		} else {
			ProgressDialogFragment newFragment = new ProgressDialogFragment();

			boolean addToBackStack = false;

			showAppCompatDialogFragment(ProgressDialogFragment.TAG, cancellable, newFragment, addToBackStack);
		}
	}

	@Override
	public AppCompatDialogFragment showAppCompatDialogFragment(String tag, boolean iscancellable, AppCompatDialogFragment newFragment, boolean addToBackStack) {
		dLog("entering showAlertDialogFragment with tag=" + tag + ",isCancellable=" + iscancellable + ",newFragment=" + newFragment + ",addToBackStack=" + addToBackStack);
		FragmentManager fm = getSupportFragmentManager();
		FragmentTransaction ft = fm.beginTransaction();
		Fragment prev = getSupportFragmentManager().findFragmentByTag(tag);

		if (prev != null) {
			// DialogFragment.show() will take care of adding the fragment
			// in a transaction. We also want to remove any currently showing
			// dialog, so make our own transaction and take care of that here.
			ft.remove(prev);
		}

		// Create and show the dialog.
		if (addToBackStack) {
			ft.addToBackStack(null);
		}

		newFragment.setCancelable(iscancellable);
		newFragment.show(ft, tag);
		return newFragment;
	}

	@Override
	public void stopSpinner() {
		dLog("entering stopSpinner");
		if(isInlineSpinnerUsed()) {
			getInlineProgressBar().setVisibility(View.GONE);
			getMainContentContainer().setVisibility(View.VISIBLE);
		} else {
			FragmentManager fm = getSupportFragmentManager();
			FragmentTransaction ft = fm.beginTransaction();
			Fragment prev = getSupportFragmentManager().findFragmentByTag(ProgressDialogFragment.TAG);
			if (prev != null) {
				// Remove the progress dialog if it is currently showing.
				ft.remove(prev);
			}
			ft.commit();
		}
	}

	@Override
	public CompositeDisposable getCompositeDisposable() {
		return compositeDisposable;
	}

	@Override
	protected void onDestroy() {
		// The isDisposed check means a container already disposed in onStop is not disposed again.
		mLogger.log(LogLevel.DEBUG, LIFE_CYCLE_TAG, toString() + " onDestroy");

		if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
			compositeDisposable.dispose();
		}

		mConnectivityManager = null;

		super.onDestroy();
	}

	@Override
	public void onError(ErrorModel errorModel) {
		dLog("entering onError with errorModel=" + errorModel);
		int errorCode = errorModel.errorCode;
		switch (errorCode) {
			case ErrorModel.ERROR_NOT_CONNECTED_TO_INTERNET:
				toastShort(R.string.network_not_available);
				break;
			case ErrorModel.ERROR_IN_JSON_PARSING:
				showAlertDialogFragment(null, getString(R.string.error_json_parsing));
				break;
		}
	}

	@Override
	public void onSuccess() {
		dLog("entering onSuccess");
	}

	@Override
	protected void onStart() {
		mLogger.log(LogLevel.DEBUG, LIFE_CYCLE_TAG, toString() + " onStart");
		super.onStart();
		// A disposed CompositeDisposable disposes anything added to it afterwards, so the one
		// disposed in onStop must be replaced before subclasses add new subscriptions.
		compositeDisposable = new CompositeDisposable();

		dLog(IS_RUNNING_TAG, "onStart - setting mActive to true - " + this);
		mActive = true;

		// Makes each start begin with the content visible and no progress dialog, whatever state
		// the previous run left behind.
		stopSpinner();

		// The receiver only logs each change; screens check the network on demand through
		// isNetworkAvailable.
		mNetworkConnectivityReceiver = new NetworkConnectivityReceiver() {
			@Override
			public void onNetworkChanged(boolean isNetworkAvailable, NetworkInfo.DetailedState detailedState, int type) {
				dLog("network state changed isNetworkAvailable=" + isNetworkAvailable + ",detailedState=" + detailedState + ",networkType=" + type);
			}
		};

		// Listens for the connectivity-change broadcast while the activity is started; onStop
		// unregisters it.
		IntentFilter intentFilter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(mNetworkConnectivityReceiver, intentFilter);

		// Each wrapper object carries an @Subscribe method that RxBus calls on the main thread and
		// forwards to the activity's own overridable method of the same purpose.
		mNoNetworkDialogButtonsClickedListener = new Object() {
			@Subscribe(thread = EventThread.MAIN_THREAD)
			public void onNoNetworkDialogButtonsClicked(NoNetworkDialogButtonsClickedEvent e) {
				dLog(TAG, "onNoNetworkDialogButtonsClicked with e = " + e);
				CommonBaseActivity.this.onNoNetworkDialogButtonsClicked(e);
			}
		};
		RxBus.get().register(mNoNetworkDialogButtonsClickedListener);

		mConfirmationDialogPositiveButtonClickedListener = new Object() {
			@Subscribe(thread = EventThread.MAIN_THREAD)
			public void onConfirmationPositiveButtonClicked(ConfirmationDialogEvent e) {
				dLog(TAG, "onConfirmationPositiveButtonClicked " + e);
				CommonBaseActivity.this.onConfirmationPositiveButtonClicked(e);
			}
		};
		RxBus.get().register(mConfirmationDialogPositiveButtonClickedListener);

		mAlertDialogOkButtonClickedListener = new Object() {
			@Subscribe(thread = EventThread.MAIN_THREAD)
			public void onAlertDialogOkButtonClicked(AlertDialogFragmentOkButtonClickedEvent e) {
				dLog(TAG, "onAlertDialogOkButtonClicked with e = " + e);
				CommonBaseActivity.this.onAlertDialogOkButtonClicked(e);
			}
		};
		RxBus.get().register(mAlertDialogOkButtonClickedListener);

		mServerErrorDialogButtonsClickedListener = new Object() {
			@Subscribe(thread = EventThread.MAIN_THREAD)
			public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent e) {
				dLog(TAG, "onServerErrorDialogOkButtonClicked with e = " + e);
				CommonBaseActivity.this.onServerErrorDialogOkButtonClicked(e);
			}
		};
		RxBus.get().register(mServerErrorDialogButtonsClickedListener);
	}

	@Override
	public void onServerErrorDialogOkButtonClicked(ServerErrorDialogButtonClickedEvent e) {
		//do nothing by default
	}

	/**
	 * Default no-op hook for buttons on the dialog shown by isNetworkAvailableWithDialog.
	 */
	protected void onNoNetworkDialogButtonsClicked(NoNetworkDialogButtonsClickedEvent e) {
		//default implementation will do nothing
	}

	@Override
	protected void onStop() {
		mLogger.log(LogLevel.DEBUG, LIFE_CYCLE_TAG, toString() + " onStop");

		dLog(IS_RUNNING_TAG, "onStop - setting mActive to false - " + this);

		if(mNoNetworkDialogButtonsClickedListener != null) {
			RxBus.get().unregister(mNoNetworkDialogButtonsClickedListener);
		}

		if(mConfirmationDialogPositiveButtonClickedListener != null) {
			RxBus.get().unregister(mConfirmationDialogPositiveButtonClickedListener);
		}

		if(mAlertDialogOkButtonClickedListener != null) {
			RxBus.get().unregister(mAlertDialogOkButtonClickedListener);
		}

		if(mServerErrorDialogButtonsClickedListener != null) {
			RxBus.get().unregister(mServerErrorDialogButtonsClickedListener);
		}

		if(compositeDisposable != null && !compositeDisposable.isDisposed()) {
			compositeDisposable.dispose();
		}
		mActive = false;

		unregisterReceiver(mNetworkConnectivityReceiver);
		super.onStop();
	}

	@Override
	protected void onRestart() {
		mLogger.log(LogLevel.DEBUG, LIFE_CYCLE_TAG, toString() + " onRestart");
		// onRestart runs before onStart when a stopped activity comes back, so the flag is already
		// set by the time onStart runs.
		mIsRestarted = true;
		super.onRestart();
	}

	@Override
	protected void onResume() {
		mLogger.log(LogLevel.DEBUG, LIFE_CYCLE_TAG, toString() + " onResume");
		dLog(IS_RUNNING_TAG, "onResume - setting mActive to true - " + this);
		mActive = true;

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		mLogger.log(LogLevel.DEBUG, "displaymetricstag", "w=" + metrics.widthPixels + " " + this.toString());
		mLogger.log(LogLevel.DEBUG, "displaymetricstag", "h=" + metrics.heightPixels + " " + this.toString());
		super.onResume();
	}

	@Override
	protected void onPause() {
		mLogger.log(LogLevel.DEBUG, LIFE_CYCLE_TAG, toString() + " onPause");
		super.onPause();
	}

	@Override
	public boolean isActivityRunning() {
		dLog("entering isActivityRunning");
		dLog(IS_RUNNING_TAG, "mActive=" + mActive + " " + this);
		dLog("mActive=" + mActive);
		dLog("!isFinishing()=" + !isFinishing());
		boolean isActivityRunning = mActive && !isFinishing();
		dLog("isActivityRunning ? " + isActivityRunning);
		return isActivityRunning;
	}

	@Override
	public void toastShort(String errorMessage) {
		dLog("toastShort - " + errorMessage);
		Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public void toastLong(String errorMessage) {
		dLog("toastLong - " + errorMessage);
		Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void toastLong(int errorResId) {
		dLog("toastLong - " + errorResId);
		Toast.makeText(getApplicationContext(), errorResId, Toast.LENGTH_LONG)
				.show();
	}

	@Override
	public void toastShort(int stringResId) {
		dLog("toastShort - " + stringResId);
		Toast.makeText(getApplicationContext(), stringResId, Toast.LENGTH_SHORT)
				.show();
	}

	@Override
	public boolean isNetworkAvailable() {
		NetworkInfo activeNetwork = mConnectivityManager.getActiveNetworkInfo();
		boolean isNetworkAvailable = activeNetwork != null && activeNetwork.isConnected();
		dLog("isNetworkAvailableWithToast() ? " + isNetworkAvailable);
		return isNetworkAvailable;
	}

	/**
	 * @param errorMessage - if empty, the default message is shown
	 * @return true if a network connection is available, else false
	 */
	@Override
	public boolean isNetworkAvailableWithToast(String errorMessage) {
		// The toast is shown only when there is no connection; a null or "" message falls back to
		// the network_not_available resource.
		dLog("isNetworkAvailableWithToast() if not the show this error = " + errorMessage);
		boolean isNetworkAvailable = isNetworkAvailable();
		if (!isNetworkAvailable) {
			if(!TextUtils.isEmpty(errorMessage)) {
				toastShort(errorMessage);
			} else {
				toastShort(R.string.network_not_available);
			}
		}
		dLog("isNetworkAvailableWithToast ? " + isNetworkAvailable);
		return isNetworkAvailable;
	}

	@Override
	public boolean isNetworkAvailableWithDialog(int dialogId, String errorMessage, boolean showRetry) {
		dLog("isNetworkAvailableWithDialog() with dialogId=" + dialogId + "errorMessage=" + errorMessage + ",showRetry=" + showRetry);
		boolean isNetworkAvailable = isNetworkAvailable();
		if (!isNetworkAvailable) {
			NoNetworkDialogFragment newFragment = NoNetworkDialogFragment.newInstance(dialogId, errorMessage, showRetry);
			boolean addToStack = false;
			showAppCompatDialogFragment(NoNetworkDialogFragment.TAG, false, newFragment, addToStack);
		}
		dLog("isNetworkAvailableWithToast ? " + isNetworkAvailable);
		return isNetworkAvailable;
	}

	@Override
	public boolean isNetworkAvailableWithToast(int errorResId) {
		// -1 selects the default message; any other value is used as a string resource id.
		dLog("isNetworkAvailableWithToast ? if not the show this errorResId = " + errorResId);
		boolean isNetworkAvailable = isNetworkAvailable();
		if (!isNetworkAvailable) {
			if(errorResId == -1) {
				toastShort(R.string.network_not_available);
			} else {
				toastShort(errorResId);
			}
		}
		dLog("isNetworkAvailableWithToast ? " + isNetworkAvailable);
		return isNetworkAvailable;
	}

	@Override
	public boolean isErrorModelHandledByBaseScreen(ErrorModel errorModel) {
		dLog("entering isErrorModelHandledByBaseScreen with errorModel=" + errorModel);
		boolean isHandledByBaseScreen = false;
		switch (errorModel.errorCode) {
			case ErrorModel.ERROR_NOT_CONNECTED_TO_INTERNET:
			case ErrorModel.ERROR_IN_JSON_PARSING:
				isHandledByBaseScreen = true;
				break;
			default:
				isHandledByBaseScreen = false;
		}
		dLog("exiting isErrorModelHandledByBaseScreen; returning " + isHandledByBaseScreen);
		return isHandledByBaseScreen;
	}

	@Override
	public String getStringFromResId(int resId) {
		return getString(resId);
	}

	/**
	 * @return
	 * the activity model class used by this activity.
	 */
	protected abstract Class<?> getActivityModelClass();

	protected abstract void setContentViewAndPerformDataBinding();

	protected abstract Toolbar getToolBar();
}
