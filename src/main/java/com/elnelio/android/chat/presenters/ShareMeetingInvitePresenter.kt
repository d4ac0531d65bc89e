/*
 * Fetches the details of a single meeting or a recurring meeting by id, using the user name and
 * token stored in PreferenceImpl. It passes the first returned record, together with the caller's
 * type string, to the view. Both methods follow the same sequence: a connectivity check, a
 * spinner, success and error callbacks, a SimpleApiSingleObserver, and then a Retrofit call
 * subscribed on the IO scheduler and observed on the main thread. They differ only in the
 * ChatService method they call and in whether type may be null. An HTTP 401 clears the stored
 * token and signals invalidToken to the view.
 */
package com.elnelio.android.chat.presenters

import android.content.Context

import basic.framework.SingletonProvider
import basic.framework.models.ErrorModel
import basic.framework.network.NetworkConstants.HttpStatusCodes
import basic.framework.network.ObserverOnErrorFunctionalInterface
import basic.framework.network.ObserverOnNextFunctionalInterface
import basic.framework.network.RetrofitHelper
import basic.framework.network.SimpleApiSingleObserver

import com.elnelio.android.R
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.response.MyMeetingBaseResponseModel
import com.elnelio.android.network.models.response.UserServerSingleErrorModel
import com.elnelio.android.network.models.services.ChatService
import com.elnelio.android.network.utils.NetworkUtil
import com.elnelio.android.ui.preferences.PreferenceImpl
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.IShareMeetingView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ShareMeetingInvitePresenter(private var view: IShareMeetingView? = null, private val context: Context) {
    private val TAG = ShareMeetingInvitePresenter::class.java.canonicalName


    /**
     * The type argument is not read here. It is handed back unchanged, and possibly null, to
     * onMeetingDetailSuccess, so the view can tell why the details were requested.
     */
    fun getMeetingDetail(meetingId: String, type: String?) {
        LogUtil.debugLog(TAG, "Enter shareChatHistory()")

        // When offline, no request is made and the view only gets a toast.
        if (NetworkUtil.isNetworkAvailable(context)) {
            if (view != null) {
                view?.stopSpinner()
                view?.startSpinner(false)
            }

            val observerOnNextFunctionalInterface =
                ObserverOnNextFunctionalInterface { response: MyMeetingBaseResponseModel ->
                    if (view != null) {
                        view?.stopSpinner()

                        // Only the first record is used. If the response holds three meetings,
                        // data[0] is delivered. An empty or missing list calls nothing on the
                        // view, apart from stopping the spinner.
                        if (response.body != null&&response.body.data != null) {
                            if (response.body.data.size>0) {
                                view?.onMeetingDetailSuccess(response.body.data.get(0), type)
                            }
                        }

                        LogUtil.debugLog(TAG, "shareChatHistory(), response :" + response)
                    }else{
                        view?.onMeetingDetailError(
                            context.getString(R.string.api_error_generic));

                    }
                }

            // The spinner is stopped before the null check, and the safe call makes that a no-op
            // when there is no view.
            val observerOnErrorFunctionalInterface =
                ObserverOnErrorFunctionalInterface { errorModel: ErrorModel ->
                    view?.stopSpinner()

                    LogUtil.debugLog(TAG, "shareChatHistory(), error :" + errorModel)

                    if (view != null) {
                        // On 401 the token is cleared, a toast is shown, the ErrorModel is passed
                        // on and invalidToken is called, in that order.
                        if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                            Provider.getStorage().setValidToken(null)
                            view!!.toastShort("Session expired! \nYou have been logged out.")
                            view?.onError(errorModel)
                            view?.invalidToken()
                        } else if (errorModel.errorResponseModel == null) {
                            view?.onMeetingDetailError(
                                context.getString(R.string.api_error_generic)
                            )
                        }
                    }
                }

            // The view must be non-null whenever the device is online, because the !! assertion
            // here throws otherwise.
            val disposableObserver = SimpleApiSingleObserver<MyMeetingBaseResponseModel>(
                true,
                UserServerSingleErrorModel::class.java,
                observerOnNextFunctionalInterface,
                observerOnErrorFunctionalInterface, view!!,
                SingletonProvider.getLogger(),
                intArrayOf(1)
            )
            val retrofitHelper: RetrofitHelper<ChatService>
            try {
                retrofitHelper = RetrofitHelper(
                    NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX
                )
                // Sends the meeting id together with the user name and the valid token read from
                // PreferenceImpl at call time.
                retrofitHelper.getService(ChatService::class.java).getMeetingDetails(
                    meetingId, PreferenceImpl.getInstance().userName,
                    PreferenceImpl.getInstance().validToken
                )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(disposableObserver)
            } catch (e: Exception) {
                // Exceptions while building the helper or the request are only printed, so neither
                // callback runs.
                e.printStackTrace()
            }
        } else {
            if (view != null) {
                view?.toastShort(context.resources.getString(R.string.msg_internet_not_available));

            }
        }
        LogUtil.debugLog(TAG, "Exit getLicenseDetails()")
    }

    /**
     * Works step for step like getMeetingDetail but calls the recurring-meeting endpoint, and here
     * type must be non-null.
     */
    fun getRecurringMeetingDetail(meetingId: String, type: String) {
        LogUtil.debugLog(TAG, "Enter shareChatHistory()")

        if (NetworkUtil.isNetworkAvailable(context)) {
            if (view != null) {
                view?.stopSpinner()
                view?.startSpinner(false)
            }

            val observerOnNextFunctionalInterface =
                ObserverOnNextFunctionalInterface { response: MyMeetingBaseResponseModel ->
                    if (view != null) {
                        view?.stopSpinner()

                        // The null and size checks are combined into one condition, so only a
                        // non-empty list delivers data[0] to the view.
                        if (response.body != null&&response.body.data != null&&response.body.data.size>0) {
                            view?.onMeetingDetailSuccess(response.body.data.get(0), type)

                        }

                        LogUtil.debugLog(TAG, "shareChatHistory(), response :" + response)
                    }else{
                        view?.onMeetingDetailError(
                            context.getString(R.string.api_error_generic))
                    }
                }

            val observerOnErrorFunctionalInterface =
                ObserverOnErrorFunctionalInterface { errorModel: ErrorModel ->
                    view?.stopSpinner()

                    LogUtil.debugLog(TAG, "shareChatHistory(), error :" + errorModel)

                    if (view != null) {
                        // The 401 handling is the same as in getMeetingDetail: the token is
                        // cleared, then the view is told the session is invalid.
                        if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                            Provider.getStorage().setValidToken(null)
                            view!!.toastShort("Session expired! \nYou have been logged out.")
                            view?.onError(errorModel)
                            view?.invalidToken()
                        } else if (errorModel.errorResponseModel == null) {
                            view?.onMeetingDetailError(
                                context.getString(R.string.api_error_generic)
                            )
                        }
                    }
                }

            // The view is again required to be non-null here, because of the !! assertion.
            val disposableObserver = SimpleApiSingleObserver<MyMeetingBaseResponseModel>(
                true,
                UserServerSingleErrorModel::class.java,
                observerOnNextFunctionalInterface,
                observerOnErrorFunctionalInterface, view!!,
                SingletonProvider.getLogger(),
                intArrayOf(1)
            )
            val retrofitHelper: RetrofitHelper<ChatService>
            try {
                retrofitHelper = RetrofitHelper(
                    NetworkConstants.BASE_URL_MEETING, RetrofitHelper.WITH_GSON_AND_RX
                )
                // Uses getRecurringMeetingDetails, with the same user name and token arguments as
                // the single-meeting call.
                retrofitHelper.getService(ChatService::class.java).getRecurringMeetingDetails(
                    meetingId, PreferenceImpl.getInstance().userName,
                    PreferenceImpl.getInstance().validToken
                )?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
                    ?.subscribe(disposableObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            if (view != null) {
                view?.toastShort(context.resources.getString(R.string.msg_internet_not_available));

            }
        }
        LogUtil.debugLog(TAG, "Exit getLicenseDetails()")
    }

}
