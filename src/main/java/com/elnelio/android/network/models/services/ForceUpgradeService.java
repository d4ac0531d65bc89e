/*
 * Retrofit GET on app-version that sends appType as a query parameter, with no auth headers, and
 * emits one ForceUpgradeBaseResponseModel.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.ForceUpgradeBaseResponseModel;

import io.reactivex.Single;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface ForceUpgradeService {

    @GET("app-version")
    Single<ForceUpgradeBaseResponseModel> forceUpgradeSingle(@Query("appType") String appType);
}
