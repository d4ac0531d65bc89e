/*
 * Forwards each value from an RxJava stream to a callback, but only while the view reports that
 * its activity is running. Errors are turned into an ErrorModel on the computation scheduler and
 * delivered back on the Android main thread. The constructor adds the observer to the view's
 * disposable container, so disposing that container ends the subscription. Terminal events clear
 * the view and callback references, and every handler null-checks the view because of this.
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
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

public class SimpleApiObserver<T> extends DisposableObserver<T> {

    /**
     * Used as the tag for every debug and error log line written by this observer and its inner
     * error observer.
     */
    private final String TAG = SimpleApiObserver.class.getCanonicalName();
    private IView iView;
    private ObserverOnNextFunctionalInterface<T> observerOnNextFunctionalInterface;
    private ObserverOnErrorFunctionalInterface onErrorFunctionalInterface;
    private AppLogger logger;
    /**
     * Only passed, together with errorResponseModel, to RxErrorProcessor.process; no other code
     * here reads it.
     */
    private boolean parseErrorBody;
    private final Class<? extends BaseObjectErrorResponseModel> errorResponseModel;

    public SimpleApiObserver(boolean parseErrorBody,
                             Class<? extends BaseObjectErrorResponseModel> errorResponseModel,
                             ObserverOnNextFunctionalInterface<T> observerOnNextFunctionalInterface,
                             ObserverOnErrorFunctionalInterface onErrorFunctionalInterface,
                             IView iView,
                             AppLogger logger) {
        this.parseErrorBody = parseErrorBody;
        this.observerOnNextFunctionalInterface = observerOnNextFunctionalInterface;
        this.onErrorFunctionalInterface = onErrorFunctionalInterface;
        this.iView = iView;
        this.logger = logger;
        this.errorResponseModel = errorResponseModel;

        // The view must be non-null here, since it is dereferenced before any null check. An
        // already-disposed container is only logged, and the observer is still added to it below.
        if (iView.getCompositeDisposable().isDisposed()) {
            logger.log(LogLevel.ERROR, TAG, "disposable is already disposed,iView=" + iView);
        }
        // Ties this subscription's lifetime to the view's container rather than to a reference
        // kept by the caller.
        this.iView.getCompositeDisposable().add(this);
    }

    private void dLog(String s) {
        logger.log(LogLevel.DEBUG, TAG, s);
    }

    @Override
    public void onNext(T t) {
        dLog("entering onNext with, t = " + t);
        // Values that arrive while the view is null or stopped are dropped, not queued, so the
        // callback never sees them.
        if (iView == null || !iView.isActivityRunning()) {
            dLog("(iView != null && iView.isActivityRunning()) is false");
        } else {
            dLog("(iView != null && iView.isActivityRunning()) is true");
            observerOnNextFunctionalInterface.onNext(t);
        }
        dLog("exiting onNext");
    }

    @Override
    public void onError(Throwable e) {
        dLog("entering onError with, e = " + e);
        // getMessage() may return null, so this line can log "null".
        logger.log(LogLevel.ERROR, TAG, e.getMessage());

        // Wraps the error in a one-item stream: the map runs on the computation scheduler and the
        // result is observed on the main thread. This inner subscription is not added to the
        // view's container; only d1 tracks it.
        Observable.just(e)
                .observeOn(Schedulers.computation())
                .map(e1 -> RxErrorProcessor.process(e1, parseErrorBody, errorResponseModel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorModel>() {
                    // Holds the inner subscription so that its own terminal handlers can dispose
                    // it.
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
                            // The view is told first and then the error callback, and both only
                            // while the view is running.
                            iView.onError(errorModel);
                            onErrorFunctionalInterface.onError(errorModel);
                        }
                        dLog("exiting onNext");
                    }

                    @Override
                    public void onError(Throwable e1) {
                        dLog("entering onError with, e1 = " + e1);
                        logger.log(LogLevel.ERROR, TAG, e1.getMessage());
                        if (d1 != null && !d1.isDisposed()) {
                            d1.dispose();
                        }
                        if (iView == null || !iView.isActivityRunning()) {
                            dLog("(iView != null && iView.isActivityRunning()) is false");
                        } else {
                            dLog("(iView != null && iView.isActivityRunning()) is true");
                            // If error processing itself fails, a default ErrorModel from the
                            // builder goes only to the callback; the view's onError is not called
                            // on this path.
                            ErrorModel errorModel = ErrorModel
                                    .Builder
                                    .anErrorModel()
                                    .build();
                            onErrorFunctionalInterface.onError(errorModel);
                        }

                        // Drops references so that the view and callbacks are not held after the
                        // error has been handled.
                        onErrorFunctionalInterface = null;
                        observerOnNextFunctionalInterface = null;
                        iView = null;
                        dLog("exiting onError");
                    }

                    @Override
                    public void onComplete() {
                        dLog("entering onComplete");

                        // After onNext, Observable.just completes, so this is the usual place
                        // where the references are cleared after a processed error.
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

    @Override
    public void onComplete() {
        dLog("entering onComplete");
        // Clears references when the source stream ends normally; onNext's null check on iView
        // then drops anything that arrives later.
        onErrorFunctionalInterface = null;
        observerOnNextFunctionalInterface = null;
        iView = null;
        dLog("exiting onComplete");
    }
}
