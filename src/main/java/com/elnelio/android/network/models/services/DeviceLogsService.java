/*
 * Two forms of the same POST to device-logs with a File as the body. One returns a Single and the
 * other returns a Call, which does nothing until the caller executes or enqueues it.
 */
package com.elnelio.android.network.models.services;

import com.elnelio.android.network.models.response.DeviceLogsResponseModel;

import io.reactivex.Single;

import java.io.File;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface DeviceLogsService {

    @POST("device-logs")
    Single<DeviceLogsResponseModel> uploadDeviceLogsRx(@Body File filePath);

    @POST("device-logs")
    Call<DeviceLogsResponseModel> uploadDeviceLogs(@Body File filePath);

}
