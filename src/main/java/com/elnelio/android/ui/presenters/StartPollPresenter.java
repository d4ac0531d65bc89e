/*
 * Starts a poll in a meeting by sending a request built from the poll id, the meeting's stored
 * session id, the meeting id and an owner flag, together with the stored token and user name.
 * startPoll drives a view: it checks the network, shows a spinner and reports on the main thread.
 * startPollWithoutView skips the check and the spinner and reports only to a response listener.
 * Each constructor fills one receiver, so each method needs the instance built for it.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.listener.IResponseListener;
import com.elnelio.android.network.models.request.StartPollRequestModel;
import com.elnelio.android.network.models.response.StartPollResponseModel;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.StartPollService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IStartPollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StartPollPresenter {
    public static final String TAG = StartPollPresenter.class.getCanonicalName();
    private IStartPollView view;
    private IResponseListener mResponseListener;
    private Context context;

    /**
     * Builds the instance for startPoll, which uses both the view and the context.
     */
    public StartPollPresenter(IStartPollView views, Context context) {
        this.view = views;
        this.context = context;
    }

    /**
     * Leaves view and context null, so only startPollWithoutView suits an instance built this way.
     */
    public StartPollPresenter(IResponseListener responseListener) {
        this.mResponseListener = responseListener;
    }

    /**
     * pollId goes into the request and is handed back to the view on success, so the view knows
     * which poll was started.
     */
    public void startPoll(Integer pollId, String meetingId) {
        LogUtil.debugLog(TAG, "Enter startPoll(), pollId: " + pollId);
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            SimpleApiSingleObserver observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class, (StartPollResponseModel startPollResponseModel) -> {
                if (view != null) {
                    // Here stopSpinner is called directly before onSuccess, not inside a try block
                    // as in the other presenters.
                    view.stopSpinner();
                    view.onSuccess(startPollResponseModel, pollId);
                }
            }, errorModel -> {
                LogUtil.debugLog(TAG, errorModel.toString());
                if (view != null) {
                    view.stopSpinner();
                    view.onError(errorModel);
                    LogUtil.debugLog(TAG, "startPoll() : error : " + errorModel.toString());
                }
            }, view, SingletonProvider.getLogger(), new int[]{1});

            // The user counts as owner only if a local candidate exists and reports itself as
            // owner; the flag is sent as 1 or 0.
            boolean isOwner = false;
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            }
            StartPollService startPollService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(StartPollService.class);
            // The request body carries the poll, session, meeting and owner values; the token and
            // user name go to the service as separate arguments.
            startPollService.startPoll(StartPollRequestModel.StartPollRequestBuilder.aStartPollRequestModel()
                            .withPollId(pollId)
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
            // Without a network no request is sent and the view only gets networkError.
            view.networkError();
        }
        LogUtil.debugLog(TAG, "Exit startPoll()");
    }

    /**
     * No network check and no spinner here; results go only to mResponseListener.
     */
    public void startPollWithoutView(Integer pollId, String meetingId) {
        com.elnelio.android.network.SimpleApiSingleObserver observer = new com.elnelio.android.network.SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class, (StartPollResponseModel startPollResponseModel) -> {
            LogUtil.debugLog(TAG, "startPollResponseModel: " + String.valueOf(startPollResponseModel));
            if (mResponseListener != null) {
                mResponseListener.onSuccess(startPollResponseModel);
            }
        }, errorModel -> {
            LogUtil.debugLog(TAG, "startPollWithoutView: error" + errorModel.toString());
            if (mResponseListener != null) {
                // The listener's onError takes no argument, so the error model is only logged.
                mResponseListener.onError();
                LogUtil.debugLog(TAG, "ShowPoll() : error : " + errorModel.toString());
            }
        }, mResponseListener, SingletonProvider.getLogger(), new int[]{1});

        boolean isOwner = false;
        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
            isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
        }
        StartPollService startPollService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(StartPollService.class);
        // Without observeOn the listener is not called on the main thread, so any UI work in it
        // must switch threads.
        startPollService.startPoll(StartPollRequestModel.StartPollRequestBuilder.aStartPollRequestModel()
                        .withPollId(pollId)
                        .withUserSessionId(Provider.getStorage().getUniqueSessionIdForMeeting(meetingId))
                        .withMeetingId(meetingId)
                        .withOwner(isOwner ? 1 : 0)
                        .build(),
                Provider.getStorage().getValidToken(),
                Provider.getStorage().getUserName())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
