/*
 * Extends the framework's SimpleApiSingleObserver, not the same-named class in this package, and
 * can swap a failed call for a canned response. When mocking is enabled, any error is replaced by
 * mockJsonResponse parsed with Gson into mockClassOfT and passed to the success callback. The
 * superclass's error handling does not run in that case. When mocking is disabled, every error
 * goes to the superclass unchanged.
 */
package com.elnelio.android.network;

import basic.framework.logging.AppLogger;
import basic.framework.models.BaseObjectErrorResponseModel;
import basic.framework.network.ObserverOnErrorFunctionalInterface;
import basic.framework.network.ObserverOnNextFunctionalInterface;
import basic.framework.ui.IView;

import com.google.gson.Gson;

public class SimpleApiSingleObserverWithMock<T>  extends basic.framework.network.SimpleApiSingleObserver<T> {

    /**
     * This is a separate reference to the success callback, used only by the mock path.
     */
    private ObserverOnNextFunctionalInterface<T> observerOnNextFunctionalInterface;

    private final boolean isMockEnabled;
    private final String mockJsonResponse;
    private final Class<T> mockClassOfT;

    public SimpleApiSingleObserverWithMock(boolean parseErrorBody
            , Class<? extends BaseObjectErrorResponseModel> errorResponseModel,
                                    ObserverOnNextFunctionalInterface<T> functionalInterface,
                                    ObserverOnErrorFunctionalInterface onErrorFunctionalInterface,
                                    IView view, AppLogger logger
            , boolean isMockEnabled, String mockJsonResponse,
                                    Class<T> mockClassOfT, int[] apiIds) {
        // The same success callback goes to the superclass and to this class's own field.
        super(parseErrorBody, errorResponseModel, functionalInterface, onErrorFunctionalInterface, view, logger, apiIds);
        this.observerOnNextFunctionalInterface = functionalInterface;
        this.isMockEnabled = isMockEnabled;
        this.mockJsonResponse = mockJsonResponse;
        this.mockClassOfT = mockClassOfT;
    }


    @Override
    public void onError(Throwable e) {
        if (isMockEnabled) {

            Gson gson = new Gson();
            // Gson returns null for a null mockJsonResponse, so onNext then receives null.
            // Malformed JSON throws from inside onError.
            T object = gson.fromJson(mockJsonResponse, mockClassOfT);

            observerOnNextFunctionalInterface.onNext(object);
        } else {
            // With mocking disabled, every error takes the superclass path unchanged.
            super.onError(e);
        }
    }
}
