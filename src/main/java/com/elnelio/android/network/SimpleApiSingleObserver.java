/*
 * Connects a one-shot RxJava Single to the app's callbacks. On success it disposes itself,
 * notifies the IResponseListener and then the onNext callback, and clears its references. On error
 * it logs and disposes. It then runs RxErrorProcessor.process on the computation scheduler to turn
 * the throwable into an ErrorModel. That model goes, on the Android main thread, to the listener's
 * onError and then to the error callback. If processing itself fails, an empty ErrorModel is
 * delivered instead.
 */
package com.elnelio.android.network;

import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.models.BaseObjectErrorResponseModel;
import basic.framework.models.ErrorModel;
import basic.framework.network.ObserverOnErrorFunctionalInterface;
import basic.framework.network.ObserverOnNextFunctionalInterface;
import basic.framework.network.RxErrorProcessor;

import com.elnelio.android.network.listener.IResponseListener;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

/**
 * Manages 'onSuccess' & 'onError' of DisposableSingleObserver
 *
 * @param <T>
 */
public class SimpleApiSingleObserver<T> extends DisposableSingleObserver<T> {

    // Instrumentation Tags & IDs Start:
    private final String TAG = SimpleApiSingleObserver.class.getCanonicalName();

    // Instrumentation Tags & IDs End.
    private ObserverOnErrorFunctionalInterface onErrorFunctionalInterface;
    private ObserverOnNextFunctionalInterface<T> observerOnNextFunctionalInterface;
    private IResponseListener mResponseListener;
    /**
     * This flag and errorResponseModel are passed to RxErrorProcessor.process to control whether
     * and how the error body is parsed.
     */
    private boolean parseErrorBody;
    /**
     * dLog and both error paths call the logger without a null check, so it must be non-null.
     */
    private AppLogger logger;
    private int[] apiIds;
    private Class<? extends BaseObjectErrorResponseModel> errorResponseModel;

    /**
     * No argument is checked. The listener and the callbacks must be non-null for whichever path
     * runs.
     */
    public SimpleApiSingleObserver(boolean parseErrorBody
            , Class<? extends BaseObjectErrorResponseModel> errorResponseModel,
                                   ObserverOnNextFunctionalInterface<T> functionalInterface,
                                   ObserverOnErrorFunctionalInterface onErrorFunctionalInterface,
                                   IResponseListener responseListener, AppLogger logger, int[] apiIds) {
        this.parseErrorBody = parseErrorBody;
        this.observerOnNextFunctionalInterface = functionalInterface;
        this.onErrorFunctionalInterface = onErrorFunctionalInterface;
        this.mResponseListener = responseListener;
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
        if (!isDisposed()) {
            dispose();

        }
        // The listener is notified before the data callback, and both run on whichever thread
        // delivered the result.
        mResponseListener.onSuccess(t);
        observerOnNextFunctionalInterface.onNext(t);

        // Set all references to null
        onErrorFunctionalInterface = null;
        // Clearing the fields releases the callbacks, and anything they hold, once the single
        // result has been delivered.
        observerOnNextFunctionalInterface = null;
        mResponseListener = null;

        dLog("exiting onSuccess");
    }

    @Override
    public void onError(Throwable e) {
        dLog("entering onError with, e = " + e);

        // TODO: get all information needed & print it.
        logger.log(LogLevel.ERROR, TAG, e.getMessage());
        // Disposing releases the upstream before error processing starts on another scheduler.
        if (!isDisposed()) {
            dispose();
        }

        /**
         * If onSuccess() of API is called from GUI thread,
         *
         * i.e., Observable.subscribeOn(AndroidSchedulers.mainThread())
         *
         * onErrorFunctionalInterface of the API must be called from GUI thread.
         *
         * Processing response is most likely to happen on Computation thread, hence we're making
         * sure that onErrorFunctionalInterface of the API is called from GUI thread.
         */

        Observable.just(e)
                .observeOn(Schedulers.computation())
                .map(item -> RxErrorProcessor.process(item, parseErrorBody, errorResponseModel))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ErrorModel>() {

                    // d1 is kept from onSubscribe so the inner subscription can be disposed on its
                    // error or completion paths.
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

                        // The fields are read at delivery time, not when the chain was built. They
                        // are still set here because this runs before onComplete clears them.
                        mResponseListener.onError();
                        onErrorFunctionalInterface.onError(errorModel);

                        dLog("exiting onNext");
                    }

                    @Override
                    public void onError(Throwable e) {

                        dLog("entering onError with, e1 = " + e);
                        // TODO: get all information needed & print it.
                        logger.log(LogLevel.ERROR, TAG, e.getMessage());

                        // d1 is only null if the error came before onSubscribe, hence the check.
                        if (d1 != null && !d1.isDisposed()) {
                            d1.dispose();
                        }

                        // If RxErrorProcessor fails, callers still get exactly one error callback,
                        // with an ErrorModel that has no fields set.
                        ErrorModel errorModel = ErrorModel.Builder.anErrorModel()
                                .build();

                        mResponseListener.onError();
                        onErrorFunctionalInterface.onError(errorModel);

                        // Set all references to null
                        onErrorFunctionalInterface = null;
                        // In this path the error callback has already run, so clearing here only
                        // frees references.
                        observerOnNextFunctionalInterface = null;
                        mResponseListener = null;

                        dLog("exiting onError");
                    }

                    @Override
                    public void onComplete() {

                        dLog("entering onComplete");
                        // Observable.just emits one item and then completes, so this runs right
                        // after onNext and clears the references onNext left in place.
                        if (d1 != null && !d1.isDisposed()) {
                            d1.dispose();
                        }

                        // Set all references to null
                        onErrorFunctionalInterface = null;
                        observerOnNextFunctionalInterface = null;
                        mResponseListener = null;

                        dLog("exiting onComplete");
                    }
                });
    }
}
