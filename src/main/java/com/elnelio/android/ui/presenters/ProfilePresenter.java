/*
 * Reads, updates and deletes the signed-in user's profile and uploads or removes its picture. Each
 * public method checks connectivity through NetworkUtil, calls view.networkError() when offline,
 * and otherwise starts the spinner, builds a SimpleApiSingleObserver and sends a Retrofit request
 * on the profile base URL with the stored token and, for most calls, the stored user name,
 * subscribing on the io scheduler and observing on the main thread. Some successful replies write
 * the user name, full name or image back to Provider.getStorage() before the view is updated. An
 * UNAUTHORIZED error clears the stored token and calls invalidToken(); other errors go to
 * view.onError().
 */
package com.elnelio.android.ui.presenters;

import android.content.Context;
import android.util.Log;

import basic.framework.SingletonProvider;
import basic.framework.models.ErrorModel;
import basic.framework.network.NetworkConstants.HttpStatusCodes;
import basic.framework.network.ObserverOnErrorFunctionalInterface;
import basic.framework.network.RetrofitHelper;
import basic.framework.network.SimpleApiSingleObserver;

import com.elnelio.android.network.NetworkConstants;
import com.elnelio.android.network.models.request.ProfileRequest;
import com.elnelio.android.network.models.response.DeleteAccountResponseModel;
import com.elnelio.android.network.models.response.ErrorResponseModel;
import com.elnelio.android.network.models.response.ProfileResponse;
import com.elnelio.android.network.models.response.UserServerMultiErrorModel;
import com.elnelio.android.network.models.services.DeleteAccountService;
import com.elnelio.android.network.models.services.ProfileService;
import com.elnelio.android.network.utils.NetworkUtil;
import com.elnelio.android.ui.preferences.Provider;
import com.elnelio.android.ui.utils.LogUtil;
import com.elnelio.android.ui.views.IProfileView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.HttpURLConnection;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfilePresenter {

  private final static String TAG = ProfilePresenter.class.getCanonicalName();
  /**
   * Receives spinner, result and error callbacks from every request started here; each callback
   * null-checks it before use.
   */
  private final IProfileView view;
  private final Context context;

  public ProfilePresenter(IProfileView view, Context context) {
    this.view = view;
    this.context = context;
  }

  /**
   * Builds a ProfileRequest from the three values and sends it with the stored token and user
   * name. On success the stored user name is overwritten with the e-mail returned by the server
   * and the full name with the returned full name, so every later request in this class that reads
   * getUserName() sends that returned e-mail.
   */
  public void updateProfile(String countryCode, String fullName,
      String mobileNumber) {
    LogUtil.debugLog(TAG,
        "Enter updateProfile() [countryCode, fullName, mobile]: " + countryCode
            + "," + fullName + "," + mobileNumber);
    if (NetworkUtil.isNetworkAvailable(context)) {
      view.startSpinner(false);

      final SimpleApiSingleObserver<ProfileResponse> observer = new SimpleApiSingleObserver<>(
          true,
          UserServerMultiErrorModel.class, response -> {
        if (view != null) {
          view.stopSpinner();
          Log.i("rsp", response.toString());

          // When the result is null, storage and the view are left untouched apart from the
          // spinner, which is already stopped.
          if (response != null && response.getResult() != null) {

            LogUtil.debugLog(TAG, "updateProfile() [profileresponse.getPollDetailsList()]" + response.getResult());
            Provider.getStorage().setUserName(response.getResult().getEmail());
            Provider.getStorage().setFullName(response.getResult().getFullName());
            view.updateViewOnProfileSuccess(response.getResult());
          }
        }
      }, new ObserverOnErrorFunctionalInterface() {
        @Override
        public void onError(ErrorModel errorModel) {

          LogUtil.debugLog(TAG, "onError() error" + errorModel.toString());
          if (view != null) {
            view.stopSpinner();
            // The expiry check comes first, so a 401 clears the token and never reaches
            // view.onError().
            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
              Provider.getStorage().setValidToken(null);
              view.toastShort("Session expired! \nYou have been logged out.");
              view.invalidToken();
            } else {
              view.onError(errorModel);
            }
          }
        }
      }, view, SingletonProvider.getLogger(), new int[]{1});
      // The three form values go into the request model; the token and user name are passed to
      // profileSingle as separate arguments.
      ProfileRequest requestModel = ProfileRequest.ProfileRequestBuilder.aProfileRequestRequestModel()
          .withfullName(fullName).withcountryCode(countryCode).withmobile(mobileNumber)
          .profileRequestbuild();
      new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
          .getService(ProfileService.class)
          .profileSingle(requestModel, Provider.getStorage().getValidToken(),
              Provider.getStorage().getUserName()).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    } else {
      view.networkError();
    }
    LogUtil.debugLog(TAG, "Exit updateProfile()");
  }

  /**
   * Fetches the profile with the stored token and user name and passes the result to
   * view.getProfile() without writing anything to storage. The expiry toast here uses its own
   * wording, unlike the other methods of this class.
   */
  public void getProfile() {
    if (NetworkUtil.isNetworkAvailable(context)) {
      view.startSpinner(false);
      final SimpleApiSingleObserver<ProfileResponse> observer = new SimpleApiSingleObserver<>(
          true,
          UserServerMultiErrorModel.class,
          response -> {
            if (view != null) {

              view.stopSpinner();
              Log.i("rsp", response.toString());
              if (response != null && response.getResult() != null) {
                view.getProfile(response.getResult());
              }

            }
          }, new ObserverOnErrorFunctionalInterface() {
        @Override
        public void onError(ErrorModel errorModel) {
          if (view != null) {
            view.stopSpinner();
            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
              Provider.getStorage().setValidToken(null);
              view.toastShort("Session Expired! Please login again.");
              view.invalidToken();
            } else {
              view.onError(errorModel);
            }
          }
        }
      }, view, SingletonProvider.getLogger(), new int[]{1});

      new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
          .getService(ProfileService.class).profileResponse(Provider.getStorage().getValidToken(), Provider.getStorage().getUserName())
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
          .subscribe(observer);
    } else {
      view.networkError();
    }
  }

  /**
   * Sends the given file as the multipart part built by prepareFilePart. On success the image
   * value returned by the server is stored before the refreshed profile is shown through
   * view.getProfile().
   */
  public void uploadProfilePicture(File imageName) {

    LogUtil.debugLog(TAG, "Enter uploadProfilePicture() [imageName]: " + imageName);

    if (NetworkUtil.isNetworkAvailable(context)) {

      view.startSpinner(false);

      final SimpleApiSingleObserver<ProfileResponse> observer = new SimpleApiSingleObserver<>(
          true, UserServerMultiErrorModel.class, response -> {

        if (view != null) {
          view.stopSpinner();
          Log.i("rsp", response.toString());
          LogUtil.debugLog(TAG, "uploadProfilePicture() : response :" + response.toString());
          // A null result skips both the storage write and the view update.
          if (response.getResult() != null) {
            Provider.getStorage().setProfileImage(response.getResult().getProfileImage());
            view.getProfile(response.getResult());
          }
        }
      }, new ObserverOnErrorFunctionalInterface() {
        @Override
        public void onError(ErrorModel errorModel) {
          if (view != null) {
            view.stopSpinner();
            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
              Provider.getStorage().setValidToken(null);
              view.toastShort("Session expired! \nYou have been logged out.");
              view.invalidToken();
            } else {
              view.onError(errorModel);
            }
          }
        }
      }, view, SingletonProvider.getLogger(), new int[]{1});
      new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
          .getService(ProfileService.class)
          .uploadImage(Provider.getStorage().getValidToken(),
              Provider.getStorage().getUserName(), prepareFilePart(imageName)).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    } else {
      view.networkError();
    }
    LogUtil.debugLog(TAG, "Exit uploadProfilePicture()");
  }


  /**
   * Asks the server to remove the picture, sending only the token and no user name. On success the
   * image value in the reply replaces the stored one, and the reply's message is passed to
   * updateMessage together with true.
   */
  public void removeProfilePicture() {

    LogUtil.debugLog(TAG, "Enter removeProfilePicture() [imageName]: ");

    if (NetworkUtil.isNetworkAvailable(context)) {

      view.startSpinner(false);

      final SimpleApiSingleObserver<ProfileResponse> observer = new SimpleApiSingleObserver<>(
          true, UserServerMultiErrorModel.class, response -> {

        if (view != null) {
          view.stopSpinner();
          Log.i("rsp", response.toString());
          LogUtil.debugLog(TAG, "uploadProfilePicture() : response :" + response.toString());
          if (response.getResult() != null) {
            Provider.getStorage().setProfileImage(response.getResult().getProfileImage());
            view.updateMessage(response.getMessage().toString(), true);
          }
        }
      }, new ObserverOnErrorFunctionalInterface() {
        @Override
        public void onError(ErrorModel errorModel) {
          if (view != null) {
            view.stopSpinner();
            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
              Provider.getStorage().setValidToken(null);
              view.toastShort("Session expired! \nYou have been logged out.");
              view.invalidToken();
            } else {
              view.onError(errorModel);
            }
          }
        }
      }, view, SingletonProvider.getLogger(), new int[]{1});
      new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
          .getService(ProfileService.class)
          .removeImage(Provider.getStorage().getValidToken()).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread()).subscribe(observer);

    } else {
      view.networkError();
    }
    LogUtil.debugLog(TAG, "Exit uploadProfilePicture()");
  }


  /**
   * Wraps the file as a multipart form field named "file" with the fixed file name "blob" and
   * media type image/png, whatever the file's real name or format, so photo.jpg is sent as "blob"
   * with type image/png.
   */
  public synchronized MultipartBody.Part prepareFilePart(File fileToUpload) {

    RequestBody requestFile = RequestBody
        .create(MediaType.parse("image/png"),
            fileToUpload);
    return MultipartBody.Part.createFormData("file", "blob", requestFile);
  }


  /**
   * Deletes the account for the stored user name. accountDeleteStatus receives true only when the
   * reply's status code is present and equals 200, so a successful reply that carries 204 or no
   * code at all is reported as false.
   */
  public void deleteAccount() {

    LogUtil.debugLog(TAG, "enter deleteAccount");

    if (NetworkUtil.isNetworkAvailable(context)) {
      view.startSpinner(false);

      final SimpleApiSingleObserver<DeleteAccountResponseModel> observer = new SimpleApiSingleObserver<>(
          true, ErrorResponseModel.class, response -> {

        if (view != null) {
          view.stopSpinner();
          Log.i("rsp", response.toString());
          view.accountDeleteStatus(response.getHttpStatusCode() != null && response.getHttpStatusCode() == HttpURLConnection.HTTP_OK, response.getMessage());
        }
      }, (ErrorModel errorModel) -> {

        LogUtil.debugLog(TAG, "onError() error" + errorModel.toString());
        if (view != null) {
          view.stopSpinner();
          // Every error first reports failure with the error detail and then also runs the expiry
          // or generic error branch, so the view receives two callbacks for one failure.
          view.accountDeleteStatus(false, errorModel.errorDetail);
          if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
            Provider.getStorage().setValidToken(null);
            view.toastShort("Session expired! \nYou have been logged out.");
            view.invalidToken();
          } else {
            view.onError(errorModel);
          }
        }
      }, view, SingletonProvider.getLogger(), new int[]{1});

      new RetrofitHelper<>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
          .getService(DeleteAccountService.class)
          .deleteAccount(Provider.getStorage().getValidToken(), Provider.getStorage().getUserName())
          .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);


    } else {
      view.networkError();
    }

    LogUtil.debugLog(TAG, "exit deleteAccount");
  }

}
