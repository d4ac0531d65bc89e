/*
 * Handles a single result or error from an RxJava Single and reports it to a view and to
 * callbacks. Unlike SimpleApiObserver, it does not add itself to any container in the constructor,
 * and it disposes itself as soon as either result arrives. On success, the view's onSuccess runs
 * only while the view is running, but the value callback always runs. Errors are converted to an
 * ErrorModel off the main thread, and the error callback always receives it, while the view's
 * onError is called only while the view is running.
 */
package basic.framework.network;

import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.models.BaseObjectErrorResponseModel;
import basic.framework.models.ErrorModel;
import basic.framework.ui.IView;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class SimpleApiSingleObserver<T> extends DisposableSingleObserver<T> {
    private ObserverOnNextFunctionalInterface<T> observerOnNextFunctionalInterface;
    private ObserverOnErrorFunctionalInterface onErrorFunctionalInterface;
    private IView iView;
    private final String TAG = SimpleApiSingleObserver.class.getCanonicalName();
    private AppLogger logger;
    private int apiIds[];
    private boolean parseErrorBody;
    private Class<? extends BaseObjectErrorResponseModel> errorResponseModel;

    public SimpleApiSingleObserver(boolean parseErrorBody,
                                   Class<? extends BaseObjectErrorResponseModel> errorResponseModel,
                                   ObserverOnNextFunctionalInterface<T> observerOnNextFunctionalInterface,
                                   ObserverOnErrorFunctionalInterface onErrorFunctionalInterface,
                                   IView iView,
                                   AppLogger logger,
                                   int apiIds[]) {
        this.parseErrorBody = parseErrorBody;
        this.observerOnNextFunctionalInterface = observerOnNextFunctionalInterface;
        this.onErrorFunctionalInterface = onErrorFunctionalInterface;
        this.iView = iView;
        this.logger = logger;
        this.apiIds = apiIds;
        this.errorResponseModel = errorResponseModel;
    }

    private void dLog(String message) {
        logger.log(LogLevel.DEBUG, TAG, message);
    }

    @Override
    public void onSuccess(T t) {
        dLog("entering onSuccess with, t = " + t);
        // A result ends this Single, so the observer disposes itself at once; the guard avoids
        // disposing twice.
        if (!isDisposed()) {
            dispose();
        }
        if (iView == null || !iView.isActivityRunning()) {
            dLog("(iView != null && iView.isActivityRunning()) is false");
        } else {
            dLog("(iView != null && iView.isActivityRunning()) is true");
            iView.onSuccess();
        }
        // Runs whatever the view's state is, so the callback must cope with a stopped or cleared
        // view. It must be non-null; it is set to null right after this call.
        observerOnNextFunctionalInterface.onNext(t);
        onErrorFunctionalInterface = null;
        observerOnNextFunctionalInterface = null;
        iView = null;
        dLog("exiting onSuccess");
    }

    @Override
    public void onError(Throwable e) {
        dLog("entering onError with, e = " + e);
        logger.log(LogLevel.ERROR, TAG, e.getMessage());
        if (!isDisposed()) {
            // Disposes before error processing starts, so the observer is already disposed when
            // the callbacks run.
            dispose();
        }
        // Same pipeline as in SimpleApiObserver: the map runs on the computation scheduler and
        // results are delivered on the main thread, with d1 tracking the inner subscription.
        Observable.just(e)
                .observeOn(Schedulers.computation())
                .map(e1 -> RxErrorProcessor.process(e1, parseErrorBody, errorResponseModel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorModel>() {
                    private Disposable d1;

                    @Override
                    public void onSubscribe(Disposable d) {
                        dLog("entering onSubscribe with, d = " + d);
                        d1 = d;
                        dLog("exiting onSubscribe");
                    }

                    @Override
                    public void onNext(ErrorModel errorModel) {
                        dLog("entering onNext with, errorModel = " + errorModel);
                        if (iView == null || !iView.isActivityRunning()) {
                            dLog("(iView != null && iView.isActivityRunning()) is false");
                        } else {
                            dLog("(iView != null && iView.isActivityRunning()) is true");
                            iView.onError(errorModel);
                        }
                        // Called even when the view is not running; only the view's own onError is
                        // gated.
                        onErrorFunctionalInterface.onError(errorModel);
                        dLog("exiting onNext");
                    }

                    @Override
                    public void onError(Throwable e1) {
                        dLog("entering onError with, e1 = " + e1);
                        logger.log(LogLevel.ERROR, TAG, e1.getMessage());
                        if (d1 != null && !d1.isDisposed()) {
                            d1.dispose();
                        }
                        // Fallback when error processing fails: a default ErrorModel goes to the
                        // view (only while it is running) and always to the error callback.
                        ErrorModel errorModel = ErrorModel
                                .Builder
                                .anErrorModel()
                                .build();
                        if (iView == null || !iView.isActivityRunning()) {
                            dLog("(iView != null && iView.isActivityRunning()) is false");
                        } else {
                            dLog("(iView != null && iView.isActivityRunning()) is true");
                            iView.onError(errorModel);
                        }
                        onErrorFunctionalInterface.onError(errorModel);

                        // Clears references after the fallback is delivered; the error callback
                        // has already been used above, so nulling it here is safe.
                        onErrorFunctionalInterface = null;
                        observerOnNextFunctionalInterface = null;
                        iView = null;
                        dLog("exiting onError");
                    }

                    @Override
                    public void onComplete() {
                        dLog("entering onComplete");
                        // Completes after onNext for the one-item stream, so the references are
                        // cleared here after a processed error.
                        if (d1 != null && !d1.isDisposed()) {
                            d1.dispose();
                        }
                        onErrorFunctionalInterface = null;
                        observerOnNextFunctionalInterface = null;
                        iView = null;
                        dLog("exiting onComplete");
                    }
                });
    }
}
