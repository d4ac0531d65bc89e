package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.TrialuserRequest;
import com.elnelio.android.network.models.response.TrialuserResponse;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Trial User service to talk to the backend server
 */

public interface TrialuserService {
    /**
     * Registers a trial user with a POST. Unlike the poll calls, it sends no headers.
     */
    @POST("register")
    Single<TrialuserResponse> registerTrialuser(@Body TrialuserRequest trialuserRequest);
}
