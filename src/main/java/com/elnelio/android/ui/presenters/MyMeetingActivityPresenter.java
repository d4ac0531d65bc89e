/*
 * Loads a user's meetings page by page and cancels a meeting through one of three endpoints,
 * reporting every outcome to the fragment view. Each public method first checks connectivity
 * through NetworkUtil. When offline it calls view.networkError() and sends no request. When online
 * it builds a SimpleApiSingleObserver with a success lambda and an error lambda, creates a
 * Retrofit service on the meeting base URL, passes the token read from Provider.getStorage(), runs
 * the call on the io scheduler and delivers both callbacks on the Android main thread. An
 * UNAUTHORIZED reply clears the stored token and calls invalidToken(); other server errors show
 * the first message from MeetingServerErrorModel.getErrors().
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.NetworkConstants.HttpStatusCodes;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.response.CancelMeetingBaseResponseModel;
import com.elnelio.android.network.models.response.Error;
import com.elnelio.android.network.models.response.MeetingServerErrorModel;
import com.elnelio.android.network.models.response.MyMeetingBaseResponseModel;
import com.elnelio.android.network.models.services.CreateMeetingService;
import com.elnelio.android.network.models.services.MyMeetingsService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IMyMeetingFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyMeetingActivityPresenter {

  private final static String TAG = MyMeetingActivityPresenter.class
      .getCanonicalName();

  /**
   * Receives every result of this presenter; the MyMeetings callbacks check it for null and
   * isActivityRunning() before UI work, because replies arrive asynchronously on the main thread
   * after the request was started.
   */
  private IMyMeetingFragmentView view;
  /**
   * Used only for the connectivity check made before each request.
   */
  private Context context;

  public MyMeetingActivityPresenter(IMyMeetingFragmentView myMeetingFragmentView,
      Context context) {
    LogUtil.debugLog(TAG,
        "Enter MyMeetingActivityPresenter() [view, c]: " + myMeetingFragmentView
            + "," + context);

    this.view = myMeetingFragmentView;
    this.context = context;
    LogUtil.debugLog(TAG, "Exit MyMeetingActivityPresenter()");
  }

  /**
   * Requests one page of meetings: pageno and countperpage select the page, and startdate, enddate
   * and keyword go to the service as filters. type is never sent to the server; it is only handed
   * back to view.meetingsList together with the result, on success and on error alike.
   */
  public void MyMeetings(String emailId, int pageno, int countperpage,String startdate,String enddate, int type,String keyword) {
    LogUtil.debugLog(TAG, "Enter MyMeetings()");
    if (NetworkUtil.isNetworkAvailable(context)) {

      // The error lambda casts getErrorResponseModel() to MeetingServerErrorModel, which matches
      // the error class given to the observer here.
      SimpleApiSingleObserver<MyMeetingBaseResponseModel> observer = new SimpleApiSingleObserver<
          MyMeetingBaseResponseModel>(true, MeetingServerErrorModel.class,
          response -> {

            if (view != null && view.isActivityRunning()) {
            LogUtil.debugLog(TAG, "MyMeetings() : response :" + response.toString());
            // A reply with a null body makes no meetingsList call at all, while the error path
            // below ends by passing a null list.
            if (response.getBody() != null) {
              view.meetingsList(response.getBody().getData(), type);
            }
            }

          }, (errorModel) -> {

            LogUtil.debugLog(TAG, "MyMeetings() : error :" + errorModel.toString());
            if (view != null && view.isActivityRunning()) {
              // The token is cleared before the view is told, so storage already holds no token
              // when the toast is shown and invalidToken() runs.
              if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                Provider.getStorage().setValidToken(null);
                view.toastShort("Session expired! \nYou have been logged out.");
                view.invalidToken();
              }  else if (errorModel
                  .getErrorResponseModel() != null && ((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors() != null) {
                final MeetingServerErrorModel errorResponse = (MeetingServerErrorModel) errorModel.getErrorResponseModel();
                final List<Error> errors = errorResponse.getErrors();
                // Only the first error is shown. A message containing "Failed to delete meeting"
                // is cut down to exactly that text, so "Failed to delete meeting: id 5" toasts as
                // "Failed to delete meeting", while any other message is toasted unchanged.
                if (errors != null && !errors.isEmpty() && errors.get(0) != null) {
                  if (errors.get(0).getMessage().contains("Failed to delete meeting"))
                    view.toastShort("Failed to delete meeting");
                    else
                  view.toastShort(errors.get(0).getMessage());
                }
              }
            }
            // Runs after every error branch, including session expiry and errors with no parsed
            // body, handing the view a null list for the same type.
            view.meetingsList(null, type);

          }, view, SingletonProvider.getLogger(), new int[]{1});

      // A new RetrofitHelper and service are built for each request, and the token is read from
      // storage at request time rather than kept in the presenter.
      new RetrofitHelper<>(
          NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX).getService(MyMeetingsService.class)
          .myMeetingSingle(Provider.getStorage().getValidToken(),emailId,pageno,countperpage,startdate,enddate,keyword).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    } else {
      view.networkError();
    }

    LogUtil.debugLog(TAG, "Exit MyMeetings()");
  }

  /**
   * Closes the delete dialog before the connectivity check, so it is dismissed even when the
   * device is offline; the spinner is shown only when a request is actually sent. On success the
   * server's message is toasted and onDeleteUpdateMeetingList() is called; a reply with a null
   * body produces neither.
   */
  public void cancelMeeting(final String emailId, String meetingId, String isRecurring) {

    LogUtil.debugLog(TAG, "Enter cancelMeeting() [userName, meetingId, isRecurring]: " + emailId + "," + meetingId + "," + isRecurring);
    view.dismissDeleteMeetingDialog();

    if (NetworkUtil.isNetworkAvailable(context)) {
      view.startSpinner(true);

      SimpleApiSingleObserver<CancelMeetingBaseResponseModel> observer = new SimpleApiSingleObserver<CancelMeetingBaseResponseModel>(
          true,
          MeetingServerErrorModel.class, successHandler -> {
        if (view != null && view.isActivityRunning()) {
          view.stopSpinner();
        }
        LogUtil.debugLog(TAG, "cancelMeeting() : response : " + successHandler.toString());

        if (successHandler.getBody() != null) {
          view.toastShort(successHandler.getBody().getMessage());
          view.onDeleteUpdateMeetingList();
        }

      },
          (ErrorModel errorModel) -> {
            if (view != null && view.isActivityRunning()) {
              view.stopSpinner();
            }
            // Session expiry is checked first; any other error toasts the first server error only
            // after checking that the parsed model, its error list and the list's first entry are
            // all present and the list is not empty.
            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
              Provider.getStorage().setValidToken(null);
              view.toastShort("Session expired! \nYou have been logged out.");
              view.invalidToken();
            } else if (errorModel.getErrorResponseModel() != null && ((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors() != null
                && !((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors().isEmpty()
                && ((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors().get(0) != null) {
              view.toastShort(((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors().get(0).getMessage());

            }

            LogUtil.debugLog(TAG, "cancelMeeting() error : " + errorModel.toString());
          }, view, SingletonProvider.getLogger(), new int[]{1});

      // isRecurring is a string compared case-insensitively with "true", so "TRUE" or "True"
      // selects the recurring endpoint and any other value, including "false" or "yes", selects
      // the single one; a null value throws at this comparison.
      if (isRecurring.equalsIgnoreCase("true")) {
        new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX)
            .getService(CreateMeetingService.class)
            .cancelMeetingSingle_Recurring(Provider.getStorage().getValidToken(), emailId, meetingId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
      } else {
        new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX)
            .getService(CreateMeetingService.class)
            .cancelMeetingSingle(Provider.getStorage().getValidToken(), emailId,
                meetingId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
      }
    } else {
      view.networkError();
    }
    LogUtil.debugLog(TAG, "Exit cancelMeeting()");
  }



  /**
   * Follows the same flow as cancelMeeting, including dismissing the dialog first and the same
   * success and error handling, but always calls the cancelMeetingAll endpoint and takes no
   * recurring flag.
   */
  public void cancelMeetingAll(final String emailId, String meetingId) {

    LogUtil.debugLog(TAG, "Enter cancelMeeting() [userName, meetingId, isRecurring]: " + emailId + "," + meetingId );
    view.dismissDeleteMeetingDialog();

    if (NetworkUtil.isNetworkAvailable(context)) {
      view.startSpinner(true);

      SimpleApiSingleObserver<CancelMeetingBaseResponseModel> observer = new SimpleApiSingleObserver<CancelMeetingBaseResponseModel>(
          true,
          MeetingServerErrorModel.class, successHandler -> {
        if (view != null && view.isActivityRunning()) {
          view.stopSpinner();
        }
        LogUtil.debugLog(TAG, "cancelMeeting() : response : " + successHandler.toString());

        if (successHandler.getBody() != null) {
          view.toastShort(successHandler.getBody().getMessage());
          view.onDeleteUpdateMeetingList();
        }

      },
          (ErrorModel errorModel) -> {
            if (view != null && view.isActivityRunning()) {
              view.stopSpinner();
            }
            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
              Provider.getStorage().setValidToken(null);
              view.toastShort("Session expired! \nYou have been logged out.");
              Provider.getStorage().setValidToken(null);
              view.invalidToken();
            } else if (errorModel.getErrorResponseModel() != null && ((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors() != null
                && !((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors().isEmpty()
                && ((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors().get(0) != null) {
              view.toastShort(((MeetingServerErrorModel) errorModel.getErrorResponseModel()).getErrors().get(0).getMessage());

            }

            LogUtil.debugLog(TAG, "cancelMeeting() error : " + errorModel.toString());
          }, view, SingletonProvider.getLogger(), new int[]{1});

      {
        // These braces only open a block scope; once the device is online the request is sent
        // unconditionally.
        new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX)
            .getService(CreateMeetingService.class)
            .cancelMeetingAll(Provider.getStorage().getValidToken(), emailId,
                meetingId).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
      }
    } else {
      view.networkError();
    }
    LogUtil.debugLog(TAG, "Exit cancelMeeting()");
  }


}
