/*
 * View callbacks delivering license details or an error message.
 */
package com.elnelio.android.ui.views

import basic.framework.ui.IView

import com.elnelio.android.network.models.response.GetLicenseDetailsResponseModel

interface ILicenseView : IView {
    fun getLicenseDetailsResponse(resp: GetLicenseDetailsResponseModel?)
    fun onError(message: String?)
}
