/*
 * Sends a dial-room request to the meeting server and passes the result back to an
 * IConferenceView. getRoomDial checks connectivity, shows a spinner, and builds a
 * SimpleApiSingleObserver with success and error lambdas. It then subscribes that observer to a
 * Retrofit call that runs on the io scheduler, with results observed on the main thread. The token
 * and user name come from the shared Provider storage. The error path clears that token on a 401,
 * so later reads of validToken get null until it is set again.
 */
package com.elnelio.android.ui.presenters

import android.content.Context

import basic.framework.SingletonProvider
import basic.framework.network.NetworkConstants.HttpStatusCodes
import basic.framework.network.RetrofitHelper
import basic.framework.network.SimpleApiSingleObserver

import com.elnelio.android.R
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.request.DialRoomRequestModel
import com.elnelio.android.network.models.response.DialRoomResponseModel
import com.elnelio.android.network.models.response.UserServerSingleErrorModel
import com.elnelio.android.network.models.services.DialRoomService
import com.elnelio.android.network.utils.NetworkUtil
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.IConferenceView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ConferencePresenter(private var view: IConferenceView, private var context: Context) {

    private val TAG = ConferencePresenter::class.java.canonicalName

    fun getRoomDial(dialRoomRequestModel: DialRoomRequestModel) {

        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(context)
        if (isNetworkAvailable) {
            // View calls are guarded by isActivityRunning. The callbacks repeat the check because
            // they run later, after the activity may have gone.
            if (view.isActivityRunning()) {
                view.startSpinner(false)
            }
            val apiSingleObserver = SimpleApiSingleObserver<DialRoomResponseModel>(
                    true,
                    UserServerSingleErrorModel::class.java,
                    { dialRoomResponseModel: DialRoomResponseModel? ->
                        if (view.isActivityRunning()) {
                            // The request's codec IP is written into the response detail, so
                            // onDialRoomSuccess receives it along with the server data. The safe
                            // calls skip the copy when the response or its detail is null, and
                            // that null is still passed to the view.
                            dialRoomResponseModel?.dialRoomRespDetail?.codecIp = dialRoomRequestModel.codecIp
                            LogUtil.debugLog(TAG, "getRoomDial(), response :" + dialRoomResponseModel)
                            view.onDialRoomSuccess(dialRoomResponseModel)
                        }
                    },
                    { errorModel ->
                        view.stopSpinner()
                        LogUtil.debugLog(TAG, "getRoomDial(), error :" + errorModel)
                        if (view.isActivityRunning()) {
                            // A 401 clears the stored token so it is not sent on the next request,
                            // shows a toast, and then calls onError before invalidToken, in that
                            // order.
                            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                                Provider.getStorage().validToken = null
                                view.toastShort("Session expired! \nYou have been logged out.")
                                view.onError(errorModel)
                                view.invalidToken()
                            } else if (errorModel.errorResponseModel != null) {
                                // The error body was parsed as UserServerSingleErrorModel, as
                                // named in the observer's second argument. If its message is null,
                                // no error text reaches the view.
                                val message = (errorModel.errorResponseModel as UserServerSingleErrorModel).message
                                if (message != null) {
                                    view.onDialRoomError(message, dialRoomRequestModel)
                                }
                                (errorModel.errorResponseModel as UserServerSingleErrorModel).message
                            } else {
                                val message = (errorModel.errorResponseModel as? UserServerSingleErrorModel)?.message
                                if (message != null) {
                                    view.onDialRoomError(message, dialRoomRequestModel)
                                }
                            }
                        }
                    },
                    view,
                    SingletonProvider.getLogger(), intArrayOf(1))

            // An exception while building the service or subscribing is only printed. The view
            // gets no callback for it.
            try {
                RetrofitHelper<DialRoomService>(NetworkConstants.BASE_URL_MEETING,
                        RetrofitHelper.WITH_GSON_AND_RX)
                        .getService(DialRoomService::class.java)
                        .dialRoom(Provider.getStorage().validToken,Provider.getStorage().userName, dialRoomRequestModel)
                        ?.subscribeOn(Schedulers.io())
                        ?.observeOn(AndroidSchedulers.mainThread())
                        ?.subscribe(apiSingleObserver)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        } else {
            // When offline, no request is made, and the view only shows the no-internet toast.
            view.toastShort(context.resources
                    .getString(R.string.msg_internet_not_available))
        }
    }
}
