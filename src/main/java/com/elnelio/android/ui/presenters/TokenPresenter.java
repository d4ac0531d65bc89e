/*
 * Fetches a token from the meeting server and passes it, together with the Intent the caller
 * supplied, back to the screen-share view. getToken checks the network, shows a spinner, runs the
 * request on the IO scheduler and delivers the result on the main thread. Each callback acts only
 * while the view reports its activity as running.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.content.Intent;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.R;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.ErrorResponseModel;
import com.elnelio.android.network.models.response.TokenBaseResponse;
import com.elnelio.android.network.models.services.CreateMeetingService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IScreenShareTokenView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class TokenPresenter {
    private static final String TAG = TokenPresenter.class.getCanonicalName();
    private IScreenShareTokenView view;
    private Context context;

    public TokenPresenter(IScreenShareTokenView view, Context context) {
        LogUtil.debugLog(TAG, "Enter TokenPresenter() [view, c]: " + view + "," + context);
        this.view = view;
        this.context = context;
        LogUtil.debugLog(TAG, "Exit TokenPresenter()");
    }

    /**
     * data is not read here; it is handed back unchanged together with the token.
     */
    public void getToken(Intent data) {
        LogUtil.debugLog(TAG, "Enter getToken()");
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            SimpleApiSingleObserver observer = new SimpleApiSingleObserver<>(true, ErrorResponseModel.class, (TokenBaseResponse tokenResponse) -> {
                // If the activity is no longer running, the response is dropped without touching
                // the view.
                if (view != null && view.isActivityRunning()) {
                    view.stopSpinner();
                    LogUtil.debugLog(TAG, "getToken() : response: " + tokenResponse.toString());
                    // For a body "a:b:c}", indexOf gives 1, so the token is the characters from
                    // index 2 up to index 4, "b:c"; with no ':' indexOf returns -1 and the cut
                    // starts at 0.
                    String str = tokenResponse.getBody();
                    // Token is the text after the first ':' without the trailing character
                    str = str.substring(str.indexOf(":") + 1, str.length() - 1);
                    view.onRecieveToken(str, data);
                }
            }, errorModel -> {
                if (view != null && view.isActivityRunning()) {
                    view.stopSpinner();
                    LogUtil.debugLog(TAG, "getToken() : Error: " + errorModel.toString());
                    // On error the view gets a short toast instead of onRecieveToken, so no token
                    // reaches it.
                    view.toastShort(R.string.token_api_not_responding);
                }
            }, view, SingletonProvider.getLogger(), new int[]{1});
            CreateMeetingService createMeetingService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class);
            createMeetingService.getToken()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            view.networkError();
        }
        LogUtil.debugLog(TAG, "Exit getToken()");
    }
}
