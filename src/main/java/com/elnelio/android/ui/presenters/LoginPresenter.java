/*
 * Signs a user in. The password is encrypted with RSAEncrption and sent with the user name to the
 * login service. On success, the returned user profile and token are stored through Provider
 * storage, where later requests read the token back. Only the roles USER, CUSTOMER_ADMIN and
 * TRIAL_USER are accepted; any other non-null role gets a permission-denied toast and nothing is
 * stored. The spinner starts before the request, both callbacks stop it first, and results reach
 * the screen through LoginView.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.ObserverOnErrorFunctionalInterface;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.LoginRequestModel;
import com.elnelio.android.network.models.response.LoginResponseModel;
import com.elnelio.android.network.models.response.LoginUser;
import com.elnelio.android.network.models.response.UserServerSingleErrorModel;
import com.elnelio.android.network.models.services.LoginService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.LoginView;
import com.elnelio.android.utils.RSAEncrption;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginPresenter {

    private static final String TAG = LoginPresenter.class.getCanonicalName();
    private LoginView view;
    private Context c;

    public LoginPresenter(LoginView view, Context c) {
        LogUtil.debugLog(TAG, "Enter LoginPresenter() [view, c]: " + view + "," + c);
        this.view = view;
        this.c = c;
        LogUtil.debugLog(TAG, "Exit LoginPresenter()");
    }

    /**
     * Runs one login attempt with the given credentials; when offline it only reports a network
     * error.
     */
    public void login(String userName, String Password) {
        LogUtil.debugLog(TAG, "Enter login()");
        if (NetworkUtil.isNetworkAvailable(c)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<LoginResponseModel> simpleApiSingleObserver = new SimpleApiSingleObserver<>(
                    true,
                    UserServerSingleErrorModel.class,
                    userServerSingleErrorModel -> {
                            view.stopSpinner();
                            LogUtil.debugLog(TAG, "login() : response received");
                            // A response with no result or no user, or a user with a null role,
                            // ends here with nothing stored and no message after the spinner
                            // stops.
                            if (userServerSingleErrorModel.getResult() != null && userServerSingleErrorModel.getResult().getUser() != null) {
                                LoginUser user = userServerSingleErrorModel.getResult().getUser();
                                String roleName = user.getRoleName();
                                LogUtil.debugLog(TAG, "login(), roleName: " + roleName);

                                if (roleName != null) {
                                    // Each accepted role is stored as is; the comparisons are
                                    // exact and case-sensitive.
                                    if ("USER".equals(roleName) || "CUSTOMER_ADMIN".equals(roleName) || "TRIAL_USER".equals(roleName)) {
                                        Provider.getStorage().setRoleName(roleName);
                                        Provider.getStorage().setStartedAsTrialUser(user.isStartedAsTrailUser());
                                        Provider.getStorage().setUserName(user.getEmail());
                                        Provider.getStorage().setUserId(user.getUserId());
                                        Provider.getStorage().setFullName(user.getFullName());
                                        Provider.getStorage().setValidLicence(user.isValidLicence());
                                        // The token comes from the result rather than the user
                                        // object; other presenters read it back as the valid token
                                        // for their requests.
                                        Provider.getStorage().setValidToken(userServerSingleErrorModel.getResult().getToken());
                                        Provider.getStorage().setProfileImage(user.getProfileImage());
                                        Provider.getStorage().setCustomerId(user.getCustomerId());
                                        Provider.getStorage().setCustomerName(user.getCustomerName());
                                        Provider.getStorage().setLicenseTypeId(user.getLicenseTypeId());
                                        Provider.getStorage().setLicenseLotId(user.getLicenseLotId());
                                        // The view is told whether the licence is valid only after
                                        // every field has been stored.
                                        view.updateViewOnLoginSuccess(user.isValidLicence());
                                    } else {
                                        view.toastShort("Permission denied");
                                    }
                                }
                            }
                    },
                            new ObserverOnErrorFunctionalInterface() {
                                // Stops the spinner and, if the screen is still running, shows the
                                // server's result message; an error without that message is only
                                // logged.
                                @Override
                                public void onError(ErrorModel model) {
                                    view.stopSpinner();
                                    LogUtil.debugLog(TAG, "onError() : error :" + model.toString());
                                    if (view != null && view.isActivityRunning()) {
                                        view.stopSpinner();
                                        // Each link of the chain is checked for null, because a
                                        // failed request may carry no parsed body.
                                        if (model != null && ((UserServerSingleErrorModel) model.getErrorResponseModel()) != null
                                                && ((UserServerSingleErrorModel) model.getErrorResponseModel()).getResult() != null &&
                                                ((UserServerSingleErrorModel) model.getErrorResponseModel()).getResult().getMessage() != null
                                        )
                                            view.onLoginError(((UserServerSingleErrorModel) model.getErrorResponseModel()).getResult().getMessage());
                                    }
                                }
                            },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1});


            // Encryption and request setup run inside this try, so an exception from either is
            // printed and no request is sent.
            try {


                new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
                        .getService(LoginService.class)
                        .loginSingle(LoginRequestModel.LoginRequestBuilder.aLoginMeetingRequestModel()
                                .withUsername(userName)
                                .withPassword(RSAEncrption.encrypt(Password))
                                .withRememberMe(true)
                                .build())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(simpleApiSingleObserver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.networkError();
        }
        LogUtil.debugLog(TAG, "Exit login()");
    }
}
