/*
 * Ends a poll and reports the outcome to the stop-poll view. The request sends the poll id and a
 * summary, along with the meeting's stored session id, the meeting id, an owner flag, and the
 * stored token and user name. stopPoll shows a spinner first, runs the request on the IO scheduler
 * and delivers both outcomes on the main thread. With no network it only calls networkError.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.StopPollRequestModel;
import com.elnelio.android.network.models.request.Summary;
import com.elnelio.android.network.models.response.StopPollResponseModel;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.StopPollService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IStopPollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StopPollPresenter {
    public static final String TAG = StopPollPresenter.class.getCanonicalName();
    private IStopPollView view;
    private Context context;

    public StopPollPresenter(IStopPollView views, Context context) {
        this.view = views;
        this.context = context;
    }

    /**
     * The summary is placed into the request as given, and the request is built only after the
     * network check passes.
     */
    public void stopPoll(Integer pollId, Summary summary, String meetingId) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            // The spinner is stopped inside a try block, so an exception there is only logged and
            // the response still reaches onSuccess or onError.
            SimpleApiSingleObserver observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class, (StopPollResponseModel stopPollResponseModel) -> {
                if (view != null) {
                    try {
                        view.stopSpinner();
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "" + e.getStackTrace());
                    }
                    view.onSuccess(stopPollResponseModel);
                }
            }, errorModel -> {
                Log.i("error", errorModel.toString());
                if (view != null) {
                    try {
                        view.stopSpinner();
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "" + e.getStackTrace());
                    }
                    view.onError(errorModel);
                    LogUtil.debugLog(TAG, "stopPoll() : error : " + errorModel.toString());
                }
            }, view, SingletonProvider.getLogger(), new int[]{1});

            // Owner defaults to false when there is no local candidate and is then sent as 1 or 0.
            boolean isOwner = false;
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            }
            StopPollService stopPollService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(StopPollService.class);
            stopPollService.StopPoll(StopPollRequestModel.StopPollRequestBuilder.aStopPollRequestModel()
                            .withPollId(pollId)
                            .withPollSummary(summary)
                            .withUserSessionId(Provider.getStorage().getUniqueSessionIdForMeeting(meetingId))
                            .withMeetingId(meetingId)
                            .withOwner(isOwner ? 1 : 0)
                            .build(),
                    Provider.getStorage().getValidToken(),
                    Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            view.networkError();
        }
    }
}
