/*
 * Handles the network work behind the join-meeting screen: it checks a meeting ID before joining,
 * loads the virtual background list, and restores the user's saved background and chat font
 * settings. Each request is built through RetrofitHelper, subscribed on the io scheduler and
 * observed on the Android main thread, so the callbacks can touch the view directly.
 * fetchVirtualImagesList fills the shared background list and then calls getUserSettings whether
 * its request succeeds or fails, because restoring a saved image background searches that list.
 * Results reach the screen through IJoinMeetingFragmentView callbacks, and font choices are
 * written to Provider storage.
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.net.Uri;

import basic.framework.SingletonProvider;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.R;
import com.elnelio.android.chat.utils.ChatUtils;
import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.ValidateMeetingRequest;
import com.elnelio.android.network.models.response.BackgroundListResultModel;
import com.elnelio.android.network.models.response.ErrorResponseModel;
import com.elnelio.android.network.models.response.MeetingServerErrorModel;
import com.elnelio.android.network.models.response.Result;
import com.elnelio.android.network.models.response.UserSettingsResponse;
import com.elnelio.android.network.models.response.ValidateMeetingBaseResponse;
import com.elnelio.android.network.models.response.VirtualBackgroundListResponse;
import com.elnelio.android.network.models.response.VirtualImageResponseModel;
import com.elnelio.android.network.models.services.CreateMeetingService;
import com.elnelio.android.network.models.services.UserSettingService;
import com.elnelio.android.network.models.services.VirtualBGImgListService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.model.DefaultVirtualBgModel;
import com.elnelio.android.ui.model.NewVirtualBgModel;
import com.elnelio.android.ui.model.VirtualBgItemBaseModel;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.utils.PreviewId;
import com.elnelio.android.ui.utils.RemoteCandidatesInfo;
import com.elnelio.android.ui.views.IJoinMeetingFragmentView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * JoinMeetingPresenter - class to perform join meeting operations
 */

public class JoinMeetingPresenter {

    private static final String TAG = JoinMeetingPresenter.class.getCanonicalName();
    private final IJoinMeetingFragmentView view;
    private final Context context;
    /**
     * Backgrounds offered on screen. Null until a fetchVirtualImagesList request succeeds, then
     * replaced as a whole on each success. getUserSettings reads it to match a saved image
     * background.
     */
    private List<VirtualBgItemBaseModel> virtualBgItemBaseModelList;
    /**
     * Stored and returned for callers through the setter and getter; none of the requests in this
     * class set or read it.
     */
    private String lastUserVirtualBackground = null;

    public JoinMeetingPresenter(IJoinMeetingFragmentView view, Context c) {
        LogUtil.debugLog(TAG, "Enter JoinMeetingPresenter() [view, c]: " + view + "," + c);
        this.view = view;
        this.context = c;
        LogUtil.debugLog(TAG, "Exit JoinMeetingPresenter()");
    }

    public List<VirtualBgItemBaseModel> getVirtualBgItemBaseModelList() {
        return virtualBgItemBaseModelList;
    }

    public void setLastUserVirtualBackground(String lastUserVirtualBackground) {
        this.lastUserVirtualBackground = lastUserVirtualBackground;
    }

    public String getLastUserVirtualBackground() {
        return lastUserVirtualBackground;
    }

    /**
     * Asks the meeting server whether meetingId, with the optional pin, can be joined. The outcome
     * goes to view.isValidMeetingId, with the response body on success or null on any error,
     * tagged "Rejoin" when isMeetingReconnect is true and "Join" otherwise. Reconnect attempts
     * show no spinner, so the spinner start and both stop calls are guarded by the same flag.
     */
    public void validateMeetingId(String meetingId, boolean isMeetingReconnect, String pin) {
        LogUtil.debugLog(TAG, "Enter validateMeetingId()");
        if (NetworkUtil.isNetworkAvailable(this.context)) {
            // The storage call returns the session ID that is sent with the request as
            // userSessionId.
            String userSessionId = Provider.getStorage().saveOrRemoveUniqueSessionIdForMeeting(meetingId, false);
            if (!isMeetingReconnect)
                view.startSpinner(false);

            SimpleApiSingleObserver<ValidateMeetingBaseResponse> meetingIdResponseSimpleApiSingleObserver = new SimpleApiSingleObserver<>(
                    true,
                    MeetingServerErrorModel.class,
                    response -> {

                        // Callbacks are dropped once the screen is no longer running, so no
                        // spinner or result call reaches a finished activity.
                        if (view != null && view.isActivityRunning()) {
                            if (!isMeetingReconnect)
                                view.stopSpinner();
                            LogUtil.debugLog(TAG, "validateMeetingId() : response: " + response.toString());
                            view.isValidMeetingId(response.getBody(), isMeetingReconnect ? "Rejoin" : "Join");
                        }
                    },
                    model -> {
                        if (view != null && view.isActivityRunning()) {
                            if (!isMeetingReconnect)
                                view.stopSpinner();
                            LogUtil.debugLog(TAG, "validateMeetingId() : Error: " + model.toString());
                            // A parsed server error body carries a list of errors. Only the first
                            // message is shown; a null or empty list falls back to the generic
                            // connection-failed text.
                            if (model.getErrorResponseModel() != null) {
                                List<com.elnelio.android.network.models.response.Error> errors = ((MeetingServerErrorModel) model.getErrorResponseModel()).getErrors();
                                if (errors != null && errors.size() > 0) {
                                    view.toastShort(((MeetingServerErrorModel) model.getErrorResponseModel()).getErrors().get(0).getMessage());
                                } else {

                                    view.toastShort(R.string.msg_meeting_joined_connection_failed);
                                }
                            } else {
                                // With no error body, a reconnect reports a network error instead
                                // of showing a toast.
                                if (isMeetingReconnect) {
                                    view.networkError();
                                } else {

                                    view.toastShort(R.string.msg_meeting_joined_connection_failed);
                                }
                            }
                            // Every error path ends here, so the screen always gets a null result
                            // it can act on.
                            view.isValidMeetingId(null, isMeetingReconnect ? "Rejoin" : "Join");
                        }
                    },
                    view,
                    SingletonProvider.getLogger(),
                    new int[]{1});


            // The request names the user by the stored user name, sets the platform to AndroidApp
            // and sets allowed to true. subscribeOn io keeps the call off the UI thread, and
            // observeOn mainThread brings both callbacks back to it.
            new RetrofitHelper<>(NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX)
                    .getService(CreateMeetingService.class)
                    .validateMeetingId(ValidateMeetingRequest.ValidateMeetingRequestBuilder.aValidateMeetingRequestModel().withMeetingRefid(meetingId).withEmailid(Provider.getStorage().getUserName()).withAllowed(true).withPlatform("AndroidApp").withPin(pin).withUserSessionId(userSessionId)
                            .build())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(meetingIdResponseSimpleApiSingleObserver);

        } else {
            // When offline, no request is made and no spinner is started.
            view.networkError();
        }

        LogUtil.debugLog(TAG, "Exit validateMeetingId()");
    }

    /**
     * Loads the user's saved settings and applies three of them: last used background, chat font
     * family and chat font size. Does nothing when context is null.
     */
    public void getUserSettings() {
        LogUtil.debugLog(TAG, "Enter getUserSettings()");
        if (context != null) {
            if (NetworkUtil.isNetworkAvailable(this.context)) {

                SimpleApiSingleObserver<UserSettingsResponse> responseSimpleApiSingleObserver = new SimpleApiSingleObserver<>(
                        true,
                        ErrorResponseModel.class,
                        response -> {
                            if (response != null && response.getResult() != null) {
                                Result result = response.getResult();
                                if (result.getLastUsedBackground() != null) {
                                    String lastUsedBackground = result.getLastUsedBackground();
                                    // None and Blur are fixed choices, so their ID strings are
                                    // applied without looking in the background list.
                                    if (lastUsedBackground.equals(PreviewId.PREVIEW_NONE.getIdString()) || lastUsedBackground.equals(PreviewId.PREVIEW_BLUR.getIdString())) {
                                        RemoteCandidatesInfo.getInstance().setVbPreviewId(result.getLastUsedBackground());
                                        view.onVirtualBgReceived(result.getLastUsedBackground());
                                    } else {
                                        // Any other value is parsed as a URI and only its path is
                                        // compared. An item matches when its image URL contains
                                        // that path, whatever its host; a saved value with path
                                        // /bg/a.png matches an item whose URL ends in /bg/a.png.
                                        String imgFileName = Uri.parse(result.getLastUsedBackground()).getPath();
                                        // With a null list, which remains until an image list
                                        // request succeeds, a saved image background is not
                                        // restored.
                                        if (this.virtualBgItemBaseModelList != null) {
                                            for (VirtualBgItemBaseModel model : this.virtualBgItemBaseModelList) {
                                                if (model instanceof NewVirtualBgModel) {
                                                    // The loop does not stop at the first match; each
                                                    // matching item sets the preview ID and calls the
                                                    // view again.
                                                    if (((NewVirtualBgModel) model).getImageUrl().contains(imgFileName)) {
                                                        RemoteCandidatesInfo.getInstance().setVbPreviewId(result.getLastUsedBackground());
                                                        view.onVirtualBgReceived(result.getLastUsedBackground());
                                                    }
                                                }
                                            }
                                        }
                                    }

                                }
                                if (result.getFontFamily() != null) {
                                    Map<String, Integer> allFontsForChatScreen = ChatUtils.Companion.getAllFontsForChatScreen();
                                    // The font family name is mapped to a font resource. An
                                    // unknown name (null) or a zero resource is skipped, and the
                                    // stored font stays unchanged.
                                    Integer fontResource = allFontsForChatScreen.get(result.getFontFamily());
                                    if (fontResource != null && fontResource != 0) {
                                        Provider.getStorage().saveChatTextFontType(fontResource);
                                    }
                                    LogUtil.debugLog(TAG, "FontFamily=" + result.getFontFamily());
                                }
                                if (result.getFontSize() != null) {
                                    // The font size is stored exactly as received, with no range
                                    // check.
                                    Provider.getStorage().saveChatTextSize(result.getFontSize());
                                    LogUtil.debugLog(TAG, "FontSize=" + result.getFontSize());
                                }
                            }
                        },
                        model -> {
                            if (view != null && view.isActivityRunning()) {
                                // Server error detail is shown only while the screen is still
                                // running.
                                view.toastShort(model.errorDetail);
                            }
                        },
                        view,
                        SingletonProvider.getLogger(),
                        new int[]{1});


                // The settings request is authenticated with the stored token and user name.
                new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
                        .getService(UserSettingService.class)
                        .getUserSetting(
                                Provider.getStorage().getValidToken(),
                                Provider.getStorage().getUserName()
                        )
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(responseSimpleApiSingleObserver);
            } else {
                view.networkError();
            }
        }
        LogUtil.debugLog(TAG, "Exit getUserSettings()");
    }


    /**
     * Requests the virtual background list, stores it, and then loads user settings. When context
     * is null or there is no network, nothing is requested and no error is shown.
     */
    public void fetchVirtualImagesList() {
        LogUtil.debugLog(TAG, "Enter fetchVirtualImagesList()");
        try {
            if (context == null)
                return;

            if (NetworkUtil.isNetworkAvailable(this.context)) {
                SimpleApiSingleObserver<VirtualBackgroundListResponse> backgroundListResultModelSimpleApiSingleObserver = new SimpleApiSingleObserver<>(
                        true,
                        ErrorResponseModel.class,
                        response -> {
                            if (response != null && response.getResult() != null) {
                                LogUtil.debugLog(TAG, "fetchVirtualImagesList() success with data:" + response.getResult());
                            }
                            // The list is rebuilt even when the result is null, which leaves only
                            // the None and Blur entries.
                            this.virtualBgItemBaseModelList = getVirtualImagesListModified(response.getResult());
                            // Settings are loaded only after the list is set, because restoring an
                            // image background searches it.
                            getUserSettings();
                        },
                        model -> {
                            // On failure, settings are still loaded; the list keeps its earlier
                            // value, which may be null.
                            getUserSettings();
                        },
                        view,
                        SingletonProvider.getLogger(),
                        new int[]{1});

                // A stored user ID selects the per-user request, sent with the token. Without a
                // user ID, the parameterless request is used.
                if (Provider.getStorage().getUserId() != null) {

                    new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
                            .getService(VirtualBGImgListService.class)
                            .getImageList(Provider.getStorage().getUserId(), Provider.getStorage().getValidToken())
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(backgroundListResultModelSimpleApiSingleObserver);
                } else {

                    new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
                            .getService(VirtualBGImgListService.class)
                            .getImageList()
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(backgroundListResultModelSimpleApiSingleObserver);
                }

            }
        } catch (Exception e) {
            // An exception thrown while setting up a request is printed here. In that case no
            // request is sent and settings are not loaded.
            e.printStackTrace();
        }

    }

    /**
     * Builds the on-screen list: the None and Blur defaults first, then one NewVirtualBgModel per
     * common image in server order, each carrying its URL and ID. A null model, or a null or empty
     * image list, gives just the two defaults; three common images give five items.
     */
    private List<VirtualBgItemBaseModel> getVirtualImagesListModified(BackgroundListResultModel model) {

        LogUtil.debugLog(TAG, "enter getVirtualImagesListModified() with model: " + model);
        List<VirtualBgItemBaseModel> stringList = new ArrayList<>();

        stringList.add(new DefaultVirtualBgModel("None", R.drawable.ic_none));
        stringList.add(new DefaultVirtualBgModel("Blur", R.drawable.ic_blur));

        if (model != null) {
            if (model.getCommonVirtualImages() != null && !model.getCommonVirtualImages().isEmpty()) {
                for (VirtualImageResponseModel one : model.getCommonVirtualImages()) {
                    stringList.add(new NewVirtualBgModel(one.getImageUrl(), one.getVirtualBackgroundId()));
                }
            }

        }
        return stringList;
    }
}
