/*
 * Sends a new password, passed through RSAEncrption.encrypt, together with an email token to the
 * password service, and reports the result to an ISetPasswordView. setPassword checks
 * connectivity, shows a spinner and subscribes on an IO thread with callbacks on the main thread.
 * Success forwards the server message, while a 401 clears the stored token and logs the user out.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.NetworkConstants.HttpStatusCodes;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.SetPasswordRequest;
import com.elnelio.android.network.models.response.ChangePasswordResponse;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.SetPasswordService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.ISetPasswordView;
import com.elnelio.android.utils.RSAEncrption;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SetPasswordPresenter {

    private static final String TAG = SetPasswordPresenter.class.getCanonicalName();

    /**
     * The view is called before any null check in setPassword, so it must be non-null.
     */
    public SetPasswordPresenter(ISetPasswordView view, Context c) {
        LogUtil.debugLog(TAG, "Enter SetPasswordPresenter() [view, c]: " + view + "," + c);
        this.view = view;
        this.context = c;
        LogUtil.debugLog(TAG, "Exit SetPasswordPresenter()");
    }

    /* Set password Actions*/

    public void setPassword(String password, String emailToken) throws Exception {

        // Without connectivity nothing is encrypted or sent. The encryption call runs on the
        // caller's thread while the request is built, so anything it throws reaches the caller of
        // setPassword rather than the error lambda.
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);

            // Uses the BASE_URL_TRURING base rather than the meeting base, and is built anew on
            // every call.
            SetPasswordService setPasswordService = new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING,
                    RetrofitHelper.WITH_GSON_AND_RX).getService(SetPasswordService.class);

            // Error bodies are typed as UserServerMultiErrorModel, but the error lambda never
            // reads them.
            SimpleApiSingleObserver<ChangePasswordResponse> observer = new SimpleApiSingleObserver<>(true,
                    UserServerMultiErrorModel.class, response -> {
                if (view != null) {
                    view.stopSpinner();
                    LogUtil.debugLog(TAG, "setPassword() : response :" + response.toString());
                    // A response with a null message stops the spinner but sends nothing to the
                    // view.
                    if (response.getMessage() != null) {
                        view.sendSetPasswordMessage(response.getMessage());
                    }
                }
            }, (ErrorModel error) -> {
                // Logged before the view check, so it runs even when the view is null, and it
                // needs a non-null error.
                Log.i("error", error.toString());
                if (view != null) {
                    view.stopSpinner();
                    // A 401 clears the stored token and logs the user out. The observer has already
                    // passed every failure whole to the view's onError.
                    if (error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                        Provider.getStorage().setValidToken(null);
                        view.toastShort("Session expired! \nYou have been logged out.");
                        view.invalidToken();
                    }
                    LogUtil.debugLog(TAG, "changePassword() : error : " + error.toString());
                }
            }, view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // The password goes into the request only after RSAEncrption.encrypt. The email token
            // goes in the body; the Authorization header carries the stored token, as elsewhere.
            setPasswordService.setPassword(SetPasswordRequest.SetPasswordRequestBuilder.aSetPasswordRequestModel().
                    withPassword(RSAEncrption.encrypt(password)).withEmailToken(emailToken).build(), Provider.getStorage().getValidToken())
                    .subscribeOn(Schedulers.io()).
                    observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            // No encryption and no spinner; the view gets networkError at once.
            view.networkError();
        }
        // subscribe returns without waiting, so this line does not mean the password was set.
        LogUtil.debugLog(TAG, "Exit changePassword()");
    }

    private ISetPasswordView view;
    /**
     * Used only for the connectivity check.
     */
    private Context context;
}
