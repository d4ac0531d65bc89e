/*
 * Retrofit GET on country-codes that sends the Authorization and email_id headers and emits one
 * CountryCodeResponse or an error through a Single.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.CountryCodeResponse;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Header;

public interface CountryListService {

    @GET("country-codes")
    Single<CountryCodeResponse> getCountryList(@Header("Authorization") String authHeader,
                                               @Header("email_id") String emailHeader);
}
