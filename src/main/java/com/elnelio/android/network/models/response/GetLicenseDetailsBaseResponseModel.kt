package com.elnelio.android.network.models.response

import com.google.gson.annotations.SerializedName

/**
 * The licence details arrive under the user server's "result" key; absent, it stays null.
 */
class GetLicenseDetailsBaseResponseModel {
    @SerializedName("result")
    var getLicenseDetailsResponseModel: GetLicenseDetailsResponseModel? = null
}
