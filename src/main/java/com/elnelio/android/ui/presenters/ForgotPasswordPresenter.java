/*
 * Requests a password reset for an email address and reports failures through toasts. No token or
 * user name is sent, only the email in the request body. Success just stops the spinner and logs
 * the response. A 401 clears the stored token and calls invalidToken. Other errors toast the
 * server's single error message when one was parsed. If none was parsed, nothing is shown.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.NetworkConstants.HttpStatusCodes;
import basic.framework.network.ObserverOnErrorFunctionalInterface;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.ForgotPasswordRequest;
import com.elnelio.android.network.models.response.ForgotPasswordResponse;
import com.elnelio.android.network.models.response.UserServerSingleErrorModel;
import com.elnelio.android.network.models.services.ForgotPasswordService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.views.IForgotPasswordFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordPresenter {

    private IForgotPasswordFragmentView view;
    private Context context;


    public ForgotPasswordPresenter(IForgotPasswordFragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * The email is sent as given, with no validation here.
     */
    public void forgotPassword(String email) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<ForgotPasswordResponse> observer = new SimpleApiSingleObserver<>(true, UserServerSingleErrorModel.class,
                    (ForgotPasswordResponse response) -> {
                        // The observer has already called the view's onSuccess (the popup).
                        view.stopSpinner();
                        Log.i("rsp", response.toString());
                    },
                    new ObserverOnErrorFunctionalInterface() {
                        @Override
                        public void onError(ErrorModel error) {
                            view.stopSpinner();
                            Log.i("error", error.toString());
                            // Messages are shown only while the activity is running.
                            if (view != null && view.isActivityRunning()) {
                                view.stopSpinner();
                                if(error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED){
                                    Provider.getStorage().setValidToken(null);
                                    view.toastShort("Session expired! \nYou have been logged out.");
                                    view.invalidToken();
                                }
                                else if (error.getErrorResponseModel() != null) {
                                    // The cast matches the error class passed to the observer
                                    // above. Changing one requires changing the other.
                                    UserServerSingleErrorModel errorModel =
                                            (UserServerSingleErrorModel) error.getErrorResponseModel();
                                    view.toastShort((errorModel).getMessage());
                                }
                            }
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1}
            );
            RetrofitHelper<ForgotPasswordService> helper = new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX);
            ForgotPasswordService service = helper.getService(ForgotPasswordService.class);
            // Unlike the other presenters, this call carries no token or user name, only the
            // email.
            service.ForgotPassword(ForgotPasswordRequest.ForgotPasswordRequestBuilder.aForgotPasswordRequestModel()
                    .withEmailId(email)
                    .build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            view.networkError();
        }
    }
}
