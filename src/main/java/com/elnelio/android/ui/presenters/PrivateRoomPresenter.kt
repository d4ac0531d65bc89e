/*
 * Drives the private-room screen by sending server requests and passing each outcome back to
 * IPrivateRoomView. Each public method checks connectivity, starts a spinner and builds a
 * PrivateRoomService through RetrofitHelper. It then subscribes an observer that runs the request
 * on the io scheduler and delivers results on the Android main thread. The stored token in
 * Provider.getStorage() is the shared state: each request reads it when sent, and a 401 response
 * clears it and calls view.invalidToken(). Methods return at once, and results arrive later
 * through the observer callbacks.
 */
package com.elnelio.android.ui.presenters

import android.content.Context

import basic.framework.SingletonProvider
import basic.framework.network.NetworkConstants.HttpStatusCodes
import basic.framework.network.RetrofitHelper
import basic.framework.network.SimpleApiSingleObserver

import com.elnelio.android.R
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.request.UpdatePrivateRoomRequest
import com.elnelio.android.network.models.response.ConsumedMeetingTimeResponseModel
import com.elnelio.android.network.models.response.PrivateRoomBaseResponseModel
import com.elnelio.android.network.models.response.RegeneratePinBaseResponseModel
import com.elnelio.android.network.models.response.UserServerSingleErrorModel
import com.elnelio.android.network.models.services.PrivateRoomService
import com.elnelio.android.network.utils.NetworkUtil
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.IPrivateRoomView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Success and error results are passed on to the view only while view.isActivityRunning is true,
 * so a response that arrives after the screen stops running is dropped.
 */
class PrivateRoomPresenter(private var view: IPrivateRoomView, private var context: Context) {
    private val TAG = PrivateRoomPresenter::class.java.canonicalName
    /**
     * Used to request for private room details from the server.
     */
    fun getPrivateRoomDetails() {

        LogUtil.debugLog(TAG, "Enter getPrivateRoomDetails()")
        // Connectivity is checked before the spinner starts, so an offline call shows no spinner
        // and goes straight to the toast in the else branch.
        val isNetworkConnected = NetworkUtil.isNetworkAvailable(context)
        if (isNetworkConnected) {
            // The spinner is stopped in the observer callbacks. On success it is stopped only
            // while the activity is running, but on error it is stopped first, whether or not the
            // activity is running.
            view.startSpinner(false)
            // The observer is built outside the try block.
            val callback: SimpleApiSingleObserver<PrivateRoomBaseResponseModel> = SimpleApiSingleObserver(true, UserServerSingleErrorModel::class.java, { baseResponse ->
                if (view.isActivityRunning) {
                    view.stopSpinner()
                    LogUtil.debugLog(TAG, "getPrivateRoomDetails(), response :" + baseResponse)
                    // Only the result part of the response reaches the view, unlike
                    // regeneratePrivateRoomPin and getConsumedMeetingTimeDetails, which pass the
                    // whole response object.
                    view.getPrivateRoomResp(baseResponse.result)
                }
            }, { errorModel ->
                view.stopSpinner()
                LogUtil.debugLog(TAG, "getPrivateRoomDetails(), error :" + errorModel)
                if (view.isActivityRunning) {
                    // A 401 means the server no longer accepts the stored token. The token is
                    // cleared before invalidToken() is called, so any later request from this
                    // presenter reads null from storage.
                    if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                        Provider.getStorage().validToken = null
                        view.invalidToken()
                    } else {
                        // Any other status is shown as the server's message. The cast relies on
                        // the error body having been parsed into UserServerSingleErrorModel, the
                        // class given to the observer as its second argument.
                        view.onError((errorModel.errorResponseModel as UserServerSingleErrorModel).message)
                    }
                }
            }, view, SingletonProvider.getLogger(), intArrayOf(1))

            try {
                // A new RetrofitHelper and service are built on each call, and the token is read
                // from storage at this moment. Because the calls are null-safe, if getPrivateRoom
                // returns null nothing is subscribed and neither callback runs.
                RetrofitHelper<PrivateRoomService>(
                        NetworkConstants.BASE_URL_TRURING,
                        RetrofitHelper.WITH_GSON_AND_RX).getService(PrivateRoomService::class.java).getPrivateRoom(Provider.getStorage().validToken)
                        ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(callback)
            } catch (e: Exception) {
                // Exceptions raised while building the service or subscribing are only printed,
                // and this block makes no call to the view.
                e.printStackTrace()
            }
        } else {
            // The message text is read through the Context given to the constructor.
            view.toastShort(context.resources.getString(R.string.msg_internet_not_available))
        }
        // This is logged right after the request is subscribed, normally before any response has
        // arrived.
        LogUtil.debugLog(TAG, "Exit getPrivateRoomDetails()")
    }

    /**
     * Used to update private room details and save on the server.
     * @param userId as String.
     * @param openMeetingRoom as Int.
     * @param defaultAudio as Int.
     * @param defaultVideo as Int.
     * @param defaultWebLayout as Int.
     */
    fun updatePrivateRoomDetails(userId: String, openMeetingRoom: Int, defaultAudio: Int, defaultVideo: Int, defaultWebLayout: Int) {

        LogUtil.debugLog(TAG, "Enter updatePrivateRoomDetails(), userId: " + userId + ", openMeetingRoom: " + openMeetingRoom + ", defaultAudio: " + defaultAudio + ", defaultVideo: " + defaultVideo + ", defaultWebLayout: " + defaultWebLayout)
        val isNetworkConnected = NetworkUtil.isNetworkAvailable(context)
        if (isNetworkConnected) {
            view.startSpinner(false)
            val callback: SimpleApiSingleObserver<PrivateRoomBaseResponseModel> = SimpleApiSingleObserver(true, UserServerSingleErrorModel::class.java, { baseResponse ->
                if (view.isActivityRunning) {
                    view.stopSpinner()
                    LogUtil.debugLog(TAG, "updatePrivateRoomDetails(), response :" + baseResponse)
                    // A successful update is shown only as a toast of the server's message, and
                    // the view is not handed any room data.
                    view.toastShort(baseResponse.message)
                }
            }, { errorModel ->
                view.stopSpinner()
                LogUtil.debugLog(TAG, "updatePrivateRoomDetails(), error :" + errorModel)
                // Only this error path checks errorModel for null before reading its status code.
                if (view.isActivityRunning && errorModel != null) {
                    if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                        Provider.getStorage().validToken = null
                        view.invalidToken()
                    } else {
                        view.onError((errorModel.errorResponseModel as UserServerSingleErrorModel).message)
                    }
                }
            }, view, SingletonProvider.getLogger(), intArrayOf(1))

            try {
                // Each builder step is a null-safe call, so a null from any step makes request
                // null. For example, if withUserId returned null, the remaining setters and
                // updatePrivateRoomRequestBuild would be skipped.
                val request = UpdatePrivateRoomRequest.UpdatePrivateRoomBuilder().aUpdatePrivateRoomRequestModel().withUserId(userId)?.withOpenMeetingRoom(openMeetingRoom)?.withDefaultAudio(defaultAudio)?.withDefaultVideo(defaultVideo)?.withDefaultLayout(defaultWebLayout)?.updatePrivateRoomRequestBuild()
                // With a null request the update is not sent and neither observer callback runs.
                if (request != null) {
                    RetrofitHelper<PrivateRoomService>(
                            NetworkConstants.BASE_URL_TRURING,
                            RetrofitHelper.WITH_GSON_AND_RX).
                            getService(PrivateRoomService::class.java).updatePrivateRoom(Provider.getStorage().validToken, request)
                            ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(callback)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            view.toastShort(context.resources.getString(R.string.msg_internet_not_available))
        }
        LogUtil.debugLog(TAG, "Exit updatePrivateRoomDetails()")
    }

    /**
     * Used to re-generate pin for private room and used to join the room.
     * @param userId as String.
     */
    fun regeneratePrivateRoomPin(userId: String) {
        LogUtil.debugLog(TAG, "Enter regeneratePrivateRoomPin(), userId :" + userId)
        val isNetworkConnected = NetworkUtil.isNetworkAvailable(context)
        if (isNetworkConnected) {
            view.startSpinner(false)

            val callback: SimpleApiSingleObserver<RegeneratePinBaseResponseModel> = SimpleApiSingleObserver(true, UserServerSingleErrorModel::class.java, { baseResponse ->
                if (view.isActivityRunning) {
                    view.stopSpinner()
                    LogUtil.debugLog(TAG, "regeneratePrivateRoomPin(), response :" + baseResponse)
                    // The whole response object is handed to the view, not just one field of it.
                    view.regeneratePinResp(baseResponse)
                }
            }, { errorModel ->
                view.stopSpinner()
                LogUtil.debugLog(TAG, "regeneratePrivateRoomPin(), error :" + errorModel)
                if (view.isActivityRunning) {
                    if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                        Provider.getStorage().validToken = null
                        view.invalidToken()
                    } else {
                        view.onError((errorModel.errorResponseModel as UserServerSingleErrorModel).message)
                    }
                }
            }, view, SingletonProvider.getLogger(), intArrayOf(1))

            try {
                // This follows the same build-and-subscribe steps as getPrivateRoomDetails, with
                // userId passed alongside the stored token.
                RetrofitHelper<PrivateRoomService>(
                        NetworkConstants.BASE_URL_TRURING,
                        RetrofitHelper.WITH_GSON_AND_RX).getService(PrivateRoomService::class.java).regeneratePin(Provider.getStorage().validToken, userId)
                        ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            view.toastShort(context.resources.getString(R.string.msg_internet_not_available))
        }
        LogUtil.debugLog(TAG, "Exit regeneratePrivateRoomPin()")
    }

    /**
     * Used to request consumed meeting time details from the server.
     * @param enterpriseId as String.
     * @param licenseLotId as String.
     */
    fun getConsumedMeetingTimeDetails(enterpriseId: String, licenseLotId: String) {

        LogUtil.debugLog(TAG, "Enter getConsumedMeetingTimeDetails(), enterpriseId: $enterpriseId, licenseLotId: $licenseLotId")
        // This uses the same connectivity check as the other methods: without a network no request
        // is made and only the toast below is shown.
        val isNetworkConnected = NetworkUtil.isNetworkAvailable(context)
        if (isNetworkConnected) {
            view.startSpinner(false)
            val callback: SimpleApiSingleObserver<ConsumedMeetingTimeResponseModel> = SimpleApiSingleObserver(true, UserServerSingleErrorModel::class.java, { baseResponse ->
                if (view.isActivityRunning) {
                    view.stopSpinner()
                    LogUtil.debugLog(TAG, "getConsumedMeetingTimeDetails(), response :" + baseResponse)
                    // The full consumed-time response goes to the view, and the view reads it only
                    // while the activity is running.
                    view.getConsumedMeetingTimeResp(baseResponse)
                }
            }, { errorModel ->
                view.stopSpinner()
                LogUtil.debugLog(TAG, "getConsumedMeetingTimeDetails(), error :" + errorModel)
                if (view.isActivityRunning) {
                    if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                        Provider.getStorage().validToken = null
                        view.invalidToken()
                    } else {
                        view.onError((errorModel.errorResponseModel as UserServerSingleErrorModel).message)
                    }
                }
            }, view, SingletonProvider.getLogger(), intArrayOf(1))

            try {
                // Only this request uses BASE_URL_MEETING instead of BASE_URL_TRURING, although it
                // goes through the same PrivateRoomService interface. Both ids are passed to the
                // call as they were given.
                RetrofitHelper<PrivateRoomService>(
                        NetworkConstants.BASE_URL_MEETING,
                        RetrofitHelper.WITH_GSON_AND_RX).getService(PrivateRoomService::class.java).getConsumedMeetingTime(Provider.getStorage().validToken, enterpriseId, licenseLotId)
                        ?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())?.subscribe(callback)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            // This is the same offline toast as the other methods, so the view cannot tell which
            // request was skipped.
            view.toastShort(context.resources.getString(R.string.msg_internet_not_available))
        }
        LogUtil.debugLog(TAG, "Exit getConsumedMeetingTimeDetails()")
    }
}
