/*
 * Retrofit interface for one GET that sends no headers and returns the server's UTC timestamp as a
 * single-value Single.
 */
package com.elnelio.android.network.models.services

import com.elnelio.android.network.models.response.CurrentTimeStampResponse

import io.reactivex.Single

import retrofit2.http.GET

interface GetCurrentTimeStampService {

    @GET("retrieveUTCTimestamp")
    fun getCurrentTimeStamp() : Single<CurrentTimeStampResponse>

}
