/*
 * Fetches a live poll and its summary for a meeting and passes each result or error to an
 * ILivePollView. Both methods follow the same order: check the network, start the spinner, and
 * build an observer that stops the spinner before reporting. They then send the request on the io
 * scheduler, with callbacks on the main thread. Each request identifies the caller by the session
 * ID stored for the meeting and an owner flag taken from the local candidate.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.LivePollResponseModel;
import com.elnelio.android.network.models.response.PollSummaryResponseModel;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.GetpollService;
import com.elnelio.android.network.models.services.PollSummaryService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.ILivePollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LivePollPresenter {
    private static final String TAG = LivePollPresenter.class.getCanonicalName();
    /**
     * The view and context come from the constructor without a null check; the network check and
     * spinner calls use them directly.
     */
    private ILivePollView view;
    private Context c;

    public LivePollPresenter(ILivePollView iLivePollView, Context context) {
        view = iLivePollView;
        c = context;

    }


    /**
     * Loads poll pollId in meeting meetingRefId. The response goes to view.onSuccess, or the error
     * detail goes to view.onError.
     */
    public void getPollData(int pollId, String meetingRefId) {
        if (NetworkUtil.isNetworkAvailable(c)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<LivePollResponseModel> simpleApiSingleObserver = new SimpleApiSingleObserver<>(
                    true,
                    UserServerMultiErrorModel.class,
                    userServerMultiErrorModel -> {

                        if (view != null) {
                            LogUtil.debugLog(TAG,"showPoll onSuccess");
                            // The spinner is stopped before the response is handed to the view.
                            view.stopSpinner();
                            view.onSuccess(userServerMultiErrorModel);

                        }
                    },
                    model -> {
                        Log.i("error",model.toString());
                        if (view != null) {
                            view.stopSpinner();
                            view.onError(model.errorDetail);
                            LogUtil.debugLog(TAG,"getPollData() : error : "+ model.toString());
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // 1 when the local participant owns the meeting, otherwise 0
            int isOwner = (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null &&
                    RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner()) ? 1 : 0;
            // This request carries no token or user name, unlike getPollSummary.
            new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX)
                    .getService(GetpollService.class)
                    .showPoll(pollId, Provider.getStorage().getUniqueSessionIdForMeeting(meetingRefId),meetingRefId,isOwner)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(simpleApiSingleObserver);

        } else {
            // When offline, only a network error is reported and no spinner is started.
            view.networkError();
        }
    }

    /**
     * Same flow as getPollData, but success calls view.onSuccessPollSummary and the request also
     * carries the stored token and user name.
     */
    public void getPollSummary(int pollId, String meetingRefId) {
        if (NetworkUtil.isNetworkAvailable(c)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<PollSummaryResponseModel> simpleApiSingleObserver = new SimpleApiSingleObserver<>(
                    true,
                    UserServerMultiErrorModel.class,
                    userServerMultiErrorModel -> {

                        if (view != null) {
                            LogUtil.debugLog(TAG,"showPollSummary onSuccess");
                            view.stopSpinner();
                            view.onSuccessPollSummary(userServerMultiErrorModel);

                        }
                    },
                    model -> {
                        // The error is written both to the Android log and through LogUtil.
                        Log.i("error",model.toString());
                        if (view != null) {
                            view.stopSpinner();
                            view.onError(model.errorDetail);
                            LogUtil.debugLog(TAG,"getPollSummary() : error : "+ model.toString());
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // 1 when the local participant owns the meeting, otherwise 0
            int isOwner = (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null &&
                    RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner()) ? 1 : 0;
            new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX)
                    .getService(PollSummaryService.class)
                    .getPollSummary(pollId, Provider.getStorage().getUniqueSessionIdForMeeting(meetingRefId),meetingRefId,isOwner, Provider.getStorage().getValidToken(),Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(simpleApiSingleObserver);

        } else {
            view.networkError();
        }
    }


}
