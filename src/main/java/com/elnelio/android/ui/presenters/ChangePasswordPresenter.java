/*
 * Sends a password change request to the BASE_URL_TRURING server, encrypting both passwords with
 * RSAEncrption first. On success the view's onSuccess is called. A 401 response clears the stored
 * token, shows a session-expired toast and calls the view's invalidToken. Any other error goes to
 * onError. With no network, networkError is called and nothing is sent.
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
import com.elnelio.android.network.models.request.ChangePasswordRequest;
import com.elnelio.android.network.models.response.ChangePasswordResponse;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.ChangePasswordService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IChangePasswordFragmentView;
import com.elnelio.android.utils.RSAEncrption;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class ChangePasswordPresenter {

    private static final String TAG = ChangePasswordPresenter.class.getCanonicalName();

    private IChangePasswordFragmentView view;
    private Context context;

    public ChangePasswordPresenter(IChangePasswordFragmentView view, Context context) {
        LogUtil.debugLog(TAG,"Enter ChangePasswordPresenter() [view, c]: "+view+","+context);
        this.view = view;
        this.context = context;
        LogUtil.debugLog(TAG,"Exit ChangePasswordPresenter()");
    }

    /**
     * The checked exceptions come from the RSA encryption. Encryption runs after the spinner has
     * started and before the request is sent. If it throws, the exception reaches the caller and
     * no request is made.
     */
    public void changePassword(String newPassword, String oldPassword)
            throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, UnsupportedEncodingException, NoSuchPaddingException, InvalidKeyException {
        LogUtil.debugLog(TAG,"Enter changePassword()");
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<ChangePasswordResponse> observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class,
                    (ChangePasswordResponse response) -> {
                        if (view != null) {
                            view.stopSpinner();
                            LogUtil.debugLog(TAG, "changePassword() : response :"+ response.toString());
                            view.onSuccess();
                        }
                    },
                    (ErrorModel error) -> {
                        Log.i("error", error.toString());
                        if (view != null) {
                            view.stopSpinner();
                            // Only a 401 is treated as an expired session. Any other status,
                            // including other 4xx codes, goes to onError.
                            if(error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED){
                                // The token is cleared before the view is told, so invalidToken
                                // runs with the stored token already null.
                                Provider.getStorage().setValidToken(null);
                                view.toastShort("Session expired! \nYou have been logged out.");
                                view.invalidToken();
                            }
                            else {
                                view.onError(error);
                            }
                            LogUtil.debugLog(TAG, "changePassword() : error : "+ error.toString());
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1}
            );
            // The request uses the same base URL as the other user account calls in these
            // presenters.
            RetrofitHelper<ChangePasswordService> helper = new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX);
            ChangePasswordService service = helper.getService(ChangePasswordService.class);
            // Each password is encrypted separately, and the old and new values are never sent as
            // plain text in the body.
            service.changePassword(ChangePasswordRequest.ChangePasswordRequestBuilder.aChangePasswordRequestModel()
                    .withNewPassword(RSAEncrption.encrypt(newPassword))
                    .withOldPassword(RSAEncrption.encrypt(oldPassword))
                    .build(), Provider.getStorage().getValidToken(),Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            view.networkError();
        }
        LogUtil.debugLog(TAG,"Exit changePassword()");
    }
}
