/*
 * Fetches license details for a license type id and delivers them, or an error message, to an
 * ILicenseView. getLicenseDetails checks connectivity, resets the spinner, and wires success and
 * error lambdas into a SimpleApiSingleObserver. It subscribes that observer to a Retrofit call
 * that runs on the io scheduler, with results observed on the main thread. The request sends the
 * token held in the shared Provider storage. A 401 clears that token and reports it through
 * invalidToken.
 */
package com.elnelio.android.ui.presenters

import android.content.Context

import basic.framework.SingletonProvider
import basic.framework.network.NetworkConstants.HttpStatusCodes
import basic.framework.network.ObserverOnErrorFunctionalInterface
import basic.framework.network.ObserverOnNextFunctionalInterface
import basic.framework.network.RetrofitHelper
import basic.framework.network.SimpleApiSingleObserver

import com.elnelio.android.R
import com.elnelio.android.network.NetworkConstants
import com.elnelio.android.network.models.response.GetLicenseDetailsBaseResponseModel
import com.elnelio.android.network.models.response.UserServerSingleErrorModel
import com.elnelio.android.network.models.services.LicenseService
import com.elnelio.android.network.utils.NetworkUtil
import com.elnelio.android.ui.preferences.Provider
import com.elnelio.android.ui.utils.LogUtil
import com.elnelio.android.ui.views.ILicenseView

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class LicensePresenter(private var view: ILicenseView, private var context: Context) {

    private val TAG = LicensePresenter::class.java.canonicalName

    fun getLicenseDetails(licenseTypeId: String) {
        LogUtil.debugLog(TAG, "Enter getLicenseDetails(), licenseTypeId: $licenseTypeId")

        val isNetworkAvailable = NetworkUtil.isNetworkAvailable(context)
        if (isNetworkAvailable) {
            // The spinner is stopped and then started again, so the view is given a fresh spinner
            // for this request.
            if (view.isActivityRunning()) {
                view.stopSpinner()
                view.startSpinner(false)
            }
            val apiSingleObserver = SimpleApiSingleObserver<GetLicenseDetailsBaseResponseModel>(
                    true,
                    UserServerSingleErrorModel::class.java,
                    ObserverOnNextFunctionalInterface { baseResponseModel ->
                        if (view.isActivityRunning()) {
                            // On success, the spinner stops and only the nested
                            // getLicenseDetailsResponseModel is handed over. A null body gives the
                            // view null.
                            view.stopSpinner()
                            LogUtil.debugLog(TAG, "getLicenseDetails(), response :" + baseResponseModel)
                            view.getLicenseDetailsResponse(baseResponseModel?.getLicenseDetailsResponseModel)
                        }
                    },
                    ObserverOnErrorFunctionalInterface { errorModel ->
                        LogUtil.debugLog(TAG, "getLicenseDetails(), error :" + errorModel)
                        // When the activity is gone, the error is only logged and the view is left
                        // untouched.
                        if (view.isActivityRunning()) {
                            view.stopSpinner()
                            if (errorModel.httpStatusCode == HttpStatusCodes.UNAUTHORIZED) {
                                Provider.getStorage().validToken = null
                                view.invalidToken()
                            } else {
                                // A server error body supplies its own message, which may be null.
                                // Without a body, the generic api_error_generic string is shown
                                // instead.
                                val messageKey = if (errorModel.errorResponseModel != null) {
                                    (errorModel.errorResponseModel as UserServerSingleErrorModel).message
                                } else {
                                    context.getString(R.string.api_error_generic)
                                }
                                view.onError(messageKey)
                            }
                        }
                    },
                    view,
                    SingletonProvider.getLogger(), intArrayOf(1))

            // Exceptions raised while building the service or subscribing are printed only, so no
            // callback reaches the view.
            try {
                RetrofitHelper<LicenseService>(NetworkConstants.BASE_URL_TRURING, RetrofitHelper.WITH_GSON_AND_RX)
                        .getService(LicenseService::class.java)
                        .getLicenseDetails(Provider.getStorage().validToken, licenseTypeId)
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

        // Because the call is subscribed on the io scheduler, this exit log is written before any
        // response or error callback runs.
        LogUtil.debugLog(TAG, "Exit getLicenseDetails()")
    }
}
