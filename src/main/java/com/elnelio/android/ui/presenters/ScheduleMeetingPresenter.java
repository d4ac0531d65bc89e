/*
 * Sends meeting create and update requests to the meeting service and reports each outcome back to
 * an IScheduleFragmentView. Each of the four public methods follows the same path: it checks
 * connectivity with the stored Context, shows a spinner, builds a Retrofit service, assembles a
 * request from the caller's arguments plus account values read from Provider storage, and
 * subscribes on an IO thread with results delivered on the Android main thread. The success and
 * error lambdas stop the spinner and choose one view callback; an HTTP 401 in the error path
 * clears the stored token and logs the user out through the view. The presenter keeps no state
 * beyond the view and context given at construction.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.NetworkConstants.HttpStatusCodes;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.CreateMeetingRequest;
import com.elnelio.android.network.models.request.MeetingEndTime;
import com.elnelio.android.network.models.request.MeetingStartTimeFormat;
import com.elnelio.android.network.models.request.Recuring;
import com.elnelio.android.network.models.request.UpdateMeetingRequest;
import com.elnelio.android.network.models.request.UpdateRecurringMeetingRequest;
import com.elnelio.android.network.models.response.CreateMeetingResponseModel;
import com.elnelio.android.network.models.response.MeetingServerErrorModel;
import com.elnelio.android.network.models.response.UpdateMeetingBaseResponseModel;
import com.elnelio.android.network.models.services.CreateMeetingService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.model.AutoLockDetails;
import com.elnelio.android.ui.model.DialOutDetails;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IScheduleFragmentView;
import com.elnelio.android.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The methods return nothing and report network responses through the view callbacks after the
 * method has returned. Only the no-network case is reported synchronously, through networkError.
 */
public class ScheduleMeetingPresenter {

    /**
     * The log tag is the canonical class name, and every debug line in this presenter uses it.
     */
    private static final String TAG = ScheduleMeetingPresenter.class.getCanonicalName();

    /**
     * The view must be non-null, because each method calls view.startSpinner or view.networkError
     * before any null check. The context feeds only the connectivity check.
     */
    public ScheduleMeetingPresenter(IScheduleFragmentView view, Context c) {
        LogUtil.debugLog(TAG, "Enter ScheduleMeetingPresenter() [view, c]: " + view + "," + c);
        this.view = view;
        this.context = c;
        LogUtil.debugLog(TAG,"Exit ScheduleMeetingPresenter()");
    }

    /* Meeting management system actions*/

    public void createMeeting(String title, String description, String startDate, String endDate,
                              MeetingStartTimeFormat startTimeFormat, MeetingEndTime endTimeFormat, Recuring recuring, String duration,
                              String startTime, List<String> participantList, int default_audio, int default_video, Boolean audioVideoStateModifier, String default_layout,
                              boolean generate_pin, boolean include_pin, int autmaticRecording, List<AutoLockDetails> autoLockDetailsList,boolean recordingShare,List<DialOutDetails> dialOutDetails){
        // createMeeting logs every argument, then either reports networkError or sends one create
        // request. Any success response is handed unchanged to onCreateMeetingSuccess, and
        // failures surface as a toast or a logout.
        LogUtil.debugLog(TAG,"Enter createMeeting() [title, desc, startdate, endDate, startTimeFormat, endTimeFormat, recuring, duration, startTime, participantList]: "+
                title+","+description+","+startDate+","+endDate+","+startTimeFormat+","+endTimeFormat+","+recuring+","+duration+","+startTime+","+participantList+
                ", generatePin: "+generate_pin+", includePin: "+include_pin+", automatically_record_meeting: "+autmaticRecording + ", email_recorded_meeting_with_participants: "+recordingShare
                +"dialOutDetails: "+dialOutDetails);

        // Connectivity is tested once, up front. networkError is reached only from this check, so
        // a connection lost after it cannot trigger networkError.
        if(NetworkUtil.isNetworkAvailable(context))
        {
            // The spinner starts before the request. Both lambdas below call stopSpinner, so it
            // stays up until the service answers or fails.
            view.startSpinner(false);
            // A new service is built on every call for the meeting base URL with the
            // WITH_GSON_AND_RX setup. Nothing is cached between calls.
            CreateMeetingService createMeetingService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING,
                    RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class);
            // The observer wires the two lambdas to the call. MeetingServerErrorModel.class is the
            // type the error lambda casts getErrorResponseModel() to, so the two must stay in
            // step.
            SimpleApiSingleObserver<CreateMeetingResponseModel> observer = new SimpleApiSingleObserver<>(true,
                    MeetingServerErrorModel.class, response -> {
                view.stopSpinner();
                LogUtil.debugLog(TAG,"createMeeting(): response :"+response.toString());

                // The success path never inspects the body: whatever CreateMeetingResponseModel
                // arrives goes straight to the view once the spinner is stopped.
                view.onCreateMeetingSuccess(response);
            }, (ErrorModel error) -> {
                // The spinner is stopped before any check, so it clears even when error is null.
                view.stopSpinner();
                // A null error produces no log, toast or logout; only the spinner stops.
                if (error!= null){
                    LogUtil.debugLog(TAG,"createMeeting() : error :"+error.toString());
                    // On a 401, the stored token is cleared first, then the user is told, then the
                    // view handles logout through invalidToken. Every other status falls through
                    // to the server error list.
                    if(error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED){

                        // Every method here reads the token from storage when it builds a request,
                        // so after this any request reads a null token until a new one is stored.
                        Provider.getStorage().setValidToken(null);
                        view.toastShort("Session expired! \nYou have been logged out.");
                        view.invalidToken();
                    }
                    else {
                        // Only the first server error is shown. For example, errors ["Title
                        // required", "Bad date"] toast "Title required". A missing error body, a
                        // null list or an empty list leaves the failure silent apart from the
                        // stopped spinner.
                        if (error.getErrorResponseModel() != null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors()!= null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().size() > 0){
                            view.toastShort(((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().get(0).getMessage());

                        }
                    }
                }

            }, view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // The request is built on the calling thread, so the storage values (customer id and
            // name, full name, licence lot id, token, user name) are read now, not when the call
            // runs. Integer.parseInt needs getCustomerId() to be a decimal integer string;
            // otherwise NumberFormatException is thrown here, before anything is sent.
            // recordingShare goes as an int: true becomes 1 and false becomes 0. The token and
            // user name are separate arguments to createMeetingSingle.
            // observeOn(AndroidSchedulers.mainThread()) lets the lambdas touch the view.
            createMeetingService.createMeetingSingle(CreateMeetingRequest.CreateMeetingRequestModelBuilder.aCreateMeetingRequestModel().withDescription(description)
                    .withEmailId(participantList)
                    .withStartTime(startTimeFormat)
                    .withEndTime(endTimeFormat)
                    .withStartDate(startDate)
                    .withEndDate(endDate)
                    .withTitle(title)
                    .withDuration(duration)
                    .withRecurring(recuring)
                    .withStartTime(startTime)
                    .withDefaultAudio(default_audio)
                    .withDefaultVideo(default_video)
                    .withAudioVideoStateModifier(audioVideoStateModifier)
                     .withDefaultLayout(default_layout)
                    .withcustomerid(Integer.parseInt(Provider.getStorage().getCustomerId()))
                    .withcustomername(Provider.getStorage().getCustomerName())
                    .withHostName(Provider.getStorage().getFullName())
                    .withTzoffset(Utils.getTimeZoneOffset())
                    .withPin(generate_pin)
                    .withPinInEmail(include_pin)
                    .withLicenseLotId(Provider.getStorage().getLicenseLotId())
                    .withAutomaticRecording(autmaticRecording)
                    .withAutoLock(autoLockDetailsList)
                    .withEmailRecordingToParticipants(recordingShare?1:0)
                    .withDialOutDetails(dialOutDetails).build(), Provider.getStorage().getValidToken(), Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }
        else
        {
            // Without connectivity no service, observer or request is built and no spinner is
            // shown; the view is told directly.
            view.networkError();
        }
        // subscribe returns without waiting for the call, so this exit line does not mean the
        // request has finished.
        LogUtil.debugLog(TAG,"Exit createMeeting()");
    }

    /**
     * Updates a meeting named by its numeric meeting_Id, which Integer.parseInt converts. A null
     * or non-numeric id throws NumberFormatException before the request is sent. Unlike
     * createMeeting, pin is sent explicitly next to the generate and include flags, and
     * recordingShare goes as a boolean rather than 1 or 0. Outcomes reach the view as
     * onUpdateMeetingSuccess, onCreateMeetingFailed, onExceptionalMessage or a toast.
     */
    public void updateMeetingSingle_recurring(String title, String description, String startDate, String endDate,
                                              MeetingStartTimeFormat startTimeFormat, MeetingEndTime endTimeFormat, Recuring recuring, String duration,
                                              String startTime, List<String> participantList, String meeting_Id, int default_audio, int default_video, Boolean audioVideoStateModifier, String default_layout,String pin,
                                              boolean generate_pin, boolean include_pin,int autmaticRecording, List<AutoLockDetails> autoLockDetailsList, boolean recordingShare, List<DialOutDetails> dialOutDetails) {
        LogUtil.debugLog(TAG, "Enter updateMeeting() [title, desc, startdate, endDate, startTimeFormat, endTimeFormat, recuring, duration, startTime, participantList, meeting_Id]: " +
                title + "," + description + "," + startDate + "," + endDate + "," + startTimeFormat + "," + endTimeFormat + "," + recuring + "," + duration + "," + startTime + "," + participantList + "," + meeting_Id+", automatically_record_meeting:"+autmaticRecording + " , email_recorded_meeting_with_participants:"+recordingShare);

        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            CreateMeetingService createMeetingService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING,
                    RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class);
            // Same observer setup as createMeeting, typed for UpdateMeetingBaseResponseModel, with
            // the same error body class behind the casts below.
            SimpleApiSingleObserver<UpdateMeetingBaseResponseModel> observer = new SimpleApiSingleObserver<>(true,
                    MeetingServerErrorModel.class, response -> {
                // Only a null view is guarded on this success path. isActivityRunning is not
                // consulted here, while the error lambda below does consult it.
                if (view != null) {
                    view.stopSpinner();
                    LogUtil.debugLog(TAG, "updateMeeting() : response : " + response.toString());
                    // A body message wins and is reported as success together with the response's
                    // pin. Otherwise the body's error message is reported as a failed meeting;
                    // otherwise the top-level error message is used. Example: body message
                    // "Updated" and pin "1234" call onUpdateMeetingSuccess("Updated", "1234") even
                    // if an error message is also set.
                    if (response.getBody() != null) {
                        if (response.getBody().getMessage() != null) {
                            view.onUpdateMeetingSuccess(response.getBody().getMessage(), response.getPin());
                        } else if (response.getBody() != null && response.getBody().getErrorMessage() != null) {
                            view.onCreateMeetingFailed(response.getBody().getErrorMessage());
                        } else if (response.getErrorMessage() != null) {
                            view.onExceptionalMessage(response.getErrorMessage());
                        }
                    } else
                        view.onExceptionalMessage(response.getErrorMessage());
                }
            }, (ErrorModel error) -> {
                // Both guards must pass before the spinner stops or anything is shown. If the
                // activity is gone, the error is only logged below.
                if (view != null) {
                    if (view.isActivityRunning()) {
                        view.stopSpinner();
                        // On a 401, the token is cleared, the user is told and the view logs out;
                        // any other status goes to the server error list.
                        if (error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {

                            Provider.getStorage().setValidToken(null);
                            view.toastShort("Session expired! \nYou have been logged out.");
                            view.invalidToken();
                        } else {
                            // This check also requires the first list entry to be non-null before
                            // reading its message, so a list holding only null shows nothing.
                            if (error.getErrorResponseModel() != null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors() != null && !((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().isEmpty() && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().get(0) != null)
                                view.toastShort(((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().get(0).getMessage());
                        }
                    }
                }
                // Logged outside the view guards, so it runs even with no view or a stopped
                // activity. It needs error to be non-null.
                LogUtil.debugLog(TAG, "updateMeeting() : error :" + error.toString());
            }, view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // Built like the create request, but with UpdateMeetingRequest and the numeric id set
            // through withMeeting_id. It is sent through updateMeetingSingle with the stored token
            // and user name.
            createMeetingService.updateMeetingSingle(UpdateMeetingRequest.UpdateMeetingRequestModelBuilder.aUpdateMeetingRequestModel().withDescription(description)
                    .withEmailId(participantList)
                    .withMeetingStartTime(startTimeFormat)
                    .withMeetingmeetingEndTime(endTimeFormat)
                    .withStart_Date(startDate)
                    .withEnd_date(endDate)
                    .withTitle(title)
                    .withduration(duration)
                    .withRecurring(recuring)
                    .withStart_Time(startTime)
                    .withMeeting_id(Integer.parseInt(meeting_Id))
                    .withDefaultAudio(default_audio)
                    .withDefaultVideo(default_video)
                    .withAudioVideoStateModifier(audioVideoStateModifier)
                    .withDefaultLayout(default_layout)
                    .withcustomerid(Integer.parseInt(Provider.getStorage().getCustomerId()))
                    .withcustomername(Provider.getStorage().getCustomerName())
                    .withHostName(Provider.getStorage().getFullName())
                    .withTzoffset(Utils.getTimeZoneOffset())
                    .withPin(pin)
                    .withGeneratePin(generate_pin)
                    .withIncludePinInMail(include_pin)
                    .withLicenseLotId(Provider.getStorage().getLicenseLotId())
                    .withAutomaticRecording(autmaticRecording)
                    .withAutoLock(autoLockDetailsList)
                    .withEmailRecordingToParticipants(recordingShare)
                    .withDialOutDetails(dialOutDetails).build(), Provider.getStorage().getValidToken(), Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        } else {
            // No request and no spinner; the view gets networkError at once.
            view.networkError();
        }
        LogUtil.debugLog(TAG, "Exit updateMeeting()");
    }

    /**
     * Same update flow, but the meeting is named by the string meeting_refId, passed through
     * unparsed, so only the customer id can make parseInt throw. Both lambdas act only while the
     * view is non-null and its activity is running.
     */
    public void updateMeetingSingle_Nonrecurring(String title, String description, String startDate, String endDate,
                                                 MeetingStartTimeFormat startTimeFormat, MeetingEndTime endTimeFormat, Recuring recuring, String duration,
                                                 String startTime, List<String> participantList, String meeting_refId, int default_audio, int default_video, Boolean audioVideoStateModifier, String default_layout,String pin,
                                                 boolean generate_pin, boolean include_pin,int autmaticRecording, List<AutoLockDetails> autoLockDetailsList, boolean recordingShare,List<DialOutDetails> dialOutDetails) {
        LogUtil.debugLog(TAG, "Enter updateMeetingSingle_Nonrecurring() [title, desc, startdate, endDate, startTimeFormat, endTimeFormat, recuring, duration, startTime, participantList, meeting_refId, default_audio, default_video, default_layout]: " +
                title + "," + description + "," + startDate + "," + endDate + "," + startTimeFormat + "," + endTimeFormat + "," + recuring + "," + duration + "," +
                startTime + "," + participantList + "," + meeting_refId + "," + default_audio + "," + default_video + "," + default_layout+", automatically_record_meeting:"+autmaticRecording +
                ", email_recorded_meeting_with_participants:"+recordingShare);

        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            CreateMeetingService createMeetingService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING,
                    RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class);
            SimpleApiSingleObserver<UpdateMeetingBaseResponseModel> observer = new SimpleApiSingleObserver<>(true,
                    MeetingServerErrorModel.class, response -> {
                if (view != null) {
                    // A response that arrives after the activity has stopped leaves the spinner
                    // and view untouched and is not even logged.
                    if (view.isActivityRunning()) {
                        view.stopSpinner();
                        LogUtil.debugLog(TAG, "updateMeetingSingle_Nonrecurring() : response : " + response.toString());
                        // A body message goes to onUpdateMeetingSuccess with the pin; otherwise
                        // the body error message goes to onCreateMeetingFailed. A body with
                        // neither field triggers nothing beyond stopping the spinner. With a null
                        // body, the top-level error message is shown only if non-null.
                        if (response.getBody() != null) {
                            if (response.getBody().getMessage() != null) {
                                view.onUpdateMeetingSuccess(response.getBody().getMessage(), response.getPin());
                            } else if (response.getBody().getErrorMessage() != null) {
                                view.onCreateMeetingFailed(response.getBody().getErrorMessage());
                            }
                        } else if (response.getErrorMessage() != null) {
                            view.onExceptionalMessage(response.getErrorMessage());
                        }
                    }
                }
            }, (ErrorModel error) -> {
                if (view != null) {
                    if (view.isActivityRunning()) {
                        view.stopSpinner();
                        // A 401 clears the stored token before the toast and the invalidToken
                        // logout. Any other status is checked for server errors.
                        if (error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {

                            Provider.getStorage().setValidToken(null);
                            view.toastShort("Session expired! \nYou have been logged out.");
                            view.invalidToken();
                        } else if (error.getErrorResponseModel() != null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors() != null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().size() > 0) {
                            view.toastShort(((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().get(0).getMessage());
                        }
                    }
                }
                // Both logs run whether or not the view is present, and both need a non-null
                // error.
                Log.i("error", error.toString());
                LogUtil.debugLog(TAG, "updateMeetingSingle_Nonrecurring() : error : " + error.toString());
            }, view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // Same UpdateMeetingRequest builder and service method as the numeric-id update. The
            // meeting is identified through withMeeting_refid instead of withMeeting_id.
            createMeetingService.updateMeetingSingle(UpdateMeetingRequest.UpdateMeetingRequestModelBuilder.aUpdateMeetingRequestModel().withDescription(description)
                    .withEmailId(participantList)
                    .withMeetingStartTime(startTimeFormat)
                    .withMeetingmeetingEndTime(endTimeFormat)
                    .withStart_Date(startDate)
                    .withEnd_date(endDate)
                    .withTitle(title)
                    .withduration(duration)
                    .withRecurring(recuring)
                    .withStart_Time(startTime)
                    .withMeeting_refid(meeting_refId)
                    .withDefaultAudio(default_audio)
                    .withDefaultVideo(default_video)
                    .withAudioVideoStateModifier(audioVideoStateModifier)
                    .withDefaultLayout(default_layout)
                    .withcustomerid(Integer.parseInt(Provider.getStorage().getCustomerId()))
                    .withcustomername(Provider.getStorage().getCustomerName())
                    .withHostName(Provider.getStorage().getFullName())
                    .withTzoffset(Utils.getTimeZoneOffset())
                    .withPin(pin)
                    .withGeneratePin(generate_pin)
                    .withIncludePinInMail(include_pin)
                    .withLicenseLotId(Provider.getStorage().getLicenseLotId())
                    .withAutomaticRecording(autmaticRecording)
                    .withAutoLock(autoLockDetailsList)
                    .withEmailRecordingToParticipants(recordingShare)
                    .withDialOutDetails(dialOutDetails).build(), Provider.getStorage().getValidToken(), Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        } else {
            // No request and no spinner; the view gets networkError at once.
            view.networkError();
        }
        LogUtil.debugLog(TAG, "Exit updateMeetingSingle_Nonrecurring()");
    }

    /**
     * Updates a recurring series with an UpdateRecurringMeetingRequest, sent through the same
     * updateMeetingSingle service method and named by the string meeting_refId. The success lambda
     * checks only for a null view, while the error lambda also requires a running activity.
     */
    public void updateRecurringMeeting(String title, String description, String startDate, String endDate,
                                       MeetingStartTimeFormat startTimeFormat, MeetingEndTime endTimeFormat, Recuring recuring, String duration,
                                       String startTime, List<String> participantList, String meeting_refId, int default_audio, int default_video, Boolean audioVideoStateModifier, String default_layout,String pin,
                                       boolean generate_pin, boolean include_pin,int autmaticRecording, List<AutoLockDetails> autoLockDetailsList, boolean recordingShare,List<DialOutDetails> dialOutDetails) {
        LogUtil.debugLog(TAG, "Enter updateRecurringMeeting() [title, desc, startdate, endDate, startTimeFormat, endTimeFormat, recuring, duration, startTime, participantList, meeting_refId]: " +
                title + "," + description + "," + startDate + "," + endDate + "," + startTimeFormat + "," + endTimeFormat + "," + recuring + "," + duration + "," +
                startTime + "," + participantList + "," + meeting_refId + ", " + autmaticRecording + " , "+recordingShare);

        if (NetworkUtil.isNetworkAvailable(context)) {
            view.startSpinner(false);
            CreateMeetingService createMeetingService = new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING,
                    RetrofitHelper.WITH_GSON_AND_RX).getService(CreateMeetingService.class);
            SimpleApiSingleObserver<UpdateMeetingBaseResponseModel> observer = new SimpleApiSingleObserver<>(true,
                    MeetingServerErrorModel.class, response -> {
                if (view != null) {
                    view.stopSpinner();
                    LogUtil.debugLog(TAG, "updateRecurringMeeting() : response : " + response.toString());
                    // A body message goes to success with the pin, else the body error message
                    // goes to failure. With a null body, the top-level error message is shown only
                    // if non-null.
                    if (response.getBody() != null) {
                        if (response.getBody().getMessage() != null) {
                            view.onUpdateMeetingSuccess(response.getBody().getMessage(), response.getPin());
                        } else if (response.getBody().getErrorMessage() != null) {
                            view.onCreateMeetingFailed(response.getBody().getErrorMessage());
                        }
                    } else if (response.getErrorMessage() != null) {
                        view.onExceptionalMessage(response.getErrorMessage());
                    }
                }
            }, (ErrorModel error) -> {
                if (view != null) {
                    if (view.isActivityRunning()) {
                        view.stopSpinner();
                        // A 401 clears the token and logs out; otherwise the first server error,
                        // if any, is toasted.
                        if (error.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {

                            Provider.getStorage().setValidToken(null);
                            view.toastShort("Session expired! \nYou have been logged out.");
                            view.invalidToken();
                        } else if (error.getErrorResponseModel() != null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors() != null && ((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().size() > 0) {
                            view.toastShort(((MeetingServerErrorModel) error.getErrorResponseModel()).getErrors().get(0).getMessage());
                        }
                    }
                }
                // Runs even without a view and needs a non-null error.
                Log.i("error", error.toString());
                LogUtil.debugLog(TAG, "updateRecurringMeeting() : error :" + error.toString());
            }, view,
                    SingletonProvider.getLogger(),
                    new int[]{1});

            // The builder fields match the reference-id update; only the request type differs.
            // customer id parsing still applies here.
            createMeetingService.updateMeetingSingle(UpdateRecurringMeetingRequest.UpdateRecurringMeetingRequestModelBuilder.aUpdateRecurringMeetingRequestModel()
                    .withDescription(description)
                    .withEmailId(participantList)
                    .withMeetingStartTime(startTimeFormat)
                    .withMeetingmeetingEndTime(endTimeFormat)
                    .withStart_Date(startDate)
                    .withEnd_date(endDate)
                    .withTitle(title)
                    .withduration(duration)
                    .withRecurring(recuring)
                    .withStart_Time(startTime)
                    .withMeeting_refid(meeting_refId)
                    .withDefaultAudio(default_audio)
                    .withDefaultVideo(default_video)
                    .withAudioVideoStateModifier(audioVideoStateModifier)
                    .withDefaultLayout(default_layout)
                    .withcustomerid(Integer.parseInt(Provider.getStorage().getCustomerId()))
                    .withcustomername(Provider.getStorage().getCustomerName())
                    .withHostName(Provider.getStorage().getFullName())
                    .withTzoffset(Utils.getTimeZoneOffset())
                    .withPin(pin)
                    .withGeneratePin(generate_pin)
                    .withIncludePinInMail(include_pin)
                    .withLicenseLotId(Provider.getStorage().getLicenseLotId())
                    .withAutomaticRecording(autmaticRecording)
                    .withAutoLock(autoLockDetailsList)
                    .withEmailRecordingToParticipants(recordingShare)
                    .withDialOutDetails(dialOutDetails).build(), Provider.getStorage().getValidToken(), Provider.getStorage().getUserName())
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

        } else {
            // No request and no spinner; the view gets networkError at once.
            view.networkError();
        }
        LogUtil.debugLog(TAG, "Exit updateRecurringMeeting()");
    }

    /*private variables*/
    private final IScheduleFragmentView view;
    /**
     * Stored for the presenter's lifetime and read only by NetworkUtil.isNetworkAvailable.
     */
    private final Context context;

}
