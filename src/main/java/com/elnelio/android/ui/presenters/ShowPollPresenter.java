/*
 * Fetches one poll or the list of polls for a meeting from the meeting server and hands the result
 * to the receiver the instance was built with. Each of the three constructors fills a different
 * receiver, so callers must match the method to the constructor: showPoll needs the fragment view
 * and context, showPollList needs the list view and context, and showPollListWithoutView needs
 * only the response listener. Every request goes through a Retrofit service whose RxJava Single
 * runs on the IO scheduler. Each request sends the session id stored for that meeting and an owner
 * flag read from the local candidate. Results come back through an observer that wraps a success
 * callback and an error callback.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.listener.IResponseListener;
import com.elnelio.android.network.models.response.ListofPollResponseModel;
import com.elnelio.android.network.models.response.ShowPollResponseModel;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.ListOfPollService;
import com.elnelio.android.network.models.services.ShowpollService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IListOfPollView;
import com.elnelio.android.ui.views.IShowPollFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ShowPollPresenter {

    private static final String TAG = ShowPollPresenter.class.getCanonicalName();
    /**
     * Each receiver field is set only by the constructor that takes it; the other constructors
     * leave it null.
     */
    private IShowPollFragmentView view;
    private IListOfPollView listOfPollView;
    private IResponseListener mResponseListener;
    private Context context;

    public ShowPollPresenter(IShowPollFragmentView view, Context context) {
        this.view = view;
        this.context = context;
    }

    public ShowPollPresenter(IListOfPollView listOfPollView, Context context) {
        this.listOfPollView = listOfPollView;
        this.context = context;
    }

    /**
     * Leaves context and both views null, so only showPollListWithoutView suits an instance built
     * this way, since it neither checks the network nor touches a view.
     */
    public ShowPollPresenter(IResponseListener responseListener) {
        this.mResponseListener = responseListener;
    }

    /**
     * Shows a spinner, then requests the poll with pollId for the meeting; without a network it
     * only calls networkError and sends no request.
     */
    public void showPoll(int pollId, String meetingId) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            // Both callbacks stop the spinner inside a try block, so an exception there is only
            // logged and the poll result or error detail still reaches the view.
            SimpleApiSingleObserver observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class, (ShowPollResponseModel showPollResponseModel) -> {
                if (view != null) {
                    LogUtil.debugLog(TAG, "showPoll onSuccess");
                    try {
                        view.stopSpinner();
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "" + e.getStackTrace());
                    }
                    view.onPollFetchSuccess(showPollResponseModel.getResult());
                }
            }, errorModel -> {
                Log.i("error", errorModel.toString());
                if (view != null) {
                    try {
                        view.stopSpinner();
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "" + e.getStackTrace());
                    }
                    view.onPollFetchError(errorModel.errorDetail);
                    LogUtil.debugLog(TAG, "ShowPoll() : error : " + errorModel.toString());
                }
            }, view, SingletonProvider.getLogger(), new int[]{1});

            // Owner defaults to false when no local candidate is known; the flag goes to the
            // server as 1 or 0.
            boolean isOwner = false;
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            }
            ShowpollService showpollService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(ShowpollService.class);
            // The request runs on the IO scheduler and its callbacks are moved to the Android main
            // thread, where the view can be updated.
            showpollService.showPoll(pollId,
                    Provider.getStorage().getUniqueSessionIdForMeeting(meetingId),
                    meetingId, isOwner ? 1 : 0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            view.networkError();
        }
    }

    /**
     * Follows the same flow as showPoll for the whole poll list, but the request also carries the
     * stored valid token and user name, and success passes the full response model rather than its
     * result.
     */
    public void showPollList(String meetingId) {
        if (NetworkUtil.isNetworkAvailable(context)) {
            listOfPollView.startSpinner(false);
            SimpleApiSingleObserver observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class, (ListofPollResponseModel listofPollResponseModel) -> {
                LogUtil.debugLog(TAG, "showPollList: " + String.valueOf(listofPollResponseModel));
                if (listOfPollView != null) {
                    try {
                        listOfPollView.stopSpinner();
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "" + e.getStackTrace());
                    }
                    listOfPollView.onSuccess(listofPollResponseModel);
                }
            }, errorModel -> {
                Log.i("error", errorModel.toString());
                if (listOfPollView != null) {
                    try {
                        listOfPollView.stopSpinner();
                    } catch (Exception e) {
                        LogUtil.debugLog(TAG, "" + e.getStackTrace());
                    }
                    listOfPollView.onError(errorModel);
                    LogUtil.debugLog(TAG, "ShowPoll() : error : " + errorModel.toString());
                }
            }, listOfPollView, SingletonProvider.getLogger(), new int[]{1});

            boolean isOwner = false;
            if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
                isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            }
            ListOfPollService listOfPollService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(ListOfPollService.class);
            listOfPollService.pollList(meetingId,
                    Provider.getStorage().getUniqueSessionIdForMeeting(meetingId),
                    isOwner ? 1 : 0,
                    Provider.getStorage().getValidToken(),
                    Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        } else {
            // With no network this calls the no-argument onError, while the server error path
            // passes the error model.
            listOfPollView.onError();
        }
    }

    /**
     * Runs the list request with no network check and no spinner, and reports only to
     * mResponseListener.
     */
    public void showPollListWithoutView(String meetingId) {
        // Uses the app's own SimpleApiSingleObserver rather than the framework one used above; the
        // listener's onError takes no argument, so the error model is only logged.
        com.elnelio.android.network.SimpleApiSingleObserver observer = new com.elnelio.android.network.SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class, (ListofPollResponseModel listofPollResponseModel) -> {
            LogUtil.debugLog(TAG, "showPollList: " + String.valueOf(listofPollResponseModel));
            if (mResponseListener != null) {
                mResponseListener.onSuccess(listofPollResponseModel);
            }
        }, errorModel -> {
            Log.i("error", errorModel.toString());
            if (mResponseListener != null) {
                mResponseListener.onError();
                LogUtil.debugLog(TAG, "ShowPoll() : error : " + errorModel.toString());
            }
        }, mResponseListener, SingletonProvider.getLogger(), new int[]{1});

        boolean isOwner = false;
        if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null) {
            isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
        }
        ListOfPollService listOfPollService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(ListOfPollService.class);
        // There is no observeOn here, so the listener's callbacks are not moved to the main
        // thread; a listener that updates the UI has to switch threads itself.
        listOfPollService.pollList(meetingId,
                Provider.getStorage().getUniqueSessionIdForMeeting(meetingId),
                isOwner ? 1 : 0,
                Provider.getStorage().getValidToken(),
                Provider.getStorage().getUserName())
                .subscribeOn(Schedulers.io())
                .subscribe(observer);
    }
}
