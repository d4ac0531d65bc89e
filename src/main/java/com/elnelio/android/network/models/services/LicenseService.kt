/*
 * Retrofit interface for two authenticated GETs of licence data. Both parse into
 * GetLicenseDetailsBaseResponseModel; one is keyed by licence type and the other by lot and
 * customer.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.response.GetLicenseDetailsBaseResponseModel

import io.reactivex.Single

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

interface LicenseService {

    /**
     * Retrofit URL-encodes licenceTypeId before putting it into the path segment.
     */
    @GET("licence/licenceType/{licenceTypeId}")
    fun getLicenseDetails(@Header("Authorization") token: String?,
                          @Path("licenceTypeId") licenceTypeId: String?) : Single<GetLicenseDetailsBaseResponseModel>

    /**
     * The lot id fills the path segment, while customerId is sent as a query parameter.
     */
    @GET("customer/licence/{lotId}?")
    fun getLicensedUsers(@Header("Authorization") token: String?,
                          @Path("lotId") lotId: String?,
                          @Query("customerId") customerId: String?) : Single<GetLicenseDetailsBaseResponseModel>

}
