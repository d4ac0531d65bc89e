/*
 * Switches recording on the server on or off for one meeting. addRecorder checks connectivity and
 * builds an observer whose success handler treats status 200 or 204 as success and reports any
 * other status that has a body as an error message. It then sends an EnableRecordingRequest that
 * carries the flag, the meeting id, the stored session id for that meeting and an owner flag read
 * from RemoteCandidatesInfo. Results are delivered on the main thread to the IRecordingView, and
 * only while its activity is running.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.EnableRecordingRequest;
import com.elnelio.android.network.models.response.RecordingServerBase;
import com.elnelio.android.network.models.response.RecordingServerErrorModel;
import com.elnelio.android.network.models.services.RecordingService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IRecordingView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.net.HttpURLConnection;

public class RecordingPresenter {

  private final static String TAG = RecordingPresenter.class
      .getCanonicalName();

  private final IRecordingView view;
  private final Context context;

  public RecordingPresenter(IRecordingView view,
      Context context) {
    LogUtil.debugLog(TAG,
        "Enter RecordingPresenter() [view, c]: " + view
            + "," + context);

    this.view = view;
    this.context = context;
    LogUtil.debugLog(TAG, "Exit RecordingPresenter()");
  }

  /**
   * isRecording is sent in the request and, when the call succeeds, passed back unchanged to
   * onRecordingSuccess.
   */
  public void addRecorder(final String meetingId, final boolean isRecording) {
    LogUtil.debugLog(TAG, "addRecorder ");
    if (NetworkUtil.isNetworkAvailable(context)) {
      SimpleApiSingleObserver<RecordingServerBase> observer = new SimpleApiSingleObserver<
          RecordingServerBase>(true, RecordingServerErrorModel.class,
          response -> {

            if (view != null && view.isActivityRunning()) {
              LogUtil.debugLog(TAG, "recording() : response :" + response.toString());
              // A null status code produces no view callback; a status other than 200 or 204 with
              // a null body also produces none, so for example a 201 with no body is silently
              // dropped.
              if (response.getStatusCode() != null) {
                LogUtil.debugLog(TAG, "recording() : response : " + response.getStatusCode() + " msg: "
                    + (response.getBody() != null ? response.getBody().getMessage() : null));
                if (response.getStatusCode() == HttpURLConnection.HTTP_OK || response.getStatusCode() == HttpURLConnection.HTTP_NO_CONTENT) {
                  view.onRecordingSuccess(isRecording);
                } else if (response.getBody() != null) {
                  view.onError(response.getBody().getMessage());
                }
              }
            }

          }, (errorModel) -> {

        LogUtil.debugLog(TAG, "recording() : error :" + errorModel.toString());
        if (view != null && view.isActivityRunning()) {
          // Every failure shows the same fixed message, whichever value isRecording had.
          view.onError("Unable to start recording");
        }

      }, view, SingletonProvider.getLogger(), new int[]{1});

      // The owner flag is sent as an int: 1 only when a local candidate exists and its isOwner()
      // returns true, otherwise 0, which includes the case where there is no local candidate yet.
      int isMeetingOwner = 0;
      if (RemoteCandidatesInfo.getInstance().getLocalCandidate() != null && RemoteCandidatesInfo.getInstance().getLocalCandidate().isOwner()) {
        isMeetingOwner = 1;
      }

      new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(RecordingService.class).enableRecording(Provider.getStorage().getValidToken(), Provider.getStorage().getUserName(), meetingId, new EnableRecordingRequest(isRecording, meetingId,Provider.getStorage().getUniqueSessionIdForMeeting(meetingId), isMeetingOwner))
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    } else {
      view.networkError();
    }
    LogUtil.debugLog(TAG, "Exit MyMeetings()");
  }
}
