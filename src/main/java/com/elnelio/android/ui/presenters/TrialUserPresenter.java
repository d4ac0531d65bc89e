/*
 * Registers a trial user by sending the user's contact details, a PIN and a partner's contact
 * details to a remote service, then reports the outcome to a view. The constructor stores the view
 * and context, and registerTrialuser does the rest in one pass. It checks connectivity, shows a
 * spinner, builds the request and subscribes an observer whose callbacks run on the main thread. A
 * success hands the server's message to the view. An unauthorized status clears the stored token
 * and routes the view to its invalidToken path, and any other error goes to onApiError.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.network.NetworkConstants.HttpStatusCodes;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.TrialuserRequest;
import com.elnelio.android.network.models.response.TrialuserResponse;
import com.elnelio.android.network.models.response.UserServerSingleErrorModel;
import com.elnelio.android.network.models.services.TrialuserService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.ITrialUserView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

public class TrialUserPresenter {
    private final static String TAG = TrialUserPresenter.class.getCanonicalName();

    private ITrialUserView view;
    private Context context;

    public TrialUserPresenter(ITrialUserView view, Context c) {
        LogUtil.debugLog(TAG,"Enter TrialUserPresenter() [view, c]: " + view + "," + c);
        this.view = view;
        this.context = c;
        LogUtil.debugLog(TAG,"Exit TrialUserPresenter()");
    }

    /**
     * The debug log lists every argument except Pin.
     */
    public void registerTrialuser(String Useremail, String UserMobile,String UserCountryCode,String Pin,String PartnerEmailId,String PartnerCountryCode,String PartnerMobile) throws BadPaddingException, NoSuchAlgorithmException, IllegalBlockSizeException, UnsupportedEncodingException, NoSuchPaddingException, InvalidKeyException {
        LogUtil.debugLog(TAG,"Enter registerTrialuser() [Useremail, UserMobile,UserCountryCode,PartnerEmailId,PartnerCountryCode,PartnerMobile]: " + Useremail + "," + UserMobile + "," + UserCountryCode + "," + PartnerEmailId + "," + PartnerCountryCode+ "," + PartnerMobile);

        // When offline the view only gets networkError: no spinner is started and no request is
        // sent, so neither callback ever runs.
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            // The success callback stops the spinner before passing result.getMessage() on, so the
            // view never shows a spinner and a result together.
            SimpleApiSingleObserver<TrialuserResponse> observer = new SimpleApiSingleObserver<>(true, UserServerSingleErrorModel.class, result -> {
                if (view != null) {
                    view.stopSpinner();
                    LogUtil.debugLog(TAG,"registerTrialuser() : response :" + result.toString());
                    view.onTrialUserRegisteredSuccess(result.getMessage());
                }
            }, error -> {
                Log.i("error", error.toString());
                if (view != null) {
                    view.stopSpinner();
                    // An unauthorized status means the stored token was rejected. Clearing it with
                    // setValidToken(null) before invalidToken keeps the session from being reused;
                    // in TrialUserActivity, invalidToken opens LoginActivity and finishes.
                    if(error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED){
                        Provider.getStorage().setValidToken(null);
                        view.toastShort("Session expired! \nYou have been logged out.");
                        view.invalidToken();
                    } else {
                        view.onApiError(error);
                    }
                    LogUtil.debugLog(TAG,"registerTrialuser() : error : " + error.toString());
                }
            }, view, SingletonProvider.getLogger(), new int[]{1});
            // A new RetrofitHelper is built on every call, with the WITH_GSON_AND_RX option and
            // the BASE_URL_TRURING base address.
            RetrofitHelper<TrialuserService> jsonApiRetrofitService = new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX);

            // Each argument goes to its matching builder field, for example UserMobile to
            // withmobile and PartnerMobile to withpartnerMobile. The call is subscribed on the io
            // scheduler and observed on the Android main thread, so the callbacks may touch the
            // view.
            jsonApiRetrofitService.getService(TrialuserService.class).registerTrialuser(TrialuserRequest.TrialuserRequestBuilder.aTrialuserRequestModel().withemail(Useremail).withcountryCode(UserCountryCode).withmobile(UserMobile).withPin(Pin).withpartnerEmail(PartnerEmailId).withpartnerMobile(PartnerMobile).withpartnerCountryCode(PartnerCountryCode).build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else
            view.networkError();
        // The request is asynchronous, so this exit log is normally written before either callback
        // runs.
        LogUtil.debugLog(TAG,"Exit registerTrialuser()");
    }

}
