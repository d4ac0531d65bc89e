/*
 * Uploads a bitrate report to the domain server in the background and only logs the result, with
 * no view involved. A missing network or a null request skips the upload silently. Otherwise a
 * Retrofit single is subscribed on the I/O scheduler, and its observer disposes itself after the
 * one result or error it receives.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.network.RetrofitHelper;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.BitrateRequestModel;
import com.elnelio.android.network.models.response.BitrateResponseModel;
import com.elnelio.android.network.models.services.IBitrateService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.utils.LogUtil;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

public class BitratePresenter {

    private static final String TAG = BitratePresenter.class.getCanonicalName();

    private Context mContext;

    public BitratePresenter(Context context) {
        mContext = context;
    }

    /**
     * Uploads the bitrate to the server, subscribing with a
     * {@link DisposableSingleObserver}.
     *
     * @param bitrateRequestModel : bitrate request to upload
     *
    */

    public void uploadBitrateToServerUsingDisposableObserver(BitrateRequestModel bitrateRequestModel) {

        LogUtil.debugLog(TAG, "Enter uploadBitrateToServerUsingDisposableObserver()");

        // With no network, only the exit log runs.
        if (NetworkUtil.isNetworkAvailable(mContext)) {

            // Returns early, before any Retrofit service is built.
            if (bitrateRequestModel == null) {
                LogUtil.debugLog(TAG, "bitrateRequestModel is null ");
                return;
            }

            // Null is returned only for a null request, which was already excluded above.
            Single<BitrateResponseModel> observable = getBitrateObservable(bitrateRequestModel);

            if (observable == null) {
                LogUtil.debugLog(TAG, "uploadBitrateToServerUsingDisposableObserver failed observable == null ");
                return;
            }

            // There is no observeOn, so these callbacks run on the I/O scheduler thread. They only
            // log, so no UI access happens there.
            observable.subscribe(new DisposableSingleObserver<BitrateResponseModel>() {
                @Override
                public void onSuccess(BitrateResponseModel bitrateResponseModel) {
                    // Disposing after the single terminal event releases the subscription. The
                    // isDisposed check keeps dispose from running twice.
                    if (!isDisposed()) {
                        dispose();
                    }

                    if (bitrateResponseModel != null) {
                        LogUtil.debugLog(TAG, "success");
                    } else {
                        LogUtil.debugLog(TAG, " bitrateResponseModel is null : ");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    if (!isDisposed()) {
                        dispose();
                    }
                    LogUtil.debugLog(TAG, " error msg : " + e);
                }
            });
        }

        LogUtil.debugLog(TAG, "Exit uploadBitrateToServer()");
    }

    /**
     * Builds a fresh service per call and subscribes it on Schedulers.io(). It returns null only
     * for a null request.
     */
    private Single<BitrateResponseModel> getBitrateObservable(BitrateRequestModel bitrateRequestModel) {

        if (bitrateRequestModel == null) {
            LogUtil.debugLog(TAG, "uploadBitrateToServerUsingDisposableObserver()");
            return null;
        }

        return (new RetrofitHelper<IBitrateService>(NetworkConstants.BASE_URL_DOMAIN, RetrofitHelper.WITH_GSON_AND_RX).getService(IBitrateService.class).bitrateSingle(bitrateRequestModel)).subscribeOn(Schedulers.io());
    }

}
