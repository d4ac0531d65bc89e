/*
 * Sends create, update and delete poll requests to the meeting server and reports each outcome to
 * a view. Every public method first checks connectivity; with no network it calls the view's
 * networkError and sends nothing. Otherwise it starts the view's spinner and builds an observer
 * whose success and error lambdas stop the spinner and forward the response or error to the view.
 * It then sends the request with the session id, token and user name read from the shared storage,
 * plus an owner flag taken from the local candidate. The call runs on an I/O thread, and its
 * result is observed on the Android main thread.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.CreatePollRequestModel;
import com.elnelio.android.network.models.request.PollData;
import com.elnelio.android.network.models.request.UpdatePollRequestModel;
import com.elnelio.android.network.models.response.CreatePollResponseModel;
import com.elnelio.android.network.models.response.DeletePollResponseModel;
import com.elnelio.android.network.models.response.UpdatePollResponseModel;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.CreatePollService;
import com.elnelio.android.network.models.services.DeletePollService;
import com.elnelio.android.network.models.services.UpdatePollService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IAddUpdateDeletePollView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AddUpdateDeletePollPresenter {

    private static final String TAG = AddUpdateDeletePollPresenter.class.getCanonicalName();

    /**
     * Receives spinner, result and error calls. The async callbacks check it for null before use,
     * but the synchronous paths in each method call it directly.
     */
    private IAddUpdateDeletePollView view;
    /**
     * Used here only for the network availability check.
     */
    private Context context;

    public AddUpdateDeletePollPresenter(IAddUpdateDeletePollView view, Context context) {
        this.view = view;
        this.context = context;
    }

    /**
     * Returns at once. The outcome reaches the view later, on the main thread, through
     * createPollResult or onError.
     */
    public void createPoll(String meetingId, String creatorEmail, PollData pollData) {
        LogUtil.debugLog(TAG,"Enter createPoll(), meetingId: "+meetingId+", creatorEmail: "+creatorEmail+", pollData: "+pollData);
        if (NetworkUtil.isNetworkAvailable(context)) {
            // The spinner stays up until one of the observer's two lambdas stops it.
            view.startSpinner(false);
            // Both lambdas stop the spinner before forwarding, so any reply, success or error,
            // takes the spinner down.
            SimpleApiSingleObserver<CreatePollResponseModel> observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class,
                    (CreatePollResponseModel response) -> {
                        if (view != null) {
                            LogUtil.debugLog(TAG,"createPoll() onSuccess()"+response.getMessage());
                            view.stopSpinner();
                            view.createPollResult(response);
                        }
                    },
                    (ErrorModel error) -> {
                        Log.i("error", error.toString());
                        if (view != null) {
                            view.stopSpinner();
                            view.onError(error);
                            LogUtil.debugLog(TAG,"createPoll() : error : "+error.toString());
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1}
            );

            // False when no local candidate is known. The flag is sent as 1 or 0, so a local
            // candidate whose isOwner() returns true sends 1, and a missing candidate sends 0.
            boolean isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            // A new helper and service are built on every call, using the meeting base URL.
            RetrofitHelper<CreatePollService> helper = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX);
            CreatePollService service = helper.getService(CreatePollService.class);
            // The session id is looked up in storage for this meetingId. The token and user name
            // are passed as separate arguments beside the request body.
            service.Createpoll(CreatePollRequestModel.CreatepollRequestBuilder.aCreatePollRequestModel()
                    .withMeetingId(meetingId)
                    .withUserSessionId(Provider.getStorage().getUniqueSessionIdForMeeting(meetingId))
                    .withOwner(isOwner?1:0)
                    .withCreatorEmail(creatorEmail)
                    .withPollData(pollData)
                    .build(), Provider.getStorage().getValidToken(),Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        else{
            // The spinner was never started on this path, so nothing needs stopping.
            view.networkError();
        }
        // Logged in both branches, before any response can have arrived.
        LogUtil.debugLog(TAG,"Exit createPoll()");
    }

    /**
     * Follows the same flow as createPoll, but the body also carries pollId and pollTitle. The
     * result goes to updatePollResult.
     */
    public void updatePoll(int pollId, String pollTitle, String creatorEmail, PollData pollData, String meetingId) {
        LogUtil.debugLog(TAG,"Enter updatePoll(), pollId: "+pollId+", pollTitle: "+pollTitle+", creatorEmail: "+creatorEmail+", pollData: "+pollData);
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<UpdatePollResponseModel> observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class,
                    (UpdatePollResponseModel response) -> {
                        if (view != null) {
                            LogUtil.debugLog(TAG,"updatePoll() onSuccess()"+response.getMessage());

                            view.stopSpinner();
                            view.updatePollResult(response);
                        }
                    },
                    (ErrorModel error) -> {
                        Log.i("error", error.toString());
                        if (view != null) {
                            view.stopSpinner();
                            view.onError(error);
                            LogUtil.debugLog(TAG,"updatePoll() : error : "+error.toString());
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1}
            );

            // Same owner rule as createPoll: no local candidate means 0.
            boolean isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            RetrofitHelper<UpdatePollService> helper = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX);
            UpdatePollService service = helper.getService(UpdatePollService.class);
            // meetingId feeds both the body and the session id lookup, so both refer to the same
            // meeting.
            service.Updatepoll(UpdatePollRequestModel.UpdatepollRequestBuilder.aUpdatePollRequestModel()
                    .withPollId(pollId)
                    .withPollTitle(pollTitle)
                    .withUserSessionId(Provider.getStorage().getUniqueSessionIdForMeeting(meetingId))
                    .withMeetingId(meetingId)
                    .withIsOwner(isOwner?1:0)
                    .withCreatorEmail(creatorEmail)
                    .withPollData(pollData)
                    .build(), Provider.getStorage().getValidToken(),Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        else{
            view.networkError();
        }
        LogUtil.debugLog(TAG,"Exit updatePoll()");
    }

    /**
     * Here pollId is a String, while updatePoll takes an int. The result is delivered through
     * deletePollResult.
     */
    public void deletePoll(String pollId, String meetingId) {
        LogUtil.debugLog(TAG,"Enter DeletePoll() [pollId]: "+pollId);
        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            SimpleApiSingleObserver<DeletePollResponseModel> observer = new SimpleApiSingleObserver<>(true, UserServerMultiErrorModel.class,
                    (DeletePollResponseModel response) -> {
                        if (view != null) {
                            LogUtil.debugLog(TAG,"DeletePoll() onSuccess()"+response.getMessage());

                            view.stopSpinner();
                            view.deletePollResult(response);
                        }
                    },
                    (ErrorModel error) -> {
                        Log.i("error", error.toString());
                        if (view != null) {
                            view.stopSpinner();
                            view.onError(error);
                            LogUtil.debugLog(TAG,"DeletePoll() : error : "+error.toString());
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1}
            );

            boolean isOwner = RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner();
            RetrofitHelper<DeletePollService> helper = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX);
            DeletePollService service = helper.getService(DeletePollService.class);
            // There is no request body. The values are passed as separate arguments in this order:
            // pollId, token, user name, session id, meetingId, then owner flag as 1 or 0.
            service.Deletepoll(pollId,Provider.getStorage().getValidToken(),Provider.getStorage().getUserName(),Provider.getStorage().getUniqueSessionIdForMeeting(meetingId),meetingId,isOwner?1:0)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        else{
            view.networkError();
        }
    }
}
