/*
 * Fetches the server's current timestamp from the meeting base URL and passes it, with the
 * caller's two flags, to Utils.saveShareScreenInfo. getCurrentTimeStamp builds the request,
 * subscribes, logs its exit and returns. The response arrives later in the anonymous observer. An
 * error or a missing timestamp is only logged. Every log line goes through the shared AppLogger,
 * and only when that logger is non-null.
 */
package com.elnelio.android.network;

import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.logging.AppLogger;
import basic.framework.logging.LogLevel;
import basic.framework.network.RetrofitHelper;

import com.elnelio.android.network.models.response.CurrentTimeStampResponse;
import com.elnelio.android.network.models.services.GetCurrentTimeStampService;
import com.elnelio.android.utils.Utils;

import io.reactivex.Single;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import org.apache.commons.lang.exception.ExceptionUtils;

public class CurrentTimeStampPresenter {

    private static final String TAG = CurrentTimeStampPresenter.class.getCanonicalName();
    /**
     * The shared logger is read once, at construction. It may be null, which log() checks.
     */
    private final AppLogger mLogger = SingletonProvider.getLogger();

    public CurrentTimeStampPresenter() {
    }

    public void getCurrentTimeStamp(boolean isNeedToSaveScreenSharingStartTime, boolean startDetails) {

        log(LogLevel.DEBUG, "Enter in getCurrentTimeStamp");
        Single<CurrentTimeStampResponse> singleObservable = getCurrentTimeStampObservable();
        if (singleObservable == null)
        {
            log(LogLevel.DEBUG, "getCurrentTimeStamp returned since singleObservable is null");
            return;
        }

        // The observer is not stored anywhere, so the call cannot be cancelled from outside. With
        // no observeOn, its callbacks run on the io scheduler thread rather than the main thread.
        singleObservable.subscribe(new DisposableSingleObserver<CurrentTimeStampResponse>() {
            @Override
            public void onSuccess(CurrentTimeStampResponse currentTimeStampResponse) {

                log(LogLevel.DEBUG, "getCurrentTimeStamp onSuccess");
                // A Single emits at most once, so disposing here only releases the upstream after
                // its one result.
                if (!isDisposed()) {
                    dispose();
                }

                // A successful call with an empty body or no timestamp stops here, and nothing is
                // saved.
                if(currentTimeStampResponse == null || currentTimeStampResponse.getCurrentTimeStamp() == null)
                {
                    log(LogLevel.ERROR, "getCurrentTimeStamp onSuccess currentTimeStampResponse == null || currentTimeStampResponse.getCurrentTimeStamp() == null");
                    return;
                }

                Log.d(TAG, "getCurrentTimeStamp onSuccess: " + currentTimeStampResponse.getCurrentTimeStamp());
                // Both flags pass through unchanged. Utils decides what they mean.
                Utils.saveShareScreenInfo(isNeedToSaveScreenSharingStartTime, currentTimeStampResponse.getCurrentTimeStamp(), startDetails);
            }

            @Override
            public void onError(Throwable e) {

                log(LogLevel.ERROR, "getCurrentTimeStamp onError");

                if (!isDisposed()) {
                    dispose();
                }

                // The full stack trace is logged as text so the cause of the failure is recorded.
                log(LogLevel.ERROR, "getCurrentTimeStamp onError e : " + ExceptionUtils.getStackTrace(e));
            }
        });
        // This usually logs before the callbacks above run, because the request runs on the io
        // scheduler.
        log(LogLevel.DEBUG, "Exit from getCurrentTimeStamp");
    }

    private Single<CurrentTimeStampResponse> getCurrentTimeStampObservable() {
        log(LogLevel.DEBUG, "entered in getCurrentTimeStampObservable");

        // A new RetrofitHelper and service proxy are built on every call, against
        // BASE_URL_MEETING.
        RetrofitHelper<GetCurrentTimeStampService> restServiceMeeting = new RetrofitHelper<GetCurrentTimeStampService>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX);

        GetCurrentTimeStampService restService =
                restServiceMeeting.getService(GetCurrentTimeStampService.class);
        return restService.getCurrentTimeStamp().subscribeOn(Schedulers.io());
    }

    /**
     * Logging does nothing when the shared logger was null at construction.
     */
    private void log(LogLevel logLevel, String message) {
        if (mLogger != null) {
            mLogger.log(logLevel, TAG, message);
        }
    }
}
