/*
 * Retrofit POST to meeting/report/update_participant_info that sends a BitrateRequestModel as the
 * body, with no headers.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.request.BitrateRequestModel;
import com.elnelio.android.network.models.response.BitrateResponseModel;

import io.reactivex.Single;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface IBitrateService {

    @POST("meeting/report/update_participant_info")
    Single<BitrateResponseModel> bitrateSingle(@Body BitrateRequestModel bitrateRequestModel);

}
